/*
 * Turns screen actions such as searches, paging, follow, like and video download into IModel
 * requests, and passes the model's callbacks back to the IVideoView. The model is built from the
 * activity in the constructor and gets this object as its listener, so every reply arrives through
 * the listener methods below. currPage is shared by search, searchTieByTag and the paging methods,
 * and loadFailure steps it back after a failed request. Most requests first show a loading dialog
 * on the stored activity context.
 */
package com.selvelio.dance.video;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.VideoDetailsLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.view.search.SearchActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class VideoVM extends BaseVM implements VideoDetailsLoadListenner {

    private static final String TAG = "TabBar1VM";

    /**
     * Starts at 1; loadRefreshData resets it, loadMoreData advances it and loadFailure rolls it
     * back.
     */
    private int currPage = 1;
    Context mContext;

    //搜索
    public BindingCommand searchOnclick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SearchActivity.class);
        }
    });
    private IModel mIModel;
    private IVideoView mIVideoView;
    private String danceType;
    private int loadType;

    public VideoVM(Activity activity, IVideoView mIVideoView) {
        this.mIVideoView = mIVideoView;
        mIModel = new IModelImpl(activity);
        this.mContext = activity;
    }

    public void search(String value) {
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.searchDataByTypeAndContant(currPage, 10, value, "0", this);
    }

    public void searchTieziById(String tieId) {
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.searchTieZiById(tieId, this);
    }


    /**
     * Unlike the other requests, this one shows no loading dialog.
     */
    public void searchTieByTag(String value, String userId) {


        mIModel.searchTieByTag(currPage, 10, value, "0", userId, this);
    }


    public void initDanceType() {
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.searchDanceAllType(this);

    }


    /**
     * Always asks for page 1 with type "0" and leaves currPage untouched.
     */
    public void initVedio() {
        danceType = "0";
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.searchTieVideoTypeAll(1, 10, danceType, this);
    }


    public void downVideo(String videoId, String type) {
        DialogHelper.getInstance().show(mContext,"加载中...");
        // TextUtils.isEmpty is true for null as well as "", so both fall back to type "2".
        if (TextUtils.isEmpty(type))
            type = "2";


        mIModel.downVideo(videoId, type, this);
    }


    public void loadRefreshData() {
        this.loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.selectConsultAll(currPage + "", 10, this);
    }

    public void loadMoreData() {
        this.loadType = 2;
        // The page is advanced before the request. If the request fails, loadFailure moves it
        // back: for example, 3 drops to 2, so the next call asks for 3 again.
        currPage++;
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.selectConsultAll(currPage + "", 10, this);
    }

    public void followUser(String id) {
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.followUser(id, this);
    }

    public void zanTieZi(String id) {
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.zanTieZi(id, "0", this);
    }


    @Override
    public void loadStart() {

    }


    @Override
    public void loadSuccess(Result baseResult) {
        // Page loads and searchVideoSuccess both end in the view's loadVedioSuccess.
        mIVideoView.loadVedioSuccess(baseResult);
    }

    @Override
    public void loadFailure(String message) {
        mIVideoView.loadFailure(message);
        // The page is stepped back for any failure except the network-failure message, whichever
        // request failed, and it never goes below 1.
        if(!message.equals("网络加载失败！")) {
            if (this.currPage > 1) {
                this.currPage--;
            }

        }
    }

    @Override
    public void loadComplete() {
        mIVideoView.loadComplete();
    }

    @Override
    public void loadVedioSuccess(Result baseResult) {

    }

    @Override
    public void searchTieByTagSuccess(Result baseResult) {
        mIVideoView.searchTieByTagSuccess(baseResult);
    }

    @Override
    public void followUserSuccess(Result baseResult) {
        mIVideoView.followUserSuccess(baseResult);
    }

    @Override
    public void zanSuccess(Result baseResult) {
        mIVideoView.zanSuccess(baseResult);
    }

    @Override
    public void downVideoSuccess(Result baseResult) {
        mIVideoView.downVideoSuccess(baseResult);
    }

    @Override
    public void downMp3Success(Result baseResult) {

    }

    @Override
    public void searchDanceAllTypeSuccess(Result baseResult) {
        mIVideoView.searchDanceAllTypeSuccess(baseResult);
    }

    @Override
    public void searchVideoSuccess(Result baseResult) {
        mIVideoView.loadVedioSuccess(baseResult);
    }

    @Override
    public void searchTieZiById(Result baseResult) {
        mIVideoView.searchTieZiById(baseResult);
    }
}
