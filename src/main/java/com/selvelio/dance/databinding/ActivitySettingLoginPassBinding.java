/*
 * Abstract data-binding class for activity_setting_login_pass that holds seven view handles, the
 * @Bindable SettingLoginPassVM field and the static factories. The concrete subclass hands the
 * views to the protected constructor and implements setViewModel; callers read the views straight
 * from the public final fields. The inflate overloads reach ViewDataBinding.inflateInternal and
 * the bind overloads reach ViewDataBinding.bind, each with R.layout.activity_setting_login_pass.
 * The short forms first add DataBindingUtil.getDefaultComponent().
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.my.SettingLoginPassVM;

/**
 * View handles for R.layout.activity_setting_login_pass, plus a SettingLoginPassVM view model. The
 * eye icon runs passwordShowSwitchOnClickCommand.
 */
public abstract class ActivitySettingLoginPassBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInputYanzhengma;
    @NonNull
    public final EditText etPassword;
    /**
     * An ImageView here, so any icon change on this control goes through this handle.
     */
    @NonNull
    public final ImageView ivSwichPasswrod;
    @NonNull
    public final MusicCommentTitleView title;
    @NonNull
    public final TextView tvGetcode;
    @NonNull
    public final TextView tvNowPay;
    @NonNull
    public final TextView tvPhone;
    @Bindable
    protected SettingLoginPassVM mViewModel;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivitySettingLoginPassBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etInputYanzhengma, EditText etPassword, ImageView ivSwichPasswrod
            , MusicCommentTitleView title, TextView tvGetcode, TextView tvNowPay, TextView tvPhone) {
        // The base class sizes its observable-field listener slots from _localFieldCount before
        // any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        // Each handle is final and set once here, so it stays fixed for the life of the binding.
        this.etInputYanzhengma = etInputYanzhengma;
        this.etPassword = etPassword;
        this.ivSwichPasswrod = ivSwichPasswrod;
        this.title = title;
        this.tvGetcode = tvGetcode;
        this.tvNowPay = tvNowPay;
        this.tvPhone = tvPhone;
    }

    /**
     * Implemented by the concrete binding; getViewModel only reads the protected field back.
     */
    public abstract void setViewModel(@Nullable SettingLoginPassVM viewModel);

    @Nullable
    public SettingLoginPassVM getViewModel() {
        // Null if no model was set.
        return mViewModel;
    }

    @NonNull
    public static ActivitySettingLoginPassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so a component set through DataBindingUtil
        // applies.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingLoginPassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument types the result; with attachToRoot false, root only supplies
        // layout params.
        return ViewDataBinding.<ActivitySettingLoginPassBinding>inflateInternal(inflater, R.layout.activity_setting_login_pass, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingLoginPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingLoginPassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivitySettingLoginPassBinding>inflateInternal(inflater, R.layout.activity_setting_login_pass, null, false, component);
    }

    public static ActivitySettingLoginPassBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component; the cast in the next
        // overload relies on the layout check.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingLoginPassBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_setting_login_pass layout.
        return (ActivitySettingLoginPassBinding) bind(component, view, R.layout.activity_setting_login_pass);
    }
}
