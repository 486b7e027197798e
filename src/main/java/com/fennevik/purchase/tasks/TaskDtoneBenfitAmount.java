/*
 * Loads the product amounts offered for one country, operator and benefit type from the Dtone
 * product endpoint, shows them in the Dtone screen's spinner and stores the raw response in shared
 * preferences. doInBackground posts the four values and builds two parallel lists, display text
 * and product ID, from the data.rate array. onPostExecute gives both lists to a SpinnerwithId
 * adapter on success, or shows a Toast otherwise. A non-cancellable spinner dialog covers the
 * screen between the two phases.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.fennevik.purchase.R;
import com.fennevik.purchase.adapter.SpinnerwithId;
import com.fennevik.purchase.databinding.ActivityDtoneBinding;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskDtoneBenfitAmount extends AsyncTask {
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedEditor;
    private Context mContext;
    String strJsonResponse = new String();
    private ProgressDialog progressBar;

    private String strErrorCode = "false";
    private String strErrorMsg = "";
    private String benefit, benefitId, operatorid, countryCode;
    /**
     * amount and amountID are parallel: entry n of amount describes the product whose ID is entry
     * n of amountID, so both must be appended together.
     */
    ArrayList<String> amount = new ArrayList<>();
    ArrayList<String> amountID = new ArrayList<>();
    ActivityDtoneBinding activityDtoneBinding;

    public TaskDtoneBenfitAmount(Context mContext, String benefit, String benefitId, String operatorid, String countryCode, ActivityDtoneBinding activityDtoneBinding) {
        this.mContext = mContext;
        this.benefit = benefit;
        this.operatorid = operatorid;
        this.countryCode = countryCode;
        this.benefitId = benefitId;
        this.activityDtoneBinding=activityDtoneBinding;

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
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("countrycode", countryCode);
        postParams.put("operator_id", operatorid);
        postParams.put("bentype", benefit);
        postParams.put("bentypeid", benefitId);

        // The preferences are opened on the background thread; apply() later writes them
        // asynchronously.
        sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();
        try {
            // This call uses getResponseDtone rather than getResponseActivity. An IOException
            // leaves strJsonResponse empty, which leads to the generic Toast.
            strJsonResponse = Singleton.getWebservices().getResponseDtone(Urls.D_ONE_PRODUCT_LIST_BY_BENEFIT, mContext, postParams, "POST");

            if (!strJsonResponse.equalsIgnoreCase("")) {
                strErrorCode = Singleton.getWebservices().getErrorCode(strJsonResponse);
                if (strErrorCode.equalsIgnoreCase("true")) {
                        // A missing "data" or "rate" key throws a JSONException that is caught
                        // below. strErrorCode is already "true" by then, so onPostExecute still
                        // sets an adapter, with whatever entries were added so far.
                        JSONArray rateArray = new JSONObject(strJsonResponse).getJSONObject("data").getJSONArray("rate");

                        for (int i = 0; i < rateArray.length(); i++) {
                            JSONObject jsonRate = rateArray.getJSONObject(i);
                            amountID.add( jsonRate.getString("productid"));
                            // The display text joins the value and the ISO currency with two
                            // spaces: MniValueReceive 500 and ReceiveCurrencyIso "INR" give "500
                            // INR".
                            amount.add(jsonRate.getString("MniValueReceive") + "  " + jsonRate.getString("ReceiveCurrencyIso"));
                        }

                        sharedEditor.putString("AMOUNT_JSON", "");
                        // This stores the whole response string, with every field of each rate,
                        // not just the two lists built above.
                        sharedEditor.putString("AMOUNT_JSON", strJsonResponse);
                        sharedEditor.apply();
                } else {
                    try {
                        // The failure text comes from the "error" key. If that key is missing,
                        // strErrorMsg stays empty and the Toast shows a blank message.
                        strErrorMsg = new JSONObject(strJsonResponse).getString("error");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }


        return null;

    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }

        if (!strJsonResponse.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {

            // Both lists go to the adapter in the order the rate array listed them.
            SpinnerwithId adapter2 = new SpinnerwithId(mContext, R.layout.spinner_withid, amount, amountID);
            activityDtoneBinding.alSpinnerSortBy.setAdapter(adapter2);
        }
        else if (!strJsonResponse.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
            Toast.makeText(mContext, ""+strErrorMsg, Toast.LENGTH_LONG).show();
        }else if (strJsonResponse.equalsIgnoreCase("")) {
            // An empty strJsonResponse means either no reply or an IOException from the request.
            Toast.makeText(mContext, "Unable to process your request .. please try again .. ", Toast.LENGTH_LONG).show();
        }
    }
}
