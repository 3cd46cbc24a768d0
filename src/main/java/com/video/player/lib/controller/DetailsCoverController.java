/*
 * A cover for the details player, built from an inflated layout that holds a cover image and a
 * start button. Taps on the button and taps on the rest of the cover both end in startPlayer, so
 * either one starts playback.
 */
package com.video.player.lib.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.selvelio.dance.R;

/**
 * 详情页播放器的封面：封面图（mVideoCover，由页面用 Glide 加载）和居中的播放按钮
 */
public class DetailsCoverController extends BaseCoverController {

    /** 封面图 */
    public ImageView mVideoCover;
    /** 播放按钮 */
    public ImageView mStartButton;

    public DetailsCoverController(Context context) {
        this(context, null);
    }

    public DetailsCoverController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailsCoverController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot set to true makes the layout's views children of this cover,
        // which lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.video_details_cover_controller, this, true);
        mVideoCover = findViewById(R.id.video_cover_image);
        mStartButton = findViewById(R.id.video_cover_start);
        // Button taps go to the same startPlayer. Once this listener is set, the button consumes
        // its own taps, so the cover's listener does not fire a second time for them.
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayer();
            }
        });
    }
}
