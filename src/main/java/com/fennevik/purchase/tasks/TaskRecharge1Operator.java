/*
 * Fetches the recharge operators for one country with a GET and fills the operator picker.
 * doInBackground builds three lists from the "data" array in the same order: Recharge1Operator
 * objects holding product ID, name and logo URL, plus parallel lists of just the names and just
 * the URLs. onPostExecute gives the name and URL lists to a SpinnerAdapter on aofSpinnerSortBy and
 * stores the objects in the shared Recharge1 holder. Both failure cases show the same retry toast.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.fennevik.purchase.R;
import com.fennevik.purchase.adapter.SpinnerAdapter;
import com.fennevik.purchase.databinding.ActivityRecharge1Binding;
import com.fennevik.purchase.pojo.Recharge1Operator;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskRecharge1Operator extends AsyncTask {
    private ProgressDialog progressBar;
    private String strErrorCode = "false";
    private String strErrorMsg = "";
    private Context mContext;
    String strJsonResponse = new String();
    String countryid = "";
    /**
     * Index i in operators, operatorname and operatorurl refers to the same entry. onPostExecute
     * depends on that when it hands the name and URL lists and the objects to different consumers.
     */
    ArrayList<Recharge1Operator> operators = new ArrayList<>();
    ArrayList<String> operatorname = new ArrayList<>();
    ArrayList<String> operatorurl = new ArrayList<>();
    ActivityRecharge1Binding activityRecharge1Binding;

    public TaskRecharge1Operator(Context mContext, ActivityRecharge1Binding activityRecharge1Binding, String countryid) {
        this.mContext = mContext;
        this.activityRecharge1Binding = activityRecharge1Binding;
        this.countryid = countryid;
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
    protected String doInBackground(Object [] objects) {
        Recharge1Operator recharge;

        // Stays empty, because the country ID goes in the query string.
        HashMap<String, String> postParams = new HashMap<String, String>();
        // The ID is appended as is, with no URL encoding. For example, countryid "12" gives the
        // base URL plus "?country_id=12", and an empty ID gives "?country_id=".
        String url = Urls.INTERNATIONAL_RECHARGE1_OPERATOR_URL+ "?country_id="+countryid;
        try {
            strJsonResponse = Singleton.getWebservices().getResponseActivity(url,mContext,postParams,"GET");
            if (!strJsonResponse.equalsIgnoreCase("")) {
                strErrorCode = Singleton.getWebservices().getErrorCode(strJsonResponse);
                if (strErrorCode.equalsIgnoreCase("true")) {

                    try {
                        JSONObject data_json = new JSONObject(strJsonResponse);

                        JSONArray dataarray = data_json.getJSONArray("data");

                        // Each entry is read completely through the three setters before anything
                        // is added. A missing key throws before the adds, so the three lists never
                        // differ in length.
                        for (int i =0;i< dataarray.length();i++)
                        {
                            JSONObject jsonrecharge = dataarray.getJSONObject(i);
                            recharge = new Recharge1Operator();
                            recharge.setProductID(jsonrecharge.getString("ProductID"));
                            recharge.setOperatorName(jsonrecharge.getString("ProductName"));
                            recharge.setOperatorURl(jsonrecharge.getString("LogoUrl"));
                            operatorname.add(jsonrecharge.getString("ProductName"));
                            operatorurl.add(jsonrecharge.getString("LogoUrl"));
                            operators.add(recharge);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // Here the spinner is dismissed before the branches run, so the toasts appear without it.
        if (progressBar != null && progressBar.isShowing())
            progressBar.dismiss();
        if (!strJsonResponse.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {

            // The adapter takes names and logo URLs as parallel lists, so it depends on both being
            // filled in the same order.
            SpinnerAdapter adapter = new SpinnerAdapter(mContext, R.layout.spinner_layout, operatorname, operatorurl);

            activityRecharge1Binding.aofSpinnerSortBy.setAdapter(adapter);
            // The objects are stored after the adapter is set. Other code can then look up the
            // ProductID for a picker position in the holder.
            Singleton.getRecharge1().setOperatorValues(operators);

        } else if (!strJsonResponse.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
            // Both the failure-reply case and the empty-reply case below show this same text, so
            // the user cannot tell them apart.
            Toast.makeText(mContext, "Unable to process now, Please try after some time", Toast.LENGTH_LONG).show();
        }else if (strJsonResponse.equalsIgnoreCase("")){
            Toast.makeText(mContext, "Unable to process now, Please try after some time", Toast.LENGTH_LONG).show();
        }
    }
}
