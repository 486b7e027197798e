/*
 * Runs as an AsyncTask. onPreExecute shows a non-cancelable spinner, and doInBackground sends a
 * fixed version name and stores the reply's fields. onPostExecute dismisses the spinner and picks
 * one outcome, using responseJson, strErrorCode, isNewer and strErrorMsg to carry the result
 * across threads. An empty reply or a code other than "true" shows the generic unable toast. A
 * success with AppDownload "1" opens the update dialog, and any other success toasts the server's
 * message.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fennevik.purchase.R;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import org.json.JSONObject;

/**
 * Asks the server for the latest app version. It runs before any login, so it goes through
 * getResponseRefresh, which needs no session. A newer version is offered in a dialog whose Yes
 * button runs TaskUpdate; otherwise the server's message is toasted.
 */
public class TaskCheckVersion extends AsyncTask {
    private ProgressDialog progressBar;
    /**
     * The request sends this value, not the installed package's version.
     */
    private String versionName = "1.5";
    /**
     * The default "false" sends onPostExecute to the unable branch when the request throws before
     * any error code is read.
     */
    private String strErrorCode = "false", strErrorMsg = "";
    private boolean isNewer = false;
    private Context mContext;
    /**
     * Starts as "" so that a failed request leaves it empty and onPostExecute can test it without
     * a null check.
     */
    private String responseJson = "";

    public TaskCheckVersion(Context mContext) {
        this.mContext = mContext;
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
    protected String doInBackground(Object[] params) {
        // A GET without a body, so the version goes in the query.
        String url = Urls.CHECK_VERSION_BASE_URL + "?" + Urls.VERSION + "=" + versionName + "&" + Urls.IS_APP + "=1";
        try {
            responseJson = Singleton.getWebservices().getResponseRefresh(url, mContext, "GET");
            if (!responseJson.equalsIgnoreCase("")) {
                strErrorCode = Singleton.getWebservices().getErrorCode(responseJson);
                if (strErrorCode.equalsIgnoreCase("true")) {
                    // "AppDownload" is "1" when the server's version is newer than the one sent,
                    // as in the login reply.
                    isNewer = new JSONObject(responseJson).getString("AppDownload").equalsIgnoreCase("1");
                }
                // Read whatever the code is, but shown only when the code is "true": as the dialog
                // text or as the toast.
                strErrorMsg = Singleton.getWebservices().getErrorMsg(responseJson);
            }
        } catch (Exception e) {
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
        if (!responseJson.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {
            if (isNewer) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                alertDialogBuilder.setMessage(strErrorMsg);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setPositiveButton(mContext.getResources().getString(R.string.msg_card_category_alert_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Uses the same Context, so TaskUpdate shows its own spinner over this
                        // screen.
                        new TaskUpdate(mContext).execute();
                    }
                });
                alertDialogBuilder.setNegativeButton(mContext.getResources().getString(R.string.msg_card_category_alert_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                alertDialogBuilder.create().show();
            } else {
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null to makeText.
                Toast.makeText(mContext, "" + strErrorMsg, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_common_unable), Toast.LENGTH_SHORT).show();
        }
    }
}
