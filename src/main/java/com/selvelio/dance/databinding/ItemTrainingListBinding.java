/*
 * Exposes the seven views of the item_training_list layout as public fields: a RoundedImageView,
 * the rlBaoming RelativeLayout and five TextViews. It also provides static factories that inflate
 * that layout or bind an existing view to it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take Object. Those
 * call ViewDataBinding.inflateInternal or bind and cast the result to this type. A subclass
 * resolves the views and passes them in through the protected constructor.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

public abstract class ItemTrainingListBinding extends ViewDataBinding {
  // views

  public final RoundedImageView imgRound;

  public final RelativeLayout rlBaoming;

  public final TextView tvEndTime;

  public final TextView tvFaqiren;

  public final TextView tvHuodongrenshu;

  public final TextView tvStartTime;

  public final TextView tvTrainContant;

  /**
   * Every view reference is set only here and stays final for the life of the binding.
   * localFieldCount is the subclass's number of observable slots.
   */
  protected ItemTrainingListBinding(Object bindingComponent,
      View root, int localFieldCount, RoundedImageView imgRound,
      RelativeLayout rlBaoming, TextView tvEndTime,
      TextView tvFaqiren, TextView tvHuodongrenshu,
      TextView tvStartTime, TextView tvTrainContant) {
    super(bindingComponent, root, localFieldCount);
    this.imgRound = imgRound;
    this.rlBaoming = rlBaoming;
    this.tvEndTime = tvEndTime;
    this.tvFaqiren = tvFaqiren;
    this.tvHuodongrenshu = tvHuodongrenshu;
    this.tvStartTime = tvStartTime;
    this.tvTrainContant = tvTrainContant;
  }

  public static ItemTrainingListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or only given root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
    @Deprecated
  public static ItemTrainingListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on R.layout.item_training_list yielding a binding of this type.
    return (ItemTrainingListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_training_list, root, attachToRoot, component);
  }

  public static ItemTrainingListBinding inflate(LayoutInflater inflater) {
    // Inflation without a parent; the row is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
    @Deprecated
  public static ItemTrainingListBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false; the caller has to add the returned root view itself.
    return (ItemTrainingListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_training_list, null, false, component);
  }

  public static ItemTrainingListBinding bind(View view) {
    // Binds an existing view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
    @Deprecated
  public static ItemTrainingListBinding bind(View view, Object component) {
    // Hands the layout id to the base bind so the view's binding is resolved against
    // item_training_list.
    return (ItemTrainingListBinding)bind(component, view, R.layout.item_training_list);
  }
}
