/*
 * Sends a user's post, detail, block, follow and like requests through IModel, showing a loading
 * dialog first, and passes itself as the listener so the result callbacks reach it. Most success
 * callbacks simply forward the Result to IDarenDetailsView. Paged post queries share currPage:
 * loadRefreshData resets it to 1, loadMoreData advances it before asking, and loadFailure can step
 * it back. followUserSuccess closes the dialog before forwarding.
 */
package com.selvelio.dance.view.find;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TieZiBean;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.BlackListLoadListenner;
import com.selvelio.dance.listenner.FabuLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class DarenDetailsVM extends BaseVM implements FabuLoadListenner, BlackListLoadListenner {
    private static final String TAG = "LoginVM";
    private IDarenDetailsView mIDarenDetailsView;
    private IModel mIModel;
    /**
     * Page sent by initTiezi, loadRefreshData and loadMoreData; it starts at 1, and loadFailure
     * never takes it below 1.
     */
    private int currPage = 1;
    private int loadType;
    Context mContext;


    public DarenDetailsVM(Activity context, IDarenDetailsView view) {
        mIDarenDetailsView = view;
        mIModel = new IModelImpl(context);
        mContext = context;
    }


    /**
     * Asks for currPage as it stands, with page size 10. Unlike loadRefreshData it does not reset
     * the counter first.
     */
    public void initTiezi(String uId) {
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.searchTieziByUserId(uId, currPage, 10, this);
    }


    /**
     * Uses the page given by the caller and leaves currPage untouched, so a later loadMoreData
     * continues from the stored counter.
     */
    public void searchTieziByUserId(String userId, int page) {
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.searchTieziByUserId(userId, page, 10, this);
    }

    public void searchDarenDetailsByUserId(String userId) {
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.searchDarenDetailsByUserId(userId, this);
    }

    public void blank(String userId) {
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.blank(userId, this);
    }

    public void followUser(String userId) {
        DialogHelper.getInstance().show(mContext, "加载中");
        // Concatenating with an empty string yields the same text. A null userId would become the
        // text "null".
        mIModel.followUser(userId + "", this);
    }


    //点赞帖子
    public void zanTieZi(TieZiBean.ListBean listBean) {
        DialogHelper.getInstance().show(mContext, "加载中");
        // The numeric post id is sent as text, and the second argument is always the fixed string
        // "0".
        mIModel.zanTieZi(String.valueOf(listBean.getId()), "0", this);
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadSuccess(Result result) {

    }


    @Override
    public void loadDarenDetailsSuccess(Result result) {
        mIDarenDetailsView.loadDarenDetailsSuccess(result);
    }

    @Override
    public void initFabuTieziSuccess(Result result) {
        mIDarenDetailsView.initFabuTieziSuccess(result);
    }

    @Override
    public void searchBlackListSucccess(Result result) {

    }


    public void loadRefreshData(String uId) {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchTieziByUserId(uId, currPage, 10, this);
    }

    public void loadMoreData(String userId) {
        loadType = 2;
        // The counter goes up before the request so that the next page is fetched. For example,
        // from page 1 this asks for page 2, and a non-network failure then brings currPage back to
        // 1.
        currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchTieziByUserId(userId, currPage, 10, this);
    }

    @Override
    public void zanSuccess(Result result) {
        mIDarenDetailsView.zanSuccess(result);
    }

    @Override
    public void followUserSuccess(Result result) {
        // The loading dialog opened by followUser is closed here before the view gets the result.
        DialogHelper.getInstance().close();
        mIDarenDetailsView.followUserSuccess(result);
    }

    @Override
    public void loadFailure(String error) {
        // Roll back the page counter unless the failure was a network error
        if (!error.equals("网络加载失败！")) {
            // error must not be null, since equals is called on it above. The guard keeps the
            // counter at 1 or more: a failed request at page 1 stays at 1, and one at page 3 goes
            // back to 2.
            if (currPage > 1) {
                currPage--;
            }
        }
    }

    @Override
    public void blankSuccess(Result result) {
        mIDarenDetailsView.blankSuccess(result);
    }

    @Override
    public void loadComplete() {

    }

    public BindingCommand addBlack = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
}
