/*
 * A JzvdStd player that adds a free preview limit, playback speed and horizontal mirroring. Each
 * progress callback compares the position with freeTime, which is in milliseconds and defaults to
 * one minute. For a non-VIP viewer who reaches the limit, the player fires onNeedPay once, pins
 * the position and bars at the limit, shows the tip overlay and pauses. Setting VIP, through
 * setIsVip or the pay button, makes the next callback restart from zero and hide the overlay. The
 * try-again button does the same, but the limit still applies.
 */
package com.selvelio.dance.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.selvelio.dance.R;
import com.selvelio.dance.utils.Utils;

public class TryToSeeVideo extends JzvdStd {

    LinearLayout mRelativeLayout;
    FrameLayout surface_container;
    TextView mExit;
    TextView mPay;
    TextView mTryToSee;
    /**
     * Checked on every progress callback; true lifts the preview limit.
     */
    boolean isVip = false;
    /**
     * True while playback is held at the limit, so onNeedPay and the freeze run once per block.
     */
    boolean isTry = false;
    /**
     * Preview length in milliseconds: 1000 * 60 = 60000, one minute.
     */
    long freeTime = 1000 * 60;
    /**
     * Last speed applied, always within 0.5 to 2.
     */
    float speed = 1;
    float currSpeed = 1;//保存倍数
    int currProgress = 0;//保存播放位置
    long currPosition = 0;//保存时间
    public OnCompleteListener onCompleteListener;

    public TryToSeeVideo(Context context) {
        super(context);
    }

    public TryToSeeVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.try_to_see_video_layout;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mRelativeLayout = findViewById(R.id.try_to_see_tip);
        // Rebinds the inherited bottom bar to the view in this custom layout.
        bottomProgressBar = findViewById(R.id.bottom_progress);
        surface_container = findViewById(R.id.surface_container);
        mExit = findViewById(R.id.exit);
        mPay = findViewById(R.id.pay);
        mTryToSee = findViewById(R.id.try_see);
        // Routes all three buttons to onClick, which tells them apart by id.
        mExit.setOnClickListener(this);
        mPay.setOnClickListener(this);
        mTryToSee.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The parent handles its own controls first; the ids below belong only to this layout.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.pay) {
            Utils.Logger("测试输出", "点击了购买");
            // Only sets the flag; the next onProgress call sees isVip with isTry set and performs
            // the restart.
            isVip = true;
        } else if (i == R.id.try_see) {
            // Restarts the preview from zero without changing isVip, so the limit blocks again at
            // freeTime.
            isTry = false;
            mediaInterface.seekTo(0);
            Jzvd.goOnPlayOnResume();
            progressBar.setProgress(0);
            progressBar.setEnabled(true);
            bottomProgressBar.setProgress(0);
            mRelativeLayout.setVisibility(GONE);
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        Utils.Logger("测试输出", "，progress：" + progress + "，position：" + position + "，duration：" + duration);
        // A progress of 100 counts as completion, whether or not the viewer is VIP.
        if (null != onCompleteListener && progress == 100) {
            onCompleteListener.onComplete();
        }
        if (!isVip) {
            if (position >= freeTime) {
                // While blocked, later callbacks at or past the limit do nothing.
                if (!isTry) {
                    if (null != onCompleteListener) {
                        onCompleteListener.onNeedPay();
                    }
                    isTry = true;
                    // Bar position at the limit; for example, 60000 ms of a 240000 ms video gives
                    // 60000 * 100 / 240000 = 25. A zero duration is replaced by 1 to avoid
                    // dividing by zero.
                    int pro = (int) (freeTime * 100 / (duration == 0 ? 1 : duration));
                    try {
                        // Pulls playback back to the limit, since it may have run past it between
                        // callbacks.
                        mediaInterface.seekTo(freeTime);
                        currentTimeTextView.setText(JZUtils.stringForTime(freeTime));
                        bottomProgressBar.setProgress(pro);
                        progressBar.setEnabled(false);
                        progressBar.setProgress(pro);
                        mRelativeLayout.setVisibility(VISIBLE);
                        Jzvd.goOnPlayOnPause();
                        // Stops the viewer from resuming; onStatePlaying enables the button again.
                        startButton.setEnabled(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Below the limit, the position is mirrored onto the time text and both progress
                // bars.
                currProgress = progress;
                currentTimeTextView.setText(JZUtils.stringForTime(position));
                bottomProgressBar.setProgress(progress);
                progressBar.setProgress(progress);
            }
        } else {
            // The restart runs only if the viewer was blocked; otherwise a VIP viewer gets plain
            // parent behaviour.
            if (isTry) {
                isTry = false;
                mediaInterface.seekTo(0);
                Jzvd.goOnPlayOnResume();
                progressBar.setProgress(0);
                progressBar.setEnabled(true);
                bottomProgressBar.setProgress(0);
                mRelativeLayout.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Undoes the disable applied at the limit whenever playback starts.
        startButton.setEnabled(true);
    }

    /**
     * 设置试看时间
     *
     * @param freeTime 单位毫秒
     */
    public void setFreeTime(int freeTime) {
        // Takes effect on the next progress callback; a value below the current position blocks
        // playback at once.
        this.freeTime = freeTime;
    }

    /**
     * 获取免费时间长
     */
    public long getFreeTime() {
        return freeTime;
    }

    /**
     * 设置视频播放速率
     *
     * @param speed 取值范围0.5f--2.0f
     */
    public void setSpeed(float speed) {
        // With no media interface yet, the call is ignored and getSpeed keeps its old value.
        if (mediaInterface != null) {
            try {
                // Clamps to 0.5 to 2; for example, 3.0 becomes 2 and 0.2 becomes 0.5.
                this.speed = Math.min(2, Math.max(0.5f, speed));
                mediaInterface.setSpeed(this.speed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取当前播放倍数
     */
    public float getSpeed() {

        return speed;
    }

    /**
     * 设置是否购买
     *
     * @param isVip
     */
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    /**
     * 视频镜像翻转
     *
     * @param isMirror
     */
    public void setMirror(boolean isMirror) {
        // A scaleX of -1 flips the video surface around its pivot, which is the centre by default.
        surface_container.setScaleX(isMirror ? -1 : 1);
    }

    public float getMirror() {

        // Returns -1 when mirrored by setMirror and 1 otherwise.
        return surface_container.getScaleX();
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public interface OnCompleteListener {
        void onComplete();

        void onNeedPay();
    }
}
