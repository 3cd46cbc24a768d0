/*
 * Drives one app-wide MediaPlayer held in a static field through static calls. play creates the
 * player on first use and prepares it asynchronously, then starts looped playback once it is
 * ready. stop releases the player and clears the field, so the next play builds a new one. Once
 * run is posted on handler, it reposts itself every second and resets the player when playback
 * passes endProgress.
 */
package com.selvelio.dance.utils.musiccut;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

public class MusicPlayer {


    private static MediaPlayer mediaPlayer;

    public static MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public static void setMediaPlayer(MediaPlayer mediaPlayer) {
        MusicPlayer.mediaPlayer = mediaPlayer;
    }

    /**
     * Created when the class loads, so it is bound to the Looper of the thread that first uses
     * MusicPlayer.
     */
    public static Handler handler = new Handler();

    /**
     * In milliseconds, compared with getCurrentPosition. When it is 0, run neither checks nor
     * reposts, which ends the polling.
     */
    public static long endProgress;//结束时间
    public static Runnable run = new Runnable() {
        @Override
        public void run() {
            if (endProgress != 0) {

                if (getMediaPlayer().isPlaying() &&
                        getMediaPlayer().getCurrentPosition() >= endProgress) {
                    reset();
                    handler.removeCallbacks(run);
                }
                // This repost also runs after a reset, so polling continues while endProgress is
                // nonzero.
                handler.postDelayed(run, 1000);
            }
        }
    };


    /**
     * progress is a start offset in milliseconds, and 0 plays from the beginning. An exception
     * from setDataSource is only printed, which leaves the player reset and silent.
     */
    public static void play(Context context, String path,int progress) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // The player is reset before the new data source is set, whatever its state.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }

        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (progress!=0){
                        mediaPlayer.seekTo(progress);
                    }
                    mediaPlayer.start();
                    mediaPlayer.setLooping(true);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reStart() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public static void pause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }

        }
    }

    public static void stop() {
        if (handler != null) {
            handler.removeCallbacks(run);
        }
        // The player is released here in any state, and the field drops its reference.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }

    /**
     * Only a playing player is reset; a paused one keeps its source and position, so reStart can
     * resume it.
     */
    public static void reset() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }
    }


}
