/*
 * View model for the course search screen. Each public request shows a loading dialog and calls
 * IModel with this object as the listener. The history load, single delete, full delete and insert
 * callbacks are passed to the view after a cast to ICourseSearchView. The other
 * SearchLoadListenner callbacks have empty bodies here. loadFailure shows the error, closes the
 * dialog and may step the page back.
 */
package com.selvelio.dance.view.course.search;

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

public class CourseSearchVM extends BaseVM implements SearchLoadListenner, InsertSearchLoadListenner {
    /**
     * 数据请求接口
     */
    private IModel mIModel;

    /**
     * Stored as IBaseView, but the forwarding callbacks cast it to ICourseSearchView. A view that
     * does not implement that interface fails with ClassCastException on the first reply.
     */
    private IBaseView mIBaseView;

    Context mContext;
    private int loadType;

    /**
     * Shared by search and the paging methods. It starts at 1.
     */
    private int currPage = 1;

    public ObservableField<String> searchContant = new ObservableField<>("");

    private static final String TAG = "SearchVM";

    public CourseSearchVM(Activity context, IBaseView mICourseSearchView) {
        this.mIBaseView = mICourseSearchView;
        this.mIModel = new IModelImpl(context);
        this.mContext = context;
    }

    public void initData() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Asks for history page 1 with 10 rows. The view closes the dialog when the result
        // arrives.
        mIModel.searchHistory(1, 10, this);
    }

    public void deleteOneHistory(String id) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDeleteOneItem(id, this);
    }

    public void deleteAllHistory() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDeleteAllItem(this);
    }

    public void insert(String content) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchInsertItem(content, this);
    }

    public void search(String type, String searchContant) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Uses the current currPage, so after loadMoreData this request fetches that later page.
        mIModel.searchDataByTypeAndContant(currPage, 10, type, searchContant, this);
    }

    /**
     * 加载更多数据
     */
    public void loadMoreData() {
        loadType = 2;
        // Page 1 becomes 2 and is sent as the string "2" with a page size of 10.
        currPage = currPage + 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectConsultAll(currPage + "", 10, this);

    }

    /**
     * 刷新数据
     */
    public void loadRefreshData() {
        loadType = 1;
        // Resets to the first page, sent as "1".
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectConsultAll(currPage + "", 10, this);
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadFailure(String errorMsg) {
        Utils.toastShort(mContext, errorMsg);
        DialogHelper.getInstance().close();
        // The network message keeps the page. Other errors step it back one, but never below 1:
        // for example, 2 becomes 1.
        if (!errorMsg.equals("网络加载失败！")) {
            if (currPage > 1) {

                currPage = currPage - 1;
            }
        }
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void searchImgTextSuccess(Result result) {

    }

    @Override
    public void searchMusicSuccess(Result result) {

    }


    @Override
    public void searchHotSuccess(Result result) {

    }

    /**
     * Passes the history result to the screen, which builds the history list from it.
     */
    @Override
    public void searchHistorySuccess(Result result) {
        ((ICourseSearchView) mIBaseView).searchHistorySuccess(result);
    }

    @Override
    public void searchDeleteOneSuccess(Result result) {
        ((ICourseSearchView) mIBaseView).searchDeleteOneSuccess(result);
    }

    @Override
    public void searchDeleteAllSuccess(Result result) {
        ((ICourseSearchView) mIBaseView).searchDeleteAllSuccess(result);
    }

    @Override
    public void insertSuccess(Result result) {
        ((ICourseSearchView) mIBaseView).insertSuccess(result);
    }

    @Override
    public void searchVideoSuccess(Result result) {

    }

    @Override
    public void searchConsultSuccess(Result result) {

    }


    @Override
    public void searchDarenSuccess(Result result) {

    }
}
