/*
 * Hosts the main screen: four bottom tabs built by BottomBar and a floating play icon that spins
 * while music plays. onCreate configures the MusicPlayerManager singleton. In its initialize
 * callback it registers musicPlayerEventListener, whose state codes either show and spin the icon
 * or hide and pause it. stopAnimation saves the rotation's elapsed time and startAnimation
 * restores it, so the icon resumes at the angle where it stopped. Tapping the icon opens the
 * configured player activity for the current track, and two back presses within two seconds end
 * the process.
 */
package com.selvelio.dance.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.listener.MusicPlayerEventListener;
import com.music.player.lib.listener.MusicPlayerInfoListener;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.selvelio.dance.BR;
import com.selvelio.dance.R;
import com.selvelio.dance.databinding.ActivityTabBarBinding;
import com.selvelio.dance.music.bean.activity.MusicPlayerActivity;
import com.selvelio.dance.utils.BottomBar;
import com.selvelio.dance.utils.StatusBarUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.fragment.TabBar1Fragment;
import com.selvelio.dance.view.fragment.TabBar2Fragment;
import com.selvelio.dance.view.fragment.TabBar3Fragment;
import com.selvelio.dance.view.fragment.TabBar4Fragment;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class TabBarActivity extends BaseActivity<ActivityTabBarBinding, BaseViewModel> {

    private List<Fragment> mFragments;
    /**
     * Time of the last back press; starting at 0 makes the first press always show the exit
     * prompt.
     */
    private long firstTime = 0;
    private ImageView iv_turn_play;
    ObjectAnimator objectAnimator;
    /**
     * Elapsed rotation time in ms, saved by stopAnimation for startAnimation to seek back to.
     */
    private long mCurrentPlayTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarDarkMode(this);

        MusicPlayerManager.getInstance()//初始化音乐播放器
                .init(getApplicationContext())
                .setNotificationEnable(true)
                .setLockForeground(true)
                .setPlayerActivityName(MusicPlayerActivity.class.getCanonicalName())
                .setPlayInfoListener(new MusicPlayerInfoListener() {
                    @Override
                    public void onPlayMusiconInfo(BaseAudioInfo audioInfo, int currPlayPos) {//当前音乐信息回调
                        // Each track info callback is stored in the play history table.
                        SqlLiteCacheManager.getInstance().insertHistroyAudio(audioInfo);//保存数据库
                    }
                })
                .initialize(this, ()->{
                    Utils.Logger("测试输出","初始化成功");
                    // Registered in the completion callback, so icon updates start only once the
                    // player is initialised. The jukebox window is created only when a track is
                    // already current.
                    MusicPlayerManager.getInstance().addOnPlayerEventListener(musicPlayerEventListener);
                    if(MusicPlayerManager.getInstance().getCurrentPlayerMusic()!=null)
                        MusicPlayerManager.getInstance().createWindowJukebox();

                });

        iv_turn_play =  findViewById(R.id.iv_turn_play);
        iv_turn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception, for example from a null current track, is caught and printed, so
                // the tap then does nothing.
                try {
                    Intent intent = new Intent();
                    intent.setClassName(TabBarActivity.this, MusicPlayerManager.getInstance().getPlayerActivityName());
                    intent.putExtra("KEY_MUSIC_ID", Long.valueOf(MusicPlayerManager.getInstance().getCurrentPlayerMusic().getAudioId()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });



        // One full turn per 20000 ms, repeated forever at constant speed; only startAnimation
        // starts it.
        objectAnimator = ObjectAnimator.ofFloat(iv_turn_play, View.ROTATION, 0f, 360f);
        //设置旋转动画次数
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        //设置动画时间
        objectAnimator.setDuration(20000);
        //设置插值器，匀速
        objectAnimator.setInterpolator(new LinearInterpolator());

        Utils.Logger("测试输出","初始化成功  addOnPlayerEventListener");
    }

    @Override
    public void initData() {
        initBottomTab();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tab_bar;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private void initBottomTab() {
        BottomBar bottomBar = (BottomBar) findViewById(R.id.pager_bottom_tab);
        bottomBar.setContainer(R.id.frameLayout)
                .setTitleBeforeAndAfterColor("#666666", "#000000")
               .addItem(TabBar1Fragment.class, "首页", R.mipmap.first_tab_unchecked, R.mipmap.first_tab_checked)
                .addItem(TabBar2Fragment.class, "音乐", R.mipmap.second_music_unchecked, R.mipmap.second_music_checked)
                .addItem(TabBar3Fragment.class, "客服", R.mipmap.third_tab_unchecked, R.mipmap.third_tab_checked)
                .addItem(TabBar4Fragment.class, "我的", R.mipmap.four_my_unchecked, R.mipmap.four_my_checked)
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (objectAnimator!=null) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
        MusicPlayerManager.getInstance().removeAllPlayerListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at t and t+1500 ms exit. A second press at t+2500 ms shows the
            // prompt again and restarts the timer.
            if (secondTime - firstTime < 2000) {
                // System.exit ends the whole process, not just this activity.
                System.exit(0);
            } else {
                Utils.toastShort(this,"再按一次退出程序");
                firstTime = System.currentTimeMillis();
            }
            // Back is always consumed here, so the default finish never runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    MusicPlayerEventListener musicPlayerEventListener =new MusicPlayerEventListener() {
        @Override
        public void onMusicPlayerState(int statueCode, String errorMessage) {
            // Codes 0, 4 and 5 hide and pause the icon, and 1, 2 and 3 show and spin it; any other
            // code leaves it as it is.
            switch (statueCode){
                case 0:
                case 4:
                case 5:
                    stopAnimation();
                    break;
                case 1:
                case 2:
                case 3:
                    startAnimation();
                    break;
            }
        }

        @Override
        public void onBufferingUpdate(int percent) {

        }

        @Override
        public void onInfo(int what, int extra) {

        }

        @Override
        public void onPlayMusiconInfo(BaseAudioInfo currentMusicInfo, int currentMusicPosition) {

        }

        @Override
        public void onTaskRuntime(long progress, long duration, long bufProgress, int waitTime) {

        }

        @Override
        public void onPlayerConfig(int configType, int contentId, boolean isSelect) {

        }

        @Override
        public void onPrepared(long duration) {

        }

        @Override
        public void onMusicPathInvalid(BaseAudioInfo currentMusicInfo, int currentPositionWhenError) {

        }
    };

    private void stopAnimation(){
        if(iv_turn_play!=null) {
            iv_turn_play.setVisibility(View.GONE);
            if (objectAnimator!=null) {
                // Read before cancel so the angle is kept; for example, 5000 ms saved means a
                // quarter turn, 90 degrees.
                mCurrentPlayTime = objectAnimator.getCurrentPlayTime();
                objectAnimator.cancel();
            }
        }
    }

    private void startAnimation(){
        if(iv_turn_play!=null) {
            iv_turn_play.setVisibility(View.VISIBLE);
            if (objectAnimator!=null) {
                objectAnimator.start();
                // Seeks the freshly started animator to the saved time, so with 5000 ms saved the
                // icon resumes at 90 degrees instead of 0.
                objectAnimator.setCurrentPlayTime(mCurrentPlayTime);//注意，跟随前面设置
            }
        }
    }

}
