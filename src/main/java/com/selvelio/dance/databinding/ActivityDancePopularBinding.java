/*
 * Binds the activity_dance_popular layout. It holds final references to seven views: the banner,
 * search field, dots container, list, refresh container, a TextView named spinner and the title
 * view. It also holds a bindable PopularVM. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource, and bind wraps a view that is already
 * inflated; the overloads without a component use DataBindingUtil.getDefaultComponent(). A
 * subclass passes the views in through the protected constructor and implements setViewModel, and
 * getViewModel reads the shared mViewModel field.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.to.aboomy.banner.Banner;
import com.selvelio.dance.R;
import com.selvelio.dance.view.dancetype.PopularVM;

public abstract class ActivityDancePopularBinding extends ViewDataBinding {

    /**
     * Every view field is final and is set only in the constructor.
     */
    public final Banner bannerTop;

    @NonNull
    public final EditText etSearchview;

    @NonNull
    public final LinearLayout layoutDots;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout smartLayout;

    /**
     * Typed as TextView, so code using it gets only TextView methods.
     */
    @NonNull
    public final TextView spinner;

    @NonNull
    public final MusicCommentTitleView tvTitle;

    /**
     * Protected so the subclass's setter can write it; it is null until a model is set.
     */
    @Bindable
    protected PopularVM mViewModel;

    /**
     * The subclass must pass the views in this order, and the indexes it uses in its bindings
     * array follow a different order.
     */
    protected ActivityDancePopularBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          Banner bannerTop, EditText etSearchview, LinearLayout layoutDots, RecyclerView rv, SmartRefreshLayout smartLayout, TextView spinner, MusicCommentTitleView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerTop = bannerTop;
        this.etSearchview = etSearchview;
        this.layoutDots = layoutDots;
        this.rv = rv;
        this.smartLayout = smartLayout;
        this.spinner = spinner;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented by the subclass, and null is allowed.
     */
    public abstract void setViewModel(@Nullable PopularVM viewModel);

    @Nullable
    public PopularVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityDancePopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDancePopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_dance_popular, attaches it to root only if attachToRoot is
        // true, and returns its binding.
        return ViewDataBinding.<ActivityDancePopularBinding>inflateInternal(inflater, R.layout.activity_dance_popular, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDancePopularBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDancePopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view is left unattached and gets no parent
        // layout params.
        return ViewDataBinding.<ActivityDancePopularBinding>inflateInternal(inflater, R.layout.activity_dance_popular, null, false, component);
    }
    public static ActivityDancePopularBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDancePopularBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_dance_popular for this cast to hold, since the lookup
        // uses that layout id.
        return (ActivityDancePopularBinding)bind(component, view, R.layout.activity_dance_popular);
    }
}
