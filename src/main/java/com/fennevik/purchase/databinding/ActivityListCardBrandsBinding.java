/*
 * Holds typed references to fourteen views of activity_list_card_brands: a search EditText with
 * its close control, a RecyclerView for vouchers, a tab bar, balance and user TextViews, and
 * several cards and links typed as plain View. The subclass constructor sets each one once.
 */
package com.fennevik.purchase.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_list_card_brands. The layout declares no variables.
 */
public abstract class ActivityListCardBrandsBinding extends ViewDataBinding {
  @NonNull
  public final View alcbBaseRelative;

  /**
   * Search text is read from this field, and alcbSearchClose is a separate View.
   */
  @NonNull
  public final EditText alcbEdtSearch;

  /**
   * Typed as LinearLayout rather than plain View, so a caller can add or inspect child views
   * without a cast.
   */
  @NonNull
  public final LinearLayout alcbLinearTabBar;

  /**
   * The voucher list. Whoever shows it must give it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView alcbRecyclerVouchers;

  @NonNull
  public final View alcbSearchClose;

  /**
   * Typed as plain View, so it can be shown or hidden but not given text without a cast.
   */
  @NonNull
  public final View alcbTxtMessageNoCards;

  @NonNull
  public final TextView balancepaidtxt;

  @NonNull
  public final TextView balancetxt;

  @NonNull
  public final View cardview1;

  @NonNull
  public final View cardview2;

  /**
   * linkPage, linkPage2, servicecard, cardview1 and cardview2 are plain View. Click listeners and
   * visibility work directly on them.
   */
  @NonNull
  public final View linkPage;

  @NonNull
  public final View linkPage2;

  @NonNull
  public final View servicecard;

  @NonNull
  public final TextView username1;

  /**
   * The constructor takes fourteen view arguments. Their order must match the order in which the
   * subclass passes its cast array slots, or a field gets the wrong view.
   */
  protected ActivityListCardBrandsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View alcbBaseRelative, EditText alcbEdtSearch,
      LinearLayout alcbLinearTabBar, RecyclerView alcbRecyclerVouchers, View alcbSearchClose,
      View alcbTxtMessageNoCards, TextView balancepaidtxt, TextView balancetxt, View cardview1,
      View cardview2, View linkPage, View linkPage2, View servicecard, TextView username1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alcbBaseRelative = alcbBaseRelative;
    this.alcbEdtSearch = alcbEdtSearch;
    this.alcbLinearTabBar = alcbLinearTabBar;
    this.alcbRecyclerVouchers = alcbRecyclerVouchers;
    this.alcbSearchClose = alcbSearchClose;
    this.alcbTxtMessageNoCards = alcbTxtMessageNoCards;
    this.balancepaidtxt = balancepaidtxt;
    this.balancetxt = balancetxt;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.linkPage = linkPage;
    this.linkPage2 = linkPage2;
    this.servicecard = servicecard;
    this.username1 = username1;
  }
}
