/*
 * Finds the four views of the purchased-item screen, a LinearLayout, two Buttons and a WebView, by
 * id and passes them to ActivityPurchasedViewBinding, with no data bound. Construction tags the
 * root and calls invalidateAll; the queued executeBindings pass then only zeroes the dirty flags.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;

/**
 * Concrete binding for activity_purchased_view. The layout declares no variables, so binding
 * writes nothing into the views.
 */
public class ActivityPurchasedViewBindingImpl extends ActivityPurchasedViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The four ids take slots 1 to 4, matching the casts of bindings[1] to bindings[4] below.
        sViewsWithIds.put(R.id.apvBaseLinear, 1);
        sViewsWithIds.put(R.id.btnPurchaseClose, 2);
        sViewsWithIds.put(R.id.btnPurchasePrint, 3);
        sViewsWithIds.put(R.id.webPurchased, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPurchasedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots fit the highest index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPurchasedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 become Buttons and slot 4 a WebView; a view of another class under those
        // ids makes the cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; hasPendingBindings reports true until
                // executeBindings clears it.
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
     * With zero local fields there is no observer to call this.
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
