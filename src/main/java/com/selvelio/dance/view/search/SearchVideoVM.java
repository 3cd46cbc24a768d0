/*
 * Holds the paging state for the video search and sends requests through IModelImpl, acting as the
 * BaseLoadListener for each call it makes. Responses go straight to the IBaseView given at
 * construction: on success the view parses the result and closes the loading dialog, while on
 * failure the dialog is closed here. currPage starts at 1, is reset by loadRefreshData, raised by
 * loadMoreData and stepped back by revertCurrPage or by a failure other than the network one, and
 * never drops below 1.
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

public class SearchVideoVM extends BaseVM implements BaseLoadListener {

    private static final String TAG = "SearchVideoVM";
    private IModel mIModel;//接口交互
    private IBaseView mIBaseView;//业务视图
    private int currPage = 1;//页数
    private int loadType;//加载类型
    Context mContext;


    public SearchVideoVM(Activity context, IBaseView iBaseView) {
        this.mIBaseView = iBaseView;
        mIModel = new IModelImpl(context);
        this.mContext = context;
    }

    /**
     * 回滚currentpage到上个数 用于查询无数据后的回滚
     */
    void revertCurrPage() {
        // The view calls this when a page comes back empty; for example, an empty page 4 sets
        // currPage to 3, while page 1 stays 1.
        if (currPage > 1) currPage -= 1;
    }

    /**
     * 用户关注功能
     */
    public void followUser(String id) {
        // Passes this as the listener, so the result also arrives in loadSuccess or loadFailure
        // below and is forwarded to the view.
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.followUser(id, this);
    }

    /**
     * 点赞帖子功能
     */
    public void zanTieZi(String id) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.zanTieZi(id, "0", this);
    }

    /**
     * 刷新数据
     */
    public void loadRefreshData(String currentContent) {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Asks for pages of 10 rows.
        mIModel.searchDataByTypeAndContant(currPage, 10, currentContent, "0", this);
    }

    /**
     * 加载更多数据
     */
    public void loadMoreData(String currentContent) {
        loadType = 2;
        currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDataByTypeAndContant(currPage, 10, currentContent, "0", this);
    }

    /**
     * 加载成功
     */
    @Override
    public void loadSuccess(Result result) {
        mIBaseView.loadSuccess(result);
    }

    /**
     * 加载失败
     */
    @Override
    public void loadFailure(String errorMessage) {
        Utils.toastShort(mContext, errorMessage);
        // Only that exact network message keeps currPage. Any other failure undoes the increment
        // from loadMoreData, so the next load-more retries the same page; for example, a server
        // error on page 3 sets currPage back to 2.
        if (!errorMessage.equals("网络加载失败！")) {
            if (currPage > 1) currPage -= 1;
        }
        DialogHelper.getInstance().close();
        mIBaseView.loadFailure(errorMessage);

    }

    @Override
    public void loadComplete() {
    }

    @Override
    public void loadStart() {

    }


}
