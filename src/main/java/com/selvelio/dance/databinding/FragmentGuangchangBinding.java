/*
 * Exposes the fragment_guangchang layout's views as public fields: two RecyclerViews, a
 * SmartRefreshLayout and a HorizontalScrollView. It also holds a GuangchangVM stored by the
 * abstract setViewModel. The static inflate methods create a concrete binding by inflating this
 * layout through ViewDataBinding.inflateInternal. The bind methods wrap a view that is already
 * inflated. Overloads without a component argument fetch DataBindingUtil's default component and
 * forward to the deprecated overloads, which add the layout id and cast the result to this type.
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
import android.widget.HorizontalScrollView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;
import com.selvelio.dance.view.find.GuangchangVM;

public abstract class FragmentGuangchangBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView lvScrollIcon;
    @NonNull
    public final RecyclerView rvTiezi;
    @NonNull
    public final SmartRefreshLayout smartLayout;
    @NonNull
    public final HorizontalScrollView tableTitle;
    @Bindable
    protected GuangchangVM mViewModel;

    /**
     * The parameters follow the field order declared above, not the layout's slot order. The
     * subclass must cast each view to match its position here.
     */
    protected FragmentGuangchangBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView lvScrollIcon, RecyclerView rvTiezi, SmartRefreshLayout smartLayout
        , HorizontalScrollView tableTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvScrollIcon = lvScrollIcon;
        this.rvTiezi = rvTiezi;
        this.smartLayout = smartLayout;
        this.tableTitle = tableTitle;
    }
    public abstract void setViewModel(@Nullable GuangchangVM viewModel);
    @Nullable
    public GuangchangVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentGuangchangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null, which the @Nullable parameter below allows.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGuangchangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return (FragmentGuangchangBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_guangchang, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGuangchangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGuangchangBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the returned root is detached and gets no parent layout
        // parameters.
        return (FragmentGuangchangBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_guangchang, null, false, bindingComponent);
    }
    public static FragmentGuangchangBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGuangchangBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from fragment_guangchang, because the lookup uses that
        // layout id.
        return (FragmentGuangchangBinding)bind(bindingComponent, view, R.layout.fragment_guangchang);
    }
}
