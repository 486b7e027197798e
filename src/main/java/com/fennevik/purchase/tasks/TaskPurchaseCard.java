/*
 * Buys a chosen quantity of one card by posting to the card purchase endpoint on a worker thread,
 * then sends the user on according to the reply. onPreExecute shows a spinner that cannot be
 * cancelled. doInBackground fills responseJson and strErrorCode, and on success getData adds the
 * purchase view HTML and message. onPostExecute reads those fields on the main thread and picks
 * one of three outcomes: saving the HTML and opening the purchased view, showing the server's
 * error text, or showing a generic retry toast for an empty reply.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fennevik.purchase.R;
import com.fennevik.purchase.activity.ActivityPurchasedView;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskPurchaseCard extends AsyncTask {
    SharedPreferences.Editor sharedEditor;
    SharedPreferences sharedPreferences;
    private ProgressDialog progressBar;
    private String message;
    private String cardsAvailable;
    private String orderID;
    private String strCardId, strQuantity;
    /**
     * Starts as "false", so a request that fails before its result is read can never reach the
     * success branch in onPostExecute.
     */
    private String strErrorCode = "false";
    private String strErrorMsg = "";
    private String strHtmlPurchase = new String();
    private Context mContext;
    /**
     * Stays "" when the request throws or returns nothing, and onPostExecute treats "" as "no
     * reply".
     */
    String responseJson = "";

    public TaskPurchaseCard(Context mContext, String strCardId, String strQuantity) {
        this.mContext = mContext;
        this.strCardId = strCardId;
        this.strQuantity = strQuantity;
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
        // Cleared before the request. If getData cannot read "view", the value saved under
        // "reprint_html" is this null and not HTML from an earlier run.
        strHtmlPurchase = null;

    }

    @Override
    protected String doInBackground(Object[] params) {

        // The editor is created here on the worker thread, but nothing is written until
        // onPostExecute.
        sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();
        // A fixed literal sent as versionNo, not read from the installed package.
        String versionName = "1.5";

        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("CardID", strCardId);
        postParams.put("Qty", strQuantity);
        postParams.put("IsBulk", "0");
        postParams.put("isApp", "1");
        postParams.put("versionNo", versionName);
        Log.d("CardId",strCardId);
        try {
            this.responseJson = Singleton.getWebservices().getResponseActivity(Urls.CARD_PURCHASE_BASE_URL, mContext, postParams, "POST");
            // An empty reply skips all parsing and leaves strErrorCode at "false".
            if (!this.responseJson.equalsIgnoreCase("")) {
                strErrorCode = Singleton.getWebservices().getErrorCode(this.responseJson);
                // The string "true" from getErrorCode marks success in every task here.
                if (strErrorCode.equalsIgnoreCase("true")) {
                    getData(this.responseJson);
                } else {
                    JSONObject jsonObj = new JSONObject(this.responseJson);
                    // On a failure reply the server's "error" text becomes the toast. If that key
                    // is missing, the catch below leaves message null, and the toast's "" +
                    // message shows "null".
                    message = jsonObj.getString("error");

                }
            }
        } catch (Exception e) {
            // Every exception ends up here. onPostExecute still runs on whatever fields were set
            // before the failure.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads "view" at the top level, then OrderNo, CardAvailable and Message under "data". The
     * first missing key throws and leaves the later fields unset.
     */
    private void getData(String responseJson) {
        try {
            JSONObject jsonObj = new JSONObject(responseJson);
            strHtmlPurchase = jsonObj.getString("view");

            JSONObject dataObj = jsonObj.getJSONObject("data");
            orderID = dataObj.getString("OrderNo");
            cardsAvailable = dataObj.getString("CardAvailable");
            message = dataObj.getString("Message");

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // Dismissed before any branch, so the spinner goes away whichever outcome follows.
        if (progressBar != null && progressBar.isShowing())
            progressBar.dismiss();
        if (!responseJson.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {
            sharedEditor.putString("reprint_html", strHtmlPurchase);
            sharedEditor.apply();
            mContext.startActivity(new Intent(mContext, ActivityPurchasedView.class).putExtra("cardPurchase", 1));
            ((AppCompatActivity) mContext).finish();

        } else if (!responseJson.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
            // Overwrites any HTML saved by an earlier purchase with an empty string.
            sharedEditor.putString("reprint_html", "");
            sharedEditor.apply();
            Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
        }else if (responseJson.equalsIgnoreCase("")){
            Toast.makeText(mContext, "Unable to process now, Please try after some time", Toast.LENGTH_SHORT).show();
        }
    }
}
