package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvelio.dance.R;

/**
 * Binding for R.layout.activity_guanzhu_details. The app maps this layout but no screen inflates
 * it, so it holds no views and no variables.
 */
public abstract class ActivityGuanzhuDetailsBinding extends ViewDataBinding {

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected ActivityGuanzhuDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityGuanzhuDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuanzhuDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGuanzhuDetailsBinding>inflateInternal(inflater, R.layout.activity_guanzhu_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGuanzhuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuanzhuDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<ActivityGuanzhuDetailsBinding>inflateInternal(inflater, R.layout.activity_guanzhu_details, null, false, component);
    }

    public static ActivityGuanzhuDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuanzhuDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_guanzhu_details layout.
        return (ActivityGuanzhuDetailsBinding) bind(component, view, R.layout.activity_guanzhu_details);
    }
}
