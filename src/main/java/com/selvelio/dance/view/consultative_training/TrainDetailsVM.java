/*
 * A view model for a training-detail screen that sends detail, search, payment and money-selection
 * requests to an IModel and passes the results on to an ITrainDetailsView. The VM registers itself
 * as the listener on every model call, so all answers come back through its overridden callbacks
 * and are relayed to the view. getDetial and nowPay show a loading dialog before their request,
 * and in this class that dialog is closed only in loadFailure.
 */
package com.selvelio.dance.view.consultative_training;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.PayResultListenner;
import com.selvelio.dance.listenner.SearchTrainByIdListenner;
import com.selvelio.dance.listenner.SelectMoneyLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class TrainDetailsVM extends BaseVM implements SelectMoneyLoadListenner, SearchTrainByIdListenner, PayResultListenner {

    private static final String TAG = "TrainDetailsVM";
    private ITrainDetailsView mIDanceView;
    private IModel mIModel;
    private String danceType;
    private int currPage = 1;
    Context mContext;
    private int loadType;


    public TrainDetailsVM(Activity mContext, ITrainDetailsView iTrainDetailsView) {
        this.mIDanceView = iTrainDetailsView;
        this.mIModel = new IModelImpl(mContext);
        this.mContext = mContext;
        // The money-selection request starts as soon as the VM is built. Its answer comes back
        // through selectMoneyoSuccess.
        selectMoney();
    }


    public void getDetial(String id){
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchTrainById(id,this);
    }

    //搜索课程与或舞种
    public void searchByContant(int status, String danceType, String contant, String bookDate) {
        // A page size of 10 is sent. String.valueOf leaves a non-null bookDate unchanged but turns
        // a null one into the text "null".
        mIModel.searchCourseDanceByTypeAndContant(status, 10, danceType, contant,String.valueOf(bookDate), this);
    }


    //立刻付款
    public void nowPay(String regId,String remark,String tarinId,String amt,String typeId,String title,String subTitle) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.nowPay(regId,remark, tarinId, amt, typeId,title,subTitle,this);
    }

    public void selectMoney() {
        mIModel.selectMoney(this);
    }

    public void loadRefreshData() {
        // loadType 1 marks a refresh and resets the page to 1. This method and loadMoreData only
        // set these fields and show the dialog; neither one sends a request.
        this.loadType = 1;
        this.currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
    }

    public void loadMoreData() {
        // loadType 2 marks a load-more, and the page number moves forward by one.
        this.loadType = 2;
        this.currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
    }


    @Override
    public void loadStart() {

    }

    @Override
    public void loadFailure(String msg) {
        // The dialog is closed before the view gets the message, so the view does not have to
        // close it.
        DialogHelper.getInstance().close();
        mIDanceView.loadFailure(msg);
    }

    @Override
    public void getPayResultSuccess(Result result) {
        mIDanceView.getPayResultSuccess(result);
    }

    @Override
    public void loadComplete() {
        mIDanceView.loadComplete();
    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void getTrainSuccess(Result result) {
        // The detail answer reaches the view under its search-detail callback name.
        mIDanceView.getSearchDeatilSuccess(result);
    }

    @Override
    public void selectMoneyoSuccess(Result result) {
        mIDanceView.selectMoneySuccess(result);

    }

}
