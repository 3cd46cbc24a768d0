/*
 * Connects MySongListActivity's list and title fields to views in its layout and routes back-view
 * taps to onViewClicked; unbind clears them and may run once.
 */
package com.selvelio.dance.music.bean.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;

public class MySongListActivity_ViewBinding implements Unbinder {
  private MySongListActivity target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View viewBtnBack;

  public MySongListActivity_ViewBinding(MySongListActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MySongListActivity_ViewBinding(final MySongListActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw when a view is missing or has the wrong type.
    target.lvSongList = Utils.findRequiredViewAsType(source, R.id.lv_song_list, "field 'lvSongList'", ListView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", MusicCommentTitleView.class);
    view = Utils.findRequiredView(source, R.id.view_btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    // The debouncing listener drops a tap that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MySongListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSongList = null;
    target.tv_title = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
