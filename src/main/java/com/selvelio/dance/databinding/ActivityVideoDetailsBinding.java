/*
 * Gives typed access to the views of the activity_video_details layout, including a player view, a
 * refresh layout, a course list and many text views. It holds a bindable VideoDetailsVM. Static
 * inflate and bind factories pass R.layout.activity_video_details to ViewDataBinding. Overloads
 * without a component argument forward DataBindingUtil's default component to the overload that
 * takes one. The subclass supplies the views through the constructor and implements setViewModel.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.player.lib.view.VideoDetailsPlayerTrackView;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.DrawableTextView;
import com.selvelio.dance.video.VideoDetailsVM;

public abstract class ActivityVideoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  /**
   * The subclass fills this from slot 0, so it is also the layout's root view.
   */
  @NonNull
  public final LinearLayout lyAdd;

  /**
   * Filled from slot 1 by the subclass.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final DrawableTextView tvCollectCount;

  @NonNull
  public final TextView tvContant;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final DrawableTextView tvDownCount;

  /**
   * Typed as a CheckBox, unlike the TextView neighbours, so it keeps a checked state.
   */
  @NonNull
  public final CheckBox tvMirror;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSeeCount;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final DrawableTextView tvZanCount;

  @NonNull
  public final DrawableTextView tvZhuanfaCount;

  /**
   * Filled from slot 2 by the subclass.
   */
  @NonNull
  public final VideoDetailsPlayerTrackView videoPlayer;

  /**
   * Filled from the last slot, 21, by the subclass.
   */
  @NonNull
  public final RecyclerView xrvAllCourse;

  /**
   * Returned by getViewModel. No view in this binding reads it, so setting it changes no view.
   */
  @Bindable
  protected VideoDetailsVM mViewModel;

  /**
   * The twenty-two view arguments are stored unchanged, in this order, in the matching final
   * fields. The subclass must pass them in the same order, for example lyAdd second and
   * xrvAllCourse last.
   */
  protected ActivityVideoDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, LinearLayout lyAdd,
      SmartRefreshLayout smartLayout, TextView tvBuy, DrawableTextView tvCollectCount,
      TextView tvContant, TextView tvDown, DrawableTextView tvDownCount, CheckBox tvMirror,
      TextView tvPrice, TextView tvReset, TextView tvSeeCount, TextView tvSpeed, TextView tvTag1,
      TextView tvTag2, TextView tvTitle, TextView tvUp, TextView tvVipPrice,
      DrawableTextView tvZanCount, DrawableTextView tvZhuanfaCount,
      VideoDetailsPlayerTrackView videoPlayer, RecyclerView xrvAllCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.lyAdd = lyAdd;
    this.smartLayout = smartLayout;
    this.tvBuy = tvBuy;
    this.tvCollectCount = tvCollectCount;
    this.tvContant = tvContant;
    this.tvDown = tvDown;
    this.tvDownCount = tvDownCount;
    this.tvMirror = tvMirror;
    this.tvPrice = tvPrice;
    this.tvReset = tvReset;
    this.tvSeeCount = tvSeeCount;
    this.tvSpeed = tvSpeed;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
    this.tvVipPrice = tvVipPrice;
    this.tvZanCount = tvZanCount;
    this.tvZhuanfaCount = tvZhuanfaCount;
    this.videoPlayer = videoPlayer;
    this.xrvAllCourse = xrvAllCourse;
  }

  public abstract void setViewModel(@Nullable VideoDetailsVM viewModel);

  @Nullable
  public VideoDetailsVM getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the new hierarchy is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_video_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so nothing is attached.
   */
  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_video_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_video_details.
   */
  public static ActivityVideoDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoDetailsBinding)bind(component, view, R.layout.activity_video_details);
  }
}
