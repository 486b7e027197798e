/*
 * Connects activity_international to its abstract binding. Each of six ids gets an array index,
 * mapBindings fills the array, and the constructor casts the slots into the parent's fields. The
 * dirty-flag cycle runs, but binding writes no view.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;

/**
 * Concrete binding for activity_international. The layout declares no variables, so binding writes
 * nothing into the views.
 */
public class ActivityInternationalBindingImpl extends ActivityInternationalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The null value means no layouts are included.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the index the constructor reads. Example: cardview2 at 4 becomes
        // bindings[4], cast to View.
        sViewsWithIds.put(R.id.balancepaidtxt, 1);
        sViewsWithIds.put(R.id.balancetxt, 2);
        sViewsWithIds.put(R.id.cardview1, 3);
        sViewsWithIds.put(R.id.cardview2, 4);
        sViewsWithIds.put(R.id.cardview3, 5);
        sViewsWithIds.put(R.id.username1, 6);
    }

    /**
     * Starts fully set, so the binding is pending from creation until its first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityInternationalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: slots 1 to 6 for the ids plus slot 0, which is unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityInternationalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, matching the empty onFieldChange below. A cast that does
        // not match the layout fails here, at creation.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass. For this layout the pass only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag is reported as pending work.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock ends the pass, because no view takes a value.
            mDirtyFlags = 0;
        }
    }
}
