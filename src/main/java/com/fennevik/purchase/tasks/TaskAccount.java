/*
 * Fetches the account balance report in the background, formats the balance and paid amounts,
 * saves them in shared preferences and writes them, coloured, into one of five screen bindings.
 * Each constructor stores its binding and sets i to a code from 1 to 5, and onPostExecute uses
 * that code to pick the binding that gets the text. doInBackground leaves its results in fields
 * that onPostExecute reads on the main thread. An error response or an empty response ends in a
 * Toast instead.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import android.widget.Toast;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityDtoneBinding;
import com.fennevik.purchase.databinding.ActivityInternationalBinding;
import com.fennevik.purchase.databinding.ActivityListCardBrandsBinding;
import com.fennevik.purchase.databinding.ActivityMainBinding;
import com.fennevik.purchase.databinding.ActivityRecharge1Binding;
import com.fennevik.purchase.pojo.Account;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskAccount extends AsyncTask {

    private Context mContext;
    String responseJson = "";
    private Account account;
    private ProgressDialog progressBar;
    /**
     * Starting as "false" means an empty reply or an exception before parsing never takes the
     * success path.
     */
    private String strErrorCode = "false";
    private String balance = "", balanceAmountPaid = "";
    private String strErrorMsg = "", isCredit = "";
    ActivityRecharge1Binding activityRecharge1Binding;
    /**
     * i selects the target binding in onPostExecute: 1 card brands, 2 recharge, 3 main, 4
     * international, 5 Dtone. Only the binding passed to the chosen constructor is non-null.
     */
    int i = 0;
    ActivityMainBinding activityMainBinding;
    ActivityInternationalBinding activityInternationalBinding;
    ActivityListCardBrandsBinding alcbBinding;
    ActivityDtoneBinding activityDtoneBinding;
    public TaskAccount(Context mContext, ActivityDtoneBinding activityDtoneBinding) {
        this.mContext = mContext;
        this.activityDtoneBinding = activityDtoneBinding;
        i=5;
    }
    public TaskAccount(Context mContext, ActivityInternationalBinding activityInternationalBinding) {
        this.mContext = mContext;
        this.activityInternationalBinding = activityInternationalBinding;
        i=4;
    }
    public TaskAccount(Context mContext, ActivityMainBinding activityMainBinding) {
        this.mContext = mContext;
        this.activityMainBinding = activityMainBinding;
        i=3;
    }

    public TaskAccount(Context mContext, ActivityRecharge1Binding activityRecharge1Binding) {
        this.mContext = mContext;
        this.activityRecharge1Binding=activityRecharge1Binding;
        i=2;
    }

    public TaskAccount(Context mContext, ActivityListCardBrandsBinding alcbBinding) {
        this.mContext = mContext;
        this.alcbBinding=alcbBinding;
        i=1;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
    @Override
    protected String doInBackground(Object[] params) {

        HashMap<String, String> postParams = new HashMap<>();

        try {
            // The request is a GET with no parameters, and an exception from the call leaves
            // responseJson empty.
            responseJson = Singleton.getWebservices().getResponseActivity(Urls.BALANCE_REPORT_BASE_URL, mContext, postParams, "GET");
            if (!responseJson.equalsIgnoreCase("")) {
                strErrorCode = Singleton.getWebservices().getErrorCode(responseJson);
                if (strErrorCode.equalsIgnoreCase("true")) {
                    JSONObject jsonObj = null;
                    try {
                        // If "data" or one of its keys is missing, the JSONException is caught
                        // here while strErrorCode stays "true". onPostExecute then shows the empty
                        // amounts as just " CHF".
                        jsonObj = new JSONObject(responseJson).getJSONObject("data");

                        // The pattern groups thousands and always shows two decimals: 1234.5
                        // becomes "1,234.50" and 0 becomes "0.00". Separators follow the default
                        // locale.
                        NumberFormat format = new DecimalFormat("###,###,##0.00");
                        format.setMaximumFractionDigits(2);
                        // Paid is parsed before balance. Non-numeric text throws
                        // NumberFormatException, which reaches the outer catch, so the later
                        // fields stay empty.
                        balanceAmountPaid=format.format(Double.parseDouble(jsonObj.getString("BalancePaidAmount")));
                        balance=format.format(Double.parseDouble(jsonObj.getString("Balance")));
                        // IsCredit picks the balance colour in onPostExecute: "0" gives green, "1"
                        // gives red, and any other value leaves the default text colour.
                        isCredit=jsonObj.getString("IsCredit");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    strErrorMsg = Singleton.getWebservices().getErrorMsg(responseJson);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (!responseJson.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {
            final SharedPreferences preferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
            SharedPreferences.Editor sharedEditor = preferences.edit();
            // Each stored value gets a leading space and the currency suffix, e.g. " 1,234.50
            // CHF".
            sharedEditor.putString("balance",  " "+balance + " CHF");
            sharedEditor.putString("paid", " "+balanceAmountPaid + " CHF");
            sharedEditor.apply();

            SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
            // The label and the amount are built as one spannable, and the span runs from 0 to the
            // amount text's length, so only the amount is coloured.
            ssBuilder.append(mContext.getResources().getString(R.string.balance_available) + " ");

            String balanceText = balance + " CHF";
            SpannableString balanceSpannable = new SpannableString(balanceText);
            if (isCredit.equalsIgnoreCase("0")) {
                balanceSpannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.greenbottle)), 0, balanceText.length(), 0);
            }else  if (isCredit.equalsIgnoreCase("1")){
                balanceSpannable.setSpan(new ForegroundColorSpan(Color.RED), 0, balanceText.length(), 0);
            }
            ssBuilder.append(balanceSpannable);


            SpannableStringBuilder ssBuilder1 = new SpannableStringBuilder();
            ssBuilder1.append(mContext.getResources().getString(R.string.balance_paid) + " ");
            String paidText = balanceAmountPaid + " CHF";
            SpannableString paidSpannable = new SpannableString(paidText);
            // The paid amount is always green, whatever IsCredit says.
            paidSpannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.greenbottle)), 0, paidText.length(), 0);
            ssBuilder1.append(paidSpannable);

            // These are separate checks, but i holds one value from its constructor, so exactly
            // one branch runs.
            if (i==1){
                alcbBinding.balancetxt.setText(ssBuilder,TextView.BufferType.SPANNABLE);
                alcbBinding.balancepaidtxt.setText(ssBuilder1,TextView.BufferType.SPANNABLE);
            }
            if (i==2){
                activityRecharge1Binding.balancetxt.setText(ssBuilder,TextView.BufferType.SPANNABLE);
                activityRecharge1Binding.balancepaidtxt.setText(ssBuilder1,TextView.BufferType.SPANNABLE);
            }
            if (i==3){
                activityMainBinding.balancetxt.setText(ssBuilder,TextView.BufferType.SPANNABLE);
                activityMainBinding.balancepaidtxt.setText(ssBuilder1,TextView.BufferType.SPANNABLE);
            }
            if (i==4){
                activityInternationalBinding.balancetxt.setText(ssBuilder,TextView.BufferType.SPANNABLE);
                activityInternationalBinding.balancepaidtxt.setText(ssBuilder1,TextView.BufferType.SPANNABLE);
            }
            if (i==5){
                activityDtoneBinding.balancetxt.setText(ssBuilder,TextView.BufferType.SPANNABLE);
                activityDtoneBinding.balancepaidtxt.setText(ssBuilder1,TextView.BufferType.SPANNABLE);
            }

        } else if (!responseJson.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
            // A non-empty reply whose code is not "true" shows the server's own error message.
            Toast.makeText(mContext, "" + Singleton.getWebservices().getErrorMsg(responseJson), Toast.LENGTH_LONG).show();
        } else if (responseJson.equalsIgnoreCase("")) {
            // An empty responseJson covers both no reply and an exception thrown during the call.
            Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_common_unable), Toast.LENGTH_LONG).show();
        }
    }



}
