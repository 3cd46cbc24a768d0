/*
 * Runs image-text searches, follow requests and zanTieZi calls through IModelImpl, and forwards
 * each result to a view that must implement IImgTextView. Searches are paged 1-based with 10
 * entries, and refresh and load-more always pass type "1". search() sends the current page with a
 * caller-chosen type and leaves currPage unchanged. Every request shows a loading dialog first.
 */
package com.selvelio.dance.view.search;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.SearchImageTextListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class SearchImageVM extends BaseVM implements SearchImageTextListenner {

    private static final String TAG = "SearchVM";
    private int loadType;
    private int currPage = 1;
    public ObservableField<String> searchContant = new ObservableField<>("");
    private IBaseView mIBaseView;
    private IModel mIModel;
    Context mContext;

    public SearchImageVM(Activity mContext, IBaseView iBaseView) {
        mIBaseView = iBaseView;
        mIModel = new IModelImpl(mContext);
        this.mContext=mContext;
    }

    public void followUser(String friendId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.followUser(friendId, this);
    }
    public void zanTieZi(String postId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.zanTieZi(postId,"0", this);
    }
    /**
     * Lets the view undo a load-more increment when a page comes back empty; it never drops below
     * 1.
     */
    void revertCurrPage() {
        if (currPage > 1) {
            currPage--;
        }
    }
    public void search(String searchContant,String type) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDataByTypeAndContant(currPage, 10, searchContant, type,this);
    }
    public void loadRefreshData(String searchContant) {
        loadType = 1;
        // A refresh restarts at page 1, so a failure afterward leaves the page at 1.
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDataByTypeAndContant(currPage, 10, searchContant,"1", this);
    }

    public void loadMoreData(String searchContant) {
        loadType = 2;
        // The page goes up before the request; loadFailure or revertCurrPage can step it back.
        currPage++;

        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDataByTypeAndContant(currPage, 10, searchContant,"1", this);
    }

    @Override
    public void loadFailure(String msg) {
        // The fragment shows the message, closes the dialog and stops its indicator.
        mIBaseView.loadFailure(msg);
        // The step back applies to any failed request while currPage is above 1, except when the
        // message equals that one fixed text, in which case the page stays advanced.
        if (!msg.equals("网络加载失败！")){
            if (currPage > 1) {
                currPage--;
            }
        }
    }
    @Override
    public void searchImgTextSuccess(Result result) {
        ((IImgTextView)mIBaseView).searchImgTextSuccess(result);
    }

    @Override
    public void followUserSuccess(Result result) {
        ((IImgTextView)mIBaseView).followUserSuccess(result);
    }

    @Override
    public void zanSuccess(Result result) {
        ((IImgTextView)mIBaseView).zanSuccess(result);
    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadStart() {

    }

}
