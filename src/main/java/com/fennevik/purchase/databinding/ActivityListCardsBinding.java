package com.fennevik.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevik.purchase.R;

/**
 * Binding for R.layout.activity_list_cards. Each field is a view with an id in that layout. Fields
 * are final and set once in the constructor, so they cannot be swapped after binding.
 */
public abstract class ActivityListCardsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ahRecyclerVouchers;

  @NonNull
  public final TextView ahTxtMessageNoCards;

  @NonNull
  public final RelativeLayout alcBaseRelative;

  protected ActivityListCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ahRecyclerVouchers, TextView ahTxtMessageNoCards,
      RelativeLayout alcBaseRelative) {
    // The superclass must be set up before the fields are assigned. _localFieldCount sizes the
    // slots it keeps for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ahRecyclerVouchers = ahRecyclerVouchers;
    this.ahTxtMessageNoCards = ahTxtMessageNoCards;
    this.alcBaseRelative = alcBaseRelative;
  }

  @NonNull
  public static ActivityListCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the app-wide component, which is null unless one
    // was set.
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
  public static ActivityListCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityListCardsBinding>inflateInternal(inflater, R.layout.activity_list_cards, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListCardsBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityListCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root element's layout params are not resolved and the view stays
    // unattached.
    return ViewDataBinding.<ActivityListCardsBinding>inflateInternal(inflater, R.layout.activity_list_cards, null, false, component);
  }

  public static ActivityListCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compilation errors.
   *
   * @deprecated Use DataBindingUtil#bind(View, DataBindingComponent) directly.
   */
  @Deprecated
  public static ActivityListCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_list_cards. Any other view fails the
    // lookup or the cast.
    return (ActivityListCardsBinding)bind(component, view, R.layout.activity_list_cards);
  }
}
