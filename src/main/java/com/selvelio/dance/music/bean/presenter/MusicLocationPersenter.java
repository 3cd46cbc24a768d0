/*
 * Loads the user's downloaded music list for the local-music view through the project's HTTP
 * interface. getLocationAudios checks that the view is still held and shows loading. It then runs
 * the request on the IO scheduler with callbacks on the main thread. The decoded data is logged on
 * success, and the view's showError is called with code -1 on failure.
 */
package com.selvelio.dance.music.bean.presenter;

import android.content.Context;
import android.util.Log;

import com.selvelio.dance.bean.Result;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.music.bean.base.BasePresenter;
import com.selvelio.dance.music.bean.contract.MusicLocationContract;
import com.selvelio.dance.music.bean.model.MusicLocationEngin;
import com.selvelio.dance.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MusicLocationPersenter extends BasePresenter<MusicLocationContract.View, MusicLocationEngin> implements MusicLocationContract.Presenter<MusicLocationContract.View> {
    @Override
    protected MusicLocationEngin createEngin() {
        return new MusicLocationEngin();
    }


    @Override
    public void getLocationAudios(Context context) {
        if (mViewRef != null && mViewRef.get() != null) {
            mViewRef.get().showLoading();

            HttpUtils.getRetrofitInterface()
                    .searchDownMusic()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<Result>() {
                        @Override
                        public void onNext(Result result) {
                            // The data field is decoded with Utils.DeBase64Str only so it can be
                            // logged.
                            Log.i("BasePresenter", "查询本地音乐成功: " + Utils.DeBase64Str(result.getData()));
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.i("BasePresenter", "onStart: ");
                            // The view may be gone by the time the request fails, so the reference
                            // is read again before reporting.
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
