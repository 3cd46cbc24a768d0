/*
 * Gives typed access to the views of the activity_camera_search layout and holds a CameraSearchVM
 * for it, on top of the Android data binding base class. An instance comes either from inflating
 * the layout through an inflate overload or from wrapping an already inflated view with bind. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * Object-typed forms. The four view fields are set once in the constructor and never change. The
 * model field is written only through the abstract setViewModel, which a subclass supplies.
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
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.view.camera.CameraSearchVM;

public abstract class ActivityCameraSearchBinding extends ViewDataBinding {
  /**
   * Holds whatever view the subclass passes in, so the non-null mark only holds if the layout
   * really contains this input field.
   */
  @NonNull
  public final EditText etInputContant;

  @NonNull
  public final XRecyclerView rvCameraSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final MusicCommentTitleView tvTitleCameraSearch;

  @Bindable
  protected CameraSearchVM mViewModel;

  /**
   * The view parameters follow the field names in alphabetical order, not the order of the layout,
   * so a subclass must cast its mapped array slots into exactly this order.
   */
  protected ActivityCameraSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputContant, XRecyclerView rvCameraSearch, TextView tvSearch,
      MusicCommentTitleView tvTitleCameraSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputContant = etInputContant;
    this.rvCameraSearch = rvCameraSearch;
    this.tvSearch = tvSearch;
    this.tvTitleCameraSearch = tvTitleCameraSearch;
  }

  /**
   * Abstract, so each implementation decides whether a new model should touch the views at all.
   */
  public abstract void setViewModel(@Nullable CameraSearchVM viewModel);

  @Nullable
  public CameraSearchVM getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the layout is added under root; when false, root only lends layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityCameraSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCameraSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All the parent-aware overloads end here, handing this layout's resource id to the base class
    // to inflate and bind in one step.
    return ViewDataBinding.<ActivityCameraSearchBinding>inflateInternal(inflater, R.layout.activity_camera_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCameraSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the returned root has no parent and no container layout
    // parameters.
    return ViewDataBinding.<ActivityCameraSearchBinding>inflateInternal(inflater, R.layout.activity_camera_search, null, false, component);
  }

  public static ActivityCameraSearchBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout, for example the content of an activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCameraSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind matches the view against this layout id, and the result is cast to this type.
    return (ActivityCameraSearchBinding)bind(component, view, R.layout.activity_camera_search);
  }
}
