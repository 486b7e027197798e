/*
 * Loads the account's payment records between two dates and lists them in the payments screen.
 * doInBackground requests the report and, when the success flag is "true", replaces arrPayments
 * with the parsed list. onPostExecute, run afterwards on the UI thread, dismisses the spinner and
 * shows either the list in a one-column grid or the no-payments message. Failures raise no toast
 * and end in the empty message.
 */
package com.fennevik.purchase.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fennevik.purchase.R;
import com.fennevik.purchase.adapter.AdapterPayment;
import com.fennevik.purchase.databinding.ActivityListPaymentBinding;
import com.fennevik.purchase.pojo.Payment;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskListPayments extends AsyncTask {
    private Context mContext;

    /**
     * Set in doInBackground before the request, so onPostExecute has a list to measure even when
     * the request fails.
     */
    private ArrayList<Payment> arrPayments;
    private ProgressDialog progressBar;
    private String strErrorCode = "false";
    private ActivityListPaymentBinding malpBinding;
    private String dateFrom;
    private String dateTo;

    public TaskListPayments(Context context, ActivityListPaymentBinding allpBinding, String strFrom, String strTo) {
        mContext = context;
        malpBinding = allpBinding;
        dateFrom = strFrom;
        dateTo = strTo;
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
        arrPayments = new ArrayList<>();
        HashMap<String, String> postParams = new HashMap<>();
        try {
            // The two date strings are appended to the report URL exactly as passed to the
            // constructor.
            String strUrl = Urls.ACCOUNT_REPORT_BASE_URL + "&DateFrom=" + dateFrom + "&DateTo=" + dateTo;
            String strJsonResponse = Singleton.getWebservices().getResponseActivity(strUrl, mContext, postParams, "GET");
            if (!strJsonResponse.equalsIgnoreCase("")) {
                strErrorCode = Singleton.getWebservices().getErrorCode(strJsonResponse);
                if (strErrorCode.equalsIgnoreCase("true")) {
                    arrPayments = Singleton.getWebservices().getPaymentsList(mContext, strJsonResponse);
                }
            }
        } catch (Exception e) {
            // A failure leaves arrPayments as the empty list created above, which leads to the
            // no-payments message.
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
        // An empty list covers both a range with no payments and any failed or unsuccessful
        // request; the two look the same here.
        if (arrPayments.size() > 0) {
            malpBinding.alpRelativeBase.setVisibility(View.VISIBLE);
            malpBinding.alpTxtNoPayments.setVisibility(View.GONE);
            // A span count of 1 lays the payments out as a single column.
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 1);
            malpBinding.alpRecyclerPayments.setHasFixedSize(true);
            malpBinding.alpRecyclerPayments.setLayoutManager(mGridLayoutManager);
            AdapterPayment apaptPayment = new AdapterPayment(mContext, arrPayments);
            malpBinding.alpRecyclerPayments.setAdapter(apaptPayment);

        } else {
            malpBinding.alpRelativeBase.setVisibility(View.GONE);
            malpBinding.alpTxtNoPayments.setVisibility(View.VISIBLE);
        }
    }
}
