package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.view.fragment.TabBar3VM;

/**
 * View handles for R.layout.activity_kefu_bar, the customer-service page: QR code with a save
 * button and the service phone with a dial button, plus a TabBar3VM view model.
 */
public abstract class ActivityKefuBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgCallPhone;
    @NonNull
    public final ImageView imgDownKefu;
    @NonNull
    public final ImageView imgErweima;
    @NonNull
    public final LinearLayout lyErweima;
    @NonNull
    public final TextView tvPgone;
    /**
     * Written only through setViewModel in the subclass, and null until then.
     */
    @Bindable
    protected TabBar3VM mViewModel;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivityKefuBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgBack, ImageView imgCallPhone, ImageView imgDownKefu, ImageView imgErweima
            , LinearLayout lyErweima, TextView tvPgone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgCallPhone = imgCallPhone;
        this.imgDownKefu = imgDownKefu;
        this.imgErweima = imgErweima;
        this.lyErweima = lyErweima;
        this.tvPgone = tvPgone;
    }

    /**
     * Accepts null. The subclass decides whether a new value schedules a rebind.
     */
    public abstract void setViewModel(@Nullable TabBar3VM viewModel);

    @Nullable
    public TabBar3VM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityKefuBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityKefuBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityKefuBarBinding>inflateInternal(inflater, R.layout.activity_kefu_bar, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityKefuBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityKefuBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivityKefuBarBinding>inflateInternal(inflater, R.layout.activity_kefu_bar, null, false, component);
    }

    public static ActivityKefuBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityKefuBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_kefu_bar layout.
        return (ActivityKefuBarBinding) bind(component, view, R.layout.activity_kefu_bar);
    }
}
