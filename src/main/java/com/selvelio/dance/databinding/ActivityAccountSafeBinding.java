package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.my.AccountSafeVM;

/**
 * View handles for R.layout.activity_account_safe, plus an AccountSafeVM view model whose four
 * commands open the login-password, pay-password, phone and cancel-account screens.
 */
public abstract class ActivityAccountSafeBinding extends ViewDataBinding {
    @NonNull
    public final MusicCommentTitleView title;
    /**
     * Written only through setViewModel in the subclass, and null until then.
     */
    @Bindable
    protected AccountSafeVM mViewModel;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivityAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MusicCommentTitleView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    /**
     * Accepts null. The subclass decides whether a new value schedules a rebind.
     */
    public abstract void setViewModel(@Nullable AccountSafeVM viewModel);

    @Nullable
    public AccountSafeVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, null, false, component);
    }

    public static ActivityAccountSafeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountSafeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_account_safe layout.
        return (ActivityAccountSafeBinding) bind(component, view, R.layout.activity_account_safe);
    }
}
