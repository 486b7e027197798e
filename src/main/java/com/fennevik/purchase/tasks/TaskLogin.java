/*
 * Signs a user in through two server calls and keeps the resulting session in the app's shared
 * preferences. doInBackground posts the credentials with the device's Android ID and, only when
 * that login succeeds, fetches the account's company name, code, role id and user name.
 * onPostExecute then runs on the UI thread and uses the fields filled in the background to choose
 * one outcome: save the session and move on, show the server's refusal on the login form, or show
 * a generic failure toast.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fennevik.purchase.R;
import com.fennevik.purchase.activity.ActivityListCardBrands;
import com.fennevik.purchase.databinding.ActivityLoginBinding;
import com.fennevik.purchase.pojo.Profile;
import com.fennevik.purchase.utils.EventMessage;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskLogin extends AsyncTask {

    private String strUserName = "";
    private String strPassword = "";

    private String strErrorCode = "false";
    private String strErrorCode1 = "false";


    private String responseJson = "";
    private String responseJson1 = "";

    private String strFromActivity = "";
    /**
     * Stays empty unless the second call succeeds, and onPostExecute treats an empty value as a
     * failed login even when the first call succeeded.
     */
    private String roleid = "";
    private String name = "";

    private String strErrorMsg = "";
    private String strErrorMsg1 = "";
    private String imageURL = "";

    private Context mContext;
    private Profile profile;
    private ProgressDialog progressBar;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedEditor;
    ActivityLoginBinding activityLoginBinding;

    /**
     * Only a strFromActivity of "ActivityLogin" leads to a new screen after success; any other
     * value posts an event instead. In that first case context must be an AppCompatActivity,
     * because onPostExecute casts it to finish it.
     */
    public TaskLogin(Context context, ActivityLoginBinding activityLoginBinding,
                     String strFromActivity,
                     String strUserName,
                     String strPassword) {
        this.strUserName = strUserName;
        this.strPassword = strPassword;
        this.strFromActivity = strFromActivity;

        this.mContext = context;
        this.activityLoginBinding = activityLoginBinding;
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


        // The editor is created here but written only in onPostExecute, which the task framework
        // runs after this method returns.
        sharedPreferences = mContext.getApplicationContext()
                .getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);


        sharedEditor = sharedPreferences.edit();

        try {


            String android_id = Settings.Secure.getString(mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            Log.d("Device ID : ", android_id);

            // An empty reply means no answer. If reading the code below throws, strErrorCode stays
            // "false" while the reply text remains, so onPostExecute shows the refusal branch with
            // an empty message.
            responseJson = Singleton.getWebservices().getResponse(Urls.LOGIN_BASE_URL,
                    strUserName, strPassword, android_id, mContext,
                    "POST");
            if (responseJson.equalsIgnoreCase("")) {

            } else {
                strErrorCode = Singleton.getWebservices().getErrorCode(responseJson);

                if (strErrorCode.equalsIgnoreCase("true")) {

                    try {
                        HashMap<String, String> map = new HashMap<>();

                        JSONObject jsonObj = new JSONObject(responseJson);
                        JSONObject dataObj = jsonObj.getJSONObject("data");

                        // A blank or literal "null" Image field means no picture; otherwise the
                        // URL comes from the separate imageUrl field.
                        if (dataObj.getString("Image").equalsIgnoreCase("") || dataObj.getString("Image").equalsIgnoreCase("null")) {
                            imageURL = "";
                        } else {
                            imageURL = dataObj.getString("imageUrl");
                        }

                        try{
                            // Sends an empty parameter map. Any exception here is caught locally
                            // and leaves roleid empty, so the login is later reported as failed.
                            responseJson1 = Singleton.getWebservices().getResponseActivity(Urls.CUSTOMER_NAME_BASE_URL,
                                    mContext, map, "GET");
                            Log.d("", responseJson1);
                            if (responseJson1.equalsIgnoreCase("")) {

                            } else {
                                strErrorCode1 = Singleton.getWebservices().getErrorCode(responseJson1);
                                if (strErrorCode1.equalsIgnoreCase("true")) {
                                    try {
                                        JSONObject jsonObj1 = new JSONObject(responseJson1);
                                        JSONObject dataObj1 = jsonObj1.getJSONObject("data");
                                        // For CompanyName "A" and Code "7" the stored value is
                                        // "A", a line break, then "7", so the two appear on
                                        // separate lines wherever username1 is shown.
                                        name = dataObj1.getString("CompanyName") + System.getProperty("line.separator") +
                                                dataObj1.getString("Code");
                                        roleid = dataObj1.getString("RoleID");
                                        strUserName = dataObj1.getString("UserName");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    JSONObject jsonObj1 = new JSONObject(responseJson1);
                                    strErrorMsg1 = jsonObj1.getString("error");
                                }
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    // A refused login carries its reason in "error", or failing that in "data";
                    // this text is later set as the password field's error.
                    JSONObject jsonObj = new JSONObject(responseJson);
                    if (jsonObj.has("error")) {
                        strErrorMsg = jsonObj.getString("error");
                    } else {
                        strErrorMsg = jsonObj.getString("data");
                    }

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

        if (progressBar != null) {
            if (progressBar.isShowing()) {
                progressBar.dismiss();
            }
        }

        if (!responseJson.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true") && !roleid.equalsIgnoreCase("")) {

            // Blanks every session key and applies that first; the second apply overwrites each
            // key, so only the new values remain.
            sharedEditor.putString("user_id", "");
            sharedEditor.putString("username", "");
            sharedEditor.putString("password", "");
            sharedEditor.putString("username1", "");
            sharedEditor.putString("NULL", "");


            sharedEditor.apply();

            // The role id goes under user_id, the key the account task reads and the profile task
            // rewrites; the "NULL" key holds the image URL, empty when there is none.
            sharedEditor.putString("user_id", "" + roleid);
            sharedEditor.putString("username", "" + strUserName);
            sharedEditor.putString("username1", "" + name);
            sharedEditor.putString("NULL", "" + imageURL);
            sharedEditor.apply();

            Log.d("ImageURL", imageURL);

            // The login screen is finished after the card brand list starts, so Back does not
            // return to it. Because message is assigned through the class name, it is a static
            // field, not part of the new instance.
            if (strFromActivity.equalsIgnoreCase("ActivityLogin")) {
                Intent intent = new Intent(mContext, ActivityListCardBrands.class);
                mContext.startActivity(intent);
                ((AppCompatActivity) mContext).finish();

            } else {
                EventMessage eventMessage = new EventMessage();
                EventMessage.message = "profile_details";
                EventBus.getDefault().post(eventMessage);
            }

        } else if (!responseJson.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {

            activityLoginBinding.alEdtPassword1.setError(strErrorMsg);
            String strAppDownload = "0";
            try {
                JSONObject jsonObj = new JSONObject(responseJson);
                // getString throws when AppDownload is absent, and the catch then leaves the
                // download button as it was; "1" shows it and any other value hides it.
                strAppDownload = jsonObj.getString("AppDownload");

                if (strAppDownload.equalsIgnoreCase("1")) {
                    activityLoginBinding.alBtnDownload.setVisibility(View.VISIBLE);
                }

                else {
                    activityLoginBinding.alBtnDownload.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // no reply, or the user's details could not be read: no session is taken
            Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_common_unable),
                    Toast.LENGTH_LONG).show();
        }
    }
}
