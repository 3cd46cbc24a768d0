/*
 * Pages through the training list 10 rows at a time via selectTrainAll, and asks for page 1 as
 * soon as it is constructed. Responses are decoded here only to check for an empty page. A
 * non-empty response goes to the ITrainListView unchanged, while an empty page is turned into a
 * failure. currPage is reset on refresh, raised on load more and stepped back on any failure
 * except the network message.
 */
package com.selvelio.dance.view.special_training;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TrainBean;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

public class TrainListVM extends BaseVM implements BaseLoadListener {

    IModel mIModel;//接口交互
    ITrainListView mTrainListView;//业务视图
    Context mContext;
    private int currPage = 1;
    private int loadType;

    public TrainListVM(Activity context, ITrainListView iBaseView) {
        this.mTrainListView = iBaseView;
        mIModel = new IModelImpl(context);
        this.mContext = context;
        // The first page is requested here, with no refresh or load-more call from the view.
        initData();
    }

    private void initData() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectTrainAll(currPage, 10, this);
    }

    public void loadRefreshData() {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectTrainAll(currPage, 10, this);
    }

    public void loadMoreData() {
        loadType = 2;
        currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectTrainAll(currPage, 10, this);
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadSuccess(Result result) {
        DialogHelper.getInstance().close();
        String s = Utils.DeBase64Str(result.getData());
        Utils.logiI("特训页面数据加载" + currPage + s);
        TrainBean trainBean = new Gson().fromJson(s, TrainBean.class);
        //判断此页是否无数据
        if (trainBean.getList() == null || trainBean.getList().size() == 0) {
            loadFailure("当前已无更多数据可刷新");
            return;
        }
        mTrainListView.loadSuccess(result);

    }

    @Override
    public void loadFailure(String errorMessage) {
        DialogHelper.getInstance().close();
        Utils.logiI("loadFailure" + currPage + errorMessage);
        mTrainListView.loadFailure(errorMessage);
        // The view is told first; currPage is then stepped back unless the message is the network
        // one, and it never goes below 1.
        if (!errorMessage.equals("网络加载失败！")) {
            if (currPage > 1) currPage -= 1;
        }
    }

    @Override
    public void loadComplete() {

    }
}
