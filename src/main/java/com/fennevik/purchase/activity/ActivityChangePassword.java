/*
 * Lets the signed-in user change their password. onCreate applies the saved language, fills in the
 * stored username, masks the three password fields and attaches a watcher that checks the new
 * password for repeated characters as it is typed. On submit it checks the network, then works
 * through the empty-field cases in order, then confirmation equality, then the two regex rules.
 * Only input that passes every check is handed to TaskChangePassword. The pattern and matcher
 * fields are shared by the watcher and the submit handler, and each one overwrites them before
 * use.
 */
package com.fennevik.purchase.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fennevik.purchase.R;
import com.fennevik.purchase.databinding.ActivityChangePasswordBinding;
import com.fennevik.purchase.tasks.TaskChangePassword;
import com.fennevik.purchase.utils.LocaleHelper;
import com.fennevik.purchase.utils.Singleton;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivityChangePassword extends AppCompatActivity {
    ActivityChangePasswordBinding acpBinding;
    private Context context; //To store current context
    private String strUsername,strOldPassword,strNewPassword,strConfirmPassword;
    Locale myLocale;
    Pattern pattern;
    Matcher matcher;
    /**
     * Needs at least one uppercase letter, one lowercase letter, one digit and one of the listed
     * special characters, and at least 8 characters in total; for example "Abcdef1!" matches,
     * while "abcdef1!" fails for lack of an uppercase letter.
     */
    final String PASSWORD_PATTERN = "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}$";
    /**
     * Each character must not be followed by two copies of itself, so no character may appear
     * three times in a row: "aab1" matches, "x111" does not.
     */
    final String PASSWORD_PATTERN1 = "^(?:(.)(?!\\1\\1))*$";
    /**
     * Applies the language through LocaleHelper and also writes it into the resource
     * configuration, so later getResources() string lookups use it.
     */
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
        acpBinding = DataBindingUtil.setContentView(this,R.layout.activity_change_password); //Sets the activity_change_password.xml file as default view for this Activity
        this.setTitle(getResources().getString(R.string.activity_name_change_password)); //Updated the Activity actionBar title
        getSupportActionBar().setDisplayHomeAsUpEnabled(false); //Hides the Up Arrow button from actionBar
        getSupportActionBar().setDisplayShowHomeEnabled(false);//Hides the home button icon from the actionBar
        context = this; //Sets the context with current Activity context
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("sofortpins_prefs.xml", Context.MODE_PRIVATE);
        // Reads the stored language under the key "de", so the field's initial value is replaced
        // here, with an empty string when nothing is stored.
        currentLanguage = sharedPreferences.getString("de","");
        setLocale(currentLanguage); //sets application current language
        // The username comes from the same preferences file and is only shown and passed to the
        // task; it is never edited on this screen.
        strUsername = sharedPreferences.getString("username","");
        acpBinding.acpUsername.setText(strUsername);
        acpBinding.acpEdtOldPassword.setTransformationMethod(new PasswordTransformationMethod());
        acpBinding.acpEdtNewPassword.setTransformationMethod(new PasswordTransformationMethod());
        acpBinding.acpEdtNewConfPassword.setTransformationMethod(new PasswordTransformationMethod());
        // Only the new-password field is watched; the confirmation field is checked only on
        // submit.
        acpBinding.acpEdtNewPassword.addTextChangedListener(passwordWatcher);
        acpBinding.alBtnback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        acpBinding.acpBtnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears errors from an earlier submit so that only the errors of this attempt
                // remain visible.
                acpBinding.textinputlayout1.setError(null);
                acpBinding.textinputlayout2.setError(null);
                acpBinding.textinputlayout3.setError(null);
                // Input is trimmed, so a field of only spaces counts as empty, and surrounding
                // spaces are never sent as part of a password.
                strOldPassword = acpBinding.acpEdtOldPassword.getText().toString().trim();
                strNewPassword = acpBinding.acpEdtNewPassword.getText().toString().trim();
                strConfirmPassword = acpBinding.acpEdtNewConfPassword.getText().toString().trim();
                //To validate Network Connectivity So that we can call the service
                if (!Singleton.getUtils().isNetworkAvailable(context)) {
                    showToast(getResources().getString(R.string.msg_common_check_internet));
                } else {
                    // The branches are tested in order and the first match wins, which is why some
                    // combinations appear in more than one branch. For example, old empty, new
                    // filled and confirm empty matches the old-password branch first, never the
                    // confirm branch.
                    if(strOldPassword.equalsIgnoreCase("") && strNewPassword.equalsIgnoreCase("") && strConfirmPassword.equalsIgnoreCase("")) {
                        showToast(getResources().getString(R.string.msg_change_password_all_fields_should_not_empty));
                    }
                    else if((strOldPassword.equalsIgnoreCase("") && !strNewPassword.equalsIgnoreCase("") && strConfirmPassword.equalsIgnoreCase("")) ||
                            (strOldPassword.equalsIgnoreCase("") && strNewPassword.equalsIgnoreCase("") && !strConfirmPassword.equalsIgnoreCase("")) ||
                            (strOldPassword.equalsIgnoreCase("") && !strNewPassword.equalsIgnoreCase("") && !strConfirmPassword.equalsIgnoreCase(""))){
                        showToast(getResources().getString(R.string.msg_change_password_old_password_should_not_empty));
                    }
                    else if((!strOldPassword.equalsIgnoreCase("") && strNewPassword.equalsIgnoreCase("") && !strConfirmPassword.equalsIgnoreCase("")) ||
                            (strOldPassword.equalsIgnoreCase("") && strNewPassword.equalsIgnoreCase("") && !strConfirmPassword.equalsIgnoreCase("")) ||
                            (!strOldPassword.equalsIgnoreCase("") && strNewPassword.equalsIgnoreCase("") && strConfirmPassword.equalsIgnoreCase(""))){
                        showToast(getResources().getString(R.string.msg_change_password_new_password_should_not_empty));
                    }
                    else if((strOldPassword.equalsIgnoreCase("") && !strNewPassword.equalsIgnoreCase("") && strConfirmPassword.equalsIgnoreCase("")) ||
                            (!strOldPassword.equalsIgnoreCase("") && strNewPassword.equalsIgnoreCase("") && strConfirmPassword.equalsIgnoreCase("")) ||
                            (!strOldPassword.equalsIgnoreCase("") && !strNewPassword.equalsIgnoreCase("") && strConfirmPassword.equalsIgnoreCase(""))){
                        showToast(getResources().getString(R.string.msg_change_password_confirm_password_should_not_empty));
                    }
                    else if (!strOldPassword.equalsIgnoreCase("") && !strNewPassword.equalsIgnoreCase("") &&
                            !strConfirmPassword.equalsIgnoreCase("") && !strConfirmPassword.equals(strNewPassword)) {
                        acpBinding.textinputlayout3.setError(getResources().getString(R.string.msg_change_password_old_and_new_password_must_same));
                    }
                    else if (!strOldPassword.equalsIgnoreCase("") && !strNewPassword.equalsIgnoreCase("") &&
                            !strConfirmPassword.equalsIgnoreCase("") && strConfirmPassword.equals(strNewPassword))
                    {
                        // The full complexity rule is applied only on submit, while the repeat
                        // rule from PASSWORD_PATTERN1 is applied while typing and again here.
                        pattern = Pattern.compile(PASSWORD_PATTERN);
                        matcher = pattern.matcher(strNewPassword);
                        // A complexity error is reported before the repeat rule is checked, so one
                        // submit shows only one of the two messages.
                        if (!matcher.matches()) {
                            acpBinding.textinputlayout2.setError("Password must have atleast 8 characters(1 number,1 uppercase,1 lowercase & 1 special character");
                        }
                        else if (!Pattern.compile(PASSWORD_PATTERN1).matcher(strNewPassword).matches()) {
                            acpBinding.textinputlayout2.setError("Password must not cotain 3 consecutive letters");
                        }
                        else {
                            // A new task is created on every valid click; it receives the binding
                            // so it can update this screen itself.
                            new TaskChangePassword(context,acpBinding,strUsername,strOldPassword,strNewPassword).execute();
                        }
                    }
                }
            }
        });
    }
    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit. Because a passing check clears the error on textinputlayout2,
            // typing also removes a complexity error left from the last submit.
            pattern = Pattern.compile(PASSWORD_PATTERN1);
            matcher = pattern.matcher(acpBinding.acpEdtNewPassword.getText().toString().trim());
            if (!matcher.matches()) {
                acpBinding.textinputlayout2.setError("Password must not cotain 3 consecutive letters");
            } else {
                acpBinding.textinputlayout2.setError(null);
            }
        }
    };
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
        // The refresh item closes this screen, and the call still falls through to the superclass.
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
        // Uses the context field set in onCreate, so it must not be called before onCreate has
        // run.
        Toast.makeText(context,msg, Toast.LENGTH_LONG).show();
    }
}
