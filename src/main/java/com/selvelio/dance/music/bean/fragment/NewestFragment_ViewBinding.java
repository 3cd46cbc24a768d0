/*
 * Finds the smartLayout and recyclerView views inside the source view and assigns them to a
 * NewestFragment. A missing or wrongly typed view makes findRequiredViewAsType throw. unbind,
 * called after the constructor, drops both view fields and the fragment reference so the fragment
 * stops holding its views.
 */
package com.selvelio.dance.music.bean.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;

public class NewestFragment_ViewBinding implements Unbinder {
  private NewestFragment target;

  @UiThread
  public NewestFragment_ViewBinding(NewestFragment target, View source) {
    this.target = target;

    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a second call finds null and throws instead of touching
    // the fragment again.
    this.target = null;

    target.smartLayout = null;
    target.recyclerView = null;
  }
}
