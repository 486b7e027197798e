/*
 * Loads the user's profile, shows it on the profile screen and refreshes the stored role id.
 * doInBackground performs a GET call and parses the reply into a Profile. onPostExecute, on the UI
 * thread, saves the role id under user_id, the key the account task reads, and then hides parts of
 * the screen for roles other than "2" and "3".
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityProfileBinding;
import com.fennevik.purchase.pojo.Profile;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.util.HashMap;

public class TaskMyProfile extends AsyncTask {

    private Context mContext;
    private Profile profile;
    private ProgressDialog progressBar;

    String responseJson = "";
    private String strErrorCode = "false";
    private String strErrorMsg = "";

    ActivityProfileBinding  apBinding;

    public TaskMyProfile(ActivityProfileBinding  apBinding, Context mContext) {
        this.apBinding =apBinding;
        this.mContext = mContext;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressBar = new ProgressDialog(mContext);
        progressBar.setMessage(mContext.getResources().getString(R.string.msg_progress_please_wait));
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setIndeterminate(true);
        progressBar.setCancelable(false);
        progressBar.show();
    }

    @Override
    protected String doInBackground(Object[] params) {
        HashMap<String, String> map = new HashMap<>();

        try {

            // Sends an empty parameter map; an empty reply skips all parsing and ends in the
            // generic toast.
            responseJson = Singleton.getWebservices().getResponseActivity(Urls.PROFILE_BASE_URL,
                    mContext, map, "GET");

            if (responseJson.equalsIgnoreCase("")) {

            } else {

                strErrorCode = Singleton.getWebservices().getErrorCode(responseJson);

                if (strErrorCode.equalsIgnoreCase("true")) {

                    profile = Singleton.getWebservices().getProfileDetail(responseJson);
                    // Clearing the reply turns a profile without a role id into the generic
                    // failure, so the success branch is not taken with a missing role id.
                    if (profile.getRoleID() == null) {
                        // the profile could not be read
                        responseJson = "";
                    }


                } else {
                    strErrorMsg = Singleton.getWebservices().getErrorMsg(responseJson);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }




        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (progressBar != null) {
            if (progressBar.isShowing()) {
                progressBar.dismiss();
            }
        }

        // Only a reply with a success code touches preferences; a refused or empty reply leaves
        // the stored role id as it was.
        if (!responseJson.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {


            SharedPreferences sharedPreferences = mContext.getApplicationContext()
                    .getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);

            SharedPreferences.Editor sharedEditor = sharedPreferences.edit();

            // Replaces the role id that login stored, so later account loads follow the most
            // recent profile.
            sharedEditor.putString("user_id", profile.getRoleID().toString());
            sharedEditor.apply();

            // Roles "2" and "3" see the whole profile. Any other role has apCompanyName set to
            // "Shop Name" and seven rows hidden, after the profile is bound.
            if (profile.getRoleID().equalsIgnoreCase("3") ||
                    profile.getRoleID().equalsIgnoreCase("2")) {

                apBinding.setProfile(profile);
            }
            else {
                apBinding.setProfile(profile);
                apBinding.apCompanyName.setText("Shop Name");
                apBinding. amplinear2.setVisibility(View.GONE);
                apBinding. amplinear3.setVisibility(View.GONE);
                apBinding. amplinear4.setVisibility(View.GONE);
                apBinding. amplinear5.setVisibility(View.GONE);
                apBinding. amplinear6.setVisibility(View.GONE);
                apBinding. amplinear7.setVisibility(View.GONE);
                apBinding. amplinear8.setVisibility(View.GONE);
            }

        } else if (!responseJson.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
            // Shows the server's own message, parsed again from the raw reply.
            Toast.makeText(mContext,
                    "" + Singleton.getWebservices().getErrorMsg(responseJson), Toast.LENGTH_LONG).show();
        } else if (responseJson.equalsIgnoreCase("")) {
            Toast.makeText(mContext, "Unable to process now, Please try after some time",
                    Toast.LENGTH_LONG).show();
        }
    }
}
