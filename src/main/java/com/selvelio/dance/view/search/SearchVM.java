/*
 * View model for the search screen and its result tabs: each request method shows the loading
 * dialog and then calls the model with this object as listener. Replies return through the
 * overridden callbacks below, each of which casts the stored view to the interface for that
 * result, such as ISearchView or IVideoView. The view given to the constructor must implement
 * every interface whose results it triggers, or a ClassCastException follows. currPage is shared
 * by the search methods and the consult paging.
 */
package com.selvelio.dance.view.search;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.InsertSearchLoadListenner;
import com.selvelio.dance.listenner.SearchLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

public class SearchVM extends BaseVM implements SearchLoadListenner, InsertSearchLoadListenner {

    private static final String TAG = "SearchVM";
    private int currPage = 1;
    private int loadType;
    private IBaseView mIBaseView;
    private IModel mIModel;
    Context mContext;
    /**
     * Observable search text starting as an empty string, so data-binding layouts can bind to it.
     */
    public ObservableField<String> searchContant = new ObservableField<>("");

    public SearchVM(Activity context, IBaseView view) {
        this.mIBaseView = view;
        this.mIModel = new IModelImpl(context);
        mContext = context;
    }

    public void deleteAllHistory() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        this.mIModel.searchDeleteAllItem(SearchVM.this);
    }

    /**
     * Starts two requests under one dialog show: page 1 of history and page 1 of hot searches, ten
     * items each.
     */
    public void initData() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        this.mIModel.searchHistory(1, 10, SearchVM.this);
        this.mIModel.searchHot(1, 10, SearchVM.this);
    }

    public void deleteOneHistory(String contant) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        this.mIModel.searchDeleteOneItem(contant, SearchVM.this);
    }

    public void insert(String contant) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        this.mIModel.searchInsertItem(contant, SearchVM.this);
    }

    /**
     * The search methods send currPage as the consult paging left it; nothing in them resets it to
     * 1.
     */
    public void searchVideo(String type, String contant) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        this.mIModel.searchDataByTypeAndContant(currPage, 10, type, contant, this);
    }

    public void searchMusic(String type, String contant) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        this.mIModel.searchMusicByTypeAndContant(currPage, 10, contant, this);
    }

    public void searchDaRen(String type, String contant) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        this.mIModel.searchDarenByTypeAndContant(currPage, 10, contant, this);
    }

    public void searchNews(String contant) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        this.mIModel.searchNewsByTypeAndContant(currPage, 10, contant, this);
    }

    public void followUser(String userId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        this.mIModel.followUser(userId, SearchVM.this);
    }


    public void zanTieZi(String tieziId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        this.mIModel.zanTieZi(tieziId, "0", SearchVM.this);
    }

    /**
     * Refresh restarts consult paging at page 1; the page goes to selectConsultAll as text, so
     * page 1 is sent as "1".
     */
    public void loadRefreshData() {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        this.mIModel.selectConsultAll(currPage + "", 10, this);
    }

    public void loadMoreData() {
        loadType = 2;
        currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
        this.mIModel.selectConsultAll(currPage + "", 10, this);
    }

    /**
     * 成功回调
     */
    @Override
    public void loadSuccess(Result result) {


    }

    /**
     * 失败回调
     */
    @Override
    public void loadFailure(String msg) {
        Utils.toastShort(mContext, msg);
        // The network-failure message leaves currPage unchanged; any other failure undoes one
        // load-more step, never going below 1, so a failed page 3 request leaves page 2.
        if (!msg.equals("网络加载失败！")) {
            if (currPage > 1) {
                currPage--;
            }
        }
    }

    /**
     * 开始回调
     */
    @Override
    public void loadStart() {

    }

    /**
     * 完成回调
     */
    @Override
    public void loadComplete() {

    }

    /**
     * Cast to ISearchView: history, hot, delete-one and delete-all results all require the view to
     * be the main search screen.
     */
    @Override
    public void searchHistorySuccess(Result result) {
        ((ISearchView) this.mIBaseView).searchHistorySuccess(result);
    }

    @Override
    public void searchHotSuccess(Result result) {
        ((ISearchView) this.mIBaseView).searchHotSuccess(result);
    }

    @Override
    public void searchVideoSuccess(Result result) {
        ((IVideoView) this.mIBaseView).searchVideoSuccess(result);
    }

    @Override
    public void searchMusicSuccess(Result result) {
        ((IMusicView) this.mIBaseView).searchMusicSuccess(result);
    }

    @Override
    public void searchImgTextSuccess(Result result) {
        ((IImgTextView) this.mIBaseView).searchImgTextSuccess(result);
    }

    @Override
    public void searchDarenSuccess(Result result) {
        ((IDarenView) this.mIBaseView).searchDarenSuccess(result);
    }

    @Override
    public void searchConsultSuccess(Result result) {
        ((IConsultView) this.mIBaseView).searchConsultSuccess(result);
    }

    @Override
    public void searchDeleteOneSuccess(Result result) {
        ((ISearchView) this.mIBaseView).searchDeleteOneSuccess(result);
    }

    @Override
    public void searchDeleteAllSuccess(Result result) {
        ((ISearchView) this.mIBaseView).searchDeleteAllSuccess(result);
    }

    @Override
    public void insertSuccess(Result result) {
    }
}
