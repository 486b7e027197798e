/*
 * Checks logging out, both from Home's menu and after a 401 answer, and the token refresh, using
 * the real activities and the card server. Effects are read from three places: the app's DAO
 * session, the JobScheduler and the app's preference file. loggedIn waits for job 10010 and a
 * filled card table; loggedOut checks that a logout call reached the server and that the user, the
 * tables and the jobs were cleared. Each test notes the server log size before acting, so only
 * calls made afterwards count. tearDown puts the server's token times back to 86400 and 3600.
 */
package com.fennevik.purchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fennevik.purchase.R;
import com.fennevik.purchase.Stage;
import com.fennevik.purchase.application.AppSofortpin;
import com.fennevik.purchase.dao.DaoSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cardserver.CardServer;

/** Job 17: logging out from Home's menu and on a 401; job 18: the token refresh inside its window. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final DaoSession dao = ((AppSofortpin) app).getDaoSession();
    private final JobScheduler jobs = app.getSystemService(JobScheduler.class);
    private SharedPreferences prefs;
    private CardServer server;

    @Before
    public void setUp() throws Exception {
        server = Stage.server();
        // The app's own preference file, read directly to see what login, logout and refresh
        // stored.
        prefs = app.getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        // The refresh test lowers these times, so they are set back after every test.
        server.tokenTimes(86400, 3600);
    }

    /** Logs in and waits until the catalogue is loaded and its refresh job scheduled. */
    private ActivityListCardBrands loggedIn() throws Exception {
        ActivityListCardBrands home = Stage.login("kiosk", "kiosk123");
        // Login has finished its work only once job 10010 is pending and the card table holds
        // rows.
        Stage.waitUntil(() -> jobs.getPendingJob(10010) != null);
        assertTrue(dao.getCardDBDao().count() > 0);
        return home;
    }

    /** After a logout: the stand-in was told, the local data is gone, the jobs cancelled, and Login shown. */
    private void loggedOut(int calls) {
        Stage.next(ActivityLogin.class);
        // Scans only the log entries from index calls onward, so a logout made in an earlier test
        // cannot end this wait; each entry reads as method, path and status.
        Stage.waitUntil(() -> server.log().subList(calls, server.log().size()).stream().anyMatch(l -> l.startsWith("GET api/logout ")));
        // Logout must leave empty strings: a removed key would give the null default and fail
        // here.
        assertEquals("", prefs.getString("username1", null));
        assertEquals("", prefs.getString("user_id", null));
        // The sum is zero only when both the card and the category tables are empty.
        assertEquals(0, dao.getCardDBDao().count() + dao.getCardCategoryDBDao().count());
        assertEquals(List.of(), jobs.getAllPendingJobs());
    }

    @Test
    public void logoutFromHomesMenu() throws Exception {
        ActivityListCardBrands home = loggedIn();
        int calls = server.log().size();
        shadowOf(home).clickMenuItem(R.id.action_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        loggedOut(calls);
        assertTrue(server.log().subList(calls, server.log().size()).contains("GET api/logout 200"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void unauthorisedAnswerLogsOut() throws Exception {
        loggedIn().finish();
        // A token the server does not know makes Home's first call, the balance request, come back
        // with 401.
        prefs.edit().putString("access_token", "unknown").apply();
        int calls = server.log().size();
        // A new Home is built directly, skipping login, so it starts with the bad stored token.
        ActivityListCardBrands home = Robolectric.buildActivity(ActivityListCardBrands.class).setup().get();
        loggedOut(calls);
        assertTrue(server.log().subList(calls, server.log().size()).contains("GET api/get-customer-balance 401"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void callInsideTheRefreshWindowStoresTheNewTokenPair() throws Exception {
        // With these times the first number of the stored expiresAt already lies in the past at
        // login, which is what the refresh needs.
        server.tokenTimes(3600, 7200);
        long now = System.currentTimeMillis() / 1000;
        ActivityListCardBrands home = loggedIn();
        // Longer times are set before the refresh, so the new pair's first number must land beyond
        // now + 3600.
        server.tokenTimes(86400, 3600);
        String token = prefs.getString("access_token", ""), expiresAt = prefs.getString("expiresAt", "");
        assertTrue(Long.parseLong(expiresAt.split("-")[0]) < now);
        int calls = server.log().size();

        // the home screen's refresh reloads it, which asks for the balance
        shadowOf(home).clickMenuItem(R.id.action_refresh);
        ActivityListCardBrands again = Stage.next(ActivityListCardBrands.class);
        // The balance text fills only after the balance answer, which comes after the refresh has
        // run.
        Stage.waitUntil(() -> !((TextView) again.findViewById(R.id.balancetxt)).getText().toString().isEmpty());
        assertTrue(server.log().subList(calls, server.log().size()).contains("GET api/refresh-token 200"));
        assertNotEquals(token, prefs.getString("access_token", ""));
        assertTrue(Long.parseLong(prefs.getString("expiresAt", "").split("-")[0]) > now + 3600);
        // A refresh keeps the user logged in, so the stored name stays.
        assertNotEquals("", prefs.getString("username1", ""));
    }
}
