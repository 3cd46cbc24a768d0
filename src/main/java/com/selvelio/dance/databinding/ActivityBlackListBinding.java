/*
 * Declares the binding for the black-list activity layout: its title view, SmartRefreshLayout and
 * RecyclerView as public fields plus a BlackListVM slot, with setViewModel left to a subclass. The
 * static inflate and bind methods create or attach an instance for R.layout.activity_black_list.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones that take it.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;
import com.selvelio.dance.view.my.BlackListVM;

public abstract class ActivityBlackListBinding extends ViewDataBinding {
    @Bindable
    protected BlackListVM mViewModel;
    public final SmartRefreshLayout smartLayout;
    public final MusicCommentTitleView title;
    public final RecyclerView xrvBlackList;

    protected ActivityBlackListBinding(Object bindingComponent, View root, int localFieldCount,
            SmartRefreshLayout smartLayout, MusicCommentTitleView title, RecyclerView xrvBlackList) {
        super(bindingComponent, root, localFieldCount);
        this.smartLayout = smartLayout;
        this.title = title;
        this.xrvBlackList = xrvBlackList;
    }

    public abstract void setViewModel (BlackListVM ViewModel);

    public BlackListVM getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot decides whether the inflated layout is added to root.
     */
    public static ActivityBlackListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBlackListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return (ActivityBlackListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_black_list, root,
                attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static ActivityBlackListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBlackListBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBlackListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_black_list, null,
                false, component);
    }

    /**
     * Wraps a view that already holds this layout instead of inflating a new one.
     */
    public static ActivityBlackListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBlackListBinding bind(View view, Object component) {
        return (ActivityBlackListBinding) bind(component, view, R.layout.activity_black_list);
    }
}
