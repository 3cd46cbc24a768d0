/*
 * Loads the data for the all-courses tab and relays each result to an ICourseAllView. The
 * constructor sends the course, lecturer and album requests through IModelImpl, shows a loading
 * dialog before each one and passes itself as the listener. Each matching success callback closes
 * the dialog and forwards the raw Result to the view. The paging state in currPage and loadType is
 * used only by loadRefreshData and loadMoreData, and loadFailure uses currPage to undo a page
 * advance.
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
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.msg.MsgListActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CourseAllVM extends BaseVM implements CourseLoadListenner {
    private static final String TAG = "TabBar1VM";
    private ICourseAllView mICourseView;
    private IModel mIModel;
    Context mContext;
    private int loadType;
    /**
     * Pages start at 1; loadMoreData increments the page before requesting, and loadFailure can
     * step it back.
     */
    private int currPage = 1;
    private String danceType;

    /**
     * Bound from the layout; tapping it raises a start-activity event that the fragment observes
     * and acts on.
     */
    public BindingCommand searchOnclick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(MsgListActivity.class);
        }
    });

    public CourseAllVM(Activity activity, ICourseAllView mIView) {
        this.mICourseView = mIView;
        this.mIModel = new IModelImpl(activity);
        mContext = activity;
        // Each of the three requests has its own success callback, so the sections fill
        // independently of one another.
        initCourse();
        //加载讲师
        initTeach();
        //加载专辑
        initAlbum();
    }

    private void initAlbum() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Page 1, with 4 albums per page.
        mIModel.searchTeachAlbum(1, 4, this);
    }

    private void initTeach() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // First page, 10 lecturers.
        mIModel.searchTeachByPage(1, 10, this);
    }

    private void initCourse() {
        danceType = "0";
        DialogHelper.getInstance().show(mContext, "加载中...");
        // First course page of 10, with dance type "0" set in the field and in the request.
        mIModel.initCourse("1", 10, "0", this);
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
    public void loadStart() {

    }

    @Override
    public void loadSuccess(Result mResult) {
        DialogHelper.getInstance().close();
    }

    @Override
    public void loadFailure(String error) {
        Utils.toastShort(mContext, error);
        // Unless the message equals the network-failure text, a page advance is undone. If
        // loadMoreData moved currPage from 2 to 3 and that request failed, currPage returns to 2,
        // so the next loadMoreData asks for page 3 again. Page 1 is never reduced.
        if(!error.equals("网络加载失败！")){
            if (currPage > 1) {
                currPage = currPage - 1;
            }
        }
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        mICourseView.loadComplete();
    }

    @Override
    public void zanSuccess(Result mResult) {

    }

    @Override
    public void loadTeachSuccess(Result mResult) {
        DialogHelper.getInstance().close();
        mICourseView.loadTeachSuccess(mResult);
    }

    @Override
    public void loadTeachByContantSuccess(Result mResult) {

    }

    @Override
    public void loadCourseSuccess(Result mResult) {
        DialogHelper.getInstance().close();
        mICourseView.loadCourseSuccess(mResult);
    }

    @Override
    public void loadCourseByContantSuccess(Result mResult) {

    }

    @Override
    public void loadAlbumSuccess(Result mResult) {
        DialogHelper.getInstance().close();
        mICourseView.loadAlbumSuccess(mResult);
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
