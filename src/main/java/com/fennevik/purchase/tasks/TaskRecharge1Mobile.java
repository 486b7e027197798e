/*
 * Places an international mobile recharge and then fetches its receipt, both on a worker thread,
 * and reports how it went. The first POST sends the number, operator, product and price fields.
 * Only when that reply succeeds and carries an OrderNo is the second POST made to the print
 * endpoint, and its "view" HTML goes into printmsg. onPostExecute decides the outcome by searching
 * printmsg for the words "Success", "Pending" and "Failed". Success saves the HTML and opens the
 * purchased view, while pending and failed show the order number in a dialog closed six seconds
 * later. Each reply case then empties the form through clear().
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.fennevik.purchase.R;
import com.fennevik.purchase.activity.ActivityPurchasedView;
import com.fennevik.purchase.databinding.ActivityRecharge1Binding;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskRecharge1Mobile extends AsyncTask {
    private ProgressDialog progressBar;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedEditor;
    private Context mContext;
    ActivityRecharge1Binding activityRecharge1Binding;
    String productid = "";
    /**
     * Stays "" unless the recharge reply succeeded and held an OrderNo. That empty value is what
     * skips the print call.
     */
    String transid = "";
    String countryid = "";
    String strJsonResponse = new String();
    String strJsonprint = new String();
    String printmsg = new String();
    private String strErrorCode = "false";
    private String strErrorMsg = "";
    String mobile_number, operator, country, face_value, face_currency, purchase_price, sales_price, face_value_id;


    public TaskRecharge1Mobile(Context mContext, ActivityRecharge1Binding activityRecharge1Binding, String productid, String countryid, String mobile_number, String operator, String country, String face_value_id, String face_value, String face_currency, String purchase_price, String sales_price) {
        this.mContext = mContext;
        this.activityRecharge1Binding = activityRecharge1Binding;
        this.productid = productid;
        this.countryid = countryid;
        this.mobile_number = mobile_number;
        this.operator = operator;
        this.country = country;
        this.face_value_id = face_value_id;
        this.face_value = face_value;
        this.face_currency = face_currency;
        this.purchase_price = purchase_price;
        this.sales_price = sales_price;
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
    protected Object doInBackground(Object[] params) {
        String versionName = "1.5";
        sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        // The editor is only used in onPostExecute, on the success path.
        sharedEditor = sharedPreferences.edit();

        HashMap<String, String> postParams = new HashMap<String, String>();
        postParams.put("mobile_number", mobile_number);
        postParams.put("country", country);
        postParams.put("countryID", countryid);
        postParams.put("operater", operator);
        postParams.put("ProductID", productid);
        postParams.put("face_value_id", face_value_id);
        postParams.put("face_value", face_value);
        postParams.put("face_value_currency", face_currency);
        postParams.put("purchase_price", purchase_price);
        postParams.put("retail_price", purchase_price);
        postParams.put("sale_price", sales_price);
        postParams.put("isApp", "1");
        postParams.put("versionNo", versionName);
        postParams.put("scenario", "");
        try {
            strJsonResponse = Singleton.getWebservices().getResponseActivity(Urls.INTERNATIONAL_RECHARGE1_MOBILE_URL, mContext, postParams, "POST");
            if (!strJsonResponse.equalsIgnoreCase("")) {
                strErrorCode = Singleton.getWebservices().getErrorCode(strJsonResponse);
                if (strErrorCode.equalsIgnoreCase("true")) {
                    JSONObject jsont = new JSONObject(strJsonResponse);
                    JSONObject jsontrans = jsont.getJSONObject("data");
                    transid = jsontrans.getString("OrderNo");

                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        if (!transid.equalsIgnoreCase("")) {
            HashMap<String, String> postParams1 = new HashMap<String, String>();
            postParams1.put("OrderNo", transid);
            try {
                strJsonprint = Singleton.getWebservices().getResponseActivity(Urls.INTERNATIONAL_RECHARGE1_PRINT_URL, mContext, postParams1, "POST");
                if (!strJsonprint.equalsIgnoreCase("")) {
                    // The recharge's own result stays in strErrorCode: a failed print does not
                    // undo it.
                    if (Singleton.getWebservices().getErrorCode(strJsonprint).equalsIgnoreCase("true")) {
                        JSONObject jp = new JSONObject(strJsonprint);
                        // "view" holds the receipt HTML, which is the text searched for status
                        // words afterwards.
                        printmsg = jp.getString("view");
                    }
                }

            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (progressBar != null && progressBar.isShowing())
            progressBar.dismiss();
        // printmsg starts as "". If the print call failed or was skipped, none of the status words
        // match: the order number is shown, with the status unknown.
        if (!strJsonResponse.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {
            // This check is separate from the if/else chain below. A receipt holding both
            // "Success" and "Pending" would open the purchased view and also show the pending
            // dialog.
            if (printmsg.contains("Success")) {
                sharedEditor.putString("reprint_html", printmsg);
                sharedEditor.apply();
                // Unlike TaskPurchaseCard, this task does not finish the calling activity.
                mContext.startActivity(new Intent(mContext, ActivityPurchasedView.class).putExtra("cardPurchase", 1));
            }
            if (printmsg.contains("Pending")) {
                // The first spinner was already dismissed, so the field is reused. The timer task
                // reads progressBar, which now points to this status dialog.
                progressBar = new ProgressDialog(mContext);
                progressBar.setMessage("Transaction ID :" + transid + "\nStatus  :  Pending...");
                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar.setIndeterminate(true);
                progressBar.setCancelable(false);
                progressBar.show();
                Timer timerObj = new Timer();
                TimerTask timerTaskObj = new TimerTask() {
                    public void run() {
                        if (progressBar != null && progressBar.isShowing())
                            progressBar.dismiss();
                    }
                };
                // Dismisses the status dialog 6000 ms (six seconds) after it appears. The Toast is
                // shown at the same time.
                timerObj.schedule(timerTaskObj, 6000);
                Toast.makeText(mContext, "Your Transaction is pending", Toast.LENGTH_LONG).show();

            } else if (printmsg.contains("Failed")) {
                progressBar = new ProgressDialog(mContext);
                progressBar.setMessage("Transaction ID :" + transid + "\nStatus  :  Failed...");
                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar.setIndeterminate(true);
                progressBar.setCancelable(false);
                progressBar.show();
                Timer timerObj = new Timer();
                TimerTask timerTaskObj = new TimerTask() {
                    public void run() {
                        if (progressBar != null && progressBar.isShowing())
                            progressBar.dismiss();
                    }
                };
                timerObj.schedule(timerTaskObj, 6000);
                Toast.makeText(mContext, "Please try again. Transaction Failed...", Toast.LENGTH_LONG).show();
            } else if (!printmsg.contains("Success")) {
                Toast.makeText(mContext, "Transaction ID :" + transid + "\nStatus  :  unknown", Toast.LENGTH_LONG).show();
            }
            // The form is cleared whether the status was success, pending, failed or unknown.
            clear();

        } else if (!strJsonResponse.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
            // A failure reply shows this fixed text. Any error message in the reply is not read.
            Toast.makeText(mContext, "Please try again. Transaction Failed...", Toast.LENGTH_LONG).show();
            clear();
        } else if (strJsonResponse.equalsIgnoreCase("")) {
            Toast.makeText(mContext, "Unable to process your request .. please try again .. ", Toast.LENGTH_LONG).show();
            clear();
        }
    }

    /**
     * Empties the operator picker filled by TaskRecharge1Operator, the aofSpinnerSortByvalues
     * field and both mobile number fields. It is called from every outcome in onPostExecute.
     */
    public void clear() {
        activityRecharge1Binding.aofSpinnerSortBy.setText("");
        activityRecharge1Binding.aofSpinnerSortByvalues.setText("");
        activityRecharge1Binding.alEdtmobile.setText("");
        activityRecharge1Binding.alEdtmobile2.setText("");
    }
}
