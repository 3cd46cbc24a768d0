/*
 * Declares the binding type for the activity_msg_list layout: final references to a RecyclerView,
 * its refresh wrapper, a comment title view and a plain view, plus a bindable MsgVm that
 * subclasses set through setViewModel. Callers either inflate the layout through an inflate
 * overload or wrap an already inflated view with bind. The overloads without a component argument
 * forward to the deprecated ones with DataBindingUtil's default component. Each path ends in the
 * data-binding library, which returns the binding registered for the layout id; the casts depend
 * on that binding being a subclass of this type.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.view.View;

public abstract class ActivityMsgListBinding extends android.databinding.ViewDataBinding {
  public final android.support.v7.widget.RecyclerView rvMsgList;
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout;
  public final com.music.player.lib.view.MusicCommentTitleView tvComment;
  public final android.view.View view;
  /**
   * Being bindable lets the library notify observers when the view model changes.
   */
  @Bindable
  protected com.selvelio.dance.view.msg.MsgVm mViewModel;
  protected ActivityMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rvMsgList
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout
        , com.music.player.lib.view.MusicCommentTitleView tvComment
        , android.view.View view
      ) {
    // _localFieldCount is how many observable fields the binding tracks; the subclass shown passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMsgList = rvMsgList;
    this.smartLayout = smartLayout;
    this.tvComment = tvComment;
    this.view = view;
  }
  public abstract void setViewModel(com.selvelio.dance.view.msg.MsgVm viewModel);
  public com.selvelio.dance.view.msg.MsgVm getViewModel() {
    return mViewModel;
  }
  public static ActivityMsgListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMsgListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ActivityMsgListBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.activity_msg_list, root, attachToRoot, bindingComponent);
  }
  public static ActivityMsgListBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMsgListBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
    // A null parent means the inflated tree is not attached anywhere.
    return (ActivityMsgListBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.activity_msg_list, null, false, bindingComponent);
  }
  public static ActivityMsgListBinding bind(android.view.View view) {
    // The view should come from activity_msg_list, because the lookup is keyed on that layout id.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMsgListBinding bind(android.view.View view, Object bindingComponent) {
    return (ActivityMsgListBinding)bind(bindingComponent, view, com.selvelio.dance.R.layout.activity_msg_list);
  }
}
