/*
 * Binds an Account to the my-account screen: six of its string getters fill six TextViews, four
 * reached through layout tags and two through the purchaseAmount and noCardsQty fields. setAccount
 * stores the object, marks bit 0x1 dirty and schedules a rebind, while invalidateAll marks bit 0x2
 * instead. executeBindings takes a snapshot of the flags and clears them under the lock, then, if
 * either bit is set, reads all six values from the current account and writes them to the views.
 * Nothing inside the Account is observed, so changes to the same object show only after setAccount
 * or invalidateAll is called again.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;
import com.fennevik.purchase.pojo.Account;

/**
 * Concrete binding for activity_my_account: the views tagged binding_1 to binding_4 and the ids
 * purchaseAmount and noCardsQty show the account's figures.
 */
public class ActivityMyAccountBindingImpl extends ActivityMyAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 5 because slots 1 to 4 belong to the tagged TextViews assigned to
        // mboundView1 to mboundView4.
        sViewsWithIds.put(R.id.amaBaseLayout, 5);
        sViewsWithIds.put(R.id.amaBtnViewPayments, 6);
        sViewsWithIds.put(R.id.colorDivider, 7);
        sViewsWithIds.put(R.id.myaclinearlayout1, 8);
        sViewsWithIds.put(R.id.myaclinearlayout2, 9);
        sViewsWithIds.put(R.id.myaclinearlayout3, 10);
        sViewsWithIds.put(R.id.myaclinearlayout4, 11);
        sViewsWithIds.put(R.id.myaclinearlayout5, 12);
        sViewsWithIds.put(R.id.myaclinearlayout6, 13);
        sViewsWithIds.put(R.id.noCardsQty, 14);
        sViewsWithIds.put(R.id.purchaseAmount, 15);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the tagged views at 1 to 4 plus the ids at 5 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing each tag after lookup removes the binding tag now that the view is held in a
        // field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; bit 0x1 is kept for setAccount, and
                // executeBindings tests both with mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the account; any other id is refused with false so the caller knows
        // nothing was set.
        if (1 == variableId) {
            setAccount((Account) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable Account Account) {
        this.mAccount = Account;
        synchronized(this) {
            // The bit is OR-ed in so a pending invalidateAll is not lost: after construction the
            // flags hold 0x2, and setAccount before the first pass makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that variable 1 changed, then requests the
        // rebind that will write the new values.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setAccount arriving while views are
        // written sets a fresh bit and leads to another pass, rather than being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Account account = mAccount;
        java.lang.String accountCreditAmount = null;
        java.lang.String accountPaidAmount = null;
        java.lang.String accountTotalAmount = null;
        java.lang.String accountBalance = null;
        java.lang.String accountQuantity = null;
        java.lang.String accountTodaySalesAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null account leaves all six strings null, which empties the views' text
                // instead of keeping old figures.
                if (account != null) {
                    accountCreditAmount = account.getCreditAmount();
                    accountPaidAmount = account.getPaidAmount();
                    accountTotalAmount = account.getTotalAmount();
                    accountBalance = account.getBalance();
                    accountQuantity = account.getQuantity();
                    accountTodaySalesAmount = account.getTodaySalesAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, accountCreditAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, accountPaidAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseAmount, accountTotalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, accountBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noCardsQty, accountQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, accountTodaySalesAmount);
        }
    }
}
