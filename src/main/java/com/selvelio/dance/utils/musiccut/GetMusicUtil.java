/*
 * Lists the .mp3 files in a fixed DanceDream folder on external storage as MusicCutBean entries,
 * and formats millisecond durations as text. getMp3Files calls getAudioFileVoiceTime once per
 * file, and each call prepares and releases its own throwaway MediaPlayer. The two formatting
 * methods split time into days, hours, minutes and seconds in the same way and differ only in
 * their separators.
 */
package com.selvelio.dance.utils.musiccut;

import android.media.MediaPlayer;
import android.os.Environment;

import com.selvelio.dance.bean.MusicCutBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GetMusicUtil {


    /**
     * Only the folder's direct children are checked, and the suffix test is case sensitive, so a
     * file ending in .MP3 is skipped. Cut duration starts equal to the full duration, so the
     * default cut is the whole track.
     */
    public static List<MusicCutBean> getMp3Files(String path){
        String file_path = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/DanceDream";
        List<MusicCutBean>  musics = new ArrayList<>();
        File file = new File(file_path);
        File[] array = file.listFiles();
        // listFiles gives null when the folder is missing or can't be read, and an empty list is
        // returned then.
        if (array==null){
            return new ArrayList<>();
        }
        for (File file1:array) {
            if (file1.getName().endsWith(".mp3")) {
                long duration = getAudioFileVoiceTime(file1.getAbsolutePath());
                MusicCutBean music = new MusicCutBean();
                music.setName(file1.getName());
                music.setDuration(duration);
                music.setCutDuration(duration);
                music.setType("未知");
                music.setPath(file1.getAbsolutePath());
                musics.add(music);
            }
        }
        return musics;
    }


    /**
     * Returns getDuration's value in milliseconds, or 0 if setting the source or preparing throws;
     * the finally block releases the player on both paths.
     */
    private static long getAudioFileVoiceTime(String mVoicePath) {
        long duration = 0;
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(mVoicePath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            mediaPlayer.stop();
            mediaPlayer.reset();
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        return duration;
    }

    public static String secondToTime(long second) {
        // The argument is divided by 1000, so it is read as milliseconds; e.g. 3725000 becomes
        // 3725 s, which is 1 h 2 min 5 s and shows as "01: 02: 05".
        second = second / 1000;
        long days = second / 86400;
        second = second % 86400;                //剩余秒数
        long hours = second / 3600;             //转换小时
        second = second % 3600;                 //剩余秒数
        long minutes = second / 60;             //转换分钟
        second = second % 60;                    //剩余秒数

        // Values below 10 get a leading zero, and days are never padded. Hours are dropped when
        // days and hours are both zero, e.g. 65000 gives "01: 05".
        String mHour = hours < 10 ? ("0" + hours) : ("" + hours);
        String mMinute = minutes < 10L ? ("0" + minutes) : ("" + minutes);
        String mSecond = second < 10L ? ("0" + second) : ("" + second);
        if (0 < days) {//天
            return days + ": " + mHour + ": " + mMinute + ": " + mSecond;
        } else {
            if (hours > 0) {
                return mHour + ": " + mMinute + ": " + mSecond;
            } else {
                return mMinute + ": " + mSecond;
            }
        }
    }

    public static String secondToTime2(long millis) {
        long second = millis / 1000;
        long days = second / 86400;
        second = second % 86400;                //剩余秒数
        long hours = second / 3600;             //转换小时
        second = second % 3600;                 //剩余秒数
        long minutes = second / 60;             //转换分钟
        second = second % 60;                    //剩余秒数

        String mHour = hours < 10 ? ("0" + hours) : ("" + hours);
        String mMinute = minutes < 10L ? ("0" + minutes) : ("" + minutes);
        String mSecond = second < 10L ? ("0" + second) : ("" + second);
        if (0 < days) {//天
            // 90061000 ms gives 1 day, 1 h, 1 min and 1 s, with a unit character after each part.
            return days + "日" + mHour + "时" + mMinute + "分" + mSecond + "秒";
        } else {
            if (hours > 0) {
                return mHour + "时" + mMinute + "分" + mSecond + "秒";
            } else {
                return mMinute + "分" + mSecond + "秒";
            }
        }
    }


}
