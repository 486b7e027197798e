/*
 * Loads the service hotlines and shows them in the service screen's RecyclerView. The GET reply is
 * read as a bare JSON array, and each element becomes a CardCategory holding the hotline's id,
 * name and number. Unlike the other tasks, this one checks no success flag. onPostExecute shows
 * the list only when at least one entry parsed, and shows a toast only when the reply was empty.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.fennevik.purchase.R;
import com.fennevik.purchase.adapter.AdapterService;
import com.fennevik.purchase.databinding.ActivityServiceBinding;
import com.fennevik.purchase.pojo.CardCategory;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskService extends AsyncTask {



    private Context mContext;
    ActivityServiceBinding activityServiceBinding;
    String responseJson="";
    private ProgressDialog progressBar;
    private String strErrorCode = "false";
    private String strErrorMsg = "";
    /**
     * Filled in reply order. Entries parsed before a failing one are kept and shown.
     */
    ArrayList<CardCategory> cardCategories = new ArrayList<>();

    public TaskService(Context mContext,ActivityServiceBinding activityServiceBinding) {
        this.mContext = mContext;
        this.activityServiceBinding=activityServiceBinding;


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
    protected Object doInBackground(Object[] objects) {
        HashMap<String, String> postParams = new HashMap<String, String>();
        try {
            // The request takes no parameters, so the map stays empty for the GET.
            responseJson = Singleton.getWebservices().getResponseActivity(Urls.SERVICE_HOTLINE, mContext, postParams, "GET");

            if (!responseJson.equalsIgnoreCase("")) {
                try {
                    // The reply is parsed as a top-level array, so a reply wrapped in an object
                    // fails here and leaves the list empty.
                    JSONArray jsonArray = new JSONArray(responseJson);

                    for (int i=0; i<jsonArray.length();i++)
                    {

                        JSONObject jsonService=jsonArray.getJSONObject(i);
                        CardCategory cardCategory=new CardCategory();
                        // HotlineID is read as an int, so a non-numeric value stops the loop at
                        // that entry.
                        cardCategory.setId(jsonService.getInt("HotlineID"));
                        cardCategory.setName(jsonService.getString("Name"));
                        // The hotline number is kept in the cardTypeID field.
                        cardCategory.setCardTypeID(jsonService.getString("Number"));
                        cardCategories.add(cardCategory);
                    }
                } catch (Exception r) {
                    r.printStackTrace();
                }
            }
        } catch (Exception e) {
            // A request that throws leaves responseJson empty, which leads to the toast.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        if (!responseJson.equalsIgnoreCase("")) {
            // A reply with no parsed entries changes nothing: no list and no toast, and the views
            // keep their current visibility.
            if (cardCategories.size() > 0) {
                activityServiceBinding.alcbRecyclerservice.setVisibility(View.VISIBLE);
                activityServiceBinding.alcbTxtMessageNoCards.setVisibility(View.GONE);
                AdapterService adapterService= new AdapterService(cardCategories,mContext);
                activityServiceBinding.alcbRecyclerservice.setAdapter(adapterService);

            }
        } else if (responseJson.equalsIgnoreCase("")) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_common_unable), Toast.LENGTH_LONG).show();
        }
    }
}
