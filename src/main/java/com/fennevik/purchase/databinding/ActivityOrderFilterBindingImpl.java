/*
 * Locates the seven order-filter views through its static id table, casts each to the type
 * ActivityOrderFilterBinding declares and hands them to that constructor; it binds no data. After
 * tagging the root, the constructor calls invalidateAll, so one rebind is queued, and
 * executeBindings on that pass only resets the dirty flags to zero.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;

/**
 * Concrete binding for activity_order_filter. The layout declares no variables, so binding writes
 * nothing into the views.
 */
public class ActivityOrderFilterBindingImpl extends ActivityOrderFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index N pairs with bindings[N] in the private constructor; alEdtdatefrom at 1 becomes
        // the first view argument.
        sViewsWithIds.put(R.id.alEdtdatefrom, 1);
        sViewsWithIds.put(R.id.alEdtdateto, 2);
        sViewsWithIds.put(R.id.alpTxtNoSALES, 3);
        sViewsWithIds.put(R.id.aofSpinnerSortBy, 4);
        sViewsWithIds.put(R.id.aolRecyclerOrders, 5);
        sViewsWithIds.put(R.id.ordbtnGo, 6);
        sViewsWithIds.put(R.id.printsalesSummary, 7);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrderFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold indexes up to 7; index 0 is not used by this table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOrderFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast to TextView and slot 4 to AutoCompleteTextView, so the layout
        // must use those classes, or subclasses, under these ids.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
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
        // No local fields were registered, so no change callback can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
