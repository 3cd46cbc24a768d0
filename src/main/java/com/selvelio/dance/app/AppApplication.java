/*
 * Sets up the process. A static block installs the default refresh header and footer for
 * SmartRefreshLayout. onCreate then stores the instance in the static app, initialises
 * PreferencesUtil and Utils, and starts the banner request. The banner request runs on the io
 * scheduler, and its result is delivered on the main thread. There it is decoded, parsed into the
 * static bannerBeans, cached under the "banner" preference when non-empty, and handed to
 * bannerListenner if one is set. The static token helpers read app and preferencesUtil, so they
 * only work after onCreate has run.
 */
package com.selvelio.dance.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.selvelio.dance.base.BannerBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.PreferencesUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.token.AuthorizationUtils;
import com.selvelio.dance.utils.token.TokenPre;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AppApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static int playerModel;
    public static AppApplication app;
    public static PreferencesUtil preferencesUtil;
    /**
     * Starts empty and is replaced by the parsed list on each successful response. It can become
     * null, which is why onNext checks it.
     */
    public static List<BannerBean> bannerBeans = new ArrayList<>();
    private String TAG = "AppApplication";
    public static boolean isNeedRefreshOnFind = false;
    public static String isNeedRefreshOnFindFrom = "";

    /**
     * 首页分组id
     */
    public static String Dance_TypeId;

    /**
     * 搜索页面需要的参数
     */
    public static String searchContant;

    public static String searchContantCourse;
    /**
     * 下单使用的参数
     */
    public static String PAY_FROM;
    /**
     * 当前网络状态
     */
    public static String strNetworkType = "";


    static {
        // Runs once when the class loads, so it applies to every refresh layout created
        // afterwards.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs for each layout that gets a header, setting its primary colors at that
                // moment.
                layout.setPrimaryColorsId(android.R.color.white, android.R.color.black);//全局设置主题颜色
                return new MaterialHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned first, because getToken, getTokenH5 and isNullToken reach the context
        // through app.
        app = this;
        //初始化PreferencesUtil
        preferencesUtil = PreferencesUtil.getInstance();
        preferencesUtil.init(app);
        // Reset to true on every process start.
        preferencesUtil.saveParam("refresh_flag", true);
        //初始化Utils
        Utils.init(this);
        Utils.Logger("测试输出  Utilsinit");
        Utils.Logger("测试输出  getBannerData");
        // Must come after preferencesUtil.init, because getBannerData reads and writes preferences
        // straight away.
        getBannerData();
        //在application中通过registerActivityLifecycleCallbacks的方法去监听activity中的生命周期回调
        registerActivityLifecycleCallbacks(this);
        playerModel = 3;
        Utils.Logger("测试输出  registerActivityLifecycleCallbacks");
    }


    /**
     * 获取轮播图数据
     */
    private void getBannerData() {
        // The cached banner is cleared before the request. If the request then fails or returns an
        // empty list, the cache stays empty for this run.
        if (!TextUtils.isEmpty((String) preferencesUtil.getParam("banner", ""))) {
            preferencesUtil.saveParam("banner", "");
        }
        // Work is subscribed on the io thread and observed on the main thread, so the listener
        // callbacks can touch views.
        HttpUtils.getRetrofitInterface().getBanner(0, 5).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Result>() {
            @Override
            public void onNext(Result result) {
                String res = Utils.DeBase64Str(result.getData());
                Utils.Logger(TAG, "轮播图onNext: " + res);
                try {
                    // A parse failure jumps to the catch block, so neither the cache write nor the
                    // listener call happens.
                    bannerBeans = JsonListUtil.jsonToList(res, BannerBean.class);
                    if (bannerBeans != null && bannerBeans.size() > 0) {
                        preferencesUtil.saveParam("banner", res);
                    }
                    // A listener set after this point misses the callback, but it can still read
                    // the static bannerBeans.
                    if (bannerListenner != null) {
                        bannerListenner.bannerDataSuccess(bannerBeans);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.i(TAG, "onStart: ");
                if (bannerListenner != null) {
                    bannerListenner.bannerDataFailed();
                }
            }

            @Override
            public void onComplete() {
                if (bannerListenner != null) {
                    Log.i(TAG, "onComplete: ");
                }
            }
        });
    }

    /**
     * Holds at most one listener; each call to setBannerListenner replaces the previous one.
     */
    BannerListenner bannerListenner;

    //对外提供轮播图数据回调
    public void setBannerListenner(BannerListenner bannerListenner) {
        this.bannerListenner = bannerListenner;
    }


    public static String getToken() {
        // Builds the authorization value from the token stored by TokenPre, using
        // AuthorizationUtils.
        return AuthorizationUtils.authorization(app.getApplicationContext(), TokenPre.getToken(app.getApplicationContext()));
    }

    /**
     * Same as getToken, but also passes timeStr on to AuthorizationUtils.
     */
    public static String getTokenH5(String timeStr) {
        return AuthorizationUtils.authorization(app.getApplicationContext(), TokenPre.getToken(app.getApplicationContext()), timeStr);
    }

    public static boolean isNullToken() {
        // Looks only at the "appuser" preference: missing or empty counts as no token.
        String token = (String) preferencesUtil.getParam("appuser", "");
        if (TextUtils.isEmpty(token)) {
            return true;
        }
        return false;
    }


    /**
     * All seven lifecycle callbacks are empty, so registering them in onCreate has no visible
     * effect.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * 轮播图
     */
    public interface BannerListenner {
        /**
         * Called on the main thread with the parsed list, which may be empty, because size is
         * checked only for caching.
         */
        void bannerDataSuccess(List<BannerBean> bannerBeans);

        /**
         * Called on the main thread when the request itself errors.
         */
        void bannerDataFailed();
    }

}
