/*
 * Connects one Order object to four text views in both directions. executeBindings copies the
 * order number, quantity and card name into the views, and four InverseBindingListener fields
 * write edited text back into the order. setOrder and invalidateAll set bits in mDirtyFlags under
 * the object's lock and then request a rebind. executeBindings later takes and clears those bits
 * in one synchronized step, and it only updates views for the bits that were set. Bit 0x1 marks a
 * new order and 0x2 a full refresh, which is the only case that attaches the text watchers; the
 * constructor calls invalidateAll, so the first pass does both.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevik.purchase.R;

public class OrderBindingImpl extends OrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed at these indexes of the array
        // that mapBindings fills, which matches bindings[5] and bindings[6] in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.oLinearOne, 5);
        sViewsWithIds.put(R.id.oLinearTwo, 6);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener oCardCostandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of oCardCost changes. It reads the view's current text and stores it
        // as the order's quantity, the same property that oCardQuantity writes.
        @Override
        public void onChange() {
            // Inverse of mOrder.quantity
            //         is mOrder.setQuantity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oCardCost);
            // mOrder
            com.fennevik.purchase.pojo.Order mOrder = OrderBindingImpl.this.mOrder;
            // mOrder != null
            boolean mOrderJavaLangObjectNull = false;



            // When no order is bound, the edited text stays only in the view and is not stored
            // anywhere.
            mOrderJavaLangObjectNull = (mOrder) != (null);
            if (mOrderJavaLangObjectNull) {




                mOrder.setQuantity(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Runs when the text of oCardName changes, and stores the view's text as the order's card
     * name.
     */
    private androidx.databinding.InverseBindingListener oCardNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mOrder.cardName
            //         is mOrder.setCardName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oCardName);
            // mOrder != null
            boolean mOrderJavaLangObjectNull = false;
            // mOrder
            com.fennevik.purchase.pojo.Order mOrder = OrderBindingImpl.this.mOrder;



            mOrderJavaLangObjectNull = (mOrder) != (null);
            if (mOrderJavaLangObjectNull) {




                mOrder.setCardName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Runs when the text of oCardQuantity changes, and stores the view's text as the order's
     * quantity.
     */
    private androidx.databinding.InverseBindingListener oCardQuantityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mOrder.quantity
            //         is mOrder.setQuantity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oCardQuantity);
            // mOrder != null
            boolean mOrderJavaLangObjectNull = false;
            // mOrder
            com.fennevik.purchase.pojo.Order mOrder = OrderBindingImpl.this.mOrder;



            mOrderJavaLangObjectNull = (mOrder) != (null);
            if (mOrderJavaLangObjectNull) {




                mOrder.setQuantity(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Runs when the text of oCardUserName changes, and stores the view's text as the order's order
     * number.
     */
    private androidx.databinding.InverseBindingListener oCardUserNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mOrder.orderNumber
            //         is mOrder.setOrderNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oCardUserName);
            // mOrder != null
            boolean mOrderJavaLangObjectNull = false;
            // mOrder
            com.fennevik.purchase.pojo.Order mOrder = OrderBindingImpl.this.mOrder;



            mOrderJavaLangObjectNull = (mOrder) != (null);
            if (mOrderJavaLangObjectNull) {




                mOrder.setOrderNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * 7 is the number of slots that mapBindings fills from root. The private constructor casts
     * slot 0 and slots 5 and 6 to LinearLayout, and slots 1 to 4 to TextView.
     */
    public OrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        // mapBindings finds these views through their tags, so the tags are cleared once the views
        // are captured. setRootTag then lets the binding be found again from root.
        this.oCardCost.setTag(null);
        this.oCardName.setTag(null);
        this.oCardQuantity.setTag(null);
        this.oCardUserName.setTag(null);
        this.oLinearBase.setTag(null);
        setRootTag(root);
        // Setting the full-refresh bit makes the first binding pass both fill the text and attach
        // the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is replaced. Nothing is lost,
                // because executeBindings tests the mask 0x3 and refreshes the text for 0x2 as
                // well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. That includes the all-ones starting value
            // that mDirtyFlags holds before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id for the order variable, the same id that setOrder passes to
        // notifyPropertyChanged. Any other id is ignored and reported by returning false, and a
        // value that is not an Order throws ClassCastException at the cast.
        if (4 == variableId) {
            setOrder((com.fennevik.purchase.pojo.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.fennevik.purchase.pojo.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Only bit 0x1 is set here, so the next pass refreshes the text but does not attach
            // the watchers again. Those were attached during the first 0x2 pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside an Order object never cause
        // a rebind on their own; only setOrder and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so flags set while this pass runs are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mOrderOrderNumber
        java.lang.String mOrderOrderNumber = null;
        // mOrder != null
        boolean mOrderJavaLangObjectNull = false;
        // mOrderQuantity
        java.lang.String mOrderQuantity = null;
        // mOrderCardName
        java.lang.String mOrderCardName = null;
        // mOrder
        com.fennevik.purchase.pojo.Order mOrder = OrderBindingImpl.this.mOrder;



        // For example, after setOrder(null) dirtyFlags is 0x1 and the getters are skipped. The
        // three strings stay null, and null is what each view is then given.
        mOrderJavaLangObjectNull = (mOrder) != (null);
        if ((dirtyFlags & 0x3L) != 0 && mOrderJavaLangObjectNull) {


            mOrderOrderNumber = mOrder.getOrderNumber();
            mOrderQuantity = mOrder.getQuantity();
            mOrderCardName = mOrder.getCardName();
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // oCardCost and oCardQuantity both receive the quantity.
            // TextViewBindingAdapter.setText leaves a view alone when its text already matches,
            // which keeps a write made by a watcher from looping back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oCardCost, mOrderQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oCardName, mOrderCardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oCardQuantity, mOrderQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oCardUserName, mOrderOrderNumber);
        }
        // The watchers are attached only on the 0x2 bit. Each listener reads
        // OrderBindingImpl.this.mOrder when it fires, so it writes to whichever order is current
        // at that moment.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oCardCost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oCardCostandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oCardName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oCardNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oCardQuantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oCardQuantityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oCardUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oCardUserNameandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
