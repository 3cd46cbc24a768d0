/*
 * Wires CacheVideoFragment's recyclerView field to the view with id recyclerView when the binding
 * is constructed. unbind() clears that field and drops the held fragment, so one binding can be
 * released only once.
 */
package com.selvelio.dance.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelio.dance.R;

/**
 * Binds recyclerView (@BindView(R.id.recyclerView)) from fragment_cache_video.
 * findRequiredViewAsType throws if the view is missing or has another type.
 */
public class CacheVideoFragment_ViewBinding implements Unbinder {
  private CacheVideoFragment target;

  @UiThread
  public CacheVideoFragment_ViewBinding(CacheVideoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheVideoFragment target = this.target;
    // A second unbind() finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
