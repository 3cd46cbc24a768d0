/*
 * Client-side data layer: it sends each app request through the Retrofit interface from HttpUtils
 * and turns the reply into a call on a page's listener. Every request method follows one path. The
 * call runs on the RxJava io scheduler and is observed on the Android main thread. onNext passes
 * the Result and a fixed key string to dealData, onError reports a fixed failure text, and
 * onComplete reports completion. dealData reads the Result code and closes the shared DialogHelper
 * dialog; on success it uses the key to choose which listener interface to cast to, trying several
 * in turn where one request serves several pages. Session-expiry codes use the Activity given to
 * the constructor to open the code-login screen, and some methods first set the refresh_flag
 * preference.
 */
package com.selvelio.dance.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.NewsBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.SimpleNewsBean;
import com.selvelio.dance.bean.VideoFilterBean;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.listenner.AlbumLoadListenner;
import com.selvelio.dance.listenner.BlackListLoadListenner;
import com.selvelio.dance.listenner.CollectLoadListenner;
import com.selvelio.dance.listenner.ContactUsListenner;
import com.selvelio.dance.listenner.CourseLoadListenner;
import com.selvelio.dance.listenner.DanceDetailsListenner;
import com.selvelio.dance.listenner.DanceLevelTypeListenner;
import com.selvelio.dance.listenner.DarenLoadListenner;
import com.selvelio.dance.listenner.DeleteTieziLoadListenner;
import com.selvelio.dance.listenner.DownLoadListenner;
import com.selvelio.dance.listenner.FabuDetailsLoadListenner;
import com.selvelio.dance.listenner.FabuLoadListenner;
import com.selvelio.dance.listenner.FansListLoadListenner;
import com.selvelio.dance.listenner.FirstPageLoadListenner;
import com.selvelio.dance.listenner.GuangchangLoadListenner;
import com.selvelio.dance.listenner.GuanzhuLoadListenner;
import com.selvelio.dance.listenner.InsertSearchLoadListenner;
import com.selvelio.dance.listenner.LoginBindingListenner;
import com.selvelio.dance.listenner.LoginLoadListenner;
import com.selvelio.dance.listenner.MyFollowLoadListenner;
import com.selvelio.dance.listenner.PayResultListenner;
import com.selvelio.dance.listenner.SearchCollectLoadListenner;
import com.selvelio.dance.listenner.SearchCourseLoadListenner;
import com.selvelio.dance.listenner.SearchDetailByIdListenner;
import com.selvelio.dance.listenner.SearchImageTextListenner;
import com.selvelio.dance.listenner.SearchLoadListenner;
import com.selvelio.dance.listenner.SearchTrainByIdListenner;
import com.selvelio.dance.listenner.SelectChargeListenner;
import com.selvelio.dance.listenner.SelectMoneyLoadListenner;
import com.selvelio.dance.listenner.SelfMsgLoadListenner;
import com.selvelio.dance.listenner.SettingListenner;
import com.selvelio.dance.listenner.SettingLoginLoadListenner;
import com.selvelio.dance.listenner.SettingPayLoadListenner;
import com.selvelio.dance.listenner.SharetLoadListenner;
import com.selvelio.dance.listenner.TeacherLoadListenner;
import com.selvelio.dance.listenner.TieziDetailsLoadListenner;
import com.selvelio.dance.listenner.UpdatePhoneLoadListenner;
import com.selvelio.dance.listenner.VideoCacheLoadListenner;
import com.selvelio.dance.listenner.VideoDetailsLoadListenner;
import com.selvelio.dance.listenner.VideoLoadListenner;
import com.selvelio.dance.listenner.VideoMainLoadListenner;
import com.selvelio.dance.listenner.VipCenterLoadListenner;
import com.selvelio.dance.utils.PreferencesUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.TabBarActivity;
import com.selvelio.dance.view.camera.CameraSearchLoadListenner;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements IModel with one request method per endpoint. An instance is tied to one Activity, and
 * that Activity is the only Android context the class uses: dealData needs it for session-expiry
 * redirects. The news list field is shared by every loadNewsData call on the same instance, while
 * each video retry chain keeps its own counters.
 */
public class IModelImpl implements IModel {

    private static final String TAG = "IModelImpl";

    /**
     * Package-visible and set only by the constructor. dealData reads it on the 1004 and 1008
     * codes to initialise PreferencesUtil and start LoginByYZMActivity, and it finishes this
     * Activity unless it is a TabBarActivity.
     */
    Activity mActivity;

    /**
     * 可以重连的次数
     */
    private int maxConnectCount = 10;
    /**
     * 当前已经重连的次数
     */
    private int currentRetryCount = 0;
    /**
     * 重试等待的时间
     */
    private int waitRetryTime = 0;


    /**
     * Stores the Activity and nothing else. No request starts here, so any request method can be
     * called right after construction.
     */
    public IModelImpl(Activity activty) {
        this.mActivity = activty;
    }

    /**
     * Filled only by loadNewsData, which clears it on each reply. It therefore holds just the
     * items of the latest news reply, and every loadNewsData call on this instance writes to it.
     */
    List<SimpleNewsBean> simpleNewsBeanList = new ArrayList<>();


    @Override
    public void loadMsgsData(int page, BaseLoadListener<SimpleNewsBean> homeLoadMsgsListenner) {

    }

    /**
     * 上拉加载更多
     */
    @Override
    public void loadNewsData(int page, final BaseLoadListener<SimpleNewsBean> homeLoadMsgsListenner) {
        // getNewsData takes no arguments, so page only changes how many items are kept below, not
        // what the server sends. The reply is a NewsBean, not a Result, so this method never
        // reaches dealData: no response code is checked and the loading dialog is not closed here.
        HttpUtils.getRetrofitInterface()
                .getNewsData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<NewsBean>() {
                    @Override
                    public void onNext(NewsBean newsBean) {
                        Log.i(TAG, "onNext: ");
                        // others may be null or empty; the list then simply stays cleared and the
                        // loop is skipped.
                        List<NewsBean.OthersBean> others = newsBean.getOthers();
                        // Clearing first makes each reply replace the items left by an earlier
                        // call instead of adding to them.
                        simpleNewsBeanList.clear();
                        if (others != null && others.size() > 0) {
                            for (NewsBean.OthersBean othersBean : others) {
                                String thumbnail = othersBean.getThumbnail();
                                String name = othersBean.getName();
                                String description = othersBean.getDescription();
                                Log.i(TAG, "thumbnail:---->" + thumbnail);
                                Log.i(TAG, "name:---->" + name);
                                Log.i(TAG, "description:---->" + description);
                                SimpleNewsBean simpleNewsBean = new SimpleNewsBean();
                                simpleNewsBean.thumbnail.set(thumbnail);
                                simpleNewsBean.name.set(name);
                                simpleNewsBean.description.set(description);
                                simpleNewsBeanList.add(simpleNewsBean);
                                // When page is above 1, the loop stops after adding the first
                                // item. With three others in the reply, page 1 keeps all three,
                                // while page 2 keeps only the first.
                                if (page > 1) {
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.i(TAG, "onStart: ");
                        homeLoadMsgsListenner.loadStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the Result-based methods, this passes the Throwable's own message
                        // on. That text can be null for exceptions created without a message.
                        Log.i(TAG, "onError: " + e.getMessage());
                        homeLoadMsgsListenner.loadFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        // 延时操作
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The listener receives null, not the built list; the items stay
                                // in simpleNewsBeanList. loadComplete comes right after
                                // loadSuccess in the same Runnable, so that order is fixed.
                                homeLoadMsgsListenner.loadSuccess(null);
                                homeLoadMsgsListenner.loadComplete();
                            }
                        }, 2000);
                    }
                });

    }

    /**
     * 登录
     */
    @Override
    public void login(String account, String pass, String type, String openId, String nickname, final LoginLoadListenner baseLoadListener) {
        // The flag is written before the request goes out, so it is true whether login then
        // succeeds, fails or never answers.
        AppApplication.preferencesUtil.saveParam("refresh_flag", true);
        // On 0000, the key login reaches LoginLoadListenner.loadLoginSuccess; the parameter type
        // guarantees that cast. On a network error only loadFailure fires, because RxJava never
        // calls onComplete after onError. loadComplete therefore marks a reply that was received,
        // whatever its code.
        HttpUtils.getRetrofitInterface()
                .login(account, pass, type, openId, nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        // Retrofit's RxJava Observable emits one Result and then completes.
                        // dealData runs once, and loadComplete follows even when dealData has
                        // already reported a failure code.
                        dealData(result, baseLoadListener, "login");
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        // The fixed text hides the Throwable, so the page cannot tell a timeout
                        // from a parse error. Methods here use two versions of this text that
                        // differ only in a full-width or ASCII exclamation mark.
                        baseLoadListener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });

    }

    /**
     * 获取验证码
     */
    @Override
    public void getCode(String account, String type, String openId, final LoginLoadListenner baseLoadListener) {
        // On 0000, the key getCode reaches LoginLoadListenner.loadGetYZMSuccess. Every other code
        // goes through the shared handling in dealData, including the redirect to login on 1004 or
        // 1008.
        HttpUtils.getRetrofitInterface()
                .getCode(account, type, openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "getCode");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 首页课程
     */
    @Override
    public void initCourse(String type, int page, String danceId, BaseLoadListener firstPageLoadListenner) {
        // The key initCourse is tried against FirstPageLoadListenner, then CourseLoadListenner,
        // then SearchCourseLoadListenner. A listener that matches none still gets the plain
        // loadSuccess, so this request never fails on a cast.
        HttpUtils.getRetrofitInterface()
                .initCourse(type, page, danceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "initCourseonNext: " + result.toString());
                        dealData(result, firstPageLoadListenner, "initCourse");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        firstPageLoadListenner.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        firstPageLoadListenner.loadComplete();
                    }
                });
    }

    /**
     * 首页视频
     */
    @Override
    public void initVedio(String type, int page, String danceId, final BaseLoadListener firstPageLoadListenner) {
        // Each call keeps its own retry counters in its retryWhen function, so overlapping calls
        // do not change each other's count.
        waitRetryTime = 0;
        // These two writes only reset the instance fields. The retry function declares fields with
        // the same names, which hide these, so only maxConnectCount is read from the instance.
        currentRetryCount = 0;
        // retryWhen resubscribes to the initVedio call on each retry, so every attempt sends a new
        // request. On success, the key initVedio goes to FirstPageLoadListenner, then
        // VideoMainLoadListenner, then VideoLoadListenner. That last cast has no fallback.
        HttpUtils.getRetrofitInterface()
                .initVedio(type, page, danceId)
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    // One Function instance is built per call, and apply runs once per
                    // subscription. The count therefore carries across all retries of this request
                    // and starts again at zero on the next call.
                    private int currentRetryCount = 0;
                    private int waitRetryTime = 0;
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        // flatMap turns each upstream error into one of two things: a delayed
                        // item, which makes retryWhen resubscribe, or an error, which ends the
                        // chain and reaches onError.
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                Log.d(TAG, "发生异常 = " + throwable.toString());
                                // 只有发生异常为IO异常才需要进行重试
                                if (throwable instanceof IOException) {
                                    // Socket timeouts, refused connections and unknown hosts are
                                    // IOException subclasses, so they take the retry path.
                                    Log.d(TAG, "属于IO异常，需重试");
                                    // 若超过了设置的重试次数，都仍然连接失败，就不再重试连接
                                    if (currentRetryCount < maxConnectCount) {
                                        // 记录重试次数
                                        currentRetryCount++;
                                        // The wait grows by 1000 ms per retry. The first retry
                                        // waits 2000 ms, the second 3000 ms and the tenth 11000
                                        // ms. Ten failing retries add 65000 ms of waiting before
                                        // the eleventh failure ends the chain.
                                        Log.d(TAG, "重试次数 = " + currentRetryCount);
                                        // 等待时间随重试次数递增
                                        waitRetryTime = 1000 + currentRetryCount * 1000;
                                        // delay without a scheduler argument waits on RxJava's
                                        // computation scheduler, so neither the main thread nor an
                                        // io thread is held during the wait.
                                        Log.d(TAG, "等待时间 =" + waitRetryTime);
                                        // 一定时间后，发送需要重试的事件
                                        return Observable.just(1).delay(waitRetryTime, TimeUnit.MILLISECONDS);
                                    } else {
                                        // This branch is reached only once the counter equals
                                        // maxConnectCount, so the number in this text is 10. The
                                        // listener never sees this text, because onError sends the
                                        // fixed failure message.
                                        return Observable.error(new Throwable("重试次数已超过设置次数 = " + currentRetryCount + "，即 不再重试"));
                                    }
                                }
                                // 若发生的是非I/O异常，则不进行重试
                                return Observable.error(new Throwable("发生了非网络异常（非I/O异常）"));
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "initVedioonNext: " + result.toString());
                        dealData(result, firstPageLoadListenner, "initVedio");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        // The retry-limit error, the non-IO error and any error that arrives
                        // directly all end here. All three show the listener the same text.
                        firstPageLoadListenner.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        firstPageLoadListenner.loadComplete();
                    }
                });
    }

    /**
     * 按内容获取视频
     */
    @Override
    public void initVedio(String type, int page, String danceId, String contant, final BaseLoadListener firstPageLoadListenner) {
        // Same retry rule and numbers as the overload above, with its own per-call counters.
        waitRetryTime = 0;
        // Same as the overload above, except that contant is also sent to the server. The reply
        // uses the same key initVedio, so the FirstPage, VideoMain, VideoLoad order applies
        // unchanged.
        currentRetryCount = 0;
        HttpUtils.getRetrofitInterface()
                .initVedio(type, page, danceId, contant)
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    // These fields belong to this chain's Function instance, so retries of this
                    // overload never share a count with the other overload or with earlier calls.
                    private int currentRetryCount = 0;
                    private int waitRetryTime = 0;
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                Log.d(TAG, "发生异常 = " + throwable.toString());
                                // 只有发生异常为IO异常才需要进行重试
                                if (throwable instanceof IOException) {
                                    Log.d(TAG, "属于IO异常，需重试");
                                    // 若超过了设置的重试次数，都仍然连接失败，就不再重试连接
                                    if (currentRetryCount < maxConnectCount) {
                                        // 记录重试次数
                                        currentRetryCount++;
                                        // The count runs 1 to 10 here, so the waits are again 2000
                                        // ms up to 11000 ms.
                                        Log.d(TAG, "重试次数 = " + currentRetryCount);
                                        // 等待时间随重试次数递增
                                        waitRetryTime = 1000 + currentRetryCount * 1000;
                                        Log.d(TAG, "等待时间 =" + waitRetryTime);
                                        // 一定时间后，发送需要重试的事件
                                        return Observable.just(1).delay(waitRetryTime, TimeUnit.MILLISECONDS);
                                    } else {
                                        // As in the overload above, this text is replaced by the
                                        // fixed failure message in onError.
                                        return Observable.error(new Throwable("重试次数已超过设置次数 = " + currentRetryCount + "，即 不再重试"));
                                    }
                                }
                                // 若发生的是非I/O异常，则不进行重试
                                return Observable.error(new Throwable("发生了非网络异常（非I/O异常）"));
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "initVedioonNext: " + result.toString());
                        dealData(result, firstPageLoadListenner, "initVedio");

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        firstPageLoadListenner.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        firstPageLoadListenner.loadComplete();
                    }
                });
    }

    /**
     * 获取所有专辑
     */
    @Override
    public void selectAllFirstAlbum(String type, int page, BaseLoadListener firstPageLoadListenner) {
        // dealData has no branch for selectAllFirstAlbum, so a 0000 reply falls to the final else
        // and calls the plain loadSuccess. Any BaseLoadListener works here.
        HttpUtils.getRetrofitInterface()
                .selectAllFirstAlbum(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, firstPageLoadListenner, "selectAllFirstAlbum");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        firstPageLoadListenner.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        firstPageLoadListenner.loadComplete();
                    }
                });
    }

    /**
     * 获取相机识舞二级菜单
     */
    @Override
    public void selectSecondAlbumByFirstAlbumId(String firstAlbumId, CameraSearchLoadListenner baseLoadListener) {
        // The key reaches CameraSearchLoadListenner.selectSecondAlbumByFirstAlbumIdSuccess. The
        // parameter type already guarantees that the cast in dealData holds.
        HttpUtils.getRetrofitInterface()
                .selectSecondAlbumByFirstAlbumId(firstAlbumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "selectSecondAlbumByFirstAlbumId");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取相机识舞图片
     */
    @Override
    public void selectSecondAlbumPhotoBySecondAlbumId(String secondAlbumId, BaseLoadListener baseLoadListener) {
        // No dealData branch matches this key, so success arrives as the plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .selectSecondAlbumPhotoBySecondAlbumId(secondAlbumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "selectSecondAlbumPhotoBySecondAlbumId");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 通过亮点或关键字搜索图片
     */
    @Override
    public void selectSecondAlbumPhotoByContant(String secondAlbumId, int page, int type, String contant, BaseLoadListener baseLoadListener) {
        // The parameter is only a BaseLoadListener, but dealData casts success to
        // CameraSearchLoadListenner. The caller must pass one, or the cast throws
        // ClassCastException out of onNext.
        HttpUtils.getRetrofitInterface()
                .selectSecondAlbumPhotoByContant(secondAlbumId, page, type, contant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "selectSecondAlbumPhotoByContant");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取舞蹈资讯
     */
    @Override
    public void selectConsultAll(String type, int page, BaseLoadListener baseLoadListener) {
        // No dealData branch matches selectConsultAll, so success calls the plain loadSuccess with
        // the whole Result.
        HttpUtils.getRetrofitInterface()
                .selectConsultAll(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "selectConsultAll");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取所有培训
     */
    @Override
    public void selectTrainAll(int page, int type, BaseLoadListener baseLoadListener) {
        // Note the order: page first, then type. The key has no branch in dealData, so success is
        // the plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .selectTrainAll(page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "selectTrainAll");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取所有无状态的达人
     */
    @Override
    public void selectDaRenNostate(int page, int type, GuangchangLoadListenner baseLoadListener) {
        // The request method is spelled selectDarenNostate, while the key keeps
        // selectDaRenNostate, which dealData matches exactly. Success goes to
        // GuangchangLoadListenner.selectDaRenNostateSuccess.
        HttpUtils.getRetrofitInterface()
                .selectDarenNostate(page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "selectDaRenNostate");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取关注的达人
     */
    @Override
    public void selectDaRenState(int page, int type, BaseLoadListener baseLoadListener) {
        // Only the key selectDaRenNostate has a branch in dealData; this key selectDaRenState has
        // none. Success is the plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .selectDarenState(page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "selectDaRenState");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取某种类型的帖子
     */
    @Override
    public void selectTieBytype(String userId, int page, int type, String contant, GuangchangLoadListenner baseLoadListener) {
        // The key reaches GuangchangLoadListenner.selectTieBytypeSuccess. userId, page, type and
        // contant are sent in that order.
        HttpUtils.getRetrofitInterface()
                .selectTieBytype(userId, page, type, contant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "selectTieBytype");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取关注或访问主页的达人作品
     */
    @Override
    public void selectDarenGuanzhu(String userId, int page, int type, BaseLoadListener baseLoadListener) {
        // Success tries GuanzhuLoadListenner.selectDaRenGuanzhuSuccess, then MyFollowLoadListenner
        // with no fallback. Any other listener makes the second cast throw.
        HttpUtils.getRetrofitInterface()
                .selectDarenGuanzhu(userId, page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "selectDarenGuanzhu");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取粉丝列表
     */
    @Override
    public void getFansList(String userId, int page, int type, BaseLoadListener baseLoadListener) {
        // The parameter is a BaseLoadListener, but dealData casts success to
        // FansListLoadListenner, so the caller must pass that type.
        HttpUtils.getRetrofitInterface()
                .getFansList(userId, page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "getFansList");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取我的关注的帖子
     */
    @Override
    public void selectTieGuanzhu(int page, int type, GuanzhuLoadListenner baseLoadListener) {
        // The request is selectTieziGuanzhu; the key is selectTieGuanzhu, which dealData sends to
        // GuanzhuLoadListenner.selectGuanzhuTieSuccess.
        HttpUtils.getRetrofitInterface()
                .selectTieziGuanzhu(page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "selectTieGuanzhu");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取视频
     */
    @Override
    public void selectVideoByFilter(VideoFilterBean bean, BaseLoadListener baseLoadListener) {
        // All nine query values come from the bean, in this order, including its own page number
        // and size. Every getter is called before the request is built, so bean must not be null.
        // An explicit branch in dealData gives plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .searchVideo(bean.getName(), bean.getType(), bean.getTypeSonId(), bean.getTeacherId(), bean.getTeacherAlbumId(), bean.getLevel(), bean.getTrainingId(), bean.getPageNum(), bean.getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "selectVideoByFilter");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 根据舞种获取视频
     */
    @Override
    public void selectDanceByType(int page, int type, String danceId, BaseLoadListener baseLoadListener) {
        // dealData has an explicit branch for this key that calls the plain loadSuccess, so any
        // BaseLoadListener works.
        HttpUtils.getRetrofitInterface()
                .selectDanceByType(page, type, danceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "selectDanceByType");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 关注舞者
     */
    @Override
    public void followUser(String userId, BaseLoadListener baseLoadListener) {
        // The refresh flag is set before the request is sent. On 0000, the key followUser walks
        // the longest cast chain in dealData.
        AppApplication.preferencesUtil.saveParam("refresh_flag", true);
        HttpUtils.getRetrofitInterface()
                .followUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "followUser");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 给帖子点赞
     */
    @Override
    public void zanTieZi(String userId, String vedioId, BaseLoadListener baseLoadListener) {
        // The key zanTieZi tries seven listener interfaces in dealData, ending at
        // GuanzhuLoadListenner with no fallback. Unlike followUser, this writes no refresh flag.
        HttpUtils.getRetrofitInterface()
                .zanTieZi(userId, vedioId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "zanTieZi");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取搜索历史
     */
    @Override
    public void searchHistory(int page, int pageSize, SearchLoadListenner baseLoadListener) {
        // The parameter type matches the cast to SearchLoadListenner, and success reaches
        // searchHistorySuccess.
        HttpUtils.getRetrofitInterface()
                .searchHistory(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchHistory");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取热门搜索
     */
    @Override
    public void searchHot(int page, int pageSize, BaseLoadListener baseLoadListener) {
        // The request method is spelled searchHOt; the key searchHot is tried against
        // SearchLoadListenner, then FabuDetailsLoadListenner with no fallback.
        HttpUtils.getRetrofitInterface()
                .searchHOt(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchHot");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 搜索后插入搜索条目
     */
    @Override
    public void searchInsertItem(String contant, BaseLoadListener baseLoadListener) {
        // dealData casts success to InsertSearchLoadListenner.insertSuccess, although the
        // parameter is only a BaseLoadListener.
        HttpUtils.getRetrofitInterface()
                .searchInsertItem(contant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchInsertItem");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 删除一条搜索历史
     */
    @Override
    public void searchDeleteOneItem(String searchId, SearchLoadListenner baseLoadListener) {
        // searchId goes to the server as given. Success reaches
        // SearchLoadListenner.searchDeleteOneSuccess.
        HttpUtils.getRetrofitInterface()
                .searchDeleteOneItem(searchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchDeleteOneItem");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 删除全部搜索历史
     */
    @Override
    public void searchDeleteAllItem(SearchLoadListenner baseLoadListener) {
        // Sends no arguments. Success reaches SearchLoadListenner.searchDeleteAllSuccess.
        HttpUtils.getRetrofitInterface()
                .searchDeleteAllItem()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchDeleteAllItem");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取搜索的视频
     */
    @Override
    public void searchDataByTypeAndContant(int page, int pageSize, String contant, String type, BaseLoadListener baseLoadListener) {
        // The arguments go in a different order from the method's: contant first, then page,
        // pageSize and type.
        HttpUtils.getRetrofitInterface()
                .searchDataByTypeAndContant(contant, page, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        Log.i(TAG,"测试经过查询类型: "+type);
                        // type is appended to the key. Type 0 gives searchDataByTypeAndContant0,
                        // which tries SearchLoadListenner, then VideoMainLoadListenner, then plain
                        // loadSuccess. Type 1 goes to SearchImageTextListenner. Any other value
                        // has no branch and ends in plain loadSuccess; a null type appends the
                        // text null.
                        dealData(result, baseLoadListener, "searchDataByTypeAndContant"+type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取搜索的音乐
     */
    @Override
    public void searchMusicByTypeAndContant(int page, int pageSize, String contant, BaseLoadListener baseLoadListener) {
        // dealData has an explicit branch for this key that calls the plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .searchMusicByTypeAndContant(contant, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchMusicByTypeAndContant");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取搜索的达人
     */
    @Override
    public void searchDarenByTypeAndContant(int page, int pageSize, String contant, BaseLoadListener baseLoadListener) {
        // The parameter is a BaseLoadListener, but success is cast to
        // SearchLoadListenner.searchDarenSuccess, so that type is required.
        HttpUtils.getRetrofitInterface()
                .searchDarenByTypeAndContant(contant, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchDarenByTypeAndContant");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取搜索的课程
     */
    @Override
    public void searchCourseDanceByTypeAndContant(int page, int pageSize, String contant, String danceTypeId, BaseLoadListener baseLoadListener) {
        // The request order is contant, danceTypeId, page, pageSize. Success tries Course,
        // DanceLevelType, SearchCourse and DanceDetails listeners, then VideoLoadListenner with no
        // fallback.
        HttpUtils.getRetrofitInterface()
                .searchCourseDanceByTypeAndContant(contant, danceTypeId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchCourseDanceByTypeAndContant");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取搜索的课程
     */
    @Override
    public void searchCourseDanceByTypeAndContant(int page, int pageSize, String contant, String danceTypeId, String typeSonId, BaseLoadListener baseLoadListener) {
        // Uses the same key and cast chain as the overload above. Only typeSonId is added to the
        // request, after danceTypeId.
        HttpUtils.getRetrofitInterface()
                .searchCourseDanceByTypeAndContant(contant, danceTypeId, typeSonId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchCourseDanceByTypeAndContant");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取搜索的专辑
     */
    @Override
    public void searchAlbumByTypeAndContant(int page, int pageSize, String contant, BaseLoadListener baseLoadListener) {
        // Success tries SearchCourseLoadListenner.loadCourseSuccess, then CourseLoadListenner,
        // then AlbumLoadListenner with no fallback.
        HttpUtils.getRetrofitInterface()
                .searchAlbumByTypeAndContant(contant, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchAlbumByTypeAndContant");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取搜索的老师
     */
    @Override
    public void searchTeachByTypeAndContant(int page, int pageSize, String contant, BaseLoadListener baseLoadListener) {
        // Success tries SearchCourseLoadListenner, then
        // CourseLoadListenner.loadTeachByContantSuccess, then
        // TeacherLoadListenner.searchTeachByContent with no fallback.
        HttpUtils.getRetrofitInterface()
                .searchTeachByTypeAndContant(contant, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchTeachByTypeAndContant");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取搜索的资讯
     */
    @Override
    public void searchNewsByTypeAndContant(int page, int pageSize, String contant, SearchLoadListenner baseLoadListener) {
        // The parameter type matches the cast; success reaches
        // SearchLoadListenner.searchConsultSuccess.
        HttpUtils.getRetrofitInterface()
                .searchNewsByTypeAndContant(contant, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchNewsByTypeAndContant");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 按标签全部获取舞帖视频
     */
    @Override
    public void searchTieVideoTypeAll(int page, int type, String contant, BaseLoadListener baseLoadListener) {
        // Success goes to VideoDetailsLoadListenner.searchTieByTagSuccess, the same callback used
        // for tag searches. Any other listener gets plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .searchTieVideoTypeAll(page, type, contant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchTieVideoTypeAll");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 全部老师
     */
    @Override
    public void searchTeachByPage(int page, int type, BaseLoadListener baseLoadListener) {
        // Success tries CourseLoadListenner.loadTeachSuccess, then
        // TeacherLoadListenner.searchTeachByPage with no fallback.
        HttpUtils.getRetrofitInterface()
                .searchTeachByPage(page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchTeachByPage");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 老师专辑
     */
    @Override
    public void searchTeachAlbum(int page, int type, BaseLoadListener baseLoadListener) {
        // Success tries four interfaces in order: Course, VipCenter, SearchCourse, then
        // AlbumLoadListenner with no fallback.
        HttpUtils.getRetrofitInterface()
                .searchTeachAlbum(page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchTeachAlbum");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 帖子一级评论
     */
    @Override
    public void searchOnePingLun(String tiezi, int page, int type, TieziDetailsLoadListenner baseLoadListener) {
        // tiezi, page and type are sent in that order. Success reaches
        // TieziDetailsLoadListenner.searchOnePingLunSuccess.
        HttpUtils.getRetrofitInterface()
                .searchOnePingLun(tiezi, page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchOnePingLun");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    @Override
    public void searchTwoPingLun(String tiezi, int page, int type, TieziDetailsLoadListenner baseLoadListener) {
        // Same shape as the first-level comment query. Success reaches
        // TieziDetailsLoadListenner.searchTwoPingLunSuccess.
        HttpUtils.getRetrofitInterface()
                .searchTwoPingLun(tiezi, page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchTwoPingLun");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 发表一级评论
     */
    @Override
    public void sendOnePingLun(String content, String contentId, TieziDetailsLoadListenner baseLoadListener) {
        // content is sent before contentId. Success reaches
        // TieziDetailsLoadListenner.sendOnePingLunSuccess; no refresh flag is written.
        HttpUtils.getRetrofitInterface()
                .sendOnePingLun(content, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "sendOnePingLun");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 发表二级评论
     */
    @Override
    public void sendTwoPingLun(String beCommented, String commentId, String content, String contentId, TieziDetailsLoadListenner baseLoadListener) {
        // The four strings go to the request in the order given. Success reaches
        // TieziDetailsLoadListenner.sendTwoPingLunSuccess.
        HttpUtils.getRetrofitInterface()
                .sendTwoPingLun(beCommented, commentId, content, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "sendTwoPingLun");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 根据标签搜索帖子
     */
    @Override
    public void searchTieByTag(int page, int pageSize, String tag, String type, String vedioId, BaseLoadListener baseLoadListener) {
        // Success tries TieziDetailsLoadListenner, then VideoDetailsLoadListenner; both use
        // searchTieByTagSuccess, and the second has no fallback.
        HttpUtils.getRetrofitInterface()
                .searchTieByTag(page, pageSize, tag, type, vedioId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchTieByTag");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 获取所有舞种类型
     */
    @Override
    public void searchDanceAllType(BaseLoadListener baseLoadListener) {
        // Success tries DanceLevelTypeListenner, then VideoMainLoadListenner; both use
        // searchDanceAllTypeSuccess.
        HttpUtils.getRetrofitInterface()
                .searchDanceAllType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchDanceAllType");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();
                    }
                });
    }

    /**
     * 加载专辑详情
     */
    @Override
    public void initAlbumDetails(String albumId, BaseLoadListener baseLoadListener) {
        // The request is searchAlbumDetailsById; the key initAlbumDetails casts only to
        // CourseLoadListenner.loadAlbumDetailsSuccess.
        HttpUtils.getRetrofitInterface()
                .searchAlbumDetailsById(albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "initAlbumDetails");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();

                    }
                });
    }

    /**
     * 加载专辑课程
     */
    @Override
    public void searchAlbumCourseById(String albumId, BaseLoadListener baseLoadListener) {
        // Success casts only to CourseLoadListenner.loadAlbumCourseSuccess, so another listener
        // type throws ClassCastException.
        HttpUtils.getRetrofitInterface()
                .searchAlbumCourseById(albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchAlbumCourseById");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();

                    }
                });
    }

    /**
     * 加载课程中心购买的课程
     */
    @Override
    public void searchCourseBuyed(int type, int page, BaseLoadListener baseLoadListener) {
        // Note the order: type first, then page. The key has no branch, so success is the plain
        // loadSuccess.
        HttpUtils.getRetrofitInterface()
                .searchCourseBuyed(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchCourseBuyed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();

                    }
                });
    }

    /**
     * 加载个人资料信息
     */
    @Override
    public void searchSelfMsg(BaseLoadListener baseLoadListener) {
        // Takes no arguments. Success casts only to SelfMsgLoadListenner.initSelfMsgSuccess.
        HttpUtils.getRetrofitInterface()
                .searchSelfMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, baseLoadListener, "searchSelfMsg");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        baseLoadListener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        baseLoadListener.loadComplete();

                    }
                });
    }

    /**
     * 上传个人资料信息
     */
    @Override
    public void upSelfMsgToService(String nickName, String sex, String birthday, String address, String signature, BaseLoadListener listener) {
        // The refresh flag is set before the request, whatever the result. Success reaches
        // SelfMsgLoadListenner.upSelfMsgSuccess.
        AppApplication.preferencesUtil.saveParam("refresh_flag", true);
        HttpUtils.getRetrofitInterface()
                .upSelfMsgToService(nickName, sex, birthday, address, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "upSelfMsgToService");

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    /**
     * 上传文件
     */
    @Override
    public void upFileToService(File file, BaseLoadListener listener) {

        // The part is always labelled image/jpeg, whatever the file holds. OkHttp reads the file
        // when the body is written during the request on the io thread, not at this line.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The form field is named files, and the upload keeps the local file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("files",
                file.getName(), requestBody);

        // Success tries SelfMsgLoadListenner.upFileMsgSuccess first, then
        // FabuDetailsLoadListenner.upFileMsgSuccess with no fallback.
        HttpUtils.getRetrofitInterface()
                .upFileToService(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "upFileToService");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });

    }

    /**
     * 搜索黑名单列表
     */
    @Override
    public void searchBlackList(int type, int page, BaseLoadListener listener) {
        // Success reaches BlackListLoadListenner.searchBlackListSucccess, whose name has three
        // c's.
        HttpUtils.getRetrofitInterface()
                .searchBlackList(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "searchBlackList");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });

    }


    @Override
    public void setLoginPass(String code, String newPassword, BaseLoadListener listener) {
        // dealData has no branch keyed setLoginPass, so success is the plain loadSuccess.
        // setLoginPassGetCode, by contrast, goes to SettingLoginLoadListenner.
        HttpUtils.getRetrofitInterface()
                .setLoginPass(code, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "setLoginPass");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void setLoginPassGetCode(BaseLoadListener listener) {
        // Success reaches SettingLoginLoadListenner.getCodeSuccess.
        HttpUtils.getRetrofitInterface()
                .setLoginPassGetCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "setLoginPassGetCode");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void updatePhoneByOldGetCode(BaseLoadListener listener) {
        // Success reaches UpdatePhoneLoadListenner.updatePhoneGetCodeSucccess. The new-phone code
        // and logoutUserGetCode replies use the same callback.
        HttpUtils.getRetrofitInterface()
                .updatePhoneByOldGetCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "updatePhoneByOldGetCode");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void checkUpdatePhoneByOldCode(String code, BaseLoadListener listener) {
        // Success reaches UpdatePhoneLoadListenner.updatePhoneNextSucccess. updatePhoneCheckFinish
        // and logoutUser use the same callback.
        HttpUtils.getRetrofitInterface()
                .checkUpdatePhoneByOldCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "checkUpdatePhoneByOldCode");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void updatePhoneByNewGetCode(String phone, BaseLoadListener listener) {
        // Shares updatePhoneGetCodeSucccess with the old-phone code request, so the listener
        // learns only that a code was sent, not to which number.
        HttpUtils.getRetrofitInterface()
                .updatePhoneByNewGetCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "updatePhoneByNewGetCode");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void updatePhoneCheckFinish(String phone, String code, BaseLoadListener listener) {
        // phone is sent before code. Success reaches updatePhoneNextSucccess.
        HttpUtils.getRetrofitInterface()
                .updatePhoneCheckFinish(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "updatePhoneCheckFinish");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void logoutUserGetCode(BaseLoadListener listener) {
        // Reuses UpdatePhoneLoadListenner.updatePhoneGetCodeSucccess, so the listener passed here
        // must implement that interface.
        HttpUtils.getRetrofitInterface()
                .logoutUserGetCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "logoutUserGetCode");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void logoutUser(String code, BaseLoadListener listener) {
        // Success goes to UpdatePhoneLoadListenner.updatePhoneNextSucccess. This class changes no
        // local preference on success.
        HttpUtils.getRetrofitInterface()
                .logoutUser(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "logoutUser");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void returnSubmit(String contant, BaseLoadListener listener) {
        // No dealData branch matches returnSubmit, so success is the plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .returnSubmit(contant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "returnSubmit");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void settingInvitedCode(String code, BaseLoadListener listener) {
        // No branch matches settingInvitedCode, so success is the plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .settingInvitedCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "settingInvitedCode");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void signOut(BaseLoadListener listener) {
        // Success reaches SettingListenner.signOutSuccess. This class clears no local state for
        // sign-out; only the 1004 and 1008 codes overwrite appuser.
        HttpUtils.getRetrofitInterface()
                .signOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "signOut");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void darenRenZheng(String name, String idCard, String phone, String address, String wudao, String wudaoId, String type, String idImage, BaseLoadListener listener) {
        // The refresh flag is set first. The eight strings are sent in order, and success reaches
        // SelfMsgLoadListenner.renZhengMsgUpSuccess.
        AppApplication.preferencesUtil.saveParam("refresh_flag", true);
        HttpUtils.getRetrofitInterface()
                .darenRenZheng(name, idCard, phone, address, wudao, wudaoId, type, idImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "darenRenZheng");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchDanceAllSmallType(int page, int type, BaseLoadListener listener) {
        // Success goes to VipCenterLoadListenner when the listener is one; any other listener gets
        // plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .searchDanceAllSmallType(page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "searchDanceAllSmallTypeonNext: " + result.toString());
                        dealData(result, listener, "searchDanceAllSmallType");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchMusicCenterSpendHistory(int page, int pageSize, BaseLoadListener listener) {
        // No branch matches this key, so success is the plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .searchMusicCenterSpendHistory(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "searchMusicCenterSpendHistory");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchCourseCenterSpendHistory(int page, int pageSize, BaseLoadListener listener) {
        // Same as the music history request: no branch, so success is the plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .searchCourseCenterSpendHistory(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "searchCourseCenterSpendHistory");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchTieziByUserId(String userId, int page, int type, BaseLoadListener listener) {
        // Success casts only to FabuLoadListenner.initFabuTieziSuccess.
        HttpUtils.getRetrofitInterface()
                .searchTieziByUserId(userId, page ,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "searchTieziByUserId");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchDarenDetailsByUserId(String userId, BaseLoadListener listener) {
        // Success casts only to FabuLoadListenner.loadDarenDetailsSuccess.
        HttpUtils.getRetrofitInterface()
                .searchDarenDetailsByUserId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "searchDarenDetailsByUserId");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void publicTieZi(String moduleName, String name, String photo, String tags, String type, String video, String jigou, String wanghong, String info, int scene, BaseLoadListener listener) {
        // Both flags are written before the request goes out, so they stay set even if publishing
        // fails.
        AppApplication.preferencesUtil.saveParam("refresh_flag", true);
        // isNeedRefreshOnFind is a static on AppApplication, so it stays set after this page
        // closes.
        AppApplication.isNeedRefreshOnFind = true;
        // The ten values are sent in this order, scene last as an int. Success reaches
        // FabuDetailsLoadListenner.publicTieZiSuccess.
        HttpUtils.getRetrofitInterface()
                .publicTieZi(moduleName, name, photo, tags, type, video, jigou, wanghong, info, scene)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "publicTieZi");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void downMp3(String downType, String urlMp3, BaseLoadListener listener) {
        // Uses the same download endpoint as downVideo; only the key differs. That key picks the
        // mp3 callbacks: TieziDetails, then VideoDetails, then
        // DownLoadListenner.downloadMp3Succcess.
        HttpUtils.getRetrofitInterface()
                .download(downType, urlMp3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "downMp3");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void downVideo(String downType, String video, BaseLoadListener listener) {
        // Same request as downMp3 with the video URL. Success tries TieziDetails, then
        // VideoDetails, then DownLoadListenner.downloadSucccess with no fallback.
        HttpUtils.getRetrofitInterface()
                .download(downType, video)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "downVideo");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });

    }

    @Override
    public void searchCacheVideo(int page, int type, BaseLoadListener listener) {
        // Success casts only to VideoCacheLoadListenner.loadCacheVideoSuccess.
        HttpUtils.getRetrofitInterface()
                .searchCacheVideo(page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "searchCacheVideo");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchCacheCourseAndDance(int page, int type, String courseId, BaseLoadListener listener) {
        // Success casts only to VideoCacheLoadListenner.searchCacheCourseAndDanceSuccess.
        HttpUtils.getRetrofitInterface()
                .searchCacheCourseAndDance(page, type, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "searchCacheCourseAndDance");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchLadingBySmallType(int page, int type, String smallTypeId, BaseLoadListener listener) {
        // No branch matches this key, so success is the plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .searchLadingBySmallType(page, type, smallTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "searchLadingBySmallType");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchLiuxingByLevel(int page, int type, String level, BaseLoadListener listener) {
        // No branch matches this key, so success is the plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .searchLiuxingByLevel(page, type, level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "searchLiuxingByLevel");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchLadingByLevel(int page, int type, String level, BaseLoadListener listener) {
        // Same request shape as searchLiuxingByLevel. It also ends in plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .searchLadingByLevel(page, type, level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "searchLadingByLevel");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchMsgAll(int type, int page, BaseLoadListener listener) {
        // Note the order: type first, then page. No branch matches, so success is the plain
        // loadSuccess.
        HttpUtils.getRetrofitInterface()
                .searchMsgAll(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "searchMsgAll");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchMsgDetailsById(String id, BaseLoadListener listener) {
        // No branch matches this key. This onError logs under onError, unlike most methods here.
        HttpUtils.getRetrofitInterface()
                .searchMsgDetailsById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "searchMsgDetailsById");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onError: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchDownMusic(BaseLoadListener listener) {
        // dealData has no searchDownMusic branch, so success is the plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .searchDownMusic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "searchDownMusic");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchRecentPlayMusic(int page, int type, BaseLoadListener listener) {
        HttpUtils.getRetrofitInterface()
                .searchRecentPlayMusic(page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());

                        // Uses the key searchDownMusic rather than a key of its own. That key has
                        // no branch, so success is plain loadSuccess, as for searchDownMusic.
                        dealData(result, listener, "searchDownMusic");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败!");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchCollectMusic(BaseLoadListener listener) {
        // Success reaches SearchCollectLoadListenner.searchCollectMusicSuccess; selectCollectVideo
        // uses the same interface.
        HttpUtils.getRetrofitInterface()
                .searchCollectMusic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());

                        dealData(result, listener, "searchCollectMusic");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void contactUs(BaseLoadListener listener) {
        // Success casts only to ContactUsListenner.initContactUsSuccess.
        HttpUtils.getRetrofitInterface()
                .contactUs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());

                        dealData(result, listener, "contactUs");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void nowPay(String num, String count, String payType, String type, String typeId, String no, String id, BaseLoadListener listener) {
        // The refresh flag is written before payment is requested. The seven strings are sent in
        // order, and success reaches PayResultListenner.getPayResultSuccess.
        AppApplication.preferencesUtil.saveParam("refresh_flag", true);
        HttpUtils.getRetrofitInterface()
                .nowPay(num, count, payType, type, typeId, no, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());

                        dealData(result, listener, "nowPay");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void verificationBinding(String phone, String code, BaseLoadListener listener) {
        // No branch matches verificationBinding, so success is the plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .verificationBinding(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "verificationBinding");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void getBindingCode(String phone, BaseLoadListener listener) {
        // Success reaches LoginBindingListenner.getBindingCodeSuccess.
        HttpUtils.getRetrofitInterface()
                .getBindingCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "getBindingCode");

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void bindingPhone(String phone, String code, String openId, String nickname, String type, BaseLoadListener listener) {
        // Success reaches LoginBindingListenner.loginBindingSuccess. Unlike login, no refresh flag
        // is written.
        HttpUtils.getRetrofitInterface()
                .bindingPhone(phone, code, openId, nickname, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "bindingPhone");

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchTrainById(String id, BaseLoadListener listener) {
        // Success casts only to SearchTrainByIdListenner.getTrainSuccess.
        HttpUtils.getRetrofitInterface()
                .searchTrainById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "searchTrainById");

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchDetailById(String id, BaseLoadListener listener) {
        // Success casts only to SearchDetailByIdListenner.getDetailSuccess.
        HttpUtils.getRetrofitInterface()
                .searchDetailById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "searchDetailById");

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchTieZiById(String id, BaseLoadListener listener) {
        // Success tries TieziDetailsLoadListenner, then VideoDetailsLoadListenner. If neither
        // matches, the result is dropped without a callback.
        HttpUtils.getRetrofitInterface()
                .searchTieZiById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: searchTieZiById" + result.toString());
                        dealData(result, listener, "searchTieZiById");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closing here as well as in dealData means the dialog also closes when
                        // the request fails before any Result arrives. From this method on, each
                        // request does the same.
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "onStart: searchTieZiById");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        // This close runs after dealData has already closed the dialog once for
                        // the same reply.
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: searchTieZiById");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void selectDanceTypeByLatin(BaseLoadListener listener) {
        // Success goes to DanceLevelTypeListenner.searchDanceAllTypeSuccess, the same callback
        // that searchDanceAllType uses first.
        HttpUtils.getRetrofitInterface()
                .selectDanceTypeByLatin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "selectDanceTypeByLatin");

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void selectByTeacherId(String id, BaseLoadListener listener) {

        // Success casts only to TeacherLoadListenner.selectByTeacherId.
        HttpUtils.getRetrofitInterface()
                .selectByTeacherId(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "selectByTeacherId");

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void selectCharge(String type, BaseLoadListener listener) {
        // Success casts only to SelectChargeListenner.selectCharge.
        HttpUtils.getRetrofitInterface()
                .selectCharge(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "selectCharge");

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void blank(String id, BaseLoadListener listener) {
        // Success reaches BlackListLoadListenner.blankSuccess, the interface that searchBlackList
        // also uses.
        HttpUtils.getRetrofitInterface()
                .blank(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "onNext: " + result.toString());
                        dealData(result, listener, "blank");

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();

                    }
                });
    }

    @Override
    public void searchByFollow(int page, int type, BaseLoadListener listener) {
        // Success goes to GuanzhuLoadListenner.selectGuanzhuTieSuccess. Any other listener type
        // gets no success callback; only a stack trace is printed.
        HttpUtils.getRetrofitInterface()
                .searchByFollow(page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "searchByFollow onNext: " + result.toString());
                        dealData(result, listener, "searchByFollow");

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();
                    }
                });
    }

    @Override
    public void checkEdition(String id, BaseLoadListener listener) {
        // Success casts only to SettingListenner.checkEditionSuccess.
        HttpUtils.getRetrofitInterface()
                .checkEdition(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "checkEdition onNext: " + result.toString());
                        dealData(result, listener, "checkEdition");

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();
                    }
                });

    }

    @Override
    public void setPayPassCode(BaseLoadListener listener) {
        // Success casts only to SettingPayLoadListenner.getCodeSuccess.
        HttpUtils.getRetrofitInterface()
                .setPayPassCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "setPayPassCode onNext: " + result.toString());
                        dealData(result, listener, "setPayPassCode");

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();
                    }
                });
    }

    @Override
    public void collect(String id, String type, BaseLoadListener listener) {
        // Success casts only to CollectLoadListenner.collectSuccess.
        HttpUtils.getRetrofitInterface()
                .collect(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "collect onNext: " + result.toString());
                        dealData(result, listener, "collect");

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();
                    }
                });
    }

    @Override
    public void setPayPass(String code, String pass1, String pass2, BaseLoadListener listener) {
        // dealData has no setPayPass branch, only setPayPassCode, so success is the plain
        // loadSuccess.
        HttpUtils.getRetrofitInterface()
                .setPayPass(code, pass1, pass2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "setPayPass onNext: " + result.toString());
                        dealData(result, listener, "setPayPass");

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();
                    }
                });
    }

    @Override
    public void share(String id, String type, BaseLoadListener listener) {
        // Success casts only to SharetLoadListenner.shareSuccess.
        HttpUtils.getRetrofitInterface()
                .share(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "share onNext: " + result.toString());
                        dealData(result, listener, "share");

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();
                    }
                });
    }

    @Override
    public void selectMessageCount(BaseLoadListener listener) {
        // Success goes to FirstPageLoadListenner.selectMessageCountSuccess, so the caller must
        // implement that interface.
        HttpUtils.getRetrofitInterface()
                .selectMessageCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "selectMessageCount onNext: " + result.toString());
                        dealData(result, listener, "selectMessageCount");

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "onError: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();
                    }
                });
    }

    @Override
    public void report(String id, String content, BaseLoadListener listener) {
        // No branch matches report, so success is the plain loadSuccess.
        HttpUtils.getRetrofitInterface()
                .report(id, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "report onNext: " + result.toString());
                        dealData(result, listener, "report");
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "onError: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "onComplete: ");
                        listener.loadComplete();
                    }
                });
    }

    @Override
    public void selectCollectVideo(BaseLoadListener listener) {
        // Success goes to SearchCollectLoadListenner.searchCollectVideoSuccess.
        HttpUtils.getRetrofitInterface()
                .selectCollectVideo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "selectCollectVideo onNext: " + result.toString());
                        dealData(result, listener, "selectCollectVideo");

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "selectCollectVideo onError: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "selectCollectVideo onComplete: ");
                        listener.loadComplete();
                    }
                });
    }

    @Override
    public void selectMoney(BaseLoadListener listener) {
        // Success casts only to SelectMoneyLoadListenner.selectMoneyoSuccess.
        HttpUtils.getRetrofitInterface()
                .selectMoney()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "selectMoney onNext: " + result.toString());
                        dealData(result, listener, "selectMoney");

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "selectCollectVideo onError: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "selectCollectVideo onComplete: ");
                        listener.loadComplete();
                    }
                });
    }

    @Override
    public void deleteTieziById(String tieziId, BaseLoadListener listener) {
        // The refresh flag is set before deletion is requested. Success casts only to
        // DeleteTieziLoadListenner.deleteTieziSuccess.
        AppApplication.preferencesUtil.saveParam("refresh_flag", true);
        HttpUtils.getRetrofitInterface()
                .deleteTieziById(tieziId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        Log.i(TAG, "deleteTieziById onNext: " + result.toString());
                        dealData(result, listener, "deleteTieziById");

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.getInstance().close();
                        e.printStackTrace();
                        Log.i(TAG, "deleteTieziById onError: ");
                        listener.loadFailure("网络加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                        Log.i(TAG, "deleteTieziById onComplete: ");
                        listener.loadComplete();
                    }
                });
    }

    /**
     * 数据处理
     *
     * @param mResult
     */
    private void dealData(Result mResult, BaseLoadListener baseLoadListener, String type) {
        // Closing first makes the dialog close for every response code, including 1006 and 1007,
        // which otherwise do nothing. This runs on the main thread, because every caller reaches
        // it through observeOn.
        DialogHelper.getInstance().close();
        // The switch compares the code strings with equals, so only exact text matches; for
        // example 0 does not match 0000. A null code makes the switch throw NullPointerException.
        // Any unlisted code goes to default.
        switch (mResult.getCode()) {
            case "5000":
                // 5000 gets a fixed text, not the server's message.
                baseLoadListener.loadFailure("服务器开小差了~请稍后重试");
                break;
            // type is the key each request method passes. Every branch compares it with equals,
            // and all keys are distinct, so the order of branches does not change which one runs.
            // A key with no branch ends in the final else, which calls plain loadSuccess.
            case "0000":

                if ("searchDanceAllType".equals(type)) {
                    // Each catch takes any Exception. A ClassCastException from the cast, or an
                    // exception thrown inside the listener's own callback, moves on to the next
                    // interface. The first interface the listener implements wins, and the last
                    // cast in a chain has no catch.
                    try {
                        ((DanceLevelTypeListenner) baseLoadListener).searchDanceAllTypeSuccess(mResult);
                    } catch (Exception e) {
                        ((VideoMainLoadListenner) baseLoadListener).searchDanceAllTypeSuccess(mResult);
                    }
                } else if ("searchCacheCourseAndDance".equals(type)) {
                    ((VideoCacheLoadListenner) baseLoadListener).searchCacheCourseAndDanceSuccess(mResult);
                } else if ("searchCacheVideo".equals(type)) {
                    ((VideoCacheLoadListenner) baseLoadListener).loadCacheVideoSuccess(mResult);
                } else if ("downMp3".equals(type)) {
                    // Callback names differ by interface: DownLoadListenner uses
                    // downloadMp3Succcess, while the two detail listeners use downMp3Success.
                    try {
                        ((TieziDetailsLoadListenner) baseLoadListener).downMp3Success(mResult);
                    } catch (Exception e) {
                        try {
                            ((VideoDetailsLoadListenner) baseLoadListener).downMp3Success(mResult);
                        } catch (Exception e1) {
                            ((DownLoadListenner) baseLoadListener).downloadMp3Succcess(mResult);
                        }
                    }
                } else if ("downVideo".equals(type)) {
                    // DownLoadListenner is the uncaught last step. Its method is downloadSucccess,
                    // not downVideoSuccess.
                    try {
                        ((TieziDetailsLoadListenner) baseLoadListener).downVideoSuccess(mResult);
                    } catch (Exception e) {
                        try {
                            ((VideoDetailsLoadListenner) baseLoadListener).downVideoSuccess(mResult);
                        } catch (Exception e1) {
                            ((DownLoadListenner) baseLoadListener).downloadSucccess(mResult);
                        }
                    }
                } else if ("publicTieZi".equals(type)) {
                    ((FabuDetailsLoadListenner) baseLoadListener).publicTieZiSuccess(mResult);
                } else if ("searchDarenDetailsByUserId".equals(type)) {
                    ((FabuLoadListenner) baseLoadListener).loadDarenDetailsSuccess(mResult);
                } else if ("searchTieziByUserId".equals(type)) {
                    ((FabuLoadListenner) baseLoadListener).initFabuTieziSuccess(mResult);
                } else if ("searchDanceAllSmallType".equals(type)) {
                    // Ends in plain loadSuccess, so this key never throws from a cast.
                    try {
                        ((VipCenterLoadListenner) baseLoadListener).searchDanceAllSmallTypeSuccess(mResult);
                    } catch (Exception e) {
                        baseLoadListener.loadSuccess(mResult);
                    }
                } else if ("darenRenZheng".equals(type)) {
                    ((SelfMsgLoadListenner) baseLoadListener).renZhengMsgUpSuccess(mResult);
                } else if ("logoutUserGetCode".equals(type)) {
                    ((UpdatePhoneLoadListenner) baseLoadListener).updatePhoneGetCodeSucccess(mResult);
                } else if ("checkUpdatePhoneByOldCode".equals(type) || "updatePhoneCheckFinish".equals(type) || "logoutUser".equals(type)) {
                    ((UpdatePhoneLoadListenner) baseLoadListener).updatePhoneNextSucccess(mResult);
                } else if ("updatePhoneByOldGetCode".equals(type) || "updatePhoneByNewGetCode".equals(type)) {
                    ((UpdatePhoneLoadListenner) baseLoadListener).updatePhoneGetCodeSucccess(mResult);
                } else if ("setLoginPassGetCode".equals(type)) {
                    ((SettingLoginLoadListenner) baseLoadListener).getCodeSuccess(mResult);
                } else if ("searchBlackList".equals(type)) {
                    ((BlackListLoadListenner) baseLoadListener).searchBlackListSucccess(mResult);
                } else if ("upFileToService".equals(type)) {
                    // SelfMsgLoadListenner is tried first. A listener implementing both interfaces
                    // receives upFileMsgSuccess only on that one.
                    try {
                        ((SelfMsgLoadListenner) baseLoadListener).upFileMsgSuccess(mResult);
                    } catch (Exception e) {
                        ((FabuDetailsLoadListenner) baseLoadListener).upFileMsgSuccess(mResult);
                    }
                } else if ("upSelfMsgToService".equals(type)) {
                    ((SelfMsgLoadListenner) baseLoadListener).upSelfMsgSuccess(mResult);
                } else if ("login".equals(type)) {
                    ((LoginLoadListenner) baseLoadListener).loadLoginSuccess(mResult);
                } else if ("getCode".equals(type)) {
                    ((LoginLoadListenner) baseLoadListener).loadGetYZMSuccess(mResult);
                } else if ("initCourse".equals(type)) {
                    // Ends in plain loadSuccess, so initCourse cannot throw from a cast. A
                    // listener that also throws inside loadCourseSuccess falls through to the next
                    // interface.
                    try {
                        ((FirstPageLoadListenner) baseLoadListener).loadCourseSuccess(mResult);
                    } catch (Exception e) {
                        try {
                            ((CourseLoadListenner) baseLoadListener).loadCourseSuccess(mResult);
                        } catch (Exception e1) {
                            try {
                                ((SearchCourseLoadListenner) baseLoadListener).loadCourseSuccess(mResult);
                            } catch (Exception e2) {
                                baseLoadListener.loadSuccess(mResult);
                            }
                        }
                    }
                } else if ("initVedio".equals(type)) {
                    // VideoLoadListenner uses loadVideoSuccess, while the two earlier interfaces
                    // use loadVedioSuccess.
                    try {
                        ((FirstPageLoadListenner) baseLoadListener).loadVedioSuccess(mResult);
                    } catch (Exception e) {
                        try {
                            ((VideoMainLoadListenner) baseLoadListener).loadVedioSuccess(mResult);
                        } catch (Exception e1) {
                            ((VideoLoadListenner) baseLoadListener).loadVideoSuccess(mResult);
                        }
                    }
                } else if ("selectSecondAlbumByFirstAlbumId".equals(type)) {
                    ((CameraSearchLoadListenner) baseLoadListener).selectSecondAlbumByFirstAlbumIdSuccess(mResult);
                } else if ("selectDaRenNostate".equals(type)) {
                    ((GuangchangLoadListenner) baseLoadListener).selectDaRenNostateSuccess(mResult);
                } else if ("selectTieBytype".equals(type)) {
                    ((GuangchangLoadListenner) baseLoadListener).selectTieBytypeSuccess(mResult);
                } else if ("selectDarenGuanzhu".equals(type)) {
                    // GuanzhuLoadListenner is tried first, and MyFollowLoadListenner is the
                    // uncaught last step.
                    try {
                        ((GuanzhuLoadListenner) baseLoadListener).selectDaRenGuanzhuSuccess(mResult);
                    } catch (Exception e) {
                        ((MyFollowLoadListenner) baseLoadListener).selectDaRenGuanzhuSuccess(mResult);
                    }
                } else if ("selectTieGuanzhu".equals(type)) {
                    ((GuanzhuLoadListenner) baseLoadListener).selectGuanzhuTieSuccess(mResult);
                } else if ("searchHistory".equals(type)) {
                    ((SearchLoadListenner) baseLoadListener).searchHistorySuccess(mResult);
                } else if ("searchHot".equals(type)) {
                    // A search page matches first. FabuDetailsLoadListenner is the uncaught last
                    // step.
                    try {
                        ((SearchLoadListenner) baseLoadListener).searchHotSuccess(mResult);
                    } catch (Exception e) {
                        ((FabuDetailsLoadListenner) baseLoadListener).searchHotSuccess(mResult);
                    }
                } else if ("searchDataByTypeAndContant0".equals(type)) {
                    // Reached only when searchDataByTypeAndContant was called with type 0. It ends
                    // in plain loadSuccess.
                    try {
                        ((SearchLoadListenner) baseLoadListener).searchVideoSuccess(mResult);
                    } catch (Exception e) {
                        try {
                            ((VideoMainLoadListenner) baseLoadListener).searchDataByTypeAndContant(mResult);
                        } catch (Exception e1) {
                            baseLoadListener.loadSuccess(mResult);
                        }
                    }

                } else if ("searchDataByTypeAndContant1".equals(type)) {
                    ((SearchImageTextListenner) baseLoadListener).searchImgTextSuccess(mResult);
                } else if ("searchNewsByTypeAndContant".equals(type)) {
                    ((SearchLoadListenner) baseLoadListener).searchConsultSuccess(mResult);
                } else if ("searchMusicByTypeAndContant".equals(type)) {
                    // The same outcome as the final else; any listener type gets plain
                    // loadSuccess.
                    baseLoadListener.loadSuccess(mResult);
                } else if ("followUser".equals(type)) {
                    // Tried in this order: GuangchangLoadListenner, DarenLoadListenner,
                    // TieziDetailsLoadListenner, VideoDetailsLoadListenner, GuanzhuLoadListenner,
                    // MyFollowLoadListenner, FabuLoadListenner. SearchImageTextListenner is the last
                    // step and is not caught.
                    try {
                        ((GuangchangLoadListenner) baseLoadListener).followUserSuccess(mResult);
                    } catch (Exception e) {
                        try {
                            ((DarenLoadListenner) baseLoadListener).followUserSuccess(mResult);
                        } catch (Exception e1) {
                            try {
                                ((TieziDetailsLoadListenner) baseLoadListener).followUserSuccess(mResult);
                            } catch (Exception e2) {
                                try {
                                    ((VideoDetailsLoadListenner) baseLoadListener).followUserSuccess(mResult);
                                } catch (Exception e3) {
                                    try {
                                        ((TieziDetailsLoadListenner) baseLoadListener).followUserSuccess(mResult);
                                    } catch (Exception e4) {
                                        try {
                                            ((GuanzhuLoadListenner) baseLoadListener).followUserSuccess(mResult);
                                        } catch (Exception e5) {
                                            try {
                                                ((MyFollowLoadListenner) baseLoadListener).followUserSuccess(mResult);
                                            } catch (Exception e6) {
                                                try {
                                                    ((FabuLoadListenner) baseLoadListener).followUserSuccess(mResult);
                                                } catch (Exception e7) {
                                                    ((SearchImageTextListenner) baseLoadListener).followUserSuccess(mResult);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if ("zanTieZi".equals(type)) {
                    // Order: Guangchang, TieziDetails, VideoDetails, Course, Fabu,
                    // SearchImageText, then GuanzhuLoadListenner as the uncaught last step. A
                    // listener implementing several interfaces gets zanSuccess only on the first.
                    try {
                        ((GuangchangLoadListenner) baseLoadListener).zanSuccess(mResult);
                    } catch (Exception e) {
                        try {
                            ((TieziDetailsLoadListenner) baseLoadListener).zanSuccess(mResult);
                        } catch (Exception e1) {
                            try {
                                ((VideoDetailsLoadListenner) baseLoadListener).zanSuccess(mResult);
                            } catch (Exception e2) {
                                try {
                                    ((CourseLoadListenner) baseLoadListener).zanSuccess(mResult);
                                } catch (Exception e3) {
                                    try {
                                        ((FabuLoadListenner) baseLoadListener).zanSuccess(mResult);
                                    } catch (Exception e4) {
                                        try {
                                            ((SearchImageTextListenner) baseLoadListener).zanSuccess(mResult);
                                        } catch (Exception e5) {
                                            ((GuanzhuLoadListenner) baseLoadListener).zanSuccess(mResult);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if ("searchDarenByTypeAndContant".equals(type)) {
                    ((SearchLoadListenner) baseLoadListener).searchDarenSuccess(mResult);
                } else if ("searchTeachByPage".equals(type)) {
                    // TeacherLoadListenner's method is named searchTeachByPage, not a Success
                    // name.
                    try {
                        ((CourseLoadListenner) baseLoadListener).loadTeachSuccess(mResult);
                    } catch (Exception e) {
                        ((TeacherLoadListenner) baseLoadListener).searchTeachByPage(mResult);
                    }

                } else if ("searchTeachAlbum".equals(type)) {
                    // SearchCourseLoadListenner receives loadCourseSuccess here too. That is the
                    // same method it receives for initCourse, the album, course and teacher
                    // searches.
                    try {
                        ((CourseLoadListenner) baseLoadListener).loadAlbumSuccess(mResult);
                    } catch (Exception e) {
                        try {
                            ((VipCenterLoadListenner) baseLoadListener).searchAlbumSuccess(mResult);
                        } catch (Exception e1) {
                            try {
                                ((SearchCourseLoadListenner) baseLoadListener).loadCourseSuccess(mResult);
                            } catch (Exception e2) {
                                ((AlbumLoadListenner) baseLoadListener).loadAlbumSuccess(mResult);
                            }

                        }
                    }
                } else if ("searchDeleteOneItem".equals(type)) {
                    ((SearchLoadListenner) baseLoadListener).searchDeleteOneSuccess(mResult);
                } else if ("searchDeleteAllItem".equals(type)) {
                    ((SearchLoadListenner) baseLoadListener).searchDeleteAllSuccess(mResult);
                } else if ("searchAlbumByTypeAndContant".equals(type)) {
                    // SearchCourseLoadListenner is tried first here, unlike searchTeachAlbum,
                    // where CourseLoadListenner comes first.
                    try {
                        ((SearchCourseLoadListenner) baseLoadListener).loadCourseSuccess(mResult);
                    } catch (Exception e) {
                        try {
                            ((CourseLoadListenner) baseLoadListener).loadAlbumByContantSuccess(mResult);
                        } catch (Exception e1) {
                            ((AlbumLoadListenner) baseLoadListener).loadAlbumByContantSuccess(mResult);
                        }
                    }
                } else if ("searchCourseDanceByTypeAndContant".equals(type)) {
                    // Five steps: Course, DanceLevelType, SearchCourse, DanceDetails, then
                    // VideoLoadListenner with no catch.
                    try {
                        ((CourseLoadListenner) baseLoadListener).loadCourseByContantSuccess(mResult);
                    } catch (Exception e) {
                        try {
                            ((DanceLevelTypeListenner) baseLoadListener).searchCourseDanceByTypeAndContant(mResult);
                        } catch (Exception e1) {
                            try {
                                ((SearchCourseLoadListenner) baseLoadListener).loadCourseSuccess(mResult);
                            } catch (Exception e2) {
                                try {
                                    ((DanceDetailsListenner) baseLoadListener).searchCourseDanceByTypeAndContant(mResult);
                                } catch (Exception e3) {
                                    ((VideoLoadListenner) baseLoadListener).searchCourseDanceByTypeAndContant(mResult);
                                }
                            }
                        }
                    }
                } else if ("searchTeachByTypeAndContant".equals(type)) {
                    // TeacherLoadListenner is the uncaught last step and is called with
                    // searchTeachByContent.
                    try {
                        ((SearchCourseLoadListenner) baseLoadListener).loadCourseSuccess(mResult);
                    } catch (Exception e) {
                        try {
                            ((CourseLoadListenner) baseLoadListener).loadTeachByContantSuccess(mResult);
                        } catch (Exception e1) {
                            ((TeacherLoadListenner) baseLoadListener).searchTeachByContent(mResult);
                        }
                    }
                } else if ("selectSecondAlbumPhotoByContant".equals(type)) {
                    ((CameraSearchLoadListenner) baseLoadListener).selectSecondAlbumByContantSuccess(mResult);
                } else if ("sendOnePingLun".equals(type)) {
                    ((TieziDetailsLoadListenner) baseLoadListener).sendOnePingLunSuccess(mResult);
                } else if ("sendTwoPingLun".equals(type)) {
                    ((TieziDetailsLoadListenner) baseLoadListener).sendTwoPingLunSuccess(mResult);
                } else if ("searchTwoPingLun".equals(type)) {
                    ((TieziDetailsLoadListenner) baseLoadListener).searchTwoPingLunSuccess(mResult);
                } else if ("searchOnePingLun".equals(type)) {
                    ((TieziDetailsLoadListenner) baseLoadListener).searchOnePingLunSuccess(mResult);
                } else if ("searchTieByTag".equals(type)) {
                    // VideoDetailsLoadListenner is the uncaught last step.
                    try {
                        ((TieziDetailsLoadListenner) baseLoadListener).searchTieByTagSuccess(mResult);
                    } catch (Exception e) {
                        ((VideoDetailsLoadListenner) baseLoadListener).searchTieByTagSuccess(mResult);
                    }
                } else if ("initAlbumDetails".equals(type)) {
                    ((CourseLoadListenner) baseLoadListener).loadAlbumDetailsSuccess(mResult);
                } else if ("searchAlbumCourseById".equals(type)) {
                    ((CourseLoadListenner) baseLoadListener).loadAlbumCourseSuccess(mResult);
                } else if ("searchSelfMsg".equals(type)) {
                    ((SelfMsgLoadListenner) baseLoadListener).initSelfMsgSuccess(mResult);
                } else if ("selectDanceByType".equals(type)) {
                    // Any listener gets plain loadSuccess, the same as the final else.
                    baseLoadListener.loadSuccess(mResult);
                } else if ("selectVideoByFilter".equals(type)) {
                    // Same as the branch above: plain loadSuccess for any listener.
                    baseLoadListener.loadSuccess(mResult);
                } else if ("contactUs".equals(type)) {
                    ((ContactUsListenner) baseLoadListener).initContactUsSuccess(mResult);
                } else if ("nowPay".equals(type)) {
                    ((PayResultListenner) baseLoadListener).getPayResultSuccess(mResult);
                } else if (type.equals("getBindingCode")) {
                    ((LoginBindingListenner) baseLoadListener).getBindingCodeSuccess(mResult);
                } else if (type.equals("bindingPhone")) {
                    ((LoginBindingListenner) baseLoadListener).loginBindingSuccess(mResult);
                } else if (type.equals("searchTrainById")) {
                    ((SearchTrainByIdListenner) baseLoadListener).getTrainSuccess(mResult);
                } else if (type.equals("searchDetailById")) {
                    ((SearchDetailByIdListenner) baseLoadListener).getDetailSuccess(mResult);
                } else if (type.equals("searchTieZiById")) {
                    // The first match wins; a listener matching neither is skipped silently.
                    try {
                        ((TieziDetailsLoadListenner) baseLoadListener).searchTieZiById(mResult);
                    } catch (Exception e) {
                        try {
                            ((VideoDetailsLoadListenner) baseLoadListener).searchTieZiById(mResult);
                        } catch (Exception e1) {
                            // 两种监听都不匹配时不处理
                        }
                    }
                } else if (type.equals("searchTieVideoTypeAll")) {
                    // Ends in plain loadSuccess, so this key never throws from a cast.
                    try {
                        ((VideoDetailsLoadListenner) baseLoadListener).searchTieByTagSuccess(mResult);
                    } catch (Exception e) {
                        baseLoadListener.loadSuccess(mResult);
                    }
                } else if (type.equals("selectDanceTypeByLatin")) {
                    ((DanceLevelTypeListenner) baseLoadListener).searchDanceAllTypeSuccess(mResult);
                } else if (type.equals("selectByTeacherId")) {
                    ((TeacherLoadListenner) baseLoadListener).selectByTeacherId(mResult);
                } else if (type.equals("selectCharge")) {
                    ((SelectChargeListenner) baseLoadListener).selectCharge(mResult);
                } else if (type.equals("blank")) {
                    ((BlackListLoadListenner) baseLoadListener).blankSuccess(mResult);
                } else if (type.equals("searchByFollow")) {
                    // A failed cast is only printed. The page gets no success callback, but
                    // loadComplete still follows from onComplete.
                    try {
                        ((GuanzhuLoadListenner) baseLoadListener).selectGuanzhuTieSuccess(mResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("signOut")) {
                    ((SettingListenner) baseLoadListener).signOutSuccess(mResult);
                } else if (type.equals("checkEdition")) {
                    ((SettingListenner) baseLoadListener).checkEditionSuccess(mResult);
                } else if (type.equals("searchCollectMusic")) {
                    ((SearchCollectLoadListenner) baseLoadListener).searchCollectMusicSuccess(mResult);
                } else if (type.equals("setPayPassCode")) {
                    ((SettingPayLoadListenner) baseLoadListener).getCodeSuccess(mResult);
                } else if (type.equals("collect")) {
                    ((CollectLoadListenner) baseLoadListener).collectSuccess(mResult);
                } else if (type.equals("share")) {
                    ((SharetLoadListenner) baseLoadListener).shareSuccess(mResult);
                } else if (type.equals("selectMessageCount")) {
                    ((FirstPageLoadListenner) baseLoadListener).selectMessageCountSuccess(mResult);
                } else if (type.equals("searchInsertItem")) {
                    ((InsertSearchLoadListenner) baseLoadListener).insertSuccess(mResult);
                } else if (type.equals("selectCollectVideo")) {
                    ((SearchCollectLoadListenner) baseLoadListener).searchCollectVideoSuccess(mResult);
                } else if (type.equals("selectMoney")) {
                    ((SelectMoneyLoadListenner) baseLoadListener).selectMoneyoSuccess(mResult);
                } else if (type.equals("getFansList")) {
                    ((FansListLoadListenner) baseLoadListener).getFansListSuccess(mResult);
                } else if (type.equals("deleteTieziById")) {
                    ((DeleteTieziLoadListenner) baseLoadListener).deleteTieziSuccess(mResult);
                } else {
                    // Any key with no branch above lands here. This includes searchDownMusic,
                    // setLoginPass, report and each searchDataByTypeAndContant type other than 0
                    // and 1.
                    baseLoadListener.loadSuccess(mResult);
                }
                // Without this break, the success case would fall into the 1000 handling and also
                // report a failure.
                break;
            case "1000":
                // 1000 passes the server's own msg text to the listener unchanged.
                baseLoadListener.loadFailure(mResult.getMsg());
                break;
            case "1001":
            case "1002":
            case "1003":
                // These three codes share one fixed text, so the page cannot tell them apart.
                baseLoadListener.loadFailure("参数异常，找大神看看");
                break;
            case "1004":
            case "1008":
                // init gets the current Activity right before saveParam overwrites the appuser
                // entry with an empty string.
                PreferencesUtil s = PreferencesUtil.getInstance();
                s.init(mActivity);
                s.saveParam("appuser", "");
                Intent in = new Intent(mActivity, LoginByYZMActivity.class);
                // When the request came from TabBarActivity, that screen stays open under the
                // login screen, and the intent carries from=0. Any other Activity is finished
                // after login starts, so back does not return to it.
                if (mActivity instanceof TabBarActivity) {
                    Utils.Logger("测试输出", "请求失败页面=：TabBarActivity");
                    in.putExtra("from", "0");
                    mActivity.startActivity(in);
                } else {
                    mActivity.startActivity(in);
                    mActivity.finish();
                }
                // No loadFailure is sent for these codes, but the listener still gets loadComplete
                // from onComplete.
                break;
            case "1005":
                // 1005 only shows a re-login text. Unlike 1004 and 1008, it neither clears appuser
                // nor opens the login screen.
                baseLoadListener.loadFailure("请求数据异常，请重新登录");
                break;
            case "1006":
            case "1007":
                // 1006 and 1007 send nothing to the listener from here, so the page sees only
                // loadComplete.
                break;
            default:
                // Any code not listed above, including an empty one, gets this fixed text.
                baseLoadListener.loadFailure("服务器异常老铁，稍后重试哟！");
                break;
        }

    }

    /**
     * 数据处理
     *
     * @param mResult
     */
    private void dealData(Result mResult, BaseLoadListener baseLoadListener, String type, String tag) {
        // This variant takes a tag. On success it acts only for downVideo with tag 1, where
        // DownLoadListenner.downloadSucccess is called; every other 0000 reply sends no callback.
        DialogHelper.getInstance().close();
        switch (mResult.getCode()) {
            case "5000":
                baseLoadListener.loadFailure("服务器开小差了~请稍后重试");
                break;
            case "0000":
                // equals is called on type and on tag, so either one being null throws
                // NullPointerException when the code is 0000.
                if (type.equals("downVideo") && tag.equals("1")) {
                    ((DownLoadListenner) baseLoadListener).downloadSucccess(mResult);
                }
                break;
            case "1000":
                Log.i("MCUT", "result.getMsg():" + mResult.getMsg());
                // The server message is logged under the MCUT tag, then passed to the listener as
                // in the other variant.
                baseLoadListener.loadFailure(mResult.getMsg());
                break;
            case "1001":
            case "1002":
            case "1003":
                // Same fixed text for codes 1001 to 1003 as the three-argument version.
                baseLoadListener.loadFailure("参数异常，找大神看看");
                break;
            case "1004":
            case "1008":
                PreferencesUtil s = PreferencesUtil.getInstance();
                s.init(mActivity);
                s.saveParam("appuser", "");
                Intent in = new Intent(mActivity, LoginByYZMActivity.class);
                // Unlike the three-argument version, the Activity is always finished after login
                // starts: there is no TabBarActivity check and no from extra.
                mActivity.startActivity(in);
                mActivity.finish();
                break;
            case "1005":
                // As in the other variant, 1005 only reports a text and does not redirect.
                baseLoadListener.loadFailure("请求数据异常，请重新登录");
                break;
            case "1006":
            case "1007":
                // 1006 and 1007 again send nothing, so the dialog close above is their only effect
                // here.
                break;
            default:
                // Unlisted codes get the same fixed text as in the other variant.
                baseLoadListener.loadFailure("服务器异常老铁，稍后重试哟！");
                break;
        }

    }
}
