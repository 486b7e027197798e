/*
 * Holds typed references to 21 views of activity_dtone, set once by the subclass constructor.
 * These are eight plain Views, eight TextViews, three AutoCompleteTextViews, one EditText and one
 * TextInputLayout. The fields are final, so one binding always points at the views of the one
 * layout it was created from.
 */
package com.fennevik.purchase.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.activity_dtone. The layout declares no variables.
 */
public abstract class ActivityDtoneBinding extends ViewDataBinding {
  /**
   * The buttons and containers here are typed as plain View. A caller needs a cast for anything
   * beyond listeners and visibility.
   */
  @NonNull
  public final View adtBtnCheck;

  @NonNull
  public final View adtBtnCheckStatus;

  @NonNull
  public final View adtBtnClose;

  /**
   * The EditText and the TextInputLayout below are separate fields. Text is read from this one,
   * and hint or error display goes through the container.
   */
  @NonNull
  public final EditText adtmobile;

  @NonNull
  public final TextInputLayout adtmobilenumber;

  /**
   * alBenefitID, alCountryCode and alOperatorID are plain TextViews, so they hold only text a
   * caller writes into them.
   */
  @NonNull
  public final TextView alBenefitID;

  @NonNull
  public final View alBtnRecharge;

  @NonNull
  public final View alBtnback1;

  @NonNull
  public final TextView alCountryCode;

  @NonNull
  public final TextView alOperatorID;

  /**
   * alSpinnerSortBy, aloperator and benifittextview are AutoCompleteTextViews. Each takes an
   * adapter and filters it as the user types, and picking an entry puts that entry's text in the
   * field.
   */
  @NonNull
  public final AutoCompleteTextView alSpinnerSortBy;

  @NonNull
  public final TextView alcountry;

  @NonNull
  public final AutoCompleteTextView aloperator;

  @NonNull
  public final TextView balancepaidtxt;

  @NonNull
  public final TextView balancetxt;

  @NonNull
  public final AutoCompleteTextView benifittextview;

  @NonNull
  public final View btnlinear;

  @NonNull
  public final TextView displayrechargetxt;

  @NonNull
  public final View displaytext;

  /**
   * Like displaytext and btnlinear, this is typed as plain View, so a caller can show or hide it
   * but must cast to fill it.
   */
  @NonNull
  public final View rechargelisttable;

  @NonNull
  public final TextView username1;

  /**
   * The constructor has 21 view arguments. Their order must match the order of the casts in the
   * subclass, or a field gets the wrong view.
   */
  protected ActivityDtoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adtBtnCheck, View adtBtnCheckStatus, View adtBtnClose, EditText adtmobile,
      TextInputLayout adtmobilenumber, TextView alBenefitID, View alBtnRecharge, View alBtnback1,
      TextView alCountryCode, TextView alOperatorID, AutoCompleteTextView alSpinnerSortBy,
      TextView alcountry, AutoCompleteTextView aloperator, TextView balancepaidtxt,
      TextView balancetxt, AutoCompleteTextView benifittextview, View btnlinear,
      TextView displayrechargetxt, View displaytext, View rechargelisttable, TextView username1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adtBtnCheck = adtBtnCheck;
    this.adtBtnCheckStatus = adtBtnCheckStatus;
    this.adtBtnClose = adtBtnClose;
    this.adtmobile = adtmobile;
    this.adtmobilenumber = adtmobilenumber;
    this.alBenefitID = alBenefitID;
    this.alBtnRecharge = alBtnRecharge;
    this.alBtnback1 = alBtnback1;
    this.alCountryCode = alCountryCode;
    this.alOperatorID = alOperatorID;
    this.alSpinnerSortBy = alSpinnerSortBy;
    this.alcountry = alcountry;
    this.aloperator = aloperator;
    this.balancepaidtxt = balancepaidtxt;
    this.balancetxt = balancetxt;
    this.benifittextview = benifittextview;
    this.btnlinear = btnlinear;
    this.displayrechargetxt = displayrechargetxt;
    this.displaytext = displaytext;
    this.rechargelisttable = rechargelisttable;
    this.username1 = username1;
  }
}
