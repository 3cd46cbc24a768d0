/*
 * Exposes the fragment_base_pager layout's TabLayout and ViewPager as public fields and holds its
 * BaseViewModel. The static inflate and bind methods create a concrete binding for this layout
 * through ViewDataBinding. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass this layout's id and cast the
 * result. Subclasses store the view model through the abstract setViewModel, and getViewModel
 * reads it back.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvelio.dance.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class FragmentBasePagerBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected BaseViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The subclass
     * casts the views before passing them in.
     */
    protected FragmentBasePagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabs, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);
    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBasePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentBasePagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_pager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBasePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root is detached and gets no parent
        // layout parameters.
        return (FragmentBasePagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_pager, null, false, bindingComponent);
    }
    public static FragmentBasePagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBasePagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated instead of inflating a new one. The cast assumes
        // the view came from fragment_base_pager.
        return (FragmentBasePagerBinding)bind(bindingComponent, view, R.layout.fragment_base_pager);
    }
}
