/*
 * Shows the version for three seconds and then routes by the stored session. With no "username1"
 * it opens ActivityLogin; with a session whose expiry is still ahead it opens
 * ActivityListCardBrands in the stored language; with an expired one it runs clearSession before
 * ActivityLogin. onCreate posts the routing Runnable on a Handler and, for an expired logged-in
 * user, also starts TaskLogout at once. getRefresh parses "expiresAt" and keeps its answer in the
 * refresh field, which both onCreate and the Runnable consult.
 */
package com.fennevik.purchase.activity;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fennevik.purchase.R;
import com.fennevik.purchase.application.AppSofortpin;
import com.fennevik.purchase.dao.CardDBDao;
import com.fennevik.purchase.dao.DaoSession;
import com.fennevik.purchase.tasks.TaskLogout;
import com.fennevik.purchase.utils.Constant;
import com.fennevik.purchase.utils.LocaleHelper;

import java.util.Date;
import java.util.Locale;

public class ActivitySplash extends AppCompatActivity {
    Context context;
    Handler mHandler;
    AppSofortpin appSofortpin;
    RelativeLayout loginBaseRelative;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor sharedEditor;
    DaoSession daoSession;
    String expireat,timeTo,timeFrom;
    CardDBDao cardDBDao;
    /**
     * Starts true; getRefresh can only turn it false, and once false it stays false for this
     * activity.
     */
    boolean refresh = true;
    Locale myLocale;
    public static JobScheduler jobScheduler;
    TextView version;
    String currentLanguage = "de";
    String versionName = "1.5";

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;
        getSupportActionBar().hide();

        mHandler = new Handler();

        version = findViewById(R.id.version);
        version.setText(getResources().getString(R.string.version) + " " + versionName);

        appSofortpin = (AppSofortpin) context.getApplicationContext();
        cardDBDao = appSofortpin.getDaoSession().getCardDBDao();
        daoSession = appSofortpin.getDaoSession();

        loginBaseRelative = findViewById(R.id.loginBaseRelative);
        this.sharedpreferences = getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        // Expected as two decimal numbers of seconds joined by "-", start then end; an empty value
        // means no session.
        expireat = sharedpreferences.getString("expiresAt", "");
        mHandler.postDelayed(runnable, 3000);

        // getRefresh runs here first, so the Runnable three seconds later sees the same latched
        // result.
        if (!sharedpreferences.getString("username1", "").equalsIgnoreCase("") && !getRefresh()) {
            Log.d("Splash Screen", "LogOut Called");
            new TaskLogout(context).execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen left within the 3 s routes nowhere.
        mHandler.removeCallbacks(runnable);
    }

    Runnable runnable = new Runnable() {
        public void run() {
            // Both login paths reset the language key "de" to "de" and apply currentLanguage,
            // which still holds its default "de"; only the session path reads the stored code.
            if (sharedpreferences.getString("username1", "").equalsIgnoreCase("")) {
                sharedEditor = sharedpreferences.edit();
                sharedEditor.putString("de", "de");
                sharedEditor.apply();
                setLocale(currentLanguage);
                startActivity(new Intent(ActivitySplash.this, ActivityLogin.class));
                finish();
            } else {
                if (getRefresh()) {
                    currentLanguage = sharedpreferences.getString("de", "");
                    setLocale(currentLanguage);
                    startActivity(new Intent(ActivitySplash.this, ActivityListCardBrands.class));
                    finish();
                } else {
                    SharedPreferences.Editor sharedEditor = sharedpreferences.edit();
                    sharedEditor.putString("de", "de");
                    sharedEditor.apply();
                    setLocale(currentLanguage);
                    // Runs after the language is saved, and clearSession then blanks the "de" key
                    // again.
                    clearSession();
                    startActivity(new Intent(ActivitySplash.this, ActivityLogin.class));
                    finish();
                }
            }
        }
    };

    /**
     * Splits expireat at "-" and compares the second part, the end, with the current time in
     * seconds; the first part is only logged. Example: "100-200" at 150 s gives 200 > 150, so
     * true; at 250 s it gives false. A value with no "-" makes text[1] throw.
     */
    private boolean getRefresh() {
        long currentTime1;
        if (!expireat.equalsIgnoreCase("")) {
            Date dt = new Date();
            long stillTimeD = dt.getTime();
            currentTime1 = dt.getTime() / 1000;
            String[] text = expireat.split("-");
            timeTo = text[1];
            timeFrom = text[0];
            Long timeTo1 = Long.parseLong(timeTo);
            Long timeFrom1 = Long.parseLong(timeFrom);
            Log.d("Splash screen", "expireat  is refresh:" + timeTo + timeFrom + " " + currentTime1);
            // Skipped once refresh is false, so a later call can never switch it back to true.
            if (refresh) {
                if (timeTo1 > currentTime1) {

                    refresh = true;
                } else {
                    refresh = false;
                }
            }
        } else {
            refresh = false;
        }
        return refresh;
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Blanks the session keys, including the language key "de", deletes every row from both card
     * tables, and cancels the periodic and refresh jobs by their ids.
     */
    public void clearSession() {
        sharedEditor = sharedpreferences.edit();
        sharedEditor.putString("user_id", "");
        sharedEditor.putString("username1", "");
        sharedEditor.putString("balance", "");
        sharedEditor.putString("paid", "");
        sharedEditor.putString("account_json", "");
        sharedEditor.putString("cards_json", "");
        sharedEditor.putString("update_frequency", "");
        sharedEditor.putString("update_frequency", "");
        sharedEditor.putString("reprint_html", "");
        sharedEditor.putString("de", "");
        sharedEditor.putString("NULL", "");
        sharedEditor.putString("AMOUNT_JSON", "");
        sharedEditor.apply();

        daoSession.getCardCategoryDBDao().deleteAll();
        daoSession.getCardDBDao().deleteAll();
        jobScheduler = (JobScheduler) getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);
        jobScheduler.cancel(Constant.JOB_ID);
        jobScheduler.cancel(Constant.JOB_REFRESH_ID);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * Unlike ActivitySettings.setLocale, this neither saves the code nor changes the default
     * Locale; it only updates the resources of the context that LocaleHelper.setLocale returns.
     */
    public void setLocale(String localeName) {

        Context context = LocaleHelper.setLocale(this, localeName);
        myLocale = new Locale(localeName);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

    }
}
