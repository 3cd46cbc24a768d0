/*
 * View model for the paged message list. It tracks currPage and requests pages of ten through
 * IModelImpl, showing a loading dialog each time. Refresh resets to page 1 and load more advances
 * the page first. Failures handled here, or an empty reply reported through revertCurrPage, step
 * the page back so the next attempt repeats it. Results are relayed to IMsgView.
 */
package com.selvelio.dance.view.msg;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class MsgVm extends BaseVM implements BaseLoadListener {

    private static final String TAG = "MsgVm";
    private IMsgView mIMsgView;

    private IModel mIModel;
    Context mContext;
    private int currPage = 1;
    private int loadType;


    public MsgVm(Activity activity, IMsgView iMsgView) {

        mIMsgView = iMsgView;
        mIModel = new IModelImpl(activity);
        mContext = activity;

        // The first page is requested as soon as the view model is built.
        getMsgsData();

    }


    public void getMsgsData() {

        DialogHelper.getInstance().show(mContext, "加载中...");
        loadType = 0;
        mIModel.searchMsgAll(currPage, 10, this);
    }

    //回退一页
    void revertCurrPage() {
        // Page 1 is the floor, so reverting at page 1 leaves it unchanged.
        if (currPage > 1) {
            currPage--;
        }
    }

    //刷新
    public void loadRefreshData() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        loadType = 1;
        currPage = 1;
        mIModel.searchMsgAll(currPage, 10, this);
    }

    //加载更多
    public void loadMoreData() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        DialogHelper.getInstance().show(mContext, "加载中...");
        loadType = 2;
        // The page is advanced before the request, which is why failure handling has to step it
        // back.
        currPage+=1;
        mIModel.searchMsgAll(currPage, 10, this);
    }

    @Override
    public void loadSuccess(Result result) {
        mIMsgView.loadSuccess(result);

    }

    @Override
    public void loadFailure(String message) {
        mIMsgView.loadFailure(message);

        // Example: a load more to page 3 that fails with a server message returns currPage to 2,
        // but a failure whose message is exactly "网络加载失败！" keeps page 3.
        if (!message.equals("网络加载失败！")){
            if (currPage > 1) {
                currPage--;
            }
        }

    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadComplete() {

    }

}
