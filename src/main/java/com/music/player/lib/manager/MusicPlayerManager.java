package com.music.player.lib.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.example.hunyin.HunYin;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.bean.MusicStatus;
import com.music.player.lib.constants.MusicConstants;
import com.music.player.lib.listener.MusicInitializeCallBack;
import com.music.player.lib.listener.MusicPlayerEventListener;
import com.music.player.lib.listener.MusicPlayerInfoListener;
import com.music.player.lib.util.Logger;
import com.music.player.lib.util.MusicUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's music player: one play queue, played through android.media.MediaPlayer; tracks that
 * carry an MP4 with clap (合拍) and beat (节拍) tracks are played through the 3-track mixer
 * {@link HunYin} instead, whose clap/beat volumes are set with {@link #setHanPai(float, float)}.
 * <p>
 * States sent to listeners: 0 stopped, 1 preparing, 2 buffering, 3 playing, 4 paused, 5 error.
 * Play modes: 0 list loop, 1 single loop, 2 shuffle. Sleep timer models: 0 off, 1 10 min,
 * 2 15 min, 3 30 min, 4 60 min, 5 stop at the end of the current track.
 */
public class MusicPlayerManager implements MusicConstants {

    private static final String TAG = "MusicPlayerManager";
    private static final long PROGRESS_INTERVAL = 500;
    private static volatile MusicPlayerManager mInstance;

    private Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<MusicPlayerEventListener> mEventListeners = new CopyOnWriteArrayList<>();
    private MusicPlayerInfoListener mInfoListener;
    private final MusicSubjectObservable mObservable = new MusicSubjectObservable();

    private final List<BaseAudioInfo> mAudios = new ArrayList<>();
    private int mCurrentIndex = 0;
    private BaseAudioInfo mCurrentAudio;
    private int mPlayingChannel = CHANNEL_NET;

    private MediaPlayer mMediaPlayer;
    private int mPlayerState = MUSIC_PLAYER_STOP;
    private boolean mPrepared = false;
    private int mBufferPercent = 0;
    private long mDuration = 0;

    private int mPlayModel = MUSIC_MODEL_LOOP;
    private int mAlarmModel = MUSIC_ALARM_MODEL_0;
    private long mAlarmEndTime = 0;

    private float mSpeed = 1.0f;
    private float mBaseVolume = 1.0f;
    private float mHpVolume = 0f;
    private float mJpVolume = 0f;
    /** True while the current track is played by the HunYin mixer. */
    private boolean mHanPai = false;
    /** Counts track starts, so late callbacks of an older track are ignored. */
    private int mPlaySession = 0;

    private boolean mNotificationEnable = false;
    private boolean mLockForeground = false;
    private String mPlayerActivityName;

    public static MusicPlayerManager getInstance() {
        if (mInstance == null) {
            synchronized (MusicPlayerManager.class) {
                if (mInstance == null) {
                    mInstance = new MusicPlayerManager();
                }
            }
        }
        return mInstance;
    }

    private MusicPlayerManager() {
    }

    // ---------------------------------------------------------------- configuration

    public MusicPlayerManager init(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext();
        }
        return this;
    }

    public MusicPlayerManager setNotificationEnable(boolean enable) {
        mNotificationEnable = enable;
        return this;
    }

    public MusicPlayerManager setLockForeground(boolean lockForeground) {
        mLockForeground = lockForeground;
        return this;
    }

    public MusicPlayerManager setPlayerActivityName(String className) {
        mPlayerActivityName = className;
        return this;
    }

    public String getPlayerActivityName() {
        return mPlayerActivityName;
    }

    public MusicPlayerManager setPlayInfoListener(MusicPlayerInfoListener listener) {
        mInfoListener = listener;
        return this;
    }

    /**
     * Restores the saved play mode and reports back.
     */
    public void initialize(Context context, MusicInitializeCallBack callBack) {
        init(context);
        if (mContext != null) {
            SharedPreferences sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            mPlayModel = sp.getInt(SP_KEY_PLAYER_MODEL, MUSIC_MODEL_LOOP);
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public Context getContext() {
        return mContext;
    }

    // ---------------------------------------------------------------- listeners / observers

    public void addOnPlayerEventListener(MusicPlayerEventListener listener) {
        if (listener != null && !mEventListeners.contains(listener)) {
            mEventListeners.add(listener);
        }
    }

    public void removePlayerListener(MusicPlayerEventListener listener) {
        if (listener != null) {
            mEventListeners.remove(listener);
        }
    }

    public void removeAllPlayerListener() {
        mEventListeners.clear();
    }

    public void addObservable(Observer observer) {
        if (observer != null) mObservable.addObserver(observer);
    }

    public void removeObserver(Observer observer) {
        if (observer != null) mObservable.deleteObserver(observer);
    }

    /**
     * Tells every observer about a change (for example a MusicStatus after a collect).
     */
    public void observerUpdata(Object data) {
        mObservable.updataSubjectObserivce(data);
    }

    // ---------------------------------------------------------------- queue

    public void setPlayingChannel(int channel) {
        mPlayingChannel = channel;
    }

    public List<BaseAudioInfo> getCurrentPlayList() {
        return mAudios;
    }

    public BaseAudioInfo getCurrentPlayerMusic() {
        return mCurrentAudio;
    }

    public int getCurrentPlayIndex() {
        return mCurrentIndex;
    }

    /**
     * Puts the track at the top of the queue (an earlier copy of it is taken out) and makes it
     * the current track. Playback starts when a player screen starts the track.
     */
    public void addPlayMusicToTop(BaseAudioInfo audioInfo) {
        if (audioInfo == null) return;
        for (int i = mAudios.size() - 1; i >= 0; i--) {
            if (mAudios.get(i).getAudioId() == audioInfo.getAudioId()) {
                mAudios.remove(i);
            }
        }
        mAudios.add(0, audioInfo);
        mCurrentIndex = 0;
        if (mCurrentAudio != null) {
            // The index keeps pointing at the track that is loaded now.
            for (int i = 0; i < mAudios.size(); i++) {
                if (mAudios.get(i).getAudioId() == mCurrentAudio.getAudioId()) {
                    mCurrentIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * Replaces the queue; index becomes the current position. Playback is not started.
     */
    public void updateMusicPlayerData(List<?> audios, int index) {
        List<BaseAudioInfo> newList = new ArrayList<>();
        if (audios != null) {
            for (Object item : audios) {
                if (item instanceof BaseAudioInfo) newList.add((BaseAudioInfo) item);
            }
        }
        mAudios.clear();
        mAudios.addAll(newList);
        if (mAudios.isEmpty()) {
            mCurrentIndex = 0;
            return;
        }
        mCurrentIndex = Math.max(0, Math.min(index, mAudios.size() - 1));
        BaseAudioInfo target = mAudios.get(mCurrentIndex);
        if (mCurrentAudio != null && mCurrentAudio.getAudioId() == target.getAudioId()) {
            mCurrentAudio = target;
        }
    }

    /**
     * Removes a track that is not the one playing. True when it was removed.
     */
    public boolean removeMusic(BaseAudioInfo audioInfo) {
        if (audioInfo == null) return false;
        if (mCurrentAudio != null && mCurrentAudio.getAudioId() == audioInfo.getAudioId()) {
            return false;
        }
        for (int i = 0; i < mAudios.size(); i++) {
            if (mAudios.get(i).getAudioId() == audioInfo.getAudioId()) {
                mAudios.remove(i);
                if (i < mCurrentIndex) mCurrentIndex--;
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the track to the local collect table.
     */
    public boolean collectMusic(BaseAudioInfo audioInfo) {
        return SqlLiteCacheManager.getInstance().insertCollectAudio(audioInfo);
    }

    // ---------------------------------------------------------------- play control

    /**
     * Starts the track at index of the queue. When that track is already preparing or playing
     * it just carries on.
     */
    public void startPlayMusic(int index) {
        if (mAudios.isEmpty() || index < 0 || index >= mAudios.size()) {
            return;
        }
        BaseAudioInfo target = mAudios.get(index);
        if (mCurrentAudio != null && mCurrentAudio.getAudioId() == target.getAudioId()
                && (mPlayerState == MUSIC_PLAYER_PREPARE || mPlayerState == MUSIC_PLAYER_BUFFER
                || mPlayerState == MUSIC_PLAYER_PLAYING)) {
            mCurrentIndex = index;
            return;
        }
        mCurrentIndex = index;
        startPlay(target);
    }

    public void playOrPause() {
        switch (mPlayerState) {
            case MUSIC_PLAYER_PLAYING:
            case MUSIC_PLAYER_BUFFER:
                pause();
                break;
            case MUSIC_PLAYER_PAUSE:
                play();
                break;
            case MUSIC_PLAYER_PREPARE:
                break;
            default:
                if (!mAudios.isEmpty()) {
                    mCurrentIndex = Math.max(0, Math.min(mCurrentIndex, mAudios.size() - 1));
                    startPlay(mAudios.get(mCurrentIndex));
                }
                break;
        }
    }

    public void play() {
        if (mPlayerState != MUSIC_PLAYER_PAUSE) return;
        try {
            if (mHanPai) {
                HunYin.play();
            } else if (mMediaPlayer != null && mPrepared) {
                mMediaPlayer.start();
                applySpeed();
            }
            changeState(MUSIC_PLAYER_PLAYING, null);
            if (mHanPai) applySpeed();
            startProgressTask();
        } catch (Exception e) {
            onPlayError("播放失败:" + e.getMessage());
        }
    }

    public void pause() {
        if (mPlayerState != MUSIC_PLAYER_PLAYING && mPlayerState != MUSIC_PLAYER_BUFFER) return;
        try {
            if (mHanPai) {
                HunYin.pause();
            } else if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        } catch (Exception e) {
            Logger.e(TAG, "pause:" + e);
        }
        changeState(MUSIC_PLAYER_PAUSE, null);
    }

    public int playLastIndex() {
        if (mAudios.isEmpty()) return -1;
        if (mPlayModel == MUSIC_MODEL_RANDOM) return randomIndex();
        int index = mCurrentIndex - 1;
        if (index < 0) index = mAudios.size() - 1;
        return index;
    }

    public int playNextIndex() {
        if (mAudios.isEmpty()) return -1;
        if (mPlayModel == MUSIC_MODEL_RANDOM) return randomIndex();
        int index = mCurrentIndex + 1;
        if (index >= mAudios.size()) index = 0;
        return index;
    }

    public void playLastMusic() {
        int index = playLastIndex();
        if (index > -1) {
            mCurrentIndex = index;
            startPlay(mAudios.get(index));
        }
    }

    public void playNextMusic() {
        int index = playNextIndex();
        if (index > -1) {
            mCurrentIndex = index;
            startPlay(mAudios.get(index));
        }
    }

    private int randomIndex() {
        if (mAudios.size() <= 1) return 0;
        int index;
        Random random = new Random();
        do {
            index = random.nextInt(mAudios.size());
        } while (index == mCurrentIndex);
        return index;
    }

    public void seekTo(long position) {
        try {
            if (mHanPai) {
                HunYin.seekTo(position);
            } else if (mMediaPlayer != null && mPrepared) {
                mMediaPlayer.seekTo((int) position);
            }
        } catch (Exception e) {
            Logger.e(TAG, "seekTo:" + e);
        }
    }

    /**
     * Stops the track and resets the player; queue and position stay.
     */
    public void onReset() {
        mPlaySession++;
        stopProgressTask();
        releaseMedia();
        mBufferPercent = 0;
        changeState(MUSIC_PLAYER_STOP, null);
    }

    public void onStop() {
        onReset();
        if (mAlarmModel != MUSIC_ALARM_MODEL_0) {
            mAlarmModel = MUSIC_ALARM_MODEL_0;
            mAlarmEndTime = 0;
            dispatchConfig(false);
        }
    }

    public boolean isPlaying() {
        return mPlayerState == MUSIC_PLAYER_PLAYING || mPlayerState == MUSIC_PLAYER_PREPARE
                || mPlayerState == MUSIC_PLAYER_BUFFER;
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    public long getDurtion() {
        try {
            if (mHanPai) {
                long d = HunYin.getDuration();
                if (d > 0) return d;
            } else if (mMediaPlayer != null && mPrepared) {
                long d = mMediaPlayer.getDuration();
                if (d > 0) return d;
            }
        } catch (Exception e) {
            Logger.e(TAG, "getDurtion:" + e);
        }
        if (mDuration > 0) return mDuration;
        return mCurrentAudio != null ? mCurrentAudio.getAudioDurtion() : 0;
    }

    public long getCurrentDurtion() {
        try {
            if (mHanPai) {
                return HunYin.getCurrentPosition();
            } else if (mMediaPlayer != null && mPrepared) {
                return mMediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            Logger.e(TAG, "getCurrentDurtion:" + e);
        }
        return 0;
    }

    // ---------------------------------------------------------------- modes

    /**
     * Next play mode (list loop → single loop → shuffle), saved and announced with a toast flag.
     */
    public int changedPlayerPlayModel() {
        mPlayModel = (mPlayModel + 1) % 3;
        if (mContext != null) {
            mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                    .putInt(SP_KEY_PLAYER_MODEL, mPlayModel).apply();
        }
        dispatchConfig(true);
        return mPlayModel;
    }

    /**
     * Sets the sleep timer model (see class comment).
     */
    public void onPlayerAlarm(int alarmModel) {
        mAlarmModel = alarmModel;
        long minutes = 0;
        switch (alarmModel) {
            case MUSIC_ALARM_MODEL_10:
                minutes = 10;
                break;
            case MUSIC_ALARM_MODEL_15:
                minutes = 15;
                break;
            case MUSIC_ALARM_MODEL_30:
                minutes = 30;
                break;
            case MUSIC_ALARM_MODEL_60:
                minutes = 60;
                break;
            default:
                break;
        }
        mAlarmEndTime = minutes > 0 ? SystemClock.elapsedRealtime() + minutes * 60 * 1000 : 0;
        dispatchConfig(false);
    }

    public int getPlayerAlarmModel() {
        return mAlarmModel;
    }

    /** Seconds left on the sleep timer, -1 when it is off. */
    public long getAlarmResidueDurtion() {
        if (mAlarmModel == MUSIC_ALARM_MODEL_0) return -1;
        if (mAlarmModel == MUSIC_ALARM_MODEL_CURRENT) {
            long left = getDurtion() - getCurrentDurtion();
            return left > 0 ? left / 1000 : 0;
        }
        long left = mAlarmEndTime - SystemClock.elapsedRealtime();
        return left > 0 ? left / 1000 : 0;
    }

    /** Sends the current play mode and sleep model to the listeners. */
    public void onCheckedPlayerConfig() {
        dispatchConfig(false);
    }

    /** Sends the current state and progress again, e.g. to a screen that has just opened. */
    public void onCheckedCurrentPlayTask() {
        for (MusicPlayerEventListener l : mEventListeners) {
            l.onMusicPlayerState(mPlayerState, null);
        }
        if (mPrepared || mHanPai) {
            long total = getDurtion();
            for (MusicPlayerEventListener l : mEventListeners) {
                l.onPrepared(total);
            }
            dispatchRuntime();
        }
    }

    // ---------------------------------------------------------------- speed, volume, mix

    public void setSpeed(float speed) {
        if (speed <= 0) return;
        mSpeed = speed;
        applySpeed();
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setVolume(float volume) {
        mBaseVolume = Math.max(0f, Math.min(1f, volume));
        try {
            if (mHanPai) {
                HunYin.setBaseVolume(mBaseVolume);
            } else if (mMediaPlayer != null) {
                mMediaPlayer.setVolume(mBaseVolume, mBaseVolume);
            }
        } catch (Exception e) {
            Logger.e(TAG, "setVolume:" + e);
        }
    }

    public float getBaseVolume() {
        return mBaseVolume;
    }

    public float getHpVolume() {
        return mHpVolume;
    }

    public float getJpVolume() {
        return mJpVolume;
    }

    /**
     * Volumes of the clap (合拍) and beat (节拍) tracks, 0 = off. Only tracks played by the mixer
     * have them.
     */
    public void setHanPai(float hpVolume, float jpVolume) {
        mHpVolume = Math.max(0f, Math.min(1f, hpVolume));
        mJpVolume = Math.max(0f, Math.min(1f, jpVolume));
        if (mHanPai) {
            applyHanPai();
        }
    }

    /**
     * True when the current track is played with its clap/beat tracks.
     */
    public boolean getHanPai() {
        return mHanPai;
    }

    private void applyHanPai() {
        HunYin.HpState = mHpVolume > 0;
        HunYin.JpState = mJpVolume > 0;
        HunYin.setHpVolume(mHpVolume);
        HunYin.setJpVolume(mJpVolume);
        HunYin.setBaseVolume(mBaseVolume);
    }

    private void applySpeed() {
        try {
            if (mHanPai) {
                if (mPlayerState == MUSIC_PLAYER_PLAYING) HunYin.setSpeed(mSpeed);
            } else if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setPlaybackParams would start a paused player, so it is only applied while playing.
                PlaybackParams params = mMediaPlayer.getPlaybackParams();
                params.setSpeed(mSpeed);
                mMediaPlayer.setPlaybackParams(params);
            }
        } catch (Exception e) {
            Logger.e(TAG, "applySpeed:" + e);
        }
    }

    // ---------------------------------------------------------------- window

    /**
     * Shows the floating mini jukebox for the current track when the overlay permission is there.
     */
    public void createWindowJukebox() {
        if (mContext == null || mCurrentAudio == null) return;
        MusicWindowManager windowManager = MusicWindowManager.getInstance();
        if (!windowManager.checkAlertWindowsPermission(mContext)) return;
        if (!windowManager.isWindowShowing()) {
            windowManager.createMiniJukeBoxToWindown(mContext);
        }
        windowManager.updateWindowStatus(buildStatus());
        windowManager.onVisible();
    }

    // ---------------------------------------------------------------- internals

    private void startPlay(final BaseAudioInfo audioInfo) {
        mPlaySession++;
        final int session = mPlaySession;
        stopProgressTask();
        releaseMedia();
        mCurrentAudio = audioInfo;
        mBufferPercent = 0;
        mDuration = audioInfo.getAudioDurtion();
        mPrepared = false;
        mHanPai = !TextUtils.isEmpty(audioInfo.getMusicMp4());
        if (mAlarmModel == MUSIC_ALARM_MODEL_CURRENT) dispatchConfig(false);
        changeState(MUSIC_PLAYER_PREPARE, null);
        for (MusicPlayerEventListener l : mEventListeners) {
            l.onPlayMusiconInfo(audioInfo, mCurrentIndex);
        }
        if (mHanPai) {
            startHanPai(audioInfo, session);
            return;
        }
        String path = audioInfo.getAudioPath();
        if (TextUtils.isEmpty(path)) {
            for (MusicPlayerEventListener l : mEventListeners) {
                l.onMusicPathInvalid(audioInfo, mCurrentIndex);
            }
            onPlayError("播放地址无效");
            return;
        }
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (session != mPlaySession) return;
                    mPrepared = true;
                    mDuration = mp.getDuration() > 0 ? mp.getDuration() : mDuration;
                    mp.setVolume(mBaseVolume, mBaseVolume);
                    mp.start();
                    applySpeed();
                    onTrackStarted();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (session != mPlaySession) return;
                    onTrackCompletion();
                }
            });
            mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    if (session != mPlaySession) return;
                    mBufferPercent = percent;
                    for (MusicPlayerEventListener l : mEventListeners) {
                        l.onBufferingUpdate(percent);
                    }
                }
            });
            mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    if (session != mPlaySession) return false;
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        changeState(MUSIC_PLAYER_BUFFER, null);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mp.isPlaying()) {
                        changeState(MUSIC_PLAYER_PLAYING, null);
                    }
                    for (MusicPlayerEventListener l : mEventListeners) {
                        l.onInfo(what, extra);
                    }
                    return false;
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (session != mPlaySession) return true;
                    onPlayError("播放失败(" + what + "," + extra + ")");
                    return true;
                }
            });
            mMediaPlayer.setDataSource(resolvePlayUrl(path));
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Logger.e(TAG, "startPlay:" + e);
            for (MusicPlayerEventListener l : mEventListeners) {
                l.onMusicPathInvalid(audioInfo, mCurrentIndex);
            }
            onPlayError("播放失败:" + e.getMessage());
        }
    }

    /**
     * Remote paths go through the audio cache proxy, so a cached song plays from its file.
     */
    private String resolvePlayUrl(String path) {
        if (mContext != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            try {
                String url = AudioCacheManager.getInstance(mContext).getProxyUrl(path);
                if (!TextUtils.isEmpty(url)) return url;
            } catch (Throwable e) {
                Logger.e(TAG, "proxy:" + e);
            }
        }
        return path;
    }

    private void startHanPai(BaseAudioInfo audioInfo, final int session) {
        HunYin.Mp4Url = audioInfo.getMusicMp4();
        HunYin.setPrepared(new HunYin.Prepared() {
            @Override
            public void onPrepared() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (session != mPlaySession || mPrepared) return;
                        mPrepared = true;
                        long d = HunYin.getDuration();
                        if (d > 0) mDuration = d;
                        HunYin.start();
                        applyHanPai();
                        onTrackStarted();
                        applySpeed();
                    }
                });
            }
        });
        HunYin.setOnCompletionListener(new HunYin.OnCompletionListene() {
            @Override
            public void onCompletion() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (session != mPlaySession) return;
                        onTrackCompletion();
                    }
                });
            }
        });
        HunYin.setPlayState(null);
        HunYin.setPlayProgress(null);
        final Context context = mContext;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HunYin.run(context);
                } catch (final Exception e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (session == mPlaySession) onPlayError("播放失败:" + e.getMessage());
                        }
                    });
                }
            }
        }, "HunYinStart").start();
    }

    private void onTrackStarted() {
        changeState(MUSIC_PLAYER_PLAYING, null);
        long total = getDurtion();
        for (MusicPlayerEventListener l : mEventListeners) {
            l.onPrepared(total);
        }
        if (mInfoListener != null && mCurrentAudio != null) {
            mInfoListener.onPlayMusiconInfo(mCurrentAudio, mCurrentIndex);
        }
        startProgressTask();
    }

    private void onTrackCompletion() {
        if (mAlarmModel == MUSIC_ALARM_MODEL_CURRENT) {
            onStop();
            return;
        }
        if (mPlayModel == MUSIC_MODEL_SINGLE && mCurrentAudio != null) {
            startPlay(mCurrentAudio);
            return;
        }
        int next = playNextIndex();
        if (next > -1) {
            mCurrentIndex = next;
            startPlay(mAudios.get(next));
        } else {
            onReset();
        }
    }

    private void onPlayError(String message) {
        stopProgressTask();
        releaseMedia();
        changeState(MUSIC_PLAYER_ERROR, message);
    }

    private void releaseMedia() {
        mPrepared = false;
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.setOnPreparedListener(null);
                mMediaPlayer.setOnCompletionListener(null);
                mMediaPlayer.setOnErrorListener(null);
                mMediaPlayer.setOnBufferingUpdateListener(null);
                mMediaPlayer.setOnInfoListener(null);
                mMediaPlayer.reset();
                mMediaPlayer.release();
            } catch (Exception e) {
                Logger.e(TAG, "release:" + e);
            }
            mMediaPlayer = null;
        }
        if (mHanPai) {
            try {
                HunYin.setPrepared(null);
                HunYin.setOnCompletionListener(null);
                HunYin.stop();
            } catch (Exception e) {
                Logger.e(TAG, "HunYin.stop:" + e);
            }
        }
    }

    private void changeState(int state, String message) {
        mPlayerState = state;
        for (MusicPlayerEventListener l : mEventListeners) {
            l.onMusicPlayerState(state, message);
        }
        MusicStatus status = buildStatus();
        observerUpdata(status);
        MusicWindowManager windowManager = MusicWindowManager.getInstance();
        if (windowManager.isWindowShowing()) {
            MusicStatus windowStatus = buildStatus();
            windowStatus.setPlayerStatus(isPlaying() ? 2 : 1);
            windowManager.updateWindowStatus(windowStatus);
        }
    }

    private MusicStatus buildStatus() {
        MusicStatus status = new MusicStatus();
        if (mCurrentAudio != null) {
            status.setId(mCurrentAudio.getAudioId());
            status.setTitle(mCurrentAudio.getAudioName());
            status.setCover(MusicUtils.getInstance().getMusicFrontPath(mCurrentAudio));
        }
        status.setPlayerStatus(mPlayerState);
        return status;
    }

    private void dispatchConfig(boolean isToast) {
        for (MusicPlayerEventListener l : mEventListeners) {
            l.onPlayerConfig(mPlayModel, mAlarmModel, isToast);
        }
    }

    private void dispatchRuntime() {
        long total = getDurtion();
        long current = getCurrentDurtion();
        long residue = getAlarmResidueDurtion();
        int buffer = mHanPai ? 100 : mBufferPercent;
        for (MusicPlayerEventListener l : mEventListeners) {
            l.onTaskRuntime(total, current, residue, buffer);
        }
    }

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mPlayerState != MUSIC_PLAYER_PLAYING && mPlayerState != MUSIC_PLAYER_BUFFER) return;
            dispatchRuntime();
            if (mAlarmModel != MUSIC_ALARM_MODEL_0 && mAlarmModel != MUSIC_ALARM_MODEL_CURRENT
                    && getAlarmResidueDurtion() <= 0) {
                // Sleep timer ran out: stop and switch the timer off.
                mAlarmModel = MUSIC_ALARM_MODEL_0;
                mAlarmEndTime = 0;
                pause();
                dispatchConfig(false);
                return;
            }
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    private void startProgressTask() {
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    private void stopProgressTask() {
        mHandler.removeCallbacks(mProgressTask);
    }
}
