/*
 * Declares the views and the view-model slot for the activity_myfabu layout, which contains a
 * SmartRefreshLayout with a ClassicsHeader, a NestedScrollView, a RecyclerView and several text
 * and image views. The fields are final and are filled once by the subclass constructor from its
 * mapped view array. The static inflate and bind methods resolve the layout resource and the
 * binding component: overloads without a component use DataBindingUtil's default and delegate to
 * the deprecated ones, which call inflateInternal or bind and return the result typed as this
 * class.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;
import com.selvelio.dance.view.fabu.MyFabuVM;

public abstract class ActivityMyfabuBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBgTitle;

  @NonNull
  public final RoundedImageView imgUserIcon;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout linBg;

  @NonNull
  public final RecyclerView rvFabu;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvFabu;

  @NonNull
  public final TextView tvFabucountShow;

  @NonNull
  public final TextView tvFensicountShow;

  @NonNull
  public final TextView tvGuanzhucountShow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowfabu;

  @NonNull
  public final TextView tvShowguanzhu;

  /**
   * The model last passed to the subclass's setViewModel, which its bindings read from. It stays
   * null until a model is set.
   */
  @Bindable
  protected MyFabuVM mViewModel;

  /**
   * The parameter order is alphabetical by field name, not by the view's slot in the layout. The
   * subclass relies on this order when it casts its array entries.
   */
  protected ActivityMyfabuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsHeader header, ImageView imgBack, ImageView imgBgTitle, RoundedImageView imgUserIcon,
      ImageView ivVip, LinearLayout linBg, RecyclerView rvFabu, NestedScrollView scrollView,
      SmartRefreshLayout smartLayout, TextView tvFabu, TextView tvFabucountShow,
      TextView tvFensicountShow, TextView tvGuanzhucountShow, TextView tvName, TextView tvShowfabu,
      TextView tvShowguanzhu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.imgBack = imgBack;
    this.imgBgTitle = imgBgTitle;
    this.imgUserIcon = imgUserIcon;
    this.ivVip = ivVip;
    this.linBg = linBg;
    this.rvFabu = rvFabu;
    this.scrollView = scrollView;
    this.smartLayout = smartLayout;
    this.tvFabu = tvFabu;
    this.tvFabucountShow = tvFabucountShow;
    this.tvFensicountShow = tvFensicountShow;
    this.tvGuanzhucountShow = tvGuanzhucountShow;
    this.tvName = tvName;
    this.tvShowfabu = tvShowfabu;
    this.tvShowguanzhu = tvShowguanzhu;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so views that read from
   * it refresh on the next pass.
   */
  public abstract void setViewModel(@Nullable MyFabuVM viewModel);

  @Nullable
  public MyFabuVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyfabuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. Otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyfabuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_myfabu and returns the binding created for it.
    return ViewDataBinding.<ActivityMyfabuBinding>inflateInternal(inflater, R.layout.activity_myfabu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyfabuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyfabuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached root without parent layout parameters.
    return ViewDataBinding.<ActivityMyfabuBinding>inflateInternal(inflater, R.layout.activity_myfabu, null, false, component);
  }

  public static ActivityMyfabuBinding bind(@NonNull View view) {
    // Expects the root view of an inflated activity_myfabu layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyfabuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view comes from activity_myfabu.
    return (ActivityMyfabuBinding)bind(component, view, R.layout.activity_myfabu);
  }
}
