/*
 * Fetches a recharge's printable receipt from the DTone print endpoint by order number and, on
 * success, stores it and opens the purchase view. onPreExecute shows a blocking spinner.
 * doInBackground posts the request and parses the reply into the shared fields strJsonResponse,
 * strErrorCode, printmsg and strErrorMsg. onPostExecute, which AsyncTask runs afterwards on the UI
 * thread, reads those fields to choose between opening ActivityPurchasedView, a server error toast
 * or a retry toast.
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

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDtonePrint extends AsyncTask {
    private Context mContext;

    private ProgressDialog progressBar;
    /**
     * Starts empty, so if the request throws before assigning it, onPostExecute takes the
     * retry-toast path.
     */
    String strJsonResponse = new String();
    /**
     * strErrorCode starts as "false", so the receipt path is reached only when the parsed success
     * flag is "true".
     */
    private String strErrorCode = "false", strErrorMsg = "", printmsg;
    private String Transactionid;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedEditor;

    public TaskDtonePrint(String transactionid, Context context) {
        mContext = context;
        Transactionid = transactionid;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressBar = new ProgressDialog(mContext);
        progressBar.setMessage(mContext.getResources().getString(R.string.msg_progress_please_wait));
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setIndeterminate(true);
        // Not cancelable: the dialog stays until onPostExecute dismisses it, whatever the outcome.
        progressBar.setCancelable(false);
        progressBar.show();
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        HashMap<String, String> postParams = new HashMap<>();
        // The transaction id given to the constructor is sent as the order number.
        postParams.put("OrderNo", Transactionid);

        // The editor is created here but only used in onPostExecute, which AsyncTask runs after
        // this method returns.
        sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();
        try {
            strJsonResponse = Singleton.getWebservices().getResponseDtone(Urls.D_ONE_GET_RECHARGE_PRINT, mContext,
                    postParams,
                    "POST");
            if (!strJsonResponse.equalsIgnoreCase("")) {
                strErrorCode = Singleton.getWebservices().getErrorCode(strJsonResponse);
                if (strErrorCode.equalsIgnoreCase("true")) {
                    JSONObject jsonObj = new JSONObject(strJsonResponse);
                    // "view" is read only when the error code is "true"; a missing key throws
                    // JSONException, which ends in the retry toast.
                    printmsg = jsonObj.getString("view");
                } else {
                    // When the flag is not "true", the server's "error" text becomes the toast
                    // message; if that key is missing, this inner catch swallows the JSONException
                    // and the toast shows an empty string.
                    try {
                        JSONObject jsonObj = new JSONObject(strJsonResponse);
                        strErrorMsg = jsonObj.getString("error");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing the response turns a parse failure into the retry toast instead of the
            // success or error-message path.
            strJsonResponse = "";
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

            // The stored value ends as printmsg: the blank put is replaced by the second put on
            // the same editor.
            sharedEditor.putString("reprint_html", "");
            sharedEditor.apply();

            sharedEditor.putString("reprint_html", printmsg);
            sharedEditor.apply();

            // ActivityPurchasedView is started with the extra cardPurchase=1, and the cast below
            // requires mContext to be an AppCompatActivity; any other Context throws
            // ClassCastException.
            mContext.startActivity(new Intent(mContext, ActivityPurchasedView.class).putExtra("cardPurchase", 1));
            ((AppCompatActivity) mContext).finish();

        } else {
            if (!strJsonResponse.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
                Toast.makeText(mContext, strErrorMsg, Toast.LENGTH_LONG).show();

            } else if (strJsonResponse.equalsIgnoreCase(""))
                Toast.makeText(mContext, "Unable to process your request .. please try again .. ", Toast.LENGTH_LONG).show();


        }
    }
}
