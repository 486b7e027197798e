/*
 * Downloads the full card list, passes it to the shared web-service helper, and on success
 * announces the change and schedules a periodic background job. onPreExecute reads the refresh
 * period from the app's preferences and gets the card DAO. doInBackground performs the GET and
 * records responseJson and strErrorCode. onPostExecute, run afterwards on the UI thread, posts a
 * "message_brands" EventMessage and registers SettingsJobService with JobScheduler, or shows a
 * retry toast on failure.
 */
package com.fennevik.purchase.tasks;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.fennevik.purchase.application.AppSofortpin;
import com.fennevik.purchase.dao.CardDBDao;
import com.fennevik.purchase.databinding.ActivityListCardBrandsBinding;
import com.fennevik.purchase.services.SettingsJobService;
import com.fennevik.purchase.utils.Constant;
import com.fennevik.purchase.utils.EventMessage;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class TaskListCards extends AsyncTask {
    private Context mContext;

    private SharedPreferences sharedPreferences;
    /**
     * Held as text and parsed into milliseconds only when the job is built after a successful
     * load.
     */
    private String strServicePeriodic = "";
    private String responseJson = "";
    private String strErrorCode = "false";
    AppSofortpin appSofortpin;
    ActivityListCardBrandsBinding malcBinding;
    CardDBDao cardDBDao;
    private JobScheduler jobScheduler;

    public TaskListCards(Context context, ActivityListCardBrandsBinding allcBinding) {
        mContext = context;
        malcBinding = allcBinding;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        // If "update_frequency" was never saved, the login's default of one day applies.
        strServicePeriodic = sharedPreferences.getString("update_frequency", "86400000");
        appSofortpin = (AppSofortpin) mContext.getApplicationContext();
        cardDBDao = appSofortpin.getDaoSession().getCardDBDao();
    }

    @Override
    protected String doInBackground(Object[] params) {
        HashMap<String, String> postParams = new HashMap<>();
        try {
            responseJson = Singleton.getWebservices().getResponseActivity(Urls.ALL_CARDS_BASE_URL, mContext,
                    postParams,
                    "GET");
            if (!responseJson.equalsIgnoreCase("")) {
                strErrorCode = Singleton.getWebservices().getErrorCode(responseJson);
                if (strErrorCode.equalsIgnoreCase("true")) {
                    // The reply is handed on whole; nothing parsed from it is kept in this task.
                    Singleton.getWebservices().getCardsList(mContext, responseJson);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one raised while the helper handles the list, clears the
            // response, so onPostExecute shows the toast and skips scheduling.
            responseJson = "";
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (!responseJson.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {

            EventMessage eventMessage = new EventMessage();
            eventMessage.message = "message_brands";
            EventBus.getDefault().post(eventMessage);
            // The job is scheduled only after a successful load; scheduling with the same
            // Constant.JOB_ID replaces an earlier job with that id, so repeated loads keep a
            // single job.
            jobScheduler = (JobScheduler) mContext.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            ComponentName componentName = new ComponentName(mContext.getApplicationContext(), SettingsJobService.class);
            // Period in milliseconds, taken from the "update_frequency" preference
            JobInfo info = new JobInfo.Builder(Constant.JOB_ID, componentName)
                    .setPeriodic(Long.parseLong(strServicePeriodic))
                    .build();
            jobScheduler.schedule(info);

        } else {
            if (!responseJson.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
                Toast.makeText(mContext, "Unable to process now, Please try after some time", Toast.LENGTH_LONG).show();

            } else if (responseJson.equalsIgnoreCase("")) {
                Toast.makeText(mContext, "Unable to process now, Please try after some time", Toast.LENGTH_LONG).show();

            }
        }
    }
}
