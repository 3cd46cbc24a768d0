/*
 * Fetches history list pages of ten items each and passes each response to a HistoryView on the
 * main thread. Constructing it shows the loading dialog and requests page 1 at once. Network
 * errors only show a toast and close the dialog, without calling the view.
 */
package com.selvelio.dance.view.SaiChang;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HistoryVM {
    Context mContext;
    HistoryView historyView;
    /**
     * The activity serves as the context for toasts and the dialog; the view receives the results.
     */
    public HistoryVM(Activity mActivity,HistoryView mHistoryView){
        this.mContext = mActivity;
        this.historyView = mHistoryView;
        DialogHelper.getInstance().show(mContext, "加载中");
        loadListData(1);
    }

    /**
     * The page is 1-based and is passed straight to the request with a fixed size of 10; the
     * caller tracks which page it asked for.
     */
    void loadListData(int page){
        HttpUtils.getRetrofitInterface().loadMoNiSaiChangItem(page,10)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        historyView.loadListSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Utils.toastShort(mContext,"载入失败");
                        DialogHelper.getInstance().close();
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.getInstance().close();
                    }
                });

    }
}
