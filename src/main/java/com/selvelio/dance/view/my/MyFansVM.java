/*
 * Acts as the view model for a paged fans list and for follow toggles. getFansList and followUser
 * each open a loading dialog and then call IModelImpl, passing this object as the listener. The
 * listener callbacks close that dialog and pass each result on to IMyFansView.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.DaRenBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.FansListLoadListenner;
import com.selvelio.dance.listenner.MyFollowLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class MyFansVM extends BaseVM implements MyFollowLoadListenner, FansListLoadListenner {
    Context mContext;
    private IMyFansView iMyFansView;
    private IModel mIModel;
    /**
     * Starts at 1. Only loadFailure touches it, and it never drops below 1.
     */
    private int currPage = 1;
    private static final String TAG = "DaRenVM";


    public MyFansVM(Activity activity, IMyFansView iMyFansView) {
        this.iMyFansView = iMyFansView;
        mIModel = new IModelImpl(activity);
        this.mContext = activity;
    }


    @Override
    public void loadStart() {

    }

    /**
     * 粉丝列表
     *
     * @param id
     */
    public void getFansList(String id, int curPage) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // The page size is fixed at 10. The dialog opened above stays up until loadSuccess,
        // loadFailure or loadComplete closes it.
        mIModel.getFansList(id, curPage, 10, this);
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
        iMyFansView.loadSuccess(result);
    }

    @Override
    public void loadFailure(String message) {
        DialogHelper.getInstance().close();
        iMyFansView.loadFailure(message);
        // Any failure text other than the network-failure message steps the page back by one. For
        // example, currPage 3 becomes 2, while currPage 1 stays 1.
        if (!message.equals("网络加载失败！") && currPage > 1) {
            currPage--;
        }
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        iMyFansView.loadComplete();
    }

    @Override
    public void selectDaRenGuanzhuSuccess(Result result) {

    }

    @Override
    public void followUserSuccess(Result result) {
        // The result is forwarded without closing the dialog. Closing is left to the load
        // callbacks above.
        iMyFansView.followUserSuccess(result);
    }

    @Override
    public void getFansListSuccess(Result result) {
        iMyFansView.getFansListSuccess(result);
    }
}
