/*
 * View model for the collection screens. Each query opens a loading dialog and asks IModelImpl for
 * collected music or video, passing this object as the listener. Success results go straight to
 * the ICollectView. The class also keeps a page counter, which loadFailure moves back.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.SearchCollectLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class MyCollectVM extends BaseVM implements SearchCollectLoadListenner {
    private final static String TAG = "SearchVM";
    private ICollectView mIBaseView;
    private IModel mIModel;
    private int loadType;//--1是刷新 2是加载更多
    private int currPage = 1;//--当前页
    Context mContext;

    public ObservableField<String> searchContant = new ObservableField<>("");

    /**
     * Keeps the Activity as the Context for the loading dialog and builds the model from it.
     */
    public MyCollectVM(Activity context, ICollectView iBaseView) {
        this.mIBaseView = iBaseView;
        mIModel = new IModelImpl(context);
        mContext = context;

    }

    public void searchCollectMusic() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchCollectMusic( this);

    }

    public void selectCollectVideo() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectCollectVideo(this);

    }

    public void loadRefreshData() {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
    }

    /**
     * Moves to the next page before loading, and loadFailure undoes the step. For example, page 1
     * becomes 2, and a failure brings it back to 1.
     */
    public void loadMoreData() {
        loadType = 2;
        currPage = currPage + 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
    }

    @Override
    public void searchCollectVideoSuccess(Result result) {
        mIBaseView.searchCollectVideoSuccess(result);
    }

    @Override
    public void searchCollectMusicSuccess(Result result) {
        mIBaseView.searchCollectMusicSuccess(result);
    }

    @Override
    public void loadSuccess(Result result) {
    }

    /**
     * Closes the dialog. Unless msg equals the fixed network-failure text, it moves currPage back
     * one page, never going below 1. msg must not be null.
     */
    @Override
    public void loadFailure(String msg) {
        DialogHelper.getInstance().close();
        if (!msg.equals("网络加载失败！")) {
            if (currPage > 1) currPage = currPage - 1;
        }
    }

    @Override
    public void loadStart() {
    }

    @Override
    public void loadComplete() {
    }
}
