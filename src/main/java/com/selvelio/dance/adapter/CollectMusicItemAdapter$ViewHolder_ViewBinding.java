/*
 * Fills the view_item_title, tv_num and view_btn_menu fields of a
 * CollectMusicItemAdapter.ViewHolder with views found by id under source, and sets them back to
 * null in unbind. findRequiredViewAsType throws if an id is absent or the view has another type,
 * naming the field in the message.
 */
package com.selvelio.dance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelio.dance.R;

public class CollectMusicItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectMusicItemAdapter.ViewHolder target;

  public CollectMusicItemAdapter$ViewHolder_ViewBinding(CollectMusicItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.view_item_title = Utils.findRequiredViewAsType(source, R.id.view_item_title, "field 'view_item_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.view_btn_menu = Utils.findRequiredViewAsType(source, R.id.view_btn_menu, "field 'view_btn_menu'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectMusicItemAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_item_title = null;
    target.tv_num = null;
    target.view_btn_menu = null;
  }
}
