/*
 * Sends the square screen's requests through IModelImpl (DaRen list, post pages, follow, like),
 * showing a loading dialog before each, and passes every reply on to the IFindingView. Its own
 * currPage drives loadRefreshData, loadMoreData and the two-argument selectTieBytype, while the
 * other selectTieBytype forms take the page from the caller. Construction starts the DaRen query
 * right away.
 */
package com.selvelio.dance.view.find;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TieZiBean;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.GuangchangLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.mp3tool.Fun;
import com.selvelio.dance.view.msg.MsgListActivity;
import com.selvelio.dance.view.search.IFindingView;
import com.selvelio.dance.view.search.SearchActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 广场
 */
public class GuangchangVM extends BaseVM implements GuangchangLoadListenner {
    private static final String TAG = "GuangchangVM";
    private IModel mIModel;
    Context mContext;
    private IFindingView mIFindingView;
    /**
     * Reset by loadRefreshData and advanced by loadMoreData before its request; loadFailure and
     * revertCurrPage step it back but never below 1.
     */
    private int currPage = 1;
    private int loadType;
    /**
     * Module sent with every post query; setModuleName only affects later requests.
     */
    private String moduleName = "0";

    public void setModuleName(String moduleName){
        this.moduleName = moduleName;
    }

    /**
     * Undoes one load-more step. Example: 3 becomes 2, while 1 stays 1.
     */
    void revertCurrPage(){
        if (currPage > 1){
            currPage -= 1;
        }
    }


    public GuangchangVM(Activity activity, IFindingView iFindingView) {
        mIFindingView = iFindingView;
        mIModel = new IModelImpl(activity);
        mContext = activity;
        initDaren();
    }

    //查询达人无状态列表
    private void initDaren() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // First page of 20 DaRen entries.
        mIModel.selectDaRenNostate(1, 20, this);
    }

    //查询帖子无状态列表
    public void selectTieBytype(String moduleName,String type) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        Fun.Log(moduleName + "=moduleName,type=" + type);
        // Uses the field currPage, not a caller's page.
        mIModel.selectTieBytype(moduleName,currPage, 10, type, this);
    }

    //按页查询帖子列表
    public void selectTieBytype(String moduleName,String type, int currPage) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectTieBytype(moduleName,currPage, 10, type, this);
    }

    //下拉刷新
    public void loadRefreshData() {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Refresh, load-more and selectTieBytype(int) all ask for type "3" with 10 posts per page.
        mIModel.selectTieBytype(moduleName,currPage, 10, "3", this);
    }

    //按页查询广场帖子
    public void selectTieBytype(int currPage) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectTieBytype(moduleName,currPage, 10, "3", this);
    }


    //上拉加载更多
    public void loadMoreData() {
        loadType = 2;
        currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectTieBytype(moduleName,currPage, 10, "3", this);
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadSuccess(Result result) {
        // Closes the loading dialog opened before the request.
        DialogHelper.getInstance().close();
    }

    @Override
    public void loadFailure(String message) {
        // Any failure other than the network-failure text rolls currPage back one, so the next
        // loadMoreData asks for the same page. Example: 3 after loadMoreData and a server error
        // becomes 2; with the network-failure text it stays 3.
        if (!message.equals("网络加载失败！")) {
            if (currPage > 1) {
                currPage--;
            }
        }
        mIFindingView.loadFailure(message);
    }

    @Override
    public void loadComplete() {
        mIFindingView.loadComplete();
    }


    //查询达人无状态列表
    @Override
    public void selectDaRenNostateSuccess(Result result) {
        mIFindingView.selectDaRenNostateSuccess(result);
    }

    //查询帖子无状态列表
    @Override
    public void selectTieBytypeSuccess(Result result) {
        mIFindingView.selectTieBytypeSuccess(result);
    }

    //广场关注
    @Override
    public void followUserSuccess(Result result) {
        mIFindingView.followUserSuccess(result);
    }
    //点赞
    @Override
    public void zanSuccess(Result result) {
        mIFindingView.zanSuccess(result);
    }
    //关注用户
    public void followUser(TieZiBean.ListBean listBean) {
        DialogHelper.getInstance().show(mContext, "加载中");
        // Follows by the post author's id, not the post id.
        mIModel.followUser(String.valueOf(listBean.getAppUserModel().getId()), this);
    }
    //点赞帖子
    public void zanTieZi(TieZiBean.ListBean listBean) {
        DialogHelper.getInstance().show(mContext, "加载中");
        // Likes by the post id.
        mIModel.zanTieZi(String.valueOf(listBean.getId()), "0", this);
    }

    //直接 搜索按钮
    public BindingCommand searchOnclick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(SearchActivity.class);
        }
    });

    //消息按钮
    public BindingCommand msgOnclick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(MsgListActivity.class);
        }
    });

}
