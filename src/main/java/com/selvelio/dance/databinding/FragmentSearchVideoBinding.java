/*
 * Gives typed access to the refresh container and video list of fragment_search_video and holds
 * its SearchVideoVM. Each inflate or bind overload either fills in the default binding component
 * or takes one, then hands the layout id to ViewDataBinding, which builds the concrete binding.
 * The subclass supplies the views through the constructor and implements setViewModel.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;
import com.selvelio.dance.view.search.SearchVideoVM;

/**
 * Binding for fragment_search_video: a pull-to-refresh container around the video result list,
 * plus a SearchVideoVM view model.
 */
public abstract class FragmentSearchVideoBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so it points at the same view for the binding's whole
     * life.
     */
    @NonNull
    public final SmartRefreshLayout smartLayout;
    @NonNull
    public final RecyclerView xrvVideo;
    @Bindable
    protected SearchVideoVM mViewModel;

    /**
     * The views arrive in field-name order, not layout order; the subclass must pass them in
     * exactly this sequence.
     */
    protected FragmentSearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SmartRefreshLayout smartLayout, RecyclerView xrvVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartLayout = smartLayout;
        this.xrvVideo = xrvVideo;
    }

    /**
     * The subclass implements storing the model; getViewModel reads back mViewModel.
     */
    public abstract void setViewModel(@Nullable SearchVideoVM viewModel);

    @Nullable
    public SearchVideoVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the caller adds the
        // view; when true, the inflated view is added to root.
        return ViewDataBinding.<FragmentSearchVideoBinding>inflateInternal(inflater, R.layout.fragment_search_video, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root itself.
        return ViewDataBinding.<FragmentSearchVideoBinding>inflateInternal(inflater, R.layout.fragment_search_video, null, false, component);
    }

    public static FragmentSearchVideoBinding bind(@NonNull View view) {
        // The view must already be inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_search_video layout.
        return (FragmentSearchVideoBinding) bind(component, view, R.layout.fragment_search_video);
    }
}
