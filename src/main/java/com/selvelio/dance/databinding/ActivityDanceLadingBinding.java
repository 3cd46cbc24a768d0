/*
 * Exposes six views of the activity_dance_lading layout as final fields — a banner, a search
 * field, a list, a refresh container, a text view and a title view — plus a bindable LadingVM
 * slot. The static inflate and bind methods pass R.layout.activity_dance_lading to the
 * ViewDataBinding helpers. The concrete subclass supplies setViewModel and the view lookup.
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
import com.selvelio.dance.view.dancetype.LadingVM;

public abstract class ActivityDanceLadingBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final EditText etSearchview;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView spinner;

  @NonNull
  public final MusicCommentTitleView tvTitle;

  /**
   * The last LadingVM given to setViewModel, null until one is set.
   */
  @Bindable
  protected LadingVM mViewModel;

  /**
   * The six views are assigned in declaration order, so the subclass must pass them in that order.
   */
  protected ActivityDanceLadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerTop, EditText etSearchview, RecyclerView rv, SmartRefreshLayout smartLayout,
      TextView spinner, MusicCommentTitleView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTop = bannerTop;
    this.etSearchview = etSearchview;
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.spinner = spinner;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable LadingVM viewModel);

  @Nullable
  public LadingVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. If attachToRoot is true the tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityDanceLadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDanceLadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDanceLadingBinding>inflateInternal(inflater, R.layout.activity_dance_lading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload.
   */
  @NonNull
  public static ActivityDanceLadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDanceLadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDanceLadingBinding>inflateInternal(inflater, R.layout.activity_dance_lading, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityDanceLadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDanceLadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this layout id to this type.
    return (ActivityDanceLadingBinding)bind(component, view, R.layout.activity_dance_lading);
  }
}
