/*
 * Runs a mobile top-up screen: the user picks a country in a country-code picker, then an
 * operator, then a face value, types the number twice and submits. Country, operator and value
 * rows live in static lists that setCountryValues, setOperatorValues and setValues replace. The
 * picker's name code is matched against the country rows to get countryID, the chosen operator
 * text against the operator rows to get productID, and the chosen amount text against the value
 * rows to get the price fields. Each match starts a background task with the ids found so far, and
 * the submit button passes them all to TaskRecharge1Mobile. A handler retries the country lookup
 * until the latest country request has finished.
 */
package com.fennevik.purchase.activity;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fennevik.purchase.R;
import com.fennevik.purchase.application.AppSofortpin;
import com.fennevik.purchase.dao.DaoSession;
import com.fennevik.purchase.databinding.ActivityRecharge1Binding;
import com.fennevik.purchase.pojo.Racharge1Values;
import com.fennevik.purchase.pojo.Recharge1;
import com.fennevik.purchase.pojo.Recharge1Operator;
import com.fennevik.purchase.tasks.TaskAccount;
import com.fennevik.purchase.tasks.TaskLogout;
import com.fennevik.purchase.tasks.TaskRecharge1Country;
import com.fennevik.purchase.tasks.TaskRecharge1Mobile;
import com.fennevik.purchase.tasks.TaskRecharge1Operator;
import com.fennevik.purchase.tasks.TaskRecharge1Value;
import com.fennevik.purchase.utils.Constant;
import com.fennevik.purchase.utils.LocaleHelper;
import com.fennevik.purchase.utils.Singleton;
import com.hbb20.CountryCodePicker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Locale;

public class ActivityRecharge1 extends AppCompatActivity {

    /**
     * Set to this activity in onCreate, so toasts, network checks and tasks all receive the
     * activity, and the casts to AppCompatActivity before finish() hold.
     */
    private Context context;

    /**
     * Inflated in onCreate and handed to every task, so all view reads and writes go through this
     * one binding.
     */
    ActivityRecharge1Binding activityRecharge1Binding;
    private SharedPreferences sharedPreferences;

    CountryCodePicker ccp;
    String countrycodeName;

    /**
     * Static, so every instance of the screen shares the list, and it keeps its contents between
     * launches. setCountryValues replaces it as a whole, and the three country lookups read it to
     * turn the picker's name code into countryID.
     */
    static ArrayList<Recharge1> countryCode = new ArrayList<>();

    /**
     * Operator rows for the current country, replaced by setOperatorValues; the operator click
     * listener searches it by operator name to set productID.
     */
    static ArrayList<Recharge1Operator> productIDarray = new ArrayList<>();
    /**
     * An empty countryID or productID means "not found yet" in every check below. operator1 stays
     * null until the operator field or the submit button first reads it.
     */
    String operator1,countryID = "",productID ="";
    DaoSession daoSession;
    AppSofortpin appSofortpin;

    /**
     * Digits of the picker's country calling code, without the plus sign. The labels show it with
     * a "+", and it becomes the prefix of mobile_number.
     */
    String phonecode = new String();

    int length;
    String mobile_number;

    ArrayList<String> emptylist = new ArrayList<>();

    Locale myLocale;
    String currentLanguage = "de";

    String amount,country;
    /**
     * Value rows for the chosen operator and country, replaced by setValues and searched when an
     * amount is picked.
     */
    static ArrayList<Racharge1Values> valuesarray = new ArrayList<>();

    /**
     * Copied from the value row whose "faceValue currency" text matches the chosen amount. When no
     * row matches, they keep whatever an earlier selection left in them.
     */
    String face_value_id,face_value,face_currency,purchase_price,sales_price;


    /**
     * Static and public, and only assigned during logout, where it cancels both scheduled jobs.
     */
    public static JobScheduler jobScheduler;
    // Picasso holds a target only weakly: this keeps the logo's target until its image is set.
    Target logoTarget;

    // The last request for the countries, and the handler of the lookups that wait for it.
    AsyncTask countryTask;
    Handler handler;

    /**
     * Applies the language twice: LocaleHelper.setLocale returns a context for it, and that
     * context's resources are also given a configuration whose locale is lang, so strings fetched
     * later come in that language.
     */
    public void setLocale(String lang) {
        Context context = LocaleHelper.setLocale(this, lang);
        myLocale = new Locale(lang);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Wraps the base context before the activity is built, so the first layout inflation already
     * uses the language LocaleHelper keeps.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is set, so this and the fullscreen
        // flag come before super.onCreate and the data-binding inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        context = this;

        activityRecharge1Binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge1);

        /** Accessing shared preferences data */
        sharedPreferences = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);

        // The cast requires the application class to be AppSofortpin; its DaoSession is used at
        // logout to wipe the stored card tables.
        appSofortpin = (AppSofortpin) context.getApplicationContext();
        daoSession = appSofortpin.getDaoSession();

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        final ActionBar ab = getSupportActionBar();
        // Preference key "NULL" holds the image location for the action-bar logo. When it is empty
        // the bundled logo is shown and no download starts.
        if (sharedPreferences.getString("NULL", "").equalsIgnoreCase("")) {
            ab.setIcon(R.drawable.logo);
        } else {
            // Picasso shows the bundled logo while loading and resizes the image to 200 by 150. A
            // loaded bitmap becomes the action-bar icon, and a failure sets the error drawable,
            // the bundled logo, as the action-bar logo instead.
            Picasso.get()
                    .load(sharedPreferences.getString("NULL", ""))
                    .placeholder(R.drawable.logo)//this is optional the image to display while the url image is downloading
                    .resize(200,150)
                    .error(R.drawable.logo)         //this is also optional if some error has occurred in downloading the image this image would be displayed
                    .into(logoTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            Drawable d = new BitmapDrawable(getResources(), bitmap);

                            ab.setIcon(d);
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            ab.setLogo(errorDrawable);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {// Do nothing
                        }
                    });
        }

        // Both flags are needed for the action bar to show the icon or logo set above in place of
        // the hidden title.
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayUseLogoEnabled(true);

        // The language code is stored under the preference key "de" and defaults to an empty
        // string when absent.
        currentLanguage = sharedPreferences.getString("de", "");

        setLocale(currentLanguage);


        if (!Singleton.getUtils().isNetworkAvailable(context)) {
            showToast(getResources().getString(R.string.msg_common_check_internet));
        } else {
            if (Singleton.getUtils().isNetworkAvailable(context)) {
                // Fetches account data through the binding when the device is online; when offline
                // only the toast is shown.
                new TaskAccount(context, activityRecharge1Binding).execute();
            }
        }

        ccp = findViewById(R.id.ccp);

        ccp.setNumberAutoFormattingEnabled(false);

        // Both number fields are registered with the picker; at submit, isValidFullNumber decides
        // first, before any other check runs.
        ccp.registerCarrierNumberEditText(activityRecharge1Binding.alEdtmobile2);

        ccp.registerCarrierNumberEditText(activityRecharge1Binding.alEdtmobile);

        ccp.setCcpDialogShowPhoneCode(false);

        // The picker starts on its default country here; both labels show that code with a leading
        // "+".
        phonecode =ccp.getSelectedCountryCode();

        activityRecharge1Binding.phonecodetxtview1.setText("+"+phonecode);
        activityRecharge1Binding.phonecodetxtview2.setText("+"+phonecode);

        // Adapter over the always-empty emptylist. Setting it on the value dropdown removes the
        // choices of an earlier operator, and the resets below reuse it for that.
        final ArrayAdapter<String> dataAdapterSortBy = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, emptylist);

        if (!Singleton.getUtils().isNetworkAvailable(context)) {
            showToast(getResources().getString(R.string.msg_common_check_internet));

        } else {
            // The task is kept so the delayed lookup below can tell whether this request is still
            // running.
            countryTask = new TaskRecharge1Country(context,activityRecharge1Binding).execute();

            // Clears the operator field and the value field and makes them non-focusable, so they
            // act only as dropdowns until the lists arrive.
            activityRecharge1Binding.aofSpinnerSortBy.setText(null);
            activityRecharge1Binding.aofSpinnerSortBy.setFocusable(false);

            activityRecharge1Binding.aofSpinnerSortByvalues.clearListSelection();
            activityRecharge1Binding.aofSpinnerSortByvalues.setText("",false);
            activityRecharge1Binding.aofSpinnerSortByvalues.setFocusable(false);
            activityRecharge1Binding.aofSpinnerSortByvalues.setAdapter(dataAdapterSortBy);
        }

        activityRecharge1Binding.username1.setText(sharedPreferences.getString("username1",""));

        // Created on the main thread, so the posted lookups run there and may touch views
        // directly.
        handler = new Handler();

        // The country lookup below reads countryCode after the 2500 ms delay, or later, once the
        // request that loads the list has finished.
        handler.postDelayed(new Runnable() {

            @Override
            public void run(){

                // While the latest country request is still running, the lookup re-posts itself
                // every 500 ms. For example, a request that ends at 3.2 s is checked at 2.5 s and
                // 3.0 s and handled at 3.5 s. With no request, because the device was offline, it
                // runs once at 2.5 s.
                if (countryTask != null && countryTask.getStatus() != AsyncTask.Status.FINISHED) {
                    handler.postDelayed(this, 500);
                    return;
                }

                activityRecharge1Binding.aofSpinnerSortBy.setText(null);
                activityRecharge1Binding.aofSpinnerSortBy.setFocusable(false);

                activityRecharge1Binding.aofSpinnerSortByvalues.clearListSelection();
                activityRecharge1Binding.aofSpinnerSortByvalues.setText("",false);
                activityRecharge1Binding.aofSpinnerSortByvalues.setFocusable(false);
                activityRecharge1Binding.aofSpinnerSortByvalues.setAdapter(dataAdapterSortBy);


                // Clears both number fields and the price box, so a number typed during the wait
                // does not carry over to the new country.
                activityRecharge1Binding.alEdtmobile.setText(null);
                activityRecharge1Binding.alEdtmobile2.setText(null);
                activityRecharge1Binding.displaytxtview.setText("");
                activityRecharge1Binding.displaytxtview.setBackgroundColor(getApplication().getResources().getColor(R.color.colorIcons));

                phonecode =ccp.getSelectedCountryCode();

                activityRecharge1Binding.phonecodetxtview1.setText("+"+phonecode);
                activityRecharge1Binding.phonecodetxtview2.setText("+"+phonecode);

                countrycodeName = activityRecharge1Binding.ccp.getSelectedCountryNameCode();

                // The loop assigns only on a match and has no break. With duplicate name codes the
                // last one wins, and with no match countryID stays empty.
                countryID = "";
                for (int i = 0; i < countryCode.size(); i++) {
                    if (countrycodeName.equalsIgnoreCase(countryCode.get(i).getCountrycodeName())) {
                        countryID = countryCode.get(i).getCountryID();
                    }
                }

                // Without a matching country row no operator request is sent and toast label11 is
                // shown; the same holds for the two other lookups.
                if (!countryID.equalsIgnoreCase("")) {
                    if (!Singleton.getUtils().isNetworkAvailable(context)) {
                        showToast(getResources().getString(R.string.msg_common_check_internet));
                    } else {
                        new TaskRecharge1Operator(context,activityRecharge1Binding,countryID).execute();
                    }

                } else {
                    showToast(getResources().getString(R.string.my_recharge1_label11));
                }
            }
        }, 2500);

        // Only the confirmation field is watched, so mismatch errors appear while the number is
        // typed a second time.
        activityRecharge1Binding.alEdtmobile2.addTextChangedListener(mobileWatcher2);


        // Clears every choice and the price box, opens InternationalActivity and finishes this
        // screen.
        activityRecharge1Binding.alBtnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                activityRecharge1Binding.aofSpinnerSortBy.setText(null);
                activityRecharge1Binding.aofSpinnerSortBy.setFocusable(false);

                activityRecharge1Binding.aofSpinnerSortByvalues.clearListSelection();
                activityRecharge1Binding.aofSpinnerSortByvalues.setText("",false);
                activityRecharge1Binding.aofSpinnerSortByvalues.setFocusable(false);
                activityRecharge1Binding.aofSpinnerSortByvalues.setAdapter(dataAdapterSortBy);


                activityRecharge1Binding.alEdtmobile.setText(null);
                activityRecharge1Binding.alEdtmobile2.setText(null);
                activityRecharge1Binding.displaytxtview.setText("");
                activityRecharge1Binding.displaytxtview.setBackgroundColor(getApplication().getResources().getColor(R.color.colorIcons));

                startActivity(new Intent(ActivityRecharge1.this, InternationalActivity.class));
                ((AppCompatActivity) context).finish();
            }
        });


        // Runs the same reset and lookup as the delayed task but at once, without waiting for
        // countryTask. If the country rows have not arrived yet, countryID stays empty and toast
        // label11 is shown.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {

                activityRecharge1Binding.aofSpinnerSortBy.setText(null);
                activityRecharge1Binding.aofSpinnerSortBy.setFocusable(false);

                activityRecharge1Binding.aofSpinnerSortByvalues.clearListSelection();
                activityRecharge1Binding.aofSpinnerSortByvalues.setText("",false);
                activityRecharge1Binding.aofSpinnerSortByvalues.setFocusable(false);
                activityRecharge1Binding.aofSpinnerSortByvalues.setAdapter(dataAdapterSortBy);

                activityRecharge1Binding.alEdtmobile.setText(null);
                activityRecharge1Binding.alEdtmobile2.setText(null);
                activityRecharge1Binding.displaytxtview.setText("");
                activityRecharge1Binding.displaytxtview.setBackgroundColor(getApplication().getResources().getColor(R.color.colorIcons));

                phonecode =ccp.getSelectedCountryCode();

                activityRecharge1Binding.phonecodetxtview1.setText("+"+phonecode);
                activityRecharge1Binding.phonecodetxtview2.setText("+"+phonecode);

                countrycodeName = activityRecharge1Binding.ccp.getSelectedCountryNameCode();

                countryID = "";
                for (int i = 0; i < countryCode.size(); i++) {
                    if (countrycodeName.equalsIgnoreCase(countryCode.get(i).getCountrycodeName())) {
                        countryID = countryCode.get(i).getCountryID();
                    }
                }

                if (!countryID.equalsIgnoreCase("")) {
                    if (!Singleton.getUtils().isNetworkAvailable(context)) {
                        showToast(getResources().getString(R.string.msg_common_check_internet));
                    } else {
                        new TaskRecharge1Operator(context,activityRecharge1Binding,countryID).execute();
                    }

                } else {
                    showToast(getResources().getString(R.string.my_recharge1_label11));
                }


            }
        });


        // Picking an operator clears the value field first, so an amount from the previous
        // operator cannot reach the submit button.
        activityRecharge1Binding.aofSpinnerSortBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                activityRecharge1Binding.aofSpinnerSortByvalues.setText(null);
                activityRecharge1Binding.aofSpinnerSortByvalues.setFocusable(false);
                activityRecharge1Binding.aofSpinnerSortByvalues.dismissDropDown();

                operator1 = activityRecharge1Binding.aofSpinnerSortBy.getText().toString().trim();

                // productID keeps its previous value when no operator name matches. With
                // duplicate names, the last match wins.
                for (int i = 0; i < productIDarray.size(); i++) {
                    if (operator1.equalsIgnoreCase(productIDarray.get(i).getOperatorName())) {
                        productID = productIDarray.get(i).getProductID();
                    }
                }

                // Values are requested only when both ids are known; otherwise toast label10 asks
                // for an operator.
                if(!productID.equalsIgnoreCase("") && !countryID.equalsIgnoreCase("")){
                    if (!Singleton.getUtils().isNetworkAvailable(context)) {
                        showToast(getResources().getString(R.string.msg_common_check_internet));
                    } else {
                        new TaskRecharge1Value(context,activityRecharge1Binding,productID,countryID).execute();
                    }
                } else {
                    showToast(getResources().getString(R.string.my_recharge1_label10));
                }

                // getCurrentFocus() can return null, and the resulting exception is caught. Hiding
                // the keyboard is best-effort and never stops the selection.
                try {
                    //Hide Key Bord
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
            }
        });

        activityRecharge1Binding.aofSpinnerSortByvalues.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The dropdown text is compared with each row's face value, a space and the
                // currency. A row with value "10" and currency "EUR" matches the text "10 EUR",
                // ignoring case.
                amount = activityRecharge1Binding.aofSpinnerSortByvalues.getText().toString().trim();

                if (!amount.equalsIgnoreCase("")) {

                    for(int i =0; i <valuesarray.size(); i++){

                        if(amount.equalsIgnoreCase(valuesarray.get(i).getFaceValue()+" "+valuesarray.get(i).getFaceValueCurrency())){

                          face_value_id =valuesarray.get(i).getFaceValueID();
                          face_value = valuesarray.get(i).getFaceValue();
                          face_currency = valuesarray.get(i).getFaceValueCurrency();
                          purchase_price = valuesarray.get(i).getPurchacePrice();
                          sales_price = valuesarray.get(i).getSalesPrice();
                          String display = valuesarray.get(i).getDisplay();

                            // Styles the price box as a framed box and shows the row's display
                            // text, then the sales price with the fixed suffix " CHF".
                            activityRecharge1Binding.displaytxtview.setBackgroundResource(R.drawable.box);
                            activityRecharge1Binding.displaytxtview.setTextColor(getApplication().getResources().getColor(R.color.colorIcons));
                            activityRecharge1Binding.displaytxtview.setText(display+"\n Price : "+sales_price+" CHF\n");

                        }

                    }

                } else {
                    // An empty amount only shows toast label9 and leaves the price fields as they
                    // were.
                    showToast(getResources().getString(R.string.my_recharge1_label9));
                }

                try {
                    //Hide Key Bord
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
            }
        });

        // Checks run in a fixed order, and the first failure stops the chain: a valid full number
        // for the picked country, a country name, an operator text with productID, an amount, both
        // number fields equal, then the network. Only the first check reports through the input
        // layout's error; the rest use toasts.
        activityRecharge1Binding.alBtnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                   if(ccp.isValidFullNumber()){
                       if(!ccp.getSelectedCountryName().equalsIgnoreCase("")){

                           country =ccp.getSelectedCountryName();

                           operator1 = activityRecharge1Binding.aofSpinnerSortBy.getText().toString().trim();

                           if (!operator1.equalsIgnoreCase("") && !productID.equalsIgnoreCase("")) {
                               if (!activityRecharge1Binding.aofSpinnerSortByvalues.getText().toString().trim().equalsIgnoreCase("")) {

                                   // The calling-code digits are joined directly to the typed
                                   // digits, with no plus sign or separator: "41" and "123456"
                                   // give "41123456".
                                   mobile_number = phonecode+activityRecharge1Binding.alEdtmobile.getText().toString().trim();


                                   // The two fields are compared as trimmed text, ignoring case;
                                   // any difference shows toast label12 and sends nothing.
                                   if (!mobile_number.equalsIgnoreCase("") && activityRecharge1Binding.alEdtmobile2.getText().toString().trim().equalsIgnoreCase(activityRecharge1Binding.alEdtmobile.getText().toString().trim())) {
                                       if (!Singleton.getUtils().isNetworkAvailable(context)) {
                                           showToast(getResources().getString(R.string.msg_common_check_internet));
                                       } else {
                                           new TaskRecharge1Mobile(context,activityRecharge1Binding,productID,countryID,mobile_number,operator1,country,face_value_id,face_value,face_currency,purchase_price,sales_price).
                                                   execute();
                                       }
                                   } else {
                                       showToast(getResources().getString(R.string.my_recharge1_label12));
                                   }
                               } else {
                                   showToast(getResources().getString(R.string.my_recharge1_label9));
                               }
                           } else {
                               showToast(getResources().getString(R.string.my_recharge1_label10));
                           }
                       }else {
                           showToast(getResources().getString(R.string.my_recharge1_label11));
                       }
                   }else {
                       activityRecharge1Binding.mobilenumber.setError(getResources().getString(R.string.my_recharge1_label7));
                   }

            }
        });


    }

    /**
     * Also runs right after onCreate on first launch. A second country request and a second
     * delayed lookup then start, and countryTask points at this later request. The operator and
     * value fields and the price box are cleared, but the number fields are not.
     */
    @Override
    protected void onStart() {
        super.onStart();

        activityRecharge1Binding.aofSpinnerSortBy.setText("");
        activityRecharge1Binding.aofSpinnerSortBy.clearListSelection();

        activityRecharge1Binding.aofSpinnerSortByvalues.clearListSelection();
        activityRecharge1Binding.aofSpinnerSortByvalues.setText("");

        activityRecharge1Binding.displaytxtview.setText("");
        activityRecharge1Binding.displaytxtview.setBackgroundColor(getApplication().getResources().getColor(R.color.colorIcons));

        if (!Singleton.getUtils().isNetworkAvailable(context)) {
            showToast(getResources().getString(R.string.msg_common_check_internet));

        } else {
            countryTask = new TaskRecharge1Country(context,activityRecharge1Binding).execute();
        }

        // Same wait-and-retry lookup as in onCreate, without the field resets, so a picker country
        // kept across stop and start gets its operators again.
        handler.postDelayed(new Runnable() {

            @Override
            public void run(){

                if (countryTask != null && countryTask.getStatus() != AsyncTask.Status.FINISHED) {
                    handler.postDelayed(this, 500);
                    return;
                }

                countrycodeName = activityRecharge1Binding.ccp.getSelectedCountryNameCode();

                countryID = "";
                for (int i = 0; i < countryCode.size(); i++) {
                    if (countrycodeName.equalsIgnoreCase(countryCode.get(i).getCountrycodeName())) {
                        countryID = countryCode.get(i).getCountryID();
                    }
                }

                if (!countryID.equalsIgnoreCase("")) {
                    if (!Singleton.getUtils().isNetworkAvailable(context)) {
                        showToast(getResources().getString(R.string.msg_common_check_internet));
                    } else {
                        new TaskRecharge1Operator(context,activityRecharge1Binding,countryID).execute();
                    }

                } else {
                    showToast(getResources().getString(R.string.my_recharge1_label11));
                }
            }
        }, 2500);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A lookup still waiting would hold this closed screen and update its views.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Uses the profile-and-account menu; each entry is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_profile_and_account_screen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Refresh only finishes this screen. The balance, profile, password and settings entries open
     * their screen and then finish this one. Logout only opens the confirmation dialog. The call
     * to super decides the returned value.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:

                finish();

                break;

            case R.id.action_my_balance:
                startActivity(new Intent(this, ActivityMyAccount.class));
                ((AppCompatActivity) context).finish();
                break;

            case R.id.action_my_profile:
                startActivity(new Intent(this, ActivityMyProfile.class));
                ((AppCompatActivity) context).finish();
                break;

            case R.id.action_logout:
                alertLogout(this);
                break;

            case R.id.action_change_password:
                startActivity(new Intent(this, ActivityChangePassword.class));
                ((AppCompatActivity) context).finish();
                break;


            case R.id.action_settings:
                startActivity(new Intent(this,ActivitySettings.class));
                ((AppCompatActivity) context).finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Nothing changes until the positive button is pressed; cancelling the dialog or pressing the
     * negative button just dismisses it.
     */
    public void alertLogout(final Context pContext) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage(getResources().getString(R.string.msg_card_category_alert_message));

        alertDialogBuilder.setCancelable(true);

        alertDialogBuilder.setPositiveButton(
                getResources().getString(
                        R.string.msg_card_category_alert_yes),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int arg1) {
                        dialog.dismiss();

                        // The logout request gets the context passed in; the local cleanup below
                        // runs at once, without waiting for the request.
                        new TaskLogout(pContext).execute();

                        // Each session key is set to an empty string rather than removed. apply()
                        // updates the in-memory preferences at once and writes to disk in the
                        // background.
                        SharedPreferences.Editor sharedEditor = sharedPreferences.edit();
                        sharedEditor.putString("user_id", "");
                        sharedEditor.putString("username1", "");
                        sharedEditor.putString("balance", "");
                        sharedEditor.putString("paid", "");
                        sharedEditor.putString("account_json", "");
                        sharedEditor.putString("cards_json", "");
                        sharedEditor.putString("update_frequency", "");
                        sharedEditor.putString("update_frequency", "");
                        sharedEditor.putString("reprint_html", "");
                        sharedEditor.putString("de","");
                        sharedEditor.putString("NULL","");
                        sharedEditor.putString("AMOUNT_JSON","");
                        sharedEditor.apply();

                        // Removes every stored card category and card, so the next user starts
                        // with empty tables.
                        daoSession.getCardCategoryDBDao().deleteAll();
                        daoSession.getCardDBDao().deleteAll();

                        // Both job ids from Constant are cancelled, so no scheduled work runs
                        // after logout.
                        jobScheduler = (JobScheduler) getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);
                        jobScheduler.cancel(Constant.JOB_ID);
                        jobScheduler.cancel(Constant.JOB_REFRESH_ID);

                        // finishAffinity closes this activity and those below it in the task
                        // before the login screen opens, so back cannot return to a logged-in
                        // screen.
                        finishAffinity();
                        finish();
                        startActivity(new Intent(ActivityRecharge1.this, ActivityLogin.class));

                    }
                });

        alertDialogBuilder.setNegativeButton(
                getResources().getString(
                        R.string.msg_card_category_alert_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        // show alert
        alertDialog.show();
    }

    /**
     * Watches the confirmation field. Both input layouts have their errors reset before and during
     * each change, and afterTextChanged sets a new error when the typed part differs.
     */
    TextWatcher mobileWatcher2 = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            activityRecharge1Binding.mobilenumber2.setError("");
            activityRecharge1Binding.mobilenumber.setError("");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            activityRecharge1Binding.mobilenumber2.setError("");
            activityRecharge1Binding.mobilenumber.setError("");
        }

        String mobile;

        @Override
        public void afterTextChanged(Editable s) {

            // The confirmation is compared with the first number cut to the same length. For
            // example, with a first number of "12345", a confirmation of "123" matches the prefix
            // "123", but "124" sets error label13. Math.min keeps substring in range when the
            // confirmation is longer, and such a confirmation then differs.
            length = activityRecharge1Binding.alEdtmobile2.length();
            String firstNumber = activityRecharge1Binding.alEdtmobile.getText().toString();
            // Compare the confirmation with the same-length prefix of the first number
            mobile = firstNumber.substring(0, Math.min(length, firstNumber.length()));

            Log.d("mobile", mobile);

            if(!mobile.equalsIgnoreCase(activityRecharge1Binding.alEdtmobile2.getText().toString())) {
                activityRecharge1Binding.mobilenumber2.setError(getResources().getString(R.string.my_recharge1_label13));
            }

            // The keyboard is hidden once the lengths are equal, whether or not the digits match.
            if(activityRecharge1Binding.alEdtmobile.getText().length()==activityRecharge1Binding.alEdtmobile2.getText().length()) {
                try {
                    //Hide Key Bord
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                } catch (Exception e) {
                }
            }

        }
    };

    /**
     * ArrayList.clone makes a shallow copy, so later changes to the passed list do not alter
     * countryCode, though the row objects are shared. Being static, the copy is seen by every
     * instance of this screen.
     */
    public void setCountryValues(ArrayList<Recharge1> country){
        countryCode = (ArrayList<Recharge1>) country.clone();
        Log.d("countryCode", "Size :" + countryCode.size());
    }

    /**
     * Replaces the static operator rows with a shallow copy; the operator click listener reads it
     * on the next pick.
     */
    public void setOperatorValues(ArrayList<Recharge1Operator> operators){
        productIDarray = (ArrayList<Recharge1Operator>) operators.clone();
        Log.d(" productIDarray", "Size :" + productIDarray.size());
    }

    /**
     * Replaces the static value rows with a shallow copy that the amount click listener searches.
     */
    public void setValues(ArrayList<Racharge1Values> values){
        valuesarray = (ArrayList<Racharge1Values>) values.clone();
        Log.d(" valuesarray", "Size :" + valuesarray.size());
    }


    /**
     * Shows every user message for the long duration, using the activity stored in context.
     */
    private void showToast(String msg){

        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

    }
}
