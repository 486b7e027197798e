/*
 * Finds the nine login-screen views by id, casts them to the types ActivityLoginBinding declares
 * and passes them up, leaving their content to other code. Construction tags the root with the
 * binding and calls invalidateAll, which schedules a rebind; executeBindings then only resets the
 * dirty flags.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;

/**
 * Concrete binding for activity_login. The layout declares no variables, so binding writes nothing
 * into the views.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the constructor's argument order: alBtnDownload, slot 1, is the
        // first view passed to super, and version, slot 9, the last.
        sViewsWithIds.put(R.id.alBtnDownload, 1);
        sViewsWithIds.put(R.id.alBtnLogin, 2);
        sViewsWithIds.put(R.id.alEdtPassword, 3);
        sViewsWithIds.put(R.id.alEdtPassword1, 4);
        sViewsWithIds.put(R.id.alEdtUserName, 5);
        sViewsWithIds.put(R.id.alEdtUserName1, 6);
        sViewsWithIds.put(R.id.cbTerms, 7);
        sViewsWithIds.put(R.id.tvTermsLink, 8);
        sViewsWithIds.put(R.id.version, 9);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 are cast to TextInputLayout and slots 3 and 6 to EditText; if the layout
        // puts a different view class under one of those ids, the cast throws ClassCastException
        // when the binding is built.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.CompoundButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means the pass queued by invalidateAll has not yet run.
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
     * No observable fields are registered (the count passed to super is 0), so there is nothing to
     * react to.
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
