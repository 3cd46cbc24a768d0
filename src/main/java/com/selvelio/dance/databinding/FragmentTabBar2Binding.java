/*
 * Declares typed handles for six views of the fragment_tab_bar_2 layout plus a TabBar2VM slot, and
 * leaves setViewModel to a subclass. Every inflate and bind overload ends in ViewDataBinding with
 * that layout id and casts the result to this type; the overloads without a component argument
 * supply DataBindingUtil's default one.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selvelio.dance.view.fragment.TabBar2VM;

public abstract class FragmentTabBar2Binding extends android.databinding.ViewDataBinding {

    @Bindable
    protected TabBar2VM mViewModel;

    public com.selvelio.dance.view.fragment.TabBar2VM getViewModel() {
        return mViewModel;
    }

    protected FragmentTabBar2Binding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.to.aboomy.banner.Banner bannerTop
        , android.widget.ImageView ivMusicSearch
        , android.widget.LinearLayout lyTop
        , android.widget.RadioButton rbMusicCut
        , android.support.v7.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout
    ) {
        // FragmentTabBar2BindingImpl passes 0 here, and its onFieldChange always returns false, so
        // no observable value is watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerTop = bannerTop;
        this.ivMusicSearch = ivMusicSearch;
        this.lyTop = lyTop;
        this.rbMusicCut = rbMusicCut;
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
    }
    /**
     * FragmentTabBar2BindingImpl stores the model, marks it dirty and requests a rebind that wires
     * the four radio-button click commands.
     */
    public abstract void setViewModel(@Nullable com.selvelio.dance.view.fragment.TabBar2VM ViewModel);
    @NonNull
    public final com.to.aboomy.banner.Banner bannerTop;
    @NonNull
    public final android.widget.ImageView ivMusicSearch;
    @NonNull
    public final android.widget.LinearLayout lyTop;
    @NonNull
    public final android.widget.RadioButton rbMusicCut;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout;
    public static FragmentTabBar2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false lets root only provide layout
        // parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    public static FragmentTabBar2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTabBar2Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.fragment_tab_bar_2, root, attachToRoot, bindingComponent);
    }
    public static FragmentTabBar2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
     */
    @Deprecated
    public static FragmentTabBar2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false: the view is returned unattached, and the root layout parameters
        // from the XML are not applied.
        return (FragmentTabBar2Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.fragment_tab_bar_2, null, false, bindingComponent);
    }
    public static FragmentTabBar2Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(android.view.View)}
     */
    @Deprecated
    public static FragmentTabBar2Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Assumes the view came from fragment_tab_bar_2; the binding for that layout id is cast to
        // this type.
        return (FragmentTabBar2Binding)bind(bindingComponent, view, com.selvelio.dance.R.layout.fragment_tab_bar_2);
    }
}
