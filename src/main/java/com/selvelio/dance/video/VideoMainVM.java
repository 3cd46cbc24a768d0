/*
 * Wraps IModel for the dance-video screen. Each loader starts an IModel request and passes this
 * object as its listener. The video, dance-type and filtered-search results come back through its
 * callbacks, which forward them unchanged to the IVideoMainView given at construction.
 * Construction already requests the first video page. The consult-list loaders keep their own
 * currPage, which loadFailure steps back.
 */
package com.selvelio.dance.video;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.VideoMainLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.view.search.SearchActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 描述:舞蹈视频
 */

public class VideoMainVM extends BaseVM implements VideoMainLoadListenner {
    private static final String TAG = "VideoMainVM";
    private IVideoMainView videoMainView;
    public ObservableField<String> searchContant = new ObservableField<>("");
    //打开搜索页
    public BindingCommand searchOnclick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SearchActivity.class);
        }
    });
    private String danceType;
    private int loadType;
    /**
     * Page for the consult-list calls.
     */
    private int currPage = 1;
    private IModel mIModel;
    Context mContext;


    public VideoMainVM(Activity activity, IVideoMainView videoMainView) {
        this.videoMainView = videoMainView;
        mIModel = new IModelImpl(activity);
        mContext = activity;
        // Starts the first video page as soon as the view model exists, so the view receives
        // loadVedioSuccess without asking.
        initVedio();
    }

    /**
     * Filters by content, the given page of 10, with type "0", and shows a loading dialog.
     */
    public void searchByContant(String contant, int page) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchDataByTypeAndContant(page, 10, contant, "0", this);
    }

    public void initVedio() {
        DialogHelper.getInstance().show(mContext, "加载中...");

        mIModel.initVedio("1", 10, "4", this);
    }

    /**
     * Same request as initVedio, but for any page and without the loading dialog, so a pull shows
     * only its own indicator.
     */
    public void getVideo(String page) {
        mIModel.initVedio(page, 10, "4", this);
    }

    //搜索全部舞蹈种类
    public void initDanceType() {
        mIModel.searchDanceAllType(this);
    }


    //刷新
    public void loadRefreshData() {
        loadType = 1;
        // Resets paging to page 1 before the request; loadMoreData advances from here.
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectConsultAll(currPage + "", 10, this);
    }


    public void loadMoreData() {
        loadType = 2;
        // currPage is advanced before the request. If the request fails, loadFailure steps it back
        // so the next attempt asks for the same page: 2, then 3 fails, then back to 2.
        currPage++;

        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectConsultAll(currPage + "", 10, this);
    }

    @Override
    public void loadSuccess(Result result) {


    }

    @Override
    public void loadVedioSuccess(Result result) {
        videoMainView.loadVedioSuccess(result);
    }

    @Override
    public void searchDanceAllTypeSuccess(Result result) {
        videoMainView.searchDanceAllTypeSuccess(result);
    }

    @Override
    public void searchDataByTypeAndContant(Result result) {
        videoMainView.searchDataByTypeAndContant(result);
    }

    @Override
    public void loadFailure(String msg) {
        // The page is stepped back, never below 1, on every failure except one whose message is
        // exactly this text. The failure is not passed on to the view.
        if (!msg.equals("网络加载失败！")) {
            if (currPage > 1) {
                currPage--;
            }
        }
    }

    @Override
    public void loadComplete() {

    }


    @Override
    public void loadStart() {
    }
}
