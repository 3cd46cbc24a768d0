/*
 * Gives typed access to the views of the fragment_guanzhu layout and holds a slot for a GuanzhuVM.
 * Instances are made either by inflating the layout or by binding a view that is already inflated.
 * Every inflate and bind path passes R.layout.fragment_guanzhu to the data binding library, which
 * builds the concrete binding. The three view fields are set once in the constructor and never
 * reassigned, while setting the view model is left to the subclass.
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
import com.selvelio.dance.view.find.GuanzhuVM;

public abstract class FragmentGuanzhuBinding extends ViewDataBinding {
  /**
   * Assigned once from the array the subclass builds in mapBindings, so each field refers to the
   * same view for the whole life of the binding.
   */
  @NonNull
  public final RecyclerView lvScrollIcon;

  @NonNull
  public final RecyclerView rvTiezi;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Null until setViewModel stores a model, and getViewModel returns it unchanged. The annotation
   * gives it an id that setVariable can dispatch on.
   */
  @Bindable
  protected GuanzhuVM mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class must track; the subclass
   * passes 0.
   */
  protected FragmentGuanzhuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lvScrollIcon, RecyclerView rvTiezi, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvScrollIcon = lvScrollIcon;
    this.rvTiezi = rvTiezi;
    this.smartLayout = smartLayout;
  }

  /**
   * The subclass decides whether storing a model also marks anything for rebinding.
   */
  public abstract void setViewModel(@Nullable GuanzhuVM viewModel);

  @Nullable
  public GuanzhuVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGuanzhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the library's default component, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuanzhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentGuanzhuBinding>inflateInternal(inflater, R.layout.fragment_guanzhu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuanzhuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuanzhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_* attributes on the layout's root are not applied, as
    // LayoutInflater does for any parentless inflate.
    return ViewDataBinding.<FragmentGuanzhuBinding>inflateInternal(inflater, R.layout.fragment_guanzhu, null, false, component);
  }

  public static FragmentGuanzhuBinding bind(@NonNull View view) {
    // Fills in the default component so existing views bind the same way inflated ones do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuanzhuBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a generic binding for the layout id, so the cast narrows it to this
    // type.
    return (FragmentGuanzhuBinding)bind(component, view, R.layout.fragment_guanzhu);
  }
}
