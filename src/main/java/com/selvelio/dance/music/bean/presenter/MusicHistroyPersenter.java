/*
 * Loads the user's recently played and collected music for a view through the project's HTTP
 * interface. Each public method first confirms the view is still held, then calls showLoading,
 * then starts an RxJava request that runs on the IO scheduler and delivers results on the Android
 * main thread. Successful responses have their data decoded with Utils.DeBase64Str and written to
 * the log. Failures are logged and reported to the view through showError(-1, ...), using the same
 * message for both requests.
 */
package com.selvelio.dance.music.bean.presenter;

import android.util.Log;

import com.selvelio.dance.bean.Result;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.music.bean.base.BasePresenter;
import com.selvelio.dance.music.bean.contract.MusicHistroyContract;
import com.selvelio.dance.music.bean.model.MusicHistroyEngin;
import com.selvelio.dance.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MusicHistroyPersenter extends BasePresenter<MusicHistroyContract.View, MusicHistroyEngin> implements MusicHistroyContract.Presenter<MusicHistroyContract.View> {
    /**
     * Page number sent with the recent-play query; it starts at 1 and is not changed within this
     * class, so each call asks for the first page of 10.
     */
    private int pageNum = 1;


    @Override
    protected MusicHistroyEngin createEngin() {
        return new MusicHistroyEngin();
    }


    /**
     * 获取最近播放的音乐
     */
    @Override
    public void getHistroyAudios() {
        // Nothing runs, and showLoading is not called, when no view reference exists or its
        // referent has been cleared.
        if (mViewRef != null && mViewRef.get() != null) {
            mViewRef.get().showLoading();
            // The request runs on the IO scheduler, and its callbacks run on the main thread so
            // they can touch the view.
            HttpUtils.getRetrofitInterface()
                    .searchRecentPlayMusic(pageNum, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<Result>() {
                        @Override
                        public void onNext(Result result) {
                            // The payload is decoded a second time on the next line, and that
                            // result is not kept.
                            Log.i("BasePresenter", "查询最近播放的音乐成功: " + Utils.DeBase64Str(result.getData()));
                            Utils.DeBase64Str(result.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.i("BasePresenter", "onStart: ");
                            // The view can be released while the request is in flight, so the
                            // reference is checked again before calling showError.
                            if (mViewRef.get() != null) {
                                mViewRef.get().showError(-1, "网络加载失败！");
                            }
                        }

                        @Override
                        public void onComplete() {
                            Log.i("BasePresenter", "onComplete: ");
                        }
                    });
        }
    }

    @Override
    public void getCollectAudios() {
        if (mViewRef != null && mViewRef.get() != null) {
            mViewRef.get().showLoading();
            HttpUtils.getRetrofitInterface()
                    .searchCollectMusic()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<Result>() {
                        @Override
                        public void onNext(Result result) {
                            Log.i("BasePresenter", "获取收藏音乐成功: " + Utils.DeBase64Str(result.getData()));
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.i("BasePresenter", "onStart: ");
                            // The view is re-checked here for the same reason as in the
                            // recent-play error handler.
                            if (mViewRef.get() != null) {
                                mViewRef.get().showError(-1, "网络加载失败！");
                            }
                        }

                        @Override
                        public void onComplete() {
                            Log.i("BasePresenter", "onComplete: ");
                        }
                    });
        }
    }
}
