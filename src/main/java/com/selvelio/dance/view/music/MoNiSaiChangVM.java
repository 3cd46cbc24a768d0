/*
 * Loads the dance-type list through IModelImpl as soon as it is constructed, and on request sends
 * the chosen types and duration to the server, passing each result to the MoNiSaiChangView.
 * Construction shows a loading dialog, which loadSuccess and loadFailure close. The create call
 * runs on an IO thread and reports back on the main thread.
 */
package com.selvelio.dance.view.music;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MoNiSaiChangVM extends BaseVM implements BaseLoadListener {
    Context mContext;
    MoNiSaiChangView moNiSaiChangView;
    private IModel mIModel;

    public MoNiSaiChangVM(Activity mActvity, MoNiSaiChangView moNiSaiChangView) {
        this.mContext = mActvity;
        this.moNiSaiChangView = moNiSaiChangView;
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel = new IModelImpl(mActvity);
        // This object is the listener, so the list comes back through loadSuccess or loadFailure
        // below.
        mIModel.searchDanceAllSmallType(1, 100, this);
    }


    /**
     * The type argument is a comma-joined id string such as "3,7", and time is in seconds.
     */
    public void CreateMoNiSaiChang(String type, int time) {
        HttpUtils.getRetrofitInterface()
                .CreateMoNiSaiChang(type, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result s) {
                        // Every server reply, whatever its code, goes to the view, which decides
                        // what to do with it. Only transport errors end in the toast below.
                        moNiSaiChangView.CreateMoNiSaiChang(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Utils.toastShort(mContext, "载入失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void loadSuccess(Result result) {
        // The dialog is closed before the view lays out the list.
        DialogHelper.getInstance().close();
        moNiSaiChangView.loadCourseSuccess(result);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailure(String s) {
        DialogHelper.getInstance().close();

    }

    @Override
    public void loadStart() {

    }
}
