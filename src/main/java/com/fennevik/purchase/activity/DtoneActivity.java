/*
 * Runs a mobile top-up screen in which each step feeds the next: a phone number valid for the
 * selected country starts TaskDtoneCheckMobile, an operator pick starts TaskDtoneOperator, a
 * benefit pick starts TaskDtoneBenfitAmount, and an amount pick reads the stored AMOUNT_JSON
 * response. The activity fields (mobilenumber, apiamount, range, productId, phonecode) and the
 * alCountryCode, alOperatorID and alBenefitID views carry the state between these steps. The
 * Recharge button passes that state to TaskDtoneRecharge only once an operator and an amount are
 * set. Editing the number or pressing Back clears the chosen values, so a new check must be made.
 * The options menu moves to other screens, and logout clears stored data, database tables and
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fennevik.purchase.R;
import com.fennevik.purchase.application.AppSofortpin;
import com.fennevik.purchase.dao.DaoSession;
import com.fennevik.purchase.databinding.ActivityDtoneBinding;
import com.fennevik.purchase.tasks.TaskAccount;
import com.fennevik.purchase.tasks.TaskDtoneBenfitAmount;
import com.fennevik.purchase.tasks.TaskDtoneCheckMobile;
import com.fennevik.purchase.tasks.TaskDtoneOperator;
import com.fennevik.purchase.tasks.TaskDtoneRecharge;
import com.fennevik.purchase.tasks.TaskLogout;
import com.fennevik.purchase.utils.Constant;
import com.fennevik.purchase.utils.LocaleHelper;
import com.fennevik.purchase.utils.Singleton;
import com.hbb20.CountryCodePicker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DtoneActivity extends AppCompatActivity {
    String currentLanguage = "de";
    /**
     * mobilenumber is set only by a Check press on a valid number. An empty apiamount means no
     * amount is chosen. range, apiamount, productId and phonecode are filled together from one
     * rate entry and are sent together with the recharge.
     */
    String mobilenumber, apiamount = "", range, productId, phonecode;
    AppSofortpin appSofortpin;
    Locale myLocale;
    SharedPreferences.Editor sharedEditor;
    DaoSession daoSession;
    ActivityDtoneBinding dtoneBinding;
    CountryCodePicker ccp1;
    EditText editTextCarrierNumber;
    /**
     * Static, and assigned only when logout is confirmed, where it is used to cancel the app's
     * jobs.
     */
    public static JobScheduler jobScheduler;
    // Picasso holds a target only weakly: this keeps the logo's target until its image is set.
    Target logoTarget;
    private Context context;
    /**
     * Gets a locale-wrapped context from LocaleHelper and then writes the locale into that
     * context's resource configuration, so strings read through those resources follow localeName.
     */
    public void setLocale(String localeName) {
        Context context = LocaleHelper.setLocale(this, localeName);
        myLocale = new Locale(localeName);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is passed through LocaleHelper before the activity attaches it, so
        // resources resolve in the stored language from the start.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        dtoneBinding = DataBindingUtil.setContentView(this, R.layout.activity_dtone);


        appSofortpin = (AppSofortpin) context.getApplicationContext();
        sharedPreferences = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        daoSession = appSofortpin.getDaoSession();

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        final ActionBar ab = getSupportActionBar();
        // The preference stored under the key "NULL" is used as the logo image address. When it is
        // empty the bundled logo is shown and Picasso is never called.
        if (sharedPreferences.getString("NULL", "").equalsIgnoreCase("")) {
            ab.setIcon(R.drawable.logo);
        } else {
            // Picasso scales the image to 200 by 150, and it shows the bundled logo while loading
            // and on error. The target is kept in logoTarget so it is not dropped before the image
            // arrives.
            Picasso.get().load(sharedPreferences.getString("NULL", "")).placeholder(R.drawable.logo).resize(200, 150).error(R.drawable.logo).into(logoTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Drawable d = new BitmapDrawable(getResources(), bitmap);
                    ab.setIcon(d);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // On failure the error drawable, here the bundled logo, is set as the logo
                    // rather than as the icon.
                    ab.setLogo(errorDrawable);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        }
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayUseLogoEnabled(true);


        // TYPE_NULL stops the soft keyboard from typing into these three dropdown fields, so their
        // values come only from list picks.
        dtoneBinding.aloperator.setInputType(InputType.TYPE_NULL);
        dtoneBinding.benifittextview.setInputType(InputType.TYPE_NULL);
        dtoneBinding.alSpinnerSortBy.setInputType(InputType.TYPE_NULL);

        sharedPreferences = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        // The language code is stored under the preference key "de".
        currentLanguage = sharedPreferences.getString("de", "");

        setLocale(currentLanguage);

        // The account task runs only when a network is available. Offline, only the toast is
        // shown.
        if (!Singleton.getUtils().isNetworkAvailable(context)) {
            showToast(getResources().getString(R.string.msg_common_check_internet));
        } else {
            if (Singleton.getUtils().isNetworkAvailable(context))
                new TaskAccount(context, dtoneBinding).execute();
        }

        ccp1 = findViewById(R.id.adtccpmobilerecharge);
        editTextCarrierNumber = dtoneBinding.adtmobile;
        // Registering the EditText lets ccp1 read the typed digits together with the selected
        // country, which isValidFullNumber and getFullNumber rely on later.
        ccp1.registerCarrierNumberEditText(editTextCarrierNumber);
        dtoneBinding.adtmobile.addTextChangedListener(errorWatcher);

          /*Get Shared Preference Data */
        dtoneBinding.username1.setText(sharedPreferences.getString("username1", ""));

        dtoneBinding.adtBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the status screen and finishes this one, so returning does not land back on the
        // recharge form.
        dtoneBinding.adtBtnCheckStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DtoneActivity.this, DtoneCheckActivity.class);
                startActivity(intent);
                ((AppCompatActivity) context).finish();
            }
        });

        // Resets the form to its pre-check state. Setting the number to empty also fires
        // errorWatcher, which clears most of the same fields. Only this path also clears
        // alCountryCode.
        dtoneBinding.alBtnback1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dtoneBinding.rechargelisttable.setVisibility(View.GONE);
                dtoneBinding.btnlinear.setVisibility(View.VISIBLE);
                dtoneBinding.adtmobile.setText("");
                dtoneBinding.aloperator.setText("");
                apiamount = "";
                dtoneBinding.displaytext.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.colorIcons));
                dtoneBinding.displayrechargetxt.setText("");
                dtoneBinding.alSpinnerSortBy.setText(null);
                dtoneBinding.benifittextview.setText("");
                dtoneBinding.alCountryCode.setText("");
                dtoneBinding.alBenefitID.setText("");
                dtoneBinding.alOperatorID.setText("");
            }
        });

        dtoneBinding.adtBtnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a number that is valid for the selected country starts a check. An invalid
                // non-empty number shows an error, and an empty one shows nothing.
                if (ccp1.isValidFullNumber()) {
                    dtoneBinding.adtmobilenumber.setHelperText(getResources().getString(R.string.my_recharge1_label8));
                    mobilenumber = ccp1.getFullNumber();
                    Log.d("Mobile Number : ", mobilenumber);
                    if (!Singleton.getUtils().isNetworkAvailable(context)) {
                        showToast(getResources().getString(R.string.msg_common_check_internet));
                    } else {
                        new TaskDtoneCheckMobile(context, mobilenumber, dtoneBinding).execute();
                    }
                    // getCurrentFocus can return null when no view has focus. The catch then
                    // swallows the exception and the keyboard simply stays as it is.
                    try {
                        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception ex) {

                    }
                } else {
                    if (!dtoneBinding.adtmobile.getText().toString().equalsIgnoreCase("")) {
                        dtoneBinding.adtmobilenumber.setError(getResources().getString(R.string.my_recharge1_label7));
                    }
                }
                // The validity listener is set again on every Check press. From then on the error
                // is cleared and set again as the typed number turns valid or invalid.
                ccp1.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
                    @Override
                    public void onValidityChanged(boolean isValidNumber) {
                        dtoneBinding.adtmobilenumber.setError(null);
                        if (!ccp1.isValidFullNumber()) {
                            if (!dtoneBinding.adtmobile.getText().toString().equalsIgnoreCase("")) {
                                dtoneBinding.adtmobilenumber.setError(getResources().getString(R.string.my_recharge1_label7));
                            }
                        }
                    }
                });

            }
        });

        // Picking an operator drops any chosen amount and its message. It takes the operator id
        // from the row's spinnerId view and records it in alOperatorID for the benefit and
        // recharge steps.
        dtoneBinding.aloperator.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View view, int i, long l) {
                dtoneBinding.alSpinnerSortBy.setText(null);
                apiamount = "";
                dtoneBinding.displaytext.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.colorIcons));
                dtoneBinding.displayrechargetxt.setText("");
                String selectedOperator = ((TextView) view.findViewById(R.id.spinnerId)).getText().toString();
                String countryCode = dtoneBinding.alCountryCode.getText().toString();
                dtoneBinding.alOperatorID.setText(selectedOperator);
                if (!Singleton.getUtils().isNetworkAvailable(context)) {
                    showToast(getResources().getString(R.string.msg_common_check_internet));
                } else {
                    // The country code comes from alCountryCode rather than from ccp1.
                    new TaskDtoneOperator(context, countryCode, selectedOperator, dtoneBinding).execute();
                }
            }
        });

        dtoneBinding.benifittextview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String operatorId = dtoneBinding.alOperatorID.getText().toString();
                apiamount = "";
                dtoneBinding.displaytext.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.colorIcons));
                dtoneBinding.displayrechargetxt.setText("");
                dtoneBinding.alSpinnerSortBy.setText(null);
                // A benefit needs an operator first. Without one, the label10 message is shown in
                // the cancel colour and no task starts.
                if (!operatorId.equalsIgnoreCase("")) {
                    // The row's spinnerId view holds the benefit id and spinnerName holds its
                    // name, and both are sent to the amount task.
                    String selectedBenefitId = ((TextView) view.findViewById(R.id.spinnerId)).getText().toString();
                    String selectedBenefit = ((TextView) view.findViewById(R.id.spinnerName)).getText().toString();
                    String countryCode = dtoneBinding.alCountryCode.getText().toString();
                    dtoneBinding.alBenefitID.setText(selectedBenefitId);
                    if (!Singleton.getUtils().isNetworkAvailable(context)) {
                        showToast(getResources().getString(R.string.msg_common_check_internet));
                    } else {
                        new TaskDtoneBenfitAmount(context, selectedBenefit, selectedBenefitId, operatorId, countryCode, dtoneBinding).execute();
                    }
                } else {
                    dtoneBinding.displayrechargetxt.setTextColor(context.getApplicationContext().getResources().getColor(R.color.cancelButton));
                    dtoneBinding.displayrechargetxt.setText(getResources().getString(R.string.my_recharge1_label10));
                }
            }
        });

        // The picked position indexes the "rate" array of the stored AMOUNT_JSON response. For
        // example, picking the third item (i = 2) takes rateArray[2], and the other entries are
        // skipped.
        dtoneBinding.alSpinnerSortBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    String strJsonResponse = sharedPreferences.getString("AMOUNT_JSON", "");
                    // With no stored response nothing changes, and apiamount keeps its current
                    // value.
                    if (!strJsonResponse.equalsIgnoreCase("")) {
                        // The amount values are read only when getErrorCode reports "true". Any
                        // other result clears apiamount, which blocks the recharge.
                        if (Singleton.getWebservices().getErrorCode(strJsonResponse).equalsIgnoreCase("true")) {
                            JSONObject jsonObj = new JSONObject(strJsonResponse);
                            JSONArray rateArray = jsonObj.getJSONObject("data").getJSONArray("rate");
                            for (int i1 = 0; i1 < rateArray.length(); i1++) {
                                if (i == i1) {
                                    JSONObject jsonRate = rateArray.getJSONObject(i1);
                                    range = jsonRate.getString("bRange");
                                    apiamount = jsonRate.getString("MniValue");
                                    productId = jsonRate.getString("productid");
                                    // The country code is read from the picker at the moment the
                                    // amount is picked, not when the number was checked.
                                    phonecode = ccp1.getSelectedCountryCode();
                                    dtoneBinding.displaytext.setBackgroundResource(R.drawable.box);
                                    dtoneBinding.displayrechargetxt.setTextColor(context.getApplicationContext().getResources().getColor(R.color.colorIcons));
                                    // The summary shows the product name, its description and
                                    // EstimatePrice, with the currency fixed as CHF.
                                    dtoneBinding.displayrechargetxt.setText("Product name : " + jsonRate.getString("productname") + "\nProduct Description :  " + jsonRate.getString("proddesc") + "\nPrice : " + jsonRate.getString("EstimatePrice") + " CHF");
                                }
                            }
                        } else {
                            apiamount = "";
                        }
                    }

                } catch (JSONException e) {
                    // A malformed response is rethrown as an unchecked exception instead of being
                    // handled here.
                    throw new RuntimeException(e);
                }
            }
        });


        // The checks run in order: a missing operator shows label10, then a missing amount shows
        // label9. Only when both are set, and a network is available, does the recharge start with
        // the number from the last Check.
        dtoneBinding.alBtnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String operatorId = dtoneBinding.alOperatorID.getText().toString();
                String countryCode = dtoneBinding.alCountryCode.getText().toString();
                if (operatorId.equalsIgnoreCase("")) {
                    dtoneBinding.displayrechargetxt.setTextColor(context.getApplicationContext().getResources().getColor(R.color.cancelButton));
                    dtoneBinding.displayrechargetxt.setText(getResources().getString(R.string.my_recharge1_label10));
                } else if (apiamount.equalsIgnoreCase("")) {
                    dtoneBinding.displayrechargetxt.setTextColor(context.getApplicationContext().getResources().getColor(R.color.cancelButton));
                    dtoneBinding.displayrechargetxt.setText(getResources().getString(R.string.my_recharge1_label9));
                } else {
                    if (!Singleton.getUtils().isNetworkAvailable(context)) {
                        showToast(getResources().getString(R.string.msg_common_check_internet));
                    } else {
                        new TaskDtoneRecharge(context, mobilenumber, countryCode, operatorId, apiamount, productId, range, phonecode, dtoneBinding).execute();
                    }
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_profile_and_account_screen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Profile, balance, change password and settings each open their screen and finish this
        // one. Refresh only finishes this screen, and logout only asks for confirmation.
        switch (item.getItemId()) {
            case R.id.action_my_profile:
                Intent intent = new Intent(this, ActivityMyProfile.class);
                startActivity(intent);
                ((AppCompatActivity) context).finish();
                break;
            case R.id.action_my_balance:
                Intent intent1 = new Intent(this, ActivityMyAccount.class);
                startActivity(intent1);
                ((AppCompatActivity) context).finish();
                break;
            case R.id.action_logout:
                alertLogout(this);
                break;
            case R.id.action_change_password:
                Intent intent2 = new Intent(this, ActivityChangePassword.class);
                startActivity(intent2);
                ((AppCompatActivity) context).finish();
                break;
            case R.id.action_settings:
                Intent intent3 = new Intent(this, ActivitySettings.class);
                startActivity(intent3);
                ((AppCompatActivity) context).finish();
                break;
            case R.id.action_refresh:
                finish();
                break;

            default:
                break;

        }

        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks before logging out. Cancel, or dismissing the dialog, since it is cancelable, leaves
     * everything unchanged.
     */
    public void alertLogout(final Context pContext) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getResources().getString(R.string.msg_card_category_alert_message));
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.msg_card_category_alert_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int id) {
                dialog.dismiss();
                // The logout task is started and the local clearing below runs straight away,
                // without waiting for the task.
                new TaskLogout(pContext).execute();
                // Each session key is blanked rather than removed, including the language ("de"),
                // the logo address ("NULL") and the stored amount response. apply() writes the
                // changes in the background.
                final SharedPreferences.Editor sharedEditor = sharedPreferences.edit();
                sharedEditor.putString("user_id", "");
                sharedEditor.putString("username1", "");
                sharedEditor.putString("balance", "");
                sharedEditor.putString("paid", "");
                sharedEditor.putString("account_json", "");
                sharedEditor.putString("cards_json", "");
                sharedEditor.putString("update_frequency", "");
                sharedEditor.putString("update_frequency", "");
                sharedEditor.putString("reprint_html", "");
                sharedEditor.putString("de", "");
                sharedEditor.putString("NULL", "");
                sharedEditor.putString("AMOUNT_JSON", "");
                sharedEditor.apply();
                // The locally stored card categories and cards are deleted so that the next user
                // starts empty.
                daoSession.getCardCategoryDBDao().deleteAll();
                daoSession.getCardDBDao().deleteAll();
                //Delete Job After logout
                jobScheduler = (JobScheduler) getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);
                jobScheduler.cancel(Constant.JOB_ID);
                jobScheduler.cancel(Constant.JOB_REFRESH_ID);
                // finishAffinity closes every activity of this task before the login screen is
                // started on its own.
                finish();
                finishAffinity();
                Intent intent = new Intent(DtoneActivity.this, ActivityLogin.class);
                startActivity(intent);
            }
        });

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.msg_card_category_alert_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Every message on this screen uses a long toast on the activity context.
     */
    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Any edit of the number hides the helper text and the error. Check sets them again on its
     * next press, or the validity listener sets them after one has been registered.
     */
    TextWatcher errorWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            dtoneBinding.adtmobilenumber.setHelperTextEnabled(false);
            dtoneBinding.adtmobilenumber.setError(null);
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            dtoneBinding.adtmobilenumber.setHelperTextEnabled(false);
            dtoneBinding.adtmobilenumber.setError(null);
        }

        // Unlike Back, this leaves the typed number and alCountryCode in place.
        public void afterTextChanged(Editable s) {
            // A changed number is not the checked one: the choices of the last check are dropped,
            // as Back drops them, so a recharge waits for a new check.
            dtoneBinding.rechargelisttable.setVisibility(View.GONE);
            dtoneBinding.btnlinear.setVisibility(View.VISIBLE);
            dtoneBinding.aloperator.setText("");
            apiamount = "";
            dtoneBinding.displaytext.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.colorIcons));
            dtoneBinding.displayrechargetxt.setText("");
            dtoneBinding.alSpinnerSortBy.setText(null);
            dtoneBinding.benifittextview.setText("");
            dtoneBinding.alBenefitID.setText("");
            dtoneBinding.alOperatorID.setText("");
        }
    };
}
