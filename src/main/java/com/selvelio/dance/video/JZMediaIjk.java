/*
 * Plays video for a Jzvd player through android.media.MediaPlayer. prepare starts a fresh
 * HandlerThread and posts player creation to it, and the control methods post their work to that
 * thread through runOnMedia. MediaPlayer callbacks are forwarded to jzvd through a main-looper
 * handler. SAVED_SURFACE holds the output texture: the first texture that becomes available is
 * saved and starts prepare, later textures are swapped back to the saved one, and release clears
 * it. Teardown runs on the old thread, and a thread check lets a still-queued creation task drop
 * out after a release.
 */
package com.selvelio.dance.video;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import java.util.HashMap;
import java.util.Map;

/**
 * 饺子播放器（Jzvd / TryToSeeVideo）的播放内核，基于 android.media.MediaPlayer。
 * <p>
 * MediaPlayer 在独立的 HandlerThread（mMediaHandlerThread）上创建和操作，它的回调也在那个线程上到达，
 * 再通过主线程的 handler 转给 Jzvd。画面：Jzvd 把本对象设为 JZTextureView 的 SurfaceTextureListener，
 * 第一次拿到 SurfaceTexture 时保存到 SAVED_SURFACE 并开始准备；之后（例如切换全屏）复用保存的 SurfaceTexture。
 */
public class JZMediaIjk extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    private static final String TAG = "JZMediaIjk";

    /**
     * Written under the object lock by openPlayer and releasePlayerAndThread, and read without it
     * by the query methods, which treat null as nothing playing.
     */
    public MediaPlayer mediaPlayer;
    /** 倍速，准备完成前设置的在开始播放时生效 */
    private float mSpeed = 1.0f;

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // 只释放上一个 MediaPlayer，保留 SAVED_SURFACE（prepare 正是在拿到它之后调用的）
        releasePlayerAndThread();
        // Each prepare gets a new thread, because the previous one is quit during release.
        mMediaHandlerThread = new HandlerThread(TAG);
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        handler = new Handler(Looper.getMainLooper());
        // Captured so the posted task can tell whether a release or another prepare replaced the
        // thread before the task ran.
        final HandlerThread owner = mMediaHandlerThread;
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                // 已被 release：不再创建
                if (owner == mMediaHandlerThread) {
                    openPlayer();
                }
            }
        });
    }

    /**
     * 在媒体线程上创建 MediaPlayer 并异步准备
     */
    private void openPlayer() {
        try {
            MediaPlayer player = new MediaPlayer();
            // The check and the store happen under the same lock releasePlayerAndThread uses. If
            // this thread is no longer the media thread, a release happened meanwhile, and the new
            // player is freed at once instead of being stored.
            synchronized (this) {
                // 已被 release：不再使用
                if (Thread.currentThread() != mMediaHandlerThread) {
                    releasePlayer(player);
                    return;
                }
                mediaPlayer = player;
            }
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Looping comes from the data source, so each prepare picks up its current setting.
            player.setLooping(jzvd.jzDataSource.looping);
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnBufferingUpdateListener(this);
            player.setScreenOnWhilePlaying(true);
            player.setOnSeekCompleteListener(this);
            player.setOnErrorListener(this);
            player.setOnInfoListener(this);
            player.setOnVideoSizeChangedListener(this);
            String url = String.valueOf(jzvd.jzDataSource.getCurrentUrl());
            Map<String, String> headers = jzvd.jzDataSource.headerMap;
            // With headers, the context-based overload is used and gets a copy of the map; without
            // headers, the plain string overload is used.
            if (headers != null && !headers.isEmpty()) {
                player.setDataSource(jzvd.getContext(), Uri.parse(url), new HashMap<>(headers));
            } else {
                player.setDataSource(url);
            }
            if (SAVED_SURFACE == null && jzvd.textureView != null
                    && jzvd.textureView.getSurfaceTexture() != null) {
                // changeUrl：画面还在，继续使用它的 SurfaceTexture
                SAVED_SURFACE = jzvd.textureView.getSurfaceTexture();
            }
            if (SAVED_SURFACE != null) {
                // The output is set before prepareAsync, so the player has a surface to render to
                // once preparation completes.
                Surface surface = new Surface(SAVED_SURFACE);
                player.setSurface(surface);
                surface.release();
            }
            // Asynchronous: onPrepared arrives later and is forwarded to jzvd.onPrepared on the
            // main thread.
            player.prepareAsync();
        } catch (Exception e) {
            // Any setup failure reaches the player as onError(1000, 1000) on the main thread.
            Log.e(TAG, "prepare failed", e);
            postToUi(new Runnable() {
                @Override
                public void run() {
                    jzvd.onError(1000, 1000);
                }
            });
        }
    }

    @Override
    public void start() {
        // Posted to the media thread. With no media handler (before prepare or after release) the
        // call is dropped.
        runOnMedia(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.start();
                        // Speed is applied again after each start, so a speed set while paused
                        // takes effect here.
                        applySpeed();
                    } catch (IllegalStateException e) {
                        Log.e(TAG, "start", e);
                    }
                }
            }
        });
    }

    @Override
    public void pause() {
        runOnMedia(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.pause();
                    } catch (IllegalStateException e) {
                        Log.e(TAG, "pause", e);
                    }
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        // Read directly on the calling thread; a player whose state rejects the query counts as
        // not playing.
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void seekTo(final long time) {
        runOnMedia(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.seekTo((int) time);
                    } catch (IllegalStateException e) {
                        Log.e(TAG, "seekTo", e);
                    }
                }
            }
        });
    }

    @Override
    public void release() {
        releasePlayerAndThread();
        // 新的一次播放需要重新拿 SurfaceTexture
        SAVED_SURFACE = null;
    }

    private void releasePlayerAndThread() {
        final MediaPlayer player;
        final HandlerThread thread;
        // The handler is read before mMediaHandler is cleared, because teardown must be posted to
        // the thread that owns the old player.
        final Handler mediaHandler = mMediaHandler;
        // Taking and nulling the player and the thread under one lock pairs with the check in
        // openPlayer. Either openPlayer stored its player first and that player is released here,
        // or it sees the changed thread and frees its own player.
        synchronized (this) {
            player = mediaPlayer;
            thread = mMediaHandlerThread;
            mediaPlayer = null;
            mMediaHandlerThread = null;
        }
        mMediaHandler = null;
        // Teardown is queued behind tasks already posted, so the player is released and the thread
        // quit only after those tasks run. With no handler, the player, if any, is freed on the
        // calling thread.
        if (mediaHandler != null && thread != null) {
            mediaHandler.post(new Runnable() {
                @Override
                public void run() {
                    releasePlayer(player);
                    thread.quit();
                }
            });
        } else {
            releasePlayer(player);
        }
    }

    private static void releasePlayer(MediaPlayer player) {
        if (player == null) {
            return;
        }
        try {
            // The surface is detached before release. An exception is logged rather than thrown,
            // so thread.quit still runs after it.
            player.setSurface(null);
            player.release();
        } catch (Exception e) {
            Log.e(TAG, "release", e);
        }
    }

    @Override
    public long getCurrentPosition() {
        try {
            // Returns 0 before preparation, after release, and when the player's state rejects the
            // query.
            return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        try {
            return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public void setVolume(final float leftVolume, final float rightVolume) {
        runOnMedia(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(leftVolume, rightVolume);
                }
            }
        });
    }

    /**
     * 倍速（Android 6.0 及以上生效）。暂停中只记录，避免 setPlaybackParams 让播放器自己开始播放。
     */
    @Override
    public void setSpeed(float speed) {
        // Always stored, so the next start applies it even if the player is paused now.
        mSpeed = speed;
        runOnMedia(new Runnable() {
            @Override
            public void run() {
                // Checked on the media thread, where start and pause also run, so it sees the
                // state after any start or pause queued earlier.
                if (isPlaying()) {
                    applySpeed();
                }
            }
        });
    }

    private void applySpeed() {
        // PlaybackParams exist only from API 23 (M); on older versions playback stays at normal
        // speed.
        if (mediaPlayer == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            // Reads the current params and changes only the speed, keeping their other settings.
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            params.setSpeed(mSpeed);
            mediaPlayer.setPlaybackParams(params);
        } catch (Exception e) {
            Log.e(TAG, "setSpeed", e);
        }
    }

    @Override
    public void setSurface(final Surface surface) {
        runOnMedia(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }
        });
    }

    private void runOnMedia(Runnable task) {
        // Tasks are dropped, not queued, when there is no media thread.
        if (mMediaHandler != null) {
            mMediaHandler.post(task);
        }
    }

    private void postToUi(Runnable task) {
        if (handler != null) {
            handler.post(task);
        }
    }

    //================ MediaPlayer 回调（媒体线程）→ Jzvd（主线程） ================

    @Override
    public void onPrepared(MediaPlayer mp) {
        postToUi(new Runnable() {
            @Override
            public void run() {
                jzvd.onPrepared();
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        postToUi(new Runnable() {
            @Override
            public void run() {
                jzvd.onCompletion();
            }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        // Each callback copies its arguments into the posted task, so jzvd receives them on the
        // main thread.
        postToUi(new Runnable() {
            @Override
            public void run() {
                jzvd.setBufferProgress(percent);
            }
        });
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        postToUi(new Runnable() {
            @Override
            public void run() {
                jzvd.onSeekComplete();
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        postToUi(new Runnable() {
            @Override
            public void run() {
                jzvd.onError(what, extra);
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, final int what, final int extra) {
        postToUi(new Runnable() {
            @Override
            public void run() {
                jzvd.onInfo(what, extra);
            }
        });
        // Returning false tells MediaPlayer the info was not handled, while jzvd still receives
        // it.
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, final int width, final int height) {
        postToUi(new Runnable() {
            @Override
            public void run() {
                jzvd.onVideoSizeChanged(width, height);
            }
        });
    }

    //================ SurfaceTextureListener（JZTextureView） ================

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // For the first texture, save it and start preparing with it as the output.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else if (jzvd.textureView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Returning false keeps the texture alive after the view lets go of it, which the reuse in
     * onSurfaceTextureAvailable depends on.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // 保留 SAVED_SURFACE 以便画面重新挂上时继续使用
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
