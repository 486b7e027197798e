/*
 * Looks up a mobile number on a background thread and fills the recharge form reached through
 * ActivityDtoneBinding with the country, operators, benefits and amounts the server returns.
 * onPreExecute opens a blocking spinner. doInBackground posts the number, parses the reply into
 * the instance's lists and fields, and keeps the raw reply in shared preferences. onPostExecute,
 * back on the UI thread, dismisses the spinner and turns those fields into view updates.
 * strJsonResponse and strErrorCode decide which outcome is shown: a filled form, an error on the
 * number field, or a retry toast.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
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

/**
 * Raw AsyncTask, so nothing is passed in or returned. All output travels through instance fields
 * written in doInBackground and read in onPostExecute. An AsyncTask instance runs only once, so
 * these lists start empty for each lookup.
 */
public class TaskDtoneCheckMobile extends AsyncTask {

    private Context mContext;
    private String mobileNumber;
    private ProgressDialog progressBar;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedEditor;
    ActivityDtoneBinding activityDtoneBinding;
    /**
     * These are parallel lists: operator.get(i) is the label and operatorId.get(i) is its id. The
     * same pairing holds for benefit/benefitId and amount/amountID, and each pair is filled in one
     * loop so their sizes match.
     */
    ArrayList<String> operator = new ArrayList<>();
    ArrayList<String> operatorId = new ArrayList<>();
    ArrayList<String> benefit = new ArrayList<>();
    ArrayList<String> benefitId = new ArrayList<>();
    ArrayList<String> amount = new ArrayList<>();
    ArrayList<String> amountID = new ArrayList<>();
    /**
     * Starts empty, which onPostExecute treats as failure. It stays empty when the request returns
     * nothing and is reset to empty on a JSONException.
     */
    String strJsonResponse = new String();
    /**
     * getErrorCode must yield "true", in any case, for the reply to be parsed as a success. The
     * initial "false" stands whenever that call is not reached.
     */
    private String strErrorCode = "false", strErrorMsg = "";
    private String countryName = new String(), countryCode = new String(), benefitselected = new String();

    public TaskDtoneCheckMobile(Context cntx, String mobilenumber, ActivityDtoneBinding activityDtoneBinderparam){
        this.mContext = cntx;
        this.mobileNumber = mobilenumber;
        this.activityDtoneBinding = activityDtoneBinderparam;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressBar = new ProgressDialog(mContext);
        String message = mContext.getResources().getString(R.string.msg_progress_please_wait);
        progressBar.setMessage(message);
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setIndeterminate(true);
        // Not cancelable, so the user cannot dismiss the spinner while the request runs; only
        // onPostExecute closes it.
        progressBar.setCancelable(false);
        progressBar.show();
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("accountNumber", this.mobileNumber);
        sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();

        try {
            // Runs the request off the UI thread. An empty reply returns at once, leaving
            // strErrorCode at "false" and strJsonResponse empty, so onPostExecute shows the retry
            // toast.
            strJsonResponse = Singleton.getWebservices().getResponseDtone(Urls.D_ONE_MOBILE_NUMBER, mContext, postParams, "POST");
            if(strJsonResponse.equalsIgnoreCase("")){
                return null;
            }
            strErrorCode = Singleton.getWebservices().getErrorCode(strJsonResponse);
            if(strErrorCode.equalsIgnoreCase("true")){
                // The success path needs data.country with countryname and countrycode, plus
                // data.bMultioper, data.operator, data.benefit, data.selectedbenfit_prod and
                // data.rate. Any missing key or wrong type raises JSONException.
                JSONObject jsonobj=new JSONObject(strJsonResponse);
                JSONObject obj = jsonobj.getJSONObject("data");
                JSONObject jsoncountry = obj.getJSONObject("country");
                this.countryName = jsoncountry.getString("countryname");
                this.countryCode = jsoncountry.getString("countrycode");
                // a single operator comes as an object, several as an array
                if (obj.getInt("bMultioper") == 0) {
                    JSONObject jsonoperator = obj.getJSONObject("operator");
                    this.operator.add(jsonoperator.getString("name"));
                    this.operatorId.add(jsonoperator.getString("id"));
                }else {
                    JSONArray jsonArrayoperator = obj.getJSONArray("operator");
                    for (int i = 0; i < jsonArrayoperator.length(); i++) {
                        JSONObject jsonoperator = jsonArrayoperator.getJSONObject(i);
                        this.operator.add(jsonoperator.getString("name"));
                        this.operatorId.add(jsonoperator.getString("id"));
                    }
                }
                JSONArray jsonArraybenefit = obj.getJSONArray("benefit");
                for (int i = 0; i < jsonArraybenefit.length(); i++) {
                    JSONObject jsonbenefit = jsonArraybenefit.getJSONObject(i);
                    this.benefitId.add(jsonbenefit.getString("id"));
                    this.benefit.add(jsonbenefit.getString("type"));
                }
                // a JSONException skips the rest and ends in the retry toast.
                this.benefitselected = obj.getString("selectedbenfit_prod");
                JSONArray jsonArray = obj.getJSONArray("rate");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    this.amountID.add(object.getString("productid"));
                    // The label is the received value, two spaces, then the currency code, so "10"
                    // and "EUR" give "10  EUR". amountID keeps productid at the same index.
                    this.amount.add(object.getString("MniValueReceive") + "  " + object.getString("ReceiveCurrencyIso"));
                }
                // Reached only after every field has parsed. TaskDtoneOperator writes the same
                // key, so the last write replaces this reply.
                sharedEditor.putString("AMOUNT_JSON",this.strJsonResponse);
                sharedEditor.apply();
            }else{
                try{
                    // If the error reply is not JSON or has no "error" key, the exception is
                    // swallowed and strErrorMsg stays empty. onPostExecute still passes that empty
                    // text to the number field.
                    JSONObject jsonObject = new JSONObject(strJsonResponse);
                    strErrorMsg = jsonObject.getString("error");
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing the reply sends onPostExecute to the retry toast, so lists that were only
            // partly filled are never bound.
            strJsonResponse = "";
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // Dismissed before any branch, so the spinner closes on every outcome.
        if(progressBar != null && progressBar.isShowing()){
            progressBar.dismiss();
        }
        // On success, hides the button row, shows the recharge table, and binds each label list
        // together with its id list.
        if(!strJsonResponse.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")){
            activityDtoneBinding.btnlinear.setVisibility(View.GONE);
            activityDtoneBinding.rechargelisttable.setVisibility(View.VISIBLE);
            activityDtoneBinding.alcountry.setText(this.countryName);
            activityDtoneBinding.alCountryCode.setText(this.countryCode);
            SpinnerwithId adapteroperator = new SpinnerwithId(mContext, R.layout.spinner_withid, this.operator, this.operatorId);
            activityDtoneBinding.aloperator.setAdapter(adapteroperator);
            // With exactly one operator, it is preselected and alOperatorID is filled too. With
            // several operators, the user must pick one.
            if(this.operator.size() == 1){
                activityDtoneBinding.aloperator.setText(this.operator.get(0));
                activityDtoneBinding.alOperatorID.setText(this.operatorId.get(0));
            }
            SpinnerwithId adapterbenefit = new SpinnerwithId(mContext, R.layout.spinner_withid, this.benefit, this.benefitId);
            activityDtoneBinding.benifittextview.setAdapter(adapterbenefit);
            // Matches the server's preselected benefit case-insensitively against every type. If
            // several match, the last one's text and id stand; if none match, nothing is
            // preselected.
            if(this.benefitselected.length() > 0){
                for(int i=0; i<this.benefit.size(); i++){
                    if(this.benefit.get(i).equalsIgnoreCase(this.benefitselected)){
                        activityDtoneBinding.benifittextview.setText(activityDtoneBinding.benifittextview.getAdapter().getItem(i).toString(), false);
                        activityDtoneBinding.alBenefitID.setText(this.benefitId.get(i));
                    }
                }
            }
            // No amount is preselected; the user picks one from the new adapter.
            SpinnerwithId adapteramount = new SpinnerwithId(mContext, R.layout.spinner_withid, this.amount, this.amountID);
            activityDtoneBinding.alSpinnerSortBy.setAdapter(adapteramount);
        }else if(!this.strJsonResponse.equalsIgnoreCase("") && !this.strErrorCode.equalsIgnoreCase("true")){
            activityDtoneBinding.adtmobilenumber.setError(strErrorMsg);
        }else if(this.strJsonResponse.equalsIgnoreCase("")){
            Toast.makeText(mContext, "Unable to process your request .. please try again .. ", Toast.LENGTH_LONG).show();
        }
    }
}
