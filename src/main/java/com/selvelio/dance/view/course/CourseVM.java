/*
 * Backs the ICourseView of CourseMainActivity. The paging methods show the loading dialog and
 * request a page of ten from selectConsultAll. Replies close the dialog before reaching the view,
 * and successful data goes to loadVideoSuccess.
 */
package com.selvelio.dance.view.course;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class CourseVM extends BaseVM implements BaseLoadListener {
    Context mContext;

    private String danceType;
    private static final String TAG = "TabBar1VM";
    private ICourseView mICourseView;

    private IModel mIModel;
    private int loadType;//加载类型:1为刷新加载，2为加载更多
    private int currPage = 1;

    public CourseVM(Activity context, ICourseView iCourseView) {
        this.mICourseView = iCourseView;
        mIModel = new IModelImpl(context);
        mContext = context;
    }

    private void initVedio() {
        danceType = "0";
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchTieVideoTypeAll(1, 10, danceType, this);
    }

    /**
     * 刷新数据
     */
    public void loadRefreshData() {
        loadType = 1;
        // Refresh resets the counter to 1 before the request, whereas loadMoreData increments it
        // first, for example from 1 to 2.
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectConsultAll("" + currPage, 10, this);
    }

    /**
     * 加载更多
     */
    public void loadMoreData() {
        loadType = 2;
        currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectConsultAll("" + currPage, 10, this);
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadSuccess(Result data) {
        DialogHelper.getInstance().close();
        mICourseView.loadVideoSuccess(data);
    }

    @Override
    public void loadFailure(String errorMsg) {
        DialogHelper.getInstance().close();
        mICourseView.loadFailure(errorMsg);
        // A failed load-more with a non-network error undoes the increment, so the same page is
        // requested again.
        if (!errorMsg.equals("网络加载失败！") && (currPage > 1)) {
            currPage--;
        }
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        mICourseView.loadComplete();
    }

}
