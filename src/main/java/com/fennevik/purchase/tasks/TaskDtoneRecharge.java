/*
 * Submits a DTone mobile recharge and reports its outcome on the recharge screen. The constructor
 * takes the number, country, operator, rate, product, range and dialing code. doInBackground posts
 * them with app and version markers and classifies the JSON reply by whether it has a "view" key,
 * setting hasPrint, printmsg and strErrorMsg. onPostExecute then clears the form through the
 * screen's binding. It then either stores the receipt and opens the purchase view, or shows the
 * message in a dialog that closes itself after six seconds, followed by a toast chosen from the
 * same fields.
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
import com.fennevik.purchase.databinding.ActivityDtoneBinding;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDtoneRecharge extends AsyncTask {
    private Context mContext;

    private ProgressDialog progressBar;
    private ProgressDialog progressBar1;
    private String mobileNumber;
    private String rate;
    private String prodId;
    private String range;
    private String countryCode;
    private String operatorID;
    private String phoneCode;
    String strJsonResponse = new String();
    /**
     * strErrorCode is assigned nowhere else in this class, so it stays "false" on every run and
     * the toast check in onPostExecute depends only on whether the response is empty.
     */
    private String strErrorCode = "false", strErrorMsg = "", printmsg;
    /**
     * Set true only when the reply holds a "view" receipt; it alone decides between the purchase
     * view and the timed message dialog.
     */
    private boolean hasPrint = false;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedEditor;

    ArrayList<String> operator = new ArrayList<>();
    ArrayList<String> amount = new ArrayList<>();
    ActivityDtoneBinding activityDtoneBinding;


    public TaskDtoneRecharge(Context context, String mobileNumber, String countryCode, String operatorID, String rate, String prodId, String range, String phoneCode, ActivityDtoneBinding activityDtoneBinding) {
        mContext = context;
        this.mobileNumber = mobileNumber;
        this.countryCode = countryCode;
        this.operatorID = operatorID;
        this.range = range;
        this.phoneCode = phoneCode;
        this.rate = rate;
        this.prodId = prodId;
        this.activityDtoneBinding = activityDtoneBinding;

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
    protected Object doInBackground(Object[] objects) {
        String version = "1.5";
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("mobilenumber", mobileNumber);
        postParams.put("countrycode", countryCode);
        postParams.put("operator_id", operatorID);
        postParams.put("rate", rate);
        postParams.put("hdproductid", prodId);
        postParams.put("hdrange", range);
        postParams.put("hdcountryisd", phoneCode);
        // isApp and VersionNo are fixed values sent with every request, alongside the user's
        // recharge choices.
        postParams.put("isApp", "1");
        postParams.put("VersionNo", version);
        Log.d("Recharge Data", postParams.toString());
        // The editor is created here and consumed later in onPostExecute.
        sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();
        try {
            strJsonResponse = Singleton.getWebservices().getResponseDtone(Urls.D_ONE_SET_RECHARGE, mContext,
                    postParams,
                    "POST");
            if (!strJsonResponse.equalsIgnoreCase("")) {
                JSONObject jsonobj = new JSONObject(strJsonResponse);
                // A "view" key marks success regardless of any other field; without it the reply
                // must carry "error", or getString throws JSONException and strErrorMsg stays
                // empty.
                if (jsonobj.has("view")) {
                    printmsg = jsonobj.getString("view");
                    strErrorMsg = "RECHARGE SUCESS - COMPLETED";
                    hasPrint = true;
                } else {
                    strErrorMsg = jsonobj.getString("error");
                    hasPrint = false;

                }

            } else {
                // An empty reply gets the retry text, so the timed dialog has something to show.
                strErrorMsg = "Unable to process your request .. please try again .. ";

            }
        } catch (IOException e) {
            // An IOException leaves strJsonResponse and strErrorMsg both empty, so the dialog is
            // blank while the retry toast still appears.
            e.printStackTrace();
        } catch (JSONException e) {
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
        // The form is reset on every outcome, success or failure, so another attempt needs the
        // number and operator entered again.
        activityDtoneBinding.rechargelisttable.setVisibility(View.GONE);
        activityDtoneBinding.btnlinear.setVisibility(View.VISIBLE);
        activityDtoneBinding.adtmobile.setText("");
        activityDtoneBinding.aloperator.setText("");
        activityDtoneBinding.displaytext.setBackgroundColor(mContext.getApplicationContext().getResources().getColor(R.color.colorIcons));
        activityDtoneBinding.displayrechargetxt.setText("");
        activityDtoneBinding.alSpinnerSortBy.setText(null);
        activityDtoneBinding.benifittextview.setText("");
        activityDtoneBinding.alCountryCode.setText("");
        activityDtoneBinding.alBenefitID.setText("");
        activityDtoneBinding.alOperatorID.setText("");
        if (hasPrint) {
            // reprint_html ends holding printmsg, since the second put replaces the blank one
            // before ActivityPurchasedView is started.
            sharedEditor.putString("reprint_html", "");
            sharedEditor.apply();
            sharedEditor.putString("reprint_html", printmsg);
            sharedEditor.apply();
            // The cast below requires the context to be an AppCompatActivity.
            mContext.startActivity(new Intent(mContext, ActivityPurchasedView.class).putExtra("cardPurchase", 1));
            ((AppCompatActivity) mContext).finish();
        } else {


            // On failure the message goes into a second, non-cancelable dialog, so it cannot be
            // dismissed by hand and stays until the timer closes it.
            progressBar1 = new ProgressDialog(mContext);
            progressBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar1.setIndeterminate(true);
            progressBar1.setCancelable(false);
            progressBar1.setMessage(strErrorMsg);
            progressBar1.show();
            // The Timer runs its task once on its own thread after 6000 ms, dismisses the dialog
            // if it is still showing and cancels itself so the thread ends.
            final Timer T = new Timer();
            T.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (progressBar1 != null && progressBar1.isShowing()) {
                        progressBar1.dismiss();
                    }
                    T.cancel();
                }
            }, 6000);
        }
        // Because strErrorCode is always "false" here, any non-empty reply toasts strErrorMsg,
        // including "RECHARGE SUCESS - COMPLETED" after a success; only an empty reply gives the
        // retry toast.
        if (!strJsonResponse.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
            Toast.makeText(mContext, strErrorMsg, Toast.LENGTH_LONG).show();

        } else if (strJsonResponse.equalsIgnoreCase(""))
            Toast.makeText(mContext, "Unable to process your request .. please try again .. ", Toast.LENGTH_LONG).show();


    }
}
