/*
 * Holds typed references to six views of activity_international: three TextViews for the user and
 * balance texts and three cards typed as plain View. The subclass constructor sets each one once.
 */
package com.fennevik.purchase.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_international. The layout declares no variables.
 */
public abstract class ActivityInternationalBinding extends ViewDataBinding {
  @NonNull
  public final TextView balancepaidtxt;

  @NonNull
  public final TextView balancetxt;

  /**
   * cardview1, cardview2 and cardview3 are plain View, so click listeners and visibility work
   * without a cast, and anything more needs one.
   */
  @NonNull
  public final View cardview1;

  @NonNull
  public final View cardview2;

  @NonNull
  public final View cardview3;

  @NonNull
  public final TextView username1;

  /**
   * The view arguments must come in the order the subclass passes its cast array slots.
   */
  protected ActivityInternationalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balancepaidtxt, TextView balancetxt, View cardview1, View cardview2,
      View cardview3, TextView username1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balancepaidtxt = balancepaidtxt;
    this.balancetxt = balancetxt;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.cardview3 = cardview3;
    this.username1 = username1;
  }
}
