/*
 * Exposes eight views of the activity_dance_jiewu layout as final fields, among them a banner, a
 * search field, a list and a refresh container, plus a bindable VideoVM slot. The static inflate
 * and bind methods pass R.layout.activity_dance_jiewu to the ViewDataBinding helpers. The concrete
 * subclass provides setViewModel.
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
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.to.aboomy.banner.Banner;
import com.selvelio.dance.R;
import com.selvelio.dance.view.dancetype.VideoVM;

public abstract class ActivityDanceJiewuBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final EditText etSearchview;

  @NonNull
  public final TextView jwTypes;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView spinner;

  @NonNull
  public final MusicCommentTitleView tvTitle;

  @NonNull
  public final View view4;

  /**
   * The last VideoVM given to setViewModel, null before any call.
   */
  @Bindable
  protected VideoVM mViewModel;

  /**
   * Each argument after the local field count goes into the field in the same position, so the
   * subclass must pass the views in declaration order.
   */
  protected ActivityDanceJiewuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerTop, EditText etSearchview, TextView jwTypes, RecyclerView rv,
      SmartRefreshLayout smartLayout, TextView spinner, MusicCommentTitleView tvTitle, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTop = bannerTop;
    this.etSearchview = etSearchview;
    this.jwTypes = jwTypes;
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.spinner = spinner;
    this.tvTitle = tvTitle;
    this.view4 = view4;
  }

  public abstract void setViewModel(@Nullable VideoVM viewModel);

  @Nullable
  public VideoVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated tree is added to
   * root or root only supplies layout parameters.
   */
  @NonNull
  public static ActivityDanceJiewuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDanceJiewuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDanceJiewuBinding>inflateInternal(inflater, R.layout.activity_dance_jiewu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload.
   */
  @NonNull
  public static ActivityDanceJiewuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDanceJiewuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDanceJiewuBinding>inflateInternal(inflater, R.layout.activity_dance_jiewu, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityDanceJiewuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDanceJiewuBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this layout id to this type.
    return (ActivityDanceJiewuBinding)bind(component, view, R.layout.activity_dance_jiewu);
  }
}
