/*
 * Gives typed access to the views of the activity_video_dance_main layout and holds a bindable
 * VideoMainVM. It offers the same inflate and bind factories as the other dance binding, with
 * R.layout.activity_video_dance_main passed to ViewDataBinding. Each overload without a component
 * argument forwards DataBindingUtil's default component to the overload that takes one. This
 * layout adds two SmartRefreshLayout views, a second RecyclerView and an editable search field.
 * The subclass supplies every view through the constructor and implements setViewModel.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.banner.LoopViewPager;
import com.selvelio.dance.video.VideoMainVM;

public abstract class ActivityVideoDanceMainBinding extends ViewDataBinding {
  @NonNull
  public final LoopViewPager banner;

  @NonNull
  public final LinearLayout layoutDots;

  /**
   * Filled from slot 7 by the subclass, while refreshs comes from slot 10; the two are separate
   * views.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SmartRefreshLayout refreshs;

  /**
   * Filled from slot 8; rvSearch is a separate list filled from slot 11.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Unlike searchview in activity_video_dance, this one is an EditText. The subclass writes
   * viewModel.searchContant into it.
   */
  @NonNull
  public final EditText searchview;

  /**
   * The subclass attaches viewModel.searchOnclick to this view.
   */
  @NonNull
  public final TextView searchviews;

  @NonNull
  public final TextView spinner;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final MusicCommentTitleView tvTitleCameraSearch;

  /**
   * Read back through getViewModel; it is null until setViewModel is called.
   */
  @Bindable
  protected VideoMainVM mViewModel;

  /**
   * Each view argument is stored unchanged in its matching final field, so the subclass must pass
   * them in exactly this order.
   */
  protected ActivityVideoDanceMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoopViewPager banner, LinearLayout layoutDots, SmartRefreshLayout refresh,
      SmartRefreshLayout refreshs, RecyclerView rv, RecyclerView rvSearch, EditText searchview,
      TextView searchviews, TextView spinner, TextView tvSearch,
      MusicCommentTitleView tvTitleCameraSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.layoutDots = layoutDots;
    this.refresh = refresh;
    this.refreshs = refreshs;
    this.rv = rv;
    this.rvSearch = rvSearch;
    this.searchview = searchview;
    this.searchviews = searchviews;
    this.spinner = spinner;
    this.tvSearch = tvSearch;
    this.tvTitleCameraSearch = tvTitleCameraSearch;
  }

  public abstract void setViewModel(@Nullable VideoMainVM viewModel);

  @Nullable
  public VideoMainVM getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the new hierarchy is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityVideoDanceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDanceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDanceMainBinding>inflateInternal(inflater, R.layout.activity_video_dance_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so nothing is attached.
   */
  @NonNull
  public static ActivityVideoDanceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDanceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDanceMainBinding>inflateInternal(inflater, R.layout.activity_video_dance_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_video_dance_main.
   */
  public static ActivityVideoDanceMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDanceMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVideoDanceMainBinding)bind(component, view, R.layout.activity_video_dance_main);
  }
}
