/*
 * Starts ActivitySplash, moves the main looper on by 3 s, and checks the next screen against what
 * the preference file holds. With no stored user Login opens. With an expiresAt whose two numbers
 * have both passed, Login opens and the user and cards are cleared. With a session stored by a
 * real login, Home opens.
 */
package com.fennevik.purchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.fennevik.purchase.Stage;
import com.fennevik.purchase.application.AppSofortpin;
import com.fennevik.purchase.dao.CardDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 1: the splash routes after 3 s by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Stage.server();
        prefs = app.getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
    }

    private void splash() {
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // The paused looper runs delayed work only when time is moved on; 3 s reaches the splash's
        // routing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void noStoredUserOpensLogin() {
        splash();
        Stage.next(ActivityLogin.class);
    }

    @Test
    public void expiredSessionIsClearedAndOpensLogin() {
        long now = System.currentTimeMillis() / 1000;
        // Both numbers are in the past, 200 s and 100 s before now, so the session counts as
        // expired.
        prefs.edit().putString("username1", "Kiosk am Markt").putString("expiresAt", (now - 200) + "-" + (now - 100)).apply();
        ((AppSofortpin) app).getDaoSession().getCardDBDao().insert(new CardDB());
        splash();
        Stage.next(ActivityLogin.class);
        assertEquals("", prefs.getString("username1", null));
        assertEquals(0, ((AppSofortpin) app).getDaoSession().getCardDBDao().count());
    }

    @Test
    public void storedSessionOpensHome() throws Exception {
        // Logs in for real to store a session, then finishes that Home so the splash has to open
        // its own.
        Stage.login("kiosk", "kiosk123").finish();
        splash();
        ActivityListCardBrands home = Stage.next(ActivityListCardBrands.class);
        assertTrue(prefs.getString("username1", "").startsWith("Kiosk am Markt"));
        home.finish();
    }
}
