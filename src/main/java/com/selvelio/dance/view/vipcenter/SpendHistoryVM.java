/*
 * Fetches paged spending records, ten per page, through IModel. The music or course endpoint is
 * chosen by type, and this class is its own BaseLoadListener. The constructor requests page 1 at
 * once. loadRefreshData resets to page 1 and loadMoreData advances a page; both open a loading
 * dialog, which loadSuccess and loadFailure close. An empty or null list is turned into a failure.
 * Otherwise the raw Result goes to the view, which does its own parsing.
 */
package com.selvelio.dance.view.vipcenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TrainBean;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

/**
 * 会员中心消费记录页面VM
 *
 */
public class SpendHistoryVM extends BaseVM implements BaseLoadListener {
    IModel mIModel;
    Activity mContext;
    ISpendHistoryView mISpendHistoryView;

    /**
     * Page number sent to the model; it is shared by every request path and rolled back by
     * loadFailure.
     */
    private int currPage = 1;
    /**
     * Set to 1 by loadRefreshData and to 2 by loadMoreData.
     */
    private int loadType; //1：下拉刷新，2：上拉加载更多
    String type; //0:音乐消费记录，其他:课程消费记录

    public SpendHistoryVM(Activity context, ISpendHistoryView iSpendHistoryView, String mType) {
        mISpendHistoryView = iSpendHistoryView;
        mIModel = new IModelImpl(context);

        mContext = context;
        type = mType;
        initData();
    }

    /**
     * Unlike refresh and load-more, this opens no dialog, though the callbacks still call close.
     */
    private void initData() {
        if ("0".equals(type)) {
            mIModel.searchMusicCenterSpendHistory(currPage, 10, this);
        } else {
            mIModel.searchCourseCenterSpendHistory(currPage, 10, this);
        }
    }

    //下拉刷新
    public void loadRefreshData() {
        loadType = 1;
        currPage = 1;

        DialogHelper.getInstance().show(mContext, "加载中...");
        if ("0".equals(type)) {
            mIModel.searchMusicCenterSpendHistory(currPage, 10, this);
        } else {
            mIModel.searchCourseCenterSpendHistory(currPage, 10, this);
        }
    }

    //上啦加载更多
    public void loadMoreData() {
        loadType = 2;
        // Incremented before the request so a failure can undo it: page 2 becomes 3, and if that
        // load fails it returns to 2.
        currPage++;

        DialogHelper.getInstance().show(mContext, "加载中...");
        if ("0".equals(type)) {
            mIModel.searchMusicCenterSpendHistory(currPage, 10, this);
        } else {
            mIModel.searchCourseCenterSpendHistory(currPage, 10, this);
        }
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadSuccess(Result result) {
        DialogHelper.getInstance().close();
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("消费记录数据加载类型=：" + type + "," + currPage + data);

        TrainBean trainBean = new Gson().fromJson(data, TrainBean.class);
        if (trainBean.getList() == null || trainBean.getList().size() == 0) {
            // loadFailure already steps the page back
            loadFailure("当前已无更多数据可刷新");
            return;
        }

        mISpendHistoryView.loadSuccess(result);
    }

    @Override
    public void loadFailure(String error){
        DialogHelper.getInstance().close();
        Utils.logiI("loadFailure" + currPage + error);
        mISpendHistoryView.loadFailure(error);
        // error must be non-null. The network-failure message keeps the page as is; any other
        // error steps back one page but never below 1. For example, page 3 with an empty list
        // gives 2.
        if (!error.equals("网络加载失败！")) {
            if (currPage > 1)
                currPage--;
        }
    }
}
