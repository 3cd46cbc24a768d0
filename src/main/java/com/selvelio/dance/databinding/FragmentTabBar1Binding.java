/*
 * Declares the typed view handles and the view-model slot for the fragment_tab_bar_1 layout, and
 * leaves setViewModel to a subclass that decides how a new model reaches the views. Every static
 * inflate and bind method ends in ViewDataBinding with that layout id and casts the result to this
 * type; the shorter overloads just supply DataBindingUtil's default component. A subclass
 * constructor receives each view already located and this constructor stores it in a final field,
 * so callers reach views such as rvVideo or bannerTop directly, without findViewById.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selvelio.dance.view.fragment.TabBar1VM;

public abstract class FragmentTabBar1Binding extends android.databinding.ViewDataBinding {

    @Bindable
    protected TabBar1VM mViewModel;

    public com.selvelio.dance.view.fragment.TabBar1VM getViewModel() {
        return mViewModel;
    }

    protected FragmentTabBar1Binding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.selvelio.dance.utils.roundedimageview.RoundedImageView bannerAd1
        , com.to.aboomy.banner.Banner bannerTop
        , android.widget.ImageView imgNotify
        , android.widget.LinearLayout layoutDots
        , android.support.v7.widget.RecyclerView rv
        , android.support.v7.widget.RecyclerView rvCourse
        , android.support.v7.widget.RecyclerView rvVideo
        , android.widget.TextView searchview
        , android.view.View statusbarView
        , android.widget.TextView tvRedDot
        , android.view.View view5
    ) {
        // _localFieldCount tells the base how many observable values the binding listens to;
        // FragmentTabBar1BindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerAd1 = bannerAd1;
        this.bannerTop = bannerTop;
        this.imgNotify = imgNotify;
        this.layoutDots = layoutDots;
        this.rv = rv;
        this.rvCourse = rvCourse;
        this.rvVideo = rvVideo;
        this.searchview = searchview;
        this.statusbarView = statusbarView;
        this.tvRedDot = tvRedDot;
        this.view5 = view5;
    }
    public abstract void setViewModel(@Nullable com.selvelio.dance.view.fragment.TabBar1VM ViewModel);
    @NonNull
    public final com.selvelio.dance.utils.roundedimageview.RoundedImageView bannerAd1;
    @NonNull
    public final com.to.aboomy.banner.Banner bannerTop;
    @NonNull
    public final android.widget.ImageView imgNotify;
    @NonNull
    public final android.widget.LinearLayout layoutDots;
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCourse;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvVideo;
    @NonNull
    public final android.widget.TextView searchview;
    @NonNull
    public final android.view.View statusbarView;
    @NonNull
    public final android.widget.TextView tvRedDot;
    @NonNull
    public final android.view.View view5;
    public static FragmentTabBar1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters, and a null root is accepted.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    public static FragmentTabBar1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTabBar1Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.fragment_tab_bar_1, root, attachToRoot, bindingComponent);
    }
    public static FragmentTabBar1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)}
     */
    @Deprecated
    public static FragmentTabBar1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the new view is not attached anywhere and the root
        // layout parameters from the XML are not applied until it is added to a parent.
        return (FragmentTabBar1Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.fragment_tab_bar_1, null, false, bindingComponent);
    }
    public static FragmentTabBar1Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(android.view.View)}
     */
    @Deprecated
    public static FragmentTabBar1Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Builds a binding over a view that is already inflated; the cast assumes the view was
        // inflated from fragment_tab_bar_1.
        return (FragmentTabBar1Binding)bind(bindingComponent, view, com.selvelio.dance.R.layout.fragment_tab_bar_1);
    }
}
