/*
 * Serves the course details screen: each public action hands a request to IModelImpl with this
 * object as the listener, and most also show a loading dialog first. The model's replies come back
 * through the listener callbacks, which mostly forward the Result unchanged to ICourseDetailsView.
 * The constructor asks for the money data only when AppApplication reports a token. currPage and
 * loadType are shared paging state, and loadFailure can step currPage back.
 */
package com.selvelio.dance.view.course;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.CourseLoadListenner;
import com.selvelio.dance.listenner.DownLoadListenner;
import com.selvelio.dance.listenner.PayResultListenner;
import com.selvelio.dance.listenner.SearchDetailByIdListenner;
import com.selvelio.dance.listenner.SelectMoneyLoadListenner;
import com.selvelio.dance.listenner.SharetLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class CourseDetailsVM extends BaseVM implements CourseLoadListenner, SelectMoneyLoadListenner, SharetLoadListenner, SearchDetailByIdListenner, DownLoadListenner, PayResultListenner {
    Context mContext;
    private String danceType;
    private static final String TAG = "TabBar1VM";
    private ICourseDetailsView mICourseView;

    private IModel mIModel;
    private int loadType;//加载类型:1为刷新加载，2为加载更多
    private int currPage = 1;

    /**
     * The Activity serves as the Context for dialogs and for building the model. The view is
     * stored before selectMoney is called, so that reply has a target.
     */
    public CourseDetailsVM(Activity context, ICourseDetailsView iCourseView) {
        this.mICourseView = iCourseView;
        mIModel = new IModelImpl(context);
        mContext = context;
        if (!AppApplication.isNullToken()) {
            selectMoney();
        }
    }

    /**
     * 获取课程详情
     *
     * @param id
     */
    public void getDetail(String id) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // The reply arrives in getDetailSuccess and goes to the view's getSearchDeatilSuccess.
        mIModel.searchDetailById(id, this);
    }

    /**
     * 点赞和取消点赞
     *
     * @param tiezi_id
     */
    public void zan(int tiezi_id) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Sends the post id as a string together with the fixed value "2". The result comes back
        // through zanSuccess.
        mIModel.zanTieZi(String.valueOf(tiezi_id), "2", this);
    }

    /**
     * 获取专辑课程列表
     *
     * @param type_id 主题id
     */
    public void searchAlbumCourse(int type_id) {
        danceType = "0";
        // Unlike most other requests, no loading dialog is shown here. The id is concatenated into
        // a string, and the reply arrives in loadAlbumCourseSuccess.
        mIModel.searchAlbumCourseById("" + type_id, this);
    }

    /**
     * 购买接口
     *
     * @param orderOn
     * @param tiezi_id
     * @param class_id
     * @param money
     * @param moneySR
     * @param totalMoney
     * @param payType
     */
    public void nowPay(String orderOn, String tiezi_id, String class_id, String money, String moneySR, String totalMoney, String payType) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // All seven order fields are passed through exactly as given. The outcome returns via
        // getPayResultSuccess.
        mIModel.nowPay(orderOn, tiezi_id, class_id, money, moneySR, totalMoney, payType, this);
    }

    /**
     * 下载方法
     */
    public void download(String id) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // The id goes with the fixed value "1", and the reply is forwarded by downloadSucccess to
        // the view's downloadSuccess.
        mIModel.downVideo(id, "1", this);
    }

    /**
     * 分享方法
     */
    public void share(String id, String share) {
        // Sent without a loading dialog, and the reply is forwarded by shareSuccess.
        mIModel.share(id, share, this);
    }

    public void selectMoney() {
        // Also called from the constructor when a token exists. The reply is forwarded through
        // selectMoneyoSuccess.
        mIModel.selectMoney(this);
    }

    /**
     * 刷新数据
     */
    public void loadRefreshData() {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
    }

    /**
     * 加载更多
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
    public void loadSuccess(Result data) {

    }

    @Override
    public void loadFailure(String errorMsg) {
        DialogHelper.getInstance().close();
        mICourseView.loadFailure(errorMsg);
        // Rolls the page back only for failures other than the network message, and only past page
        // 1, so the counter never drops below 1. For example, currPage 3 with a server error
        // becomes 2, while the same error on page 1 leaves it at 1.
        if (!errorMsg.equals("网络加载失败！") && (currPage > 1)) {
            currPage--;
        }
    }

    @Override
    public void loadComplete() {
        mICourseView.loadComplete();
    }

    @Override
    public void loadAlbumSuccess(Result data) {

    }

    @Override
    public void loadCourseByContantSuccess(Result data) {

    }

    @Override
    public void loadAlbumByContantSuccess(Result data) {
        // This callback and loadAlbumDetailsSuccess route to the same view method, so the view
        // receives both kinds of album data in one place.
        mICourseView.loadAlbumByDetailsSuccess(data);
    }

    @Override
    public void loadAlbumDetailsSuccess(Result data) {
        mICourseView.loadAlbumByDetailsSuccess(data);
    }

    @Override
    public void loadTeachByContantSuccess(Result data) {

    }

    @Override
    public void loadTeachSuccess(Result data) {

    }

    @Override
    public void loadAlbumCourseSuccess(Result data) {
        mICourseView.loadAlbumCourseSuccess(data);
    }

    @Override
    public void loadCourseSuccess(Result data) {

    }

    @Override
    public void zanSuccess(Result data) {
        mICourseView.zanSuccess(data);
    }

    @Override
    public void getPayResultSuccess(Result data) {
        mICourseView.getPayResultSuccess(data);
    }

    @Override
    public void downloadSucccess(Result data) {
        mICourseView.downloadSuccess(data);
    }

    @Override
    public void downloadMp3Succcess(Result data) {

    }

    @Override
    public void getDetailSuccess(Result data) {
        mICourseView.getSearchDeatilSuccess(data);
    }

    @Override
    public void shareSuccess(Result data) {
        mICourseView.shareSuccess(data);
    }

    @Override
    public void selectMoneyoSuccess(Result data) {
        mICourseView.selectMoneyoSuccess(data);
    }
}
