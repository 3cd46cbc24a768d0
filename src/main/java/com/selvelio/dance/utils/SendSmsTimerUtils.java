package com.selvelio.dance.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Count-down on the "get code" button after an SMS code was requested: the button is disabled
 * and shows the seconds left, then turns back into "重新获取". Callers also call
 * {@link #onFinish()} directly to release the button when the request failed.
 */
public class SendSmsTimerUtils extends CountDownTimer {

    private final TextView mTextView;
    private final int mTickColorRes;
    private final int mFinishColorRes;

    /**
     * @param tickColorRes   text colour while counting down
     * @param finishColorRes text colour when the button is usable again
     */
    public SendSmsTimerUtils(TextView textView, long millisInFuture, long countDownInterval,
                             int tickColorRes, int finishColorRes) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mTickColorRes = tickColorRes;
        this.mFinishColorRes = finishColorRes;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextView == null) {
            return;
        }
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
        setColor(mTickColorRes);
    }

    @Override
    public void onFinish() {
        // Called by the timer at the end and by the screens when a request fails, so a running
        // count-down is stopped here as well.
        cancel();
        if (mTextView == null) {
            return;
        }
        mTextView.setEnabled(true);
        mTextView.setClickable(true);
        mTextView.setText("重新获取");
        setColor(mFinishColorRes);
    }

    private void setColor(int colorRes) {
        if (colorRes != 0) {
            try {
                mTextView.setTextColor(mTextView.getResources().getColor(colorRes));
            } catch (android.content.res.Resources.NotFoundException ignored) {
                // keep the current colour
            }
        }
    }
}
