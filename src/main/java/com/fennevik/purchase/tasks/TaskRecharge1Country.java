/*
 * Loads the countries available for international recharge with a GET and limits the country
 * picker to them. doInBackground fills the country list with each entry's ID and two-letter ISO
 * code from the reply's "data" array. onPostExecute stores that list in the shared Recharge1
 * holder and passes the codes, joined by commas, to the ccp picker as its custom master countries.
 * A failure reply passes null instead, and an empty reply shows a retry toast.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityRecharge1Binding;
import com.fennevik.purchase.pojo.Recharge1;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskRecharge1Country extends AsyncTask {
    private ProgressDialog progressBar;
    private String strErrorCode = "false";
    private String strErrorMsg = "";
    private Context mContext;
    String strJsonResponse = "";
    /**
     * Filled on the worker thread and only read in onPostExecute, after doInBackground has
     * returned.
     */
    ArrayList<Recharge1> country = new ArrayList<>();
    ActivityRecharge1Binding activityRecharge1Binding;

    public TaskRecharge1Country(Context mContext, ActivityRecharge1Binding activityRecharge1Binding) {
        this.mContext = mContext;
        this.activityRecharge1Binding = activityRecharge1Binding;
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
        Recharge1 recharge;

        // Stays empty, because the GET request sends no parameters.
        HashMap<String, String> postParams = new HashMap<String, String>();
        try {
            strJsonResponse = Singleton.getWebservices().getResponseActivity(Urls.INTERNATIONAL_RECHARGE1_COUNTRY_URL,mContext,postParams,"GET");
            // An empty reply means the request failed or returned nothing, and it leaves
            // strErrorCode at "false".
            if (!strJsonResponse.equalsIgnoreCase("")) {
                strErrorCode = Singleton.getWebservices().getErrorCode(strJsonResponse);
                if (strErrorCode.equalsIgnoreCase("true")) {

                    try {
                        JSONObject data_json = new JSONObject(strJsonResponse);
                        JSONArray dataarray = data_json.getJSONArray("data");

                        // Each element of "data" must carry CountryID and CountryIsoAlpha2.
                        for (int i =0;i< dataarray.length();i++)
                        {
                            JSONObject jsonrecharge = dataarray.getJSONObject(i);
                            recharge = new Recharge1();
                            recharge.setCountryID(jsonrecharge.getString("CountryID"));
                            recharge.setCountrycodeName(jsonrecharge.getString("CountryIsoAlpha2"));

                            country.add(recharge);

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
        if (!strJsonResponse.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {

            // The holder gets the full objects, including IDs. The picker below only gets the
            // codes.
            Singleton.getRecharge1().setCountryValues(country);
            String code = "";
            // Joins the codes with commas and no leading comma. For example, the codes DE, AT, CH
            // give "DE,AT,CH". An empty list leaves code as "".
            for (int i = 0; i < country.size(); i++) {
                if (code.equalsIgnoreCase(""))
                    code = country.get(i).getCountrycodeName();
                else code = code + "," + country.get(i).getCountrycodeName();

            }

            activityRecharge1Binding.ccp.setCustomMasterCountries(code);
        } else if (!strJsonResponse.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {

            // Null is passed here instead of a code list when the server reports failure.
            activityRecharge1Binding.ccp.setCustomMasterCountries(null);

        }else if (strJsonResponse.equalsIgnoreCase("")){
            Toast.makeText(mContext, "Unable to process now, Please try after some time", Toast.LENGTH_LONG).show();
        }
        // Here the spinner is dismissed only after the picker has been updated.
        if (progressBar != null && progressBar.isShowing())
            progressBar.dismiss();
    }
}
