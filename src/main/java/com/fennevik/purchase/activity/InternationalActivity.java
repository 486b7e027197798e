/*
 * Screen with three cards that each open another screen and close this one, under an action bar
 * whose icon comes from a stored image URL. The layout is bound in onCreate. The stored language
 * is then applied, and TaskAccount is started if the network is up. The options menu switches
 * screens the same way as the cards. Logout asks for confirmation, then blanks the stored session
 * values, clears two database tables, cancels the scheduled jobs and leaves only the login screen.
 */
package com.fennevik.purchase.activity;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fennevik.purchase.R;
import com.fennevik.purchase.application.AppSofortpin;
import com.fennevik.purchase.dao.DaoSession;
import com.fennevik.purchase.databinding.ActivityInternationalBinding;
import com.fennevik.purchase.tasks.TaskAccount;
import com.fennevik.purchase.tasks.TaskLogout;
import com.fennevik.purchase.utils.Constant;
import com.fennevik.purchase.utils.LocaleHelper;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.utils.Util;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Locale;

public class InternationalActivity extends AppCompatActivity {
    ActivityInternationalBinding internationalActivityBinding;
    Context context;
    /**
     * onCreate overwrites this with the value stored under "de". If nothing is stored, that value
     * is an empty string rather than this default.
     */
    String currentLanguage = "de";
    Locale myLocale;

    private SharedPreferences sharedPreferences;
    AppSofortpin appSofortpin;

    DaoSession daoSession;
    /**
     * Static; it is assigned only when logout is confirmed, where it cancels the two scheduled
     * jobs.
     */
    public static JobScheduler jobScheduler;
    // Picasso holds a target only weakly: this keeps the logo's target until its image is set.
    Target logoTarget;

    /**
     * LocaleHelper.setLocale returns a context. The locale is written into the configuration of
     * that context's resources, so strings read through those resources resolve in lang.
     */
    public void setLocale(String lang) {
        Context context = LocaleHelper.setLocale(this, lang);
        myLocale = new Locale(lang);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the layout and the strings read in onCreate already use the
        // locale LocaleHelper attaches.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the username field, the cards and TaskAccount use it
        // below.
        internationalActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_international);
        context = this;

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        sharedPreferences = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        final ActionBar ab = getSupportActionBar();
        // The logo URL is stored under the "NULL" preference key
        if (sharedPreferences.getString("NULL", "").equalsIgnoreCase("")) {
            ab.setIcon(R.drawable.logo);
        } else {
            // The image is scaled to 200x150. Both the placeholder and the error image are the
            // built-in logo, so the bar shows something while loading and after a failure.
            Picasso.get()
                    .load(sharedPreferences.getString("NULL", "")).placeholder(R.drawable.logo).resize(200, 150).error(R.drawable.logo)
                    .into(logoTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                            Drawable d = new BitmapDrawable(getResources(), bitmap);
                            ab.setIcon(d);
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            // The error drawable goes to the logo slot, not the icon. The bar
                            // shows the logo because setDisplayUseLogoEnabled(true) is set below.
                            ab.setLogo(errorDrawable);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    });
        }
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayUseLogoEnabled(true);

        appSofortpin = (AppSofortpin) context.getApplicationContext();
        sharedPreferences = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        daoSession = appSofortpin.getDaoSession();
        // The language code is read from the key "de" with an empty default, and applied at once
        // through setLocale.
        currentLanguage = sharedPreferences.getString("de", "");
        setLocale(currentLanguage);

        internationalActivityBinding.username1.setText(sharedPreferences.getString("username1", ""));

        Singleton.getUtils();
        // With no connection the screen only shows a toast and TaskAccount is not started.
        // Otherwise TaskAccount is given this screen's binding and run.
        if (!Util.isNetworkAvailable(context)) {
            showToast(getResources().getString(R.string.msg_common_check_internet));
        } else {
            Singleton.getUtils();
            if (Util.isNetworkAvailable(context)) {
                new TaskAccount(context, internationalActivityBinding).execute();
            }
        }
        // Each card starts its target screen and then finishes this activity, so Back does not
        // return here.
        internationalActivityBinding.cardview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DtoneActivity.class);
                context.startActivity(intent);
                ((AppCompatActivity) context).finish();
            }
        });
        internationalActivityBinding.cardview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
                ((AppCompatActivity) context).finish();
            }
        });
        internationalActivityBinding.cardview3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityRecharge1.class);
                context.startActivity(intent);
                ((AppCompatActivity) context).finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile_and_account_screen, menu);
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Profile, password, balance and settings each open their screen and finish this one. Logout
     * only shows the dialog. Every case falls through to the superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_my_profile:
                startActivity(new Intent(this, ActivityMyProfile.class));
                ((AppCompatActivity) context).finish();
                break;
            case R.id.action_change_password:
                startActivity(new Intent(this, ActivityChangePassword.class));
                ((AppCompatActivity) context).finish();
                break;
            case R.id.action_my_balance:
                startActivity(new Intent(this, ActivityMyAccount.class));
                ((AppCompatActivity) context).finish();
                break;
            case R.id.action_refresh:
                // Refresh only closes this screen; nothing here starts it again.
                finish();
                break;
            case R.id.action_settings:
                startActivity(new Intent(this, ActivitySettings.class));
                ((AppCompatActivity) context).finish();
                break;
            case R.id.action_logout:
                alertLogout(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a cancellable yes/cancel dialog. Only the positive button logs out; cancel just
     * dismisses the dialog.
     */
    public void alertLogout(final Context pContext) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage(getResources().getString(R.string.msg_card_category_alert_message));
        alertDialogBuilder.setCancelable(true);

// Setting Positive "Yes" Btn
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.msg_card_category_alert_yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.dismiss();

                        // TaskLogout is given pContext and run asynchronously. The local clearing
                        // below does not wait for it.
                        new TaskLogout(pContext).execute();

                        // Keys are overwritten with empty strings, not removed. Readers here use
                        // "" as their default, so a blank "NULL" means the next onCreate shows the
                        // built-in logo, and a blank "de" gives an empty language.
                        SharedPreferences.Editor sharedEditor = sharedPreferences.edit();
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
                        // Deletes every stored card category and card through the shared
                        // DaoSession from the application.
                        daoSession.getCardCategoryDBDao().deleteAll();
                        daoSession.getCardDBDao().deleteAll();

                        // Cancels both scheduled job ids, so no background refresh runs after
                        // logout.
                        jobScheduler = (JobScheduler) getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);
                        jobScheduler.cancel(Constant.JOB_ID);
                        jobScheduler.cancel(Constant.JOB_REFRESH_ID);
                        // finishAffinity closes this activity and those below it in the task with
                        // the same affinity. Login is then started, so it is the only screen left.
                        finish();
                        finishAffinity();
                        startActivity(new Intent(InternationalActivity.this, ActivityLogin.class));

                    }
                });
        // set negative btn alert Pop up
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.msg_card_category_alert_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // Showing Alert Message
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Uses the context field, so it works only after onCreate has set it; the message stays on
     * screen for the long duration.
     */
    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

    }

}
