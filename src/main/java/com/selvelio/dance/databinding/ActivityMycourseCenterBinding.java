/*
 * Declares the binding type for the activity_mycourse_center layout. It holds fifteen final view
 * references, including a back image, a rounded user icon, a radio group with two radio buttons,
 * several TextViews, a ColorTextView and two RecyclerViews, together with a bindable
 * MyCourseCenterVM that subclasses set through the abstract setViewModel. The instance comes from
 * inflating the layout through an inflate overload or from wrapping an existing view with bind.
 * The overloads without a component argument forward to the deprecated ones with DataBindingUtil's
 * default component. All paths pass the layout id to the data-binding library and cast the binding
 * it returns to this type.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.view.View;

public abstract class ActivityMycourseCenterBinding extends android.databinding.ViewDataBinding {
  /**
   * Each view reference is final and is set once by the constructor.
   */
  public final android.widget.ImageView imgBack;
  public final com.selvelio.dance.utils.roundedimageview.RoundedImageView imgUsericon;
  public final android.widget.RadioButton rbAlipayPay;
  public final android.widget.RadioButton rbWechatPay;
  public final android.widget.RadioGroup rgPayType;
  public final android.widget.TextView tv1NowMoney;
  public final android.widget.TextView tv1Time;
  public final android.widget.TextView tvAlbumMore;
  public final android.widget.TextView tvCourseMore;
  public final android.widget.TextView tvNowPay;
  public final android.widget.TextView tvUserNickname;
  public final com.selvelio.dance.utils.ColorTextView tvVipEndTime;
  public final android.widget.TextView tvVipState;
  public final android.support.v7.widget.RecyclerView xrvCourseCenterAlbum;
  public final android.support.v7.widget.RecyclerView xrvCourseCenterCourse;
  /**
   * Bindable, so the library can notify listeners when the view model is replaced.
   */
  @Bindable
  protected com.selvelio.dance.view.my.MyCourseCenterVM mViewModel;
  /**
   * A subclass must pass the views in exactly this parameter order. Several share a type (eight
   * TextViews, two RadioButtons and two RecyclerViews), so swapping two of them still compiles but
   * wires the wrong view to the field.
   */
  protected ActivityMycourseCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , com.selvelio.dance.utils.roundedimageview.RoundedImageView imgUsericon
        , android.widget.RadioButton rbAlipayPay
        , android.widget.RadioButton rbWechatPay
        , android.widget.RadioGroup rgPayType
        , android.widget.TextView tv1NowMoney
        , android.widget.TextView tv1Time
        , android.widget.TextView tvAlbumMore
        , android.widget.TextView tvCourseMore
        , android.widget.TextView tvNowPay
        , android.widget.TextView tvUserNickname
        , com.selvelio.dance.utils.ColorTextView tvVipEndTime
        , android.widget.TextView tvVipState
        , android.support.v7.widget.RecyclerView xrvCourseCenterAlbum
        , android.support.v7.widget.RecyclerView xrvCourseCenterCourse
      ) {
    // The base class is set up with the root and the observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgUsericon = imgUsericon;
    this.rbAlipayPay = rbAlipayPay;
    this.rbWechatPay = rbWechatPay;
    this.rgPayType = rgPayType;
    this.tv1NowMoney = tv1NowMoney;
    this.tv1Time = tv1Time;
    this.tvAlbumMore = tvAlbumMore;
    this.tvCourseMore = tvCourseMore;
    this.tvNowPay = tvNowPay;
    this.tvUserNickname = tvUserNickname;
    this.tvVipEndTime = tvVipEndTime;
    this.tvVipState = tvVipState;
    this.xrvCourseCenterAlbum = xrvCourseCenterAlbum;
    this.xrvCourseCenterCourse = xrvCourseCenterCourse;
  }
  public abstract void setViewModel(com.selvelio.dance.view.my.MyCourseCenterVM viewModel);
  public com.selvelio.dance.view.my.MyCourseCenterVM getViewModel() {
    return mViewModel;
  }
  public static ActivityMycourseCenterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMycourseCenterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ActivityMycourseCenterBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.activity_mycourse_center, root, attachToRoot, bindingComponent);
  }
  public static ActivityMycourseCenterBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMycourseCenterBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
    // The null parent and false flag give back a view tree that the caller must attach itself.
    return (ActivityMycourseCenterBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selvelio.dance.R.layout.activity_mycourse_center, null, false, bindingComponent);
  }
  public static ActivityMycourseCenterBinding bind(android.view.View view) {
    // Forwards with DataBindingUtil's default component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMycourseCenterBinding bind(android.view.View view, Object bindingComponent) {
    // The lookup is keyed on activity_mycourse_center, so the view passed in should have been
    // inflated from that layout.
    return (ActivityMycourseCenterBinding)bind(bindingComponent, view, com.selvelio.dance.R.layout.activity_mycourse_center);
  }
}
