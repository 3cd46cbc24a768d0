/*
 * Plays the URL passed in the "VideoUrl" extra in full screen, and the title bar's back action
 * finishes the activity. initVideoParams sets the data source. When the shared IMediaPlayer
 * already holds a texture view, it moves that view into this player and re-attaches its listener
 * instead of starting playback anew. Otherwise playback starts from scratch.
 */
package com.selvelio.dance.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.music.player.lib.view.MusicCommentTitleView;
import com.video.player.lib.base.BaseVideoPlayer;
import com.video.player.lib.base.IMediaPlayer;
import com.video.player.lib.view.VideoTextureView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.databinding.VideoViewBinding;

public class VideoViewActivity extends BaseActivity {
    VideoViewBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        binding = DataBindingUtil.setContentView(this,  R.layout.video_view);
        Bundle bundle = getIntent().getExtras();
        String videoUrl = bundle.getString("VideoUrl");

        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });


        initVideoParams(videoUrl);
    }

    private void initVideoParams(String videoUrl) {
        binding. videoPlayer.setDataSource(videoUrl, "视频播放", "0");

        binding.videoPlayer.setPlayerWorking(true);
        // Reuse path: the existing texture view is moved in and the player state is rechecked.
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            addTextrueViewToView(binding.videoPlayer);
            IMediaPlayer.getInstance().addOnPlayerEventListener(binding.videoPlayer);
            IMediaPlayer.getInstance().checkedVidepPlayerState();
        } else {
            // No texture view exists yet, so playback begins from scratch.
            binding.videoPlayer.startPlayVideo();
        }
        // Full screen is entered in both branches.
        binding.videoPlayer.startFullScreen(null);
    }

    private void addTextrueViewToView(BaseVideoPlayer videoPlayer) {
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            VideoTextureView mTextureView = IMediaPlayer.getInstance().getTextureView();
            // A view can have only one parent, so it is detached first; otherwise addView would
            // throw IllegalStateException.
            if (mTextureView.getParent() != null) {
                ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
            }
        }
        if (IMediaPlayer.getInstance().getTextureView() != null)
            videoPlayer.mSurfaceView.addView(IMediaPlayer.getInstance().getTextureView(), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }


    }
