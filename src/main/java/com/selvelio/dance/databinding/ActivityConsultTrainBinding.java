/*
 * Exposes the views of the activity_consult_train layout as typed final fields and holds a
 * ConsultTrainListVM next to them. Callers build an instance by inflating the layout through an
 * inflate overload or by binding a view that was inflated elsewhere. The overloads without a
 * component argument forward DataBindingUtil's default component to the Object-typed forms, which
 * call the base class with this layout's id. The three view references are fixed in the
 * constructor, and the model changes only through the abstract setViewModel.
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

import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;
import com.selvelio.dance.view.consultative_training.ConsultTrainListVM;

public abstract class ActivityConsultTrainBinding extends ViewDataBinding {
  /**
   * The list inside the refresh container; it is non-null only as long as the layout keeps a view
   * with this id.
   */
  @NonNull
  public final RecyclerView rvConsultTrain;

  /**
   * Refresh container from the SmartRefresh library, exposed so callers can attach listeners or
   * end a refresh.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final MusicCommentTitleView titleView;

  @Bindable
  protected ConsultTrainListVM mViewModel;

  /**
   * Parameters come in the alphabetical order of the field names, so the subclass passes slot 3,
   * then 2, then 1 of its mapped array.
   */
  protected ActivityConsultTrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvConsultTrain, SmartRefreshLayout smartLayout,
      MusicCommentTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvConsultTrain = rvConsultTrain;
    this.smartLayout = smartLayout;
    this.titleView = titleView;
  }

  /**
   * Implemented by the subclass, which decides what, if anything, a new model does to the views.
   */
  public abstract void setViewModel(@Nullable ConsultTrainListVM viewModel);

  @Nullable
  public ConsultTrainListVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConsultTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityConsultTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parent-aware overload ends here; the base class inflates activity_consult_train and
    // returns its binding cast to this type.
    return ViewDataBinding.<ActivityConsultTrainBinding>inflateInternal(inflater, R.layout.activity_consult_train, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsultTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityConsultTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view has no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<ActivityConsultTrainBinding>inflateInternal(inflater, R.layout.activity_consult_train, null, false, component);
  }

  public static ActivityConsultTrainBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityConsultTrainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind uses the layout id to pick the binding class for the view; the cast narrows it
    // to this type.
    return (ActivityConsultTrainBinding)bind(component, view, R.layout.activity_consult_train);
  }
}
