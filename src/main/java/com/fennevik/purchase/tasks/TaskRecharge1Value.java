/*
 * Loads the recharge face values for one country and product and puts them into the value spinner
 * of the first recharge screen. onPreExecute shows a blocking progress dialog. doInBackground
 * makes a GET request and parses the reply into two lists that are filled in step. onPostExecute,
 * back on the UI thread, dismisses the dialog and then either fills the spinner or shows a retry
 * toast. The parsed records are also handed to the shared object from Singleton.getRecharge1().
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityRecharge1Binding;
import com.fennevik.purchase.pojo.Racharge1Values;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskRecharge1Value extends AsyncTask {

    /**
     * Sent as the product_id and country_id query parameters; they are set only through the
     * constructor.
     */
    String productid = "";
    String countryid = "";
    /**
     * Raw reply. It stays empty when the request throws, and onPostExecute treats that as a failed
     * call.
     */
    String strJsonResponse = new String();
    private ProgressDialog progressBar;
    private Context mContext;
    /**
     * Holds the flag returned by getErrorCode. Only "true", in any case, counts as success, and
     * the parse catch block sets it back to "false".
     */
    private String strErrorCode = "false";
    private String strErrorMsg = "";
    ActivityRecharge1Binding activityRecharge1Binding;
    /**
     * Spinner labels, one per entry, each at the same index as its full record in values.
     */
    ArrayList<String> amount=new ArrayList<>();
    ArrayList<Racharge1Values> values=new ArrayList<>();

    public TaskRecharge1Value(Context mContext, ActivityRecharge1Binding activityRecharge1Binding,String productid, String countryid) {
        this.mContext = mContext;
        this.activityRecharge1Binding=activityRecharge1Binding;
        this.productid=productid;
        this.countryid=countryid;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressBar = new ProgressDialog(mContext);
        progressBar.setMessage(mContext.getResources().getString(R.string.msg_progress_please_wait));
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setIndeterminate(true);
        // The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
        // dismisses it.
        progressBar.setCancelable(false);
        progressBar.show();

    }

    @Override
    protected String doInBackground(Object[] objects) {

        HashMap<String, String> postParams = new HashMap<String, String>();
         // Both ids are appended to the base URL as query parameters, so the params map stays
         // empty for this GET.
         String url=Urls.INTERNATIONAL_RECHARGE1_VALUE_URL+"&country_id="+countryid+"&product_id="+productid;

        try {
            strJsonResponse = Singleton.getWebservices().getResponseActivity(url, mContext, postParams, "GET");

            if (!strJsonResponse.equalsIgnoreCase("")) {
                strErrorCode = Singleton.getWebservices().getErrorCode(strJsonResponse);
                // Entries are parsed only when the server reports success; otherwise both lists
                // stay empty.
                if (strErrorCode.equalsIgnoreCase("true")) {
                    try {
                        JSONObject jObj = new JSONObject(strJsonResponse);

                        JSONArray jsonArray=jObj.getJSONArray("data");
                        for(int i=0;i<jsonArray.length();i++){
                             JSONObject jsonrecharge=jsonArray.getJSONObject(i);
                            // For FaceValue "10" and FaceValueCurrency "EUR", the label is "10
                            // EUR".
                            amount.add(jsonrecharge.getString("FaceValue") + " " +jsonrecharge.getString("FaceValueCurrency"));


                            // The full record keeps the id, cost, sale price and definition, which
                            // the label leaves out.
                            Racharge1Values racharge1Values=new Racharge1Values();
                            racharge1Values.setFaceValueID(jsonrecharge.getString("FaceValueId"));
                            racharge1Values.setFaceValue(jsonrecharge.getString("FaceValue"));
                            racharge1Values.setFaceValueCurrency(jsonrecharge.getString("FaceValueCurrency"));
                            racharge1Values.setPurchacePrice(jsonrecharge.getString("Cost"));
                            racharge1Values.setSalesPrice(jsonrecharge.getString("SalePrice"));
                            racharge1Values.setDisplay(jsonrecharge.getString("Definition"));
                            values.add(racharge1Values);

                        }


                    } catch (Exception r) {
                        // A missing key stops the loop; the partial lists are not shown.
                        r.printStackTrace();
                        strErrorCode = "false";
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
        if (progressBar != null && progressBar.isShowing())
        {
            progressBar.dismiss();
        }
        // This branch is reached only if a reply came back and every entry parsed, so amount and
        // values line up one to one.
        if (!strJsonResponse.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true"))
        {

             ArrayAdapter<String> dataAdapterSortBy = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, amount);
            // Drop down layout style - list view with radio button
            dataAdapterSortBy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            activityRecharge1Binding.aofSpinnerSortByvalues.setAdapter(dataAdapterSortBy);

            // The records are set before the single-value case below fires the click listener.
            Singleton.getRecharge1().setValues(values);

            // A single value is filled in directly and taken as if picked, so the user does not
            // have to open the spinner.
            if (amount.size()==1){
                activityRecharge1Binding.aofSpinnerSortByvalues.setText(amount.get(0));
                // This calls the spinner's own listener with position 0 and null parent and view.
                // A listener must already be set, and it must not use those two arguments.
                activityRecharge1Binding.aofSpinnerSortByvalues.getOnItemClickListener().onItemClick(null, null, 0, 0);
            }

        }
        else if (!strJsonResponse.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true"))
        {
            // A reply came, but its flag was not "true" or an entry failed to parse.
            Toast.makeText(mContext,"Unable to process now, Please try after some time",Toast.LENGTH_LONG).show();
        }
        else if (strJsonResponse.equalsIgnoreCase(""))
        {
            // The reply is empty, which includes the case where the request threw an IOException.
            Toast.makeText(mContext,"Unable to process now, Please try after some time",Toast.LENGTH_LONG).show();
        }
    }
}
