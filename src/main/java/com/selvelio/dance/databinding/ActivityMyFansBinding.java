/*
 * Declares the binding type for the activity_my_fans layout: final references to a RecyclerView,
 * the refresh layout around it and a comment title view, plus a bindable MyFansVM set through the
 * abstract setViewModel. The static inflate overloads build the layout, and the bind overloads
 * wrap a view that has already been inflated. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones. Each path hands the layout id to the
 * data-binding library, which returns the binding registered for it, cast to this type.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.view.View;

public abstract class ActivityMyFansBinding extends android.databinding.ViewDataBinding {
  public final android.support.v7.widget.RecyclerView rvDaren;
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout;
  public final com.music.player.lib.view.MusicCommentTitleView title;
  /**
   * Bindable, so the library can report changes to this field by its property id.
   */
  @Bindable
  protected com.selvelio.dance.view.my.MyFansVM mViewModel;
  protected ActivityMyFansBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rvDaren
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout
        , com.music.player.lib.view.MusicCommentTitleView title
      ) {
    // The views are assigned once here and are final, so they cannot be swapped for the lifetime
    // of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDaren = rvDaren;
    this.smartLayout = smartLayout;
    this.title = title;
  }
  public abstract void setViewModel(com.selvelio.dance.view.my.MyFansVM viewModel);
  public com.selvelio.dance.view.my.MyFansVM getViewModel() {
    return mViewModel;
  }
  public static ActivityMyFansBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMyFansBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ActivityMyFansBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.activity_my_fans, root, attachToRoot, bindingComponent);
  }
  public static ActivityMyFansBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMyFansBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return (ActivityMyFansBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.activity_my_fans, null, false, bindingComponent);
  }
  public static ActivityMyFansBinding bind(android.view.View view) {
    // The view is looked up as activity_my_fans, so it should come from that layout.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMyFansBinding bind(android.view.View view, Object bindingComponent) {
    return (ActivityMyFansBinding)bind(bindingComponent, view, com.selvelio.dance.R.layout.activity_my_fans);
  }
}
