/*
 * Exposes the views of the activity_dance_details layout as typed final fields, plus a bindable
 * DanceDetailsVM slot, on top of the data binding ViewDataBinding base. Every static inflate and
 * bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_dance_details. The concrete subclass supplies setViewModel and looks up the
 * views that fill the constructor arguments. Callers get an instance from one of these factories,
 * reach views through the fields and attach a model with setViewModel.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.player.lib.view.VideoDetailsPlayerTrackView;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.DrawableTextView;
import com.selvelio.dance.view.dancetype.DanceDetailsVM;

/**
 * Holds 27 final view references that the constructor sets once, so the set of views cannot change
 * afterwards; only the model can be replaced.
 */
public abstract class ActivityDanceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDownloadMp3;

  @NonNull
  public final LinearLayout downView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final LinearLayout priceView;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final DrawableTextView tvCollectCount;

  @NonNull
  public final DrawableTextView tvCollectCount2;

  @NonNull
  public final TextView tvContant;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final DrawableTextView tvDownCount;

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

  @NonNull
  public final VideoDetailsPlayerTrackView videoPlayer;

  @NonNull
  public final View view3;

  @NonNull
  public final RecyclerView xrvVideo;

  @Bindable
  protected DanceDetailsVM mViewModel;

  /**
   * The base class takes the component, the inflated root and the count of observed local fields.
   * Every later argument is stored in the field of the same position, in declaration order. A
   * subclass that passes two views of the same type in swapped order would store them under the
   * wrong names without any error.
   */
  protected ActivityDanceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDownloadMp3, LinearLayout downView, ImageView imgBack, LinearLayout lyAdd,
      LinearLayout priceView, SmartRefreshLayout smartrefresh, TextView tvBuy,
      DrawableTextView tvCollectCount, DrawableTextView tvCollectCount2, TextView tvContant,
      TextView tvDown, DrawableTextView tvDownCount, CheckBox tvMirror, TextView tvPrice,
      TextView tvReset, TextView tvSeeCount, TextView tvSpeed, TextView tvTag1, TextView tvTag2,
      TextView tvTitle, TextView tvUp, TextView tvVipPrice, DrawableTextView tvZanCount,
      DrawableTextView tvZhuanfaCount, VideoDetailsPlayerTrackView videoPlayer, View view3,
      RecyclerView xrvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDownloadMp3 = buttonDownloadMp3;
    this.downView = downView;
    this.imgBack = imgBack;
    this.lyAdd = lyAdd;
    this.priceView = priceView;
    this.smartrefresh = smartrefresh;
    this.tvBuy = tvBuy;
    this.tvCollectCount = tvCollectCount;
    this.tvCollectCount2 = tvCollectCount2;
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
    this.view3 = view3;
    this.xrvVideo = xrvVideo;
  }

  /**
   * The subclass decides what storing a model means for the views.
   */
  public abstract void setViewModel(@Nullable DanceDetailsVM viewModel);

  /**
   * Returns whatever mViewModel currently holds, which is null if no model was set.
   */
  @Nullable
  public DanceDetailsVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component. If attachToRoot is true the inflated tree is
   * added to root; if false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityDanceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout for this id and builds the matching binding for it.
   */
  @NonNull
  @Deprecated
  public static ActivityDanceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDanceDetailsBinding>inflateInternal(inflater, R.layout.activity_dance_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  @NonNull
  public static ActivityDanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDanceDetailsBinding>inflateInternal(inflater, R.layout.activity_dance_details, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityDanceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDanceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the result is cast to this type.
    return (ActivityDanceDetailsBinding)bind(component, view, R.layout.activity_dance_details);
  }
}
