/*
 * Holds fourteen views of the order row layout as final public fields: one LinearLayoutCompat, one
 * LinearLayout, one TableLayout and eleven TextViews. The protected constructor takes them after
 * the base arguments and assigns each to its field. An implementing subclass supplies the views
 * and binds the @Bindable Order through setOrder.
 */
package com.fennevik.purchase.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.pojo.Order;

/**
 * Binding for R.layout.item_order, with an Order variable that the subclass binds into the views.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat ipLinearBase;

  @NonNull
  public final TextView oCardCost;

  @NonNull
  public final TextView oCardDate;

  @NonNull
  public final TextView oCardName;

  @NonNull
  public final TextView oCardOrderNumber;

  @NonNull
  public final TextView oCardQuantity;

  @NonNull
  public final TextView oCardTotal;

  @NonNull
  public final LinearLayout oLinearBase;

  @NonNull
  public final TextView ocardnumber;

  @NonNull
  public final TableLayout tableHeadingLayout;

  @NonNull
  public final TextView txtcardview;

  @NonNull
  public final TextView txtreprintview;

  @NonNull
  public final TextView txtspaceview;

  @NonNull
  public final TextView txtview1;

  /**
   * Null until setOrder runs. setOrder is abstract here, so how the order reaches the views
   * depends entirely on the subclass.
   */
  @Bindable
  protected Order mOrder;

  /**
   * The parameters are positional, so a subclass must pass the views in exactly this order.
   * Swapping two adjacent TextViews would still compile but would put values in the wrong view.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat ipLinearBase, TextView oCardCost, TextView oCardDate, TextView oCardName,
      TextView oCardOrderNumber, TextView oCardQuantity, TextView oCardTotal,
      LinearLayout oLinearBase, TextView ocardnumber, TableLayout tableHeadingLayout,
      TextView txtcardview, TextView txtreprintview, TextView txtspaceview, TextView txtview1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ipLinearBase = ipLinearBase;
    this.oCardCost = oCardCost;
    this.oCardDate = oCardDate;
    this.oCardName = oCardName;
    this.oCardOrderNumber = oCardOrderNumber;
    this.oCardQuantity = oCardQuantity;
    this.oCardTotal = oCardTotal;
    this.oLinearBase = oLinearBase;
    this.ocardnumber = ocardnumber;
    this.tableHeadingLayout = tableHeadingLayout;
    this.txtcardview = txtcardview;
    this.txtreprintview = txtreprintview;
    this.txtspaceview = txtspaceview;
    this.txtview1 = txtview1;
  }

  public abstract void setOrder(@Nullable Order order);
}
