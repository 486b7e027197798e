/*
 * Fetches the receipt of a past order by its order number and opens it in the purchase view.
 * doInBackground sends a GET with the order number and reprint=1, and on success keeps the reply's
 * "view" value. onPostExecute saves that value under "reprint_html" in shared preferences, starts
 * ActivityPurchasedView with cardPurchase set to 0 and finishes the calling activity. Any other
 * outcome shows one of two toasts.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fennevik.purchase.R;
import com.fennevik.purchase.activity.ActivityPurchasedView;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskReprint extends AsyncTask {

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedEditor;
    /**
     * Stays empty when the request fails before a reply is set, which leads to the generic toast.
     */
    String strJsonResponse = "";
    /**
     * Receipt content; it stays empty if "view" is missing.
     */
    String printmsg = "";
    private Context mContext;
    private ProgressDialog progressBar;
    private String strErrorCode = "false";
    private String strErrorMsg = "";
    String orderno = "";
    String purchaseTypeId="";

    public TaskReprint(String orderno,Context mContext) {
        this.orderno = orderno;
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
        sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        // The editor is created here and used in onPostExecute, which runs after this method.
        sharedEditor = sharedPreferences.edit();

        HashMap<String, String> postParams = new HashMap<>();

        try {
            // For order 123 the request is SALES_HISTORY_REPRINT followed by
            // "?OrderNo=123&reprint=1".
            String url = Urls.SALES_HISTORY_REPRINT+"?OrderNo="+orderno+"&reprint=1";

            strJsonResponse = Singleton.getWebservices().getResponseActivity(url, mContext, postParams, "GET");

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
        } catch (Exception e) {
            // Every exception is caught here. If one comes after the reply was set, strErrorCode
            // is still "false", so the user sees the "Please try again..." toast.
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

            // Unlike the top-up task, this writes the key once, without blanking it first.
            sharedEditor.putString("reprint_html", printmsg);
            sharedEditor.apply();
            // mContext must be an AppCompatActivity, because it is cast in order to finish it
            // after the view is started.
            mContext.startActivity(new Intent(mContext, ActivityPurchasedView.class)
                    .putExtra("cardPurchase", 0));
            ((AppCompatActivity) mContext).finish();

        } else if (!strJsonResponse.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
            // A reply was received, but its flag was not "true".
            Toast.makeText(mContext, "Please try again...", Toast.LENGTH_LONG).show();

        } else if (strJsonResponse.equalsIgnoreCase("")) {
            Toast.makeText(mContext, "Unable to process your request .. please try again .. ", Toast.LENGTH_LONG).show();
        }
    }
}
