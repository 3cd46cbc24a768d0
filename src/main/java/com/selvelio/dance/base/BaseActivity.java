/*
 * Common base for the app's activities. onCreate runs display, status-bar and translucent-window
 * setup, logs the concrete class name and builds a click controller, and onDestroy stops the
 * player returned by IMediaPlayer.getInstance(). getResources and onConfigurationChanged work
 * together to hold fontScale at 1, so the user's system font size does not change layouts. Small
 * helpers start activities with optional extras, finish on back and show or hide the soft
 * keyboard.
 */
package com.selvelio.dance.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.music.player.lib.util.MusicClickControler;
import com.video.player.lib.base.IMediaPlayer;
import com.selvelio.dance.utils.DispUtil;
import com.selvelio.dance.utils.StatusBarUtil;
import com.selvelio.dance.utils.Utils;

public class BaseActivity extends AppCompatActivity {
    /**
     * Gives subclasses and their nested listeners a ready Activity reference to this screen,
     * assigned at construction.
     */
    public Activity mActvity = this;
    /**
     * Evaluated per instance through getClass(), so it holds the concrete subclass's simple name,
     * not BaseActivity; the create and destroy log lines use it.
     */
    public String TAG = getClass().getSimpleName();
    public MusicClickControler clickControler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ///屏蔽字体大小调整
        DispUtil.disabledDisplayDpiChange(getResources());
        //设置状态栏黑色字体
        StatusBarUtil.setStatusBarLightMode(this);
        //将状态栏设置为透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Utils.logiI("生命周期创建=：" + TAG);
        // Each activity gets its own controller, created only after super.onCreate, so a subclass
        // must not touch it before calling super.onCreate because it is null until then; fragments
        // use 600 where this passes 800.
        clickControler = new MusicClickControler();
        clickControler.init(1, 800);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.logiI("生命周期销毁=：" + TAG);
        // Runs after super.onDestroy for every subclass, so closing any screen calls onStop(true)
        // on the player returned by getInstance().
        IMediaPlayer.getInstance().onStop(true);
    }

    /**
     * A null bundle starts the activity with no extras; otherwise all its entries are copied into
     * the intent.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Has the public void (View) shape that an android:onClick layout attribute requires; it only
     * finishes this activity.
     */
    public void onBackClick(View view) {
        this.finish();
    }

    /**
     * Returns at once for a null field. Showing requests focus first so the keyboard has a focused
     * target, then uses SHOW_FORCED; hiding clears focus and closes the keyboard through the
     * field's window token.
     */
    public void showIMM(boolean show, EditText editText) {
        if (editText == null) {
            return;
        }
        if (show) {
            editText.requestFocus();
            editText.setFocusableInTouchMode(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            editText.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //当configuration的fontScale属性是非标准大小的时候，使用的就是这个标准值了，如果不是，就设置一下。
        //当字体变化的时候，我们希望它的字体不变，还是标准的字体。防止字体过大或者过小影响我们的ui。而且特别是字体小，可能显示不清楚。
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        //configuration里面有个fontScale属性，这个是代表字体缩放，就是读者说的字体大小。
        //默认为1.也就是字体大小是标准大小。当用户改变时，也会产生变化。
        Resources res = super.getResources();
        // Example: a system font scale of 1.3 fails this check, setToDefaults resets the whole
        // configuration (fontScale becomes 1.0) and it is written back, so text draws at standard
        // size; at exactly 1.0 nothing is touched.
        if (res.getConfiguration().fontScale != 1) { //非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults(); //设置默认值

            //相关修改字体字体大小的代码
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

}
