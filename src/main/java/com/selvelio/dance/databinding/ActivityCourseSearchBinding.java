/*
 * Declares the views of the course search layout that callers reach directly, such as the search
 * input, history list, tabs and pager, and holds the bindable CourseSearchVM. The subclass finds
 * the views by id and passes them to the protected constructor, which keeps them in final fields.
 * The static inflate overloads build a binding from R.layout.activity_course_search, and bind
 * wraps an existing view of that layout. The overloads without a component use DataBindingUtil's
 * default one.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.view.course.search.CourseSearchVM;

public abstract class ActivityCourseSearchBinding extends ViewDataBinding {
  public final LinearLayout linSearchShow;

  public final LinearLayout linShowSearchType;

  public final LinearLayout lyBack;

  public final RecyclerView rvSearchHistory;

  /**
   * This is the one view whose content the subclass sets from the model: it shows the model's
   * searchContant text.
   */
  public final EditText searchview;

  public final TabLayout tabTitle;

  public final TextView tvDeleteAllHisory;

  public final TextView tvSearch;

  public final ViewPager viewPager;

  /**
   * Read by getViewModel; it stays null until the subclass's setViewModel assigns it.
   */
  @Bindable
  protected CourseSearchVM mViewModel;

  /**
   * The local field count tells the base class how many observable fields the subclass may watch.
   * Views must be passed in exactly this parameter order.
   */
  protected ActivityCourseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linSearchShow, LinearLayout linShowSearchType, LinearLayout lyBack,
      RecyclerView rvSearchHistory, EditText searchview, TabLayout tabTitle,
      TextView tvDeleteAllHisory, TextView tvSearch, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linSearchShow = linSearchShow;
    this.linShowSearchType = linShowSearchType;
    this.lyBack = lyBack;
    this.rvSearchHistory = rvSearchHistory;
    this.searchview = searchview;
    this.tabTitle = tabTitle;
    this.tvDeleteAllHisory = tvDeleteAllHisory;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(CourseSearchVM viewModel);

  public CourseSearchVM getViewModel() {
    return mViewModel;
  }

  public static ActivityCourseSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters to the
    // inflated tree.
    return ViewDataBinding.<ActivityCourseSearchBinding>inflateInternal(inflater, R.layout.activity_course_search, root, attachToRoot, component);
  }

  public static ActivityCourseSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseSearchBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent means no layout parameters are taken from a container and nothing is attached.
    return ViewDataBinding.<ActivityCourseSearchBinding>inflateInternal(inflater, R.layout.activity_course_search, null, false, component);
  }

  public static ActivityCourseSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseSearchBinding bind(View view, Object component) {
    // The layout id passed here picks which binding is built for the view, so the view must come
    // from activity_course_search for the cast to hold.
    return (ActivityCourseSearchBinding)bind(component, view, R.layout.activity_course_search);
  }
}
