/*
 * Shows the launch screen: it may start push messaging, fades in a splash image and, once the fade
 * ends, shows a skip text that opens TabBarActivity. getImage requests a splash image URL from the
 * server while the 2.5-second fade runs, and a reply sets imageUrl and caches it under
 * "splashpage". onAnimationEnd then shows that URL, else the cached one, else a bundled image. A
 * reply that arrives after the fade is therefore only seen on a later launch. Both callbacks run
 * on the main thread, so they share imageUrl without locking.
 */
package com.selvelio.dance.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.SplashTimerUtils;
import com.selvelio.dance.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends BaseActivity{

    private Activity activity;
    private Context context;
    long startTime = 0;
    String imageUrl;
    public static boolean isForeground;
    SplashTimerUtils splashTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        Utils.Logger("测试输出  启动页");
        SharedPreferences preferences = getSharedPreferences("shouquan", Context.MODE_PRIVATE);
        String status = preferences.getString("status", "");
        boolean shouquanOk = false;
        // Only the exact value "success" enables push; a missing key yields "" and leaves push
        // uninitialised.
        if (status.equals("success")) {
            shouquanOk = true;
        }
        if (shouquanOk) {
            JPushInterface.init(this);
            SharedPreferences preferences2 = getSharedPreferences("shouquan", Context.MODE_PRIVATE);
            //读取推送开关
            String MessageTuiSong = preferences2.getString("MessageTuiSong", "");
            // Only "NO" stops push; a missing key or any other value keeps it on and logs the
            // registration ID.
            if (MessageTuiSong.equals("NO")) {
                JPushInterface.stopPush(this);
                Log.i("MCUT", "极光推送关闭");
            } else {
                Log.i("MCUT", "极光推送,RegistrationID=：" + JPushInterface.getRegistrationID(this));
            }
        }

        setContentView(R.layout.activity_splash);
        // Fired before the views are set up, so the request has the whole fade to return.
        getImage();


        RelativeLayout rootRelativeLayout = (RelativeLayout) findViewById(R.id.activity_splash);
        final ImageView iv_splash = (ImageView) findViewById(R.id.iv_splash);
        ViewGroup.LayoutParams layoutParams = iv_splash.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        iv_splash.setLayoutParams(layoutParams);

        iv_splash.setImageResource(R.mipmap.splashpagenew);
        final TextView text = (TextView) findViewById(R.id.text);
        text.setText("跳过");

        // Fades the whole layout from 10% to full opacity over 2500 ms. The listener attached
        // below is still in place when the fade ends.
        AlphaAnimation animation=new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(2500);
        rootRelativeLayout.startAnimation(animation);


        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {

                // Example: with no server reply yet and "splashpage" empty, the bundled transition
                // image is shown.
                imageUrl = TextUtils.isEmpty(imageUrl) ? (String)AppApplication.preferencesUtil.getParam("splashpage",""):imageUrl;
                if (TextUtils.isEmpty(imageUrl)) {
                    iv_splash.setImageResource(R.mipmap.transition);
                } else {


                    Glide.with(mActvity).asBitmap().
                            load(imageUrl)
                            .apply(Utils.getDefaultTransition())
                            .into(iv_splash);

                }


                text.setVisibility(View.VISIBLE);
            }
        });

        text.setOnClickListener((view) -> {

            // The tap only navigates when clickControler.canTrigger() allows it, and finishing
            // removes the splash from the back stack.
            if (clickControler.canTrigger()) {
                startActivity(new Intent(this, TabBarActivity.class));
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取启动页
     */

    private void getImage(){

        HttpUtils.getRetrofitInterface()
                .getSelectPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result baseResult) {
                        // The response data is decoded with Utils.DeBase64Str; an empty result
                        // leaves imageUrl and the cache untouched.
                        String imageBase=Utils.DeBase64Str(baseResult.getData());
                        if(TextUtils.isEmpty(imageBase)){
                            Utils.Logger("getImage","获取为空");
                            return;
                        }
                        Utils.Logger("getImage"," "+imageBase);
                        // Double quotes are stripped, so the saved and displayed URL is the bare
                        // text.
                        imageUrl = imageBase.replace("\"","");
                        AppApplication.preferencesUtil.saveParam("splashpage", imageUrl);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast is shown; the fade still ends on the cached or bundled
                        // image.
                        Utils.toastShort(mActvity,"服务器连接失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
