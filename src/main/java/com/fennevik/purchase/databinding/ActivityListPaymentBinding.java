/*
 * Declares the typed view holder for the activity_list_payment layout. It holds fourteen final
 * view references, each set once by the protected constructor, plus static inflate and bind
 * factories. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_list_payment. Because the class is abstract, callers get an instance only
 * through these factories. A concrete subclass must pass every view to the constructor in the
 * declared parameter order.
 */
package com.fennevik.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevik.purchase.R;

public abstract class ActivityListPaymentBinding extends ViewDataBinding {
  /**
   * alEdtdatefrom and alEdtdateto are both EditText. Swapping their constructor arguments would
   * still compile but would hand each field the other view.
   */
  @NonNull
  public final EditText alEdtdatefrom;

  @NonNull
  public final EditText alEdtdateto;

  @NonNull
  public final RecyclerView alpRecyclerPayments;

  @NonNull
  public final RelativeLayout alpRelativeBase;

  @NonNull
  public final TextView alpTxtNoPayments;

  @NonNull
  public final TextView aplAmountPaid;

  @NonNull
  public final TextView aplCreditAmount;

  @NonNull
  public final LinearLayout aplLinearBase;

  @NonNull
  public final LinearLayout aplLinearBaseb;

  @NonNull
  public final TextView aplPayDate;

  @NonNull
  public final TextView aplPayType;

  @NonNull
  public final Button ordbtnGo;

  @NonNull
  public final TableLayout tableHeadingLayout;

  @NonNull
  public final TextView textView3;

  protected ActivityListPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText alEdtdatefrom, EditText alEdtdateto, RecyclerView alpRecyclerPayments,
      RelativeLayout alpRelativeBase, TextView alpTxtNoPayments, TextView aplAmountPaid,
      TextView aplCreditAmount, LinearLayout aplLinearBase, LinearLayout aplLinearBaseb,
      TextView aplPayDate, TextView aplPayType, Button ordbtnGo, TableLayout tableHeadingLayout,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alEdtdatefrom = alEdtdatefrom;
    this.alEdtdateto = alEdtdateto;
    this.alpRecyclerPayments = alpRecyclerPayments;
    this.alpRelativeBase = alpRelativeBase;
    this.alpTxtNoPayments = alpTxtNoPayments;
    this.aplAmountPaid = aplAmountPaid;
    this.aplCreditAmount = aplCreditAmount;
    this.aplLinearBase = aplLinearBase;
    this.aplLinearBaseb = aplLinearBaseb;
    this.aplPayDate = aplPayDate;
    this.aplPayType = aplPayType;
    this.ordbtnGo = ordbtnGo;
    this.tableHeadingLayout = tableHeadingLayout;
    this.textView3 = textView3;
  }

  /**
   * Inflates a new view tree for the layout. With attachToRoot true the tree is added to root.
   * With false, root only supplies layout parameters, as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityListPaymentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityListPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding the library creates for that
    // id, typed here as ActivityListPaymentBinding.
    return ViewDataBinding.<ActivityListPaymentBinding>inflateInternal(inflater, R.layout.activity_list_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is attached nowhere; the caller must add getRoot() to a
   * view hierarchy.
   */
  @NonNull
  public static ActivityListPaymentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityListPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives the same result as inflate(inflater, null, false, component).
    return ViewDataBinding.<ActivityListPaymentBinding>inflateInternal(inflater, R.layout.activity_list_payment, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_list_payment instead of inflating a new one.
   */
  public static ActivityListPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compilation errors.
   *
   * @deprecated Use DataBindingUtil#bind(View, DataBindingComponent) directly.
   */
  @Deprecated
  public static ActivityListPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the existing view, and the cast
    // narrows the ViewDataBinding result to this type.
    return (ActivityListPaymentBinding)bind(component, view, R.layout.activity_list_payment);
  }
}
