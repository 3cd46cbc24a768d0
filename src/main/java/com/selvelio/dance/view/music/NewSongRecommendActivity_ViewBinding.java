/*
 * Looks up the activity's song list and title views by resource id and stores them in its fields,
 * then nulls those fields again on unbind. A second unbind on the same binding throws.
 */
package com.selvelio.dance.view.music;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;

public class NewSongRecommendActivity_ViewBinding implements Unbinder {
  private NewSongRecommendActivity target;

  public NewSongRecommendActivity_ViewBinding(NewSongRecommendActivity target) {
    // With no view given, lookups search the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewSongRecommendActivity_ViewBinding(NewSongRecommendActivity target, View source) {
    this.target = target;

    target.lvNewSong = Utils.findRequiredViewAsType(source, R.id.lv_new_song, "field 'lvNewSong'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MusicCommentTitleView.class);
  }

  @Override
  public void unbind() {
    NewSongRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvNewSong = null;
    target.title = null;
  }
}
