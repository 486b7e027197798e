/*
 * Holds typed references to twenty-seven views of the activity_recharge1 layout, including
 * buttons, text input fields, auto-complete fields, a CountryCodePicker and several labels. It
 * also offers static inflate and bind helpers for that layout. The protected constructor only
 * stores the views it is given; the caller resolves them beforehand. The helpers go through
 * ViewDataBinding.inflateInternal or the inherited bind lookup, and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.fennevik.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;

public abstract class ActivityRecharge1Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button alBtnRecharge;
    @NonNull
    public final android.widget.Button alBtnback;
    /**
     * alEdtmobile and alEdtmobile2 share a type, so their order in the constructor is all that
     * keeps them apart.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText alEdtmobile;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText alEdtmobile2;
    @NonNull
    public final android.widget.RelativeLayout alcbBaseRelative;

    /**
     * Both auto-complete fields share a type and rely on argument order in the same way as the two
     * edit fields.
     */
    @NonNull
    public final android.widget.AutoCompleteTextView aofSpinnerSortBy;
    @NonNull
    public final android.widget.AutoCompleteTextView aofSpinnerSortByvalues;

    @NonNull
    public final android.widget.LinearLayout balance;
    @NonNull
    public final android.widget.LinearLayout balanceDetail;

    @NonNull
    public final android.widget.TextView balancepaidtxt;
    @NonNull
    public final android.widget.TextView balancetxt;
    @NonNull
    public final com.hbb20.CountryCodePicker ccp;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout customerSpinnerLayout;
    @NonNull
    public final android.widget.TextView displaytxtview;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout mobilenumber;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout mobilenumber2;
    /**
     * phonecodetxtview1 and phonecodetxtview2, like the txtlabel and txtmobilenumber pairs below,
     * are same-typed TextView fields that are told apart only by position.
     */
    @NonNull
    public final android.widget.TextView phonecodetxtview1;
    @NonNull
    public final android.widget.TextView phonecodetxtview2;
    @NonNull
    public final android.widget.RelativeLayout rechargemainview;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout spinnervalues;

    @NonNull
    public final android.widget.TextView txtlabel1;
    @NonNull
    public final android.widget.TextView txtlabel2;
    @NonNull
    public final android.widget.TextView txtmobilenumber;
    @NonNull
    public final android.widget.TextView txtmobilenumber2;
    @NonNull
    public final android.widget.TextView txtoperator;
    @NonNull
    public final android.widget.TextView txtvalues;
    @NonNull
    public final android.widget.TextView username1;


    /**
     * The parameter order must match the order in which the subclass casts its slots. Many
     * parameters share a type, such as the TextView and TextInputLayout fields, so a swap would
     * still compile but bind views to the wrong fields.
     */
    protected ActivityRecharge1Binding(Object bindingComponent, View root, int localFieldCount, android.widget.Button alBtnRecharge, android.widget.Button alBtnback, com.google.android.material.textfield.TextInputEditText alEdtmobile, com.google.android.material.textfield.TextInputEditText alEdtmobile2, android.widget.RelativeLayout alcbBaseRelative, android.widget.AutoCompleteTextView aofSpinnerSortBy, android.widget.AutoCompleteTextView aofSpinnerSortByvalues, android.widget.LinearLayout balance, android.widget.LinearLayout balanceDetail, android.widget.TextView balancepaidtxt, android.widget.TextView balancetxt, com.hbb20.CountryCodePicker ccp, com.google.android.material.textfield.TextInputLayout customerSpinnerLayout, android.widget.TextView displaytxtview, com.google.android.material.textfield.TextInputLayout mobilenumber, com.google.android.material.textfield.TextInputLayout mobilenumber2, android.widget.TextView phonecodetxtview1, android.widget.TextView phonecodetxtview2, android.widget.RelativeLayout rechargemainview, com.google.android.material.textfield.TextInputLayout spinnervalues, android.widget.TextView txtlabel1, android.widget.TextView txtlabel2, android.widget.TextView txtmobilenumber, android.widget.TextView txtmobilenumber2, android.widget.TextView txtoperator, android.widget.TextView txtvalues, android.widget.TextView username1) {
        // localFieldCount is forwarded unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.alBtnRecharge = alBtnRecharge;
        this.alBtnback = alBtnback;
        this.alEdtmobile = alEdtmobile;
        this.alEdtmobile2 = alEdtmobile2;
        this.alcbBaseRelative = alcbBaseRelative;
        this.aofSpinnerSortBy = aofSpinnerSortBy;
        this.aofSpinnerSortByvalues = aofSpinnerSortByvalues;
        this.balance = balance;
        this.balanceDetail = balanceDetail;
        this.balancepaidtxt = balancepaidtxt;
        this.balancetxt = balancetxt;
        this.ccp = ccp;
        this.customerSpinnerLayout = customerSpinnerLayout;
        this.displaytxtview = displaytxtview;

        this.mobilenumber = mobilenumber;
        this.mobilenumber2 = mobilenumber2;
        this.phonecodetxtview1 = phonecodetxtview1;
        this.phonecodetxtview2 = phonecodetxtview2;
        this.rechargemainview = rechargemainview;
        this.spinnervalues = spinnervalues;

        this.txtlabel1 = txtlabel1;
        this.txtlabel2 = txtlabel2;
        this.txtmobilenumber = txtmobilenumber;
        this.txtmobilenumber2 = txtmobilenumber2;
        this.txtoperator = txtoperator;
        this.txtvalues = txtvalues;
        this.username1 = username1;

    }

    /**
     * Convenience overload that supplies the default binding component.
     */
    public static ActivityRecharge1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecharge1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; the cast assumes
        // inflateInternal returns a binding for activity_recharge1.
        return (ActivityRecharge1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge1, root, attachToRoot, bindingComponent);
    }

    public static ActivityRecharge1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecharge1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null root and false, so the returned view has no parent and must be attached by
        // the caller.
        return (ActivityRecharge1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge1, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    public static ActivityRecharge1Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecharge1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks the view up against R.layout.activity_recharge1 and casts the result to this
        // binding type.
        return (ActivityRecharge1Binding) bind(bindingComponent, view, R.layout.activity_recharge1);
    }
}
