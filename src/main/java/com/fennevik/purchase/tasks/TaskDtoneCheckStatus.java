/*
 * Asks the server for the current state of one recharge, identified by transID, and updates that
 * recharge's row in a status list. onPreExecute shows a blocking spinner. doInBackground posts the
 * id and sets hasPrint and strErrorMsg from the reply. onPostExecute dismisses the spinner, then
 * either marks the row successful, shows the server's message in a dialog for six seconds, or
 * shows a toast. The row is reached through the list, position and view holder passed to the
 * five-argument constructor.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.fennevik.purchase.R;
import com.fennevik.purchase.adapter.AdapterDtoneStatus;
import com.fennevik.purchase.pojo.DtoneStatus;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class TaskDtoneCheckStatus extends AsyncTask {

    private Context mContext;
    private ProgressDialog progressBar;
    private ProgressDialog progressBar1;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedEditor;
    String strJsonResponse = new String();
    private String transID;
    private String strErrorCode = "false", strErrorMsg = "";
    /**
     * dtoneStatuses, position and holder are set only by the five-argument constructor. The
     * success path of onPostExecute writes through them.
     */
    List<DtoneStatus> dtoneStatuses;
    int position;
    AdapterDtoneStatus.ViewHolderDtoneStatus holder;
    /**
     * Set to true in doInBackground only when a successful reply carries a "view" key. It chooses
     * between the print path and the message dialog.
     */
    private boolean hasPrint = false;
    private String printmsg;

    public TaskDtoneCheckStatus(Context cntx, String transID){
        this.mContext = cntx;
        this.transID = transID;
    }

    public TaskDtoneCheckStatus(Context context, List<DtoneStatus> statusesparam,int position,AdapterDtoneStatus.ViewHolderDtoneStatus holderparam,String transID) {
        this.mContext = context;
        this.dtoneStatuses = statusesparam;
        this.holder = holderparam;
        this.position = position;
        this.transID = transID;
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
        postParams.put("transactionID", this.transID);
        sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();

        try {
            // Runs the network call off the UI thread. An empty reply returns at once and leaves
            // the flags at their defaults, so onPostExecute shows the retry toast.
            strJsonResponse = Singleton.getWebservices().getResponseDtone(Urls.D_ONE_GET_RECHARGE_STATUS, mContext, postParams, "POST");
            Log.d("DtoneCheckStatus",strJsonResponse);
            if(strJsonResponse.equalsIgnoreCase("")){
                return null;
            }
            strErrorCode = Singleton.getWebservices().getErrorCode(strJsonResponse);
            if(strErrorCode.equalsIgnoreCase("true")){
                JSONObject jsonObj= new JSONObject(strJsonResponse);
                // a "view" entry means the recharge can be printed
                if(jsonObj.has("view")){
                    hasPrint = true;
                }else{
                    // A successful reply with neither "view" nor "error" throws here. The broad
                    // catch below keeps strJsonResponse, so onPostExecute still takes the
                    // message-dialog path, with strErrorMsg empty.
                    this.strErrorMsg = jsonObj.getString("error");
                    hasPrint = false;
                }
            }else {
                try{
                    JSONObject jsonObj= new JSONObject(strJsonResponse);
                    this.strErrorMsg = jsonObj.getString("error");
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if(progressBar != null && progressBar.isShowing()){
            progressBar.dismiss();
        }
        if(!strJsonResponse.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")){
            if(hasPrint) {
                String printText = mContext.getResources().getString(R.string.purchased_view_btn_print);
                // Updates the backing item as well as the holder, so the list data and the visible
                // row agree.
                this.dtoneStatuses.get(position).setPrintButton("1");
                this.dtoneStatuses.get(position).setStatus("SUCCESS");
                holder.txtAction.setText(printText);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String statusColor = "SUCCESS";
                SpannableString statusColorSpn = new SpannableString(statusColor);
                // The green span covers the whole word, from offset 0 to 7 for "SUCCESS".
                statusColorSpn.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.greenbottle)), 0, statusColor.length(), 0);
                builder.append(statusColorSpn);
                holder.txtStatus.setText(builder, TextView.BufferType.SPANNABLE);
            }else{
                // A second non-cancelable dialog, needed because progressBar is already dismissed.
                // It shows the server's message instead of the wait text.
                progressBar1 = new ProgressDialog(mContext);
                progressBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar1.setIndeterminate(true);
                progressBar1.setCancelable(false);
                progressBar1.setMessage(strErrorMsg);
                progressBar1.show();
                Timer myTimer = new Timer();
                // shows the message for six seconds, then closes it
                TimerTask doAsynchronousTask = new TimerTask() {
                    @Override
                    public void run() {

                        if(progressBar1 != null && progressBar1.isShowing()){
                            progressBar1.dismiss();
                        }
                        // Cancelling the timer inside this one-shot task ends the Timer's
                        // background thread after the dismissal.
                        myTimer.cancel();
                    }
                };
                // A 6000 ms delay. The user cannot cancel this dialog, so this timer is the only
                // thing that closes it.
                myTimer.schedule(doAsynchronousTask, 6000);
            }
        }else if(!strJsonResponse.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")){
            // On a failed reply, shows the server's "error" text as a toast, or an empty toast if
            // that text could not be read.
            Toast.makeText(mContext, strErrorMsg, Toast.LENGTH_LONG).show();
        }else if(strJsonResponse.equalsIgnoreCase("")){
            Toast.makeText(mContext, "Unable to process your request .. please try again .. ", Toast.LENGTH_LONG).show();
        }
    }
}
