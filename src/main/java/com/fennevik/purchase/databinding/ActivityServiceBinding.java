/*
 * Exposes the service screen's RecyclerView and two other views as final public fields, set once
 * from the constructor.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_service. The layout declares no variables.
 */
public abstract class ActivityServiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView alcbRecyclerservice;

  @NonNull
  public final View alcbTxtMessageNoCards;

  @NonNull
  public final View linearlayoutservice;

  /**
   * Arguments map to fields in order; a subclass supplies the views it has found and passes
   * _localFieldCount up to ViewDataBinding.
   */
  protected ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView alcbRecyclerservice, View alcbTxtMessageNoCards, View linearlayoutservice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alcbRecyclerservice = alcbRecyclerservice;
    this.alcbTxtMessageNoCards = alcbTxtMessageNoCards;
    this.linearlayoutservice = linearlayoutservice;
  }
}
