/*
 * Fetches the orders sold in a date range for one card and lists them on the order filter screen.
 * The constructor takes the range and card id, and doInBackground posts them to the sales history
 * service, parsing a successful reply into a list of Order objects. onPostExecute, on the UI
 * thread, then switches between the list, a no-sales message and an error toast.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fennevik.purchase.R;
import com.fennevik.purchase.adapter.AdapterOrder;
import com.fennevik.purchase.databinding.ActivityOrderFilterBinding;
import com.fennevik.purchase.pojo.Order;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskMySalesHistory extends AsyncTask {

    private Context mContext;
    private String strJsonResponse = "";

    private ArrayList<Order> arrOrders;
    private ProgressDialog progressBar;

    private String strErrorCode = "false";
    private ActivityOrderFilterBinding activityOrderFilterBinding;

    String datefrom;
    String dateto;
    String cardid;

    public TaskMySalesHistory(ActivityOrderFilterBinding activityOrderFilterBinding, Context context, String datefrom, String dateto,
                              String cardid
    ) {
        this.activityOrderFilterBinding = activityOrderFilterBinding;
        this.mContext = context;
        this.datefrom = datefrom;
        this.dateto = dateto;
        this.cardid = cardid;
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

        // Starts as an empty list, so it holds no orders unless a successful reply replaces it.
        arrOrders = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        // The three values are sent as the caller passed them, under the names fromDate, toDate
        // and cardId; their format is the caller's to get right.
        map.put("fromDate", datefrom);
        map.put("toDate", dateto);
        map.put("cardId",cardid);
        try {
            // An exception clears the reply text, so the failure is shown as the generic toast
            // rather than as an empty result.
            strJsonResponse = Singleton.getWebservices().getResponseActivity(Urls.SALES_HISTORY_BASE_URL,
                    mContext, map, "POST");

            if (strJsonResponse.equalsIgnoreCase("")) {

            } else {

                strErrorCode = Singleton.getWebservices().getErrorCode(strJsonResponse);
                if (strErrorCode.equalsIgnoreCase("true")) {

                    arrOrders = Singleton.getWebservices().getOrderList(mContext, strJsonResponse);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            strJsonResponse = "";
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

        if (!strJsonResponse.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {
            activityOrderFilterBinding.aolRecyclerOrders.setVisibility(View.VISIBLE);
            activityOrderFilterBinding.alpTxtNoSALES.setVisibility(View.GONE);
            // A span count of one makes the grid a single-column list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
            activityOrderFilterBinding.aolRecyclerOrders.setHasFixedSize(true);
            activityOrderFilterBinding.aolRecyclerOrders.setLayoutManager(gridLayoutManager);
            AdapterOrder rcAdapter = new AdapterOrder(mContext, arrOrders);
            activityOrderFilterBinding.aolRecyclerOrders.setAdapter(rcAdapter);

            // A successful reply with no orders still installs the adapter, then swaps the list
            // for the no-sales text.
            if (arrOrders.size() <= 0) {
                activityOrderFilterBinding.aolRecyclerOrders.setVisibility(View.GONE);
                activityOrderFilterBinding.alpTxtNoSALES.setVisibility(View.VISIBLE);
            }

        } else if (!strJsonResponse.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
            // To the user a refusal looks the same as an empty result: the list is hidden and the
            // no-sales text is shown.
            activityOrderFilterBinding.aolRecyclerOrders.setVisibility(View.GONE);
            activityOrderFilterBinding.alpTxtNoSALES.setVisibility(View.VISIBLE);
        } else if (strJsonResponse.equalsIgnoreCase("")) {
            Toast.makeText(mContext, "Unable to process now, Please try after some time",
                    Toast.LENGTH_LONG).show();
        }
    }
}
