/*
 * Refreshes the locally stored card categories and cards from the web service in the background
 * and announces each successful refresh on the EventBus. onStartJob checks the shared running flag
 * and the network and then starts MyTask. onPreExecute looks up the DAO session on the main
 * thread, doInBackground fetches categories first and cards second, and onPostExecute posts
 * events, clears the flag and finishes the job. The task phases pass their results to each other
 * through the service's fields.
 */
package com.fennevik.purchase.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.fennevik.purchase.application.AppSofortpin;
import com.fennevik.purchase.dao.CardCategoryDBDao;
import com.fennevik.purchase.dao.CardDBDao;
import com.fennevik.purchase.dao.DaoSession;
import com.fennevik.purchase.utils.EventMessage;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingsJobService extends JobService {
    public static final String TAG = "MyJobService";
    public JobParameters mJobParams = null;
    CardDBDao cardDBDao;
    DaoSession daoSession;
    CardCategoryDBDao cardCategoryDBDao;
    /**
     * Both flags start false, so a skipped or failed fetch posts no event in onPostExecute.
     */
    boolean isCardsUpdated = false, isCategoryUpdated = false;
    private Context mContext;
    private String strUsername;
    /**
     * An empty response string means no reply was received; onPostExecute checks for it before
     * reading the error codes.
     */
    private String responseCardsJson = "";
    private String responseCategoryJson = "";
    private String strCardErrorCode = "";
    private String strCategoryErrorCode = "";
    AppSofortpin appSofortpin;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        mContext = this;
        this.mJobParams = jobParameters;

        // The static AppSofortpin.isServiceRunning flag keeps overlapping starts from running two
        // refreshes at once. It is set only when MyTask starts, and onPostExecute clears it.
        if (!AppSofortpin.isServiceRunning) {
            if (Singleton.getUtils().isNetworkAvailable(mContext)) {
                AppSofortpin.isServiceRunning = true;
                new MyTask().execute();
                // true keeps the job running until MyTask calls jobFinished.
                return true;
            }
        }
        // A false return tells the scheduler no work is pending, either because a refresh is
        // already running or because there is no network.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // A false return means a stopped job is not rescheduled; nothing here cancels MyTask,
        // which keeps running.
        return false;
    }

    private class MyTask extends AsyncTask<Void, Void, Void> {
        // The job this task finishes: a later start overwrites mJobParams.
        private final JobParameters params = mJobParams;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
            appSofortpin = (AppSofortpin) mContext.getApplicationContext();
            // The DAO session and both DAOs are looked up on the main thread before doInBackground
            // uses them.
            daoSession = appSofortpin.getDaoSession();
            cardCategoryDBDao = appSofortpin.getDaoSession().getCardCategoryDBDao();
            cardDBDao = appSofortpin.getDaoSession().getCardDBDao();
            strUsername = sharedPreferences.getString("username", "");
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                HashMap<String, String> postCategoryParams = new HashMap<>();
                responseCategoryJson = Singleton.getWebservices().getResponseActivity(Urls.ALL_CARDS_TYPE, mContext, postCategoryParams, "GET");
                if (!responseCategoryJson.equalsIgnoreCase("")) {
                    strCategoryErrorCode = Singleton.getWebservices().getErrorCode(responseCategoryJson);
                    if (strCategoryErrorCode.equals("true")) {
                        // The old rows are deleted only after the response reports "true", then
                        // the parsed list is stored, so the new data replaces the table instead of
                        // adding to it.
                        daoSession.getCardCategoryDBDao().deleteAll();
                        isCategoryUpdated = Singleton.getWebservices().getUpdatedCardCategoryList(mContext, responseCategoryJson);
                    }
                }

                HashMap<String, String> postCardsParams = new HashMap<>();
                responseCardsJson = Singleton.getWebservices().getResponseActivity(Urls.ALL_CARDS_BASE_URL, mContext, postCardsParams, "GET");
                // An empty card response leaves the card table untouched, even when categories
                // were replaced above.
                if (!responseCardsJson.equalsIgnoreCase("")) {
                    strCardErrorCode = Singleton.getWebservices().getErrorCode(responseCardsJson);
                    if (strCardErrorCode.equals("true")) {
                        daoSession.getCardDBDao().deleteAll();
                        isCardsUpdated = Singleton.getWebservices().getUpdatedVouchersList(mContext, responseCardsJson);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // An event needs a non-empty response, a "true" error code and a successful store, and
            // cards and categories are checked separately, so either event can be posted without
            // the other.
            if (!responseCardsJson.equalsIgnoreCase("") && strCardErrorCode.equals("true") && isCardsUpdated) {
                EventMessage eventMessage = new EventMessage();
                // message is a static field shared by every EventMessage; the posted instance
                // itself carries no text.
                EventMessage.message = "message_cards";
                EventBus.getDefault().post(eventMessage);
            }
            if (!responseCategoryJson.equalsIgnoreCase("") && strCategoryErrorCode.equals("true") && isCategoryUpdated) {
                EventMessage eventMessage = new EventMessage();
                EventMessage.message = "message_brands";
                EventBus.getDefault().post(eventMessage);
            }
            // The flag is cleared before jobFinished so that the next scheduled start can begin a
            // new refresh.
            if (AppSofortpin.isServiceRunning)
                AppSofortpin.isServiceRunning = false;
            // Passing false reports the job as done without asking the scheduler to retry it.
            SettingsJobService.this.jobFinished(params, false);
        }
    }
}
