/*
 * Opens the settings screen from Home's menu after a kiosk login and checks four things. The
 * frequency spinner must reschedule job 10010, and the refresh button must schedule job 10020. The
 * language spinner must reopen Home in English or German, and the download button must show a
 * version dialog. Results are read from the app's JobScheduler and preference file. The default
 * Locale is taken when the test object is made and set back after each test, so later tests start
 * on the same locale.
 */
package com.fennevik.purchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennevik.purchase.R;
import com.fennevik.purchase.Stage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/** Job 16: the settings screen, against the card server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Locale locale = Locale.getDefault();
    private final Context app = RuntimeEnvironment.getApplication();
    private final JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    private final SharedPreferences prefs = app.getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);

    @Before
    public void setUp() throws Exception {
        Stage.server();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    private static ActivitySettings settings(ActivityListCardBrands home) {
        shadowOf(home).clickMenuItem(R.id.action_settings);
        return Stage.next(ActivitySettings.class);
    }

    private ActivitySettings settings() throws Exception {
        ActivityListCardBrands home = Stage.login("kiosk", "kiosk123");
        // The key "de" holds the chosen language code; German is stored here so that the language
        // test has a starting value.
        prefs.edit().putString("de", "de").apply(); // as the splash stores it on the first start
        return settings(home);
    }

    @Test
    public void frequencyReschedulesTheCatalogueJob() throws Exception {
        ((Spinner) settings().findViewById(R.id.asSpinnerFrequency)).setSelection(2);
        // Position 2 means 28800000 ms, which is 8 hours; both the interval and the position are
        // stored as strings, and the wait is needed because the job is not rescheduled at once.
        Stage.waitUntil(() -> jobs.getPendingJob(10010).getIntervalMillis() == 28800000L);
        assertEquals("28800000", prefs.getString("update_frequency", ""));
        assertEquals("2", prefs.getString("update_position", ""));
    }

    @Test
    public void refreshSchedulesTheOneOffJob() throws Exception {
        settings().findViewById(R.id.alBtnrefresh).performClick();
        // Checked at once, so the one-off job must already be pending when the click returns.
        assertNotNull(jobs.getPendingJob(10020));
    }

    @Test
    public void openingWithNoStoredLanguageStaysOnSettings() throws Exception {
        // The "de" key is not set here, so settings opens with no stored language.
        settings(Stage.login("kiosk", "kiosk123")); // as after a logout, which empties the language
        shadowOf(Looper.getMainLooper()).idle();
        // Running the looper lets any posted work happen; no started activity means settings did
        // not send the user elsewhere.
        assertNull(shadowOf((Application) app).getNextStartedActivity());
    }

    @Test
    public void languageReopensHomeInIt() throws Exception {
        ((Spinner) settings().findViewById(R.id.asSpinnerlang)).setSelection(1);
        ActivityListCardBrands home = Stage.next(ActivityListCardBrands.class);
        assertEquals("en", prefs.getString("de", ""));
        assertTrue(AccountTest.texts(home.findViewById(R.id.alcbBaseRelative)).contains("Sales history"));

        ActivitySettings s = settings(home);
        Spinner lang = s.findViewById(R.id.asSpinnerlang);
        // The reopened settings must preselect the stored language.
        assertEquals(1, lang.getSelectedItemPosition());
        lang.setSelection(0);
        home = Stage.next(ActivityListCardBrands.class);
        assertEquals("de", prefs.getString("de", ""));
        assertTrue(AccountTest.texts(home.findViewById(R.id.alcbBaseRelative)).contains("Verkaufsverlauf"));
    }

    @Test
    public void downloadButtonChecksTheVersion() throws Exception {
        settings().findViewById(R.id.alBtnDownload).performClick();
        // The version answer arrives later, so the test polls until the AppCompat dialog is the
        // latest dialog.
        Stage.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(((TextView) d.findViewById(android.R.id.message)).getText().toString().endsWith("is available"));
    }
}
