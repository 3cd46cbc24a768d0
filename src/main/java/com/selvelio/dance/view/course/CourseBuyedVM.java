/*
 * Requests the purchased-course pages for CourseBuyedListActivity and passes the results back to
 * it. searchCourseBuyed shows a loading dialog and asks for page currPage, which is 1 unless
 * loadRefreshData or loadMoreData has changed it. getBuy asks for the page the activity supplies
 * and shows no dialog. The model reports through this listener: loadSuccess forwards the Result to
 * loadBuyedCourseSuccess, and loadFailure closes the dialog and forwards the message. All other
 * listener methods except loadComplete have empty bodies here.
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
import com.selvelio.dance.view.msg.MsgListActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CourseBuyedVM extends BaseVM implements CourseLoadListenner {
    private static final String TAG = "CourseBuyedVM";
    private ICourseBuyedView mICourseView;
    private IModel mIModel;
    Context mContext;
    private int loadType;
    /**
     * Read only by searchCourseBuyed, loadRefreshData and loadMoreData; the activity's own mPage
     * drives getBuy.
     */
    private int currPage = 1;
    private String danceType;

    public BindingCommand searchOnclick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(MsgListActivity.class);
        }
    });

    public CourseBuyedVM(Activity activity, ICourseBuyedView mIView) {
        this.mICourseView = mIView;
        this.mIModel = new IModelImpl(activity);
        mContext = activity;
    }


    public void searchCourseBuyed() {
        danceType = "0";
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchCourseBuyed( currPage , 10, this);
    }



    /**
     * The activity keeps its own page number and passes it in, so currPage here is left untouched;
     * each page holds 10 entries.
     */
    public void getBuy(int mPage) {
        mIModel.searchCourseBuyed( mPage , 10, this);
    }

    /**
     * 下拉刷新
     */
    public void loadRefreshData() {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectConsultAll(currPage + "", 10, this);
    }

    /**
     * 上拉加载
     */
    public void loadMoreData() {
        loadType = 2;
        currPage += 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectConsultAll(currPage + "", 10, this);
    }
    @Override
    public void loadSuccess(Result mResult) {
        // Forwards the raw Result; the activity does the decoding and paging.
        mICourseView.loadBuyedCourseSuccess(mResult);
    }

    @Override
    public void loadFailure(String error) {
        DialogHelper.getInstance().close();
        error.equals("网络加载失败！");
        mICourseView.loadFailure(error);
    }

    @Override
    public void loadComplete() {
        // The activity's loadComplete has an empty body.
        mICourseView.loadComplete();
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void zanSuccess(Result mResult) {

    }

    @Override
    public void loadTeachSuccess(Result mResult) {

    }

    @Override
    public void loadTeachByContantSuccess(Result mResult) {

    }

    @Override
    public void loadCourseSuccess(Result mResult) {

    }

    @Override
    public void loadCourseByContantSuccess(Result mResult) {

    }

    @Override
    public void loadAlbumSuccess(Result mResult) {

    }

    @Override
    public void loadAlbumByContantSuccess(Result mResult) {

    }

    @Override
    public void loadAlbumDetailsSuccess(Result mResult) {

    }

    @Override
    public void loadAlbumCourseSuccess(Result mResult) {

    }
}
