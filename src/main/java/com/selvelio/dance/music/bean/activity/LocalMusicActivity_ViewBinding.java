/*
 * Connects LocalMusicActivity to its layout: the constructor finds each required view by id under
 * the source view, casts it and stores it in the activity's package-private fields. The four
 * player-bar views also get a DebouncingOnClickListener that forwards to the activity's onClick,
 * and they are kept here so unbind can detach those listeners. unbind clears the activity's view
 * fields and the listeners and may run only once; a second call throws IllegalStateException.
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

public class LocalMusicActivity_ViewBinding implements Unbinder {
  private LocalMusicActivity target;

  private View ivLastView;
  private View ivNextView;
  private View ivPlayOrPauseView;
  private View lyMusicPlayerView;

  /**
   * Uses the window's decor view as the search root, so views are looked up across the whole
   * activity window.
   */
  public LocalMusicActivity_ViewBinding(LocalMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type; the string names the
   * field and method in that error.
   */
  public LocalMusicActivity_ViewBinding(final LocalMusicActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", SeekBar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'iv_last' and method 'onClick'");
    target.iv_last = Utils.castView(view, R.id.iv_last, "field 'iv_last'", ImageView.class);
    ivLastView = view;
    // The debouncing listener drops a further click that arrives before the main thread re-enables
    // clicks after the first, on top of the canTrigger gate in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClick'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_fengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'iv_fengmian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_or_pause, "field 'iv_play_or_pause' and method 'onClick'");
    target.iv_play_or_pause = Utils.castView(view, R.id.iv_play_or_pause, "field 'iv_play_or_pause'", ImageView.class);
    ivPlayOrPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_music_player, "field 'ly_music_player' and method 'onClick'");
    target.ly_music_player = Utils.castView(view, R.id.ly_music_player, "field 'ly_music_player'", LinearLayout.class);
    lyMusicPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MusicCommentTitleView.class);
  }

  @Override
  public void unbind() {
    LocalMusicActivity target = this.target;
    // target is set to null right after this check, so a second unbind fails fast here.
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

    // Listeners are removed so the views no longer hold a reference back to the activity.
    ivLastView.setOnClickListener(null);
    ivLastView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivPlayOrPauseView.setOnClickListener(null);
    ivPlayOrPauseView = null;
    lyMusicPlayerView.setOnClickListener(null);
    lyMusicPlayerView = null;
  }
}
