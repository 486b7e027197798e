/*
 * Connects activity_change_password to its abstract binding. The ids are numbered 1 to 9 in a
 * static table, mapBindings fills an array at those indices, and the private constructor casts
 * each slot into the matching typed field. The dirty flag is set on construction and cleared when
 * bindings run, and no view is ever written.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;

/**
 * Concrete binding for activity_change_password. The layout declares no variables, so binding
 * writes nothing into the views.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The number given to each id is the array index the constructor reads it from. Changing
        // one means changing the cast order below as well.
        sViewsWithIds.put(R.id.acpBtnChangePassword, 1);
        sViewsWithIds.put(R.id.acpEdtNewConfPassword, 2);
        sViewsWithIds.put(R.id.acpEdtNewPassword, 3);
        sViewsWithIds.put(R.id.acpEdtOldPassword, 4);
        sViewsWithIds.put(R.id.acpUsername, 5);
        sViewsWithIds.put(R.id.alBtnback, 6);
        sViewsWithIds.put(R.id.textinputlayout1, 7);
        sViewsWithIds.put(R.id.textinputlayout2, 8);
        sViewsWithIds.put(R.id.textinputlayout3, 9);
    }

    /**
     * Every bit is set at first, so the binding reports pending work from the start. The
     * constructor's invalidateAll then replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the array size: nine slots for the ids plus slot 0, which is not passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run when the binding is created, so a view whose type in the layout does not
        // match fails there with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used here. Any nonzero value makes hasPendingBindings
                // return true.
                mDirtyFlags = 0x1L;
        }
        // Asks for a later rebind. For this layout that rebind only resets the flag.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole of the binding pass, because no view takes a value.
            mDirtyFlags = 0;
        }
    }
}
