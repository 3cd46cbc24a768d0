/*
 * Sends the follow screen's requests through IModelImpl and relays each reply to the view
 * interface after closing the loading dialog. Every request method shows the dialog, sets loadType
 * and calls the model with this object as the listener. loadType is 1 for refresh, 2 for load-more
 * and 0 for everything else. currPage tracks the feed page: refresh resets it to 1, load-more
 * advances it before asking, and revertCurrPage steps it back.
 */
package com.selvelio.dance.view.find;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TieZiBean;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.GuanzhuLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.view.msg.MsgListActivity;
import com.selvelio.dance.view.search.SearchActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class GuanzhuVM extends BaseVM implements GuanzhuLoadListenner {
    Context mContext;
    private static final String TAG = "GuanzhuVM";
    private IModel mIModel;
    private com.selvelio.dance.view.search.IFindingView mIFindingView;
    private int loadType;
    /**
     * Feed page number, starting at 1; each feed request asks for 10 items from it.
     */
    private int currPage = 1;

    public GuanzhuVM(Activity activity, com.selvelio.dance.view.search.IFindingView mIFindingView) {
        this.mIFindingView = mIFindingView;
        this.mIModel = new IModelImpl(activity);
        this.mContext = activity;
    }

    /**
     * Starts two requests under one dialog, one for the first 20 followed DaRenBean entries and
     * one for the feed at currPage; each reply closes the dialog.
     */
    public void initDaren(String id) {
        loadType = 0;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectDarenGuanzhu(id, 1, 20, this);
        mIModel.searchByFollow(currPage, 10, this);
    }

    /**
     * 关注用户
     *
     * @param object
     */
    public void followUser(TieZiBean.ListBean object) {
        loadType = 0;
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.followUser(String.valueOf(object.getAppUserModel().getId()), this);
    }

    public void zanTieZi(TieZiBean.ListBean object) {
        loadType = 0;
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.zanTieZi(String.valueOf(object.getId()), "0", this);
    }

    public BindingCommand searchOnclick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(SearchActivity.class);
        }
    });

    public BindingCommand msgOnclick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(MsgListActivity.class);
        }
    });


    public void loadRefreshData() {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchByFollow(currPage, 10, this);
    }

    /**
     * Keeps the page at 1 or above; it runs here after a failed load-more and from the fragment
     * after an empty load-more page.
     */
    void revertCurrPage() {
        if (currPage > 1)
            currPage--;
    }

    public void loadMoreData() {
        loadType = 2;
        // The page advances before the request, so a failed or empty result has to be undone with
        // revertCurrPage.
        currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchByFollow(currPage, 10, this);
    }


    @Override
    public void loadStart() {

    }

    @Override
    public void loadSuccess(Result result) {
        // A generic success only closes the dialog and is not passed on to the view.
        DialogHelper.getInstance().close();
    }

    @Override
    public void loadFailure(String exception) {
        DialogHelper.getInstance().close();
        mIFindingView.loadFailure(exception);
        // Only a failed load-more steps currPage back, never below 1.
        if (loadType == 2)
            revertCurrPage();
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        mIFindingView.loadComplete();
    }

    @Override
    public void selectDaRenGuanzhuSuccess(Result object) {
        DialogHelper.getInstance().close();
        mIFindingView.selectDaRenGuanzhuSuccess(object);
    }

    @Override
    public void selectGuanzhuTieSuccess(Result object) {
        DialogHelper.getInstance().close();
        mIFindingView.selectTieGuanzhuSuccess(object);
    }


    @Override
    public void zanSuccess(Result object) {
        DialogHelper.getInstance().close();
        mIFindingView.zanSuccess(object);
    }


    @Override
    public void followUserSuccess(Result result) {
        DialogHelper.getInstance().close();
        mIFindingView.followUserSuccess(result);
    }
}
