/*
 * Drives a splash-screen skip label from a countdown. Each tick writes the whole seconds left
 * before the skip text, and below one second or on finish only the skip text shows.
 */
package com.selvelio.dance.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class SplashTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private int inFuture;
    private int downInterval;


    public SplashTimerUtils(TextView view, long millisInFuture, long countDownInterval,
                            int inFuture, int downInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = view;
        this.inFuture = inFuture;
        this.downInterval = downInterval;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (millisUntilFinished < 1000) {
            mTextView.setText("跳过");
        } else {
            // Integer division drops the fraction, e.g. 2500 ms left shows "2 跳过".
            mTextView.setText(millisUntilFinished/1000 +" 跳过");
        }
    }

    @Override
    public void onFinish() {
        mTextView.setText("跳过");
    }
}
