/*
 * Sends a customer number and load amount to the server on a background thread, then routes the
 * user by the reply. onPreExecute shows a blocking spinner. doInBackground posts the form and
 * parses the reply into fields. onPostExecute runs back on the UI thread and reads those fields to
 * store or clear the reprint HTML, open the purchase view, or show a toast. The context must be an
 * activity, since the success path casts it to AppCompatActivity.
 */
package com.fennevik.purchase.tasks;

import static com.fennevik.purchase.utils.Constant.ACTION_TYPE_POST;
import static com.fennevik.purchase.utils.Constant.RESPONSE_ERROR;
import static com.fennevik.purchase.utils.Constant.RESPONSE_SUCCESS;
import static com.fennevik.purchase.utils.Constant.SHARED_PREFERENCE_NAME;
import static com.fennevik.purchase.utils.Constant.SP_REPRINT_HTML;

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

public class TaskYuna extends AsyncTask {
    String sellingPrice, cardno;
    private String strHtmlPurchase = new String();
    private String strErrorCode = "false";
    private String responseJson = "";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedEditor;
    String strErrorMsg = "";
    private Context mContext;
    private ProgressDialog progressBar;
    private String cardsAvailable, message;
    private String orderID;
    int type;

    /**
     * type is posted as its decimal text, so 2 is sent as "2".
     */
    public TaskYuna(Context mContext, String sellingPrice, String cardno, int type) {
        this.mContext = mContext;
        this.sellingPrice = sellingPrice;
        this.cardno = cardno;
        this.type = type;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The preferences and editor are opened here and kept in fields, because onPostExecute
        // writes through this same editor.
        sharedPreferences = mContext.getApplicationContext().getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();
        String versionName;
        versionName = "1.5";
        HashMap<String, String> postParams = new HashMap<String, String>();
        postParams.put("customerNumber", cardno);
        postParams.put("loadAmount", sellingPrice);
        postParams.put("type", type + "");
        postParams.put("isApp", "1");
        postParams.put("versionNo", versionName);
        try {
            // This is a blocking POST. If it throws, responseJson keeps its initial empty string
            // and onPostExecute shows the generic retry toast.
            responseJson = Singleton.getWebservices().getResponseActivity(Urls.SALES_CARDS_BASE_YUNA, mContext, postParams, ACTION_TYPE_POST);

            if (!responseJson.equalsIgnoreCase("")) {
                // The code is compared with RESPONSE_SUCCESS ignoring case, so "True" also counts
                // as success.
                strErrorCode = Singleton.getWebservices().getErrorCode(responseJson);

                if (strErrorCode.equalsIgnoreCase(RESPONSE_SUCCESS)) {
                    getData(responseJson);
                } else {
                    JSONObject jsonObj = new JSONObject(responseJson);
                    // On failure, the text later shown in the toast comes from the top-level error
                    // key.
                    message = jsonObj.getString(RESPONSE_ERROR);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the printable view and then the message under "data". Each lookup throws on a missing
     * key, so a reply without "data" still keeps the view read just before it.
     */
    private void getData(String responseJson) {
        try {
            JSONObject jsonObj = new JSONObject(responseJson);
            strHtmlPurchase = jsonObj.getString("view");
            JSONObject dataObj = jsonObj.getJSONObject("data");
            message = dataObj.getString("Message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressBar = new ProgressDialog(mContext);
        progressBar.setMessage(mContext.getResources().getString(R.string.msg_progress_please_wait));
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setIndeterminate(true);
        // The spinner can't be cancelled by the user; only onPostExecute closes it.
        progressBar.setCancelable(false);
        progressBar.show();
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // The dialog is dismissed before any branch runs, including the activity finish on
        // success.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        if (!responseJson.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase(RESPONSE_SUCCESS)) {
            // Saves the HTML under SP_REPRINT_HTML for a later reprint. apply writes
            // asynchronously.
            sharedEditor.putString(SP_REPRINT_HTML, strHtmlPurchase);
            sharedEditor.apply();
            // The purchase view gets a cardPurchase extra of 1. This activity is then finished, so
            // back does not return to it.
            mContext.startActivity(new Intent(mContext, ActivityPurchasedView.class).putExtra("cardPurchase", 1));
            ((AppCompatActivity) mContext).finish();
        } else if (!responseJson.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase(RESPONSE_SUCCESS)) {
            // A server-side failure clears any earlier reprint HTML, so an older receipt is not
            // left stored.
            sharedEditor.putString(SP_REPRINT_HTML, "");
            sharedEditor.apply();
            Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
        } else if (responseJson.equalsIgnoreCase("")) {
            // Reached only when no reply text arrived or the request threw before one was
            // assigned.
            Toast.makeText(mContext, "Unable to process now, Please try after some time", Toast.LENGTH_SHORT).show();
        }
    }
}
