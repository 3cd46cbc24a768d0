/*
 * Passes requests from a course video screen to IModelImpl and hands each model callback on to an
 * IVideoDetailsView. Most request methods first show the shared DialogHelper loading dialog, then
 * call the model with this object as the listener for the result. loadFailure closes the dialog
 * and reports the error. currPage and loadType hold paging state: loadMoreData advances the page,
 * and a failure other than the network message steps it back.
 */
package com.selvelio.dance.video;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.CourseLoadListenner;
import com.selvelio.dance.listenner.DownLoadListenner;
import com.selvelio.dance.listenner.PayResultListenner;
import com.selvelio.dance.listenner.SearchDetailByIdListenner;
import com.selvelio.dance.listenner.SharetLoadListenner;
import com.selvelio.dance.listenner.VideoLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class VideoDetailsVM extends BaseVM implements CourseLoadListenner, VideoLoadListenner, SharetLoadListenner, SearchDetailByIdListenner, DownLoadListenner,
        PayResultListenner {

    Context mContext;
    private IModel mIModel;
    private IVideoDetailsView videoDetailsView;
    /**
     * Starts at 1. loadRefreshData resets it, loadMoreData adds one, and loadFailure can take one
     * back but never below 1.
     */
    private int currPage = 1;
    private static final String TAG = "TabBar1VM";

    private int loadType;//加载方式

    /**
     * The activity serves as the dialog context and as the context that IModelImpl is built with.
     */
    public VideoDetailsVM(Activity context, IVideoDetailsView videoDetailsView) {
        this.videoDetailsView = videoDetailsView;
        mIModel = new IModelImpl(context);
        mContext = context;
    }

    public void getDetail(String courseId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDetailById(courseId, this);
    }

    public void share(String shareType,String id) {
        mIModel.share(shareType,id, this);
    }


    public void initVedio() {
        DialogHelper.getInstance().show(mContext,"加载中...");
        // Both initVedio overloads pass the same fixed arguments to the model; the second also
        // sends the given content text.
        mIModel.initVedio("1", 4, "4", this);
    }

    public void initVedio(String videoContant) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.initVedio("1", 4, videoContant, "4", this);
    }

    public void searchByContant(int pageNumber, String courseContant, String courseId,String isFree) {
        // Pages hold 10 items. isFree passes through String.valueOf, which gives the text null for
        // a null value.
        mIModel.searchCourseDanceByTypeAndContant(pageNumber, 10, courseContant, courseId, String.valueOf(isFree),this);
    }

    public void zan(int contralId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.zanTieZi(contralId + "","2", this);
    }


    private String danceType;

    public void searchAlbumCourse(int albumId) {
        // danceType is set to 0 before the album request is made.
        danceType = "0";
        mIModel.searchAlbumCourseById(albumId+"", this);
    }

    public void nowPay(String orderId, String goodsId, String goodsName, String goodsPrice, String goodsDesc, String goodsChannel, String goodsType) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.nowPay(orderId, goodsId, goodsName, goodsPrice, goodsDesc, goodsChannel, goodsType, this);
    }

    public void download(String id) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.downVideo(id,"1",this);
    }

    //刷新
    public void loadRefreshData() {
        // loadType 1 marks a refresh, and loadMoreData sets 2 for a next-page load.
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
    }

    /**
     * 加载下一页
     */
    public void loadMoreData() {
        loadType = 2;
        currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
    }

    @Override
    public void loadStart() {
    }

    @Override
    public void loadComplete() {
        videoDetailsView.loadComplete();
    }

    @Override
    public void loadFailure(String errorMsg) {
        DialogHelper.getInstance().close();
        videoDetailsView.loadFailure(errorMsg);
        // A failure whose message is exactly the network text keeps the page. Any other failure
        // undoes a loadMoreData step, so page 3 falls back to 2, while page 1 stays 1.
        if (!errorMsg.equals("网络加载失败！")) {
            if (currPage > 1) {
                currPage--;
            }
        }
    }

    @Override
    public void loadSuccess(Result result) {
    }

    @Override
    public void loadCourseSuccess(Result result) {
    }

    @Override
    public void loadVideoSuccess(Result result) {
        videoDetailsView.loadVideoSuccess(result);
    }

    @Override
    public void loadTeachSuccess(Result result) {
    }

    @Override
    public void loadAlbumSuccess(Result result) {
    }

    /**
     * This and searchCourseDanceByTypeAndContant forward to the same view method.
     */
    @Override
    public void loadCourseByContantSuccess(Result result) {
        videoDetailsView.searchCourseDanceByTypeAndContant(result);
    }

    @Override
    public void loadTeachByContantSuccess(Result result) {
    }

    /**
     * Album-by-content and album-details results both go to loadAlbumByDetailsSuccess.
     */
    @Override
    public void loadAlbumByContantSuccess(Result result) {
        videoDetailsView.loadAlbumByDetailsSuccess(result);
    }

    @Override
    public void loadAlbumDetailsSuccess(Result result) {
        videoDetailsView.loadAlbumByDetailsSuccess(result);
    }

    @Override
    public void loadAlbumCourseSuccess(Result result) {
        videoDetailsView.loadAlbumCourseSuccess(result);
    }

    @Override
    public void zanSuccess(Result result) {
        videoDetailsView.zanSuccess(result);
    }

    @Override
    public void getPayResultSuccess(Result result) {
        videoDetailsView.getPayResultSuccess(result);
    }

    @Override
    public void downloadSucccess(Result result) {
        videoDetailsView.downloadSuccess(result);
    }

    @Override
    public void downloadMp3Succcess(Result result) {
        videoDetailsView.downloadMp3Success(result);
    }

    @Override
    public void getDetailSuccess(Result result) {
        videoDetailsView.getSearchDeatilSuccess(result);
    }

    @Override
    public void shareSuccess(Result result) {
        videoDetailsView.shareSuccess(result);
    }

    @Override
    public void searchCourseDanceByTypeAndContant(Result result) {
        videoDetailsView.searchCourseDanceByTypeAndContant(result);
    }

}
