/*
 * Fills the three view fields of MyCacheActivity by looking up their ids under a root view, and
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

public class MyCacheActivity_ViewBinding implements Unbinder {
  private MyCacheActivity target;

  @UiThread
  public MyCacheActivity_ViewBinding(MyCacheActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCacheActivity_ViewBinding(MyCacheActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.tab_cache = Utils.findRequiredViewAsType(source, R.id.tab_cache, "field 'tab_cache'", TabLayout.class);
    target.vp_cache = Utils.findRequiredViewAsType(source, R.id.vp_cache, "field 'vp_cache'", ViewPager.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", MusicCommentTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCacheActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_cache = null;
    target.vp_cache = null;
    target.tv_comment = null;
  }
}
