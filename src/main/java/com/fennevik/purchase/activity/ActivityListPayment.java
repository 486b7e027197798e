package com.fennevik.purchase.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityListPaymentBinding;
import com.fennevik.purchase.tasks.TaskListPayments;
import com.fennevik.purchase.utils.LocaleHelper;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Lists payments between two chosen dates. On opening it asks the server for the current date and
 * loads that single day.
 */
public class ActivityListPayment extends AppCompatActivity {
    ActivityListPaymentBinding alpBinding;
    /**
     * Picker start values, filled on each click just before a dialog opens.
     */
    private int yearFrom, monthFrom, dayFrom,yearTo, monthTo, dayTo;
    /**
     * Dates sent to TaskListPayments, in year-month-day order without zero padding. An empty value
     * means not chosen yet, which blocks the Go button.
     */
    String datefrom = "",dateto = "";
    Context context;
    Locale myLocale;
    public void setLocale(String lang) {
        Context context1 = LocaleHelper.setLocale(this, lang);
        myLocale = new Locale(lang);
        Resources res = context1.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    String currentLanguage = "de";
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alpBinding = DataBindingUtil.setContentView(this,R.layout.activity_list_payment); //Sets the activity_list_payment.xml file as default view for this Activity
        this.setTitle(getResources().getString(R.string.activity_name_payment_list)); //Updated the Activity actionBar title
        context = this; //Sets the context with current Activity context
        getSupportActionBar().setDisplayHomeAsUpEnabled(false); //Hides the Up Arrow button from actionBar
        getSupportActionBar().setDisplayShowHomeEnabled(false);//Hides the home button icon from the actionBar
        getSupportActionBar().setDisplayShowTitleEnabled(true); //Shows the Title in actionBar
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        currentLanguage = sharedPreferences.getString("de","");
        setLocale(currentLanguage); //sets application current language
        // Captured once here. The from-picker reuses it, so it always opens at the moment the
        // screen was created, while the to-picker takes a fresh Calendar on each click.
        Calendar c = Calendar.getInstance();
        // Starts the date request immediately; its result may overwrite both fields and triggers
        // the first list load.
        new TaskDate().execute();
        alpBinding.alEdtdatefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearFrom = c.get(Calendar.YEAR);
                monthFrom = c.get(Calendar.MONTH);
                dayFrom = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(ActivityListPayment.this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the + 1. Month index 2 and day 5 give
                        // "<year>-3-5", while the field shows "5-3-<year>".
                        datefrom = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        Log.d("DATE From:",datefrom);
                        alpBinding.alEdtdatefrom.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    }
                }, yearFrom, monthFrom, dayFrom);
                datePickerDialog.show();
            }
        });
        alpBinding.alEdtdateto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                yearTo = c.get(Calendar.YEAR);
                monthTo = c.get(Calendar.MONTH);
                dayTo = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(ActivityListPayment.this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        dateto = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        alpBinding.alEdtdateto.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    }
                }, yearTo, monthTo, dayTo);
                datePickerDialog.show();
            }
        });
        alpBinding.ordbtnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both ends must be set, either by a picker or by TaskDate. The dialog only
                // informs and changes nothing.
                if(dateto.equalsIgnoreCase("") || datefrom.equalsIgnoreCase("")) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityListPayment.this);
                    alertDialog.setTitle("Error");
                    alertDialog.setMessage("Please select Date");
                    alertDialog.setCancelable(true);
                    alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.create();
                    alertDialog.show();
                }
                else {
                    //To validate Network Connectivity So that we can call the service
                    if (!Singleton.getUtils().isNetworkAvailable(context)) {
                        showToast(getResources().getString(R.string.msg_common_check_internet));
                    } else {
                        new TaskListPayments(context, alpBinding, datefrom, dateto).execute();
                    }
                }
            }
        });
    }
    String date = "";
    /**
     * Fetches the server's date. onPreExecute and onPostExecute run on the UI thread, and
     * doInBackground runs on a worker thread.
     */
    public class TaskDate extends AsyncTask {
        String responseJson = "";  //Stores the Response of the JSON received from Service
        /**
         * "true" from getErrorCode is the success value here; any other value counts as failure.
         */
        private String strErrorCode = "false";  //Used as a Error Code(i.e, True or False)
        private ProgressDialog progressBar; //Used to show progress dialog box like circle.
        SharedPreferences sharedPreferences; //Used to get the SharedPreferences(i.e, SofortPins_prefs.xml) from app

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //Shows the circle upon service call
            progressBar = new ProgressDialog(context);
            // Not cancelable, so the screen stays blocked until onPostExecute dismisses it.
            progressBar.setCancelable(false);
            progressBar.setMessage(context.getResources().getString(R.string.msg_progress_please_wait));
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.setIndeterminate(true);
            progressBar.show();
        }
        @Override
        protected String doInBackground(Object[] params) {
            // The parameter map stays empty and the request is a plain GET.
            HashMap<String, String> postParams = new HashMap<String, String>(); //Holds the parameter key and values which is used in RestCall
            try {
                responseJson = Singleton.getWebservices().getResponseActivity(Urls.TODAY, context, postParams, "GET"); //Gets the response of Activity from current website link
                if (!responseJson.equalsIgnoreCase("")) {
                    strErrorCode = Singleton.getWebservices().getErrorCode(responseJson); //Calls the getErrorCode method from Webservices class by passing the JSON response as a parameter.
                    if (strErrorCode.equalsIgnoreCase("true")) {
                        //Gets the JSON response and parsing and assigning it to the variables
                        JSONObject dateObj = new JSONObject(responseJson).getJSONObject("date");
                        date = dateObj.getString("");
                        Log.d("JSon Response ALL CARDS",date);
                    }
                }
            } catch (Exception e) {
                // responseJson keeps whatever value was set before the exception, and strErrorCode
                // counts the call as failed, so onPostExecute shows the failure message.
                e.printStackTrace();
                strErrorCode = "false";
            }
            // The result is unused; onPostExecute reads the fields instead.
            return null;
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            //After Service call it will close the circle
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
            if (!responseJson.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {
                SimpleDateFormat d = new SimpleDateFormat("dd-MM-yyyy");
                SimpleDateFormat d1 = new SimpleDateFormat("yyyy-MM-dd");
                String date_1 = new String();
                try {
                    // Converts the server's yyyy-MM-dd into the dd-MM-yyyy shown in the fields. If
                    // parsing fails, the fields and both dates stay empty and nothing is loaded.
                    date_1 = d.format(d1.parse(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }
                alpBinding.alEdtdatefrom.setText(date_1);
                alpBinding.alEdtdateto.setText(date_1);
                // Both ends hold the server value unchanged, not the reformatted one, so the list
                // covers just that day.
                datefrom = dateto = date;
                //To validate Network Connectivity So that we can call the service
                if (!Singleton.getUtils().isNetworkAvailable(context)) {
                    showToast(getResources().getString(R.string.msg_common_check_internet));
                } else {
                    // Same network check as the Go button, applied before the automatic load.
                    new TaskListPayments(context, alpBinding, datefrom, dateto).execute();
                }
            }
            else if (!responseJson.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")){
                // Reached when the server replied but did not report success.
                Toast.makeText(context, "Unable to process now, Please try after some time", Toast.LENGTH_LONG).show();
            }
            else if (responseJson.equalsIgnoreCase("")){
                // Reached when no response text came back, including when the request threw before
                // assigning one.
                Toast.makeText(context, "Unable to process now, Please try after some time", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Inflates the home menu into the actionBar.
     * @param menu menu to inflate into
     * @return result of the superclass call
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Method to handle optionsItem clicks; the refresh item closes this Activity.
     * @param item menu item selected
     * @return result of the superclass call
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                finish();
                break;
            default:break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On below line method is for Displaying the Toast
     *  @param msg Message string we are used as a parameter for this method
     */
    private void showToast(String msg) {
        Toast.makeText(context,msg, Toast.LENGTH_LONG).show();
    }
}
