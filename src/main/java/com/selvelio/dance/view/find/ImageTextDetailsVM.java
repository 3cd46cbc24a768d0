/*
 * Serves a post-details screen: each request method shows a "加载中..." (loading) dialog and then
 * calls an IModel method, passing this object as the listener. The model reports back through the
 * TieziDetailsLoadListenner callbacks, and most of them pass the Result unchanged to the
 * ITieziDetailsView given to the constructor. The first-level comment page number is state shared
 * by the comment requests: refresh and load-more change it, and loadFailure can roll it back. The
 * observable fields and login methods work apart from the comment flow and only check input or
 * open another screen.
 */
package com.selvelio.dance.view.find;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.Log;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.TieziDetailsLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class ImageTextDetailsVM extends BaseVM implements TieziDetailsLoadListenner {

    private static final String TAG = "LoginVM";
    /**
     * Page number for comment queries, starting at 1; requests always use a page size of 10, and
     * loadFailure keeps the value from going below 1.
     */
    private int currOnePinglunPage=1;
    private IModel mIModel;
    private ITieziDetailsView mITieziDetailsView;

    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> yanzhengma = new ObservableField<>("");

    Context mContext;
    private int loadType;//1 刷新  2加载

    public ImageTextDetailsVM(Activity app, ITieziDetailsView mITieziDetailsView) {
        this.mITieziDetailsView=mITieziDetailsView;
        mIModel=new IModelImpl(app);
        mContext=app;
    }

    /**
     * Sends whatever page the counter holds now without resetting it, so calling this after
     * several load-mores asks for that later page, not page 1.
     */
    public void initPingLunData(String id) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchOnePingLun(id,currOnePinglunPage,10,this);
    }

    /**
     * Second-level replies use the same page counter as first-level comments, so paging one kind
     * moves the page used by the other.
     */
    public void searchPingLunTwoData(String oneId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchTwoPingLun(oneId,currOnePinglunPage,10,this);
    }

    public void searchTieByTag(String tag) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Always asks for page 1 with 10 items, so posts for a tag do not page.
        mIModel.searchTieByTag(1,10,tag,"0","",this);
    }

    public void searchTieById(String id) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchTieZiById(id,this);
    }

    /**
     * Resets the counter to 1 before sending, so a refresh always starts again from the first page
     * whatever load-more has done.
     */
    public void loadRefreshData(String id) {
        loadType=1;
        currOnePinglunPage=1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchOnePingLun(id,currOnePinglunPage,10,this);
    }

    public void followUser(int userId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.followUser(String.valueOf(userId),this);
    }

    public void zanTieZi(int tieId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.zanTieZi(String.valueOf(tieId),"0",this);
    }

    public void downVideo(int videoId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.downVideo(videoId+"","2",this);
    }

    /**
     * The counter goes up before the request is sent: from page 2 this sends page 3, and
     * loadFailure can later undo the step.
     */
    public void loadMoreData(String id) {
        loadType=2;
        currOnePinglunPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchOnePingLun(id,currOnePinglunPage,10,this);
    }
    public void pingLun(String content,String tieziId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.sendOnePingLun(content,tieziId,this);
    }
    public void pingLunTwo(String toId,String pingLunId,String content,String tieziId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.sendTwoPingLun(toId,pingLunId,content,tieziId,this);
    }

    //一键清除手机号内容
    public void clearPhone() {
        userName.set("");
    }

    public BindingCommand<Boolean> onFocusNameChangeCommand = new BindingCommand<Boolean>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean focus) {
            if (focus) {
                Utils.logiI("获取焦点1");
            } else {
                Utils.logiI("获取焦点2");
            }
        }
    });

    /**
     * Stops with a toast when the phone number or the password is empty, checking the phone number
     * first; the dialog only opens once both are filled.
     */
    public void loginOnClickCommand() {
        if (TextUtils.isEmpty(userName.get())) {
            ToastUtils.show(mContext,"手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password.get())) {
            ToastUtils.show(mContext,"密码不能为空");
            return;
        }
        Log.i(TAG, "点击登录按钮");
        DialogHelper.getInstance().show(mContext, "加载中...");
    }

    /**
     * 验证码登录
     * */
    public void loginByYZMOnClickCommand() {
        startActivity(LoginByYZMActivity.class);
    }

    @Override
    public void loadStart() {
        mITieziDetailsView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        mITieziDetailsView.loadComplete();
    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadFailure(String mag) {
        mITieziDetailsView.loadFailure(mag);
        if (!mag.equals("网络加载失败！")){
            if (currOnePinglunPage>1) {
                currOnePinglunPage--;
            }
        }
    }

    @Override
    public void sendOnePingLunSuccess(Result result) {
        mITieziDetailsView.sendOnePingLunSuccess(result);
    }

    @Override
    public void sendTwoPingLunSuccess(Result result) {
        mITieziDetailsView.sendTwoPingLunSuccess(result);
    }

    @Override
    public void searchOnePingLunSuccess(Result result) {
        mITieziDetailsView.searchOnePingLunSuccess(result);
    }

    @Override
    public void searchTwoPingLunSuccess(Result result) {
        mITieziDetailsView.searchTwoPingLunSuccess(result);
    }

    @Override
    public void followUserSuccess(Result result) {
        mITieziDetailsView.followUserSuccess(result);
    }

    @Override
    public void zanSuccess(Result result) {
        mITieziDetailsView.zanSuccess(result);
    }

    @Override
    public void downVideoSuccess(Result result) {
        mITieziDetailsView.downVideoSuccess(result);
    }

    @Override
    public void downMp3Success(Result result) {

    }

    @Override
    public void searchTieByTagSuccess(Result result) {
        mITieziDetailsView.searchTieByTagSuccess(result);
    }

    @Override
    public void searchTieZiById(Result result) {
        mITieziDetailsView.searchTieZiById(result);
    }
}
