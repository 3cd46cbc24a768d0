/*
 * Serves a detail screen: each request method shows a loading dialog, then calls the model with
 * this object as the listener, and the model's callbacks are passed on unchanged to
 * ITieziDetailsView. One page counter, currOnePinglunPage, is shared by the first-level and
 * second-level comment queries. loadRefreshData resets it to 1, loadMoreData raises it before
 * asking, and loadFailure lowers it again for most failures. Every query asks for 10 items per
 * page.
 */
package com.selvelio.dance.view.find;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.TieziDetailsLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class TieziDetailsVM extends BaseVM implements TieziDetailsLoadListenner {

    private static final String TAG = "LoginVM";
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> yanzhengma = new ObservableField<>("");


    /**
     * Bound to a focus-change event; it only logs, with one message when focus is gained and
     * another when it is lost.
     */
    public BindingCommand<Boolean> onFocusNameChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean hasFocus) {
            if (hasFocus) {
                Utils.logiI("获取焦点1");
            } else {
                Utils.logiI("获取焦点2");
            }
        }
    });

    private IModel mIModel;
    private ITieziDetailsView mITieziDetailsView;
    /**
     * Starts at 1 and is sent as the page number by the first-level and second-level comment
     * queries, so a load-more also moves the page that searchPingLunTwoData will ask for.
     */
    private int currOnePinglunPage = 1;
    /**
     * Set to 1 by a refresh and 2 by a load-more.
     */
    private int loadType;

    Context mContext;

    /**
     * The activity is both the model's context and the context the loading dialogs are shown on.
     */
    public TieziDetailsVM(Activity context, ITieziDetailsView iTieziDetailsView) {
        mITieziDetailsView = iTieziDetailsView;
        mIModel = new IModelImpl(context);
        mContext = context;
    }


    public void initPingLunData( String tieId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Uses whatever page the counter holds now, which is 1 unless a load-more or a refresh has
        // run.
        mIModel.searchOnePingLun(tieId,currOnePinglunPage,10,this);
    }

    public void searchPingLunTwoData(String pingLunId){
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Example: after one successful loadMoreData the counter is 2, so this asks for page 2 of
        // the replies.
        mIModel.searchTwoPingLun(pingLunId,currOnePinglunPage,10,this);
    }


    public void searchTieByTag(int page,String tag,String pid) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchTieByTag(page,10,tag,"0",pid,this);
    }

    public void searchTieZiById(String id) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchTieZiById(id,this);
    }


    public void loadRefreshData(String tieId){
        loadType = 1;
        // Resetting before the request makes a refresh always fetch page 1, whatever earlier
        // load-mores left behind.
        currOnePinglunPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchOnePingLun(tieId,currOnePinglunPage,10,this);
    }


    public void followUser(String userId) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.followUser(userId,this);
    }

    public void zanTieZi(String id) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.zanTieZi(id,"0",this);
    }


    public void downVideo(String videoId){
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.downVideo(videoId+"","2",this);
    }

    public void loadMoreData(String tieId){
        loadType = 2;
        // The page is raised before the request, so the request asks for the next page; for
        // example 1 becomes 2, and loadFailure sets it back to 1 if that request fails with any
        // message except the network one.
        currOnePinglunPage ++;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchOnePingLun(tieId,currOnePinglunPage,10,this);
    }

    public void pingLun(String content,String tieId){
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.sendOnePingLun(content,tieId,this);
    }

    public void pingLunTwo(String toUserId,String pingLunId,String content,String tieId){
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.sendTwoPingLun(toUserId,pingLunId,content,tieId,this);
    }


    public void clearPhone() {
        userName.set("");
    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadStart() {
        // Always tells the view the load type is 1.
        mITieziDetailsView.loadStart(1);
    }

    /**
     * message must not be null, because equals is called on it. Except for the network
     * failure message, a failure undoes the load-more increment. The page never drops below 1.
     */
    @Override
    public void loadFailure(String message) {
        mITieziDetailsView.loadFailure(message);
        if (!message.equals("网络加载失败！")){
            // The guard keeps a failed refresh or first load, where the page is already 1, from
            // taking it to 0.
            if (currOnePinglunPage>1){
                currOnePinglunPage--;
            }
        }
    }

    @Override
    public void loadComplete() {
        mITieziDetailsView.loadComplete();

    }

    @Override
    public void sendOnePingLunSuccess(Result result) {
        mITieziDetailsView.sendOnePingLunSuccess(result);
    }

    @Override
    public void sendTwoPingLunSuccess(Result result) {
        mITieziDetailsView.sendTwoPingLunSuccess(result);
    }

    @Override
    public void searchOnePingLunSuccess(Result result) {
        mITieziDetailsView.searchOnePingLunSuccess(result);
    }

    @Override
    public void searchTwoPingLunSuccess(Result result) {
        mITieziDetailsView.searchTwoPingLunSuccess(result);
    }

    @Override
    public void searchTieByTagSuccess(Result result) {
        mITieziDetailsView.searchTieByTagSuccess(result);
    }

    @Override
    public void followUserSuccess(Result result) {
        mITieziDetailsView.followUserSuccess(result);
    }

    @Override
    public void zanSuccess(Result result) {
        mITieziDetailsView.zanSuccess(result);
    }

    @Override
    public void downVideoSuccess(Result result) {
        mITieziDetailsView.downVideoSuccess(result);
    }

    @Override
    public void downMp3Success(Result result) {

    }

    @Override
    public void searchTieZiById(Result result) {
        mITieziDetailsView.searchTieZiById(result);
    }

}
