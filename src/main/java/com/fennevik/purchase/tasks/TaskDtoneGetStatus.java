/*
 * Fetches the recharge list and shows it in the status screen's RecyclerView, or shows a
 * no-payments view when there are no rows. doInBackground sends a GET with no parameters, turns
 * each entry of the reply's data array into a DtoneStatus, and collects them in statuses.
 * onPostExecute, on the UI thread, hands that list to an AdapterDtoneStatus. The row count decides
 * which view is shown, while strJsonResponse and strErrorCode separately decide whether a toast
 * follows.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fennevik.purchase.R;
import com.fennevik.purchase.adapter.AdapterDtoneStatus;
import com.fennevik.purchase.databinding.ActivityDtoneCheckBinding;
import com.fennevik.purchase.pojo.DtoneStatus;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskDtoneGetStatus extends AsyncTask {

    private Context mContext;
    private ProgressDialog progressBar;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedEditor;
    String strJsonResponse = new String();
    private String strErrorCode = "false", strErrorMsg = "";
    /**
     * Filled in doInBackground and read in onPostExecute, where it is passed to the adapter. Rows
     * parsed before a JSONException stay in it.
     */
    ArrayList<DtoneStatus> statuses = new ArrayList<>();
    ActivityDtoneCheckBinding activityDtoneCheckBinding;


    public TaskDtoneGetStatus(Context cntx,ActivityDtoneCheckBinding data){
        this.mContext = cntx;
        this.activityDtoneCheckBinding = data;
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
        sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();

        try {
            // Sends an empty parameter map as a GET. An empty reply returns at once, and
            // onPostExecute then shows both the no-payments view and the retry toast.
            strJsonResponse = Singleton.getWebservices().getResponseDtone(Urls.D_ONE_GET_RECHARGE_LIST, mContext, postParams, "GET");
            if(strJsonResponse.equalsIgnoreCase("")){
                return null;
            }
            strErrorCode = Singleton.getWebservices().getErrorCode(strJsonResponse);
            if(strErrorCode.equalsIgnoreCase("true")){
                JSONObject jsonObj= new JSONObject(strJsonResponse);
                JSONArray jtArray = jsonObj.getJSONArray("data");
                for(int i=0; i< jtArray.length(); i++){
                    DtoneStatus status = new DtoneStatus();
                    JSONObject jsonstatus = jtArray.getJSONObject(i);
                    // Every key below is read with getString, so a single missing key in any entry
                    // throws JSONException and stops the loop at that entry.
                    status.setRequestDate(jsonstatus.getString("requestdate"));
                    status.setCardName(jsonstatus.getString("operatorname"));
                    status.setPhoneNumber(jsonstatus.getString("telephone"));
                    status.setPrintButton(jsonstatus.getString("print_btnvisible"));
                    status.setCheckButton(jsonstatus.getString("checkstatus_btnvisible"));
                    status.setSalesOrder(jsonstatus.getString("salesorder"));
                    status.setTransId(jsonstatus.getString("transactionID"));
                    status.setStatusId(jsonstatus.getString("statusid"));
                    // only the part before the first "-" is shown as status
                    String[] statusStrings = jsonstatus.getString("statusmessage").split("-");
                    status.setStatus(statusStrings[0]);
                    statuses.add(status);
                }
            }else{
                // if "error" is missing, the JSONException is caught below and ends in the retry
                // toast.
                this.strErrorMsg = new JSONObject(strJsonResponse).getString("error");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing the reply selects the retry toast. Rows added before the failure are still
            // listed.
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
        // Parsed rows are listed whenever there are any, even when the retry toast also appears
        // below. With no rows, the no-payments view is shown instead.
        if(this.statuses.size() > 0){
            Log.d("Size",""+this.statuses.size());
            // A span count of 1 lays the rows out in a single column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,1);
            activityDtoneCheckBinding.alpRecyclerstatuslist.setHasFixedSize(true);
            activityDtoneCheckBinding.alpRecyclerstatuslist.setLayoutManager(gridLayoutManager);
            AdapterDtoneStatus recyclerViewAdapter = new AdapterDtoneStatus(statuses,mContext);
            activityDtoneCheckBinding.alpRecyclerstatuslist.setAdapter(recyclerViewAdapter);
        }else{
            activityDtoneCheckBinding.alpRelativeBase.setVisibility(View.GONE);
            activityDtoneCheckBinding.alpTxtNoPayments.setVisibility(View.VISIBLE);
        }

        // Runs after either view branch. A successful reply with no rows shows the empty view and
        // no toast.
        if(!strJsonResponse.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
            Toast.makeText(mContext, strErrorMsg, Toast.LENGTH_LONG).show();
        }else if(strJsonResponse.equalsIgnoreCase("")){
            Toast.makeText(mContext, "Unable to process your request .. please try again .. ", Toast.LENGTH_LONG).show();
        }
    }
}
