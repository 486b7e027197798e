/*
 * Declares the binding type for the item_payment layout: it exposes six non-root views plus the
 * root LinearLayoutCompat as final fields and holds one bindable Payment. Instances come from the
 * static inflate or bind methods, which pass the layout id to the ViewDataBinding helpers. The
 * overloads without a component argument delegate to the deprecated ones with DataBindingUtil's
 * default component. The abstract setPayment leaves storing and binding the payment to a subclass.
 */
package com.fennevik.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;
import com.fennevik.purchase.pojo.Payment;

public abstract class ItemPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView ipAmountPaid;

  @NonNull
  public final TextView ipCreditAmount;

  @NonNull
  public final LinearLayoutCompat ipLinearBase;

  @NonNull
  public final TextView ipPayDate;

  @NonNull
  public final TextView ipPayType;

  @NonNull
  public final TextView ipRemarks;

  @NonNull
  public final TableLayout tableHeadingLayout;

  /**
   * Protected so the subclass's setPayment can assign it; getPayment returns it unchanged and may
   * be null.
   */
  @Bindable
  protected Payment mPayment;

  /**
   * Each view argument must already be resolved from the inflated tree; _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected ItemPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ipAmountPaid, TextView ipCreditAmount, LinearLayoutCompat ipLinearBase,
      TextView ipPayDate, TextView ipPayType, TextView ipRemarks, TableLayout tableHeadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ipAmountPaid = ipAmountPaid;
    this.ipCreditAmount = ipCreditAmount;
    this.ipLinearBase = ipLinearBase;
    this.ipPayDate = ipPayDate;
    this.ipPayType = ipPayType;
    this.ipRemarks = ipRemarks;
    this.tableHeadingLayout = tableHeadingLayout;
  }

  public abstract void setPayment(@Nullable Payment payment);

  @Nullable
  public Payment getPayment() {
    return mPayment;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_payment and returns its binding; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ItemPaymentBinding>inflateInternal(inflater, R.layout.item_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ItemPaymentBinding>inflateInternal(inflater, R.layout.item_payment, null, false, component);
  }

  public static ItemPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was inflated elsewhere; the cast assumes the view comes from
    // R.layout.item_payment.
    return (ItemPaymentBinding)bind(component, view, R.layout.item_payment);
  }
}
