/*
 * Requests a printable sales summary for a date range and card and opens it on the purchase view
 * screen. doInBackground builds a GET URL from the range and card id and reads the summary from
 * the reply's "view" field. onPostExecute, on the UI thread, saves that summary in shared
 * preferences under reprint_html, starts ActivityPurchasedView and finishes the calling activity.
 * Any failure ends in one of two toasts instead.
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
import com.fennevik.purchase.databinding.ActivityOrderFilterBinding;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskPrintSalesSummary extends AsyncTask {

    private Context mContext;
    private String strJsonResponse = "";

    private ProgressDialog progressBar;

    private ActivityOrderFilterBinding activityOrderFilterBinding;

    private String strErrorCode = "false";
    private String strErrorMsg = "";
    private String printmsg = "";
    String datefrom;
    String dateto;
    String cardid;


    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedEditor;

    public TaskPrintSalesSummary(ActivityOrderFilterBinding activityOrderFilterBinding,
                                 Context context, String datefrom, String dateto,
                                 String cardid) {
        this.activityOrderFilterBinding = activityOrderFilterBinding;
        this.mContext = context;
        this.datefrom = datefrom;
        this.dateto = dateto;
        this.cardid = cardid;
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

        sharedPreferences = mContext.getApplicationContext()
                .getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);

        // Created here but used only in onPostExecute, which runs after this method returns.
        sharedEditor = sharedPreferences.edit();

        HashMap<String, String> map = new HashMap<>();

        try {

            // The values are joined onto the base URL without encoding, so the caller must pass
            // text already valid in a query string; fromDate A, toDate B and card 5 add
            // "&fromDate=A&toDate=B&cardId=5".
            String url = Urls.PRINT_SUMMARY_BASE_URL + "&fromDate=" +
                    datefrom + "&toDate=" + dateto + "&cardId=" + cardid;

            // The parameter map stays empty because every value travels in the URL.
            strJsonResponse = Singleton.getWebservices().getResponseActivity(
                    url
                    ,
                    mContext, map, "GET");

            if (strJsonResponse.equalsIgnoreCase("")) {

            } else {

                strErrorCode = Singleton.getWebservices().getErrorCode(strJsonResponse);
                if (strErrorCode.equalsIgnoreCase("true")) {

                    try {
                        JSONObject jsonObject = new JSONObject(strJsonResponse);
                        // A success reply without a "view" field is downgraded to a failure in the
                        // catch, so onPostExecute shows the retry toast instead of opening an
                        // empty view.
                        printmsg = jsonObject.getString("view");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        strErrorCode = "false";
                    }
                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(strJsonResponse);
                        // Kept only in a field; the toast shown on failure uses fixed text.
                        strErrorMsg = jsonObject.getString("error");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        } catch (Exception e) {
            // If the call itself throws, the reply stays empty and the generic toast follows. If
            // reading the code throws, the reply text remains and the retry toast follows.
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


        if (!strJsonResponse.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {

            // The summary reaches the next screen through preferences, not the Intent, whose only
            // extra is cardPurchase set to 0. mContext must be an AppCompatActivity, since it is
            // cast to finish it once the new screen has started.
            sharedEditor.putString("reprint_html", printmsg);
            sharedEditor.apply();
            mContext.startActivity(new Intent(mContext, ActivityPurchasedView.class)
                    .putExtra("cardPurchase", 0));
            ((AppCompatActivity) mContext).finish();


        } else if (!strJsonResponse.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {

            Toast.makeText(mContext, "Please try again...", Toast.LENGTH_LONG).show();
        } else if (strJsonResponse.equalsIgnoreCase("")) {
            Toast.makeText(mContext, "Unable to process your request .. please try again .. ",
                    Toast.LENGTH_LONG).show();
        }


    }
}
