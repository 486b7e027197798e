/*
 * Connects activity_dtone to its abstract binding. A static table numbers the 21 view ids 1 to 21,
 * mapBindings fills an array at those indices, and the private constructor casts each slot into
 * the parent's field of the same name. The dirty flag starts set and is cleared when bindings run.
 * Since the layout declares no variables, executeBindings writes nothing.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;

/**
 * Concrete binding for activity_dtone. The layout declares no variables, so binding writes nothing
 * into the views.
 */
public class ActivityDtoneBindingImpl extends ActivityDtoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The null value means activity_dtone includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are array indices. Example: aloperator is put at 13, so the constructor
        // passes bindings[13], cast to AutoCompleteTextView, as the aloperator argument.
        sViewsWithIds.put(R.id.adtBtnCheck, 1);
        sViewsWithIds.put(R.id.adtBtnCheckStatus, 2);
        sViewsWithIds.put(R.id.adtBtnClose, 3);
        sViewsWithIds.put(R.id.adtmobile, 4);
        sViewsWithIds.put(R.id.adtmobilenumber, 5);
        sViewsWithIds.put(R.id.alBenefitID, 6);
        sViewsWithIds.put(R.id.alBtnRecharge, 7);
        sViewsWithIds.put(R.id.alBtnback1, 8);
        sViewsWithIds.put(R.id.alCountryCode, 9);
        sViewsWithIds.put(R.id.alOperatorID, 10);
        sViewsWithIds.put(R.id.alSpinnerSortBy, 11);
        sViewsWithIds.put(R.id.alcountry, 12);
        sViewsWithIds.put(R.id.aloperator, 13);
        sViewsWithIds.put(R.id.balancepaidtxt, 14);
        sViewsWithIds.put(R.id.balancetxt, 15);
        sViewsWithIds.put(R.id.benifittextview, 16);
        sViewsWithIds.put(R.id.btnlinear, 17);
        sViewsWithIds.put(R.id.displayrechargetxt, 18);
        sViewsWithIds.put(R.id.displaytext, 19);
        sViewsWithIds.put(R.id.rechargelisttable, 20);
        sViewsWithIds.put(R.id.username1, 21);
    }

    /**
     * Every bit is set at first, so hasPendingBindings is true from construction on. invalidateAll
     * later narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDtoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 is the array size: slots 1 to 21 for the ids plus slot 0, which the constructor
        // leaves unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityDtoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed first is the local field count, since nothing is observed. Each cast is
        // checked here, so a view whose type in the layout differs fails as soon as the binding is
        // created.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.AutoCompleteTextView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        setRootTag(root);
        // Marks the new binding dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the binding's lock, the same lock that
                // hasPendingBindings and executeBindings take.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, whether it is the initial all-ones value or 0x1.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work in a binding pass is to reset the flag, so views keep whatever the
        // activity set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
