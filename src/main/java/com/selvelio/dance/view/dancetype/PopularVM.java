/*
 * Sits between PopularActivity and IModelImpl. Each query method opens a loading dialog, then asks
 * the model for a page of ten items, passing itself as the listener. The model's replies come back
 * through the listener methods. These close the dialog on success, failure and completion, and
 * forward results to the ILadingView given at construction.
 */
package com.selvelio.dance.view.dancetype;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.DanceLevelTypeListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

public class PopularVM extends BaseVM implements DanceLevelTypeListenner {

    private static final String TAG = "TabBar1VM";
    private ILadingView mILadingView;
    private IModel mIModel;
    Context mContext;
    int danceType;

    /**
     * The activity is both the model's context and, as iloadingView, the receiver of results.
     */
    public PopularVM(Activity activity, ILadingView iloadingView, int danceType) {
        this.mILadingView = iloadingView;
        mIModel = new IModelImpl(activity);
        mContext = activity;
        this.danceType = danceType;
    }
    int currPage = 1;
    public void selectPopularDance(int currPage){
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Page size is fixed at 10, and the type here is the literal "3", while the other queries
        // send danceType.
        mIModel.selectDanceByType(currPage,10,"3",this);
    }
    public void searchPopularByContant( int currPage,String content) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchCourseDanceByTypeAndContant(currPage, 10, content, danceType+"",this);
    }
    public void searchDanceTypeBySmallType(int currPage,String name){
        DialogHelper.getInstance().show(mContext, "加载中...");
        Utils.logiI("拉丁舞小类别查询类型"+danceType);
        mIModel.searchLadingBySmallType(currPage,10,name,this);
    }
    public void searchLiuxingByLevel(int currPage, int level) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        Utils.logiI("根据级别查询流行舞"+danceType);
        mIModel.searchLiuxingByLevel(currPage,10,level+"",this);
    }

    @Override
    public void loadSuccess(Result result) {
        DialogHelper.getInstance().close();
        mILadingView.loadVedioSuccess(result);
    }

    @Override
    public void loadStart() {
    }

    @Override
    public void loadFailure(String errorMsssage) {
        DialogHelper.getInstance().close();
        mILadingView.loadFailure(errorMsssage);
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        mILadingView.loadComplete();
    }

    @Override
    public void searchDanceAllTypeSuccess(Result result) {
        mILadingView.searchDanceAllTypeSuccess(result);
    }

    @Override
    public void searchCourseDanceByTypeAndContant(Result result) {
        mILadingView.searchCourseDanceByTypeAndContant(result);
    }
}
