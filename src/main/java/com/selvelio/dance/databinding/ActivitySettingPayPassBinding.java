/*
 * Holds typed references to the views of the activity_setting_pay_pass layout, together with a
 * SettingPayPassVM view model, for a screen that sets a payment password. The static inflate and
 * bind factories pass this layout's id to ViewDataBinding, which builds the concrete subclass and
 * fills these fields through the constructor. The subclass also supplies setViewModel, which
 * decides what setting a model triggers. getViewModel returns whatever that method last stored in
 * mViewModel.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.my.SettingPayPassVM;

/**
 * View handles for R.layout.activity_setting_pay_pass, plus a SettingPayPassVM view model.
 * lyCoedPage is the SMS-code page laid over the password page; the activity hides it once a code
 * is entered.
 */
public abstract class ActivitySettingPayPassBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInputYanzhengma;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etRePassword;
    @NonNull
    public final ImageView ivSwichPasswrod;
    @NonNull
    public final LinearLayout lyCoedPage;
    @NonNull
    public final MusicCommentTitleView title;
    @NonNull
    public final TextView tvGetcode;
    @NonNull
    public final TextView tvNowPay;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSubmit;
    @Bindable
    protected SettingPayPassVM mViewModel;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivitySettingPayPassBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etInputYanzhengma, EditText etPassword, EditText etRePassword
            , ImageView ivSwichPasswrod, LinearLayout lyCoedPage, MusicCommentTitleView title
            , TextView tvGetcode, TextView tvNowPay, TextView tvPhone, TextView tvSubmit) {
        // _localFieldCount tells the base class how many observable fields the subclass watches,
        // so it can size its listener table.
        super(_bindingComponent, _root, _localFieldCount);
        this.etInputYanzhengma = etInputYanzhengma;
        this.etPassword = etPassword;
        this.etRePassword = etRePassword;
        this.ivSwichPasswrod = ivSwichPasswrod;
        this.lyCoedPage = lyCoedPage;
        this.title = title;
        this.tvGetcode = tvGetcode;
        this.tvNowPay = tvNowPay;
        this.tvPhone = tvPhone;
        this.tvSubmit = tvSubmit;
    }

    /**
     * Abstract so the concrete subclass can both store the model and schedule whatever rebinding
     * its layout needs.
     */
    public abstract void setViewModel(@Nullable SettingPayPassVM viewModel);

    @Nullable
    public SettingPayPassVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySettingPayPassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes to the four-argument form with the process-wide default component, which stays
        // null unless one was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingPayPassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding for its root view; with
        // attachToRoot true, that root is also added to the given parent.
        return ViewDataBinding.<ActivitySettingPayPassBinding>inflateInternal(inflater, R.layout.activity_setting_pay_pass, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingPayPassBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like inflate(inflater, null, false) with the default component, since the
        // two-argument form passes exactly those values.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingPayPassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivitySettingPayPassBinding>inflateInternal(inflater, R.layout.activity_setting_pay_pass, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one, again using the
     * default component.
     */
    public static ActivitySettingPayPassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingPayPassBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_setting_pay_pass layout.
        return (ActivitySettingPayPassBinding) bind(component, view, R.layout.activity_setting_pay_pass);
    }
}
