/*
 * Looks up a mobile number and fills the main screen with the country, operators and top-up
 * amounts the server returns for it. The number is posted in the background. On success the reply
 * is parsed into one Recharge2 record plus operator and amount lists, and the raw reply is saved
 * to shared preferences under "account_json". onPostExecute then does one of three things: it
 * swaps the button row for the recharge table and binds both lists to their dropdowns, marks the
 * number field with the server's error, or shows a retry toast. TaskRecharge2mobile.clear()
 * reverses these visibility changes.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityMainBinding;
import com.fennevik.purchase.pojo.Recharge2;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskRecharge2 extends AsyncTask {

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedEditor;
    /**
     * Holds at most one record, added only after the whole reply parsed; onPostExecute uses its
     * size as a success check.
     */
    ArrayList<Recharge2> arrAllrecharge = new ArrayList<>();
    /**
     * Operator names in reply order, bound to the operator dropdown.
     */
    ArrayList<String> operator = new ArrayList<>();
    /**
     * Amount labels, one per product in reply order.
     */
    ArrayList<String> amount = new ArrayList<>();
    String strJsonResponse = new String();
    ActivityMainBinding activityMainBinding;
    private Context mContext;
    private ProgressDialog progressBar;
    private String strErrorCode = "false";
    /**
     * The server's message from the "error" key, shown on the number field. It stays empty if the
     * key is missing.
     */
    private String strErrorMsg = "";
    private String mobileNumber;

    public TaskRecharge2(ActivityMainBinding activityMainBinding, Context mContext, String mobileNumber) {
        this.activityMainBinding = activityMainBinding;
        this.mContext = mContext;
        this.mobileNumber = mobileNumber;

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

        HashMap<String, String> postParams = new HashMap<String, String>();
        // The number is the only form field sent with the POST.
        postParams.put("accountNumber", mobileNumber);

        try {
            strJsonResponse = Singleton.getWebservices().getResponseActivity(Urls.INTERNATIONAL_RECHARGE2_BASE_URL, mContext, postParams, "POST");

            if (!strJsonResponse.equalsIgnoreCase("")) {
                strErrorCode = Singleton.getWebservices().getErrorCode(strJsonResponse);
                if (strErrorCode.equalsIgnoreCase("true")) {
                    // A missing key here jumps to the outer catch, which ends in the retry toast.
                    JSONObject jsonObj = new JSONObject(strJsonResponse);

                    Recharge2 recharge2 = new Recharge2();
                    recharge2.setCountryName(jsonObj.getString("countryName"));

                    JSONArray jsonArray1 = jsonObj.getJSONArray("providerName");
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject jsonoperator = jsonArray1.getJSONObject(i);
                        operator.add(jsonoperator.getString("OperatorName"));
                    }
                    recharge2.setOperator(operator);

                    JSONArray jsonArray = jsonObj.getJSONArray("products");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonrecharge = jsonArray.getJSONObject(i);
                        // For MniValueReceive "5" and ReceiveCurrencyIso "USD", the label is "5
                        // USD".
                        amount.add(jsonrecharge.getString("MniValueReceive") + " " + jsonrecharge.getString("ReceiveCurrencyIso"));
                    }
                    recharge2.setAmount(amount);
                    // The record is added last, so it exists only when countryName, providerName
                    // and products all parsed.
                    arrAllrecharge.add(recharge2);

                    // The same preferences file is used by the top-up and reprint tasks for
                    // "reprint_html".
                    sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
                    sharedEditor = sharedPreferences.edit();

                    // The key is first blanked and then set to the full reply, with each write
                    // applied in turn.
                    sharedEditor.putString("account_json", "");
                    sharedEditor.apply();

                    sharedEditor.putString("account_json", strJsonResponse);
                    sharedEditor.apply();
                } else {
                    try {
                        JSONObject jObj = new JSONObject(strJsonResponse);
                        // In the failure branch, the server's message is kept for the error shown
                        // on the number field.
                        strErrorMsg = jObj.getString("error");
                    } catch (Exception r) {
                        r.printStackTrace();
                    }
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // Clearing the reply sends onPostExecute to the retry toast instead of the error
            // branch, even when some text was received.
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
        // All three checks hold only when parsing finished. The list check also guards the get(0)
        // calls below.
        if (!strJsonResponse.equalsIgnoreCase("") && arrAllrecharge.size() > 0 && strErrorCode.equalsIgnoreCase("true")) {
            // Hides the button row and shows the table that holds the country, operator and amount
            // fields.
            activityMainBinding.btnlinear.setVisibility(View.GONE);
            activityMainBinding.rechargelisttable.setVisibility(View.VISIBLE);
            activityMainBinding.alcountry.setText(arrAllrecharge.get(0).getCountryName());

            ArrayAdapter<String> operatorAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, operator);
            // Drop down layout style - list view with radio button
            operatorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            activityMainBinding.aloperator.setAdapter(operatorAdapter);
            // A single operator is filled into the field directly, so the user need not open the
            // dropdown.
            if (operator.size() == 1) {
                activityMainBinding.aloperator.setText(arrAllrecharge.get(0).getOperator().get(0));
            }

            // The amount list comes from the stored record, which was given the labels built in
            // amount during parsing.
            ArrayAdapter<String> dataAdapterSortBy = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, arrAllrecharge.get(0).getAmount());
            // Drop down layout style - list view with radio button
            dataAdapterSortBy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            activityMainBinding.alSpinnerSortBy.setAdapter(dataAdapterSortBy);

        } else if (!strJsonResponse.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
            // The server answered but reported failure, so its message appears as the field's
            // error.
            activityMainBinding.mobilenumber.setError(strErrorMsg);
        } else if (strJsonResponse.equalsIgnoreCase("")) {
            // The reply is empty: either the request failed or the JSON could not be parsed.
            Toast.makeText(mContext, "Unable to process your request .. please try again .. ", Toast.LENGTH_LONG).show();
        }
    }
}
