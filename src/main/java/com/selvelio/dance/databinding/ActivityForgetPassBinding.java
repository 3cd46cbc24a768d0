/*
 * Declares typed references to the views of the activity_forget_pass layout together with a
 * SettingLoginPassVM slot. Static factories get a binding either by inflating that layout or by
 * binding an existing view. Every factory without a component argument forwards DataBindingUtil's
 * default component to its deprecated overload, which does the work in ViewDataBinding. The
 * abstract setViewModel leaves storing the model to a subclass.
 */
package com.selvelio.dance.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.my.SettingLoginPassVM;

public abstract class ActivityForgetPassBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputYanzhengma;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivSwichPasswrod;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final MusicCommentTitleView title;

  @NonNull
  public final TextView tvGetcode;

  @NonNull
  public final TextView tvNowPay;

  @NonNull
  public final LinearLayout verifyImageView;

  @NonNull
  public final ImageView verifyImg;

  @Bindable
  protected SettingLoginPassVM mViewModel;

  /**
   * Subclasses must pass the eleven views in this parameter order; swapping two of the same type,
   * such as the three EditTexts, would compile but bind the wrong view to a field.
   */
  protected ActivityForgetPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputYanzhengma, EditText etPassword, EditText etPhone,
      ImageView ivSwichPasswrod, TextView textView24, TextView textView25,
      MusicCommentTitleView title, TextView tvGetcode, TextView tvNowPay,
      LinearLayout verifyImageView, ImageView verifyImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputYanzhengma = etInputYanzhengma;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivSwichPasswrod = ivSwichPasswrod;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.title = title;
    this.tvGetcode = tvGetcode;
    this.tvNowPay = tvNowPay;
    this.verifyImageView = verifyImageView;
    this.verifyImg = verifyImg;
  }

  public abstract void setViewModel(@Nullable SettingLoginPassVM viewModel);

  @Nullable
  public SettingLoginPassVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that pass none still get any component set globally
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityForgetPassBinding>inflateInternal(inflater, R.layout.activity_forget_pass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<ActivityForgetPassBinding>inflateInternal(inflater, R.layout.activity_forget_pass, null, false, component);
  }

  public static ActivityForgetPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPassBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout and casts it to this type.
    return (ActivityForgetPassBinding)bind(component, view, R.layout.activity_forget_pass);
  }
}
