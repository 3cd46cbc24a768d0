/*
 * Declares the typed view fields and view-model slot for the activity_finding layout, plus static
 * factories that inflate that layout or bind an existing view of it. Each factory without a
 * component argument passes DataBindingUtil's default component to its deprecated twin, which
 * calls into ViewDataBinding. A concrete subclass supplies the views and the body of setViewModel.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.find.FindingVM;

public abstract class ActivityFindingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivTurnPlay;

  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final MusicCommentTitleView tvTitleCameraSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * getViewModel returns this as is, so it is null until a model is set.
   */
  @Bindable
  protected FindingVM mViewModel;

  /**
   * Subclasses pass the views in this exact order after mapping them; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ActivityFindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSearch, ImageView ivTurnPlay, TabLayout tabTitle,
      MusicCommentTitleView tvTitleCameraSearch, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSearch = imgSearch;
    this.ivTurnPlay = ivTurnPlay;
    this.tabTitle = tabTitle;
    this.tvTitleCameraSearch = tvTitleCameraSearch;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable FindingVM viewModel);

  @Nullable
  public FindingVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, optionally under root, and returns the binding for its
    // root view; with attachToRoot false the view is built but not added to root.
    return ViewDataBinding.<ActivityFindingBinding>inflateInternal(inflater, R.layout.activity_finding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attach gives a detached view whose XML layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityFindingBinding>inflateInternal(inflater, R.layout.activity_finding, null, false, component);
  }

  public static ActivityFindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindingBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated activity_finding layout; the shared bind result is
    // cast to this type.
    return (ActivityFindingBinding)bind(component, view, R.layout.activity_finding);
  }
}
