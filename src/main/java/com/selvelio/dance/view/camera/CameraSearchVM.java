/*
 * Sends the album queries for the search and details screens and passes the model's replies on to
 * an ICameraSearchView. Each request method shows the loading dialog, then calls the model with
 * this object as its listener. Content searches ask for ten rows at the page held in currPage.
 * Successful replies are forwarded to the view, and the content-search reply gets the current page
 * number added.
 */
package com.selvelio.dance.view.camera;

import android.app.Activity;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

public class CameraSearchVM extends BaseVM implements CameraSearchLoadListenner {

    ICameraSearchView mICameraSearchView;
    IModel mIModel;
    Activity mContext;
    /**
     * Page for content searches, starting at 1; loadRefreshData resets it and loadMoreData
     * advances it before sending.
     */
    private int currPage = 1;
    private int loadType;

    public CameraSearchVM(Activity context, ICameraSearchView cameraSearchView) {
        this.mICameraSearchView = cameraSearchView;
        mIModel = new IModelImpl(context);
        this.mContext = context;
    }


    public void selectSecondAlbumByFirstAlbumId(String id) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectSecondAlbumByFirstAlbumId(id, this);
    }

    public void selectSecondAlbumPhotoBySecondAlbumId(String id) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectSecondAlbumPhotoBySecondAlbumId(id, this);
    }

    public void selectSecondAlbumPhotoByContant(String id,String contant) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectSecondAlbumPhotoByContant(id,currPage,10,contant, this);
    }

    public void loadRefreshData(String id,String contant) {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectSecondAlbumPhotoByContant(id, currPage, 10,contant, this);
    }

    public void loadMoreData(String id,String contant) {
        loadType = 2;
        // Example: from page 2 the next request asks for page 3; if it fails with any message
        // other than the network text, loadFailure steps the page back to 2.
        currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectSecondAlbumPhotoByContant(id, currPage, 10,contant, this);
    }


    @Override
    public void loadStart() {

    }

    @Override
    public void loadSuccess(Result result) {
        DialogHelper.getInstance().close();
        mICameraSearchView.loadSuccess(result);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailure(String msg) {
        DialogHelper.getInstance().close();
        Utils.toastShort(mContext, msg);
        mICameraSearchView.loadFailure(msg);
        // Only failures other than this exact network message undo a load-more's page increase,
        // and the page never drops below 1.
        if (!msg.equals("网络加载失败！")) {
            if (currPage > 1) {
                currPage--;
            }
        }
    }

    @Override
    public void selectSecondAlbumByFirstAlbumIdSuccess(Result result) {
        DialogHelper.getInstance().close();
        mICameraSearchView.selectSecondAlbumByFirstAlbumIdSuccess(result);
    }

    @Override
    public void selectSecondAlbumByContantSuccess(Result result) {

        mICameraSearchView.selectSecondAlbumByContantSuccess(result,currPage);
    }
}
