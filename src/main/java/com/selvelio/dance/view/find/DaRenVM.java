/*
 * Backs a list of users, loaded from the model 10 at a time, starting with page 1 as soon as it is
 * built. Each request shows the shared DialogHelper loading dialog. The model reports back through
 * the DarenLoadListenner callbacks this class implements, and each callback closes that dialog and
 * forwards the result to the IFindingView. currPage tracks the paged requests: it is reset by
 * refresh, advanced by load-more and stepped back after most failures.
 */
package com.selvelio.dance.view.find;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.DaRenBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.DarenLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.view.msg.MsgListActivity;
import com.selvelio.dance.view.search.IFindingView;
import com.selvelio.dance.view.search.SearchActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class DaRenVM extends BaseVM implements DarenLoadListenner {

    private static final String TAG = "DaRenVM";

    private IFindingView mIFindingView;
    /**
     * currPage starts at 1. loadMoreData raises it, loadRefreshData sets it back to 1, and
     * loadFailure lowers it. loadType is only written in the code shown.
     */
    private int loadType,currPage=1;

    private IModel mIModel;
    Context mContext;

    public DaRenVM(Activity mActivity, IFindingView iFindingView) {
        mIFindingView = iFindingView;
        mIModel = new IModelImpl(mActivity);
        mContext =  mActivity;
        initDaren();
    }

    /**
     * Unlike initDaren, this shows no loading dialog and leaves currPage untouched.
     */
    public void getDR(int page) {
        mIModel.selectDaRenState(page,10,this);
    }

    public void initDaren() {
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.selectDaRenState(1,10,this);
    }

    public void followUser(DaRenBean.ListBean listBean) {
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.followUser(String.valueOf(listBean.getId()), this);
    }

    @Override
    public void loadStart() {

    }

    public void loadRefreshData() {
        loadType = 1;
        currPage = 1;
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.selectConsultAll(""+currPage,10,this);
    }

    public void loadMoreData(){
        loadType = 2;
        // The page is raised before the request, so the request asks for the next page. For
        // example, with currPage at 1 it sends "2".
        currPage++;
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.selectConsultAll(""+currPage,10,this);
    }

    @Override
    public void loadSuccess(Result result) {
        DialogHelper.getInstance().close();
        mIFindingView.loadSuccess(result);
    }

    @Override
    public void loadFailure(String message) {
        DialogHelper.getInstance().close();
        mIFindingView.loadFailure(message);
        // This callback is shared by every request this class makes, including follow. For
        // example, if loadMoreData moved currPage from 2 to 3 and the request then fails with any
        // other message, currPage drops back to 2. The guard keeps it at 1 or above.
        if (message.equals("网络加载失败！")){
            //网络加载失败不扣页。否则加载失败算一页
        }else if (currPage>1){
            currPage--;
        }
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        mIFindingView.loadComplete();
    }

    @Override
    public void followUserSuccess(Result result) {
        DialogHelper.getInstance().close();
        mIFindingView.followUserSuccess(result);
    }

    /**
     * The BindingAction runs the inherited startActivity with only a target class and no bundle.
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

}
