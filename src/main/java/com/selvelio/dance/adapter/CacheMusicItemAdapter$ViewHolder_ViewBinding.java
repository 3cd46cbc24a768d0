/*
 * Connects a CacheMusicItemAdapter.ViewHolder to its layout by looking up three views by id and
 * casting them to the declared types. findRequiredViewAsType throws if a view is missing or of the
 * wrong type. unbind clears the holder's fields and this binding's reference.
 */
package com.selvelio.dance.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelio.dance.R;

public class CacheMusicItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CacheMusicItemAdapter.ViewHolder target;

  @UiThread
  public CacheMusicItemAdapter$ViewHolder_ViewBinding(CacheMusicItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.view_item_title = Utils.findRequiredViewAsType(source, R.id.view_item_title, "field 'view_item_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.view_btn_menu = Utils.findRequiredViewAsType(source, R.id.view_btn_menu, "field 'view_btn_menu'", ImageView.class);
  }

  @Override
  public void unbind() {
    CacheMusicItemAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind throw instead of acting again.
    this.target = null;

    target.view_item_title = null;
    target.tv_num = null;
    target.view_btn_menu = null;
  }
}
