/*
 * Defines callbacks that a player uses to report preparation, playback and buffering progress,
 * info codes, state changes with a message, an invalid video path, and release.
 */
package com.video.player.lib.listener;

/**
 * 播放器事件回调
 */

public interface VideoPlayerEventListener {
    /**
     * 播放器初始化好
     */
    void onPrepared(long totalDuration);

    /**
     * 播放器的运行时间
     */
    void currentPosition(long currDuration, long totalDuration, int percent);


    /**
     * 加载进度
     */
    void onBufferingUpdate(int percent);

    void onTaskRuntime(long currDuration, long totalDuration, int percent);

    void onInfo(int what, int extra);

    void onVideoPlayerState(int state, String message);

    void onVideoPathInvalid();


    void onRelease();
}
