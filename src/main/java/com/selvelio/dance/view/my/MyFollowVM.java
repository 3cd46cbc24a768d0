/*
 * Acts as the view model behind IMyFollowView for the followed-users list and for follow toggles.
 * selectFollow and followUser each open a loading dialog and then call IModelImpl with this object
 * as listener. loadSuccess, loadFailure and loadComplete close the dialog. Every callback is
 * passed on to the view.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.DaRenBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.MyFollowLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class MyFollowVM extends BaseVM implements MyFollowLoadListenner {
    Context mContext;
    private IMyFollowView iDarenView;
    private IModel mIModel;
    //网络请求状态
    private int loadType;
    /**
     * Starts at 1. Only loadFailure changes it, stepping it down by one while it is above 1.
     */
    private int currPage = 1;
    private static final String TAG = "DaRenVM";


    public MyFollowVM(Activity activity, IMyFollowView iMyFollowView) {
        this.iDarenView = iMyFollowView;
        mIModel = new IModelImpl(activity);
        this.mContext = activity;
    }


    @Override
    public void loadStart() {

    }

    /**
     * 所有关注达人
     *
     * @param id
     */
    public void selectFollow(String id, int curPage) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Pages hold 10 entries. The dialog stays open until one of the load callbacks below
        // closes it.
        mIModel.selectDarenGuanzhu(id, curPage, 10, this);
    }


    /**
     * 关注或者取消关注达人
     */
    public void followUser(DaRenBean.ListBean listBean) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.followUser(String.valueOf(listBean.getId()), this);

    }

    @Override
    public void loadSuccess(Result result) {
        DialogHelper.getInstance().close();
        iDarenView.loadSuccess(result);
    }

    @Override
    public void loadFailure(String message) {
        DialogHelper.getInstance().close();
        iDarenView.loadFailure(message);
        // A failure whose text is not the network-failure message moves currPage from, say, 2 back
        // to 1. At 1 it stays put.
        if (!message.equals("网络加载失败！") && currPage > 1) {
            currPage--;
        }
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        iDarenView.loadComplete();
    }

    @Override
    public void selectDaRenGuanzhuSuccess(Result result) {
        // Forwarded without closing the dialog. The load callbacks handle that.
        iDarenView.selectDaRenGuanzhuSuccess(result);
    }

    @Override
    public void followUserSuccess(Result result) {
        iDarenView.followUserSuccess(result);
    }
}
