/*
 * Gives typed access to the refresh container and video list of the fragment_search_consult
 * layout, along with a slot for a SearchVM. Instances are created by inflating that layout or by
 * binding a view that is already inflated. Every inflate and bind overload passes
 * R.layout.fragment_search_consult to the data binding library, which builds the concrete binding.
 * The two view fields are fixed in the constructor, and the subclass implements the view model
 * setter.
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
import com.selvelio.dance.view.search.SearchVM;

public abstract class FragmentSearchConsultBinding extends ViewDataBinding {
  /**
   * Set once from the subclass's mapped view array and never reassigned, so each field keeps
   * referring to one view.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final RecyclerView xrvVideo;

  /**
   * Stays null until setViewModel stores a model; the annotation supplies the id used in
   * setVariable.
   */
  @Bindable
  protected SearchVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields exist; the subclass passes 0.
   */
  protected FragmentSearchConsultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartLayout, RecyclerView xrvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartLayout = smartLayout;
    this.xrvVideo = xrvVideo;
  }

  /**
   * The subclass decides whether storing a model also requests a rebind.
   */
  public abstract void setViewModel(@Nullable SearchVM viewModel);

  @Nullable
  public SearchVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout parameters and does not receive the
    // view.
    return ViewDataBinding.<FragmentSearchConsultBinding>inflateInternal(inflater, R.layout.fragment_search_consult, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout_* attributes on the layout's root are not applied, as
    // LayoutInflater does for any parentless inflate.
    return ViewDataBinding.<FragmentSearchConsultBinding>inflateInternal(inflater, R.layout.fragment_search_consult, null, false, component);
  }

  public static FragmentSearchConsultBinding bind(@NonNull View view) {
    // Binds an existing view with the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchConsultBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic binding the library returns for this layout id to this type.
    return (FragmentSearchConsultBinding)bind(component, view, R.layout.fragment_search_consult);
  }
}
