/*
 * Sits between the Latin dance list screen and the data model: each query method shows a loading
 * dialog and asks IModel for a page of 10 items, passing itself as the listener. Model callbacks
 * come back here and are handed to ILadingView; every list result reaching loadSuccess is
 * delivered as loadVedioSuccess. danceType is fixed at construction and sent with the default list
 * and content queries, while the small-type and level queries send only their own value.
 */
package com.selvelio.dance.view.dancetype;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.DanceLevelTypeListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

/**
 * 拉丁舞列表
 */

public class LadingVM extends BaseVM implements DanceLevelTypeListenner {
    private static final String TAG = "TabBar1VM";
    int currPage = 1;
    private IModel mIModel;
    Context mContext;
    private ILadingView mILadingView;
    int danceType;
    /**
     * Builds its own IModelImpl from the activity and keeps the view for callbacks.
     */
    LadingVM(Activity mContext, ILadingView mILadingView, int danceType) {
        this.mILadingView = mILadingView;
        mIModel = new IModelImpl(mContext);
        this.mContext = mContext;
        this.danceType = danceType;
    }
    @Override
    public void loadStart() {
    }
    public void initVedio(int currPage) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        Utils.logiI("舞蹈类型" + danceType);
        // Page size is fixed at 10 and danceType is sent as a String.
        mIModel.selectDanceByType(currPage, 10, String.valueOf(danceType), this);
    }
    private void initDanceType() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDanceAllType(this);
    }
    public void searchLadingByContant(int currPage, String content) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchCourseDanceByTypeAndContant(currPage, 10, content, String.valueOf(danceType), this);
    }
    public void searchDanceTypeBySmallType(int currPage, int smallType) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        Utils.logiI("拉丁舞小类别查询类型" + danceType);
        // The small-type id, not danceType, is sent as the type filter; danceType is only logged.
        mIModel.searchLadingBySmallType(currPage, 10, ""+smallType, this);
    }
    public void searchLadingByLevel(int currPage, int level) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        Utils.logiI("根据级别查询拉丁舞"+danceType);
        mIModel.searchLadingByLevel(currPage, 10, ""+level, this);
    }


    @Override
    public void loadSuccess(Result data) {
        DialogHelper.getInstance().close();
        mILadingView.loadVedioSuccess(data);
    }

    @Override
    public void loadFailure(String errorMsg) {
        DialogHelper.getInstance().close();
        mILadingView.loadFailure(errorMsg);
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        mILadingView.loadComplete();
    }

    @Override
    public void searchDanceAllTypeSuccess(Result result) {
        mILadingView.searchDanceAllTypeSuccess(result);
    }

    @Override
    public void searchCourseDanceByTypeAndContant(Result result) {
        mILadingView.searchCourseDanceByTypeAndContant(result);
    }

}
