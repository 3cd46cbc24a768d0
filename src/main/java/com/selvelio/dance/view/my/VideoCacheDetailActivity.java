/*
 * Plays a video from the app's local video_cache folder in a detail player and lets the user
 * change playback speed and mirroring. onCreate binds views through ButterKnife, then initData
 * reads the VideoParams extra, sizes the player to a third of the screen height and switches the
 * shared IMediaPlayer into local-cache playback. initVideoParams then points the player at
 * dataDir/video_cache/ plus the params' absolute URL. The speed and mirror buttons act on the
 * IMediaPlayer singleton, while currSpeed and currProgress keep this screen's record of the chosen
 * speed for the label.
 */
package com.selvelio.dance.view.my;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.video.player.lib.base.BaseVideoPlayer;
import com.video.player.lib.base.IMediaPlayer;
import com.video.player.lib.bean.VideoParams;
import com.video.player.lib.controller.DetailsCoverController;
import com.video.player.lib.utils.Logger;
import com.video.player.lib.view.VideoDetailsPlayerTrackView;
import com.video.player.lib.view.VideoTextureView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VideoCacheDetailActivity extends BaseActivity {
    VideoDetailsPlayerTrackView video_player;
    Unbinder unbinder;
    ImageView img_back;
    TextView tv_down;
    // 当前播放的速度
    private float currSpeed = 1f;
    // 速度
    private int currProgress = 50;
    TextView tv_speed;
    TextView tv_reset;
    TextView tv_up;
    TextView tv_mirror;

    private VideoParams mVideoParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_cache_detail);
        unbinder = ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        try {
            /**
             * 获取屏幕宽高
             */
            DisplayMetrics dm = new DisplayMetrics();
            //获取宽高
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenHeight = dm.heightPixels;
            // Integer division: a 1920-pixel-high screen gives a 640-pixel player.
            int playerHeight = screenHeight / 3;

            DetailsCoverController detailsPlayerController = new DetailsCoverController(this);
            // requireNonNull throws when the intent has no extras; the catch below then only
            // prints the stack trace, and the player is left unconfigured.
            mVideoParams = (VideoParams) Objects.requireNonNull(this.getIntent().getExtras()).get("VideoParams");

            if (mVideoParams != null) {
                video_player.getLayoutParams().height = playerHeight;
                video_player.setVideoCoverController(detailsPlayerController, false);
                video_player.setGlobaEnable(true);
                // These calls configure the shared player before initVideoParams sets the data
                // source.
                IMediaPlayer.getInstance().setLocalCache(true);
                IMediaPlayer.getInstance().setBuyState();
                IMediaPlayer.getInstance().setCachePlay(true);
                initVideoParams(mVideoParams);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back: {
                finish();
            }
            break;
            case R.id.tv_down: {
                // Each tap lowers the speed by 0.1 and the progress by 10, clamped at 0.5 and 0.
                // The label shows progress plus 50, so from the default 1.0 (progress 50, "100%")
                // one tap gives 0.9 and progress 40, shown as "90%". The numeric addition happens
                // before the string concatenation because the expression is evaluated left to
                // right.
                if (currSpeed > 0.5f) {
                    currSpeed -= 0.1f;
                    currProgress -= 10;
                    currProgress = Math.max(currProgress, 0);
                    currSpeed = Math.max(currSpeed, 0.5f);
                    IMediaPlayer.getInstance().setSpeed(currSpeed);
                    tv_speed.setText(currProgress + 50 + "%");
                }
            }
            break;
            case R.id.tv_up: {
                // This jumps straight to the 2.0 maximum instead of stepping; progress 150 is
                // displayed as 150 + 50 = "200%".
                if (currSpeed < 2f) {
                    currSpeed = 2f;
                    // 显示的百分比为 currProgress + 50
                    currProgress = 150;
                    IMediaPlayer.getInstance().setSpeed(currSpeed);
                    tv_speed.setText(currProgress + 50 + "%");
                }
            }
            break;
            case R.id.tv_reset: {
                // Restores 1.0 and progress 50, the same pair the fields start with, and skips the
                // player call when the speed is already 1.0.
                if (currSpeed != 1.0f) {
                    currSpeed = 1f;
                    currProgress = 50;
                    IMediaPlayer.getInstance().setSpeed(currSpeed);
                    tv_speed.setText("100%");
                }
            }
            break;
            case R.id.tv_mirror: {
                Utils.Logger("测试输出", "镜像值=：" + IMediaPlayer.getInstance().getMirror());
                // The argument depends on the player's current mirror value: -1 leads to
                // setMirror(false), and any other value leads to setMirror(true).
                if (IMediaPlayer.getInstance().getMirror() == -1f) {
                    IMediaPlayer.getInstance().setMirror(false);
                } else {
                    IMediaPlayer.getInstance().setMirror(true);
                }
            }
            break;
        }
    }

    /**
     * Returns only entry names, not full paths, in the order File.listFiles gives them. listFiles
     * returns null when the path is not a readable directory, and that null is passed on, so
     * callers must check for it.
     */
    public List<String> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        if (files == null) {
            Log.e("error", "空目录");
            return null;
        }
        List<String> s = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            s.add(files[i].getName());
        }
        return s;
    }

    /**
     * 初始化播放界面
     *
     * @param videoParams 视频参数
     */
    private void initVideoParams(VideoParams videoParams) {
        // The folder listing is only logged; playback does not depend on it.
        List<String> strings = getFilesAllName(getApplicationInfo().dataDir + "/video_cache");
        if (strings != null) {
            for (String string : strings) {
                Log.i("data文件夹", "" + string);
            }
        }
        Log.i("videoCatch", "VideoUrl:" + getApplicationInfo().dataDir + "/video_cache/" + videoParams.getAbsoluteUrl() + "\n" +
                "HeadTitle:" + videoParams.getHeadTitle() + "\n" +
                "VideoiId:" + videoParams.getVideoiId());
        Logger.d(TAG, "VideoUrl:" + getApplicationInfo().dataDir + "/video_cache/" + videoParams.getAbsoluteUrl() + "\n" +
                "HeadTitle:" + videoParams.getHeadTitle() + "\n" +
                "VideoiId:" + videoParams.getVideoiId());
        // The source is a file path under the app data directory, not a network address; the video
        // id is turned into a string by concatenation.
        video_player.setDataSource(getApplicationInfo().dataDir + "/video_cache/" + videoParams.getAbsoluteUrl(),
                videoParams.getHeadTitle(), videoParams.getVideoiId() + "");
        video_player.setPlayerWorking(true);
        video_player.setParamsTag(videoParams);

        if (video_player.getCoverController() != null) {
            // The cast holds because initData installed a DetailsCoverController before calling
            // this method.
            Glide.with(this).load(videoParams.getVideoCover())
                    .apply(Utils.getDefaultCenterCrop())
                    .into(((DetailsCoverController) video_player.getCoverController()).mVideoCover);
        }

        // Runs only when the shared player already has a texture view. That view is moved into
        // this screen's player, and this player starts receiving the shared player's events.
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            addTextrueViewToView(video_player);
            IMediaPlayer.getInstance().addOnPlayerEventListener(video_player);
            IMediaPlayer.getInstance().checkedVidepPlayerState();
        }
    }

    /**
     * 添加如果已经存在其他播放视图，将其他播放视图移除
     *
     * @param videoPlayer 视频播放视图
     */
    private void addTextrueViewToView(BaseVideoPlayer videoPlayer) {
        if (IMediaPlayer.getInstance().getTextureView() != null) {
            VideoTextureView videoTextureView = IMediaPlayer.getInstance().getTextureView();
            // Android lets a view have only one parent, so the texture view is detached from its
            // previous container before it is added here.
            if (videoTextureView.getParent() != null) {
                ((ViewGroup) videoTextureView.getParent()).removeView(videoTextureView);
            }
        }

        if (IMediaPlayer.getInstance().getTextureView() != null) {
            videoPlayer.mSurfaceView.addView(IMediaPlayer.getInstance().getTextureView(),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("onPause", "onPause");
        // Pausing the singleton stops playback when the screen leaves the foreground.
        IMediaPlayer.getInstance().pause();
        if (video_player.isPlayerWorking()) {
            IMediaPlayer.getInstance().pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and click listeners set up in onCreate.
        unbinder.unbind();
    }
}
