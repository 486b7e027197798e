/*
 * Declares the binding type for the order layout: it exposes four text views and three
 * LinearLayouts as final fields and holds one bindable Order. Instances come from the static
 * inflate or bind methods with R.layout.order. The overloads without a component argument fall
 * back to DataBindingUtil's default component, and setOrder is left abstract for a subclass to
 * apply the order to the views.
 */
package com.fennevik.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;
import com.fennevik.purchase.pojo.Order;

public abstract class OrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView oCardCost;

  @NonNull
  public final TextView oCardName;

  @NonNull
  public final TextView oCardQuantity;

  @NonNull
  public final TextView oCardUserName;

  @NonNull
  public final LinearLayout oLinearBase;

  @NonNull
  public final LinearLayout oLinearOne;

  @NonNull
  public final LinearLayout oLinearTwo;

  /**
   * Protected so a subclass's setOrder can assign it; getOrder returns it as is, possibly null.
   */
  @Bindable
  protected Order mOrder;

  /**
   * Views are passed in already resolved from the inflated tree; this constructor only stores
   * them.
   */
  protected OrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView oCardCost, TextView oCardName, TextView oCardQuantity, TextView oCardUserName,
      LinearLayout oLinearBase, LinearLayout oLinearOne, LinearLayout oLinearTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oCardCost = oCardCost;
    this.oCardName = oCardName;
    this.oCardQuantity = oCardQuantity;
    this.oCardUserName = oCardUserName;
    this.oLinearBase = oLinearBase;
    this.oLinearOne = oLinearOne;
    this.oLinearTwo = oLinearTwo;
  }

  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static OrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot controls whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.order and returns its binding object cast to this type.
    return ViewDataBinding.<OrderBinding>inflateInternal(inflater, R.layout.order, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<OrderBinding>inflateInternal(inflater, R.layout.order, null, false, component);
  }

  public static OrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast holds only if the view was inflated from R.layout.order.
    return (OrderBinding)bind(component, view, R.layout.order);
  }
}
