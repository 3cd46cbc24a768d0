/*
 * Connects the course search screen to the IModel network layer. Each load method shows the shared
 * loading dialog and sends a request for 10 items with dance type "0", passing this object as the
 * SearchCourseLoadListenner. The model answers through the listener methods, and this class passes
 * the Result or the error on to the ICourseOnlyView. The album, teach and zan callbacks are empty
 * here.
 */
package com.selvelio.dance.view.course;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.SearchCourseLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.view.msg.MsgListActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SearchCourseVM extends BaseVM implements SearchCourseLoadListenner {
    private static final String TAG = "TabBar1VM";
    private IModel mIModel;
    private ICourseOnlyView mICourseView;
    private int loadType;
    Context mContext;
    private String danceType;
    /**
     * Read only by initCourse and searchCourseByContant and lowered in loadFailure; loadData and
     * loadMoreData take their page from the caller.
     */
    private int currPage = 1;

    public SearchCourseVM(Activity context, ICourseOnlyView view) {
        this.mICourseView = view;
        mIModel = new IModelImpl(context);
        this.mContext = context;
    }

    public void initCourse() {
        danceType = "0";
        DialogHelper.getInstance().show(mContext, "加载中...");
        // This model call takes the page as a string, unlike the search call, which takes an int.
        mIModel.initCourse(String.valueOf(currPage), 10, danceType, this);
    }

    public void searchCourseByContant(String contant) {
        danceType = "0";
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchCourseDanceByTypeAndContant(currPage, 10, contant, danceType, this);
    }

    /**
     * A null content lists through selectConsultAll, and any other string, even an empty one, goes
     * to the typed content search.
     */
    public void loadData(String contant,int currentPage) {
        danceType = "0";
        DialogHelper.getInstance().show(mContext, "加载中...");
        if (contant == null) {
            mIModel.selectConsultAll(currentPage + "", 10, this);
        } else {
            mIModel.searchCourseDanceByTypeAndContant(currentPage, 10, contant, danceType, this);
        }
    }


    /**
     * Sends the same requests as loadData for the given page.
     */
    public void loadMoreData(String contant,int currentPage) {
        danceType = "0";
        DialogHelper.getInstance().show(mContext, "加载中...");
        if (contant==null){
            mIModel.selectConsultAll(currentPage + "", 10, this);
        }else{
            mIModel.searchCourseDanceByTypeAndContant(currentPage, 10, contant, danceType, this);
        }
    }

    /**
     * Opens MsgListActivity when a bound view triggers the command.
     */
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
    public void loadSuccess(Result loadCourse) {

    }

    /**
     * Closes the dialog and passes the error on; for anything other than the network-failure
     * message it lowers currPage by one, never below 1. Example: 3 becomes 2, and 1 stays 1.
     */
    @Override
    public void loadFailure(String errorInfo) {
        DialogHelper.getInstance().close();
        mICourseView.loadFailure(errorInfo);
        if (!errorInfo.equals("网络加载失败！")){
            if (currPage>1){
                currPage=currPage-1;
            }
        }
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        mICourseView.loadComplete();

    }

    @Override
    public void loadCourseSuccess(Result loadCourse) {
        // Closes the dialog before handing the raw Result to the view for decoding.
        DialogHelper.getInstance().close();
        mICourseView.loadCourseSuccess(loadCourse);
    }

    @Override
    public void loadCourseByContantSuccess(Result loadCourse) {
        // Passes the content-search result on without closing the dialog here.
        mICourseView.loadCourseByContantSuccess(loadCourse);
    }

    @Override
    public void loadAlbumByContantSuccess(Result loadCourse) {

    }

    @Override
    public void loadTeachSuccess(Result loadCourse) {

    }

    @Override
    public void loadTeachByContantSuccess(Result loadCourse) {

    }

    @Override
    public void loadAlbumCourseSuccess(Result loadCourse) {

    }

    @Override
    public void loadAlbumSuccess(Result loadAlbum) {

    }

    @Override
    public void loadAlbumDetailsSuccess(Result loadCourse) {

    }

    @Override
    public void zanSuccess(Result loadCourse) {

    }

}
