/*
 * Runs paged user searches and follow requests through IModelImpl for a view that must also
 * implement IDarenView, because the search and follow results are cast to it. Each request sets
 * loadType, shows a loading dialog and passes this object as the listener. Pages are 1-based with
 * 10 entries each, and currPage is reset, advanced or stepped back so that later load-more calls
 * ask for the right page. Most listener methods from the two interfaces have empty bodies.
 */
package com.selvelio.dance.view.search;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.DarenLoadListenner;
import com.selvelio.dance.listenner.SearchLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

public class SearchDarenVM extends BaseVM implements  SearchLoadListenner,DarenLoadListenner {

    private static final String TAG = "SearchMusicVM";
    /**
     * 0 for follow, 1 for refresh, 2 for load-more; only loadFailure reads it.
     */
    private int loadType;
    private int currPage = 1;
    private IBaseView mIBaseView;
    private IModel mIModel;
    Context mContext;

    SearchDarenVM(Activity context, IBaseView iBaseView) {
        mIBaseView = iBaseView;
        mIModel = new IModelImpl(context);
        mContext = context;
    }

    /**
     * Called by the fragment when a page comes back empty, so the increment from loadMoreData is
     * undone, never going below 1.
     */
    void revertCurrPage() {
        if (currPage > 1) {
            currPage--;
        }
    }

    public void followUser(String friendId) {
        loadType = 0;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.followUser(friendId, this);
    }

    public void loadRefreshData(String searchContant) {
        loadType = 1;
        // A refresh always restarts at page 1, whatever load-more had reached.
        currPage = 1;

        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDarenByTypeAndContant(currPage, 10, searchContant, this);
    }

    public void loadMoreData(String searchContant) {
        loadType = 2;
        // Advanced before the request, so page 1 becomes 2; loadFailure or revertCurrPage step it
        // back if that page fails or is empty.
        currPage++;

        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDarenByTypeAndContant(currPage, 10, searchContant, this);
    }

    @Override
    public void loadSuccess(Result result) {
        mIBaseView.loadSuccess(result);
    }

    @Override
    public void loadFailure(String msg) {
        // The toast is shown here, so the view's loadFailure only closes the dialog and indicator.
        Utils.toastShort(mContext, msg);
        // A failed load-more steps the page back, never below 1, so the next load-more retries the
        // same page; other failures keep the counter.
        if (loadType == 2) {
            if (currPage > 1) {
                currPage--;
            }
        }
        mIBaseView.loadFailure(msg);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadStart() {

    }

    @Override
    public void searchHotSuccess(Result result) {

    }

    @Override
    public void searchConsultSuccess(Result result) {

    }

    @Override
    public void searchHistorySuccess(Result result) {

    }

    @Override
    public void searchDeleteOneSuccess(Result result) {

    }

    @Override
    public void searchDeleteAllSuccess(Result result) {

    }

    @Override
    public void searchVideoSuccess(Result result) {

    }

    @Override
    public void searchImgTextSuccess(Result result) {

    }


    @Override
    public void searchMusicSuccess(Result result) {

    }

    /**
     * Forwards to the fragment, which closes the dialog and indicator and then parses the result.
     */
    @Override
    public void searchDarenSuccess(Result result) {
        ((IDarenView) mIBaseView).searchDarenSuccess(result);
    }

    @Override
    public void followUserSuccess(Result result) {
        ((IDarenView) mIBaseView).followUserSuccess(result);

    }
}
