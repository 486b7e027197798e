/*
 * Wraps every call with the current bearer token. The token and its "from-to" expiry string are
 * kept in instance fields, and the refresh step overwrites them. The refresh step also writes them
 * to shared preferences, so later calls through the same interceptor send the new token. The
 * refresh and logout sections run under `synchronized (this)`, so concurrent calls through one
 * instance take those branches one at a time. Every branch returns the response from the first
 * `proceed`.
 */
package com.fennevik.purchase.webservices;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.fennevik.purchase.activity.ActivityLogin;
import com.fennevik.purchase.application.AppSofortpin;
import com.fennevik.purchase.dao.CardCategoryDBDao;
import com.fennevik.purchase.dao.CardDBDao;
import com.fennevik.purchase.dao.DaoSession;
import com.fennevik.purchase.tasks.TaskLogout;
import com.fennevik.purchase.utils.Constant;
import com.fennevik.purchase.utils.Singleton;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds the bearer token to each call; on a 200 inside the token's validity window it fetches a new
 * token for the next call and keeps the first response, and on a 401 it clears local session data
 * and opens the login screen.
 */
class AccessTokenInterceptor implements Interceptor {

    /**
     * `isTokenExpiredData` is expected as "<from>-<to>" in seconds and is re-parsed on every call,
     * so a refresh takes effect from the next call on.
     */
    String isTokenExpiredData, accessToken;
    /**
     * This flag alternates on each successful in-window call. After a refresh it is false, so the
     * next 200 only resets it, and the refresh after that happens on the third call.
     */
    Boolean isRefresh = true;
    Context context;
    Long currentTime1;
    /**
     * This field is static and is assigned only in the 401 branch, so every instance shares the
     * last scheduler fetched.
     */
    public static JobScheduler jobScheduler;
    String timeTo, timeFrom;
    AppSofortpin appSofortpin;
    DaoSession daoSession;
    CardCategoryDBDao cardCategoryDBDao;
    CardDBDao cardDBDao;

    public AccessTokenInterceptor(String token, String expireData, Context mContext) {
        accessToken = token;
        isTokenExpiredData = expireData;
        context = mContext;
    }

    /**
     * `header` replaces any Authorization value already on the request rather than adding a second
     * one.
     */
    private Request newRequestWithAccessToken(Request request, String accessToken) {
        return request.newBuilder()
                .header("Authorization", "Bearer " + accessToken)
                .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedEditor = sharedPreferences.edit();
        Date dt=new Date();
        long currentTime1 = dt.getTime();
        // Epoch milliseconds are divided down to whole seconds to match the expiry parts, for
        // example 5999 ms becomes 5.
        currentTime1=dt.getTime()/1000;

        // Expiry data has the form "<validFromSeconds>-<validToSeconds>"
        String[] parts = isTokenExpiredData.split("-");
        // For "100-200", `timeFrom` is 100 and `timeTo` is 200. A string without '-' throws
        // `ArrayIndexOutOfBoundsException`, and a non-numeric part throws `NumberFormatException`
        // before any request is sent.
        timeTo = parts[1];
        timeFrom = parts[0];


        Long timeTo1 = Long.parseLong(timeTo);
        Long timeFrom1 = Long.parseLong(timeFrom);

        Request request = newRequestWithAccessToken(chain.request(), accessToken);
        Response response = chain.proceed(request);

        if (response.code() == 200) {
            synchronized (this) {
                // Both bounds are strict. With "100-200", a time of 150 refreshes, but 100 or 200
                // falls to the else branch.
                if (isRefresh && timeFrom1 <currentTime1 && timeTo1 > currentTime1) {
                    isRefresh = false;
                    // The refresh request runs synchronously while the lock is held, so other
                    // calls reaching this block wait for it. A `JSONException` is only printed:
                    // `accessToken`, if already replaced, keeps its new value, and nothing is
                    // written to preferences.
                    String responseJson = Singleton.getWebservices().getResponseRefresh(Urls.REFRESH_BASE_URL, context, "GET");
                    try {
                        JSONObject jsonObj = new JSONObject(responseJson);
                        accessToken = jsonObj.getString("access_token");
                        isTokenExpiredData = jsonObj.getString("expiresAt");
                        sharedEditor.putString("access_token", accessToken);
                        sharedEditor.putString("expiresAt", isTokenExpiredData);
                        sharedEditor.apply();
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                } else {
                    // Re-arms the flag, so the next successful in-window call refreshes again.
                    isRefresh = true;
                }
            }
        }

        // A 401 starts the logout task, empties the session keys in preferences, and deletes both
        // card tables. It then cancels the two scheduled jobs and opens the login screen. The
        // final cast requires the context to be an `AppCompatActivity`; otherwise it throws
        // `ClassCastException` after the login screen was started.
        if (response.code() == 401) {
            Log.d("Web service", "LogOut Called");
            new TaskLogout(context).execute();
            synchronized (this) {
                appSofortpin = (AppSofortpin) context.getApplicationContext();
                daoSession = appSofortpin.getDaoSession();
                cardCategoryDBDao = appSofortpin.getDaoSession().getCardCategoryDBDao();
                cardDBDao = appSofortpin.getDaoSession().getCardDBDao();
                sharedEditor = sharedPreferences.edit();
                sharedEditor.putString("user_id", "");
                sharedEditor.putString("username1", "");
                sharedEditor.putString("balance", "");
                sharedEditor.putString("paid", "");
                sharedEditor.putString("reprint_html", "");
                sharedEditor.putString("account_json", "");
                sharedEditor.putString("cards_json", "");
                sharedEditor.putString("update_frequency", "");
                sharedEditor.putString("update_frequency", "");
                sharedEditor.putString("de", "");
                sharedEditor.putString("NULL", "");
                sharedEditor.putString("AMOUNT_JSON", "");
                sharedEditor.apply();
                daoSession.getCardCategoryDBDao().deleteAll();
                daoSession.getCardDBDao().deleteAll();
                jobScheduler = (JobScheduler) context.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.cancel(Constant.JOB_ID);
                jobScheduler.cancel(Constant.JOB_REFRESH_ID);
                Intent intent = new Intent(context, ActivityLogin.class);
                // `FLAG_ACTIVITY_NEW_TASK` lets `startActivity` work even when the context is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                ((AppCompatActivity) context).finish();
            }
        }
        // The original response goes back to the caller in every case, including a 401, after the
        // cleanup has run.
        return response;
    }
}
