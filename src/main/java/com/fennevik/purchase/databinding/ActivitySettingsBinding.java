/*
 * Holds the three views of the settings layout as final public fields: two plain Views and the
 * version TextView. The protected constructor assigns them in the order given.
 * ActivitySettingsBindingImpl supplies them from its mapped bindings array, and the base class
 * keeps the component, root and local field count.
 */
package com.fennevik.purchase.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_settings. The layout declares no variables.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final View alBtnDownload;

  @NonNull
  public final View alBtnrefresh;

  @NonNull
  public final TextView version;

  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View alBtnDownload, View alBtnrefresh, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alBtnDownload = alBtnDownload;
    this.alBtnrefresh = alBtnrefresh;
    this.version = version;
  }
}
