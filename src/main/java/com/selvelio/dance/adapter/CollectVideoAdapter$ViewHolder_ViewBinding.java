/*
 * Fills the tv_name, iv_swich and rvItemItem fields of a CollectVideoAdapter.ViewHolder with views
 * found by id under source, and sets them back to null in unbind. findRequiredViewAsType throws if
 * an id is absent or the view has another type, naming the field in the message.
 */
package com.selvelio.dance.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelio.dance.R;

public class CollectVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectVideoAdapter.ViewHolder target;

  public CollectVideoAdapter$ViewHolder_ViewBinding(CollectVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_swich = Utils.findRequiredViewAsType(source, R.id.iv_swich, "field 'iv_swich'", ImageView.class);
    target.rvItemItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItemItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectVideoAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_swich = null;
    target.rvItemItem = null;
  }
}
