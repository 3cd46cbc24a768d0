/*
 * Paging view model for the dance small-type list. currPage tracks the last page requested, ten
 * items per page. Refresh resets it to 1, load-more increments it before asking, and failures or
 * empty pages step it back. Every request shows the shared loading dialog, and each load callback
 * closes it and forwards the result to ITabBar2View. The binding commands open music screens; the
 * my-music command requires a token.
 */
package com.selvelio.dance.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.music.bean.activity.MyMusicActivity;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.login.LoginByYZMActivity;
import com.selvelio.dance.view.music.MoNiSaiChangActivity;
import com.selvelio.dance.view.music.NewSongRecommendActivity;
import com.selvelio.dance.view.music.RecentPlayActivity;
import com.selvelio.dance.view.search.SearchActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class TabBar2VM extends BaseVM implements BaseLoadListener {
    private static final String TAG = "TabBar1VM";

    private ITabBar2View mITabBarView;
    private IModel mIModel;
    Context mContext;
    /**
     * The page of the last request. It never drops below 1, because both decrement paths check
     * currPage > 1 first.
     */
    private int currPage = 1;
    private int loadType;
    public BindingCommand searchOnclick = new BindingCommand<>(new BindingAction() {

        @Override
        public void call() {
            startActivity(SearchActivity.class);
        }
    });
    public BindingCommand myMusic = new BindingCommand<>(new BindingAction() {

        @Override
        public void call() {
            // Without a token, the login screen is started directly from mContext and the request
            // to open my music is dropped.
            if (AppApplication.isNullToken()) {
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }

            startActivity(MyMusicActivity.class);

        }
    });
    public BindingCommand musicCut = new BindingCommand<>(new BindingAction() {

        @Override
        public void call() {
            Utils.toastShort(mContext, "暂未开放");
        }
    });
    public BindingCommand musicRecentPlay = new BindingCommand<>(new BindingAction() {

        @Override
        public void call() {
            startActivity(RecentPlayActivity.class);
        }
    });
    public BindingCommand newMusicRecommend = new BindingCommand<>(new BindingAction() {

        @Override
        public void call() {
            startActivity(NewSongRecommendActivity.class);
        }
    });
    public BindingCommand MoNiSaiChang = new BindingCommand<>(new BindingAction() {

        @Override
        public void call() {
            startActivity(MoNiSaiChangActivity.class);
        }
    });

    public TabBar2VM(Activity activity, ITabBar2View iTabBar2View) {
        this.mITabBarView = iTabBar2View;
        mIModel = new IModelImpl(activity);
        mContext = activity;
        // The first page is requested during construction, before the fragment has bound this view
        // model. Results still reach the fragment through mITabBarView.
        initDanceType();
    }

    public void initDanceType() {
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.searchDanceAllSmallType(currPage, 10, this);

    }

    /**
     * 分页失败，页码回退
     */
    void revertCurrPage() {
        // Called by the fragment when a page comes back empty. For example, a load-more that moved
        // to page 3 and got nothing goes back to 2, so the next load-more asks for 3 again.
        if (currPage > 1){
            currPage --;
        }
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadSuccess(Result result) {
        DialogHelper.getInstance().close();
        mITabBarView.loadSuccess(result);
    }

    @Override
    public void loadFailure(String failMsg) {
        DialogHelper.getInstance().close();
        mITabBarView.loadFailure(failMsg);
        // The page number is kept when the message is exactly "网络加载失败！" and is stepped back for
        // every other failure message.
        if (!failMsg.equals("网络加载失败！")){
            if (currPage > 1){
                currPage --;
            }
        }
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        mITabBarView.loadComplete();
    }

    public void loadRefreshData() {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDanceAllSmallType(currPage, 10, this);
    }

    public void loadMoreData() {
        loadType = 2;
        // The page is incremented before the request. If the request fails or the page is empty,
        // it is undone later by loadFailure or revertCurrPage.
        currPage ++;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDanceAllSmallType(currPage, 10, this);
    }
}
