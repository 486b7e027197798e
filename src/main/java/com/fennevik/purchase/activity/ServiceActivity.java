/*
 * Shows a grid of services loaded by TaskService, using the language stored in shared preferences.
 * onCreate sets the locale, sizes the grid with Util.getColumnNumber and starts the task when a
 * network is available. Without a network it shows a retry snackbar instead. Each retry checks the
 * network again and either starts the task or shows a fresh snackbar, so the user can retry until
 * a connection exists.
 */
package com.fennevik.purchase.activity;

import android.content.Context;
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityServiceBinding;
import com.fennevik.purchase.tasks.TaskService;
import com.fennevik.purchase.utils.LocaleHelper;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.utils.Util;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

public class ServiceActivity extends AppCompatActivity {
    ActivityServiceBinding activityServiceBinding;
    Context context;
    Locale myLocale;
    String currentLanguage = "de";

    public void setLocale(String localeName) {
        // Updates the configuration of the resources of the context that LocaleHelper.setLocale
        // returns. An empty name gives Java's root locale.
        Context newContext = LocaleHelper.setLocale(this, localeName);
        myLocale = new Locale(localeName);
        Resources res = newContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context passes through LocaleHelper.onAttach before attachment, so resource
        // lookups go through the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityServiceBinding = DataBindingUtil.setContentView(this, R.layout.activity_service);
        context = this;
        setTitle(getResources().getString(R.string.menu_service));

        getSupportActionBar().setDisplayShowTitleEnabled(true);

        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        // The language code sits under the key "de"; if it is missing, the empty code gives the
        // root locale.
        currentLanguage = sharedPreferences.getString("de", "");
        setLocale(currentLanguage);

        // The column count comes from Util.getColumnNumber for this context.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, Util.getColumnNumber(context));
        activityServiceBinding.alcbRecyclerservice.setHasFixedSize(true);
        activityServiceBinding.alcbRecyclerservice.setLayoutManager(gridLayoutManager);

        // Loading starts only with a network. Otherwise the snackbar below offers the retry.
        if (!Singleton.getUtils().isNetworkAvailable(context)) {
            getRetrySnackbar(activityServiceBinding.linearlayoutservice, getResources().getString(R.string.msg_common_check_internet));
        } else {
            if (Singleton.getUtils().isNetworkAvailable(context)) {
                new TaskService(context, activityServiceBinding).execute();
            }
        }
    }

    /**
     * The snackbar stays until acted on. A failed retry builds a new one, so there is always a way
     * to retry while offline.
     */
    public void getRetrySnackbar(View v, String text) {
        Snackbar.make(v, text, Snackbar.LENGTH_INDEFINITE)
                .setAction(getResources().getString(R.string.msg_snackbar_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Singleton.getUtils().isNetworkAvailable(context)) {
                            new TaskService(context, activityServiceBinding).execute();
                        } else {
                            getRetrySnackbar(activityServiceBinding.linearlayoutservice, getResources().getString(R.string.msg_common_check_internet));
                        }
                    }
                }).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh just closes this screen; other items go to the default handling.
        switch (item.getItemId()) {
            case R.id.action_refresh:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
