/*
 * Declares typed handles for four views of the activity_purchased_view layout, plus static helpers
 * that inflate or bind that layout. The inflate overloads pass R.layout.activity_purchased_view to
 * ViewDataBinding.inflateInternal, and bind casts the result of the inherited bind lookup.
 * Overloads without a component argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.fennevik.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennevik.purchase.R;

public abstract class ActivityPurchasedViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout apvBaseLinear;
    @NonNull
    public final android.widget.Button btnPurchaseClose;
    @NonNull
    public final android.widget.Button btnPurchasePrint;

    @NonNull
    public final android.webkit.WebView webPurchased;


    /**
     * Receives views already resolved by a concrete subclass and only stores them; the fields are
     * final, so they are set exactly once.
     */
    protected ActivityPurchasedViewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout apvBaseLinear, android.widget.Button btnPurchaseClose, android.widget.Button btnPurchasePrint, android.webkit.WebView webPurchased) {
        super(bindingComponent, root, localFieldCount);
        this.apvBaseLinear = apvBaseLinear;
        this.btnPurchaseClose = btnPurchaseClose;
        this.btnPurchasePrint = btnPurchasePrint;

        this.webPurchased = webPurchased;


    }

    public static ActivityPurchasedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPurchasedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; the cast assumes
        // inflateInternal returns a binding for this layout.
        return (ActivityPurchasedViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchased_view, root, attachToRoot, bindingComponent);
    }

    public static ActivityPurchasedViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPurchasedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false, so the view is inflated detached from any parent.
        return (ActivityPurchasedViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchased_view, null, false, bindingComponent);
    }

    public static ActivityPurchasedViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPurchasedViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks the view up against R.layout.activity_purchased_view; the deprecated overloads
        // with an explicit component are where the other entry points end.
        return (ActivityPurchasedViewBinding) bind(bindingComponent, view, R.layout.activity_purchased_view);
    }
}
