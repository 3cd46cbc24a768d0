/*
 * Loads an album's course list from a CourseTeachBean entry for an ICourseAlbumDetailsView, and
 * relays album replies from IModelImpl to that view. Requests show the shared loading dialog.
 * loadFailure closes that dialog and may step the paging counter back. The album callbacks forward
 * the Result unchanged.
 */
package com.selvelio.dance.view.course;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CourseTeachBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.CourseLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class CourseTeachVM extends BaseVM implements CourseLoadListenner {
    Context mContext;

    private String danceType;
    private static final String TAG = "CourseTeachVM";
    private ICourseAlbumDetailsView mICourseView;

    private IModel mIModel;
    private int loadType;//加载类型:1为刷新加载，2为加载更多
    private int currPage = 1;

    public CourseTeachVM(Activity context, ICourseAlbumDetailsView iCourseView) {
        this.mICourseView = iCourseView;
        mIModel = new IModelImpl(context);
        mContext = context;
    }

    /**
     * 获取专辑课程列表
     *
     * @param listBean 教师
     */
    public void searchAlbumCourse(CourseTeachBean.ListBean listBean) {
        danceType = "0";
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Only the entry's id is sent, turned into a string by concatenation. The reply comes back
        // in loadAlbumCourseSuccess.
        mIModel.searchAlbumCourseById("" + listBean.getId(), this);
    }

    /**
     * 刷新数据
     */
    public void loadRefreshData() {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
    }

    /**
     * 加载更多
     */
    public void loadMoreData() {
        loadType = 2;
        // Advanced here so that loadFailure can undo it when the next request fails with a
        // non-network error.
        currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadSuccess(Result data) {

    }

    @Override
    public void loadFailure(String errorMsg) {
        DialogHelper.getInstance().close();
        // Rolls currPage back for non-network errors past page 1, keeping it at 1 or above. For
        // example, 2 becomes 1, and 1 stays 1.
        if (!errorMsg.equals("网络加载失败！") && (currPage > 1)) {
            currPage--;
        }
    }

    @Override
    public void loadComplete() {
        mICourseView.loadComplete();
    }

    @Override
    public void loadAlbumSuccess(Result data) {

    }

    @Override
    public void loadCourseByContantSuccess(Result data) {

    }

    @Override
    public void loadAlbumByContantSuccess(Result data) {
        // This callback and loadAlbumDetailsSuccess feed the same view method.
        mICourseView.loadAlbumByDetailsSuccess(data);
    }

    @Override
    public void loadAlbumDetailsSuccess(Result data) {
        mICourseView.loadAlbumByDetailsSuccess(data);
    }

    @Override
    public void loadTeachByContantSuccess(Result data) {

    }

    @Override
    public void loadTeachSuccess(Result data) {

    }

    @Override
    public void loadAlbumCourseSuccess(Result data) {
        // Forwards the list requested by searchAlbumCourse.
        mICourseView.loadAlbumCourseSuccess(data);
    }

    @Override
    public void loadCourseSuccess(Result data) {

    }

    @Override
    public void zanSuccess(Result data) {

    }

}
