/*
 * Exposes the fragment_daren layout's SmartRefreshLayout and RecyclerView as public fields, and
 * holds a DaRenVM that subclasses set through setViewModel. The static inflate overloads create a
 * concrete binding by inflating this layout through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view that is already inflated. The overloads without a component fetch
 * DataBindingUtil's default component and pass it on to the deprecated ones, which supply the
 * layout id and cast.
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
import com.selvelio.dance.view.find.DaRenVM;

public abstract class FragmentDarenBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvDaren;
    @Bindable
    protected DaRenVM mViewModel;

    /**
     * The concrete subclass supplies the already cast views and the count of observable fields the
     * base class tracks.
     */
    protected FragmentDarenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refresh, RecyclerView rvDaren) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.rvDaren = rvDaren;
    }
    public abstract void setViewModel(@Nullable DaRenVM viewModel);
    @Nullable
    public DaRenVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDarenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component from DataBindingUtil may be null, which the next overload accepts.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDarenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only provides layout parameters.
        return (FragmentDarenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daren, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDarenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDarenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root has no parent and no parent layout
        // parameters.
        return (FragmentDarenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daren, null, false, bindingComponent);
    }
    public static FragmentDarenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDarenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_daren, since lookup is keyed by
        // that layout id.
        return (FragmentDarenBinding)bind(bindingComponent, view, R.layout.fragment_daren);
    }
}
