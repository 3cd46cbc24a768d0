/*
 * Acts as the view model for a user centre screen. It asks the model layer for dance types (10 per
 * page), profile data, a charge query by phone number and a payment, and hands each result to the
 * IMusicCenterView it was built with. Every model call passes this object as the listener, so
 * replies arrive in the overridden callbacks below, which forward them to the view. The first page
 * is requested as soon as the constructor runs. currPage and loadType track paging so that a
 * failed load-more can step the page back.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.PayResultListenner;
import com.selvelio.dance.listenner.SelectChargeListenner;
import com.selvelio.dance.listenner.SelfMsgLoadListenner;
import com.selvelio.dance.listenner.VipCenterLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.view.fragment.KeFuActivity;
import com.selvelio.dance.view.vipcenter.SpendHistoryActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class MyMusicCenterVM extends BaseVM implements VipCenterLoadListenner, PayResultListenner, SelfMsgLoadListenner, SelectChargeListenner {
    private static final String TAG = "MyMusicCenterVM";
    Activity mContext;
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> yanzhengma = new ObservableField<>("");

    private IMusicCenterView mIMusicCenterView;
    private IModel mIModel;
    /**
     * Page last requested; starts at 1 and is set back to 1 by a refresh.
     */
    private int currPage = 1;
    /**
     * 0 when no paged load is pending, 1 for a refresh, 2 for a load-more; only the value 2
     * changes what loadFailure does.
     */
    private int loadType;

    //UI事件
    public BindingCommand spendHistory = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The history screen receives type "0" in its bundle.
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            startActivity(SpendHistoryActivity.class, bundle);
        }
    });
    public BindingCommand questionReturn = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(UserReturnActivity.class);
        }
    });

    public BindingCommand onlyKefu = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(KeFuActivity.class);
        }
    });


    /**
     * Starts the first page load at once, so mIModel and mContext must be assigned before
     * initDanceType runs.
     */
    public MyMusicCenterVM(Activity context, IMusicCenterView iMusicCenterView) {
        mIMusicCenterView = iMusicCenterView;
        mIModel = new IModelImpl(context);
        this.mContext = context;
        initDanceType();
    }

    /**
     * Loads page 1 without setting loadType, which is still 0 from construction, so a failure here
     * leaves currPage at 1.
     */
    private void initDanceType() {
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.searchDanceAllSmallType(1, 10, this);
    }

    public void initSelfMsg() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchSelfMsg(this);
    }

    /**
     * Passes the seven payment strings to the model in the same order; the reply comes back
     * through getPayResultSuccess.
     */
    public void nowPay(String jinE, String phone, String yHMC, String yHQ, String yHKH, String danJu, String serial) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.nowPay(jinE, phone, yHMC, yHQ, yHKH, danJu, serial, this);
    }

    /**
     * Sends the query only; the reply arrives in the selectCharge(Result) overload further down,
     * not here.
     */
    public void selectCharge(String phone) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectCharge(phone, this);
    }


    /**
     * 下拉刷新
     */
    public void loadRefreshData() {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDanceAllSmallType(currPage, 10, this);
    }

    /**
     * 加载更多
     */
    public void loadMoreData() {
        // Example: after a refresh currPage is 1, this call requests page 2, and if that fails
        // loadFailure brings it back to 1.
        loadType = 2;
        currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDanceAllSmallType(currPage, 10, this);
    }


    @Override
    public void loadFailure(String msg) {
        mIMusicCenterView.loadFailure(msg);
        // Only a failed load-more undoes the page step. The page number never drops below 1 here.
        if (loadType == 2) {
            loadType = 0;
            if (currPage > 1) {
                currPage--;
            }
        }
    }

    @Override
    public void loadStart() {
        // The view always receives flag 1, whichever request started.
        mIMusicCenterView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        mIMusicCenterView.loadComplete();
    }


    @Override
    public void upSelfMsgSuccess(Result result) {

    }

    @Override
    public void upFileMsgSuccess(Result result) {

    }

    @Override
    public void renZhengMsgUpSuccess(Result result) {

    }

    @Override
    public void searchDanceAllSmallTypeSuccess(Result result) {
        // Clearing loadType on success means a later failure from another request cannot roll back
        // a page that already loaded.
        loadType = 0;
        mIMusicCenterView.searchDanceAllSmallTypeSuccess(result);
    }

    @Override
    public void searchAlbumSuccess(Result result) {
    }

    @Override
    public void initSelfMsgSuccess(Result result) {
        mIMusicCenterView.initSelfMsgSuccess(result);

    }

    @Override
    public void selectCharge(Result result) {
        mIMusicCenterView.selectChargeSuccess(result);
    }

    @Override
    public void getPayResultSuccess(Result result) {
        mIMusicCenterView.getPayResultSuccess( result);
    }

    @Override
    public void loadSuccess(Result result) {

    }
}
