/*
 * Connects activity_dtone_check to its abstract binding. Three ids are numbered in a static table,
 * the mapped array slots are cast into the parent's fields, and a dirty flag goes from set to
 * cleared with no view written on the way.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;

/**
 * Concrete binding for activity_dtone_check. The layout declares no variables, so binding writes
 * nothing into the views.
 */
public class ActivityDtoneCheckBindingImpl extends ActivityDtoneCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The null value means no layouts are included.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values 1, 2 and 3 are the indices the constructor reads below, in the same order.
        sViewsWithIds.put(R.id.alpRecyclerstatuslist, 1);
        sViewsWithIds.put(R.id.alpRelativeBase, 2);
        sViewsWithIds.put(R.id.alpTxtNoPayments, 3);
    }

    /**
     * All bits set means the binding is pending until its first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDtoneCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: three id slots plus slot 0, which is not passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDtoneCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast to RecyclerView is checked at creation, so a different view type under that id
        // fails immediately.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        setRootTag(root);
        // Replaces the all-ones flag with 0x1 and requests a binding pass.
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
        // Nothing is observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a pass does for this layout.
            mDirtyFlags = 0;
        }
    }
}
