/*
 * Links the teacher details screen to IModel. selectByTeacherId shows a loading dialog and sends
 * the request, with this object as the TeacherLoadListenner. The model's selectByTeacherId and
 * loadComplete callbacks are passed on to the view. currPage and loadType hold paging state, and
 * loadFailure closes the dialog and rolls the page back.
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

public class TeachDetailsVM extends BaseVM implements TeacherLoadListenner {
    /**
     * 数据请求接口
     */
    private IModel mIModel;

    private ICourseTeacherDetailsView mICourseView;

    Context mContext;
    private int loadType;

    /**
     * Pages are counted from 1, and loadRefreshData resets the count to 1.
     */
    private int currPage = 1;

    private static final String TAG = "CourseTeachVM";

    public TeachDetailsVM(Activity context, ICourseTeacherDetailsView mICourseView) {
        this.mICourseView = mICourseView;
        this.mIModel = new IModelImpl(context);
        this.mContext = context;
    }

    /**
     * 根据主讲ID获取相关课程
     */
    public void selectByTeacherId(String id) {
        // The dialog opened here is closed only in loadFailure in this class.
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectByTeacherId(id, this);
    }

    /**
     * 加载更多数据
     */
    public void loadMoreData() {
        loadType = 2;
        // Moves the page forward before any request. For example, 1 becomes 2, and a later failure
        // can step it back.
        currPage = currPage + 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
    }

    /**
     * 刷新数据
     */
    public void loadRefreshData() {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadFailure(String errorMsg) {
        DialogHelper.getInstance().close();
        // A failure with the network message keeps the page. Any other failure steps it back one,
        // never below 1. For example, 3 becomes 2, and 1 stays 1.
        if (!errorMsg.equals("网络加载失败！")) {
            if (currPage > 1) {
                currPage = currPage - 1;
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
    public void selectByTeacherId(Result result) {
        mICourseView.selectByTeacherId(result);
    }

    @Override
    public void searchTeachByContent(Result result) {

    }

    @Override
    public void searchTeachByPage(Result result) {

    }
}
