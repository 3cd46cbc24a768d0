/*
 * Gives typed access to the refresh container and teacher list of the fragment_lecture layout,
 * along with a slot for a LectureVM. Instances are made either by inflating the layout or by
 * binding a view that is already inflated. Every inflate and bind overload passes
 * R.layout.fragment_lecture to the data binding library, which constructs the concrete binding.
 * The two view fields are set once in the constructor, and the subclass supplies the view model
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
import com.selvelio.dance.view.course.LectureVM;

public abstract class FragmentLectureBinding extends ViewDataBinding {
  /**
   * Assigned once from the subclass's mapped view array and never reassigned, so each field refers
   * to the same view for the life of the binding.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final RecyclerView xrvTeacher;

  /**
   * Null until setViewModel stores a model; the annotation gives it the id used by setVariable.
   */
  @Bindable
  protected LectureVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to watch; the subclass passes
   * 0.
   */
  protected FragmentLectureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartLayout, RecyclerView xrvTeacher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartLayout = smartLayout;
    this.xrvTeacher = xrvTeacher;
  }

  /**
   * The subclass decides whether setting a model also triggers rebinding.
   */
  public abstract void setViewModel(@Nullable LectureVM viewModel);

  @Nullable
  public LectureVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and does not receive the
    // inflated view.
    return ViewDataBinding.<FragmentLectureBinding>inflateInternal(inflater, R.layout.fragment_lecture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_* attributes on the layout's root are not applied, as
    // LayoutInflater does for any parentless inflate.
    return ViewDataBinding.<FragmentLectureBinding>inflateInternal(inflater, R.layout.fragment_lecture, null, false, component);
  }

  public static FragmentLectureBinding bind(@NonNull View view) {
    // Adds the default component so a pre-inflated view binds the same way an inflated one does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLectureBinding bind(@NonNull View view, @Nullable Object component) {
    // The library hands back a generic binding for the layout id, so the cast narrows it to this
    // type.
    return (FragmentLectureBinding)bind(component, view, R.layout.fragment_lecture);
  }
}
