/*
 * Exposes the views of the layout_toolbar layout as public fields: a Toolbar, two ImageViews
 * (ivBack and ivRightIcon) and two TextViews. It provides static factories that inflate the layout
 * or bind an existing view to it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed overloads, which work
 * through ViewDataBinding and cast the result. A subclass supplies the resolved views through the
 * protected constructor.
 */
package com.selvelio.dance.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvelio.dance.R;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
  // views

  public final ImageView ivBack;

  public final ImageView ivRightIcon;

  /**
   * The Toolbar that the layout's views sit inside.
   */
  public final Toolbar toolbar;

  public final TextView tvRightText;

  public final TextView tvTitle;

  /**
   * Assigns each view once; localFieldCount is the subclass's number of observable slots.
   */
  protected LayoutToolbarBinding(Object bindingComponent,
      View root, int localFieldCount, ImageView ivBack,
      ImageView ivRightIcon, Toolbar toolbar,
      TextView tvRightText, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.ivBack = ivBack;
    this.ivRightIcon = ivRightIcon;
    this.toolbar = toolbar;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  public static LayoutToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the toolbar to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
    @Deprecated
  public static LayoutToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on R.layout.layout_toolbar producing this binding type.
    return (LayoutToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
  }

  public static LayoutToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
    @Deprecated
  public static LayoutToolbarBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the caller must add the returned root itself.
    return (LayoutToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
  }

  public static LayoutToolbarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
    @Deprecated
  public static LayoutToolbarBinding bind(View view, Object component) {
    // Binds an existing inflated toolbar view using the same layout id.
    return (LayoutToolbarBinding)bind(component, view, R.layout.layout_toolbar);
  }
}
