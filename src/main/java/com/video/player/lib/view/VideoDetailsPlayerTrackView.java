/*
 * Adds no behaviour of its own: each constructor only forwards to the matching BaseVideoPlayer
 * constructor, so a layout can declare this type and get the base player unchanged.
 */
package com.video.player.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import com.video.player.lib.base.BaseVideoPlayer;

/**
 * 详情页使用的播放器（舞蹈 / 课程 / 视频 / 帖子详情、缓存视频），在布局中直接声明。
 * 控制栏隐藏时底部显示细进度条跟踪播放进度；其余行为见 BaseVideoPlayer。
 */
public class VideoDetailsPlayerTrackView extends BaseVideoPlayer {

    public VideoDetailsPlayerTrackView(Context context) {
        super(context);
    }

    public VideoDetailsPlayerTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoDetailsPlayerTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
