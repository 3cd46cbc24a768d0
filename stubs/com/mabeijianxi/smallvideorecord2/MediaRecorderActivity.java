package com.mabeijianxi.smallvideorecord2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for small-video-record2's MediaRecorderActivity (not served). The camera recorder is
 * a device this build does not have, so goSmallVideoRecorder plays the finished recording:
 * it writes the clip (an empty file) and a first-frame screenshot into a new folder under
 * JianXiCamera.getVideoCachePath(), then starts the named "over" activity with the extras the
 * library hands on: OUTPUT_DIRECTORY, VIDEO_URI (the .mp4 path), VIDEO_SCREENSHOT (the .jpg
 * path), plus SCENE (the config's setScene value).
 */
public class MediaRecorderActivity {
    public static final String OUTPUT_DIRECTORY = "output_directory";
    public static final String VIDEO_URI = "video_uri";
    public static final String VIDEO_SCREENSHOT = "video_screenshot";
    public static final String OVER_ACTIVITY_NAME = "over_activity_name";
    public static final String MEDIA_RECORDER_CONFIG_KEY = "media_recorder_config_key";
    public static final String SCENE = "scene";

    public static void goSmallVideoRecorder(Activity activity, String overGOActivityName,
            MediaRecorderConfig mediaRecorderConfig) {
        String name = String.valueOf(System.currentTimeMillis());
        File dir = new File(JianXiCamera.getVideoCachePath(), name);
        dir.mkdirs();
        File video = new File(dir, name + ".mp4");
        File screenshot = new File(dir, name + ".jpg");
        try {
            writeClip(video);
            writeScreenshot(screenshot, mediaRecorderConfig);
        } catch (IOException e) {
            Log.e("MediaRecorderActivity", "recording failed: " + e);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, overGOActivityName);
        intent.putExtra(OUTPUT_DIRECTORY, dir.getAbsolutePath() + "/");
        intent.putExtra(VIDEO_URI, video.getAbsolutePath());
        intent.putExtra(VIDEO_SCREENSHOT, screenshot.getAbsolutePath());
        intent.putExtra(MEDIA_RECORDER_CONFIG_KEY, mediaRecorderConfig);
        if (mediaRecorderConfig != null) {
            intent.putExtra(SCENE, mediaRecorderConfig.getScene());
        }
        activity.startActivity(intent);
    }

    private static void writeClip(File video) throws IOException {
        new FileOutputStream(video).close();
    }

    private static void writeScreenshot(File file, MediaRecorderConfig config) throws IOException {
        int h = config != null && config.getSmallVideoHeight() > 0 ? config.getSmallVideoHeight() : 480;
        int w = config != null && config.getSmallVideoWidth() > 0 ? config.getSmallVideoWidth() : h * 3 / 4;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            bitmap.recycle();
        }
    }
}
