package com.fennevik.purchase.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

/**
 * Tells the server that the session ends. It shows nothing: it also runs off the main thread
 * (AccessTokenInterceptor) and for screens that finish at once. The local clean-up is the
 * caller's. getResponseRefresh has no interceptor, so a 401 for an expired token ends here
 * instead of starting another logout.
 */
public class TaskLogout extends AsyncTask {
    private Context mContext;
    private String responseJson = "";
    private String strErrorCode = "false";

    public TaskLogout(Context context) {
        mContext = context;
    }

    @Override
    protected String doInBackground(Object[] params) {
        try {
            responseJson = Singleton.getWebservices().getResponseRefresh(Urls.LOGOUT_BASE_URL, mContext, "GET");
            if (!responseJson.equalsIgnoreCase("")) {
                strErrorCode = Singleton.getWebservices().getErrorCode(responseJson);
            }
            Log.d("Logout", strErrorCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
