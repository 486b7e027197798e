/*
 * Implements the payment item binding: the constructor resolves seven views by id into the
 * superclass fields and starts with a full invalidation. setPayment only stores the Payment, and
 * executeBindings only clears the dirty flags, so no view text is written from the payment here.
 */
package com.fennevik.purchase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;
import com.fennevik.purchase.pojo.Payment;

public class ItemPaymentBindingImpl extends ItemPaymentBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every non-root view is found by id, in slots 1 to 6; slot 0 is the root.
        sViewsWithIds.put(R.id.table_heading_layout, 1);
        sViewsWithIds.put(R.id.ipPayDate, 2);
        sViewsWithIds.put(R.id.ipAmountPaid, 3);
        sViewsWithIds.put(R.id.ipCreditAmount, 4);
        sViewsWithIds.put(R.id.ipPayType, 5);
        sViewsWithIds.put(R.id.ipRemarks, 6);
    }

    private long mDirtyFlags = -1L;

    public ItemPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TableLayout) bindings[1]
            );
        // Only the root tag is cleared, since it is the only view here that is not looked up by
        // id.
        this.ipLinearBase.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidation bit and schedules a pass; that pass just clears the
                // flags.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for payment in this layout; other ids return false.
        if (5 == variableId) {
            setPayment((Payment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayment(@Nullable Payment Payment) {
        // Stores the reference without setting a dirty bit or calling requestRebind, so
        // hasPendingBindings is unaffected.
        this.mPayment = Payment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
