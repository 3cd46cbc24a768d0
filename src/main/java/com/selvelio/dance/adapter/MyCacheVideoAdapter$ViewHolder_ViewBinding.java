/*
 * Ties the title, switch icon and nested list views of a cached-video group row to the holder's
 * fields by id, and nulls them on unbind. If a view with one of these ids is absent or has a
 * different type, Butter Knife's findRequiredViewAsType fails with a message naming the quoted
 * field.
 */
package com.selvelio.dance.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelio.dance.R;

public class MyCacheVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCacheVideoAdapter.ViewHolder target;

  public MyCacheVideoAdapter$ViewHolder_ViewBinding(MyCacheVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_swich = Utils.findRequiredViewAsType(source, R.id.iv_swich, "field 'iv_swich'", ImageView.class);
    target.rvItemItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItemItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCacheVideoAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_swich = null;
    target.rvItemItem = null;
  }
}
