/*
 * Binds the activity_tab_bar layout to a BaseViewModel and exposes its FrameLayout, ImageView and
 * BottomBar as final fields. The static inflate overloads inflate that layout, and the bind
 * overloads attach to a view that has already been inflated. The shorter overloads fill in
 * DataBindingUtil's default component and forward to deprecated variants that name the layout id.
 * A subclass provides the views through the constructor and implements setViewModel, and
 * getViewModel returns whatever it stored.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selvelio.dance.utils.BottomBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityTabBarBinding extends android.databinding.ViewDataBinding {

    /**
     * Typed as the base view model, so any BaseViewModel subclass can be stored, and it is null
     * until set.
     */
    @Bindable
    protected BaseViewModel mViewModel;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView ivTurnPlay;
    @NonNull
    public final BottomBar pagerBottomTab;

    /**
     * The three views must arrive in this parameter order, already located in the inflated layout.
     */
    protected ActivityTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, ImageView ivTurnPlay, BottomBar pagerBottomTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.ivTurnPlay = ivTurnPlay;
        this.pagerBottomTab = pagerBottomTab;
    }
    public abstract void setViewModel( @Nullable BaseViewModel viewModel);
    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so callers need no component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTabBarBinding>inflateInternal(inflater, com.selvelio.dance.R.layout.activity_tab_bar, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTabBarBinding>inflateInternal(inflater, com.selvelio.dance.R.layout.activity_tab_bar, null, false, component);
    }
    public static ActivityTabBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTabBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves to ViewDataBinding's protected bind with the component first, and the result is
        // cast to this type, which assumes the view came from activity_tab_bar.
        return (ActivityTabBarBinding)bind(component, view, com.selvelio.dance.R.layout.activity_tab_bar);
    }
}
