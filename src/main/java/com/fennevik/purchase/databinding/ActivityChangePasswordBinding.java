/*
 * Holds typed references to nine views of activity_change_password: three EditText fields, three
 * TextInputLayout containers, a username label and two controls typed as plain View. The subclass
 * constructor sets each field once from the mapped layout.
 */
package com.fennevik.purchase.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.activity_change_password. The layout declares no variables.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so a caller can set listeners and visibility but must cast to use more.
   */
  @NonNull
  public final View acpBtnChangePassword;

  @NonNull
  public final EditText acpEdtNewConfPassword;

  @NonNull
  public final EditText acpEdtNewPassword;

  @NonNull
  public final EditText acpEdtOldPassword;

  @NonNull
  public final TextView acpUsername;

  @NonNull
  public final View alBtnback;

  /**
   * These three containers are fields separate from the EditTexts. An error or hint shown through
   * them uses the TextInputLayout API.
   */
  @NonNull
  public final TextInputLayout textinputlayout1;

  @NonNull
  public final TextInputLayout textinputlayout2;

  @NonNull
  public final TextInputLayout textinputlayout3;

  /**
   * The argument order must match the order in which the subclass casts and passes its array
   * slots.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View acpBtnChangePassword, EditText acpEdtNewConfPassword,
      EditText acpEdtNewPassword, EditText acpEdtOldPassword, TextView acpUsername, View alBtnback,
      TextInputLayout textinputlayout1, TextInputLayout textinputlayout2,
      TextInputLayout textinputlayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acpBtnChangePassword = acpBtnChangePassword;
    this.acpEdtNewConfPassword = acpEdtNewConfPassword;
    this.acpEdtNewPassword = acpEdtNewPassword;
    this.acpEdtOldPassword = acpEdtOldPassword;
    this.acpUsername = acpUsername;
    this.alBtnback = alBtnback;
    this.textinputlayout1 = textinputlayout1;
    this.textinputlayout2 = textinputlayout2;
    this.textinputlayout3 = textinputlayout3;
  }
}
