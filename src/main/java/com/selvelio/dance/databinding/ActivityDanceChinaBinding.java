/*
 * Declares the views of the activity_dance_china layout that callers use directly, among them a
 * banner, two tab labels, a search input, a refresh container and a list, and holds the bindable
 * VideoVM. Views arrive from the subclass already found by id and are kept in final fields. The
 * static inflate and bind methods build a binding for that layout or attach one to an existing
 * view. The overloads lacking a component pass DataBindingUtil's default one.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

public abstract class ActivityDanceChinaBinding extends ViewDataBinding {
  public final Banner bannerTop;

  public final TextView chinaTab1;

  public final TextView chinaTab2;

  public final EditText etSearchview;

  public final RecyclerView rv;

  public final SmartRefreshLayout smartLayout;

  public final TextView spinner;

  public final MusicCommentTitleView tvTitle;

  /**
   * Typed only as View, so callers must cast it themselves to reach any subclass methods.
   */
  public final View viewSpinner;

  /**
   * Null until the subclass setter stores a model; getViewModel just returns this reference.
   */
  @Bindable
  protected VideoVM mViewModel;

  /**
   * The arguments are assigned in declaration order, so a subclass must pass its views in exactly
   * this order.
   */
  protected ActivityDanceChinaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerTop, TextView chinaTab1, TextView chinaTab2, EditText etSearchview,
      RecyclerView rv, SmartRefreshLayout smartLayout, TextView spinner, MusicCommentTitleView tvTitle,
      View viewSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTop = bannerTop;
    this.chinaTab1 = chinaTab1;
    this.chinaTab2 = chinaTab2;
    this.etSearchview = etSearchview;
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.spinner = spinner;
    this.tvTitle = tvTitle;
    this.viewSpinner = viewSpinner;
  }

  public abstract void setViewModel(VideoVM viewModel);

  public VideoVM getViewModel() {
    return mViewModel;
  }

  public static ActivityDanceChinaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDanceChinaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies layout parameters, and the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityDanceChinaBinding>inflateInternal(inflater, R.layout.activity_dance_china, root, attachToRoot, component);
  }

  public static ActivityDanceChinaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDanceChinaBinding inflate(LayoutInflater inflater,
      Object component) {
    // Builds a binding with no parent, so nothing is attached and no container layout parameters
    // apply.
    return ViewDataBinding.<ActivityDanceChinaBinding>inflateInternal(inflater, R.layout.activity_dance_china, null, false, component);
  }

  public static ActivityDanceChinaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDanceChinaBinding bind(View view, Object component) {
    // The layout id tells the binding lookup which class to build; a view from another layout will
    // not yield this type.
    return (ActivityDanceChinaBinding)bind(component, view, R.layout.activity_dance_china);
  }
}
