/*
 * Starts teacher-list requests on IModelImpl and relays the replies to the ICourseLectureView it
 * was built with. Each request first shows the loading dialog; loadComplete and loadFailure close
 * it and pass the event on. searchTeachByPage forwards its Result unchanged, and the other success
 * callbacks ignore theirs. The caller supplies the page number to initTeach, while loadRefreshData
 * and loadMoreData keep their own currPage, which loadFailure steps back.
 */
package com.selvelio.dance.view.course;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.TeacherLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.view.msg.MsgListActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class LectureVM extends BaseVM implements TeacherLoadListenner {


    private static final String TAG = "TabBar1VM";
    private IModel mIModel;
    private ICourseLectureView mICourseLectureView;
    Context mContext;

    public LectureVM(Activity context, ICourseLectureView iCourseLectureView) {
        mICourseLectureView = iCourseLectureView;
        mIModel = new IModelImpl(context);
        this.mContext = context;
    }


    /**
     * Requests page currPage with a fixed size of 10. The parameter shadows the field currPage, so
     * paging for this path stays with the caller.
     */
    public void initTeach(int currPage) {
        int pageSize = 10;
        danceType = "0";
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchTeachByPage(currPage, pageSize, this);
    }

    /**
     * A content search always asks for page 1 with 10 rows.
     */
    public void searchTeachByContant(String s) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchTeachByTypeAndContant(1,10,s,this);
    }

    /**
     * 搜索按钮
     */
    public BindingCommand searchOnclick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The hosting fragment observes the start-activity event and performs the launch.
            startActivity(MsgListActivity.class);
        }
    });

    @Override
    public void loadStart() {

    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        mICourseLectureView.loadComplete();
    }

    @Override
    public void loadFailure(String s) {
        DialogHelper.getInstance().close();
        mICourseLectureView.loadFailure(s);
        // Any failure except this exact message undoes the step made by loadMoreData, and page 1
        // never drops below 1. For example, a failed load of page 3 sets currPage back to 2.
        if (!s.equals("网络加载失败！")) {
            if (currPage > 1) {
                --currPage;
            }
        }

    }

    @Override
    public void loadSuccess(Result result) {
    }


    @Override
    public void searchTeachByPage(Result result) {
        mICourseLectureView.loadLectureSuccess(result);
    }

    @Override
    public void searchTeachByContent(Result result) {
    }

    @Override
    public void selectByTeacherId(Result result) {

    }
    private String danceType;
    /**
     * 当前页
     */
    private int currPage = 1;

    /**
     * Restarts from page 1 and sends the page number as a string, with 10 rows per page.
     */
    public void loadRefreshData() {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectConsultAll(currPage + "", 10, this);

    }

    /**
     * currPage advances before the request so that loadFailure can roll it back. For example,
     * currPage 1 becomes 2, and the request is sent with the string "2".
     */
    public void loadMoreData() {
        loadType = 2;
        currPage = currPage + 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectConsultAll(currPage + "", 10, this);
    }


    /**
     * 加载类型
     */
    private int loadType;



}
