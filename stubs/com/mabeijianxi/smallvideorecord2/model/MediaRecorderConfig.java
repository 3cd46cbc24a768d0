package com.mabeijianxi.smallvideorecord2.model;

import java.io.Serializable;

/**
 * Stand-in for small-video-record2's MediaRecorderConfig (not served): the recording settings,
 * built with MediaRecorderConfig.Buidler (the library's spelling). setScene is the app's
 * addition (the publishing scene, handed on to the finishing activity). The stand-in recorder
 * uses only the video size and the scene; the other settings are accepted and dropped.
 */
public class MediaRecorderConfig implements Serializable {
    private final int smallVideoWidth;
    private final int smallVideoHeight;
    private final int scene;

    private MediaRecorderConfig(Buidler b) {
        smallVideoWidth = b.smallVideoWidth;
        smallVideoHeight = b.smallVideoHeight;
        scene = b.scene;
    }

    public int getSmallVideoWidth() {
        return smallVideoWidth;
    }

    public int getSmallVideoHeight() {
        return smallVideoHeight;
    }

    public int getScene() {
        return scene;
    }

    public static class Buidler {
        private int smallVideoWidth = 360;
        private int smallVideoHeight = 480;
        private int scene = 0;

        public Buidler fullScreen(boolean fullScreen) {
            return this;
        }

        public Buidler smallVideoWidth(int width) {
            this.smallVideoWidth = width;
            return this;
        }

        public Buidler smallVideoHeight(int height) {
            this.smallVideoHeight = height;
            return this;
        }

        public Buidler recordTimeMax(int ms) {
            return this;
        }

        public Buidler recordTimeMin(int ms) {
            return this;
        }

        public Buidler maxFrameRate(int fps) {
            return this;
        }

        public Buidler videoBitrate(int bitrate) {
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            return this;
        }

        public Buidler setScene(int scene) {
            this.scene = scene;
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig(this);
        }
    }
}
