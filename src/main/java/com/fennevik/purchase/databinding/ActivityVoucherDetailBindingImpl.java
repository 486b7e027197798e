/*
 * Binds a Card into two views that are found by tag rather than id. setCard stores the card,
 * raises dirty bit 0x1 and schedules a rebind, and executeBindings copies the card's name and
 * selling price into those views. Two dirty bits share a lock on this: invalidateAll sets 0x2 and
 * setCard sets 0x1. executeBindings takes and clears both bits before it reads the card.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;
import com.fennevik.purchase.pojo.Card;

/**
 * Concrete binding for activity_voucher_detail: the views tagged binding_1 and binding_2 show the
 * card's name and selling price.
 */
public class ActivityVoucherDetailBindingImpl extends ActivityVoucherDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 3 to 6, and slots 1 and 2 hold the two text views found by tag, so
        // mapBindings is given 7 slots.
        sViewsWithIds.put(R.id.avdImgVoucher, 3);
        sViewsWithIds.put(R.id.btnPurchase, 4);
        sViewsWithIds.put(R.id.btnPurchaseClose, 5);
        sViewsWithIds.put(R.id.description, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Holds all ones until invalidateAll sets 0x2. From then on, each bit records one cause of a
     * pending rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVoucherDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVoucherDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 2 is the same id that setCard passes to notifyPropertyChanged. Any other id changes
        // nothing and returns false.
        if (2 == variableId) {
            setCard((Card) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable Card Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setCard that arrives during the
        // bind raises a fresh bit and gets a rebind of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Card card = mCard;
        java.lang.String cardCardName = null;
        java.lang.String cardSellingPrice = null;

        // Mask 0x3 covers both bits, so a new card and a full invalidate both lead to a rebind.
        // With a null card, both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (card != null) {
                    cardCardName = card.getCardName();
                    cardSellingPrice = card.getSellingPrice();
                }
        }
        // For example, after construction the flags are 0x2 and 0x2 & 0x3 = 0x2, so both views are
        // written even if no card was ever set, and they are cleared to null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cardCardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cardSellingPrice);
        }
    }
}
