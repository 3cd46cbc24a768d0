/*
 * Declares the bound views and the view-model slot for the activity_mydaren_renzheng layout, and
 * provides the entry points that inflate that layout or attach to it. Each view field is final and
 * is set once in the constructor by the subclass that maps the layout. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call inflateInternal or bind with the layout resource and return the
 * result typed as this class.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;
import com.selvelio.dance.view.my.MyDarenRenzhengVM;

public abstract class ActivityMydarenRenzhengBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputEmail;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final EditText etInputRealname;

  @NonNull
  public final EditText etInputRenzhengshuoming;

  @NonNull
  public final EditText etInputSchool;

  @NonNull
  public final EditText etInputTouxian;

  @NonNull
  public final EditText etInputWechat;

  @NonNull
  public final RoundedImageView imgZhengming;

  @NonNull
  public final RelativeLayout rlRenzhengList;

  @NonNull
  public final RelativeLayout rlUpTouxian;

  @NonNull
  public final MusicCommentTitleView title;

  @NonNull
  public final TextView tvRenzhengtiaokuan;

  @NonNull
  public final TextView tvSubmitRenzheng;

  @NonNull
  public final TextView tvTouxian;

  /**
   * Holds the last model given to the subclass's setViewModel. getViewModel returns it, and it is
   * null until a model is set.
   */
  @Bindable
  protected MyDarenRenzhengVM mViewModel;

  /**
   * Takes the views in alphabetical field order. The subclass picks each one out of its mapped
   * array by slot, so the argument order must match this parameter list exactly.
   */
  protected ActivityMydarenRenzhengBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputEmail, EditText etInputPhone, EditText etInputRealname,
      EditText etInputRenzhengshuoming, EditText etInputSchool, EditText etInputTouxian,
      EditText etInputWechat, RoundedImageView imgZhengming, RelativeLayout rlRenzhengList,
      RelativeLayout rlUpTouxian, MusicCommentTitleView title, TextView tvRenzhengtiaokuan,
      TextView tvSubmitRenzheng, TextView tvTouxian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputEmail = etInputEmail;
    this.etInputPhone = etInputPhone;
    this.etInputRealname = etInputRealname;
    this.etInputRenzhengshuoming = etInputRenzhengshuoming;
    this.etInputSchool = etInputSchool;
    this.etInputTouxian = etInputTouxian;
    this.etInputWechat = etInputWechat;
    this.imgZhengming = imgZhengming;
    this.rlRenzhengList = rlRenzhengList;
    this.rlUpTouxian = rlUpTouxian;
    this.title = title;
    this.tvRenzhengtiaokuan = tvRenzhengtiaokuan;
    this.tvSubmitRenzheng = tvSubmitRenzheng;
    this.tvTouxian = tvTouxian;
  }

  /**
   * Each layout's subclass decides whether setting the model also marks the binding dirty and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable MyDarenRenzhengVM viewModel);

  @Nullable
  public MyDarenRenzhengVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMydarenRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMydarenRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMydarenRenzhengBinding>inflateInternal(inflater, R.layout.activity_mydaren_renzheng, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMydarenRenzhengBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMydarenRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMydarenRenzhengBinding>inflateInternal(inflater, R.layout.activity_mydaren_renzheng, null, false, component);
  }

  public static ActivityMydarenRenzhengBinding bind(@NonNull View view) {
    // Expects a view that is the root of an inflated activity_mydaren_renzheng layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMydarenRenzhengBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view was made from this layout resource.
    return (ActivityMydarenRenzhengBinding)bind(component, view, R.layout.activity_mydaren_renzheng);
  }
}
