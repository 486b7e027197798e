/*
 * Lets the user pick a date range and a card type, then starts either a sales history listing or a
 * printed sales summary for that filter. On creation the screen applies the stored language, shows
 * a placeholder "All" card entry, and runs TaskListAllCards, which loads the card list from a
 * preferences cache or the network and asks the server for today's date. When that task succeeds
 * it fills both date fields with today, rebuilds the card choices and loads today's history at
 * once. The date pickers, the task and the two buttons share datefrom, dateto, cardid and
 * listSortBy. Both buttons read the chosen card from the text of the card view and turn it into an
 * id through listSortBy.
 */
package com.fennevik.purchase.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityOrderFilterBinding;
import com.fennevik.purchase.pojo.CardCategory;
import com.fennevik.purchase.tasks.TaskMySalesHistory;
import com.fennevik.purchase.tasks.TaskPrintSalesSummary;
import com.fennevik.purchase.utils.LocaleHelper;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.webservices.Urls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Holds the filter state as fields, so the listeners created in onCreate and the inner task all
 * read and write the same values.
 */
public class ActivityOrderFilter extends AppCompatActivity {

    ActivityOrderFilterBinding activityOrderFilterBinding;
    private Context mContext = this;
    private String strErrorMsg = "";
    private static final String TAG = ActivityOrderFilter.class.getSimpleName();
    /**
     * datefrom and dateto hold the year-month-day form sent to the tasks, while the text fields
     * show day-month-year; an empty value means no date is chosen and blocks both buttons. cardid
     * "0" stands for all cards.
     */
    String datefrom = "", dateto = "", cardname, cardid;
    private int yearFrom, monthFrom, dayFrom;
    private int yearTo, monthTo, dayTo;
    /**
     * Cards parsed from the card-list JSON. The background task replaces the whole list, and the
     * button lookups read it on the UI thread; it stays empty until a card list loads.
     */
    ArrayList<CardCategory> listSortBy = new ArrayList<>();
    /**
     * Backing list for the card adapter. It starts with only "All" and is refilled once the card
     * list loads.
     */
    List<String> spinnerArray = new ArrayList<>();
    Locale myLocale;
    /**
     * onCreate overwrites this from preferences before calling setLocale, so this initial value
     * never reaches setLocale.
     */
    String currentLanguage = "de";
    private SharedPreferences sharedPreferences;
    String date = "";

    /**
     * Gets a locale-adjusted context from LocaleHelper, then pushes a new Locale for lang into
     * that context's resource configuration so later string lookups use it. An empty lang gives
     * Java's root locale.
     */
    public void setLocale(String lang) {
        Context context = LocaleHelper.setLocale(ActivityOrderFilter.this, lang);


        myLocale = new Locale(lang);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context through LocaleHelper before the activity attaches it, so
        // resources resolve against the helper's locale from the start.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityOrderFilterBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_filter);


        setTitle(getResources().getString(R.string.activity_name_order_filter));
        mContext = this;
        getSupportActionBar().setDisplayShowTitleEnabled(true);


        // The language code is stored under the key "de" in the app preferences; if the key is
        // absent, an empty code is passed to setLocale.
        SharedPreferences shared = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", MODE_PRIVATE);
        currentLanguage = (shared.getString("de", ""));

        setLocale(currentLanguage);


        // Default id before any lookup; TaskListAllCards also passes this value to its first
        // history load.
        cardid = "0";
        spinnerArray.add("All");
        ArrayAdapter<String> dataAdapterSortBy = new ArrayAdapter<String>(
                mContext, android.R.layout.simple_spinner_item, spinnerArray);
        dataAdapterSortBy
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activityOrderFilterBinding.aofSpinnerSortBy.setAdapter(dataAdapterSortBy);


        // Runs asynchronously. Until it finishes, the spinner offers only "All" and listSortBy is
        // empty, so any other typed name resolves to "0".
        new ActivityOrderFilter.TaskListAllCards().execute();


        // Captured once: the from-picker reads it on every click, so it always opens at the moment
        // the screen was created, while the to-picker builds a fresh Calendar on each click.
        final Calendar c = Calendar.getInstance();
        activityOrderFilterBinding.aofSpinnerSortBy.setText("All");

        activityOrderFilterBinding.alEdtdatefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                yearFrom = c.get(Calendar.YEAR);
                monthFrom = c.get(Calendar.MONTH);
                dayFrom = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(ActivityOrderFilter.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. Picking the fifth day of
                        // the fourth month gives monthOfYear 3, so datefrom ends in "-4-5" and the
                        // field shows "5-4-" plus the year; neither part is zero-padded.
                        datefrom = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                        activityOrderFilterBinding.alEdtdatefrom.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);

                    }
                }, yearFrom, monthFrom, dayFrom);
                datePickerDialog.show();

            }
        });

        activityOrderFilterBinding.alEdtdateto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                yearTo = c.get(Calendar.YEAR);
                monthTo = c.get(Calendar.MONTH);
                dayTo = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(ActivityOrderFilter.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        dateto = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                        activityOrderFilterBinding.alEdtdateto.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);

                    }
                }, yearTo, monthTo, dayTo);
                datePickerDialog.show();

            }
        });

        activityOrderFilterBinding.printsalesSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The card name comes from the view's text rather than a selected position, so a
                // typed name works too if it matches a card name.
                cardname = activityOrderFilterBinding.aofSpinnerSortBy.getText().toString().trim();

                // Any empty value shows an error dialog and sends nothing. The dates are empty
                // only until a picker or TaskListAllCards sets them.
                if (dateto.equalsIgnoreCase("") || datefrom.equalsIgnoreCase("") || cardname.equalsIgnoreCase("")) {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityOrderFilter.this);
                    alertDialog.setTitle("Error");
                    alertDialog.setMessage("Please select Card Name and  Date");
                    alertDialog.setCancelable(true);

                    alertDialog.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.dismiss();
                                }
                            });

                    alertDialog.create();
                    alertDialog.show();

                } else {

                    // This is an exact, case-sensitive match; other spellings of "All" go through
                    // the lookup below and, failing to match a card, still end as "0".
                    if (cardname.equals("All")) {
                        cardid = "0";

                        new TaskPrintSalesSummary(activityOrderFilterBinding, mContext, datefrom, dateto, cardid).execute();

                    } else {
                        // The loop does not break, so if names repeat, the last match wins. If
                        // nothing matches, cardid is "0", as for "All".
                        cardid = "0";
                        for (int i = 0; i < listSortBy.size(); i++) {
                            if (cardname.equalsIgnoreCase(listSortBy.get(i).getName())) {
                                cardid = listSortBy.get(i).getCardTypeID();
                            }
                        }

                        new TaskPrintSalesSummary(activityOrderFilterBinding, mContext, datefrom, dateto, cardid).execute();
                    }
                }
            }
        });

        activityOrderFilterBinding.ordbtnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cardname = activityOrderFilterBinding.aofSpinnerSortBy.getText().toString().trim();

                // Hide the keyboard if one is showing
                try {
                    // getCurrentFocus can return null when no view has focus; the resulting
                    // exception is swallowed, so the keyboard step never stops the search.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {

                }

                if (dateto.equalsIgnoreCase("") || datefrom.equalsIgnoreCase("") || cardname.equalsIgnoreCase("")) {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityOrderFilter.this);
                    alertDialog.setTitle("Error");
                    alertDialog.setMessage("Please select Card Name and  Date");
                    alertDialog.setCancelable(true);

                    alertDialog.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.dismiss();
                                }
                            });

                    alertDialog.create();
                    alertDialog.show();

                } else {

                    // Same branching as the summary button, but this starts TaskMySalesHistory
                    // instead of the print task.
                    if (cardname.equals("All")) {
                        cardid = "0";
                        new TaskMySalesHistory(activityOrderFilterBinding, mContext, datefrom, dateto, cardid).execute();
                    } else {
                        // Same lookup as for the summary. An unmatched name sends "0", as for "All".
                        cardid = "0";
                        for (int i = 0; i < listSortBy.size(); i++) {
                            if (cardname.equalsIgnoreCase(listSortBy.get(i).getName())) {
                                cardid = listSortBy.get(i).getCardTypeID();
                            }
                        }
                        new TaskMySalesHistory(activityOrderFilterBinding, mContext, datefrom, dateto, cardid).execute();
                    }


                }

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_refresh closes this screen rather than reloading it; the superclass result is
        // still returned for every item.
        switch (item.getItemId()) {
            case R.id.action_refresh:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Loads the card list and today's server date off the UI thread, then seeds the date fields
     * and the card choices and starts the first history load. It writes listSortBy and date from
     * the background thread, and onPostExecute reads them back on the UI thread.
     */
    public class TaskListAllCards extends AsyncTask {

        private ProgressDialog progressBar;
        SharedPreferences sharedPreferences;
        String responseJson = "";
        private String strErrorCode = "false";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = new ProgressDialog(mContext);
            // Not cancelable, so the screen stays blocked behind the dialog until both requests
            // have finished.
            progressBar.setCancelable(false);
            progressBar.setMessage(mContext.getResources().getString(R.string.msg_progress_please_wait));
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.setIndeterminate(true);
            progressBar.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            HashMap<String, String> postParams = new HashMap<>();

            sharedPreferences = mContext.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", MODE_PRIVATE);
            SharedPreferences.Editor sharedEditor = sharedPreferences.edit();
            // An empty string here means no cached card list, which selects the network branch
            // below.
            String strJsonAllCards = sharedPreferences.getString("cards_json", "");
            // Use the cached card list when present, otherwise fetch and cache it
            try {
                if (strJsonAllCards.equalsIgnoreCase("")) {
                    // Only reached without a cache. The reply is cached and parsed only when
                    // getErrorCode returns "true", so a failed reply leaves listSortBy unchanged
                    // and nothing cached.
                    responseJson = Singleton.getWebservices().getResponseActivity(Urls.SALES_CARDS_BASE_URL, mContext, postParams, "GET");
                    if (!responseJson.equalsIgnoreCase("")) {
                        strErrorCode = Singleton.getWebservices().getErrorCode(responseJson);
                        if (strErrorCode.equalsIgnoreCase("true")) {
                            sharedEditor.putString("cards_json", "");
                            sharedEditor.apply();
                            // The key ends up holding the full response, so later runs take the
                            // cached branch and skip this request.
                            sharedEditor.putString("cards_json", "" + responseJson);
                            sharedEditor.apply();
                            listSortBy = Singleton.getWebservices().getallCard(mContext, responseJson);
                        }
                    }

                } else {
                    // Cached path: the stored JSON is validated and parsed the same way as a fresh
                    // reply, but never rewritten.
                    responseJson = strJsonAllCards;
                    if (!responseJson.equalsIgnoreCase("")) {
                        strErrorCode = Singleton.getWebservices().getErrorCode(responseJson);
                        if (strErrorCode.equalsIgnoreCase("true")) {
                            listSortBy = Singleton.getWebservices().getallCard(mContext, responseJson);
                        }
                    }
                }
            } catch (Exception ex) {
                // A failure in either branch leaves listSortBy as it was, and the date request
                // below still runs.
                ex.printStackTrace();


            }

            try {

                // This local shadows the responseJson field, so the checks in onPostExecute see
                // the card-list response, while strErrorCode is overwritten by this call's result:
                // an empty reply or an exception counts as failure.
                strErrorCode = "false";
                String responseJson = Singleton.getWebservices().getResponseActivity(Urls.TODAY, mContext, postParams, "GET");
                if (!responseJson.equalsIgnoreCase("")) {
                    strErrorCode = Singleton.getWebservices().getErrorCode(responseJson);
                    if (strErrorCode.equalsIgnoreCase("true")) {
                        // A missing "date" object or JSON error jumps to the catch below, which
                        // marks the run as failed.
                        JSONObject responseObj = new JSONObject(responseJson);
                        JSONObject dateObj = responseObj.getJSONObject("date");
                        date = dateObj.getString("");

                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                strErrorCode = "false";

            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Dismiss first so the dialog closes on every outcome, including the failure toasts.
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
            // Success needs a non-empty card-list response (the field, not the shadowed local) and
            // a "true" code from the date request.
            if (!responseJson.equalsIgnoreCase("") && strErrorCode.equalsIgnoreCase("true")) {

                // Converts the server's yyyy-MM-dd text to the dd-MM-yyyy form the fields use: day
                // 07 of month 03 becomes "07-03-" followed by the year.
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");

                String date_1 = new String();
                try {

                    date_1 = df.format(df1.parse(date));
                } catch (ParseException e) {
                    // On a parse failure the fields receive the blank string created above, while
                    // datefrom and dateto still take the raw server value.
                    e.printStackTrace();
                }

                activityOrderFilterBinding.alEdtdatefrom.setText(date_1);
                activityOrderFilterBinding.alEdtdateto.setText(date_1);

                // Unlike picker output, these hold the server's date text unchanged, which the
                // tasks then receive.
                dateto = datefrom = date;

                // With an empty card list, the placeholder adapter holding only "All" stays in
                // place.
                if (listSortBy.size() > 0) {
                    spinnerArray.clear();
                    for (int i = 0; i < listSortBy.size(); i++) {
                        spinnerArray.add(listSortBy.get(i).getName());
                    }


                    // Added after the names so "All" sits at index 0, ahead of every card.
                    spinnerArray.add(0, "All");
                    ArrayAdapter<String> dataAdapterSortBy = new ArrayAdapter<String>(
                            mContext, android.R.layout.simple_spinner_item, spinnerArray);
                    dataAdapterSortBy
                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activityOrderFilterBinding.aofSpinnerSortBy.setAdapter(dataAdapterSortBy);
                }


                // Loads history for today with the current cardid, which is "0" unless a button
                // press already changed it.
                new TaskMySalesHistory(activityOrderFilterBinding, mContext, datefrom, dateto, cardid).execute();

            } else if (!responseJson.equalsIgnoreCase("") && !strErrorCode.equalsIgnoreCase("true")) {
                // The card list arrived but the date request failed or returned no "true" code;
                // fields and spinner are left untouched.
                Toast.makeText(mContext, "Unable to process now, Please try after some time", Toast.LENGTH_LONG).show();
            } else if (responseJson.equalsIgnoreCase("")) {
                // Reached when no card list was fetched or cached, whatever the date request
                // returned.
                Toast.makeText(mContext, "Unable to process now, Please try after some time", Toast.LENGTH_LONG).show();
            }
        }
    }
}
