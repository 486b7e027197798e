/*
 * Finds the twenty-seven views of the recharge screen by id, casts each to its widget type,
 * including Material text inputs and a CountryCodePicker, and passes them to
 * ActivityRecharge1Binding; it writes no data into them. The constructor builds a 28-slot array
 * with mapBindings, tags the root and calls invalidateAll, which sets bit 0x1 and queues a rebind.
 * That pass runs executeBindings, which only clears the flags, so afterwards hasPendingBindings
 * returns false until invalidateAll is called again.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;

/**
 * Concrete binding for activity_recharge1. The layout declares no variables, so binding writes
 * nothing into the views.
 */
public class ActivityRecharge1BindingImpl extends ActivityRecharge1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are numbered 1 to 27 in the order the parent's constructor takes its view arguments;
        // adding or removing one shifts every later slot, so the table and the casts below must
        // change together.
        sViewsWithIds.put(R.id.alBtnRecharge, 1);
        sViewsWithIds.put(R.id.alBtnback, 2);
        sViewsWithIds.put(R.id.alEdtmobile, 3);
        sViewsWithIds.put(R.id.alEdtmobile2, 4);
        // Ids such as alcbBaseRelative, aofSpinnerSortBy, balancepaidtxt and username1 also appear
        // in other screens' tables at other slots; each table is private to its class, so the
        // numbers do not clash.
        sViewsWithIds.put(R.id.alcbBaseRelative, 5);
        sViewsWithIds.put(R.id.aofSpinnerSortBy, 6);
        sViewsWithIds.put(R.id.aofSpinnerSortByvalues, 7);
        sViewsWithIds.put(R.id.balance, 8);
        sViewsWithIds.put(R.id.balance_detail, 9);
        sViewsWithIds.put(R.id.balancepaidtxt, 10);
        sViewsWithIds.put(R.id.balancetxt, 11);
        sViewsWithIds.put(R.id.ccp, 12);
        sViewsWithIds.put(R.id.customerSpinnerLayout, 13);
        sViewsWithIds.put(R.id.displaytxtview, 14);
        sViewsWithIds.put(R.id.mobilenumber, 15);
        sViewsWithIds.put(R.id.mobilenumber2, 16);
        sViewsWithIds.put(R.id.phonecodetxtview1, 17);
        sViewsWithIds.put(R.id.phonecodetxtview2, 18);
        sViewsWithIds.put(R.id.rechargemainview, 19);
        sViewsWithIds.put(R.id.spinnervalues, 20);
        sViewsWithIds.put(R.id.txtlabel1, 21);
        sViewsWithIds.put(R.id.txtlabel2, 22);
        sViewsWithIds.put(R.id.txtmobilenumber, 23);
        sViewsWithIds.put(R.id.txtmobilenumber2, 24);
        sViewsWithIds.put(R.id.txtoperator, 25);
        sViewsWithIds.put(R.id.txtvalues, 26);
        sViewsWithIds.put(R.id.username1, 27);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRecharge1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-eight slots, one more than the highest index, 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityRecharge1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are TextInputEditText, slots 6 and 7 AutoCompleteTextView, slot 12 the
        // picker and slots 13, 15, 16 and 20 TextInputLayout; a view of another class under any of
        // these ids fails the cast when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.hbb20.CountryCodePicker) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x1 rather than OR-ing keeps the flag value at one bit, the only one
                // this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is set.
        return false;
    }

    /**
     * Nothing was registered for observation, so no field change can call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
