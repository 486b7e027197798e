/*
 * Exposes the seven views of the order-filter screen as final public fields, filled once from the
 * constructor's arguments in declaration order.
 */
package com.fennevik.purchase.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_order_filter. The layout declares no variables.
 */
public abstract class ActivityOrderFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView alEdtdatefrom;

  @NonNull
  public final TextView alEdtdateto;

  @NonNull
  public final View alpTxtNoSALES;

  /**
   * Typed as AutoCompleteTextView, so callers get that class's API, such as setAdapter and
   * setText, through this field.
   */
  @NonNull
  public final AutoCompleteTextView aofSpinnerSortBy;

  @NonNull
  public final RecyclerView aolRecyclerOrders;

  @NonNull
  public final View ordbtnGo;

  @NonNull
  public final View printsalesSummary;

  /**
   * Arguments must arrive in field order: the subclass passes bindings[1] through bindings[7] to
   * these seven parameters in turn, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityOrderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alEdtdatefrom, TextView alEdtdateto, View alpTxtNoSALES,
      AutoCompleteTextView aofSpinnerSortBy, RecyclerView aolRecyclerOrders, View ordbtnGo,
      View printsalesSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alEdtdatefrom = alEdtdatefrom;
    this.alEdtdateto = alEdtdateto;
    this.alpTxtNoSALES = alpTxtNoSALES;
    this.aofSpinnerSortBy = aofSpinnerSortBy;
    this.aolRecyclerOrders = aolRecyclerOrders;
    this.ordbtnGo = ordbtnGo;
    this.printsalesSummary = printsalesSummary;
  }
}
