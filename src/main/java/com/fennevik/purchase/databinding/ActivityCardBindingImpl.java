/*
 * Maps each view id of activity_card to a slot in an array, casts the slots into the parent's
 * typed fields, and runs a dirty-flag cycle that has nothing to write. invalidateAll marks the
 * binding dirty and asks for a rebind. executeBindings only clears the flag, so a pending rebind
 * never changes a view.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;

/**
 * Concrete binding for activity_card. The layout declares no variables, so binding writes nothing
 * into the views.
 */
public class ActivityCardBindingImpl extends ActivityCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The null value means the layout includes no other layouts.
        sIncludes = null;
        // Each id's number is its index in the array that mapBindings fills. The constructor reads
        // indices 1 to 6 in this order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ahRecyclerVouchers, 1);
        sViewsWithIds.put(R.id.ahTxtMessageNoCards, 2);
        sViewsWithIds.put(R.id.ahTxtMsgCardsname, 3);
        sViewsWithIds.put(R.id.cardNo, 4);
        sViewsWithIds.put(R.id.cardNo1, 5);
        sViewsWithIds.put(R.id.vImgVoucher, 6);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from construction on.
     * invalidateAll in the constructor then narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: slots 1 to 6 for the ids above, plus slot 0, which the
        // constructor does not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, matching onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is changed under the binding's own lock, so hasPendingBindings and
        // executeBindings see a consistent value.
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
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
