/*
 * Gives typed, non-null access to the twelve views of the activity_train_details layout and holds
 * the TrainDetailsVM assigned to it. Callers get an instance from one of the static inflate or
 * bind methods. Each of these ends in the library's inflateInternal or bind call with
 * R.layout.activity_train_details. A concrete subclass supplies the views through the protected
 * constructor and implements setViewModel.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.consultative_training.TrainDetailsVM;

public abstract class ActivityTrainDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView atBuyBtn;

  @NonNull
  public final TextView atPrice;

  @NonNull
  public final TextView atVipPrice;

  @NonNull
  public final TabLayout dTab;

  @NonNull
  public final ViewPager dTabView;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final TextView tdTitle;

  @NonNull
  public final LinearLayout tdlHeader;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final MusicCommentTitleView titleView;

  @NonNull
  public final LinearLayout tvBuy;

  @Bindable
  protected TrainDetailsVM mViewModel;

  /**
   * Views must arrive in exactly this order. Several neighbours share a type, such as atPrice and
   * atVipPrice or lyAdd and tdlHeader, so a swapped argument would still compile but would wire
   * the wrong view to a field.
   */
  protected ActivityTrainDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView atBuyBtn, TextView atPrice, TextView atVipPrice, TabLayout dTab,
      ViewPager dTabView, LinearLayout lyAdd, TextView tdTitle, LinearLayout tdlHeader,
      TextView textView5, ImageView thumbnail, MusicCommentTitleView titleView,
      LinearLayout tvBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atBuyBtn = atBuyBtn;
    this.atPrice = atPrice;
    this.atVipPrice = atVipPrice;
    this.dTab = dTab;
    this.dTabView = dTabView;
    this.lyAdd = lyAdd;
    this.tdTitle = tdTitle;
    this.tdlHeader = tdlHeader;
    this.textView5 = textView5;
    this.thumbnail = thumbnail;
    this.titleView = titleView;
    this.tvBuy = tvBuy;
  }

  public abstract void setViewModel(@Nullable TrainDetailsVM viewModel);

  @Nullable
  public TrainDetailsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTrainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's process-wide default component, so this behaves like the
    // deprecated four-argument overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainDetailsBinding>inflateInternal(inflater, R.layout.activity_train_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so LayoutInflater neither adds the root to a
    // view group nor gives it layout params from one.
    return ViewDataBinding.<ActivityTrainDetailsBinding>inflateInternal(inflater, R.layout.activity_train_details, null, false, component);
  }

  public static ActivityTrainDetailsBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTrainDetailsBinding)bind(component, view, R.layout.activity_train_details);
  }
}
