/*
 * Common base for fragments: onCreate logs, applies status-bar setup to the host activity and
 * builds a click controller, while onResume, onDestroy and visibility changes are only logged.
 * Helpers start an activity with optional extras or open the music player for a given id.
 */
package com.selvelio.dance.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.music.player.lib.util.MusicClickControler;
import com.selvelio.dance.music.bean.activity.MusicPlayerActivity;
import com.selvelio.dance.utils.StatusBarUtil;
import com.selvelio.dance.utils.Utils;

public abstract class BaseFragment extends Fragment {
    public MusicClickControler clickControler;

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Starts from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * required; getContext() is null once detached, so call this only while attached. The id
     * travels as a long under the KEY_MUSIC_ID key.
     */
    protected void startToMusicPlayer(long musicId) {
        Intent intent = new Intent(getContext().getApplicationContext(), MusicPlayerActivity.class);
        intent.putExtra("KEY_MUSIC_ID", musicId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().getApplicationContext().startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Utils.logiI(getClass().getSimpleName() + "=：onCreate");
        super.onCreate(savedInstanceState);
        //设置状态栏黑色字体
        StatusBarUtil.setStatusBarLightMode(getActivity());
        // Same controller type as BaseActivity's, but initialised with 600 instead of 800.
        clickControler = new MusicClickControler();
        clickControler.init(1, 600);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//可见
            Log.d(getClass().getSimpleName() + "=：", "show");
        } else {//不可见
            Log.d(getClass().getSimpleName() + "=：", "hide");
        }
    }

    @Override
    public void onDestroy() {
        Utils.logiI(getClass().getSimpleName() + "=：onDestroy");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        Utils.logiI(getClass().getSimpleName() + "=：onResume");
        super.onResume();
    }
}
