/*
 * Connects CacheMusicFragment's view fields to the views in its layout and routes clicks on four
 * of them to the fragment's onClick. The constructor looks up each view by id, stores it in the
 * fragment, and keeps its own references to the clickable ones. unbind nulls the fragment fields
 * and clears those click listeners. Bindings can be cleared once; a second unbind throws.
 */
package com.selvelio.dance.view.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelio.dance.R;

public class CacheMusicFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value here means the bindings are already released.
     */
    private CacheMusicFragment target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View viewIvLast;
    private View viewIvNext;
    private View viewIvPlayOrPause;
    private View viewLyMusicPlayer;

    public CacheMusicFragment_ViewBinding(final CacheMusicFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", SeekBar.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_last, "field 'iv_last' and method 'onClick'");
        target.iv_last = Utils.castView(view, R.id.iv_last, "field 'iv_last'", ImageView.class);
        viewIvLast = view;
        // Forwards through doClick to the fragment's single onClick. iv_last, iv_next,
        // iv_play_or_pause and ly_music_player all share that method, which branches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClick'");
        target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
        viewIvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_fengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'iv_fengmian'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_play_or_pause, "field 'iv_play_or_pause' and method 'onClick'");
        target.iv_play_or_pause = Utils.castView(view, R.id.iv_play_or_pause, "field 'iv_play_or_pause'", ImageView.class);
        viewIvPlayOrPause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_music_player, "field 'ly_music_player' and method 'onClick'");
        target.ly_music_player = Utils.castView(view, R.id.ly_music_player, "field 'ly_music_player'", LinearLayout.class);
        viewLyMusicPlayer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CacheMusicFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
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

        // Removing the listeners drops the anonymous listeners' references to the fragment.
        viewIvLast.setOnClickListener(null);
        viewIvLast = null;
        viewIvNext.setOnClickListener(null);
        viewIvNext = null;
        viewIvPlayOrPause.setOnClickListener(null);
        viewIvPlayOrPause = null;
        viewLyMusicPlayer.setOnClickListener(null);
        viewLyMusicPlayer = null;
    }
}
