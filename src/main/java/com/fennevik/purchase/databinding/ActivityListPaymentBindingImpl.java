/*
 * Concrete binding for activity_list_payment. A static table maps thirteen view ids to slots 1 to
 * 13, mapBindings collects the views into a 14-slot array with the root in slot 0, and the private
 * constructor passes each slot to the superclass fields. The layout declares no variables or
 * observed fields, so the dirty flag only records that a rebind is pending and executeBindings
 * just clears it.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;

public class ActivityListPaymentBindingImpl extends ActivityListPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array from mapBindings. For example, R.id.alEdtdateto maps to 3,
        // and the constructor casts bindings[3] to EditText and passes it as alEdtdateto.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 1);
        sViewsWithIds.put(R.id.alEdtdatefrom, 2);
        sViewsWithIds.put(R.id.alEdtdateto, 3);
        sViewsWithIds.put(R.id.ordbtnGo, 4);
        sViewsWithIds.put(R.id.alpRelativeBase, 5);
        sViewsWithIds.put(R.id.aplLinearBase, 6);
        sViewsWithIds.put(R.id.table_heading_layout, 7);
        sViewsWithIds.put(R.id.aplPayDate, 8);
        sViewsWithIds.put(R.id.aplAmountPaid, 9);
        sViewsWithIds.put(R.id.aplCreditAmount, 10);
        sViewsWithIds.put(R.id.aplPayType, 11);
        sViewsWithIds.put(R.id.alpRecyclerPayments, 12);
        sViewsWithIds.put(R.id.alpTxtNoPayments, 13);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty even before invalidateAll runs. It
     * is read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityListPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slot 0 for the root plus the 13 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityListPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.TableLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears whatever tag the root carried before setRootTag stores this binding on it.
        this.aplLinearBaseb.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind as soon as construction ends.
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
            // A non-zero value means executeBindings has not run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor passed 0 observable fields, so no field change can
        // call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock makes hasPendingBindings report false
            // afterwards. With no variables, there is nothing else to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
