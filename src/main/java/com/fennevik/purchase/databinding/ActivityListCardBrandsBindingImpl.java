/*
 * Looks up fourteen views of the card-brands screen by resource id and passes them to the parent
 * constructor, without writing any data into them. The public constructor has mapBindings walk the
 * view tree and fill one array slot for each id in the static table, and the private constructor
 * casts each slot to the view type the parent expects. The dirty flags still go through the usual
 * cycle: invalidateAll sets bit 0x1 and schedules a rebind, and executeBindings only clears the
 * flags, so hasPendingBindings reports false once that pass has run.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;

/**
 * Concrete binding for activity_list_card_brands. The layout declares no variables, so binding
 * writes nothing into the views.
 */
public class ActivityListCardBrandsBindingImpl extends ActivityListCardBrandsBinding {

    /**
     * No included layouts are resolved, so null goes to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs each view id with its slot in the bindings array; slot N here must match the cast of
     * bindings[N] in the private constructor, or a view lands in the wrong field or the cast
     * fails.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alcbBaseRelative, 1);
        sViewsWithIds.put(R.id.alcbEdtSearch, 2);
        sViewsWithIds.put(R.id.alcbLinearTabBar, 3);
        sViewsWithIds.put(R.id.alcbRecyclerVouchers, 4);
        sViewsWithIds.put(R.id.alcbSearchClose, 5);
        sViewsWithIds.put(R.id.alcbTxtMessageNoCards, 6);
        sViewsWithIds.put(R.id.balancepaidtxt, 7);
        sViewsWithIds.put(R.id.balancetxt, 8);
        sViewsWithIds.put(R.id.cardview1, 9);
        sViewsWithIds.put(R.id.cardview2, 10);
        sViewsWithIds.put(R.id.linkPage, 11);
        sViewsWithIds.put(R.id.linkPage2, 12);
        sViewsWithIds.put(R.id.servicecard, 13);
        sViewsWithIds.put(R.id.username1, 14);
    }

    /**
     * All bits are set, so the binding reads as pending until the constructor's invalidateAll
     * replaces the value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityListCardBrandsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 15 is one more than the highest slot in sViewsWithIds, so slot 14
        // (username1) fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityListCardBrandsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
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
     * Zero local fields were registered in the constructor, so no observed object can report a
     * change.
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
