/*
 * Posts the user name, old password and new password to the change-password endpoint in the
 * background while a blocking spinner dialog shows, then shows the server's message in a Toast. On
 * success it also closes the calling screen, which requires the Context given to the constructor
 * to be an AppCompatActivity, or the cast fails. The result passes from doInBackground to
 * onPostExecute through the response, code and message fields.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityChangePasswordBinding;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.util.HashMap;

public class TaskChangePassword extends AsyncTask {
    private ProgressDialog progressBar;
    /**
     * strErrorCode starts as "false", so only an explicit "true" from the server counts as
     * success.
     */
    private String strUserName = "", strPassword = "", strNewPassword = "", strErrorCode = "false", strErrorMsg = "";
    private Context mContext;
    private String responseJson = "";
    ActivityChangePasswordBinding macpBinding;

    public TaskChangePassword(Context mContext, ActivityChangePasswordBinding macpBinding, String username, String password, String newpassword) {
        this.strUserName = username;
        this.strPassword = password;
        this.strNewPassword = newpassword;
        this.mContext = mContext;
        this.macpBinding=macpBinding;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressBar = new ProgressDialog(mContext);
        progressBar.setMessage(mContext.getResources().getString(R.string.msg_progress_please_wait));
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setIndeterminate(true);
        // Because the dialog cannot be cancelled, the user cannot dismiss it before onPostExecute
        // runs.
        progressBar.setCancelable(false);
        progressBar.show();
    }

    @Override
    protected String doInBackground(Object[] params) {
        HashMap<String, String> postParams = new HashMap<>();
        // The values are sent exactly as passed to the constructor, with no check for empty text.
        postParams.put("username", strUserName);
        postParams.put("OldPassword", strPassword);
        postParams.put("NewPassword", strNewPassword);
        try {
            responseJson = Singleton.getWebservices().getResponseActivity(Urls.CHANGE_PASSWORD_BASE_URL, mContext, postParams, "POST");
            if (!responseJson.equalsIgnoreCase("")) {
                strErrorCode = Singleton.getWebservices().getErrorCode(responseJson);
                // The message is read for both outcomes, because onPostExecute shows it on success
                // and on failure.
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

        // The dialog is dismissed before any branch, so it closes on every outcome, including an
        // empty reply.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }

        if (!responseJson.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {
            Toast.makeText(mContext, "" + strErrorMsg, Toast.LENGTH_SHORT).show();
            ((AppCompatActivity)mContext).finish();
        } else if (!responseJson.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
            Toast.makeText(mContext, "" + strErrorMsg, Toast.LENGTH_SHORT).show();
        } else if (responseJson.equalsIgnoreCase("")) {
            // An empty responseJson means either no reply or an exception during the call.
            Toast.makeText(mContext, "Unable to process now, Please try after some time", Toast.LENGTH_SHORT).show();
        }
    }
}
