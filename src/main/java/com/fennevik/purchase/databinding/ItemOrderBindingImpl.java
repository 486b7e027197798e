/*
 * Binds one Order to seven text views in both directions. executeBindings copies the order's
 * string properties into the views. Seven InverseBindingListener fields copy each view's text back
 * into the matching property when it changes. The constructor maps the inflated views into a
 * 14-slot array, clears their tags and calls invalidateAll, which sets dirty bit 0x2; setOrder
 * sets bit 0x1. Both paths call requestRebind, and the executeBindings pass that follows reads and
 * clears mDirtyFlags under the object lock. Either bit refreshes the text, while only bit 0x2
 * attaches the text watchers.
 */
package com.fennevik.purchase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;
import com.fennevik.purchase.pojo.Order;

public class ItemOrderBindingImpl extends ItemOrderBinding   {

    /**
     * Stays null because the layout includes no other bound layouts, so mapBindings has no
     * included bindings to fill in.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 13 of the bindings array; these views carry no expression
        // and are only exposed as fields, while slots 0 to 7 hold the root and the bound text
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oLinearBase, 8);
        sViewsWithIds.put(R.id.table_heading_layout, 9);
        sViewsWithIds.put(R.id.txtview1, 10);
        sViewsWithIds.put(R.id.txtcardview, 11);
        sViewsWithIds.put(R.id.txtspaceview, 12);
        sViewsWithIds.put(R.id.txtreprintview, 13);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener oCardCostandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of order.salesPrice
            //         is order.setSalesPrice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oCardCost);
            // localize variables for thread safety
            // order != null
            boolean orderJavaLangObjectNull = false;
            // order
            com.fennevik.purchase.pojo.Order order = mOrder;
            // order != null
            orderJavaLangObjectNull = (order) != (null);
            // An edit made while no Order is set is dropped; otherwise the cost view's current
            // text becomes salesPrice, the reverse of the read in executeBindings.
            if (orderJavaLangObjectNull) {
                order.setSalesPrice(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the cost listener, but for the date view and Order.setDate; it runs only
     * after executeBindings attached it under bit 0x2.
     */
    private androidx.databinding.InverseBindingListener oCardDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of order.date
            //         is order.setDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oCardDate);
            // localize variables for thread safety
            // order != null
            boolean orderJavaLangObjectNull = false;
            // order
            com.fennevik.purchase.pojo.Order order = mOrder;
            // order != null
            orderJavaLangObjectNull = (order) != (null);
            if (orderJavaLangObjectNull) {
                order.setDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the card name view's text into Order.setCardName, skipping the write when mOrder is
     * null at the moment of the change.
     */
    private androidx.databinding.InverseBindingListener oCardNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of order.cardName
            //         is order.setCardName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oCardName);
            // localize variables for thread safety
            // order != null
            boolean orderJavaLangObjectNull = false;
            // order
            com.fennevik.purchase.pojo.Order order = mOrder;
            // order != null
            orderJavaLangObjectNull = (order) != (null);
            if (orderJavaLangObjectNull) {
                order.setCardName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the order number view's text into Order.setOrderNumber; mOrder is read once into a
     * local so a concurrent setOrder cannot swap it between the null check and the call.
     */
    private androidx.databinding.InverseBindingListener oCardOrderNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of order.orderNumber
            //         is order.setOrderNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oCardOrderNumber);
            // localize variables for thread safety
            // order != null
            boolean orderJavaLangObjectNull = false;
            // order
            com.fennevik.purchase.pojo.Order order = mOrder;
            // order != null
            orderJavaLangObjectNull = (order) != (null);
            if (orderJavaLangObjectNull) {
                order.setOrderNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the quantity view's text into Order.setQuantity as a String, with no parsing, so
     * non-numeric input is stored as typed.
     */
    private androidx.databinding.InverseBindingListener oCardQuantityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of order.quantity
            //         is order.setQuantity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oCardQuantity);
            // localize variables for thread safety
            // order != null
            boolean orderJavaLangObjectNull = false;
            // order
            com.fennevik.purchase.pojo.Order order = mOrder;
            // order != null
            orderJavaLangObjectNull = (order) != (null);
            if (orderJavaLangObjectNull) {
                order.setQuantity(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the total view's text into Order.setTotal; setting total here does not recompute cost
     * or quantity.
     */
    private androidx.databinding.InverseBindingListener oCardTotalandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of order.total
            //         is order.setTotal((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oCardTotal);
            // localize variables for thread safety
            // order != null
            boolean orderJavaLangObjectNull = false;
            // order
            com.fennevik.purchase.pojo.Order order = mOrder;
            // order != null
            orderJavaLangObjectNull = (order) != (null);
            if (orderJavaLangObjectNull) {
                order.setTotal(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Binds the view named ocardnumber to the s_no property, reading through getS_no and writing
     * through setS_no.
     */
    private androidx.databinding.InverseBindingListener ocardnumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of order.s_no
            //         is order.setS_no((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ocardnumber);
            // localize variables for thread safety
            // order != null
            boolean orderJavaLangObjectNull = false;
            // order
            com.fennevik.purchase.pojo.Order order = mOrder;
            // order != null
            orderJavaLangObjectNull = (order) != (null);
            if (orderJavaLangObjectNull) {
                order.setS_no(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Bit 0x1 marks a new Order and bit 0x2 a full invalidation; starting at -1 sets every bit
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 14-slot array, one slot per bound or id-mapped
     * view, using sViewsWithIds for slots 8 to 13.
     */
    public ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The slot numbers passed to the superclass must match the layout: slot 0 is the root
     * LinearLayoutCompat, slots 1 to 7 the bound text views, 8 to 13 the id-only views.
     */
    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TableLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Tags are cleared once the views are captured, so the tag values used during mapping are
        // not left on the views.
        this.ipLinearBase.setTag(null);
        this.oCardCost.setTag(null);
        this.oCardDate.setTag(null);
        this.oCardName.setTag(null);
        this.oCardOrderNumber.setTag(null);
        this.oCardQuantity.setTag(null);
        this.oCardTotal.setTag(null);
        this.ocardnumber.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x2, so the initial executeBindings both fills the
        // text and attaches the seven watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1; this loses nothing because 0x2
                // also falls inside the 0x3 mask that triggers the text refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit, including the initial -1, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id this layout uses for order; any other id returns false so the
        // caller can tell the variable does not belong here.
        if (4 == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable Order Order) {
        // The reference is stored before the lock is taken; only the dirty-bit update is
        // synchronized.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable id 4 before the rebind is requested, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given 0 local fields, so no observable field
        // changes are tracked and only setOrder triggers a refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setOrder or invalidateAll arriving
        // during this pass sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderOrderNumber = null;
        java.lang.String orderSNo = null;
        java.lang.String orderQuantity = null;
        java.lang.String orderCardName = null;
        java.lang.String orderTotal = null;
        java.lang.String orderDate = null;
        java.lang.String orderSalesPrice = null;
        // Reads mOrder once so every getter below is called on the same object even if setOrder
        // runs concurrently.
        com.fennevik.purchase.pojo.Order order = mOrder;

        // Either bit refreshes the text: after setOrder the flags are 0x1, and 0x1 & 0x3 = 1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order all seven strings stay null and are still pushed to the views
                // below.
                if (order != null) {
                    // read order.orderNumber
                    orderOrderNumber = order.getOrderNumber();
                    // read order.s_no
                    orderSNo = order.getS_no();
                    // read order.quantity
                    orderQuantity = order.getQuantity();
                    // read order.cardName
                    orderCardName = order.getCardName();
                    // read order.total
                    orderTotal = order.getTotal();
                    // read order.date
                    orderDate = order.getDate();
                    // read order.salesPrice
                    orderSalesPrice = order.getSalesPrice();
                }
        }
        // Same mask as above, so the views get the values just read, or null when no order is
        // bound.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oCardCost, orderSalesPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oCardDate, orderDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oCardName, orderCardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oCardOrderNumber, orderOrderNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oCardQuantity, orderQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oCardTotal, orderTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ocardnumber, orderSNo);
        }
        // Only bit 0x2 attaches the watchers. After the initial pass, a plain setOrder (0x1 & 0x2
        // = 0) refreshes the text without attaching them again.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oCardCost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oCardCostandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oCardDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oCardDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oCardName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oCardNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oCardOrderNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oCardOrderNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oCardQuantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oCardQuantityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oCardTotal, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oCardTotalandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ocardnumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ocardnumberandroidTextAttrChanged);
        }
    }
}
