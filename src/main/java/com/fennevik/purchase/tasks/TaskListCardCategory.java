/*
 * Fetches the card categories without any progress UI and, on success, hands the reply to the
 * shared web-service helper and announces completion on the default EventBus. doInBackground sets
 * responseJson and strErrorCode. onPostExecute, run afterwards on the UI thread, posts an
 * EventMessage carrying "message_brands" when both show success, and otherwise toasts a retry
 * message.
 */
package com.fennevik.purchase.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.fennevik.purchase.application.AppSofortpin;
import com.fennevik.purchase.dao.CardCategoryDBDao;
import com.fennevik.purchase.databinding.ActivityListCardBrandsBinding;
import com.fennevik.purchase.utils.EventMessage;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class TaskListCardCategory extends AsyncTask {
    private Context mContext;

    private String responseJson = "";
    private String strErrorCode = "false";
    AppSofortpin appSofortpin;
    CardCategoryDBDao cardCategoryDBDao;
    ActivityListCardBrandsBinding malcbBinding;

    public TaskListCardCategory(Context context, ActivityListCardBrandsBinding allcBinding) {
        mContext = context;
        malcbBinding = allcBinding;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        appSofortpin = (AppSofortpin) mContext.getApplicationContext();
        cardCategoryDBDao = appSofortpin.getDaoSession().getCardCategoryDBDao();
    }

    @Override
    protected String doInBackground(Object[] params) {
        HashMap<String, String> postParams = new HashMap<>();
        try {
            responseJson = Singleton.getWebservices().getResponseActivity(Urls.ALL_CARDS_TYPE, mContext,
                    postParams,
                    "GET");
            if (!responseJson.equalsIgnoreCase("")) {

                strErrorCode = Singleton.getWebservices().getErrorCode(responseJson);

                if (strErrorCode.equalsIgnoreCase("true")) {


                    // The whole JSON reply is passed on for parsing; this task keeps none of the
                    // resulting categories itself.
                    Singleton.getWebservices().getCardCategoryList(mContext, responseJson);


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the response makes any exception, including one thrown while the categories
            // are handled, end in the toast rather than the success event.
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
            // Listeners get the same "message_brands" text that TaskListCards posts, so the
            // message alone does not tell them which of the two loads finished.
            EventBus.getDefault().post(eventMessage);

        } else {
            if (!responseJson.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
                Toast.makeText(mContext, "Unable to process now, Please try after some time", Toast.LENGTH_LONG).show();

            } else if (responseJson.equalsIgnoreCase("")) {
                Toast.makeText(mContext, "Unable to process now, Please try after some time", Toast.LENGTH_LONG).show();

            }
        }
    }
}
