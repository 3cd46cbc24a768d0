/*
 * Exposes the views of the activity_course_details layout as 25 typed final fields and holds a
 * CourseDetailsVM for them. The fields mix plain TextViews with DrawableTextViews, a CheckBox, a
 * RoundedImageView, a video player view and a RecyclerView, so callers can use each one's own API
 * without casting. Instances come from inflating the layout through an inflate overload or from
 * binding a view that was already inflated. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the Object-typed forms. Views are fixed in
 * the constructor, and the model is written only through the abstract setViewModel.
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

import com.video.player.lib.view.VideoDetailsPlayerTrackView;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.DrawableTextView;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;
import com.selvelio.dance.view.course.CourseDetailsVM;

public abstract class ActivityCourseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as the app's RoundedImageView, so the layout view with this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final RoundedImageView ivTeacherHead;

  /**
   * Container, typed as LinearLayout so callers can add or toggle children without a cast.
   */
  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final LinearLayout lyTeacher;

  @NonNull
  public final TextView tvBuy;

  /**
   * One of four DrawableTextView fields; the rest of the text fields are plain TextView, so the
   * two types cannot be swapped without changing the field type.
   */
  @NonNull
  public final DrawableTextView tvCollectCount;

  @NonNull
  public final TextView tvContant;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final DrawableTextView tvDownCount;

  /**
   * Despite the tv prefix this is a CheckBox, so callers read and set a checked state rather than
   * text.
   */
  @NonNull
  public final CheckBox tvMirror;

  @NonNull
  public final TextView tvName;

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
  public final TextView tvUserDes;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final DrawableTextView tvZanCount;

  @NonNull
  public final DrawableTextView tvZhuanfaCount;

  /**
   * Player view from the video library, exposed with its concrete type so callers can reach its
   * player methods.
   */
  @NonNull
  public final VideoDetailsPlayerTrackView videoPlayer;

  /**
   * Course list, typed as a plain RecyclerView.
   */
  @NonNull
  public final RecyclerView xrvAllCourse;

  @Bindable
  protected CourseDetailsVM mViewModel;

  /**
   * All 25 view parameters follow the field names in alphabetical order, from imgBack to
   * xrvAllCourse, so an implementation must cast its mapped slots into this order, not the order
   * of the layout.
   */
  protected ActivityCourseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, RoundedImageView ivTeacherHead, LinearLayout lyAdd,
      LinearLayout lyTeacher, TextView tvBuy, DrawableTextView tvCollectCount, TextView tvContant,
      TextView tvDown, DrawableTextView tvDownCount, CheckBox tvMirror, TextView tvName,
      TextView tvPrice, TextView tvReset, TextView tvSeeCount, TextView tvSpeed, TextView tvTag1,
      TextView tvTag2, TextView tvTitle, TextView tvUp, TextView tvUserDes, TextView tvVipPrice,
      DrawableTextView tvZanCount, DrawableTextView tvZhuanfaCount,
      VideoDetailsPlayerTrackView videoPlayer, RecyclerView xrvAllCourse) {
    // The base class gets the local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.ivTeacherHead = ivTeacherHead;
    this.lyAdd = lyAdd;
    this.lyTeacher = lyTeacher;
    this.tvBuy = tvBuy;
    this.tvCollectCount = tvCollectCount;
    this.tvContant = tvContant;
    this.tvDown = tvDown;
    this.tvDownCount = tvDownCount;
    this.tvMirror = tvMirror;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvReset = tvReset;
    this.tvSeeCount = tvSeeCount;
    this.tvSpeed = tvSpeed;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
    this.tvUserDes = tvUserDes;
    this.tvVipPrice = tvVipPrice;
    this.tvZanCount = tvZanCount;
    this.tvZhuanfaCount = tvZhuanfaCount;
    this.videoPlayer = videoPlayer;
    this.xrvAllCourse = xrvAllCourse;
  }

  /**
   * The subclass decides what a new model does to these views.
   */
  public abstract void setViewModel(@Nullable CourseDetailsVM viewModel);

  @Nullable
  public CourseDetailsVM getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default component for callers that do not pass one.
   */
  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parent-aware overload ends here, inflating activity_course_details through the base
    // class and casting the binding to this type.
    return ViewDataBinding.<ActivityCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_course_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root has no container layout parameters until it is added to one.
    return ViewDataBinding.<ActivityCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_course_details, null, false, component);
  }

  public static ActivityCourseDetailsBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCourseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding for the view by layout id; the cast narrows it to this
    // type.
    return (ActivityCourseDetailsBinding)bind(component, view, R.layout.activity_course_details);
  }
}
