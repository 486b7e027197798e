/*
 * Tests the home screen ActivityListCardBrands and the catalogue refresh jobs 10010 and 10020 that
 * SettingsJobService runs, against the local card server under Robolectric. Expected values come
 * from the server's brand and type rows. The app's side is read from the grid adapter's private
 * cards list, the tab bar's buttons, and the greenDAO tables through the app's DaoSession. Offline
 * paths clear the active network in the ConnectivityManager shadow, and the server's call log
 * shows when no request was made.
 */
package com.fennevik.purchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevik.purchase.R;
import com.fennevik.purchase.Stage;
import com.fennevik.purchase.application.AppSofortpin;
import com.fennevik.purchase.dao.CardCategoryDB;
import com.fennevik.purchase.dao.CardDB;
import com.fennevik.purchase.dao.DaoSession;
import com.fennevik.purchase.pojo.Card;
import com.fennevik.purchase.services.SettingsJobService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import cardserver.CardServer;

/** Job 4: the home screen's balance, catalogue, tabs and search; job 5: the catalogue refresh jobs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DaoSession dao = ((AppSofortpin) app).getDaoSession();
    private CardServer server;

    @Before
    public void setUp() throws Exception {
        server = Stage.server();
    }

    /** The names of the server's brands (the catalogue's cards) that pass the filter. */
    private List<String> brands(Predicate<Map<String, String>> filter) {
        List<String> l = new ArrayList<>();
        // Names are kept in the server's row order, which is the order the grid must show.
        for (Map<String, String> b : server.rows("brand")) if (filter.test(b)) l.add(b.get("name"));
        return l;
    }

    /** The names in the home grid, or null before it has an adapter. */
    private static List<String> grid(ActivityListCardBrands home) {
        // Returns null rather than an empty list before the adapter exists, so a wait comparing a
        // list with it keeps waiting instead of passing on an empty grid.
        RecyclerView.Adapter<?> a = ((RecyclerView) home.findViewById(R.id.alcbRecyclerVouchers)).getAdapter();
        if (a == null) return null;
        List<String> l = new ArrayList<>();
        // The adapter's private "cards" field is read by reflection, so the lookup fails if that
        // field is renamed.
        for (Card c : ReflectionHelpers.<List<Card>>getField(a, "cards")) l.add(c.getCardName());
        return l;
    }

    private static List<String> tabs(ActivityListCardBrands home) {
        ViewGroup bar = home.findViewById(R.id.alcbLinearTabBar);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) l.add(((Button) bar.getChildAt(i)).getText().toString());
        return l;
    }

    private List<String> tabsExpected() {
        List<String> l = new ArrayList<>(List.of("All"));
        for (Map<String, String> t : server.rows("type")) l.add(t.get("name"));
        return l;
    }

    private ActivityListCardBrands loggedIn() throws Exception {
        ActivityListCardBrands home = Stage.login("kiosk", "kiosk123");
        List<String> all = brands(b -> true);
        // Waits for the whole catalogue in the grid and for the base layout to be visible, so the
        // screen is past its loading state.
        Stage.waitUntil(() -> all.equals(grid(home)) && home.findViewById(R.id.alcbBaseRelative).getVisibility() == View.VISIBLE);
        return home;
    }

    private List<String> stored() {
        List<String> l = new ArrayList<>();
        for (CardDB c : dao.getCardDBDao().loadAll()) l.add(c.getCardName());
        for (CardCategoryDB c : dao.getCardCategoryDBDao().loadAll()) l.add(c.getName());
        return l;
    }

    private List<String> storedExpected() {
        List<String> l = brands(b -> true);
        // subList drops the leading "All", which is a tab but not a stored category.
        l.addAll(tabsExpected().subList(1, tabsExpected().size()));
        return l;
    }

    /** What JobScheduler hands to the service when it runs the job with this id. */
    private static JobParameters params(int id) {
        // Only the job id is filled in; every other field is null, 0 or false.
        return new JobParameters(null, null, id, null, null, null, 0, false, false, false, null, null, null);
    }

    @Test
    public void homeShowsBalanceAndTheServersCatalogueWithTabsAndSearch() throws Exception {
        ActivityListCardBrands home = loggedIn();
        // The balance line is the label, a space, the amount with grouping and two decimals, and "
        // CHF", ending for example in "1,250.00 CHF".
        assertEquals(home.getString(R.string.balance_available) + " " + new DecimalFormat("###,###,##0.00").format(server.balance("kiosk")) + " CHF",
                ((TextView) home.findViewById(R.id.balancetxt)).getText().toString());
        assertEquals(storedExpected(), stored());
        assertEquals(tabsExpected(), tabs(home));

        ViewGroup bar = home.findViewById(R.id.alcbLinearTabBar);
        // the tab's load works at once; the grid's list must not change before the main thread hands it over
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Child 2 is the second type, because child 0 is "All".
        bar.getChildAt(2).performClick();
        // The background work has already run, yet the grid still shows every brand, since the
        // filtered list reaches the adapter only when the main looper delivers the result.
        assertEquals(brands(b -> true), grid(home));
        // The second type's brands are those whose type equals the id of the type row at index 1.
        List<String> second = brands(b -> b.get("type").equals(server.rows("type").get(1).get("id")));
        Stage.waitUntil(() -> second.equals(grid(home)));

        shadowOf(home).clickMenuItem(R.id.action_cards_search);
        EditText search = home.findViewById(R.id.alcbEdtSearch);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setText("ta");
        // Typing "ta" keeps the brands whose name starts with "ta" in any case, and the tab bar is
        // hidden while searching.
        assertEquals(brands(b -> b.get("name").toLowerCase().startsWith("ta")), grid(home));
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void restartOfflineShowsTheCatalogueFromTheTables() throws Exception {
        loggedIn().finish();
        // These are the calls made so far; the home built offline must add none.
        int calls = server.log().size();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityListCardBrands home = Robolectric.buildActivity(ActivityListCardBrands.class).setup().get();
        List<String> all = brands(b -> true);
        Stage.waitUntil(() -> all.equals(grid(home)));
        assertEquals(tabsExpected(), tabs(home));
        assertEquals(calls, server.log().size());
    }

    @Test
    public void offlineStartWithoutCatalogueShowsTheMessage() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // No login has run in this test, so with no network the home shows the no-cards message.
        ActivityListCardBrands home = Robolectric.buildActivity(ActivityListCardBrands.class).setup().get();
        assertTrue(home.findViewById(R.id.alcbTxtMessageNoCards).isShown());
    }

    @Test
    public void retryAfterAnOfflineStartLoadsTheCatalogueOnce() throws Exception {
        loggedIn().finish();
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // the snackbar queue outlives a test: one left showing by an earlier test would hold this one back
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        ActivityListCardBrands home = Robolectric.buildActivity(ActivityListCardBrands.class).setup().get();
        List<String> all = brands(b -> true);
        View[] retry = new View[1];
        // The offline home still shows the stored catalogue, plus a snackbar whose action button
        // is kept for the retry.
        Stage.waitUntil(() -> all.equals(grid(home))
                && (retry[0] = home.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action)) != null);
        shadowOf(network).setActiveNetworkInfo(online);
        // This is the job pending before the retry; a different JobInfo afterwards shows that the
        // catalogue job was scheduled anew.
        JobInfo scheduled = app.getSystemService(JobScheduler.class).getPendingJob(10010);
        retry[0].performClick();
        // TaskListCards schedules the catalogue job again once its rows are stored
        Stage.waitUntil(() -> app.getSystemService(JobScheduler.class).getPendingJob(10010) != scheduled);
        // The exact comparison fails on duplicate rows, which shows that the retry stored the
        // catalogue only once.
        assertEquals(storedExpected(), stored());
        Stage.waitUntil(() -> tabsExpected().equals(tabs(home)) && all.equals(grid(home)));
    }

    @Test
    public void refreshJobsReplaceTheTablesAndHomeReloads() throws Exception {
        ActivityListCardBrands home = loggedIn();
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        settings.findViewById(R.id.alBtnrefresh).performClick();
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        for (int id : new int[] {10010, 10020}) {
            JobInfo job = scheduler.getPendingJob(id);
            assertEquals(SettingsJobService.class.getName(), job.getService().getClassName());
            // Stale rows are added before each run, so equality with the server's catalogue
            // afterwards shows that the job replaced the tables rather than adding to them.
            dao.getCardDBDao().insert(new CardDB(null, "", "Stale card", "1", "", "", "", "", "", "", "", ""));
            dao.getCardCategoryDBDao().insert(new CardCategoryDB(null, "9", "Stale type"));
            // A new adapter instance after the job is the sign that home has reloaded.
            RecyclerView.Adapter<?> before = ((RecyclerView) home.findViewById(R.id.alcbRecyclerVouchers)).getAdapter();

            SettingsJobService service = Robolectric.setupService(SettingsJobService.class);
            // true: the job runs on until the refresh calls jobFinished
            assertTrue(service.onStartJob(params(id)));
            Stage.waitUntil(() -> shadowOf(service).getIsJobFinished());
            assertEquals(storedExpected(), stored());
            Stage.waitUntil(() -> ((RecyclerView) home.findViewById(R.id.alcbRecyclerVouchers)).getAdapter() != before);
            assertEquals(brands(b -> true), grid(home));
            assertEquals(tabsExpected(), tabs(home));
        }
    }

    @Test
    public void jobRunOfflineLeavesSettingsRefreshFree() throws Exception {
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // The job runs without a network. Once the network is back, pressing refresh must still
        // schedule the jobs, which shows here as job 10020 pending.
        Robolectric.setupService(SettingsJobService.class).onStartJob(params(10010));
        shadowOf(network).setActiveNetworkInfo(online);
        Robolectric.buildActivity(ActivitySettings.class).setup().get().findViewById(R.id.alBtnrefresh).performClick();
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(10020));
    }
}
