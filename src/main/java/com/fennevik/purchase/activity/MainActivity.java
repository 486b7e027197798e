/*
 * Runs a mobile recharge screen in three steps. First the user types a phone number next to a
 * country picker, and the lookup button validates it and starts TaskRecharge2 with the full
 * number. Next, picking an entry in alSpinnerSortBy re-reads the cached account_json preference;
 * displayPlanDetails then finds the matching product and builds the request text in stringToJson.
 * Finally, the recharge button sends stringToJson through TaskRecharge2mobile. Back and any edit
 * to the number clear stringToJson, so a recharge always needs a fresh lookup and pick. The
 * options menu opens other screens or logs out, which wipes stored session data, card tables and
 * scheduled jobs.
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
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fennevik.purchase.R;
import com.fennevik.purchase.application.AppSofortpin;
import com.fennevik.purchase.dao.DaoSession;
import com.fennevik.purchase.databinding.ActivityMainBinding;
import com.fennevik.purchase.tasks.TaskAccount;
import com.fennevik.purchase.tasks.TaskLogout;
import com.fennevik.purchase.tasks.TaskRecharge2;
import com.fennevik.purchase.tasks.TaskRecharge2mobile;
import com.fennevik.purchase.utils.Constant;
import com.fennevik.purchase.utils.LocaleHelper;
import com.fennevik.purchase.utils.Singleton;
import com.fennevik.purchase.utils.Util;
import com.hbb20.CountryCodePicker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    String ReceiveCurrency;
    String selectedOperator;
    ActivityMainBinding activityMainBinding;
    private Context context;
    Locale myLocale;
    CountryCodePicker ccp1;
    EditText editTextCarrierNumber;
    DaoSession daoSession;
    AppSofortpin appSofortpin;
    String operatorID;
    String planDetails;
    String planType;
    String localCurrencyValue;
    String amount;
    String countryID;
    String commission;
    String productID;
    String country;
    String sendamount;
    /**
     * Holds the request built by displayPlanDetails. The empty string means no plan is ready, and
     * the recharge button refuses to send in that case.
     */
    String stringToJson = "";
    /**
     * Set only when the lookup button sees a valid full number. It is the selected country calling
     * code followed directly by the typed digits, and displayPlanDetails sends it as
     * accountNumber.
     */
    String mobilenumber;
    /**
     * A copy of the account_json preference, taken at each plan pick and parsed by
     * displayPlanDetails.
     */
    private String response;

    private String strErrorCode;
    //It holds preferences
    private SharedPreferences sharedPreferences;
    //For Storing values to sharedPreferences we need editor.
    SharedPreferences.Editor sharedEditor;
    //Here a public static var of JobScheduler class is declared
    public static JobScheduler jobScheduler;
    // Picasso holds a target only weakly: this keeps the logo's target until its image is set.
    Target logoTarget;
    /**
     * onCreate replaces this default with the value stored under the key "de", or with the empty
     * string when nothing is stored.
     */
    String currentLanguage = "de";

    /**
     * Updates the configuration of the resources of the context that LocaleHelper.setLocale
     * returns. An empty name gives Java's root locale.
     */
    public void setLocale(String localeName) {
        Context newContext = LocaleHelper.setLocale(this, localeName);
        myLocale = new Locale(localeName);
        Resources res = newContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context passes through LocaleHelper.onAttach before the framework attaches it,
        // so every later resource lookup goes through the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = MainActivity.this;
        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // TYPE_NULL means the operator and amount fields take no typed text; they are filled only
        // by choosing entries.
        activityMainBinding.aloperator.setInputType(InputType.TYPE_NULL);
        activityMainBinding.alSpinnerSortBy.setInputType(InputType.TYPE_NULL);

        appSofortpin = (AppSofortpin) context.getApplicationContext();
        sharedPreferences = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        daoSession = appSofortpin.getDaoSession();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        final ActionBar ab = getSupportActionBar();

        // The preference "NULL" holds the logo address. When it is empty the bundled logo is used.
        // Otherwise Picasso loads it at 200 by 150, showing the bundled logo while loading and on
        // error.
        if (sharedPreferences.getString("NULL", "").equalsIgnoreCase("")) {
            ab.setIcon(R.drawable.logo);
        } else {
            Picasso.get().load(sharedPreferences.getString("NULL", "")).placeholder(R.drawable.logo).resize(200, 150).error(R.drawable.logo).into(logoTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Drawable d = new BitmapDrawable(getResources(), bitmap);
                    ab.setIcon(d);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // On failure Picasso hands over the error drawable, the bundled logo, and it
                    // goes to the bar's logo slot. setDisplayUseLogoEnabled below turns logo
                    // display on.
                    ab.setLogo(errorDrawable);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            });
        }

        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayUseLogoEnabled(true);

        sharedPreferences = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        // The language code is stored under the key "de"; when it is missing, an empty code
        // reaches setLocale.
        currentLanguage = sharedPreferences.getString("de", "");
        setLocale(currentLanguage);
        // The account task starts only when a network is available; otherwise only a toast
        // appears.
        if (!Singleton.getUtils().isNetworkAvailable(context)) {
            showToast(getResources().getString(R.string.msg_common_check_internet));
        } else {
            if (Singleton.getUtils().isNetworkAvailable(context)) {
                new TaskAccount(context, activityMainBinding).execute();
            }
        }

        //=================================Country Code ===========================================================================================================

        ccp1 = findViewById(R.id.ccpmobilerecharge2);
        editTextCarrierNumber = activityMainBinding.alEdtmobile;
        // Linking the edit text lets ccp1 judge the typed digits against the chosen country in
        // isValidFullNumber.
        ccp1.registerCarrierNumberEditText(editTextCarrierNumber);
        activityMainBinding.alEdtmobile.addTextChangedListener(errorWatcher);

        activityMainBinding.username1.setText(sharedPreferences.getString("username1", ""));
        // Back returns the screen to its entry state: the plan table is hidden, the buttons are
        // shown, and all inputs and stringToJson are cleared.
        activityMainBinding.alBtnback1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityMainBinding.rechargelisttable.setVisibility(View.GONE);
                activityMainBinding.btnlinear.setVisibility(View.VISIBLE);
                activityMainBinding.alEdtmobile.setText("");
                activityMainBinding.alSpinnerSortBy.setText("");
                activityMainBinding.aloperator.setText("");
                activityMainBinding.displayrechargetxt.setText("");
                stringToJson = "";
            }
        });

        activityMainBinding.btnPurchaseClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        activityMainBinding.alBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid number that is not empty gets an inline error. An empty field gets no
                // error and no lookup.
                if (ccp1.isValidFullNumber()) {
                    activityMainBinding.mobilenumber.setHelperText(getResources().getString(R.string.my_recharge1_label8));
                    mobilenumber = ccp1.getSelectedCountryCode() + editTextCarrierNumber.getText().toString();
                    Log.d("Mobile Number : ", mobilenumber);

                    if (!Singleton.getUtils().isNetworkAvailable(context)) {
                        showToast(getResources().getString(R.string.msg_common_check_internet));
                    } else {
                        new TaskRecharge2(activityMainBinding, context, mobilenumber).execute();
                    }
                    // getCurrentFocus returns null when no view has focus; the catch keeps that
                    // from ending the click.
                    try {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                } else if (!activityMainBinding.alEdtmobile.getText().toString().equalsIgnoreCase("")) {
                    activityMainBinding.mobilenumber.setError(getResources().getString(R.string.my_recharge1_label7));
                }
                // The listener is first set by a press of this button. From then on each validity
                // change clears the error and sets it again while the field is non-empty and the
                // number invalid.
                ccp1.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
                    @Override
                    public void onValidityChanged(boolean b) {
                        activityMainBinding.mobilenumber.setError(null);
                        if (!ccp1.isValidFullNumber()) {
                            if (!activityMainBinding.alEdtmobile.getText().toString().equalsIgnoreCase("")) {
                                activityMainBinding.mobilenumber.setError(getResources().getString(R.string.my_recharge1_label7));
                            }
                        }
                    }
                });
            }
        });
        activityMainBinding.alSpinnerSortBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }catch (Exception e)
                {
                }
                // Every pick re-reads account_json. An empty value, or an error code other than
                // "true" from getErrorCode, leaves the plan display and stringToJson untouched.
                sharedEditor = sharedPreferences.edit();
                response = sharedPreferences.getString("account_json", "");

                if (!response.equalsIgnoreCase("")) {
                    strErrorCode = Singleton.getWebservices().getErrorCode(response);
                    if (strErrorCode.equalsIgnoreCase("true")) {
                        displayPlanDetails();
                    }
                }
            }
        });

        activityMainBinding.alBtnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The operator field is checked first (label10 toast), then stringToJson (label9
                // toast), and only then the network, so nothing is sent without a built request.
                if (!activityMainBinding.aloperator.getText().toString().equalsIgnoreCase("")) {
                    if (!stringToJson.equalsIgnoreCase("")) {

                        if (!Singleton.getUtils().isNetworkAvailable(context)) {
                            showToast(getResources().getString(R.string.msg_common_check_internet));
                        } else {
                            new TaskRecharge2mobile(activityMainBinding, context, stringToJson).execute();
                        }
                    } else {
                        showToast(getResources().getString(R.string.my_recharge1_label9));
                    }

                } else {
                    showToast(getResources().getString(R.string.my_recharge1_label10));
                }

            }
        });

    }


    //==================================Menu Item========================================================
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile_and_account_screen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each screen choice starts its activity and finishes this one, while refresh only
        // finishes. Logout waits for the dialog's answer.
        switch (item.getItemId()) {
            case R.id.action_my_profile:
                startActivity(new Intent(this, ActivityMyProfile.class));
                ((AppCompatActivity) context).finish();
                break;
            case R.id.action_change_password:
                startActivity(new Intent(this, ActivityChangePassword.class));
                ((AppCompatActivity) context).finish();
                break;

            case R.id.action_my_balance:
                startActivity(new Intent(this, ActivityMyAccount.class));
                ((AppCompatActivity) context).finish();
                break;
            case R.id.action_logout:
                alertLogout(this);
                break;
            case R.id.action_settings:
                startActivity(new Intent(this, ActivitySettings.class));
                ((AppCompatActivity) context).finish();
                break;
            case R.id.action_refresh:
                finish();
                break;
            default:

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //==============================Alert Dailog=====================================================================================================
    public void alertLogout(final Context pContext) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getResources().getString(R.string.msg_card_category_alert_message));
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.msg_card_category_alert_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
                new TaskLogout(pContext).execute();
                // Every session string is set to empty rather than removed; readers here treat
                // empty as "not set".
                sharedEditor = sharedPreferences.edit();
                sharedEditor.putString("user_id", "");
                sharedEditor.putString("username1", "");
                sharedEditor.putString("balance", "");
                sharedEditor.putString("paid", "");

                /*NOTE HERE : When ever we are doing logout at that time we are refreshing json and db */
                sharedEditor.putString("account_json", "");
                sharedEditor.putString("cards_json", "");
                sharedEditor.putString("update_frequency", "");
                sharedEditor.putString("update_frequency", "");
                sharedEditor.putString("reprint_html", "");
                // Emptying "de" and "NULL" means the next start uses an empty language code and
                // the bundled logo.
                sharedEditor.putString("de", "");
                sharedEditor.putString("NULL", "");
                sharedEditor.putString("AMOUNT_JSON", "");

                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the login screen already reads the cleared values.
                sharedEditor.apply();

            /*Here We Deleted all data from table  */
                daoSession.getCardCategoryDBDao().deleteAll();
                daoSession.getCardDBDao().deleteAll();

                //Here We getting all jobs using application context and accessing particular job
                jobScheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);

            /* Here We Cancel Schedule service using JOB_ID */
                jobScheduler.cancel(Constant.JOB_ID);
                jobScheduler.cancel(Constant.JOB_REFRESH_ID);

                // finishAffinity closes this task's activities, so Back from the login screen
                // cannot return to a logged-in screen.
                finishAffinity();
                finish();
                startActivity(new Intent(MainActivity.this, ActivityLogin.class));
            }
        });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.msg_card_category_alert_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Goes through every product and keeps the last one whose "MniValueReceive", a space and
     * "ReceiveCurrencyIso" equal the trimmed picked text. For example, value 10 with currency EUR
     * matches "10 EUR". When nothing matches, the fields keep whatever an earlier pick set.
     */
    public void displayPlanDetails() {
        try {
            JSONObject jsonObj = new JSONObject(response);
            country = jsonObj.getString("countryName");
            JSONArray jsonProducts = jsonObj.getJSONArray("products");
            for (int i = 0; i < jsonProducts.length(); i++) {
                JSONObject jsonrecharge = jsonProducts.getJSONObject(i);

                if ((jsonrecharge.getString("MniValueReceive") + " " + jsonrecharge.getString("ReceiveCurrencyIso")).equals(activityMainBinding.alSpinnerSortBy.getText().toString().trim())) {
                    productID = jsonrecharge.getString("ProductID");
                    planType = jsonrecharge.getString("TransferType");
                    planDetails = jsonrecharge.getString("DisplayText");
                    localCurrencyValue = jsonrecharge.getString("EstimatePrice");
                    activityMainBinding.displaytext.setBackgroundResource(R.drawable.box);
                    activityMainBinding.displayrechargetxt.setTextColor(getApplication().getResources().getColor(R.color.colorIcons));
                    // The price shown always carries the literal currency CHF, whatever the
                    // product's receive currency.
                    activityMainBinding.displayrechargetxt.setText(" " + planType + " plan " + planDetails + "\n  Price : " + localCurrencyValue + " CHF");
                    commission = jsonrecharge.getString("CommissionRate");
                    ReceiveCurrency = (jsonrecharge.getString("ReceiveCurrencyIso"));
                    amount = jsonrecharge.getString("MniValueReceive");
                    sendamount = jsonrecharge.getString("MniValue");
                    //for operator
                    JSONObject jsonOperator = jsonrecharge.getJSONObject("operator");
                    operatorID = jsonOperator.getString("OperatorID");
                    countryID = jsonOperator.getString("CountryID");
                    selectedOperator = jsonOperator.getString("OperatorName");

                }

            }
            // The ids go out as JSON numbers and the amounts as strings. If a product has never
            // matched, countryID is null and parseInt throws; this catch then leaves stringToJson
            // at its previous value.
            try {
                final String versionName = "1.5";
                JSONObject strtojson = new JSONObject();
                strtojson.put("accountNumber", mobilenumber);
                strtojson.put("commission", commission);
                strtojson.put("country", country);
                // A CountryID of "12" becomes the number 12; a non-numeric value throws and ends
                // building here.
                strtojson.put("countryId", Integer.parseInt(countryID));
                strtojson.put("currency", ReceiveCurrency);
                strtojson.put("operator", selectedOperator);
                strtojson.put("operatorId", Integer.parseInt(operatorID));
                strtojson.put("productID", Integer.parseInt(productID));
                strtojson.put("sendValue", sendamount);
                strtojson.put("value", amount);
                strtojson.put("isApp", "1");
                strtojson.put("versionNo", versionName);
                stringToJson = strtojson.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    TextWatcher errorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Before and during each change the helper text and error are hidden, so stale
            // messages vanish as soon as the user types.
            activityMainBinding.mobilenumber.setHelperTextEnabled(false);
            activityMainBinding.mobilenumber.setError(null);
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            activityMainBinding.mobilenumber.setHelperTextEnabled(false);
            activityMainBinding.mobilenumber.setError(null);
        }

        public void afterTextChanged(Editable s) {
            // A changed number is not the looked-up one: the choices of the last lookup are
            // dropped, as Back drops them, so a recharge waits for a new lookup.
            activityMainBinding.rechargelisttable.setVisibility(View.GONE);
            activityMainBinding.btnlinear.setVisibility(View.VISIBLE);
            activityMainBinding.alSpinnerSortBy.setText("");
            activityMainBinding.aloperator.setText("");
            activityMainBinding.displayrechargetxt.setText("");
            stringToJson = "";
        }
    };

    /**
     * Uses the activity context stored in onCreate, so it must not be called before onCreate.
     */
    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
