/*
 * Fills seven view fields of the recent-play activity from a root view: the title, the list, the
 * refresh layout and the player bar's previous, play/pause and next buttons with their container.
 * unbind nulls them so the activity no longer holds its views. Each binding can be unbound once,
 * since a cleared target makes a later call throw.
 */
package com.selvelio.dance.view.music;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dance.R;

public class RecentPlayActivity_ViewBinding implements Unbinder {
  private RecentPlayActivity target;

  public RecentPlayActivity_ViewBinding(RecentPlayActivity target) {
    // Searches from the decor view, so the layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RecentPlayActivity_ViewBinding(RecentPlayActivity target, View source) {
    this.target = target;

    // A required lookup throws rather than returning null when the id is absent, and fields
    // assigned before the failing one stay set.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MusicCommentTitleView.class);
    target.lvRecentPlay = Utils.findRequiredViewAsType(source, R.id.lv_recent_play, "field 'lvRecentPlay'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.ivLast = Utils.findRequiredViewAsType(source, R.id.iv_last, "field 'ivLast'", ImageView.class);
    target.ivPlayOrPause = Utils.findRequiredViewAsType(source, R.id.iv_play_or_pause, "field 'ivPlayOrPause'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.lyMusicPlayer = Utils.findRequiredViewAsType(source, R.id.ly_music_player, "field 'lyMusicPlayer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecentPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes a repeated unbind fail the
    // check above.
    this.target = null;

    target.title = null;
    target.lvRecentPlay = null;
    target.smartLayout = null;
    target.ivLast = null;
    target.ivPlayOrPause = null;
    target.ivNext = null;
    target.lyMusicPlayer = null;
  }
}
