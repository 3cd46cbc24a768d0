/*
 * Loads one item by its id as soon as the view model is built and hands the server result to a
 * SaiChangView. The constructor stores the context, id and view, then calls loadItemData. That
 * method runs the Retrofit call on the io scheduler and delivers onNext, onError and onComplete on
 * the Android main thread. A successful result reaches the view through loadItemSuccess, and a
 * failure is printed and shown as a short toast.
 */
package com.selvelio.dance.view.SaiChang;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SaiChangItemVM extends BaseVM implements BaseLoadListener {
    SaiChangView saiChangView;
    Context mContext;
    /**
     * Id sent with the request; the constructor assigns it before calling loadItemData, which
     * reads it.
     */
    int itemId = 0;

    public SaiChangItemVM(Activity context, SaiChangView saiChangView, int itemId) {
        this.mContext = context;
        this.itemId = itemId;
        this.saiChangView = saiChangView;
        DialogHelper.getInstance().show(mContext, "加载中");
        DialogHelper.getInstance().close();
        loadItemData();
    }

    void loadItemData() {
        HttpUtils.getRetrofitInterface().moniSaiChangFindItem(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        saiChangView.loadItemSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Utils.toastShort(mContext, "载入失败");
                    }

                    @Override
                    public void onComplete() {
                        // Runs only after a normal finish, because RxJava never calls onComplete
                        // after onError.
                        DialogHelper.getInstance().close();

                    }
                });
    }


    @Override
    public void loadSuccess(Result result) {
        saiChangView.loadItemSuccess(result);
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailure(String msg) {

    }
}
