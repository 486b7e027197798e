/*
 * Declares the typed view holder for the activity_main layout. It holds twenty-five final view
 * references, set once by the protected constructor, plus static inflate and bind factories. The
 * overloads without a component substitute DataBindingUtil.getDefaultComponent() and forward to
 * the overloads that call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_main. Besides platform widgets, the fields hold Material text-input views,
 * AppCompat auto-complete views and a CountryCodePicker, so those libraries must be on the
 * classpath for this class to load. A subclass must supply every view to the constructor in the
 * declared order.
 */
package com.fennevik.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * SpinnerLayout, SpinnerLayout2 and mobilenumber are all TextInputLayout. The compiler cannot
   * catch swapped constructor arguments among them, and the fields would then point at the wrong
   * views.
   */
  @NonNull
  public final TextInputLayout SpinnerLayout;

  @NonNull
  public final TextInputLayout SpinnerLayout2;

  @NonNull
  public final Button alBtnLogin;

  @NonNull
  public final Button alBtnRecharge;

  @NonNull
  public final Button alBtnback1;

  @NonNull
  public final TextInputEditText alEdtmobile;

  /**
   * alSpinnerSortBy and aloperator share the AppCompatAutoCompleteTextView type, so only argument
   * order keeps them apart.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView alSpinnerSortBy;

  @NonNull
  public final RelativeLayout alcbBaseRelative;

  @NonNull
  public final TextView alcountry;

  @NonNull
  public final AppCompatAutoCompleteTextView aloperator;

  /**
   * balance, balanceDetail and btnlinear are all LinearLayout. Only their position in the
   * constructor decides which view each field holds.
   */
  @NonNull
  public final LinearLayout balance;

  @NonNull
  public final LinearLayout balanceDetail;

  @NonNull
  public final TextView balancepaidtxt;

  @NonNull
  public final TextView balancetxt;

  @NonNull
  public final Button btnPurchaseClose;

  @NonNull
  public final LinearLayout btnlinear;

  /**
   * Typed as CountryCodePicker, so callers can use that widget's own methods without a cast.
   */
  @NonNull
  public final CountryCodePicker ccpmobilerecharge2;

  @NonNull
  public final TextView displayrechargetxt;

  /**
   * displaytext is a TableRow, not a TextView. Text calls on it will not compile.
   */
  @NonNull
  public final TableRow displaytext;

  @NonNull
  public final RelativeLayout mainpage;

  @NonNull
  public final TextInputLayout mobilenumber;

  @NonNull
  public final TableLayout rechargelisttable;

  @NonNull
  public final TextView txtlabel1;

  @NonNull
  public final TextView txtlabel2;

  @NonNull
  public final TextView username1;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout SpinnerLayout, TextInputLayout SpinnerLayout2, Button alBtnLogin,
      Button alBtnRecharge, Button alBtnback1, TextInputEditText alEdtmobile,
      AppCompatAutoCompleteTextView alSpinnerSortBy, RelativeLayout alcbBaseRelative,
      TextView alcountry, AppCompatAutoCompleteTextView aloperator, LinearLayout balance,
      LinearLayout balanceDetail, TextView balancepaidtxt, TextView balancetxt,
      Button btnPurchaseClose, LinearLayout btnlinear, CountryCodePicker ccpmobilerecharge2,
      TextView displayrechargetxt, TableRow displaytext, RelativeLayout mainpage,
      TextInputLayout mobilenumber, TableLayout rechargelisttable, TextView txtlabel1,
      TextView txtlabel2, TextView username1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SpinnerLayout = SpinnerLayout;
    this.SpinnerLayout2 = SpinnerLayout2;
    this.alBtnLogin = alBtnLogin;
    this.alBtnRecharge = alBtnRecharge;
    this.alBtnback1 = alBtnback1;
    this.alEdtmobile = alEdtmobile;
    this.alSpinnerSortBy = alSpinnerSortBy;
    this.alcbBaseRelative = alcbBaseRelative;
    this.alcountry = alcountry;
    this.aloperator = aloperator;
    this.balance = balance;
    this.balanceDetail = balanceDetail;
    this.balancepaidtxt = balancepaidtxt;
    this.balancetxt = balancetxt;
    this.btnPurchaseClose = btnPurchaseClose;
    this.btnlinear = btnlinear;
    this.ccpmobilerecharge2 = ccpmobilerecharge2;
    this.displayrechargetxt = displayrechargetxt;
    this.displaytext = displaytext;
    this.mainpage = mainpage;
    this.mobilenumber = mobilenumber;
    this.rechargelisttable = rechargelisttable;
    this.txtlabel1 = txtlabel1;
    this.txtlabel2 = txtlabel2;
    this.username1 = username1;
  }

  /**
   * With attachToRoot true the inflated tree joins root. Otherwise root only shapes the layout
   * parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compilation errors.
   *
   * @deprecated Use DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *             DataBindingComponent) directly.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by the activity_main layout id and returns the matching binding,
    // typed as ActivityMainBinding.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * The result has no parent view, so its getRoot() must be attached or set as content by the
   * caller.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compilation errors.
   *
   * @deprecated Use DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *             DataBindingComponent) directly.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflate(inflater, null, false, component).
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Builds the binding over an existing activity_main view tree rather than inflating a new one.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compilation errors.
   *
   * @deprecated Use DataBindingUtil#bind(View, DataBindingComponent) directly.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library creates for the view, and the cast narrows
    // it to ActivityMainBinding.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
