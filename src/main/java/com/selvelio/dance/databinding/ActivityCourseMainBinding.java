/*
 * Declares the views of the course main layout that callers use directly (a tab strip, a title
 * view and a pager) plus the bindable CourseVM slot. The static inflate and bind methods create a
 * binding for R.layout.activity_course_main or attach one to an existing view. The overloads
 * without a component argument pass DataBindingUtil's default component on to the ones that take
 * it. Subclasses supply setViewModel.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.course.CourseVM;

public abstract class ActivityCourseMainBinding extends ViewDataBinding {
  public final TabLayout tabTitle;

  public final MusicCommentTitleView tvTitleCameraSearch;

  public final ViewPager viewPager;

  /**
   * Protected so the subclass setter can assign it; getViewModel reads it back and returns null
   * until a model is set.
   */
  @Bindable
  protected CourseVM mViewModel;

  /**
   * The view references arrive already cast from the subclass, which found them by id; they are
   * final and never reassigned.
   */
  protected ActivityCourseMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabTitle, MusicCommentTitleView tvTitleCameraSearch, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTitle = tabTitle;
    this.tvTitleCameraSearch = tvTitleCameraSearch;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(CourseVM viewModel);

  public CourseVM getViewModel() {
    return mViewModel;
  }

  public static ActivityCourseMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated layout is added to root; when it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityCourseMainBinding>inflateInternal(inflater, R.layout.activity_course_main, root, attachToRoot, component);
  }

  public static ActivityCourseMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseMainBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the new layout gets no container layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<ActivityCourseMainBinding>inflateInternal(inflater, R.layout.activity_course_main, null, false, component);
  }

  public static ActivityCourseMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseMainBinding bind(View view, Object component) {
    // The view must come from activity_course_main, whose layout id is passed along so the
    // matching binding class is built and the cast holds.
    return (ActivityCourseMainBinding)bind(component, view, R.layout.activity_course_main);
  }
}
