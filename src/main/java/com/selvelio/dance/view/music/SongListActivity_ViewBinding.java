/*
 * Looks up the title bar and the song ListView by id, requiring each one to exist with the
 * expected type, and stores them in the activity's fields. unbind clears both fields.
 */
package com.selvelio.dance.view.music;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;

public class SongListActivity_ViewBinding implements Unbinder {
  private SongListActivity target;

  public SongListActivity_ViewBinding(SongListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SongListActivity_ViewBinding(SongListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MusicCommentTitleView.class);
    target.lvRecentPlay = Utils.findRequiredViewAsType(source, R.id.lv_recent_play, "field 'lvRecentPlay'", ListView.class);
  }

  @Override
  public void unbind() {
    SongListActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lvRecentPlay = null;
  }
}
