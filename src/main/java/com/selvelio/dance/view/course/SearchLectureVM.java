/*
 * Serves the teacher search screen in the same way the course view model serves courses. loadData
 * shows the loading dialog and sends a page-size-10 teacher request, passing this object as the
 * TeacherLoadListenner. The model's page and content callbacks are passed on to the
 * ICourseLectureView's lecture success methods, and failures go to loadFailure.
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

public class SearchLectureVM extends BaseVM implements TeacherLoadListenner {
    private static final String TAG = "TabBar1VM";
    private IModel mIModel;
    private ICourseLectureView mICourseLectureView;
    private int loadType;
    Context mContext;
    private String danceType;
    /**
     * Not read when loading; pages come from the caller, and only loadFailure changes this value.
     */
    private int currPage = 1;

    public SearchLectureVM(Activity context, ICourseLectureView view) {
        this.mICourseLectureView = view;
        mIModel = new IModelImpl(context);
        this.mContext = context;
    }


    /**
     * A null content fetches teachers page by page; any non-null string, even an empty one, runs a
     * content search.
     */
    public void loadData(String contant,int currentPage) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        if (contant == null) {
            mIModel.searchTeachByPage(currentPage, 10, this);
        } else {
            mIModel.searchTeachByTypeAndContant(currentPage, 10, contant, this);
        }
    }

    public BindingCommand searchOnclick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(MsgListActivity.class);
        }
    });


    @Override
    public void loadStart() {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    /**
     * Closes the dialog and passes the error on; apart from the network-failure message, it lowers
     * currPage by one while above 1.
     */
    @Override
    public void loadFailure(String errorInfo) {
        DialogHelper.getInstance().close();
        mICourseLectureView.loadFailure(errorInfo);
        if (!errorInfo.equals("网络加载失败！")) {
            if (currPage > 1) {
                currPage = currPage - 1;
            }
        }
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        mICourseLectureView.loadComplete();

    }

    @Override
    public void selectByTeacherId(Result result) {

    }

    @Override
    public void searchTeachByPage(Result result) {
        // Closes the dialog before passing the paged result to loadLectureSuccess.
        DialogHelper.getInstance().close();
        mICourseLectureView.loadLectureSuccess(result);
    }

    @Override
    public void searchTeachByContent(Result result) {
        // Passes the content-search result to loadLectureByContantSuccess without closing the
        // dialog here.
        mICourseLectureView.loadLectureByContantSuccess(result);
    }

}
