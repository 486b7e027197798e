/*
 * Runs the login screen: it applies the saved language, checks for a newer app version when
 * online, pre-fills stored credentials and enables the login button only while the terms checkbox
 * is ticked. All handlers share the activity's SharedPreferences and data binding. Login validates
 * both fields, writes default update settings, hides the keyboard and hands the trimmed
 * credentials to TaskLogin. The download button first routes through the install-unknown-apps
 * setting where needed, then starts TaskUpdate, which the storage permission reply can also start.
 */
package com.fennevik.purchase.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityLoginBinding;
import com.fennevik.purchase.tasks.TaskCheckVersion;
import com.fennevik.purchase.tasks.TaskLogin;
import com.fennevik.purchase.tasks.TaskUpdate;
import com.fennevik.purchase.utils.LocaleHelper;
import com.fennevik.purchase.utils.Singleton;

import java.util.Locale;

public class ActivityLogin extends AppCompatActivity {

    private Context context;
    /**
     * Hold the trimmed input captured on each login click; they are then handed to TaskLogin.
     */
    private String strUsername,strPassword;
    private SharedPreferences sharedPreferences;
    ActivityLoginBinding activityLoginBinding;
    Locale myLocale;
    /**
     * The "de" default is replaced in onCreate by the stored preference value, which may be an
     * empty string.
     */
    String currentLanguage = "de";
    /**
     * Matched in onRequestPermissionsResult to recognise the reply to requestPermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Appended after the localized version label shown on the screen.
     */
    String versionName = "1.5";


   /**
    * Clears the error markers on the username and password error fields as soon as watched text is
    * about to change or changes, so a validation message disappears once the user starts typing
    * again.
    */
   TextWatcher errorWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            activityLoginBinding.alEdtUserName.setError(null);
            activityLoginBinding.alEdtPassword1.setError(null);

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


            activityLoginBinding.alEdtUserName.setError(null);
            activityLoginBinding.alEdtPassword1.setError(null);

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before any view is touched below; every handler reaches its views
        // through activityLoginBinding.
        activityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        context = this;
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().hide();

        activityLoginBinding.version.setText(getResources().getString(R.string.version)+" "+versionName);

        // The same preferences file is read by the other activities for the language and the user
        // data.
        sharedPreferences = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", MODE_PRIVATE);
        // The language code is stored under the key "de"; if nothing is saved, setLocale receives
        // "".
        currentLanguage = sharedPreferences.getString("de","");
        setLocale(currentLanguage);

        //hide password

        activityLoginBinding.alEdtPassword.setTransformationMethod(new PasswordTransformationMethod());
        activityLoginBinding.alEdtUserName1.addTextChangedListener(errorWatcher);
        activityLoginBinding.alEdtPassword.addTextChangedListener(errorWatcher);

        String text = "I agree to the Terms and Conditions";
        SpannableString content = new SpannableString(text);
        // highlight "Terms and Conditions"
        int indexStart = 15;
        int indexEnd = text.length();
        int color = Color.BLUE;

        content.setSpan(new UnderlineSpan(), indexStart, indexEnd, 0);
        content.setSpan(new ForegroundColorSpan(color), indexStart, indexEnd, 0);

        // The version check runs only when online; offline, a toast appears and the screen stays
        // usable.
        if (!Singleton.getUtils().isNetworkAvailable(context)) {

            showToast(getResources().getString(R.string.msg_common_check_internet));

        } else new TaskCheckVersion(context).execute();

        activityLoginBinding.tvTermsLink.setText(content);

        // Opens the terms page in whichever app handles ACTION_VIEW for that URL.
        activityLoginBinding.tvTermsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://www.shop.example/TermCondition.aspx";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });


        activityLoginBinding.cbTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The enabled state follows the checkbox, and the tint is swapped to match, so an
                // unticked box shows a grey, inactive button.
                activityLoginBinding.alBtnLogin.setEnabled(isChecked);
                if (isChecked){
                    int colorButton = ContextCompat.getColor(context,R.color.colorButton);
                    activityLoginBinding.alBtnLogin.setBackgroundTintList(ColorStateList.valueOf(colorButton));
                }else {
                    int disabledColor = Color.GRAY;
                    activityLoginBinding.alBtnLogin.setBackgroundTintList(ColorStateList.valueOf(disabledColor));
                }
            }
        });

        String strSavedUsername = "";
        strSavedUsername = sharedPreferences.getString("username","");
        // Fields are pre-filled only when a username was saved; the password is restored from the
        // same preferences alongside it.
        if (!strSavedUsername.equalsIgnoreCase("")){
            activityLoginBinding.alEdtUserName1.setText(sharedPreferences.getString("username",""));
            activityLoginBinding.alEdtPassword.setText(sharedPreferences.getString("password",""));
        }

        activityLoginBinding.alBtnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!Singleton.getUtils().isNetworkAvailable(context)) {

                    showToast(getResources().getString(R.string.msg_common_check_internet));

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {

                    // On Android O and later, installing a downloaded update needs the user to
                    // allow unknown sources for this package, so the settings page is opened and
                    // nothing is downloaded until the button is tapped again.
                    Intent intent1 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent1.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent1);

                    Toast.makeText(context, "Please allow permission to install updates", Toast.LENGTH_LONG).show();

                } else {

                    // Reached only after both the network check and the install-permission check
                    // pass.
                    new TaskUpdate(context).execute();

                }
            }
        });


        activityLoginBinding.alBtnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Both values are trimmed, so input of only spaces counts as empty in the checks
                // below.
                strUsername = activityLoginBinding.alEdtUserName1.getText().toString().trim();
                strPassword = activityLoginBinding.alEdtPassword.getText().toString().trim();

                // Checks run in order: network first, then emptiness. For example, username ""
                // with password "x" sets only the username error and sends nothing.
                if (!Singleton.getUtils().isNetworkAvailable(context)) {

                    showToast(getResources().getString(R.string.msg_common_check_internet));

                }
                else if (strUsername.length()==0 && strPassword.length()==0){

                    activityLoginBinding.alEdtUserName.setError(getResources().getString(R.string.login_edt_error_username));
                    activityLoginBinding.alEdtPassword1.setError(getResources().getString(R.string.login_edt_error_password));

                }
                else if(strUsername.length()==0 && strPassword.length()>0){
                    activityLoginBinding.alEdtUserName.setError(getResources().getString(R.string.login_edt_error_username));
                }
                else if(strUsername.length()>0 && strPassword.length()==0){
                    activityLoginBinding.alEdtPassword1.setError(getResources().getString(R.string.login_edt_error_password));
                }
                else {

                    // Default update settings are written before every login request and stored as
                    // strings.
                    setDefaultValues();

                    // getCurrentFocus can return null when no view has focus; the exception is
                    // swallowed so that login still goes ahead.
                    try {

                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                    } catch (Exception ignored) {

                    }

                    // Passes the binding and the simple name "ActivityLogin" along with the
                    // credentials.
                    new TaskLogin(context, activityLoginBinding, ActivityLogin.class.getSimpleName(),strUsername,strPassword).execute();
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case PERMISSION_REQUEST_CODE:

                // grantResults follows the order of the request array, write then read; the update
                // starts only when both are granted.
                if (grantResults.length > 0) {

                    boolean writeStorageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readStorageAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (writeStorageAccepted && readStorageAccepted) {

                        new TaskUpdate(context).execute();

                    }
                }

                break;
        }
    }

    /**
     * True only when both storage permissions are already granted.
     */
    private boolean checkPermission() {

        int result = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {

        // Asks for write and then read, matching indexes 0 and 1 in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }


    private void setDefaultValues() {

        // apply() makes the values visible in memory at once and writes them to disk
        // asynchronously.
        SharedPreferences.Editor sharedEditor = sharedPreferences.edit();

        sharedEditor.putString("update_frequency", "86400000");
        sharedEditor.putString("update_position", "0");

        sharedEditor.apply();
    }

    private void showToast(String msg) {

        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public void setLocale(String lang)
    {
        // LocaleHelper returns a context for the language; its resources' configuration is then
        // given a new Locale and pushed with updateConfiguration, so later string lookups use that
        // language. An empty lang gives Locale("").
        Context context = LocaleHelper.setLocale(this, lang);
        myLocale = new Locale(lang);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }



    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before onCreate runs, so resources are
        // localized from the start; setLocale in onCreate then applies the stored language again.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
