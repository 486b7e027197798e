/*
 * Loads the account report for the signed-in user and binds it to the account screen.
 * doInBackground makes a GET call and parses the reply into an Account or an error text.
 * onPostExecute, on the UI thread, reads the role id stored by the login or profile task and
 * decides how much of the account to show.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityMyAccountBinding;
import com.fennevik.purchase.pojo.Account;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.util.HashMap;

public class TaskMyAccount extends AsyncTask {

    private Context mContext;
    String responseJson = "";
    private ProgressDialog progressBar;

    private Account account;
    private ActivityMyAccountBinding amaBinding;
    private String strErrorCode = "false";
    private String strErrorMsg = "";
    private String role_id = "";


    public TaskMyAccount(Context context, ActivityMyAccountBinding activityMyAccountBinding) {
        this.mContext = context;
        this.amaBinding = activityMyAccountBinding;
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

            // Sends an empty parameter map. An exception here or while parsing clears
            // responseJson, so onPostExecute falls to the generic message instead of binding an
            // account that was never read.
            responseJson = Singleton.getWebservices().getResponseActivity(Urls.ACCOUNT_REPORT_BASE_URL,
                    mContext, map, "GET");

            if (responseJson.equalsIgnoreCase("")) {

            } else {

                strErrorCode = Singleton.getWebservices().getErrorCode(responseJson);

                if (strErrorCode.equalsIgnoreCase("true")) {

                    account = Singleton.getWebservices().getAccountDetails(responseJson);


                } else {
                    strErrorMsg = Singleton.getWebservices().getErrorMsg(responseJson);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            responseJson = "";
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

        if (!responseJson.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {

            SharedPreferences sharedPreferences = mContext.getApplicationContext()
                    .getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);

            // Reads the role id saved under user_id; it is empty if no login or profile load has
            // stored one.
            role_id = sharedPreferences.getString("user_id", "");

            // Roles "2" and "3" see every field. Any other role, an empty one included, gets the
            // paid amount set to "0.00" on the Account before binding, and four sections hidden.
            if (role_id.equalsIgnoreCase("3") ||
                    role_id.equalsIgnoreCase("2")) {

                amaBinding.setAccount(account);
            } else {
                account.setPaidAmount("0.00");
                amaBinding.setAccount(account);
                amaBinding.myaclinearlayout1.setVisibility(View.GONE);
                amaBinding.myaclinearlayout3.setVisibility(View.GONE);
                amaBinding.myaclinearlayout5.setVisibility(View.GONE);
                amaBinding.myaclinearlayout6.setVisibility(View.GONE);
            }


        } else if (!responseJson.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
            // The message is parsed again from the raw reply rather than taken from strErrorMsg.
            Toast.makeText(mContext, "" + Singleton.getWebservices().getErrorMsg(responseJson),
                    Toast.LENGTH_LONG).show();
        } else if (responseJson.equalsIgnoreCase("")) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_common_unable),
                    Toast.LENGTH_LONG).show();
        }
    }
}
