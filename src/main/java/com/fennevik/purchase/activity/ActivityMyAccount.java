/*
 * Shows the signed-in user's account screen. After applying the stored language, it loads account
 * data through TaskMyAccount into the binding, or shows an indefinite retry snackbar while
 * offline. The stored user_id decides whether the payments button is shown; that button opens the
 * payment list and closes this screen. The refresh menu item only finishes the activity.
 */
package com.fennevik.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityMyAccountBinding;
import com.fennevik.purchase.tasks.TaskMyAccount;
import com.fennevik.purchase.utils.LocaleHelper;
import com.fennevik.purchase.utils.Singleton;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

public class ActivityMyAccount extends AppCompatActivity {

    ActivityMyAccountBinding amaBinding;
    private Context context;
    /**
     * Filled from the "user_id" preference; the value "4" hides the payments button.
     */
    String role_id = new String();
    String currentLanguage = "de";
    Locale myLocale;

    public void setLocale(String lang)
    {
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
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        amaBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_account);

        setTitle(getResources().getString(R.string.activity_name_my_accounts));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(true);


        context = this;
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", MODE_PRIVATE);
        // The language code comes from the preference key "de" and defaults to "".
        currentLanguage = prefs.getString("de","");
        setLocale(currentLanguage);


        role_id = prefs.getString("user_id", "");

        // Offline shows a retry snackbar instead of loading; online starts TaskMyAccount, which is
        // given amaBinding to fill.
        if (!Singleton.getUtils().isNetworkAvailable(context)) {

            getRetrySnackbar(amaBinding.amaBaseLayout, getResources().getString(R.string.msg_common_check_internet));

        } else if (Singleton.getUtils().isNetworkAvailable(context)) {

            new TaskMyAccount(context, amaBinding).execute();
        }

        // An empty or missing id keeps the button visible; only "4" hides it.
        if (role_id.equalsIgnoreCase("4")){

            amaBinding.amaBtnViewPayments.setVisibility(View.GONE);
        }

        amaBinding.amaBtnViewPayments.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // This screen is finished after the payment list starts, so going back from that
                // list does not return here.
                startActivity(new Intent(ActivityMyAccount.this,ActivityListPayment.class));
                ((AppCompatActivity) context).finish();

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The refresh item just closes the screen; super is still called and its result returned.
        switch (item.getItemId()) {
            case R.id.action_refresh:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * The snackbar stays until Retry is tapped; Retry checks the network again and either loads
     * the account or shows a fresh snackbar, so the prompt repeats until a connection exists.
     */
    public void getRetrySnackbar (View view, String message) {

        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(getResources().getString(R.string.msg_snackbar_retry), new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        if (Singleton.getUtils().isNetworkAvailable(context)){

                            new TaskMyAccount(context, amaBinding).execute();

                        }else {

                            getRetrySnackbar(amaBinding.amaBaseLayout, getResources().getString(R.string.msg_common_check_internet));

                        }

                    }

                }).show();
    }


}
