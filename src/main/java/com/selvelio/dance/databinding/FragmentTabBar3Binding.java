/*
 * Declares typed handles for eight views of the fragment_tab_bar_3 layout and a TabBar3VM slot,
 * leaving setViewModel abstract. A subclass constructor hands over each view already located and
 * this constructor stores it in a final field, so callers reach views such as kfBtnCopy or
 * imgErweima directly. All static inflate and bind overloads end in ViewDataBinding with the
 * fragment_tab_bar_3 layout id and cast the result to this type.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selvelio.dance.view.fragment.TabBar3VM;

public abstract class FragmentTabBar3Binding extends android.databinding.ViewDataBinding {

    @Bindable
    protected TabBar3VM mViewModel;

    public com.selvelio.dance.view.fragment.TabBar3VM getViewModel() {
        return mViewModel;
    }

    protected FragmentTabBar3Binding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView imgCallPhone
        , android.widget.ImageView imgDownKefu
        , android.widget.ImageView imgErweima
        , android.widget.ImageView imgTrunKefu
        , android.widget.Button kfBtnCopy
        , android.widget.Button kfBtnShare
        , android.widget.LinearLayout lyErweima
        , android.widget.TextView tvPgone
    ) {
        // _localFieldCount is the number of observable values the subclass tracks; it is passed
        // through to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCallPhone = imgCallPhone;
        this.imgDownKefu = imgDownKefu;
        this.imgErweima = imgErweima;
        this.imgTrunKefu = imgTrunKefu;
        this.kfBtnCopy = kfBtnCopy;
        this.kfBtnShare = kfBtnShare;
        this.lyErweima = lyErweima;
        this.tvPgone = tvPgone;
    }
    /**
     * The subclass decides whether setting the model marks bindings dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.selvelio.dance.view.fragment.TabBar3VM ViewModel);
    @NonNull
    public final android.widget.ImageView imgCallPhone;
    @NonNull
    public final android.widget.ImageView imgDownKefu;
    @NonNull
    public final android.widget.ImageView imgErweima;
    @NonNull
    public final android.widget.ImageView imgTrunKefu;
    @NonNull
    public final android.widget.Button kfBtnCopy;
    @NonNull
    public final android.widget.Button kfBtnShare;
    @NonNull
    public final android.widget.LinearLayout lyErweima;
    @NonNull
    public final android.widget.TextView tvPgone;
    public static FragmentTabBar3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot true adds the view to root, and
        // false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    public static FragmentTabBar3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTabBar3Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.fragment_tab_bar_3, root, attachToRoot, bindingComponent);
    }
    public static FragmentTabBar3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
     */
    @Deprecated
    public static FragmentTabBar3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false return an unattached view whose XML root layout parameters are not
        // applied.
        return (FragmentTabBar3Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.fragment_tab_bar_3, null, false, bindingComponent);
    }
    public static FragmentTabBar3Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(android.view.View)}
     */
    @Deprecated
    public static FragmentTabBar3Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from fragment_tab_bar_3.
        return (FragmentTabBar3Binding)bind(bindingComponent, view, com.selvelio.dance.R.layout.fragment_tab_bar_3);
    }
}
