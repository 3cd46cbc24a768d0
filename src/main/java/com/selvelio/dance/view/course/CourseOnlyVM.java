/*
 * Requests course pages for CourseOnlyFragment through IModelImpl and relays the replies back to
 * it. Each request shows the shared loading dialog. loadCourseSuccess, loadComplete and
 * loadFailure close that dialog before calling the view. loadCourse takes its page from the
 * caller, while initCourse, searchCourseByContant and loadMoreData read this object's own
 * currPage, so the two counters move independently.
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

public class CourseOnlyVM extends BaseVM implements CourseLoadListenner {
    Context mContext;

    private String danceType;
    private static final String TAG = "TabBar1VM";
    private ICourseOnlyView mICourseView;

    private IModel mIModel;
    private int loadType;//加载类型:1为刷新加载，2为加载更多
    private int currPage = 1;

    /**
     * 打开消息列表
     */
    public BindingCommand searchOnclick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(MsgListActivity.class);
        }
    });

    public CourseOnlyVM(Activity context, ICourseOnlyView iCourseView) {
        this.mICourseView = iCourseView;
        mIModel = new IModelImpl(context);
        mContext = context;
    }

    /**
     * 全部课程
     */
    public void initCourse() {
        danceType = "0";
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.initCourse(String.valueOf(currPage), 10, danceType, this);
    }

    /**
     * 全部课程-搜索
     */
    public void searchCourseByContant(String contant) {
        danceType = "0";
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Uses the field currPage rather than a caller's page, with ten items per page.
        mIModel.searchCourseDanceByTypeAndContant(this.currPage, 10, contant, danceType, this);
    }

    /**
     * 全部课程
     */
    public void loadCourse(int currPage) {
        // The parameter shadows the field, so the field currPage is neither read nor changed here.
        // For example, loadCourse(3) requests page 3 of ten items.
        danceType = "0";
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.initCourse(String.valueOf(currPage), 10, danceType, this);
    }

    /**
     * 加载更多
     */
    public void loadMoreData() {
        loadType = 2;
        // The field is advanced before the request so that loadFailure can step it back.
        currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectConsultAll("" + currPage, 10, this);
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
        // The fragment shows the message and stops its refresh or load-more indicator.
        mICourseView.loadFailure(errorMsg);
        // For example, with currPage at 4, a server error brings it back to 3, while a network
        // failure keeps 4.
        if (!errorMsg.equals("网络加载失败！") && (currPage > 1)) {
            currPage--;
        }
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        mICourseView.loadComplete();
    }

    @Override
    public void loadAlbumSuccess(Result data) {

    }

    @Override
    public void loadCourseByContantSuccess(Result data) {
        mICourseView.loadCourseByContantSuccess(data);
    }

    @Override
    public void loadAlbumByContantSuccess(Result data) {

    }

    @Override
    public void loadAlbumDetailsSuccess(Result data) {

    }

    @Override
    public void loadTeachByContantSuccess(Result data) {

    }

    @Override
    public void loadTeachSuccess(Result data) {

    }

    @Override
    public void loadAlbumCourseSuccess(Result data) {

    }

    @Override
    public void loadCourseSuccess(Result data) {
        // Closes the dialog opened by loadCourse or initCourse, then hands the raw Result to the
        // fragment, which decodes it.
        DialogHelper.getInstance().close();
        mICourseView.loadCourseSuccess(data);
    }

    @Override
    public void zanSuccess(Result data) {

    }
}
