package com.music.player.lib.util;

import android.os.SystemClock;

/**
 * Guards buttons against rapid repeated taps: at most {@code count} clicks are accepted within
 * {@code interval} milliseconds. init(1, 800) lets one click through every 800 ms.
 */
public class MusicClickControler {

    private int mMaxCount = 1;
    private long mInterval = 500;
    private int mCount = 0;
    private long mWindowStart = 0;

    public void init(int count, long interval) {
        mMaxCount = count > 0 ? count : 1;
        mInterval = interval > 0 ? interval : 0;
        mCount = 0;
        mWindowStart = 0;
    }

    /**
     * True when this click is allowed.
     */
    public synchronized boolean canTrigger() {
        long now = SystemClock.elapsedRealtime();
        if (mWindowStart == 0 || now - mWindowStart >= mInterval) {
            mWindowStart = now;
            mCount = 1;
            return true;
        }
        if (mCount < mMaxCount) {
            mCount++;
            return true;
        }
        return false;
    }
}
