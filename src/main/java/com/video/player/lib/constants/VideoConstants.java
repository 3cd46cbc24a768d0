/*
 * Groups the player's state codes, distinct ints from 0 to 8, together with two millisecond
 * timings. The class holds only static finals and cannot be instantiated, so callers compare
 * states with ==.
 */
package com.video.player.lib.constants;

/**
 * 播放器状态常量，IMediaPlayer 通过 VideoPlayerEventListener.onVideoPlayerState 发出
 */
public final class VideoConstants {

    /**
     * The private constructor prevents any instance from being created, since the class only hosts
     * constants.
     */
    private VideoConstants() {
    }

    /** 初始状态：未播放，显示封面 */
    public static final int STATE_RESET = 0;
    /** 正在准备（异步加载数据源） */
    public static final int STATE_PREPARE = 1;
    /** 缓冲中 */
    public static final int STATE_BUFFER = 2;
    /** 播放中 */
    public static final int STATE_PLAY = 3;
    /** 暂停 */
    public static final int STATE_PAUSE = 4;
    /** 播放完成 */
    public static final int STATE_COMPLETION = 5;
    /** 已停止（播放器已释放） */
    public static final int STATE_STOP = 6;
    /** 播放出错 */
    public static final int STATE_ERROR = 7;
    /** 未购买：试看时间已到（或无试看），等待购买 */
    public static final int STATE_TRIAL_END = 8;

    /** 进度回调间隔，毫秒 */
    public static final long PROGRESS_INTERVAL = 500L;
    /** 控制栏自动隐藏时间，毫秒 */
    public static final long CONTROLLER_HIDE_DELAY = 4000L;
}
