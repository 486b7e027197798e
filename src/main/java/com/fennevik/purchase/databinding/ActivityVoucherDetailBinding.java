/*
 * Keeps the voucher detail screen's image, two buttons and description view as final fields, each
 * set once by the constructor, together with the Card kept in mCard for the subclass that
 * implements setCard.
 */
package com.fennevik.purchase.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.pojo.Card;

/**
 * Binding for R.layout.activity_voucher_detail, with a Card variable that the subclass binds into
 * the views.
 */
public abstract class ActivityVoucherDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avdImgVoucher;

  @NonNull
  public final View btnPurchase;

  @NonNull
  public final View btnPurchaseClose;

  @NonNull
  public final TextView description;

  @Bindable
  protected Card mCard;

  /**
   * The root and local field count go to ViewDataBinding; the views are only stored, so whoever
   * calls this must already have found them in the root.
   */
  protected ActivityVoucherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avdImgVoucher, View btnPurchase, View btnPurchaseClose, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avdImgVoucher = avdImgVoucher;
    this.btnPurchase = btnPurchase;
    this.btnPurchaseClose = btnPurchaseClose;
    this.description = description;
  }

  public abstract void setCard(@Nullable Card card);
}
