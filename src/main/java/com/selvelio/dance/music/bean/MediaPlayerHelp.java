/*
 * Wraps a single Android MediaPlayer in a process-wide helper created from the application
 * context. A source is loaded either with setLocalPath, which resolves a Uri through the context,
 * or with setPath, which hands the string to the player directly. Both reset the player, start
 * asynchronous preparation and route the player's prepared, completion, error and buffering events
 * to one registered listener. MediaPlayer only accepts start once prepared, so playback calls
 * belong after onPrepared. release frees the player, yet the helper keeps that player and
 * getInstance keeps returning the same helper.
 */
package com.selvelio.dance.music.bean;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;

public class MediaPlayerHelp {
    private MediaPlayer mMediaPlayer;//MediaPlayer管理类
    private Context mContext;
    private String mPath;//音乐文件路径

    // 单例模式
    private static MediaPlayerHelp instance;
    /**
     * Only one listener is kept: a new call replaces the old one, and null is allowed because
     * every forwarding callback checks for null when its event arrives.
     */
    private OnMeidaPlayerHelperListener onMeidaPlayerHelperListener;


    public void setOnMeidaPlayerHelperListener(OnMeidaPlayerHelperListener onMeidaPlayerHelperListener) {
        this.onMeidaPlayerHelperListener = onMeidaPlayerHelperListener;
    }

    public static MediaPlayerHelp getInstance(Context context) {
        // The null test is repeated inside the lock so that a thread which waited for the lock
        // does not build a second helper.
        if (instance == null) {
            synchronized (MediaPlayerHelp.class) {
                if (instance == null) {
                    // The application context is stored instead of the caller's, so the long-lived
                    // singleton does not hold on to an activity.
                    instance = new MediaPlayerHelp(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 构造方法
     */
    private MediaPlayerHelp(Context context) {
        this.mContext = context;
        mMediaPlayer = new MediaPlayer();//初始化MediaPlayer
    }

    /**
     * 设置本地音乐文件的Uri路径
     */
    public void setLocalPath(String path) {
        // reset returns the player to the idle state, which setDataSource requires; a player that
        // already held a source would otherwise reject the new one with an IllegalStateException.
        mMediaPlayer.reset();
        // mPath is stored before the source is tried, so it is non-empty even when setDataSource
        // fails, and seekTo then still treats a path as set.
        this.mPath = path;
        try {

            // The string is parsed as a Uri and resolved through the context. An IOException is
            // reported through onError, and prepareAsync is skipped.
            mMediaPlayer.setDataSource(mContext, Uri.parse(path));
        } catch (IOException e) {
            e.printStackTrace();
            if (onMeidaPlayerHelperListener != null) {
                onMeidaPlayerHelperListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
            return;
        }
        mMediaPlayer.prepareAsync();
        // The listeners are registered anew on each call and read the helper's listener field when
        // the event fires, so a listener set after this call still receives this source's events.
        mMediaPlayer.setOnPreparedListener(mediaPlayer -> {
            if (onMeidaPlayerHelperListener != null) {
                onMeidaPlayerHelperListener.onPrepared(mediaPlayer);
            }
        });

        mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
            if (onMeidaPlayerHelperListener != null) {
                onMeidaPlayerHelperListener.onCompletion(mediaPlayer);
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                if (onMeidaPlayerHelperListener != null) {
                    onMeidaPlayerHelperListener.onError(mediaPlayer, i, i1);
                }
                // Returning false tells MediaPlayer the error was not handled, so it also invokes
                // the completion listener and onCompletion follows onError.
                return false;
            }
        });
        mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                if (onMeidaPlayerHelperListener != null) {
                    onMeidaPlayerHelperListener.onBufferingUpdate(mediaPlayer, i);
                }
            }
        });
    }

    /**
     * 设置音乐文件的资源路径
     *
     * @param path
     */
    public void setPath(String path) {

        mMediaPlayer.reset();

        this.mPath = path;
        try {
            // Unlike setLocalPath, the string goes straight to the player as a file path or URL
            // without Uri parsing. Only IOException is caught; other exceptions from setDataSource
            // propagate to the caller.
            mMediaPlayer.setDataSource(mPath);
        } catch (IOException e) {
            e.printStackTrace();
            if (onMeidaPlayerHelperListener != null) {
                onMeidaPlayerHelperListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
            return;
        }
        mMediaPlayer.prepareAsync();
        mMediaPlayer.setOnPreparedListener(mediaPlayer -> {
            if (onMeidaPlayerHelperListener != null) {
                onMeidaPlayerHelperListener.onPrepared(mediaPlayer);
            }
        });

        mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
            if (onMeidaPlayerHelperListener != null) {
                onMeidaPlayerHelperListener.onCompletion(mediaPlayer);
            }
        });
        mMediaPlayer.setOnErrorListener((mediaPlayer, i, i1) -> {
            if (onMeidaPlayerHelperListener != null) {
                onMeidaPlayerHelperListener.onError(mediaPlayer, i, i1);
            }
            return false;
        });
        mMediaPlayer.setOnBufferingUpdateListener((mediaPlayer, i) -> {
            if (onMeidaPlayerHelperListener != null) {
                onMeidaPlayerHelperListener.onBufferingUpdate(mediaPlayer, i);
            }
        });
    }

    public String getPath() {
        return mPath;
    }

    /**
     * MediaPlayer开始播放
     */
    public void start() {
        // The guard makes a second start while playing return at once instead of reaching the
        // player.
        if (mMediaPlayer.isPlaying()) {
            return;
        }
        mMediaPlayer.start();
    }

    /**
     * 改变当前播放位置
     */

    public void seekTo(int msec, int mode) {
        // Seeking is skipped until some path has been set. The mode is honored only from API 26,
        // where the two-argument seekTo exists; older devices fall back to the plain millisecond
        // seek.
        if (!TextUtils.isEmpty(mPath)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mMediaPlayer.seekTo(msec, mode);
            } else {
                mMediaPlayer.seekTo(msec);
            }
        }
    }

    /**
     * 改变当前播放位置
     */
    public void seekTo(int msec) {
        if (!TextUtils.isEmpty(mPath)) {
            // SEEK_CLOSEST asks for the frame nearest msec rather than the nearest sync point.
            seekTo(msec, MediaPlayer.SEEK_CLOSEST);
        }
    }

    /**
     * 获取当前播放位置
     */
    public int getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    /**
     * 获取音乐时长
     */
    public int getDuration() {
        return mMediaPlayer.getDuration();
    }

    /**
     * 播放速度
     */
    public boolean setSpeed(float speed) {
        try {
            // PlaybackParams exists only from API 23, so older devices get false and the speed
            // stays unchanged. Any exception thrown while reading or applying the params also
            // yields false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParams playbackParams = mMediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(speed);
                mMediaPlayer.setPlaybackParams(playbackParams);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }


    /**
     * MediaPlayer暂停播放
     */
    public void pause() {
        mMediaPlayer.pause();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Once released, this MediaPlayer cannot be used again, and no new one is created here, so
        // later calls on the helper act on the released player.
        mMediaPlayer.release();
    }

    /**
     * Mirrors MediaPlayer's callbacks. In onError, i and i1 are the what and extra codes, and
     * after an IOException while setting a source the helper itself sends MEDIA_ERROR_UNKNOWN with
     * MEDIA_ERROR_IO. In onBufferingUpdate, i is the percentage buffered.
     */
    public interface OnMeidaPlayerHelperListener {
        void onPrepared(MediaPlayer mediaPlayer);

        void onCompletion(MediaPlayer mediaPlayer);

        void onError(MediaPlayer mediaPlayer, int i, int i1);

        void onBufferingUpdate(MediaPlayer mediaPlayer, int i);

    }
}
