/*
 * Test screen that plays one fixed video URL in a TryToSeeVideo player, using the JZMediaIjk media
 * class, with a poster image loaded by Glide. Two buttons step the playback speed down or up and a
 * check box toggles mirroring, but each acts only while the player's state equals 5. The lifecycle
 * overrides hand pause, destroy and back-press to the Jzvd static helpers.
 */
package com.selvelio.dance.view.find;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.video.JZMediaIjk;
import com.selvelio.dance.video.TryToSeeVideo;

public class VideoTestActivity extends BaseActivity implements View.OnClickListener {

    TryToSeeVideo jzvdStd;
    String url = "http://jzvd.nathen.cn/c6e3dc12a1154626b3476d9bf3bd7266/6b56c5f0dc31428083757a45764763b0-5287d2089db37e62345123a1be272f8b.mp4";
    JZMediaIjk jzMediaIjk;
    TextView tv_down;
    TextView tv_up;
    CheckBox tv_mirror;
    SeekBar seekbar_speed;

    /**
     * Speed and seekbar progress move together, 0.1 of speed for every 10 of progress, starting at
     * 1.0 and 50; five steps down from the start give about 0.5 and progress 0.
     */
    private float currSpeed = 1f;
    private int currProgress = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_test);

        tv_down = findViewById(R.id.tv_down);
        tv_up = findViewById(R.id.tv_up);
        tv_mirror = findViewById(R.id.tv_mirror);
        seekbar_speed = findViewById(R.id.seekbar_speed);

        tv_down.setOnClickListener(this);
        tv_up.setOnClickListener(this);
        tv_mirror.setOnClickListener(this);

        jzvdStd = (TryToSeeVideo) findViewById(R.id.jz_video);
        jzvdStd.setUp(url
                , "饺子闭眼睛", 0, JZMediaIjk.class);
        Glide.with(mActvity).load("http://p.qpic.cn/videoyun/0/2449_43b6f696980311e59ed467f22794e792_1/640")
                .into(jzvdStd.posterImageView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hands pausing to the player library so the video is paused when the activity is paused.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players when the activity is destroyed.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_down:
                if (jzvdStd.state == 5) {
                    // The bound is checked before stepping, so the speed stops near 0.5; float
                    // rounding in repeated 0.1 steps can decide the last step.
                    if (currSpeed > 0.5f) {
                        currSpeed -= 0.1f;
                        currProgress -= 10;
                        jzvdStd.mediaInterface.setSpeed(currSpeed);
                        seekbar_speed.setProgress(currProgress);
                    }
                }
                break;
            case R.id.tv_up:
                if (jzvdStd.state == 5) {
                    // Mirrors the down button: speed rises in 0.1 steps only while below 1.5, and
                    // progress rises by 10 with each step.
                    if (currSpeed < 1.5f) {
                        currSpeed += 0.1f;
                        currProgress += 10;
                        jzvdStd.mediaInterface.setSpeed(currSpeed);
                        seekbar_speed.setProgress(currProgress);
                    }
                }
                break;
            case R.id.tv_mirror:
                if (jzvdStd.state == 5) {
                    Utils.Logger("测试输出","镜像值=："+jzvdStd.getMirror());
                    // A mirror value of -1f turns mirroring off; any other value turns it on.
                    if (jzvdStd.getMirror() == -1f) {
                        jzvdStd.setMirror(false);
                    } else {
                        jzvdStd.setMirror(true);
                    }
                }

                break;
        }
    }
}
