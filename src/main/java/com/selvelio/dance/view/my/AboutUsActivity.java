/*
 * Shows a web page inside a MyWebView, and lets back navigation walk the page's history before the
 * screen is left. onCreate sets the layout and calls initData, which wires the title's back
 * button, sets up the web view and requests the fixed address. onBackPressed and onKeyDown both
 * check canGoBack, so web history is used up first.
 */
package com.selvelio.dance.view.my;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.webview.MyWebView;

/**
 * @描述 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    Context mContext;
    MyWebView wv;
    String url = "http://app.example:8082/blueDancer/aboutUs.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // initData must run after setContentView, because it looks up wv and title by id.
        initData();
    }

    /**
     * 初始化界面的方法
     */
    private void initData() {
        wv = findViewById(R.id.wv);

        MusicCommentTitleView title = findViewById(R.id.title);
        title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View backView) {
                super.onBack(backView);
                // The title bar's back button closes the screen at once and skips the web history,
                // unlike the system back key.
                finish();
            }
        });
        wv.initSetting(this);
        Utils.logiI("WEBVIEW加载地址----" + url);
        wv.postUrl(url, "null");
    }

    @Override
    public void onBackPressed() {
        // Each back press goes one page back in the web history until none is left, and only then
        // leaves the activity.
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The back key steps the web history back when it can; otherwise the key goes on to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Utils.logiI("点击系统返回" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
            // 按返回键时Webview可以返回
            wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
