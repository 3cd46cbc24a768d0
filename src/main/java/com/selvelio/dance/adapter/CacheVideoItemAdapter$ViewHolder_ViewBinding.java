/*
 * Connects a CacheVideoItemAdapter.ViewHolder to its layout by looking up the title, times and
 * image views by id and casting them to their declared types. Missing or mistyped views throw
 * during construction. unbind nulls those fields, and a second unbind throws
 * IllegalStateException.
 */
package com.selvelio.dance.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

public class CacheVideoItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CacheVideoItemAdapter.ViewHolder target;

  @UiThread
  public CacheVideoItemAdapter$ViewHolder_ViewBinding(CacheVideoItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.view_item_title = Utils.findRequiredViewAsType(source, R.id.view_item_title, "field 'view_item_title'", TextView.class);
    target.view_item_times = Utils.findRequiredViewAsType(source, R.id.view_item_times, "field 'view_item_times'", TextView.class);
    target.item_iv_image = Utils.findRequiredViewAsType(source, R.id.item_iv_image, "field 'item_iv_image'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    CacheVideoItemAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_item_title = null;
    target.view_item_times = null;
    target.item_iv_image = null;
  }
}
