/*
 * Binds the three views of HottestMusicAdapter.ViewHolder by id for ButterKnife, and clears them
 * again on unbind.
 */
package com.selvelio.dance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelio.dance.R;

public class HottestMusicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HottestMusicAdapter.ViewHolder target;

  public HottestMusicAdapter$ViewHolder_ViewBinding(HottestMusicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is of another
    // class; the quoted field name appears in that error.
    target.view_item_title = Utils.findRequiredViewAsType(source, R.id.view_item_title, "field 'view_item_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.view_btn_menu = Utils.findRequiredViewAsType(source, R.id.view_btn_menu, "field 'view_btn_menu'", ImageView.class);
  }

  @Override
  public void unbind() {
    HottestMusicAdapter.ViewHolder target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_item_title = null;
    target.tv_num = null;
    target.view_btn_menu = null;
  }
}
