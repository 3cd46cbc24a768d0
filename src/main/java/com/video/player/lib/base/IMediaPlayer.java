/*
 * Keeps one process-wide MediaPlayer and its TextureView surface, and turns playback into events
 * for a single current VideoPlayerEventListener while enforcing a per-address purchase and trial
 * limit. startVideoPlayer resolves the address, binds or restores the buy state, creates a new
 * MediaPlayer and prepares it asynchronously. onPrepared then calls play, which starts a
 * main-looper task that reports progress and pauses at the trial limit. Each MediaPlayer callback
 * first checks that it comes from the current player instance, so late events from a released
 * player are dropped. The SurfaceTexture survives moves of the view and is released only by
 * onStop.
 */
package com.video.player.lib.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import com.video.player.lib.constants.VideoConstants;
import com.video.player.lib.listener.OnBuyListener;
import com.video.player.lib.listener.VideoPlayerEventListener;
import com.video.player.lib.utils.Logger;
import com.video.player.lib.utils.VideoPlayerUtils;
import com.video.player.lib.view.VideoTextureView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 全局唯一的视频播放器，基于 android.media.MediaPlayer。
 * <p>
 * 播放画面是一个 VideoTextureView，由当前的播放器界面（BaseVideoPlayer）加到自己的 mSurfaceView 中；
 * 当前界面通过 addOnPlayerEventListener 接收播放事件。
 * <p>
 * 购买 / 试看：setBuyState() 表示已购买（完整播放）；setBuyState(false, true, 30000L) 表示未购买、
 * 可试看 30 秒，播放到试看时长时暂停并回调 OnBuyListener.onBuy()；未购买且不可试看时不播放，
 * 直接回调 onBuy()。设置购买状态的页面（它的 OnBuyListener）开始播放时，状态连同回调绑定到该页面的播放地址并
 * 记住；之后每次播放该地址都恢复它记住的购买状态和回调（从别的详情页返回后仍按试看播放），从没有设置过购买
 * 状态的地址按免费视频播放。
 * <p>
 * 所有方法都应在主线程调用。
 */
public final class IMediaPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener,
        TextureView.SurfaceTextureListener {

    /**
     * Bounds for the setSpeed clamp.
     */
    private static final String TAG = "IMediaPlayer";
    private static final float MIN_SPEED = 0.5f;
    private static final float MAX_SPEED = 2.0f;

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile IMediaPlayer mInstance;

    /**
     * Bound to the main looper, so progress ticks always run on the main thread.
     */
    private final Handler mHandler;
    /**
     * Replaced on every startVideoPlayer; null while nothing is loaded, and nulled before release
     * so stale callbacks fail the identity check.
     */
    private MediaPlayer mMediaPlayer;
    private VideoTextureView mTextureView;
    /**
     * The first SurfaceTexture the view delivers; later moves of the view reattach this same one
     * so playback keeps rendering.
     */
    private SurfaceTexture mSurfaceTexture;
    /**
     * Wraps mSurfaceTexture and is handed to each new MediaPlayer.
     */
    private Surface mSurface;

    /** 当前播放地址 */
    private String mDataSource;
    /**
     * Last state passed to setState, replayed with mStateMessage by checkedVidepPlayerState.
     */
    private int mPlayerState = VideoConstants.STATE_RESET;
    private String mStateMessage = "";
    /**
     * True only between the current player's onPrepared and the next releaseMediaPlayer; guards
     * every position and duration query.
     */
    private boolean mPrepared;
    /** 准备完成后是否自动开始，准备期间调用 pause() 会置为 false */
    private boolean mPlayWhenReady = true;
    /**
     * Kept so a newly attached view can be sent the current buffer level.
     */
    private int mBufferPercent;

    private VideoPlayerEventListener mEventListener;
    /**
     * Compared with the playing page's activity in bindBuyState to decide whether a new buy state
     * should be recorded.
     */
    private OnBuyListener mBuyListener;

    /** 购买状态：默认免费（已购买） */
    private boolean mIsBuy = true;
    /**
     * Trial settings only matter while mIsBuy is false.
     */
    private boolean mTrialEnabled = false;
    private long mTrialDuration = 0;
    /** 购买状态绑定的播放地址，null 表示还未绑定（下一次开始播放时绑定） */
    private String mBuyStateSource;
    /** 设置过购买状态的播放地址 -> {是否已购买, 是否可试看, 试看时长}，以及设置它的页面的购买回调 */
    private final Map<String, long[]> mBuyStates = new HashMap<>();
    /**
     * Keyed by the same address as mBuyStates, so a restored state comes back with the page that
     * set it.
     */
    private final Map<String, OnBuyListener> mBuyListeners = new HashMap<>();
    /** 试看时间已到 */
    private boolean mTrialFinished;

    /**
     * Clamped to 0.5–2.0; kept across videos and reset to 1.0 by onStop(true).
     */
    private float mSpeed = 1.0f;
    /**
     * Applied as scaleX when the view is created, in setMirror and again in onPrepared.
     */
    private boolean mMirror;
    /** 数据源是本地缓存文件 */
    private boolean mLocalCache;
    /** 当前是缓存播放（离线播放，文件不存在时不去请求网络） */
    private boolean mCachePlay;

    /**
     * One shared Runnable, so removeCallbacks can cancel any pending tick; onProgressTick reposts
     * it while playing.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            onProgressTick();
        }
    };

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static IMediaPlayer getInstance() {
        if (mInstance == null) {
            synchronized (IMediaPlayer.class) {
                if (mInstance == null) {
                    mInstance = new IMediaPlayer();
                }
            }
        }
        return mInstance;
    }

    private IMediaPlayer() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    //========================================监听器========================================

    /**
     * 设置接收播放事件的界面。只保留一个：原来的界面会收到 STATE_RESET，回到封面状态。
     */
    public void addOnPlayerEventListener(VideoPlayerEventListener listener) {
        // The old listener is cleared before it is told to reset, so if it calls back into the
        // player during onVideoPlayerState, isCurrentListener(old) already returns false.
        if (mEventListener != null && mEventListener != listener) {
            VideoPlayerEventListener old = mEventListener;
            mEventListener = null;
            old.onVideoPlayerState(VideoConstants.STATE_RESET, "");
        }
        mEventListener = listener;
    }

    public void removePlayerListener() {
        mEventListener = null;
    }

    /**
     * 是否为当前接收播放事件的界面
     */
    public boolean isCurrentListener(VideoPlayerEventListener listener) {
        // null never counts as current, even when no listener is set.
        return listener != null && mEventListener == listener;
    }

    public void addOnBuyListener(OnBuyListener listener) {
        mBuyListener = listener;
    }

    public void removeOnBuyListener() {
        mBuyListener = null;
    }

    //========================================购买 / 试看========================================

    /**
     * 已购买（或免费）：完整播放
     */
    public void setBuyState() {
        // Bought and no trial: isTrialLimited and isBlocked both become false.
        setBuyState(true, false, 0L);
    }

    /**
     * @param isBuy         是否已购买
     * @param trialEnabled  未购买时是否可试看
     * @param trialDuration 试看时长，毫秒
     */
    public void setBuyState(boolean isBuy, boolean trialEnabled, long trialDuration) {
        // Clears mTrialFinished and unbinds the state; it takes effect for the next
        // startVideoPlayer, which binds it to that address.
        mIsBuy = isBuy;
        mTrialEnabled = trialEnabled;
        // Negative durations become 0, and a zero duration makes isTrialLimited false, so
        // setBuyState(false, true, -5) acts as blocked.
        mTrialDuration = Math.max(0L, trialDuration);
        mTrialFinished = false;
        // 在下一次开始播放时绑定到那个地址
        mBuyStateSource = null;
    }

    public boolean isBuy() {
        return mIsBuy;
    }

    /**
     * 未购买且可试看
     */
    public boolean isTrialLimited() {
        // A trial needs a positive duration: setBuyState(false, true, 0) leaves the video blocked.
        return !mIsBuy && mTrialEnabled && mTrialDuration > 0;
    }

    /**
     * 未购买且不能试看
     */
    private boolean isBlocked() {
        return !mIsBuy && !isTrialLimited();
    }

    /**
     * 设置购买状态的页面（即购买回调）开始播放时，把新状态和回调绑定到它的地址；其它情况下换了地址时恢复该地址
     * 记住的状态和回调，没有则为免费
     */
    private void bindBuyState(String dataSource, Context context) {
        // If the state is unbound and the playing page's activity is the current buy listener, the
        // state is recorded for this address, replacing any earlier entry. Example: page A sets
        // (false, true, 30000) and plays url1, so url1 stores {0, 1, 30000} with A's listener.
        if (mBuyStateSource == null && VideoPlayerUtils.getActivity(context) == mBuyListener) {
            mBuyStates.put(dataSource, new long[]{mIsBuy ? 1 : 0, mTrialEnabled ? 1 : 0, mTrialDuration});
            mBuyListeners.put(dataSource, mBuyListener);
        } else if (!dataSource.equals(mBuyStateSource)) {
            long[] state = mBuyStates.get(dataSource);
            mIsBuy = state == null || state[0] == 1;
            mTrialEnabled = state != null && state[1] == 1;
            mTrialDuration = state == null ? 0 : state[2];
            if (state != null) {
                mBuyListener = mBuyListeners.get(dataSource);
            }
        }
        // Binding always happens here, so only a new setBuyState call can start another recording.
        mBuyStateSource = dataSource;
        // Each start of a video begins a fresh trial.
        mTrialFinished = false;
    }

    private void notifyBuy() {
        if (mBuyListener != null) {
            mBuyListener.onBuy();
        }
    }

    /**
     * 播放位置到达试看时长：暂停并请求购买
     *
     * @return true 试看已结束
     */
    private boolean checkTrial(long position) {
        // Both values are milliseconds; reaching exactly the trial duration already ends the
        // trial.
        if (isTrialLimited() && position >= mTrialDuration) {
            onTrialEnd();
            return true;
        }
        return false;
    }

    /**
     * The flag is set first so any play() call made from the callbacks below is refused.
     */
    private void onTrialEnd() {
        mTrialFinished = true;
        stopProgressTimer();
        if (mMediaPlayer != null) {
            try {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                }
            } catch (IllegalStateException e) {
                Logger.e(TAG, "onTrialEnd: " + e.getMessage());
            }
        }
        long duration = getDuration();
        if (mEventListener != null) {
            // Example: a 30000 ms trial of a 120000 ms video reports position 30000 and 25
            // percent. If the duration is still 0, it reports 0 percent and the trial duration as
            // the position.
            int percent = duration > 0 ? (int) (mTrialDuration * 100 / duration) : 0;
            mEventListener.currentPosition(Math.min(mTrialDuration, duration > 0 ? duration : mTrialDuration),
                    duration, Math.min(percent, 100));
        }
        setState(VideoConstants.STATE_TRIAL_END, "试看已结束，购买后可观看完整视频");
        // The state change comes before onBuy, so the buy handler sees STATE_TRIAL_END.
        notifyBuy();
    }

    //========================================缓存播放========================================

    /**
     * 数据源为本地缓存文件（video_cache 目录）
     */
    public void setLocalCache(boolean localCache) {
        // Makes startVideoPlayer treat any address as a local file path that must exist.
        mLocalCache = localCache;
    }

    /**
     * 缓存（离线）播放：本地文件不存在时报告地址无效，而不是尝试网络
     */
    public void setCachePlay(boolean cachePlay) {
        // Only changes the log text when a local file is missing.
        mCachePlay = cachePlay;
    }

    //========================================画面========================================

    public VideoTextureView getTextureView() {
        return mTextureView;
    }

    /**
     * 没有画面时创建一个；已有时继续使用（由调用者加到自己的容器中）
     */
    public VideoTextureView initTextureView(Context context) {
        // The view reports its SurfaceTexture to this class, which then wires it to the player.
        if (mTextureView == null) {
            mTextureView = new VideoTextureView(context);
            mTextureView.setSurfaceTextureListener(this);
            mTextureView.setScaleX(mMirror ? -1f : 1f);
        }
        return mTextureView;
    }

    private void releaseTextureView() {
        if (mTextureView != null) {
            // 先从父布局移除（此时 onSurfaceTextureDestroyed 返回 false，SurfaceTexture 仍由这里释放）
            if (mTextureView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
            }
            // Clearing the listener stops callbacks from the detached view reaching the player.
            mTextureView.setSurfaceTextureListener(null);
            mTextureView = null;
        }
        // The Surface is released before the SurfaceTexture it wraps.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Only the first texture is adopted. Below API 16 the else branch is skipped and the new
        // texture is not used, while mSurface still points at the original.
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surfaceTexture;
            mSurface = new Surface(surfaceTexture);
            // If no player exists yet, startVideoPlayer attaches mSurface when it creates one.
            if (mMediaPlayer != null) {
                try {
                    mMediaPlayer.setSurface(mSurface);
                } catch (IllegalStateException e) {
                    Logger.e(TAG, "setSurface: " + e.getMessage());
                }
            }
        } else if (mTextureView != null && mTextureView.getSurfaceTexture() != mSurfaceTexture
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 画面被移到新的父布局：继续使用原来的 SurfaceTexture，播放不中断
            mTextureView.setSurfaceTexture(mSurfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    /**
     * Returning true lets the view release the texture; that happens only when this class holds
     * none.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // 自己持有的 SurfaceTexture 由 releaseTextureView 释放
        return mSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    //========================================镜像 / 倍速========================================

    /**
     * 镜像：画面水平翻转（scaleX = -1）
     */
    public void setMirror(boolean mirror) {
        mMirror = mirror;
        if (mTextureView != null) {
            // scaleX -1 flips the frame horizontally around the view's pivot.
            mTextureView.setScaleX(mirror ? -1f : 1f);
        }
    }

    /**
     * @return -1 表示镜像中，1 表示正常
     */
    public float getMirror() {
        // The view's real scaleX is preferred over the stored flag.
        if (mTextureView != null) {
            return mTextureView.getScaleX();
        }
        return mMirror ? -1f : 1f;
    }

    /**
     * 播放倍速，0.5 - 2.0。需要 Android 6.0 及以上，低版本只记录不生效。
     */
    public void setSpeed(float speed) {
        // Example: 3.0 becomes 2.0 and 0.1 becomes 0.5.
        mSpeed = Math.min(MAX_SPEED, Math.max(MIN_SPEED, speed));
        // 暂停中设置倍速会让 MediaPlayer 开始播放，所以只在播放中立即生效，其余情况在开始播放时生效
        if (isPlaying()) {
            applySpeed();
        }
    }

    public float getSpeed() {
        return mSpeed;
    }

    private void applySpeed() {
        // Below API 23 the speed is only stored.
        if (mMediaPlayer == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            // The current params are read so that only the speed changes and the other playback
            // settings stay as they are.
            PlaybackParams params = mMediaPlayer.getPlaybackParams();
            params.setSpeed(mSpeed);
            mMediaPlayer.setPlaybackParams(params);
        } catch (Exception e) {
            Logger.e(TAG, "applySpeed: " + e.getMessage());
        }
    }

    //========================================播放控制========================================

    /**
     * 开始播放一个地址。需要先 initTextureView 并把画面加到界面上（BaseVideoPlayer.startPlayVideo）。
     */
    public void startVideoPlayer(String dataSource, Context context) {
        // An empty or null address goes straight to the invalid-path error.
        if (TextUtils.isEmpty(dataSource)) {
            notifyPathInvalid();
            return;
        }
        // The file-existence check runs on the converted path, but the buy state and mDataSource
        // keep the address exactly as passed in.
        boolean local = mLocalCache || VideoPlayerUtils.isLocalPath(dataSource);
        String source = local ? VideoPlayerUtils.toFilePath(dataSource) : dataSource;
        if (local && !new File(source).exists()) {
            Logger.e(TAG, "file not found: " + source + (mCachePlay ? " (cache play)" : ""));
            // The previous player is released and the address cleared, so the old video does not
            // keep playing under an error state.
            releaseMediaPlayer();
            mDataSource = null;
            notifyPathInvalid();
            return;
        }
        // The old player is released before the buy state switches, so its callbacks cannot act on
        // the new state.
        releaseMediaPlayer();
        bindBuyState(dataSource, context);
        mDataSource = dataSource;
        // No MediaPlayer is created, so a later play() returns early because no player exists.
        if (isBlocked()) {
            // 未购买且不能试看：不播放，直接请求购买
            setState(VideoConstants.STATE_TRIAL_END, "购买后可观看完整视频");
            notifyBuy();
            return;
        }
        // With a null context, no view is created and the player uses whatever surface already
        // exists.
        if (context != null) {
            initTextureView(context);
        }
        mPrepared = false;
        // Reset per video; a pause() call before onPrepared turns mPlayWhenReady off.
        mPlayWhenReady = true;
        mBufferPercent = 0;
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnSeekCompleteListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnInfoListener(this);
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            mMediaPlayer.setDataSource(source);
            // Without a surface, onSurfaceTextureAvailable attaches one later.
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            // PREPARE is sent before prepareAsync so it always comes before the state set in
            // onPrepared.
            setState(VideoConstants.STATE_PREPARE, "");
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Logger.e(TAG, "startVideoPlayer: " + e.getMessage());
            releaseMediaPlayer();
            setState(VideoConstants.STATE_ERROR, "播放失败，点击重试");
        }
    }

    public String getDataSource() {
        return mDataSource;
    }

    public boolean isPrepared() {
        return mPrepared && mMediaPlayer != null;
    }

    public boolean hasPlayer() {
        return mMediaPlayer != null;
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    public boolean isPlaying() {
        try {
            // mPrepared is checked first so isPlaying is not queried on an unprepared player; an
            // IllegalStateException counts as not playing.
            return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * 开始 / 继续播放。试看已结束或未购买时回调 onBuy 而不播放。
     */
    public void play() {
        // Without a player nothing happens, not even the buy check.
        if (mMediaPlayer == null) {
            return;
        }
        if (isBlocked() || mTrialFinished) {
            setState(VideoConstants.STATE_TRIAL_END, mIsBuy ? "" : "试看已结束，购买后可观看完整视频");
            notifyBuy();
            return;
        }
        // The intent is stored and onPrepared calls play again.
        if (!mPrepared) {
            mPlayWhenReady = true;
            return;
        }
        try {
            // After completion playback restarts from 0.
            if (mPlayerState == VideoConstants.STATE_COMPLETION) {
                mMediaPlayer.seekTo(0);
            }
            mMediaPlayer.start();
            // Speed is applied after start because setting it while paused would start playback.
            applySpeed();
            setState(VideoConstants.STATE_PLAY, "");
            startProgressTimer();
        } catch (IllegalStateException e) {
            Logger.e(TAG, "play: " + e.getMessage());
        }
    }

    public void pause() {
        // Cleared even when not playing, so a pause during preparation leaves the video paused
        // once onPrepared runs.
        mPlayWhenReady = false;
        if (isPlaying()) {
            try {
                mMediaPlayer.pause();
            } catch (IllegalStateException e) {
                Logger.e(TAG, "pause: " + e.getMessage());
            }
            stopProgressTimer();
            setState(VideoConstants.STATE_PAUSE, "");
        }
    }

    public void playOrPause() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /**
     * 跳转。试看中不能跳过试看时长。
     */
    public void seekTo(long position) {
        if (!isPrepared()) {
            return;
        }
        // Negative positions clamp to 0.
        long target = Math.max(0, position);
        if (isTrialLimited()) {
            // Example: with a 30000 ms trial, seekTo(45000) seeks to 30000, pauses and calls
            // onBuy.
            if (target >= mTrialDuration) {
                try {
                    mMediaPlayer.seekTo((int) mTrialDuration);
                } catch (IllegalStateException e) {
                    Logger.e(TAG, "seekTo: " + e.getMessage());
                }
                onTrialEnd();
                return;
            }
            // 回到试看范围内可以继续试看
            mTrialFinished = false;
        }
        try {
            mMediaPlayer.seekTo((int) target);
        } catch (IllegalStateException e) {
            Logger.e(TAG, "seekTo: " + e.getMessage());
        }
    }

    /**
     * Returns 0 whenever the player is not prepared.
     */
    public long getCurrentPosition() {
        if (!isPrepared()) {
            return 0;
        }
        try {
            return mMediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public long getDuration() {
        if (!isPrepared()) {
            return 0;
        }
        try {
            // MediaPlayer reports -1 when the duration is unknown, which is clamped to 0 so
            // percent calculations skip the division.
            return Math.max(0, mMediaPlayer.getDuration());
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /**
     * 把当前状态重新发给界面（画面被移到新的界面之后调用）
     */
    public void checkedVidepPlayerState() {
        // Replays prepared, buffer, position and state to the new view, then restarts ticks if
        // playing.
        if (mEventListener == null) {
            return;
        }
        if (isPrepared()) {
            long duration = getDuration();
            long position = getCurrentPosition();
            mEventListener.onPrepared(duration);
            mEventListener.onBufferingUpdate(mBufferPercent);
            // Example: position 45000 of 90000 gives 50.
            mEventListener.currentPosition(position, duration, duration > 0 ? (int) (position * 100 / duration) : 0);
        }
        mEventListener.onVideoPlayerState(mPlayerState, mStateMessage);
        if (isPlaying()) {
            startProgressTimer();
        }
    }

    /**
     * 停止播放并释放 MediaPlayer 和画面。
     *
     * @param isDestroy 页面销毁：同时清除事件监听，并恢复倍速、镜像和缓存播放标记
     */
    public void onStop(boolean isDestroy) {
        stopProgressTimer();
        // Captured before release so it can decide whether reset events are needed.
        boolean hadPlayer = mMediaPlayer != null;
        releaseMediaPlayer();
        mDataSource = null;
        mTrialFinished = false;
        releaseTextureView();
        // A second onStop finds no player and a RESET state, so it sends no duplicate events.
        if (hadPlayer || mPlayerState != VideoConstants.STATE_RESET) {
            setState(VideoConstants.STATE_RESET, "");
            if (mEventListener != null) {
                mEventListener.onRelease();
            }
        }
        // Buy states and the buy listener are kept even on destroy.
        if (isDestroy) {
            mEventListener = null;
            mSpeed = 1.0f;
            mMirror = false;
            mLocalCache = false;
            mCachePlay = false;
        }
    }

    private void releaseMediaPlayer() {
        stopProgressTimer();
        mPrepared = false;
        if (mMediaPlayer != null) {
            // The field is nulled first so any callback still arriving fails the identity check;
            // the listeners are also detached before reset and release.
            MediaPlayer player = mMediaPlayer;
            mMediaPlayer = null;
            try {
                player.setOnPreparedListener(null);
                player.setOnCompletionListener(null);
                player.setOnBufferingUpdateListener(null);
                player.setOnSeekCompleteListener(null);
                player.setOnErrorListener(null);
                player.setOnInfoListener(null);
                player.setOnVideoSizeChangedListener(null);
                player.reset();
                player.release();
            } catch (Exception e) {
                Logger.e(TAG, "release: " + e.getMessage());
            }
        }
    }

    //========================================进度========================================

    private void startProgressTimer() {
        // Removing first keeps at most one tick chain; post runs the first tick on the next loop
        // pass.
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    private void stopProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
    }

    private void onProgressTick() {
        // A tick while not playing ends the chain without reposting.
        if (!isPlaying()) {
            return;
        }
        long position = getCurrentPosition();
        long duration = getDuration();
        if (mEventListener != null) {
            int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
            mEventListener.currentPosition(position, duration, percent);
            if (isTrialLimited()) {
                // isTrialLimited guarantees mTrialDuration > 0, so this cannot divide by zero.
                // Example: 15000 of 30000 gives 50.
                int trialPercent = (int) Math.min(100, position * 100 / mTrialDuration);
                mEventListener.onTaskRuntime(position, mTrialDuration, trialPercent);
            }
        }
        // The trial check runs after reporting, so the last position is shown before the pause; at
        // the limit it stops reposting.
        if (checkTrial(position)) {
            return;
        }
        mHandler.postDelayed(mProgressTask, VideoConstants.PROGRESS_INTERVAL);
    }

    //========================================状态========================================

    private void setState(int state, String message) {
        // The state is stored even with no listener, so checkedVidepPlayerState can replay it
        // later; a null message becomes "".
        mPlayerState = state;
        mStateMessage = message == null ? "" : message;
        if (mEventListener != null) {
            mEventListener.onVideoPlayerState(state, mStateMessage);
        }
    }

    private void notifyPathInvalid() {
        // The error state is sent first, then the invalid-path callback.
        setState(VideoConstants.STATE_ERROR, "视频地址无效");
        if (mEventListener != null) {
            mEventListener.onVideoPathInvalid();
        }
    }

    //========================================MediaPlayer 回调========================================

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Callbacks from a released or replaced player are ignored.
        if (mp != mMediaPlayer) {
            return;
        }
        mPrepared = true;
        if (mEventListener != null) {
            mEventListener.onPrepared(getDuration());
        }
        if (mTextureView != null) {
            // The mirror is re-applied in case the view was recreated while preparing.
            mTextureView.setScaleX(mMirror ? -1f : 1f);
        }
        if (mPlayWhenReady) {
            // play can still refuse because of the buy state.
            play();
        } else {
            setState(VideoConstants.STATE_PAUSE, "");
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp != mMediaPlayer) {
            return;
        }
        stopProgressTimer();
        long duration = getDuration();
        if (mEventListener != null) {
            // Progress is reported as exactly 100% at completion, whatever the last tick was.
            mEventListener.currentPosition(duration, duration, 100);
        }
        setState(VideoConstants.STATE_COMPLETION, "");
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mp != mMediaPlayer) {
            return;
        }
        mBufferPercent = percent;
        if (mEventListener != null) {
            mEventListener.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (mp != mMediaPlayer || mEventListener == null) {
            return;
        }
        long duration = getDuration();
        long position = getCurrentPosition();
        mEventListener.currentPosition(position, duration, duration > 0 ? (int) (position * 100 / duration) : 0);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Logged even for stale players. Returning true marks the error as handled, so MediaPlayer
        // does not also call onCompletion.
        Logger.e(TAG, "onError what=" + what + ", extra=" + extra);
        if (mp != mMediaPlayer) {
            return true;
        }
        // The player is dropped, so a retry has to call startVideoPlayer again.
        releaseMediaPlayer();
        setState(VideoConstants.STATE_ERROR, "播放失败，点击重试");
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mp != mMediaPlayer) {
            return false;
        }
        if (mEventListener != null) {
            mEventListener.onInfo(what, extra);
        }
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setState(VideoConstants.STATE_BUFFER, "");
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            // The state after buffering follows whether playback is actually running.
            setState(isPlaying() ? VideoConstants.STATE_PLAY : VideoConstants.STATE_PAUSE, "");
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Size changes from stale players, or while no view exists, are dropped.
        if (mp == mMediaPlayer && mTextureView != null) {
            mTextureView.setVideoSize(width, height);
        }
    }
}
