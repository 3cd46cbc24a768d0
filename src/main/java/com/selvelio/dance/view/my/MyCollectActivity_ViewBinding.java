/*
 * Fills the three view fields of MyCollectActivity by looking up their ids under a root view, and
 * later sets them back to null.
 */
package com.selvelio.dance.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup fail with an exception naming the field.
    target.tab_collect = Utils.findRequiredViewAsType(source, R.id.tab_collect, "field 'tab_collect'", TabLayout.class);
    target.vp_collect = Utils.findRequiredViewAsType(source, R.id.vp_collect, "field 'vp_collect'", ViewPager.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", MusicCommentTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_collect = null;
    target.vp_collect = null;
    target.tv_comment = null;
  }
}
