/*
 * Exposes the four views of the item_training_item_list layout (a RoundedImageView and three
 * TextViews) as public fields, and provides static factories that inflate that layout or bind an
 * existing view to it. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed overload. That overload
 * does the work through ViewDataBinding and casts the result. Subclasses supply the resolved views
 * through the protected constructor.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

public abstract class ItemTrainingItemListBinding extends ViewDataBinding {
  // views

  public final RoundedImageView imgRound;

  public final TextView tdlAttr;

  public final TextView tdlTitle;

  public final TextView tdlUpdateTime;

  /**
   * The views are fixed here once. localFieldCount tells the base class how many observable slots
   * the subclass uses.
   */
  protected ItemTrainingItemListBinding(Object bindingComponent,
      View root, int localFieldCount, RoundedImageView imgRound,
      TextView tdlAttr, TextView tdlTitle, TextView tdlUpdateTime) {
    super(bindingComponent, root, localFieldCount);
    this.imgRound = imgRound;
    this.tdlAttr = tdlAttr;
    this.tdlTitle = tdlTitle;
    this.tdlUpdateTime = tdlUpdateTime;
  }

  public static ItemTrainingItemListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
    @Deprecated
  public static ItemTrainingItemListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns a general ViewDataBinding; the cast relies on this layout producing
    // this binding type.
    return (ItemTrainingItemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_training_item_list, root, attachToRoot, component);
  }

  public static ItemTrainingItemListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
    @Deprecated
  public static ItemTrainingItemListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the row is created detached.
    return (ItemTrainingItemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_training_item_list, null, false, component);
  }

  public static ItemTrainingItemListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
    @Deprecated
  public static ItemTrainingItemListBinding bind(View view,
      Object component) {
    // Binds a view that already exists instead of inflating a new one, using the same layout id.
    return (ItemTrainingItemListBinding)bind(component, view, R.layout.item_training_item_list);
  }
}
