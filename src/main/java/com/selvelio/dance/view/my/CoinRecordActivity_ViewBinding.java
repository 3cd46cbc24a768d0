/*
 * Connects CoinRecordActivity's view fields to its layout. The constructor looks up each view by
 * id under the given root and assigns it to the matching activity field, throwing if a view is
 * missing or has the wrong type. unbind nulls those fields and can run only once.
 */
package com.selvelio.dance.view.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;

public class CoinRecordActivity_ViewBinding implements Unbinder {
  private CoinRecordActivity target;

  public CoinRecordActivity_ViewBinding(CoinRecordActivity target) {
    // Uses the window's decor view as the root, so views set through setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CoinRecordActivity_ViewBinding(CoinRecordActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MusicCommentTitleView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    CoinRecordActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rl_top = null;
    target.recycler = null;
    target.smartLayout = null;
    target.tv_money = null;
  }
}
