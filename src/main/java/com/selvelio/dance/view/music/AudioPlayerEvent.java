/*
 * Declares callbacks for player status changes, playback position against duration, and buffering.
 */
package com.selvelio.dance.view.music;

public interface AudioPlayerEvent {

    void onStatusChange(AudioPlayEnum status, int percent);

    void onPlayProgress(long currentPosition, long duration);

    void onBuffering(boolean state);

    void onBufferingUpdate(int percent);
}
