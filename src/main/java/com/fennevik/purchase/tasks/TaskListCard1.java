/*
 * Loads the card list for one service provider and shows it in the card screen's RecyclerView.
 * onPreExecute shows a spinner and gets the card DAO from the application's DAO session.
 * doInBackground sends a GET with the provider id in the query string and, when the success flag
 * is "true", turns each entry of the "cardinfo" array into a Card in cardDb. onPostExecute, run
 * afterwards on the UI thread, shows those cards through AdapterCard1, an empty-list message or a
 * retry toast.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.fennevik.purchase.R;
import com.fennevik.purchase.adapter.AdapterCard1;
import com.fennevik.purchase.application.AppSofortpin;
import com.fennevik.purchase.dao.CardDBDao;
import com.fennevik.purchase.databinding.ActivityCardBinding;
import com.fennevik.purchase.pojo.Card;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskListCard1 extends AsyncTask {
    private Context mContext;

    private ProgressDialog progressBar;
    String service;
    /**
     * Filled only in doInBackground and read in onPostExecute; a parse error part-way leaves the
     * cards read so far, and those are then shown.
     */
    ArrayList<Card> cardDb = new ArrayList<>();
    ActivityCardBinding malcBinding;
    /**
     * Starts empty, so a request that throws before returning is treated as no response.
     */
    private String responseJson = "";
    AppSofortpin appSofortpin;
    CardDBDao cardDBDao;
    private String strErrorCode = "false";
    Card cardDB;

    public TaskListCard1(Context context, ActivityCardBinding allcBinding, String serviceid) {
        mContext = context;
        malcBinding = allcBinding;
        service = serviceid;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressBar = new ProgressDialog(mContext);
        progressBar.setMessage(mContext.getResources().getString(R.string.msg_progress_please_wait));
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setCancelable(false);
        progressBar.setIndeterminate(true);
        progressBar.show();

        appSofortpin = (AppSofortpin) mContext.getApplicationContext();
        cardDBDao = appSofortpin.getDaoSession().getCardDBDao();

    }

    @Override
    protected String doInBackground(Object[] params) {
        HashMap<String, String> postParams = new HashMap<>();
        // The provider id passed to the constructor is the only query parameter; postParams stays
        // empty for this GET.
        String BaseUrl = Urls.ALL_CARDS_BASE_URL + "?servicerproviderid=" + service;
        try {
            responseJson = Singleton.getWebservices().getResponseActivity(BaseUrl, mContext,
                    postParams,
                    "GET");
            if (!responseJson.equalsIgnoreCase("")) {
                strErrorCode = Singleton.getWebservices().getErrorCode(responseJson);
                if (strErrorCode.equalsIgnoreCase("true")) {
                    try {
                        JSONObject obj = new JSONObject(responseJson);
                        JSONArray aar = obj.getJSONArray("cardinfo");
                        // Every listed key must be present in each entry, or getString throws and
                        // the loop stops at that entry. Example: with three entries and the second
                        // lacking "stock", only the first card is kept.
                        for (int i = 0; i < aar.length(); i++) {
                            JSONObject inneraary = aar.getJSONObject(i);

                            Card cardDB = new Card();
                            cardDB.setCardId(inneraary.getString("cardid"));
                            cardDB.setCardName(inneraary.getString("cardname"));
                            cardDB.setCardTypeId(inneraary.getString("typeid"));
                            cardDB.setRate(inneraary.getString("rate"));
                            // The "rate" value fills both the rate and the selling price.
                            cardDB.setSellingPrice(inneraary.getString("rate"));
                            cardDB.setDescription(inneraary.getString("productdescription"));
                            // Cards loaded here always get a blank status.
                            cardDB.setCardStatus("");

                            cardDB.setCardImage(inneraary.getString("image"));
                            cardDB.setCardImageURL(inneraary.getString("cardimageurl"));
                            cardDB.setStock(inneraary.getString("stock"));
                            cardDB.setSer_provider_id(inneraary.getString("servicerproviderid"));
                            cardDb.add(cardDB);


                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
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
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        if (!responseJson.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {
            // A success reply whose "cardinfo" array is empty or fails on its first entry shows
            // the no-cards message instead of the list.
            if (cardDb.size() > 0) {

                malcBinding.ahTxtMessageNoCards.setVisibility(View.GONE);
                malcBinding.ahRecyclerVouchers.setVisibility(View.VISIBLE);
                AdapterCard1 rcAdapterCard = new AdapterCard1(mContext, cardDb, malcBinding);
                malcBinding.ahRecyclerVouchers.setAdapter(rcAdapterCard);
            } else {
                malcBinding.ahTxtMessageNoCards.setVisibility(View.VISIBLE);
                malcBinding.ahRecyclerVouchers.setVisibility(View.GONE);

            }

        } else {
            // Both failure cases, a flag other than "true" and no response, show the same toast
            // text.
            if (!responseJson.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
                Toast.makeText(mContext, "Unable to process now, Please try after some time", Toast.LENGTH_LONG).show();

            } else if (responseJson.equalsIgnoreCase("")) {
                Toast.makeText(mContext, "Unable to process now, Please try after some time", Toast.LENGTH_LONG).show();

            }
        }
    }
}
