/*
 * Holds the profile screen's ten views as final public fields and a bindable Profile, which a
 * subclass sets through setProfile and writes into the views.
 */
package com.fennevik.purchase.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.pojo.Profile;

/**
 * Binding for R.layout.activity_profile, with a Profile variable that the subclass binds into the
 * views.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amplinear1;

  @NonNull
  public final LinearLayout amplinear2;

  @NonNull
  public final LinearLayout amplinear3;

  @NonNull
  public final LinearLayout amplinear4;

  @NonNull
  public final LinearLayout amplinear5;

  @NonNull
  public final LinearLayout amplinear6;

  @NonNull
  public final LinearLayout amplinear7;

  @NonNull
  public final LinearLayout amplinear8;

  @NonNull
  public final RelativeLayout apBaseRelative;

  /**
   * apCompanyName is the only TextView here; the other fields are layout containers.
   */
  @NonNull
  public final TextView apCompanyName;

  @Bindable
  protected Profile mProfile;

  /**
   * Parameters follow field order, from amplinear1 through apCompanyName; _localFieldCount is
   * handed to the parent unchanged.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amplinear1, LinearLayout amplinear2, LinearLayout amplinear3,
      LinearLayout amplinear4, LinearLayout amplinear5, LinearLayout amplinear6,
      LinearLayout amplinear7, LinearLayout amplinear8, RelativeLayout apBaseRelative,
      TextView apCompanyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amplinear1 = amplinear1;
    this.amplinear2 = amplinear2;
    this.amplinear3 = amplinear3;
    this.amplinear4 = amplinear4;
    this.amplinear5 = amplinear5;
    this.amplinear6 = amplinear6;
    this.amplinear7 = amplinear7;
    this.amplinear8 = amplinear8;
    this.apBaseRelative = apBaseRelative;
    this.apCompanyName = apCompanyName;
  }

  /**
   * Left abstract so each subclass decides how a new Profile, or null, reaches the views; the
   * parameter may be null.
   */
  public abstract void setProfile(@Nullable Profile profile);
}
