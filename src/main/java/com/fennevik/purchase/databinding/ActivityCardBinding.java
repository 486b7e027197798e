/*
 * Holds typed references to six views of activity_card. The subclass constructor sets each one
 * once from the inflated layout, so callers reach the views through these fields instead of
 * looking them up by id.
 */
package com.fennevik.purchase.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_card. The layout declares no variables.
 */
public abstract class ActivityCardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ahRecyclerVouchers;

  @NonNull
  public final View ahTxtMessageNoCards;

  @NonNull
  public final TextView ahTxtMsgCardsname;

  /**
   * Typed as plain View, so a caller needs a cast to use anything beyond View's own methods.
   */
  @NonNull
  public final View cardNo;

  @NonNull
  public final EditText cardNo1;

  @NonNull
  public final ImageView vImgVoucher;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The order of the view arguments must match
   * the order in which the subclass passes its array slots.
   */
  protected ActivityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ahRecyclerVouchers, View ahTxtMessageNoCards, TextView ahTxtMsgCardsname,
      View cardNo, EditText cardNo1, ImageView vImgVoucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahRecyclerVouchers = ahRecyclerVouchers;
    this.ahTxtMessageNoCards = ahTxtMessageNoCards;
    this.ahTxtMsgCardsname = ahTxtMsgCardsname;
    this.cardNo = cardNo;
    this.cardNo1 = cardNo1;
    this.vImgVoucher = vImgVoucher;
  }
}
