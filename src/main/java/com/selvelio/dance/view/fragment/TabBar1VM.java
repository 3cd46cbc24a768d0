/*
 * View model for the first tab. initCourseAndVedio shows a loading dialog and sends a course
 * request and a video request to the model, with this object as the listener for both. The model
 * callbacks close the dialog where they need to and pass results on to the ITabBar1View given to
 * the constructor. The binding commands and the more* methods open other screens through
 * BaseVM.startActivity.
 */
package com.selvelio.dance.view.fragment;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.FirstPageLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.video.VideoMainActivity;
import com.selvelio.dance.view.course.CourseMainActivity;
import com.selvelio.dance.view.msg.MsgListActivity;
import com.selvelio.dance.view.search.SearchActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class TabBar1VM extends BaseVM implements FirstPageLoadListenner {
    private static final String TAG = "TabBar1VM";

    private ITabBar1View mITabBarView;
    private IModel mIModel;
    Context mContext;
    /**
     * Click command bound from the layout. Both the search command and the message command open
     * their screen through BaseVM.startActivity with no extras.
     */
    public BindingCommand searchOnclick = new BindingCommand(new BindingAction() {

        @Override
        public void call() {
            startActivity(SearchActivity.class);
        }
    });
    public BindingCommand msgOnclick = new BindingCommand(new BindingAction() {

        @Override
        public void call() {
            startActivity(MsgListActivity.class);
        }
    });
    public TabBar1VM(Activity activity,ITabBar1View iTabBar1View){
        this.mITabBarView=iTabBar1View;
        mIModel=new IModelImpl(activity);
        mContext=activity;
    }

    /**
     * Both requests go out one after the other, with the same page arguments ("1", 10), and they
     * share one dialog. The first callback that closes it hides it for both requests.
     */
    public void initCourseAndVedio(){
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.initCourse("1",10,"0",this);
        mIModel.initVedio("1",10,"4",this);
    }
    public void selectMessageCount(){
        mIModel.selectMessageCount(this);
    }

    public void moreDance() {//更多舞蹈视频
        startActivity(VideoMainActivity.class);
    }

    public void moreClass() {//更多舞蹈课程
        startActivity(CourseMainActivity.class);
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadSuccess(Result result) {
        DialogHelper.getInstance().close();
    }

    @Override
    public void loadFailure(String failMsg) {
        DialogHelper.getInstance().close();
        mITabBarView.loadFailure(failMsg);
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        mITabBarView.loadComplete();
    }

    /**
     * Course results only reach the view. The dialog stays open here and is closed by the video,
     * failure or complete callback.
     */
    @Override
    public void loadCourseSuccess(Result result) {//舞蹈课程数据
        mITabBarView.loadCourseSuccess(result);
    }

    @Override
    public void loadVedioSuccess(Result result) {//舞蹈视频数据
        DialogHelper.getInstance().close();
        mITabBarView.loadVedioSuccess(result);
    }

    @Override
    public void selectMessageCountSuccess(Result result) {//查询消息成功
        mITabBarView.selectMessageCountSuccess(result);
    }
}
