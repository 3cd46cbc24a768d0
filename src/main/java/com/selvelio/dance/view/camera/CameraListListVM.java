/*
 * Pages through the first-level albums ten at a time for an ICameraListView. The constructor
 * requests page 1 at once; loadRefreshData resets to page 1, and loadMoreData moves one page
 * forward before requesting. The model reports back through the BaseLoadListener callbacks, and
 * each success passes the current page number to the view so it can replace or append rows.
 */
package com.selvelio.dance.view.camera;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

public class CameraListListVM extends BaseVM implements BaseLoadListener {

    ICameraListView mCameraListView;
    IModel mIModel;
    Context mContext;
    /**
     * Page last requested, starting at 1; it is sent to the model as a string.
     */
    private int currPage = 1;
    private int loadType;

    public CameraListListVM(Activity context, ICameraListView cameraListView) {
        this.mCameraListView = cameraListView;
        mIModel = new IModelImpl(context);
        this.mContext = context;
        initCamera();
    }

    public void loadRefreshData() {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectAllFirstAlbum(currPage + "", 10, this);
    }

    public void loadMoreData() {
        loadType = 2;
        currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectAllFirstAlbum(currPage + "", 10, this);
    }

    private void initCamera() {
        loadType = 0;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectAllFirstAlbum(currPage + "", 10, this);
    }

    @Override
    public void loadSuccess(Result result) {
        DialogHelper.getInstance().close();
        Utils.logiI("相册当前页面数据加载" + currPage + result.toString());
        mCameraListView.updatePhotoListSuccess(result, currPage);
    }

    @Override
    public void loadStart() {
        Utils.logiI("loadStart" + currPage);
    }

    @Override
    public void loadComplete() {
        Utils.logiI("loadComplete" + currPage);
    }

    @Override
    public void loadFailure(String msg) {
        DialogHelper.getInstance().close();
        Utils.logiI("loadFailure" + currPage + msg);
        mCameraListView.loadFailure(msg);
        // Any failure message other than this exact text steps the page back, never below 1. So a
        // failed load-more of page 4 leaves currPage at 3, and the next pull-up asks for page 4
        // again.
        if (!msg.equals("网络加载失败！")) {
            if (currPage > 1) {
                currPage--;
            }
        }
    }
}
