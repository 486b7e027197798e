/*
 * Lets the user pick how often a periodic SettingsJobService job runs and which of four languages
 * the screen texts use, and offers a manual refresh and a version check. onCreate reads the
 * private preferences file "sofortpins_prefs.xml", fills two spinners from lists whose positions
 * double as indexes, restores the saved frequency position and language code, and then attaches
 * listeners. A frequency choice cancels and reschedules the periodic job and stores the choice. A
 * language choice goes through setLocale, which saves the code under the key "de", updates the
 * resource configuration and opens ActivityListCardBrands. attachBaseContext routes the base
 * context through LocaleHelper.onAttach.
 */
package com.fennevik.purchase.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fennevik.purchase.R;
import com.fennevik.purchase.application.AppSofortpin;
import com.fennevik.purchase.databinding.ActivitySettingsBinding;
import com.fennevik.purchase.services.SettingsJobService;
import com.fennevik.purchase.tasks.TaskCheckVersion;
import com.fennevik.purchase.tasks.TaskUpdate;
import com.fennevik.purchase.utils.Constant;
import com.fennevik.purchase.utils.LocaleHelper;
import com.fennevik.purchase.utils.Singleton;

import java.util.ArrayList;
import java.util.Locale;

public class ActivitySettings extends AppCompatActivity {
    Context context;
    ActivitySettingsBinding asBinding;
    SharedPreferences sharedpreferences;
    ArrayList<Long> arrHours;
    ArrayList<String> arrUpdateFrequency,arrUpdateLanguage;
    /**
     * Millisecond units: MINUTES works out to 60,000 and HOURS to 3,600,000.
     */
    private final long SECONDS = 1000;
    private final long MINUTES = SECONDS * 60;
    private final long HOURS = MINUTES * 60;
    Locale myLocale;
    /**
     * Static and reassigned from the system service before each use in this class.
     */
    public static JobScheduler jobScheduler;
    String prevLang;
    /**
     * Request code passed by requestPermission and matched in onRequestPermissionsResult, which
     * ignores any other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final String TAG = ActivitySettings.class.getSimpleName();
    String versionName = "1.5";
    private String strServicePeriodic = "";
    /**
     * Replaced in onCreate by the stored code; setLocale compares against it to skip a choice that
     * is already active.
     */
    String currentLanguage = "de";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        setTitle(getResources().getString(R.string.activity_name_settings));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        this.context = this;

        Spinner asSpinUpdateFrequency = findViewById(R.id.asSpinnerFrequency);
        Spinner asSpinnerLang = findViewById(R.id.asSpinnerlang);
        // The splash and voucher screens read this same preferences file, so the keys used below
        // are shared with them.
        this.sharedpreferences = getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        // The key named "de" holds the chosen language code, which setLocale writes; a missing key
        // gives an empty string, handled below.
        currentLanguage = sharedpreferences.getString("de", "");

        asBinding.version.setText(getResources().getString(R.string.version) + " " + versionName);
        // Periodic intervals in milliseconds, indexed by the frequency spinner position, so this
        // list and arrUpdateFrequency must keep the same order and length. Position 0 is
        // 7,200,000 ms = 2 hours; position 1 is 43,200,000 ms = 12 hours; position 3 is
        // 21,600,000 ms = 6 hours.
        arrHours = new ArrayList<>();
        arrHours.add(7200000L);
        arrHours.add(43200000L);
        arrHours.add(28800000L);
        arrHours.add(21600000L);
        arrHours.add(18000000L);

        // Labels for the frequency spinner, in the same order as arrHours; position 2 maps to
        // 28,800,000 ms (8 hours) and position 4 to 18,000,000 ms (5 hours).
        arrUpdateFrequency= new ArrayList<>();
        arrUpdateFrequency.add("Every Two hours a day");
        arrUpdateFrequency.add("2 times a day");
        arrUpdateFrequency.add("3 times a day");
        arrUpdateFrequency.add("4 times a day");
        arrUpdateFrequency.add("5 times a day");

        // Language labels; positions 0 to 3 map to de, en, fr and it, both when the selection is
        // restored below and in the language listener.
        arrUpdateLanguage = new ArrayList<>();
        arrUpdateLanguage.add("Deutsch");
        arrUpdateLanguage.add("English");
        arrUpdateLanguage.add("Français");
        arrUpdateLanguage.add("Italiano");

        asBinding.alBtnrefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A refresh needs a network and AppSofortpin.isServiceRunning to be false;
                // otherwise the click does nothing and shows no message.
                if (Singleton.getUtils().isNetworkAvailable(context)) {
                    if (!AppSofortpin.isServiceRunning) {
                        jobScheduler = (JobScheduler) context.getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);
                        ComponentName componentName = new ComponentName(context.getApplicationContext(), SettingsJobService.class);
                        // Id 10020 is the one-off refresh job, also cancelled by
                        // ActivitySplash.clearSession. Scheduling with an id that is already
                        // pending replaces that job instead of adding a second one.
                        JobInfo jobInfo = new JobInfo.Builder(Constant.JOB_REFRESH_ID, componentName)
                                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                .build();
                        jobScheduler.schedule(jobInfo);
                    }
                }
            }
        });

        asBinding.alBtnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network only a toast appears; otherwise TaskCheckVersion is executed.
                if (!Singleton.getUtils().isNetworkAvailable(context)) {
                    showToast(getResources().getString(R.string.msg_common_check_internet));
                } else {
                    //getTask of check version Code
                    new TaskCheckVersion(context).execute();
                }

            }
        });

        ArrayAdapter<String> dataAdapterUpdateFrequency = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrUpdateFrequency);
        dataAdapterUpdateFrequency.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        asSpinUpdateFrequency.setAdapter(dataAdapterUpdateFrequency);
        // The stored position is a decimal string written by the frequency listener; with none
        // saved, "0" selects the two-hour entry. A value that is not an integer would make
        // parseInt throw.
        asSpinUpdateFrequency.setSelection(Integer.parseInt(sharedpreferences.getString("update_position", "0")));

        ArrayAdapter<String> lang = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrUpdateLanguage);
        lang.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        asSpinnerLang.setAdapter(lang);

        // An empty code selects Deutsch and counts as "de", the language it shows. Any code other
        // than de, en, fr or it leaves the spinner on its default first entry.
        if (currentLanguage.equalsIgnoreCase("")) {
            asSpinnerLang.setSelection(0);
            // With the field set to "de", setLocale treats a reported Deutsch selection as already
            // active and skips saving and opening a new screen.
            currentLanguage = "de";
        } else if (currentLanguage.equalsIgnoreCase("de")) {
            asSpinnerLang.setSelection(0);
        } else if (currentLanguage.equalsIgnoreCase("en")) {
            asSpinnerLang.setSelection(1);
        } else if (currentLanguage.equalsIgnoreCase("fr")) {
            asSpinnerLang.setSelection(2);
        } else if (currentLanguage.equalsIgnoreCase("it")) {
            asSpinnerLang.setSelection(3);
        }
        asSpinUpdateFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs for every reported selection, including a repeat of the current one, so the
                // job is rescheduled with the chosen interval each time.
                jobScheduler = (JobScheduler) getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);
                ComponentName componentName = new ComponentName(getApplicationContext(), SettingsJobService.class);
                // Id 10010 is the periodic update job, also cancelled by
                // ActivitySplash.clearSession. Cancelling before scheduling leaves only one
                // periodic job, with the newly chosen interval.
                JobInfo jobInfo = new JobInfo.Builder(Constant.JOB_ID, componentName)
                        .setPeriodic(arrHours.get(position))
                        .build();
                jobScheduler.cancel(Constant.JOB_ID);
                jobScheduler.schedule(jobInfo);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // Position and interval are stored as strings: for position 1 this writes "1" and
                // "43200000". onCreate reads "update_position" back; clearSession blanks
                // "update_frequency".
                editor.putString("update_position", "" + position);
                editor.putString("update_frequency", "" + arrHours.get(position));
                editor.apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        asSpinnerLang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions follow arrUpdateLanguage; setLocale then decides whether anything
                // changes.
                switch (position) {
                    case 0:
                        setLocale("de");
                        break;
                    case 1:
                        setLocale("en");
                        break;
                    case 2:
                        setLocale("fr");
                        break;
                    case 3:
                        setLocale("it");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Acts only when the code differs from currentLanguage. It saves the code under the key "de"
     * and applies it to the context that LocaleHelper.setLocale returns and to the process default
     * Locale. It then starts ActivityListCardBrands.
     */
    public void setLocale(String localeName) {
        if (!localeName.equals(currentLanguage)) {
            SharedPreferences.Editor sharedEditor = sharedpreferences.edit();
            sharedEditor.putString("de", localeName);
            sharedEditor.apply();
            Context context = LocaleHelper.setLocale(this, localeName);
            myLocale = new Locale(localeName);
            // Changes the JVM-wide default, which Locale-dependent formatting anywhere in the
            // process then uses.
            Locale.setDefault(myLocale);
            Resources res = context.getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.setLocale(myLocale);
            // Writes the updated locale into the Resources of the context returned by
            // LocaleHelper, together with the current display metrics.
            res.updateConfiguration(conf, dm);

            Intent refresh = new Intent(ActivitySettings.this, ActivityListCardBrands.class);
            startActivity(refresh);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                // The action_refresh item only closes this screen, returning to the one below it
                // in the back stack.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results arrive in the order requestPermission asked for them: index 0 is write storage
        // and index 1 is read storage. TaskUpdate starts only when both are granted; an empty
        // result, as from a cancelled request, does nothing.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    boolean writeStorageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readStorageAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (writeStorageAccepted && readStorageAccepted) {
                        new TaskUpdate(context).execute();
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when both external storage permissions are granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED) {

            return true;
        } else {

            return false;
        }
    }

    //Asking For Permissions and Requesting them
    private void requestPermission() {
        // The answer comes back to onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so the activity is built on the context that LocaleHelper.onAttach
        // returns.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

}
