/*
 * Binds the activity_dance_perform layout: it keeps final references to the banner, list, search
 * field, refresh container and title view in that layout, plus a bindable PerformVM slot. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with that layout resource, and bind
 * wraps a view that already exists. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the protected
 * constructor and must implement setViewModel, while getViewModel reads the shared mViewModel
 * field.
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

import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.to.aboomy.banner.Banner;
import com.selvelio.dance.R;
import com.selvelio.dance.view.dancetype.PerformVM;

public abstract class ActivityDancePerformBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once, in the constructor, and cannot be reassigned after that.
     */
    public final Banner bannerTop;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final EditText searchview;

    @NonNull
    public final SmartRefreshLayout smartLayout;

    @NonNull
    public final MusicCommentTitleView tvTitle;

    /**
     * Protected so the subclass's setViewModel can store into it; it stays null until a model is
     * set.
     */
    @Bindable
    protected PerformVM mViewModel;

    /**
     * _localFieldCount tells the ViewDataBinding base how many observable fields it tracks; the
     * subclass passes the views in this parameter order.
     */
    protected ActivityDancePerformBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          Banner bannerTop, RecyclerView rv, EditText searchview, SmartRefreshLayout smartLayout, MusicCommentTitleView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerTop = bannerTop;
        this.rv = rv;
        this.searchview = searchview;
        this.smartLayout = smartLayout;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented by the subclass, and it accepts null.
     */
    public abstract void setViewModel(@Nullable PerformVM viewModel);

    @Nullable
    public PerformVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityDancePerformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDancePerformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_dance_perform into root, attaching only when attachToRoot is
        // true, and returns the binding made for that layout.
        return ViewDataBinding.<ActivityDancePerformBinding>inflateInternal(inflater, R.layout.activity_dance_perform, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDancePerformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDancePerformBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the inflated view is attached nowhere and
        // no parent layout params are applied.
        return ViewDataBinding.<ActivityDancePerformBinding>inflateInternal(inflater, R.layout.activity_dance_perform, null, false, component);
    }
    public static ActivityDancePerformBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDancePerformBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from activity_dance_perform, because the base bind
        // looks the binding up by this layout id.
        return (ActivityDancePerformBinding)bind(component, view, R.layout.activity_dance_perform);
    }
}
