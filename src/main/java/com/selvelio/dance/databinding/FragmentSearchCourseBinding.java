/*
 * Gives typed access to the refresh container and list of the fragment_search_course layout, with
 * a slot for a SearchCourseVM. Instances are made either by inflating the layout or by binding a
 * view that is already inflated. Each inflate and bind overload passes
 * R.layout.fragment_search_course to the data binding library, which creates the concrete binding.
 * The two view fields are set once in the constructor, and the view model setter is left to the
 * subclass.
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
import com.selvelio.dance.view.course.SearchCourseVM;

public abstract class FragmentSearchCourseBinding extends ViewDataBinding {
  /**
   * Assigned once from the subclass's mapped view array and never changed, so each field stays
   * bound to a single view.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final RecyclerView xrvAlbum;

  /**
   * Null until setViewModel stores a model; the annotation provides the id that setVariable
   * compares against.
   */
  @Bindable
  protected SearchCourseVM mViewModel;

  /**
   * _localFieldCount is how many observable fields the base class watches; the subclass passes 0.
   */
  protected FragmentSearchCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartLayout, RecyclerView xrvAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartLayout = smartLayout;
    this.xrvAlbum = xrvAlbum;
  }

  /**
   * The subclass chooses whether setting a model marks anything for rebinding.
   */
  public abstract void setViewModel(@Nullable SearchCourseVM viewModel);

  @Nullable
  public SearchCourseVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // unattached.
    return ViewDataBinding.<FragmentSearchCourseBinding>inflateInternal(inflater, R.layout.fragment_search_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_* attributes on the layout's root are not applied, as
    // LayoutInflater does for any parentless inflate.
    return ViewDataBinding.<FragmentSearchCourseBinding>inflateInternal(inflater, R.layout.fragment_search_course, null, false, component);
  }

  public static FragmentSearchCourseBinding bind(@NonNull View view) {
    // Uses the default component so a pre-inflated view binds the same way an inflated one does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a generic binding for the layout id, which the cast narrows to this
    // type.
    return (FragmentSearchCourseBinding)bind(component, view, R.layout.fragment_search_course);
  }
}
