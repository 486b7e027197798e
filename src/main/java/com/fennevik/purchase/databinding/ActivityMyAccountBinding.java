/*
 * Declares the typed view holder for the activity_my_account layout. It holds eleven final view
 * references and one bindable Account variable. Callers create it through the static inflate and
 * bind factories, which fill in the default component and call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_my_account. Data comes in through the abstract
 * setAccount, which a subclass must implement, and getAccount simply returns mAccount.
 */
package com.fennevik.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;
import com.fennevik.purchase.pojo.Account;

public abstract class ActivityMyAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amaBaseLayout;

  @NonNull
  public final Button amaBtnViewPayments;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View colorDivider;

  /**
   * The six myaclinearlayout fields share the LinearLayout type. Only constructor argument order
   * keeps each field on its own view.
   */
  @NonNull
  public final LinearLayout myaclinearlayout1;

  @NonNull
  public final LinearLayout myaclinearlayout2;

  @NonNull
  public final LinearLayout myaclinearlayout3;

  @NonNull
  public final LinearLayout myaclinearlayout4;

  @NonNull
  public final LinearLayout myaclinearlayout5;

  @NonNull
  public final LinearLayout myaclinearlayout6;

  @NonNull
  public final TextView noCardsQty;

  @NonNull
  public final TextView purchaseAmount;

  @Bindable
  protected Account mAccount;

  /**
   * Views are stored as given, with no null check. _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amaBaseLayout, Button amaBtnViewPayments, View colorDivider,
      LinearLayout myaclinearlayout1, LinearLayout myaclinearlayout2, LinearLayout myaclinearlayout3,
      LinearLayout myaclinearlayout4, LinearLayout myaclinearlayout5, LinearLayout myaclinearlayout6,
      TextView noCardsQty, TextView purchaseAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amaBaseLayout = amaBaseLayout;
    this.amaBtnViewPayments = amaBtnViewPayments;
    this.colorDivider = colorDivider;
    this.myaclinearlayout1 = myaclinearlayout1;
    this.myaclinearlayout2 = myaclinearlayout2;
    this.myaclinearlayout3 = myaclinearlayout3;
    this.myaclinearlayout4 = myaclinearlayout4;
    this.myaclinearlayout5 = myaclinearlayout5;
    this.myaclinearlayout6 = myaclinearlayout6;
    this.noCardsQty = noCardsQty;
    this.purchaseAmount = purchaseAmount;
  }

  /**
   * Abstract, so the concrete binding decides how a new Account is stored and which views it
   * refreshes. A null account is allowed.
   */
  public abstract void setAccount(@Nullable Account account);

  @Nullable
  public Account getAccount() {
    return mAccount;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_my_account. The Account must still be supplied
   * through setAccount.
   */
  public static ActivityMyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compilation errors.
   *
   * @deprecated Use DataBindingUtil#bind(View, DataBindingComponent) directly.
   */
  @Deprecated
  public static ActivityMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the library builds for the view, and the cast narrows the
    // result to ActivityMyAccountBinding.
    return (ActivityMyAccountBinding)bind(component, view, R.layout.activity_my_account);
  }
}
