/*
 * Binds and releases the views of CollectMusicFragment in ButterKnife's generated-binding style.
 * The constructor looks up each required view in the inflated layout by id and stores it, cast to
 * its type, in the matching fragment field. unbind nulls those same fields and forgets the
 * fragment.
 */
package com.selvelio.dance.view.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelio.dance.R;

public class CollectMusicFragment_ViewBinding implements Unbinder {
    private CollectMusicFragment target;

    public CollectMusicFragment_ViewBinding(CollectMusicFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing from the
        // layout or the view has the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", SeekBar.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_last = Utils.findRequiredViewAsType(source, R.id.iv_last, "field 'iv_last'", ImageView.class);
        target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
        target.iv_fengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'iv_fengmian'", ImageView.class);
        target.iv_play_or_pause = Utils.findRequiredViewAsType(source, R.id.iv_play_or_pause, "field 'iv_play_or_pause'", ImageView.class);
        target.ly_music_player = Utils.findRequiredViewAsType(source, R.id.ly_music_player, "field 'ly_music_player'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CollectMusicFragment target = this.target;
        // A second unbind call throws, because the target was cleared by the first one.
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
    }
}
