/*
 * Loads the benefits and amounts offered for one operator in one country and rebinds the benefit
 * and amount pickers of the recharge form. doInBackground posts countrycode and operator_id,
 * parses data.benefit, data.selectedbenfit_prod and data.rate into parallel lists, and stores the
 * raw reply in shared preferences. onPostExecute then dismisses the spinner and either builds new
 * adapters from those lists or shows a toast. It repeats the benefit and amount half of
 * TaskDtoneCheckMobile and leaves the country and operator fields untouched.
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

public class TaskDtoneOperator extends AsyncTask {

    private Context mContext;
    private String countryCode,operatorID;
    private ProgressDialog progressBar;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedEditor;
    ActivityDtoneBinding activityDtoneBinding;
    String strJsonResponse = new String();
    private String strErrorCode = "false", strErrorMsg = "";
    /**
     * These are parallel lists: benefit/benefitId and amount/amountID are each filled in one loop,
     * so index i of a label matches index i of its id.
     */
    ArrayList<String> benefit = new ArrayList<>();
    ArrayList<String> benefitId = new ArrayList<>();
    ArrayList<String> amount = new ArrayList<>();
    ArrayList<String> amountID = new ArrayList<>();
    private String benefitselected = new String();

    public TaskDtoneOperator(Context cntx, String countrycode, String opId,ActivityDtoneBinding activityDtoneBinderparam){
        this.mContext = cntx;
        this.countryCode = countrycode;
        this.operatorID = opId;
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
        progressBar.setCancelable(false);
        progressBar.show();
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        HashMap<String, String> postParams = new HashMap<>();
        // Both values come straight from the constructor and are sent unchecked.
        postParams.put("countrycode", this.countryCode);
        postParams.put("operator_id", this.operatorID);
        sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();

        try {
            // Runs the network call off the UI thread. An empty reply returns at once, and
            // onPostExecute shows the retry toast.
            strJsonResponse = Singleton.getWebservices().getResponseDtone(Urls.D_ONE_PRODUCT_LIST_BY_OPERATOR_ID, mContext, postParams, "POST");
            if(strJsonResponse.equalsIgnoreCase("")){
                return null;
            }
            strErrorCode = Singleton.getWebservices().getErrorCode(strJsonResponse);
            if(strErrorCode.equalsIgnoreCase("true")){
                JSONObject jsonobj=new JSONObject(strJsonResponse);
                // The success path needs data with benefit, selectedbenfit_prod and rate. A
                // missing key or wrong type throws JSONException.
                JSONObject obj = jsonobj.getJSONObject("data");
                JSONArray jsonArraybenefit = obj.getJSONArray("benefit");
                for (int i = 0; i < jsonArraybenefit.length(); i++) {
                    JSONObject jsonbenefit = jsonArraybenefit.getJSONObject(i);
                    this.benefitId.add(jsonbenefit.getString("id"));
                    this.benefit.add(jsonbenefit.getString("type"));
                }
                // a JSONException before or here skips the save and ends in the retry toast.
                this.benefitselected = obj.getString("selectedbenfit_prod");
                JSONArray jsonArray = obj.getJSONArray("rate");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    this.amountID.add(object.getString("productid"));
                    // For example, MniValueReceive "5" and ReceiveCurrencyIso "USD" give the label
                    // "5  USD", with two spaces between them.
                    this.amount.add(object.getString("MniValueReceive") + "  " + object.getString("ReceiveCurrencyIso"));
                }
                sharedEditor.putString("AMOUNT_JSON","");
                // This is the same AMOUNT_JSON key that TaskDtoneCheckMobile writes, so this
                // operator's reply replaces the one stored after the number lookup.
                sharedEditor.putString("AMOUNT_JSON",this.strJsonResponse);
                sharedEditor.apply();
            }else {
                try{
                    // If the error reply is not JSON or has no "error" key, the exception is
                    // swallowed and the toast then shows an empty message.
                    JSONObject jsonObject = new JSONObject(strJsonResponse);
                    strErrorMsg = jsonObject.getString("error");
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            strJsonResponse = "";
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if(progressBar != null && progressBar.isShowing()){
            progressBar.dismiss();
        }
        // New adapters replace whatever the benefit and amount views held. No amount is
        // preselected.
        if(!strJsonResponse.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")){
            SpinnerwithId adapterbenefit = new SpinnerwithId(mContext, R.layout.spinner_withid, this.benefit, this.benefitId);
            activityDtoneBinding.benifittextview.setAdapter(adapterbenefit);
            // Preselects the server's benefit by a case-insensitive match on its type. With
            // several matches the last one wins; with none, the field's text is not set here.
            if(this.benefitselected.length() > 0){
                for(int i=0; i<this.benefit.size(); i++){
                    if(this.benefit.get(i).equalsIgnoreCase(this.benefitselected)){
                        activityDtoneBinding.benifittextview.setText(activityDtoneBinding.benifittextview.getAdapter().getItem(i).toString(), false);
                        activityDtoneBinding.alBenefitID.setText(this.benefitId.get(i));
                    }
                }
            }
            SpinnerwithId adapteramount = new SpinnerwithId(mContext, R.layout.spinner_withid, this.amount, this.amountID);
            activityDtoneBinding.alSpinnerSortBy.setAdapter(adapteramount);
        }else if(!this.strJsonResponse.equalsIgnoreCase("") && !this.strErrorCode.equalsIgnoreCase("true")){
            // Unlike the number lookup, a failed reply here is shown as a toast rather than as a
            // field error.
            Toast.makeText(mContext, strErrorMsg, Toast.LENGTH_LONG).show();
        }else if(this.strJsonResponse.equalsIgnoreCase("")){
            Toast.makeText(mContext, "Unable to process your request .. please try again .. ", Toast.LENGTH_LONG).show();
        }
    }
}
