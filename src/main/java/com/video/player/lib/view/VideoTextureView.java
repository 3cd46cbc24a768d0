/*
 * A TextureView that sizes itself to the video's aspect ratio. setVideoSize records the frame size
 * and requests a new layout only when that size changes. onMeasure then fits the recorded ratio
 * inside the space the parent offers. Until a positive size is known, the view measures like a
 * plain view.
 */
package com.video.player.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 播放画面。IMediaPlayer 持有唯一的一个实例，各播放器界面把它加到自己的 mSurfaceView 中。
 * 按视频宽高比在父布局内居中适配（fit center）；镜像由 IMediaPlayer 通过 scaleX = -1 实现。
 */
public class VideoTextureView extends TextureView {

    /**
     * Both values stay 0 until setVideoSize receives positive sizes, and onMeasure treats 0 as
     * unknown.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    public VideoTextureView(Context context) {
        super(context);
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 视频尺寸变化时调用，重新测量以保持宽高比
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        // Skipping unchanged sizes avoids a layout pass on every repeated size callback.
        if (mVideoWidth != videoWidth || mVideoHeight != videoHeight) {
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When no video size is known, an UNSPECIFIED spec yields 0 and the other spec modes yield
        // the offered size.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (widthSize > 0 && heightSize > 0) {
                // 在可用区域内按比例缩放：宽度撑满后高度超出则改为高度撑满
                if ((long) mVideoWidth * heightSize > (long) widthSize * mVideoHeight) {
                    width = widthSize;
                    height = (int) ((long) widthSize * mVideoHeight / mVideoWidth);
                } else {
                    height = heightSize;
                    width = (int) ((long) heightSize * mVideoWidth / mVideoHeight);
                }
            } else if (widthSize > 0) {
                width = widthSize;
                height = (int) ((long) widthSize * mVideoHeight / mVideoWidth);
            } else if (heightSize > 0) {
                height = heightSize;
                width = (int) ((long) heightSize * mVideoWidth / mVideoHeight);
            }
        }
        setMeasuredDimension(width, height);
    }
}
