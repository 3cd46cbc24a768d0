/*
 * Gives typed access to the views of the activity_video_dance layout and holds a bindable VideoVM.
 * It also offers static factories that either inflate that layout or wrap a view already inflated
 * from it. Each overload without a component argument fetches DataBindingUtil's default component
 * and forwards to the overload that takes one, which passes R.layout.activity_video_dance to
 * ViewDataBinding. The concrete subclass supplies every view through the constructor and
 * implements setViewModel, the only way mViewModel changes here.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.banner.LoopViewPager;
import com.selvelio.dance.video.VideoVM;

public abstract class ActivityVideoDanceBinding extends ViewDataBinding {
  @NonNull
  public final LoopViewPager banner;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView searchview;

  @NonNull
  public final TextView spinner;

  @NonNull
  public final MusicCommentTitleView tvTitleCameraSearch;

  /**
   * Read back through getViewModel; it stays null until setViewModel is called with a view model.
   */
  @Bindable
  protected VideoVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding may subscribe
   * to. Each view argument is stored unchanged in its matching final field, so argument order must
   * match the field order callers expect.
   */
  protected ActivityVideoDanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoopViewPager banner, LinearLayout layoutDots, RecyclerView rv, TextView searchview,
      TextView spinner, MusicCommentTitleView tvTitleCameraSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.layoutDots = layoutDots;
    this.rv = rv;
    this.searchview = searchview;
    this.spinner = spinner;
    this.tvTitleCameraSearch = tvTitleCameraSearch;
  }

  public abstract void setViewModel(@Nullable VideoVM viewModel);

  @Nullable
  public VideoVM getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the new hierarchy is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityVideoDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDanceBinding>inflateInternal(inflater, R.layout.activity_video_dance, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so no parent layout parameters apply and
   * nothing is attached.
   */
  @NonNull
  public static ActivityVideoDanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDanceBinding>inflateInternal(inflater, R.layout.activity_video_dance, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_video_dance instead of inflating a new hierarchy.
   */
  public static ActivityVideoDanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoDanceBinding)bind(component, view, R.layout.activity_video_dance);
  }
}
