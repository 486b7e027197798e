/*
 * Submits a mobile top-up order and, on success, opens the purchase view with the receipt the
 * server returns. The order body is a JSON string built by the caller and posted in the
 * background, and a successful reply's "view" value is kept. On the UI thread that value is saved
 * under "reprint_html" before ActivityPurchasedView is started and the current activity is
 * finished. Every outcome ends in clear(), which resets the recharge form. The preferences editor
 * is created in doInBackground and used in onPostExecute, so the code relies on that call order.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fennevik.purchase.R;
import com.fennevik.purchase.activity.ActivityPurchasedView;
import com.fennevik.purchase.databinding.ActivityMainBinding;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskRecharge2mobile extends AsyncTask {

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedEditor;
    String strJsonResponse = "";
    ActivityMainBinding activityMainBinding;
    private Context mContext;
    private ProgressDialog progressBar;
    private String strErrorCode = "false";
    private String strErrorMsg = "";
    /**
     * The JSON request body, passed in ready-made and posted as is.
     */
    private String jsonbody;

    /**
     * Receipt content from the reply's "view" key. It stays null if that key is missing.
     */
    String printmsg;

    public TaskRecharge2mobile(ActivityMainBinding activityMainBinding, Context mContext, String jsonbody) {
        this.activityMainBinding = activityMainBinding;
        this.mContext = mContext;
        this.jsonbody = jsonbody;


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
    protected String doInBackground(Object[] objects) {

        // The editor is created here, and onPostExecute uses it only after this method has run.
        sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();

        try {
            // Unlike the lookup task, this sends a raw JSON body through getResponserecharge1
            // rather than a form map.
            strJsonResponse = Singleton.getWebservices().getResponserecharge1(Urls.INTERNATIONAL_RECHARGE2_BASE_URL2, mContext, jsonbody, "POST");
            Log.d("Response", strJsonResponse);
            Log.d("JSON", jsonbody);
            if (!strJsonResponse.equalsIgnoreCase("")) {
                strErrorCode = Singleton.getWebservices().getErrorCode(strJsonResponse);
                if (strErrorCode.equalsIgnoreCase("true")) {
                    try {
                        JSONObject jObj = new JSONObject(strJsonResponse);
                        printmsg = jObj.getString("view");
                    } catch (JSONException s) {
                        s.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject jObj = new JSONObject(strJsonResponse);
                        strErrorMsg = jObj.getString("error");
                    } catch (Exception r) {
                        r.printStackTrace();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        if (!strJsonResponse.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {

            // The key is blanked and then set to the receipt before the purchase view is started.
            sharedEditor.putString("reprint_html", "");
            sharedEditor.apply();
            sharedEditor.putString("reprint_html", printmsg);
            sharedEditor.apply();
            // This task passes 1 for cardPurchase, while TaskReprint passes 0. mContext must be an
            // AppCompatActivity, because it is cast in order to finish it.
            mContext.startActivity(new Intent(mContext, ActivityPurchasedView.class)
                    .putExtra("cardPurchase", 1));
            ((AppCompatActivity) mContext).finish();

            // The three branches cover every case of empty or non-empty reply and flag, so the
            // form is reset after every outcome.
            clear();

        } else if (!strJsonResponse.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
            Toast.makeText(mContext, "Please try again. Transaction Failed...", Toast.LENGTH_LONG).show();
            clear();
        } else if (strJsonResponse.equalsIgnoreCase("")) {
            Toast.makeText(mContext, "Unable to process your request .. please try again .. ", Toast.LENGTH_LONG).show();
            clear();
        }
    }

    /**
     * Undoes what TaskRecharge2.onPostExecute shows. It hides the recharge table, brings back the
     * button rows, and empties the number, amount, operator and recharge text fields.
     */
    void clear() {
        activityMainBinding.rechargelisttable.setVisibility(View.GONE);
        activityMainBinding.btnlinear.setVisibility(View.VISIBLE);
        activityMainBinding.alBtnLogin.setVisibility(View.VISIBLE);
        activityMainBinding.btnPurchaseClose.setVisibility(View.VISIBLE);
        activityMainBinding.alEdtmobile.setText("");
        activityMainBinding.alSpinnerSortBy.setText("");
        activityMainBinding.aloperator.setText("");
        activityMainBinding.displayrechargetxt.setText("");

    }
}
