package com.selvelio.dance.view.musiccut.tool;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.utils.musiccut.GetMusicUtil;

/**
 * Popup to choose the part of a song to cut: a start and an end slider (whole seconds of the
 * song's length), "试听" to hear the part, cancel and confirm. The buttons go to the click
 * listener given to the constructor; getMinRule()/getMaxRule() give the range in seconds.
 */
public class MusicCutPopupWindow extends PopupWindow {

    private final SeekBar mStartBar;
    private final SeekBar mEndBar;
    private final TextView mRangeText;
    private final int mMaxSeconds;

    /**
     * @param durationMs length of the song in ms
     */
    public MusicCutPopupWindow(Context context, View.OnClickListener itemsOnClick, long durationMs) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.music_popupwindow_cut, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMaxSeconds = (int) Math.max(1, durationMs / 1000);
        mStartBar = (SeekBar) view.findViewById(R.id.popupWindow_music_cut_sb_start);
        mEndBar = (SeekBar) view.findViewById(R.id.popupWindow_music_cut_sb_end);
        mRangeText = (TextView) view.findViewById(R.id.popupWindow_music_cut_tv_range);
        mStartBar.setMax(mMaxSeconds);
        mEndBar.setMax(mMaxSeconds);
        mStartBar.setProgress(0);
        mEndBar.setProgress(mMaxSeconds);
        SeekBar.OnSeekBarChangeListener rangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // the start never passes the end and the other way round
                if (seekBar == mStartBar && progress > mEndBar.getProgress()) {
                    seekBar.setProgress(mEndBar.getProgress());
                    return;
                }
                if (seekBar == mEndBar && progress < mStartBar.getProgress()) {
                    seekBar.setProgress(mStartBar.getProgress());
                    return;
                }
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        mStartBar.setOnSeekBarChangeListener(rangeListener);
        mEndBar.setOnSeekBarChangeListener(rangeListener);
        view.findViewById(R.id.popupWindow_music_cut_btn_cancel).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.popupWindow_music_cut_btn_sure).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.popupWindow_music_cut_tv_musicTest).setOnClickListener(itemsOnClick);
        showRange();
    }

    private void showRange() {
        long start = mStartBar.getProgress() * 1000L;
        long end = mEndBar.getProgress() * 1000L;
        mRangeText.setText(GetMusicUtil.secondToTime(start) + " - " + GetMusicUtil.secondToTime(end)
                + "（" + GetMusicUtil.secondToTime(end - start) + "）");
    }

    /** Start of the part in seconds. */
    public float getMinRule() {
        return mStartBar.getProgress();
    }

    /** End of the part in seconds. */
    public float getMaxRule() {
        return mEndBar.getProgress();
    }
}
