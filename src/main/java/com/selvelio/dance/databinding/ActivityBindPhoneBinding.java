package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.view.login.LoginBindingVM;

/**
 * View handles for R.layout.activity_bind_phone, plus a LoginBindingVM view model. The phone and
 * code fields are two-way bound; ivSwichPasswrod is the get-code button the countdown drives.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBindLogin;
    @NonNull
    public final EditText etYanzhengma;
    @NonNull
    public final TextView ivSwichPasswrod;
    /**
     * Written only through setViewModel in the subclass, and null until then.
     */
    @Bindable
    protected LoginBindingVM mViewModel;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnBindLogin, EditText etYanzhengma, TextView ivSwichPasswrod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBindLogin = btnBindLogin;
        this.etYanzhengma = etYanzhengma;
        this.ivSwichPasswrod = ivSwichPasswrod;
    }

    /**
     * Accepts null. The subclass decides whether a new value schedules a rebind.
     */
    public abstract void setViewModel(@Nullable LoginBindingVM viewModel);

    @Nullable
    public LoginBindingVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
    }

    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_bind_phone layout.
        return (ActivityBindPhoneBinding) bind(component, view, R.layout.activity_bind_phone);
    }
}
