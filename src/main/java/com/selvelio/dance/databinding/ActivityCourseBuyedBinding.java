/*
 * Gives typed, final references to the views of the activity_course_buyed layout and carries a
 * CourseBuyedVM for them. An instance is built either by inflating the layout through an inflate
 * overload or by binding an already inflated view. Overloads without a component fill in
 * DataBindingUtil's default one and forward to the Object-typed forms, which call the base class
 * with this layout's id. The views are fixed at construction, and the model is set only through
 * the abstract setViewModel.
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

import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;
import com.selvelio.dance.view.course.CourseBuyedVM;

public abstract class ActivityCourseBuyedBinding extends ViewDataBinding {
  /**
   * The refresh container; non-null only while the layout keeps a view with this id.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final MusicCommentTitleView titleComments;

  /**
   * Declared as a plain RecyclerView, so the layout view must be one or a subclass of it for the
   * cast in the subclass to succeed.
   */
  @NonNull
  public final RecyclerView xrvBuyedCourse;

  @Bindable
  protected CourseBuyedVM mViewModel;

  /**
   * Parameters follow the field names alphabetically, so the subclass passes its mapped slots 2,
   * 1, 3 in that order.
   */
  protected ActivityCourseBuyedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refresh, MusicCommentTitleView titleComments,
      RecyclerView xrvBuyedCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.titleComments = titleComments;
    this.xrvBuyedCourse = xrvBuyedCourse;
  }

  /**
   * Left to the subclass, which chooses what a new model does to the views.
   */
  public abstract void setViewModel(@Nullable CourseBuyedVM viewModel);

  @Nullable
  public CourseBuyedVM getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default component for callers that do not have one.
   */
  @NonNull
  public static ActivityCourseBuyedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCourseBuyedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parent-aware overload ends here, inflating activity_course_buyed through the base
    // class and casting the result to this type.
    return ViewDataBinding.<ActivityCourseBuyedBinding>inflateInternal(inflater, R.layout.activity_course_buyed, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ActivityCourseBuyedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCourseBuyedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the root without container layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<ActivityCourseBuyedBinding>inflateInternal(inflater, R.layout.activity_course_buyed, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityCourseBuyedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCourseBuyedBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding for the view by layout id; the cast narrows it to this type.
    return (ActivityCourseBuyedBinding)bind(component, view, R.layout.activity_course_buyed);
  }
}
