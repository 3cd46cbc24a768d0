/*
 * Holds the paging state for the news list and sends each request, ten rows per page, through the
 * model, starting with page 1 as soon as it is built. Every request opens the loading dialog, and
 * both loadSuccess and loadFailure close it. A reply with rows is forwarded unchanged to the view.
 * An empty reply takes the failure path, which steps the page number back so the same page can be
 * asked for again.
 */
package com.selvelio.dance.view.consultative_training;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CameraListBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

public class ConsultTrainListVM extends BaseVM implements BaseLoadListener {
    IConsultTrainListView mTrainListView;
    IModel mIModel;
    Activity mContext;
    /**
     * Page numbers start at 1 and are sent as a string.
     */
    private int currPage = 1;
    /**
     * Records which request was sent last: 0 for the first load, 1 for a refresh, 2 for load-more.
     */
    private int loadType;

    public ConsultTrainListVM(Activity activity,IConsultTrainListView trainListView) {
        mTrainListView = trainListView;
        mIModel = new IModelImpl(activity);
        mContext = activity;
        initConsultData();
    }


    public void loadRefreshData(){
        loadType = 1;
        // A refresh asks for page 1 again; the view then replaces its rows.
        currPage = 1;
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.selectConsultAll(currPage+"",10,this);
    }

    public void loadMoreData(){
        loadType = 2;
        // The page is advanced before the reply arrives, and loadFailure undoes this when the
        // reply has no rows.
        currPage++;
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.selectConsultAll(currPage+"",10,this);
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadSuccess(Result result) {
        DialogHelper.getInstance().close();
            Utils.logiI("资讯页面数据加载"+currPage+result.toString());
            String data = Utils.DeBase64Str(result.getData());
            // Parsed here only to test whether the list is empty. The view receives the raw Result
            // and parses it again on its own.
            CameraListBean bean = new Gson().fromJson(data, CameraListBean.class);
            if (bean.getList()!=null&&bean.getList().size()!=0){
                mTrainListView.loadSuccess(result);
            }else {
                // An empty page goes through loadFailure, which closes the dialog, shows the
                // message and steps the page back.
                loadFailure("当前已无更多数据可刷新");
            }
    }

    private void initConsultData() {
        loadType = 0;
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.selectConsultAll(currPage+"",10,this);
    }

    @Override
    public void loadFailure(String s) {
        DialogHelper.getInstance().close();
        Utils.logiI("loadFailure"+currPage+s);
        mTrainListView.loadFailure(s);
        // For the network-failure message the page stays advanced. Example: at page 3, load-more
        // asks for 4 and a network failure leaves currPage at 4, so the next load-more asks for 5.
        // Any other failure steps back to 3, so the next try asks for 4 again.
        if (!s.equals("网络加载失败！")) {
            if (currPage > 1) {
                currPage--;
            }
        }
    }




}
