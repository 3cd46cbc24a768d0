/*
 * Declares the binding type for the activity_my_follow layout: a RecyclerView, its refresh layout
 * and a comment title view held as final fields, plus a bindable MyFollowVM that the concrete
 * subclass sets. A binding is obtained either by inflating the layout through an inflate overload
 * or by attaching to an existing view with bind. The overloads without a component argument
 * forward to the deprecated ones using DataBindingUtil's default component. Both paths pass
 * activity_my_follow to the data-binding library, and the result is cast to this type.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.view.View;

public abstract class ActivityMyFollowBinding extends android.databinding.ViewDataBinding {
  public final android.support.v7.widget.RecyclerView rvDaren;
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout;
  public final com.music.player.lib.view.MusicCommentTitleView title;
  /**
   * Bindable, so changes to the view model can be announced to listeners by property id.
   */
  @Bindable
  protected com.selvelio.dance.view.my.MyFollowVM mViewModel;
  protected ActivityMyFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rvDaren
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout
        , com.music.player.lib.view.MusicCommentTitleView title
      ) {
    // The base class receives the root and the count of observed fields before the view references
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDaren = rvDaren;
    this.smartLayout = smartLayout;
    this.title = title;
  }
  public abstract void setViewModel(com.selvelio.dance.view.my.MyFollowVM viewModel);
  public com.selvelio.dance.view.my.MyFollowVM getViewModel() {
    return mViewModel;
  }
  public static ActivityMyFollowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the view is left
    // unattached.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMyFollowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ActivityMyFollowBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.activity_my_follow, root, attachToRoot, bindingComponent);
  }
  public static ActivityMyFollowBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMyFollowBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
    // Both the parent and attachToRoot are fixed at null and false, so the result stands alone.
    return (ActivityMyFollowBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.activity_my_follow, null, false, bindingComponent);
  }
  public static ActivityMyFollowBinding bind(android.view.View view) {
    // Resolves the binding through the activity_my_follow layout id, so the view should come from
    // that layout.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMyFollowBinding bind(android.view.View view, Object bindingComponent) {
    return (ActivityMyFollowBinding)bind(bindingComponent, view, com.selvelio.dance.R.layout.activity_my_follow);
  }
}
