/*
 * Forwards a detail screen's requests to an IModelImpl built from the activity, passing itself as
 * the listener each time, and relays each successful result to IDanceDetailsView under that view's
 * method name. Construction already starts the membership fee request through selectMoney, so its
 * result can reach selectMoneySuccess before any other call. getDetial, zan, nowPay, download and
 * downloadmp3 open the "加载中..." dialog; in this class only loadFailure closes it.
 */
package com.selvelio.dance.view.dancetype;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.CourseLoadListenner;
import com.selvelio.dance.listenner.DanceDetailsListenner;
import com.selvelio.dance.listenner.DownLoadListenner;
import com.selvelio.dance.listenner.PayResultListenner;
import com.selvelio.dance.listenner.SearchDetailByIdListenner;
import com.selvelio.dance.listenner.SelectMoneyLoadListenner;
import com.selvelio.dance.listenner.SharetLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class DanceDetailsVM extends BaseVM implements CourseLoadListenner, SelectMoneyLoadListenner, DanceDetailsListenner,SharetLoadListenner,SearchDetailByIdListenner,DownLoadListenner, PayResultListenner {
    private static final String TAG = "TabBar1VM";

    private IDanceDetailsView mIDanceView;
    private IModel mIModel;
    Context mContext;
    private int loadType;
    private int currPage = 1;
    private String danceType;

    /**
     * mIModel is assigned before selectMoney runs, since that call uses it.
     */
    public DanceDetailsVM(Activity activity, IDanceDetailsView mIDanceView) {
        this.mIDanceView = mIDanceView;
        mIModel = new IModelImpl(activity);
        mContext = activity;
        selectMoney();
    }

    //详情
    public void getDetial(String id){
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDetailById(id,this);
    }

    //搜索
    public void searchByContant(int type, String danceType, String tag, String contant) {
            // contant goes through String.valueOf, so a null contant is sent as the text "null".
            mIModel.searchCourseDanceByTypeAndContant(type, 10, danceType, tag, String.valueOf(contant), this);
    }

    //点赞
    public void zan(int id) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // The numeric id is passed as its decimal string.
        mIModel.zanTieZi(String.valueOf(id), "2", this);
    }

    //购买
    public void nowPay(String memberId, String type, String courseId, String schoolId, String money, String remark, String orderNo) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.nowPay(memberId, type, courseId, schoolId, money, remark, orderNo, this);
    }

    //    获取视频缓存地址
    public void download(String id) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.downVideo(id, "1", this);
    }
    //    获取视频音频缓存地址
    public void downloadmp3(String id) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.downMp3(id, "1", this);
    }
    //    分享
    public void share(String memberId, String id) {
        mIModel.share(memberId, id, this);
    }

    //   会员费用
    public void selectMoney() {
        mIModel.selectMoney(this);
    }

    /**
     * Only sets loadType and currPage to 1 and shows the dialog; no request is made here.
     */
    public void loadRefreshData() {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
    }

    /**
     * Marks load-more with loadType 2 and advances currPage, so 1 after a refresh becomes 2, then
     * 3.
     */
    public void loadMoreData() {
        loadType = 2;
        currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
    }


    @Override
    public void loadFailure(String msg) {
        // The loading dialog closes before the message is handed on, so a failed request doesn't
        // leave it open.
        DialogHelper.getInstance().close();
        mIDanceView.loadFailure(msg);
    }

    @Override
    public void loadComplete() {
        mIDanceView.loadComplete();
    }

    /**
     * Course results arriving here are dropped; searches reach the view through
     * loadCourseByContantSuccess and searchCourseDanceByTypeAndContant instead.
     */
    @Override
    public void loadCourseSuccess(Result result) {
    }

    /**
     * 舞蹈视频
     */
    @Override
    public void loadCourseByContantSuccess(Result result) {
        // This and searchCourseDanceByTypeAndContant both reach the same view method, so the view
        // can't tell which listener path delivered the result.
        mIDanceView.searchCourseDanceByTypeAndContant(result);
    }

    /**
     * 教学视频
     */
    @Override
    public void loadTeachSuccess(Result result) {
    }

    /**
     * 教学视频
     */
    @Override
    public void loadTeachByContantSuccess(Result result) {
    }

    @Override
    public void loadAlbumSuccess(Result result) {

    }

    @Override
    public void loadAlbumCourseSuccess(Result result) {
        mIDanceView.loadAlbumCourseSuccess(result);
    }



    @Override
    public void loadAlbumByContantSuccess(Result result) {
        // Album results by contant and by details share loadAlbumByDetailsSuccess on the view.
        mIDanceView.loadAlbumByDetailsSuccess(result);
    }

    @Override
    public void loadAlbumDetailsSuccess(Result result) {
        mIDanceView.loadAlbumByDetailsSuccess(result);
    }

    @Override
    public void zanSuccess(Result result) {
        mIDanceView.zanSuccess(result);
    }

    @Override
    public void getPayResultSuccess(Result result) {
        mIDanceView.getPayResultSuccess(result);
    }


    @Override
    public void downloadSucccess(Result result) {
        // The listener's downloadSucccess maps to the view's downloadSuccess, and
        // downloadMp3Succcess to downloadMp3Success.
        mIDanceView.downloadSuccess(result);
    }

    @Override
    public void downloadMp3Succcess(Result result) {
        mIDanceView.downloadMp3Success(result);
    }

    @Override
    public void getDetailSuccess(Result result) {
        mIDanceView.getSearchDeatilSuccess(result);
    }

    /**
     * loadStart and loadSuccess are not relayed, so the view gets no start or general success
     * notice through this class.
     */
    @Override
    public void loadStart() {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void searchCourseDanceByTypeAndContant(Result result) {
        mIDanceView.searchCourseDanceByTypeAndContant(result);
    }

    @Override
    public void shareSuccess(Result result) {
        mIDanceView.shareSuccess(result);
    }

    @Override
    public void selectMoneyoSuccess(Result result) {
        mIDanceView.selectMoneySuccess(result);
    }
}
