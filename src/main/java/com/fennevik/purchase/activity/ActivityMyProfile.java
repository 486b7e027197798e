/*
 * Shows the user's profile. It applies the stored language, registers on the default EventBus and,
 * when online, starts TaskMyProfile with the binding; offline, it shows a retry snackbar. The
 * profile is rendered when a "profile_details" event arrives on the main thread. Roles "2" and "3"
 * see the full profile, while other roles get a fixed shop-name label with blocks 2 through 8
 * hidden. Registration in onCreate is paired with unregistering in onDestroy.
 */
package com.fennevik.purchase.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityProfileBinding;
import com.fennevik.purchase.pojo.Profile;
import com.fennevik.purchase.tasks.TaskMyProfile;
import com.fennevik.purchase.utils.EventMessage;
import com.fennevik.purchase.utils.LocaleHelper;
import com.fennevik.purchase.utils.Singleton;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityMyProfile extends AppCompatActivity {

    ActivityProfileBinding apBinding;
    /**
     * Bound to the layout in onMessageEvent; its role id decides how much of the profile is shown.
     */
    Profile profile;
    private Context context;
    Locale myLocale;
    String currentLanguage = "de";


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
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile);

        setTitle(getResources().getString(R.string.activity_name_my_profile));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(true);


        context = this;
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", MODE_PRIVATE);
        // The language code comes from the preference key "de" and defaults to "".
        currentLanguage = prefs.getString("de","");
        setLocale(currentLanguage);


        // Registration happens before the task starts, so this subscriber is active for any event
        // sent while the task runs.
        EventBus.getDefault().register(this);

        if (!Singleton.getUtils().isNetworkAvailable(context)) {

            getRetrySnackbar(apBinding.apBaseRelative, getResources().getString(R.string.msg_common_check_internet));

        } else if (Singleton.getUtils().isNetworkAvailable(context)) {

            new TaskMyProfile(apBinding, context).execute();

        }
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so views can be changed directly. The test reads
     * the static EventMessage.message rather than the passed instance, and it ignores case, so
     * "PROFILE_DETAILS" also matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {

        if (EventMessage.message.equalsIgnoreCase("profile_details")) {

            // Role "2" or "3" gets the full profile; any other role, for example "4", gets the
            // reduced view.
            if (profile.getRoleID().equalsIgnoreCase("3") || profile.getRoleID().equalsIgnoreCase("2")) {
                Log.d("Profile", "Entered if block");
                apBinding.setProfile(profile);
            } else {
                // other roles only see the shop name and the first block
                apBinding.setProfile(profile);
                // A fixed English label replaces the bound company name, and the seven blocks
                // amplinear2 to amplinear8 are hidden.
                apBinding.apCompanyName.setText("Shop Name");
                apBinding.amplinear2.setVisibility(View.GONE);
                apBinding.amplinear3.setVisibility(View.GONE);
                apBinding.amplinear4.setVisibility(View.GONE);
                apBinding.amplinear5.setVisibility(View.GONE);
                apBinding.amplinear6.setVisibility(View.GONE);
                apBinding.amplinear7.setVisibility(View.GONE);
                apBinding.amplinear8.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate; without it the bus would keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Refresh only closes the screen, as in the account screen.
            case R.id.action_refresh:
                finish();

                break;
        }
        return super.onOptionsItemSelected(item);
    }



    public void getRetrySnackbar(View view, String message) {

        // Same retry loop as the account screen: Retry starts TaskMyProfile when online, otherwise
        // it shows a new indefinite snackbar on apBaseRelative.
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(getResources().getString(R.string.msg_snackbar_retry), new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        if (Singleton.getUtils().isNetworkAvailable(context)){

                            new TaskMyProfile(apBinding, context).execute();

                        }else {

                            getRetrySnackbar(apBinding.apBaseRelative, getResources().getString(R.string.msg_common_check_internet));

                        }

                    }

                }).show();
    }




}
