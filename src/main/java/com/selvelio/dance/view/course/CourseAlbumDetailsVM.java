/*
 * A view model for the album-details screen that sends album detail and album course requests to
 * an IModel with itself as the listener. Both requests show a loading dialog first. Of the
 * listener callbacks, only the detail, course and by-contant answers and loadComplete reach the
 * view. The by-contant answer is routed through the same view method as the details. loadFailure
 * closes the dialog and steps the page back, but it does not tell the view.
 */
package com.selvelio.dance.view.course;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.CourseLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class CourseAlbumDetailsVM extends BaseVM implements CourseLoadListenner {
    private static final String TAG = "TabBar1VM";
    private ICourseAlbumDetailsView mICourseView;
    private IModel mIModel;
    Context mContext;

    private int loadType;
    private int currPage = 1;
    private String danceType;

    public CourseAlbumDetailsVM(Activity mContext, ICourseAlbumDetailsView iCourseAlbumDetailsView) {
        this.mICourseView = iCourseAlbumDetailsView;
        this.mIModel = new IModelImpl(mContext);
        this.mContext = mContext;
    }

    public void initAlbumDetails(String albumId){
        danceType = "0";
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Concatenating with "" passes the id as text, and a null albumId becomes "null".
        mIModel.initAlbumDetails(""+albumId, this);
    }
    public void searchAlbumCourse(String albumId){
        danceType = "0";
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchAlbumCourseById(""+albumId, this);
    }


    public void loadRefreshData() {
        // loadType 1 marks a refresh and resets the page. This method and loadMoreData only set
        // these fields and show the dialog; neither one sends a request.
        this.loadType = 1;
        this.currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
    }

    public void loadMoreData() {
        this.loadType = 2;
        this.currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
    }


    @Override
    public void loadStart() {

    }

    @Override
    public void loadFailure(String msg) {
        DialogHelper.getInstance().close();
        // msg must not be null, because equals is called on it. For any failure other than this
        // network message, the page goes back one, so 3 becomes 2, but it never drops below 1.
        if (!msg.equals("网络加载失败！")) {
            if (this.currPage > 1) {
                this.currPage--;
            }

        }
    }

    @Override
    public void loadComplete() {
        mICourseView.loadComplete();
    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadTeachSuccess(Result result) {

    }

    @Override
    public void loadAlbumSuccess(Result result) {

    }

    @Override
    public void loadAlbumDetailsSuccess(Result result) {
        mICourseView.loadAlbumByDetailsSuccess(result);

    }

    @Override
    public void zanSuccess(Result result) {

    }

    @Override
    public void loadCourseSuccess(Result result) {
    }

    @Override
    public void loadCourseByContantSuccess(Result result) {

    }

    @Override
    public void loadAlbumCourseSuccess(Result result) {
        mICourseView.loadAlbumCourseSuccess(result);

    }

    @Override
    public void loadAlbumByContantSuccess(Result result) {
        // By-contant results reach the view through the details callback, so the view treats them
        // as album details.
        mICourseView.loadAlbumByDetailsSuccess(result);

    }

    @Override
    public void loadTeachByContantSuccess(Result result) {

    }

}
