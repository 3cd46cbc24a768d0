/*
 * Binds the MyMusicCollectActivity layout: a RecyclerView, a title view, and mini-player controls
 * (progress bar, name, cover, previous, next, play/pause, and the player row). Four of these views
 * send clicks to the activity's onClick. The one-argument constructor searches from the window
 * decor view, and the other constructor takes any root. unbind clears the nine fields and the four
 * listeners, and throws if it is called a second time.
 */
package com.selvelio.dance.music.bean.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;

public class MyMusicCollectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  private MyMusicCollectActivity target;

  /**
   * These four fields keep the clickable views, so unbind can remove their listeners.
   */
  private View view2131231167;

  private View view2131231168;

  private View view2131231173;

  private View view2131231235;

  public MyMusicCollectActivity_ViewBinding(MyMusicCollectActivity target) {
    // Requires the activity's content view to be set already, since the lookups start from the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyMusicCollectActivity_ViewBinding(final MyMusicCollectActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing view or a view of the wrong class makes binding fail, with the
    // quoted field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", SeekBar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Previous, next, play/pause and the player row each get a debounced listener. All of them
    // forward to the same target.onClick, which must branch on the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'iv_last' and method 'onClick'");
    target.iv_last = Utils.castView(view, R.id.iv_last, "field 'iv_last'", ImageView.class);
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClick'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the cover is bound as a plain ImageView.
    target.iv_fengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'iv_fengmian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_or_pause, "field 'iv_play_or_pause' and method 'onClick'");
    target.iv_play_or_pause = Utils.castView(view, R.id.iv_play_or_pause, "field 'iv_play_or_pause'", ImageView.class);
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_music_player, "field 'ly_music_player' and method 'onClick'");
    target.ly_music_player = Utils.castView(view, R.id.ly_music_player, "field 'ly_music_player'", LinearLayout.class);
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title view is only assigned; no listener is attached here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MusicCommentTitleView.class);
  }

  @Override
  public void unbind() {
    MyMusicCollectActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sb_progress = null;
    target.tv_name = null;
    target.iv_last = null;
    target.iv_next = null;
    target.iv_fengmian = null;
    target.iv_play_or_pause = null;
    target.ly_music_player = null;
    target.title = null;

    // Listeners are detached before each stored view reference is dropped.
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
  }
}
