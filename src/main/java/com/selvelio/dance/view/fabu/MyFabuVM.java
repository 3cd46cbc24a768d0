/*
 * Runs a user's own-posts screen: profile details, a paged post list, likes and deletion. Each
 * request shows a loading dialog, then calls IModelImpl with this object as the listener for both
 * listener interfaces. Success callbacks forward the Result to IMyFabuView. Failures reach the
 * view's loadFailure. currPage is shared by loadRefreshData, loadMoreData and loadFailure. Refresh
 * resets it, load-more advances it before the request, and a failure may step it back.
 * followUserSuccess and the generic load callbacks do nothing.
 */
package com.selvelio.dance.view.fabu;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TieZiBean;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.DeleteTieziLoadListenner;
import com.selvelio.dance.listenner.FabuLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class MyFabuVM extends BaseVM implements FabuLoadListenner, DeleteTieziLoadListenner {
    private static final String TAG = "LoginVM";
    Context mContext;
    public ObservableField<String> nickname = new ObservableField<>("");
    private int loadType;
    private int currPage = 1;
    private IMyFabuView mMyFabuView;
    private IModel mIModel;

    public MyFabuVM(Activity context, IMyFabuView myFabuView) {
        this.mMyFabuView = myFabuView;
        mIModel = new IModelImpl(context);
        mContext = context;
    }

    public void initSelfMsg(String userId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDarenDetailsByUserId(userId, this);
    }

    public void searchTieziByUserId(String userId, int pageNum) {
        DialogHelper.getInstance().show(mContext, "加载中");
        // Uses pageNum as given and leaves currPage untouched, so a later loadMoreData continues
        // from currPage, not from pageNum.
        mIModel.searchTieziByUserId(userId, pageNum, 10, this);
    }

    public void zanTieZi(TieZiBean.ListBean listBean) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Sends the post id as a string with a fixed "0" argument; the reply arrives in
        // zanSuccess.
        mIModel.zanTieZi(String.valueOf(listBean.getId()), "0", this);
    }

    public void deleteTieziById(String tieziId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.deleteTieziById(tieziId, this);
    }

    public void loadRefreshData(String userId) {
        loadType = 1;
        // Resetting to 1 means the next loadMoreData asks for page 2.
        currPage = 1;
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.searchTieziByUserId(userId, currPage, 10, this);
    }
    public void loadMoreData(String userId) {
        loadType = 2;
        // The counter advances before the request, so a failed load-more relies on loadFailure to
        // undo it. From page 1 this requests page 2, and a failure brings it back to 1.
        currPage++;
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.searchTieziByUserId(userId, currPage, 10, this);
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadFailure(String failureStr) {
        DialogHelper.getInstance().close();
        mMyFabuView.loadFailure(failureStr);
        // roll back the page counter unless the failure was a network error
        if (!failureStr.equals("网络加载失败！") && currPage > 1) {
            currPage--;
        }
    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadDarenDetailsSuccess(Result result) {
        mMyFabuView.loadDarenDetailsSuccess(result);
    }

    @Override
    public void initFabuTieziSuccess(Result result) {
        mMyFabuView.initFabuTieziSuccess(result);
    }

    @Override
    public void zanSuccess(Result result) {
        mMyFabuView.zanSuccess(result);
    }

    @Override
    public void followUserSuccess(Result result) {

    }

    @Override
    public void deleteTieziSuccess(Result result) {
        mMyFabuView.deleteTieziSuccess(result);
    }
}
