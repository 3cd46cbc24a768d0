package com.music.player.lib.listener;

import android.view.View;

import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.bean.MusicLrcRow;

/**
 * Events of the jukebox (disc pager) view.
 */
public interface MusicJukeBoxStatusListener {

    /** The pager is being dragged; info is the disc that is coming into view. */
    void onScrollOffsetObject(BaseAudioInfo info);

    /** The disc at position settled in view. */
    void onVisible(BaseAudioInfo info, int position);

    /** The disc at position left the view. */
    void onInvisible(int position);

    /** The selected disc changed to position; isNewMusic when it should start playing. */
    void onOffsetPosition(int position, BaseAudioInfo info, boolean isNewMusic);

    /** The user picked a lyric line to jump to. */
    void onLrcSeek(MusicLrcRow lrcRow);

    void onClickJukeBox(View view);

    /** 0 disc shown, 1 lyrics shown. */
    void onJukeBoxState(int state);
}
