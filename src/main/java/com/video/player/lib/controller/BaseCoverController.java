/*
 * A clickable overlay that turns a tap anywhere on itself into one start request, which it
 * forwards to the listener set most recently. Subclasses add their own layout and can send taps on
 * extra views through startPlayer.
 */
package com.video.player.lib.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 播放器封面：未播放时盖在画面上，点击后通知播放器开始播放（BaseVideoPlayer.setVideoCoverController）
 */
public abstract class BaseCoverController extends FrameLayout {

    /**
     * 封面点击回调
     */
    public interface OnStartListener {
        void onStartPlay();
    }

    private OnStartListener mOnStartListener;

    public BaseCoverController(Context context) {
        this(context, null);
    }

    public BaseCoverController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCoverController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Making the cover clickable means it consumes touches, so taps do not fall through to the
        // views beneath it.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayer();
            }
        });
    }

    /**
     * Only one listener is kept: a new call replaces the previous one, and passing null detaches
     * it.
     */
    public void setOnStartListener(OnStartListener listener) {
        mOnStartListener = listener;
    }

    /**
     * 通知播放器开始播放
     */
    protected void startPlayer() {
        // If no listener is set, the tap is still consumed but nothing happens.
        if (mOnStartListener != null) {
            mOnStartListener.onStartPlay();
        }
    }
}
