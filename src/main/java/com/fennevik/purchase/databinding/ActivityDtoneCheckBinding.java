/*
 * Holds typed references to three views of activity_dtone_check: a RecyclerView for the status
 * list and two views typed as plain View. The subclass constructor sets each one once from the
 * mapped layout.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_dtone_check. The layout declares no variables.
 */
public abstract class ActivityDtoneCheckBinding extends ViewDataBinding {
  /**
   * The only field with a list type. Whoever fills it must set its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView alpRecyclerstatuslist;

  @NonNull
  public final View alpRelativeBase;

  @NonNull
  public final View alpTxtNoPayments;

  /**
   * The three view arguments must come in the order the subclass reads its array slots.
   */
  protected ActivityDtoneCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView alpRecyclerstatuslist, View alpRelativeBase, View alpTxtNoPayments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alpRecyclerstatuslist = alpRecyclerstatuslist;
    this.alpRelativeBase = alpRelativeBase;
    this.alpTxtNoPayments = alpTxtNoPayments;
  }
}
