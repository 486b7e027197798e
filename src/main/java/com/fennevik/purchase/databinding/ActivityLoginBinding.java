/*
 * Holds the nine login-screen views as final public fields, set once by the constructor from views
 * a subclass has already found.
 */
package com.fennevik.purchase.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.activity_login. The layout declares no variables.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final View alBtnDownload;

  @NonNull
  public final View alBtnLogin;

  @NonNull
  public final EditText alEdtPassword;

  /**
   * Note the types: alEdtPassword1 is a TextInputLayout while alEdtPassword is the EditText, but
   * for the user name it is the other way round, with alEdtUserName the TextInputLayout and
   * alEdtUserName1 the EditText.
   */
  @NonNull
  public final TextInputLayout alEdtPassword1;

  @NonNull
  public final TextInputLayout alEdtUserName;

  @NonNull
  public final EditText alEdtUserName1;

  @NonNull
  public final CompoundButton cbTerms;

  @NonNull
  public final TextView tvTermsLink;

  @NonNull
  public final TextView version;

  /**
   * The view arguments come in the same order as the fields, and _localFieldCount goes to the
   * parent to size its list of observed fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View alBtnDownload, View alBtnLogin, EditText alEdtPassword, TextInputLayout alEdtPassword1,
      TextInputLayout alEdtUserName, EditText alEdtUserName1, CompoundButton cbTerms,
      TextView tvTermsLink, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alBtnDownload = alBtnDownload;
    this.alBtnLogin = alBtnLogin;
    this.alEdtPassword = alEdtPassword;
    this.alEdtPassword1 = alEdtPassword1;
    this.alEdtUserName = alEdtUserName;
    this.alEdtUserName1 = alEdtUserName1;
    this.cbTerms = cbTerms;
    this.tvTermsLink = tvTermsLink;
    this.version = version;
  }
}
