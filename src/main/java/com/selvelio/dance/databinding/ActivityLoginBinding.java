/*
 * Exposes typed references to the sign-in layout's nine views and the LoginVM, with static
 * factories that inflate or bind R.layout.activity_login. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the variant taking one, which calls
 * ViewDataBinding.inflateInternal or bind with the layout id. ActivityLoginBindingImpl passes the
 * views into the protected constructor, observes userName and password, and rebinds whenever
 * setViewModel replaces the model.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.view.login.LoginVM;

/**
 * View handles for R.layout.activity_login (phone and password sign-in), plus a LoginVM view
 * model. Phone and password are two-way bound to userName and password; the eye icon runs
 * passwordShowSwitchOnClickCommand.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btLogin;
    @NonNull
    public final EditText etInputPhone;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivSwichPasswrod;
    @NonNull
    public final TextView tvForgetPassw;
    @NonNull
    public final CheckBox tvReadxy;
    @NonNull
    public final TextView tvXieyi;
    @NonNull
    public final TextView tvYinsi;
    @NonNull
    public final TextView tvYzmLogin;
    @Bindable
    protected LoginVM mViewModel;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btLogin, EditText etInputPhone, EditText etPassword, ImageView ivSwichPasswrod
            , TextView tvForgetPassw, CheckBox tvReadxy, TextView tvXieyi, TextView tvYinsi
            , TextView tvYzmLogin) {
        // ActivityLoginBindingImpl passes 2, one slot per watched ObservableField (userName at 0,
        // password at 1); every updateRegistration index must stay below this count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btLogin = btLogin;
        this.etInputPhone = etInputPhone;
        this.etPassword = etPassword;
        this.ivSwichPasswrod = ivSwichPasswrod;
        this.tvForgetPassw = tvForgetPassw;
        this.tvReadxy = tvReadxy;
        this.tvXieyi = tvXieyi;
        this.tvYinsi = tvYinsi;
        this.tvYzmLogin = tvYzmLogin;
    }

    /**
     * ActivityLoginBindingImpl sets dirty flag 0x4 and requests a rebind, so both texts and the
     * focus and click commands are read again from the new model; a null model writes null text
     * into both fields and attaches null commands.
     */
    public abstract void setViewModel(@Nullable LoginVM viewModel);

    @Nullable
    public LoginVM getViewModel() {
        // Null until setViewModel is first called.
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * Fails with a class cast if the view's layout maps to some other binding type.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_login layout.
        return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
    }
}
