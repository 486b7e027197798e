/*
 * Concrete binding for activity_main. A static table maps twenty-four view ids to slots 1 to 24,
 * mapBindings fills a 25-slot array with the root in slot 0, and the private constructor casts
 * each slot to its widget type and passes it to the superclass fields. With no variables or
 * observed fields, the binding's state is a single dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes the constructor reads. For example, R.id.alEdtmobile
        // maps to 10, and bindings[10] is cast to TextInputEditText for alEdtmobile.
        sViewsWithIds.put(R.id.balance_detail, 1);
        sViewsWithIds.put(R.id.username1, 2);
        sViewsWithIds.put(R.id.balance, 3);
        sViewsWithIds.put(R.id.balancepaidtxt, 4);
        sViewsWithIds.put(R.id.balancetxt, 5);
        sViewsWithIds.put(R.id.mainpage, 6);
        sViewsWithIds.put(R.id.txtlabel1, 7);
        sViewsWithIds.put(R.id.txtlabel2, 8);
        sViewsWithIds.put(R.id.mobilenumber, 9);
        sViewsWithIds.put(R.id.alEdtmobile, 10);
        sViewsWithIds.put(R.id.ccpmobilerecharge2, 11);
        sViewsWithIds.put(R.id.btnlinear, 12);
        sViewsWithIds.put(R.id.alBtnLogin, 13);
        sViewsWithIds.put(R.id.btnPurchaseClose, 14);
        sViewsWithIds.put(R.id.rechargelisttable, 15);
        sViewsWithIds.put(R.id.alcountry, 16);
        sViewsWithIds.put(R.id.SpinnerLayout, 17);
        sViewsWithIds.put(R.id.aloperator, 18);
        sViewsWithIds.put(R.id.SpinnerLayout2, 19);
        sViewsWithIds.put(R.id.alSpinnerSortBy, 20);
        sViewsWithIds.put(R.id.displaytext, 21);
        sViewsWithIds.put(R.id.displayrechargetxt, 22);
        sViewsWithIds.put(R.id.alBtnRecharge, 23);
        sViewsWithIds.put(R.id.alBtnback1, 24);
    }

    /**
     * All bits set at the start, so the binding is dirty before invalidateAll runs. Guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 covers the root at index 0 plus slots 1 to 24. A smaller size would leave no room for
        // slot 24, which holds alBtnback1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in bindings[0] becomes alcbBaseRelative, while mainpage, also a RelativeLayout,
        // comes from slot 6. If a slot holds a view of another type, its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.hbb20.CountryCodePicker) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TableRow) bindings[21]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TableLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's existing tag before setRootTag stores this binding on it.
        this.alcbBaseRelative.setTag(null);
        setRootTag(root);
        // Leaves the new binding dirty with a rebind requested, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables that would need bits of their
                // own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, and no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero under the lock ends the pending state. No views are
            // updated, because no bound values exist.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
