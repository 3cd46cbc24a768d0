/*
 * Exposes the three views of activity_training_list as non-null public fields: a RecyclerView, a
 * SmartRefreshLayout and a MusicCommentTitleView. It also holds a TrainListVM slot. Every static
 * inflate and bind overload resolves to the library's inflateInternal or bind call with
 * R.layout.activity_training_list. A concrete subclass supplies the views through the protected
 * constructor and implements setViewModel.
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
import com.selvelio.dance.view.special_training.TrainListVM;

public abstract class ActivityTrainingListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvShared;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final MusicCommentTitleView titleView;

  /**
   * Written by subclasses in setViewModel and read back by getViewModel; it stays null until a
   * view model is assigned.
   */
  @Bindable
  protected TrainListVM mViewModel;

  /**
   * The three views have distinct types, so a mismatched argument order fails at compile time
   * rather than mis-wiring a field.
   */
  protected ActivityTrainingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvShared, SmartRefreshLayout smartLayout, MusicCommentTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShared = rvShared;
    this.smartLayout = smartLayout;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable TrainListVM viewModel);

  @Nullable
  public TrainListVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTrainingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainingListBinding>inflateInternal(inflater, R.layout.activity_training_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root is inflated detached and without
    // parent layout params.
    return ViewDataBinding.<ActivityTrainingListBinding>inflateInternal(inflater, R.layout.activity_training_list, null, false, component);
  }

  public static ActivityTrainingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for activity_training_list for this view.
    return (ActivityTrainingListBinding)bind(component, view, R.layout.activity_training_list);
  }
}
