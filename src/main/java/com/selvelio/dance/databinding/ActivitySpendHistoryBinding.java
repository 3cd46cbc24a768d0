/*
 * Binds the activity_spend_history layout to a SpendHistoryVM and exposes its title view and
 * XRecyclerView as final fields that are fixed at construction. Callers get an instance through
 * the static inflate or bind factories. Each non-deprecated factory supplies DataBindingUtil's
 * default component and forwards to a deprecated overload, which passes this layout's id to
 * ViewDataBinding. Subclasses supply the views and implement setViewModel, and getViewModel reads
 * the shared mViewModel field.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.view.vipcenter.SpendHistoryVM;

public abstract class ActivitySpendHistoryBinding extends android.databinding.ViewDataBinding {

    /**
     * Stays null until a subclass's setViewModel stores a value, so getViewModel can return null.
     */
    @Bindable
    protected SpendHistoryVM mViewModel;
    @NonNull
    public final MusicCommentTitleView tvTitle;
    @NonNull
    public final XRecyclerView xrvSpendHistory;

    /**
     * Subclasses pass the views already found in the inflated layout, in this parameter order, and
     * the local field count goes straight to ViewDataBinding.
     */
    protected ActivitySpendHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MusicCommentTitleView tvTitle, XRecyclerView xrvSpendHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.xrvSpendHistory = xrvSpendHistory;
    }
    public abstract void setViewModel( @Nullable SpendHistoryVM viewModel);
    @Nullable
    public SpendHistoryVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySpendHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySpendHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding created for it.
        return ViewDataBinding.<ActivitySpendHistoryBinding>inflateInternal(inflater, com.selvelio.dance.R.layout.activity_spend_history, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySpendHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySpendHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached, so the
        // caller must add it to a hierarchy.
        return ViewDataBinding.<ActivitySpendHistoryBinding>inflateInternal(inflater, com.selvelio.dance.R.layout.activity_spend_history, null, false, component);
    }
    public static ActivitySpendHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySpendHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view that was inflated from activity_spend_history.
        return (ActivitySpendHistoryBinding)bind(component, view, com.selvelio.dance.R.layout.activity_spend_history);
    }
}
