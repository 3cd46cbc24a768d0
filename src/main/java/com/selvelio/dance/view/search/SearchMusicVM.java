/*
 * View model for paged music search: refresh resets to page 1, load more advances the page, and
 * each search asks the model for ten items with this object as listener. Success results pass
 * straight to the view, while failures show a toast and roll the page back. Follow and like
 * requests show the loading dialog and reuse the same listener.
 */
package com.selvelio.dance.view.search;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

public class SearchMusicVM extends BaseVM implements BaseLoadListener {

    private static final String TAG = "SearchMusicVM";
    private int currPage = 1;
    private IBaseView mIBaseView;
    private IModel mIModel;
    private int loadType;
    Context mContext;

    SearchMusicVM(Activity context, IBaseView view) {
        this.mIBaseView = view;
        this.mIModel = new IModelImpl(context);
        mContext = context;
    }

    /**
     * Steps back one page after an empty result, never below 1: page 3 becomes 2, page 1 stays 1.
     */
    void revertCurrPage() {
        if (currPage > 1) {
            currPage--;
        }
    }

    public void followUser(String userId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        this.mIModel.followUser(userId, SearchMusicVM.this);
    }


    public void zanTieZi(String tieziId) {
        DialogHelper.getInstance().show(mContext,"加载中...");
        this.mIModel.zanTieZi(tieziId,"0",SearchMusicVM.this);
    }

    public void loadRefreshData(String content) {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        this.mIModel.searchMusicByTypeAndContant(currPage, 10, content, SearchMusicVM.this);
    }

    public void loadMoreData(String content) {
        loadType = 2;
        // The page advances before the request, so a failure or an empty result must undo it.
        currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
        this.mIModel.searchMusicByTypeAndContant(currPage, 10, content, SearchMusicVM.this);
    }

    /**
     * 成功回调
     */
    @Override
    public void loadSuccess(Result result) {
        this.mIBaseView.loadSuccess(result);
    }

    /**
     * 失败回调
     */
    @Override
    public void loadFailure(String msg) {
        Utils.toastShort(mContext, msg);
        // The page is kept only when the message is the fixed network-failure text; any other
        // failure undoes the load-more increment.
        if (!msg.equals("网络加载失败！")) {
            if (currPage > 1) {
                currPage--;
            }
        }
    }

    /**
     * 开始回调
     */
    @Override
    public void loadStart() {
    }

    /**
     * 完成回调
     */
    @Override
    public void loadComplete() {
    }

}
