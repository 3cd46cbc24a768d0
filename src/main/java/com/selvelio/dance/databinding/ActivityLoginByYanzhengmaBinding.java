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
import com.selvelio.dance.view.login.LoginVM;

/**
 * View handles for R.layout.activity_login_by_yanzhengma (SMS-code sign-in), plus a LoginVM view
 * model. Phone, SMS code, agreement box and image code are two-way bound; the get-code button
 * (ivSwichPasswrod, a TextView that the countdown drives) loads the image captcha, and the captcha
 * panel confirms or closes through the view model.
 */
public abstract class ActivityLoginByYanzhengmaBinding extends ViewDataBinding {
    /**
     * The get-code button. Its name is historical; it is a TextView.
     */
    @NonNull
    public final TextView ivSwichPasswrod;
    @NonNull
    public final TextView tvUsernameLogin;
    @NonNull
    public final TextView tvXieyi;
    @NonNull
    public final TextView tvYinsi;
    @NonNull
    public final LinearLayout verifyImageView;
    @NonNull
    public final ImageView verifyImg;
    /**
     * Written only through setViewModel in the subclass, and null until then.
     */
    @Bindable
    protected LoginVM mViewModel;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivityLoginByYanzhengmaBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView ivSwichPasswrod, TextView tvUsernameLogin, TextView tvXieyi, TextView tvYinsi
            , LinearLayout verifyImageView, ImageView verifyImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSwichPasswrod = ivSwichPasswrod;
        this.tvUsernameLogin = tvUsernameLogin;
        this.tvXieyi = tvXieyi;
        this.tvYinsi = tvYinsi;
        this.verifyImageView = verifyImageView;
        this.verifyImg = verifyImg;
    }

    /**
     * Accepts null. The subclass decides whether a new value schedules a rebind.
     */
    public abstract void setViewModel(@Nullable LoginVM viewModel);

    @Nullable
    public LoginVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginByYanzhengmaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginByYanzhengmaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginByYanzhengmaBinding>inflateInternal(inflater, R.layout.activity_login_by_yanzhengma, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginByYanzhengmaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginByYanzhengmaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivityLoginByYanzhengmaBinding>inflateInternal(inflater, R.layout.activity_login_by_yanzhengma, null, false, component);
    }

    public static ActivityLoginByYanzhengmaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginByYanzhengmaBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_login_by_yanzhengma layout.
        return (ActivityLoginByYanzhengmaBinding) bind(component, view, R.layout.activity_login_by_yanzhengma);
    }
}
