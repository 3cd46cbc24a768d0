/*
 * Sits between PerformActivity and the data model: it shows a loading dialog, picks either a
 * listing request or a keyword-search request, and relays the model's callbacks to the ILadingView
 * it was given. loadSuccess, loadFailure and loadComplete close the dialog before calling the
 * view.
 */
package com.selvelio.dance.view.dancetype;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.DanceLevelTypeListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class PerformVM extends BaseVM implements DanceLevelTypeListenner{

    private IModel mIModel;
    private static final String TAG = "TabBar1VM";
    private ILadingView mILadingView;
    Context mContext;
    int danceType = 1;


    public PerformVM(Activity context, ILadingView iLadingView, int type) {
        this.mILadingView = iLadingView;
        this.mIModel = new IModelImpl(context);
        this.mContext = context;

        danceType = type;
    }

    /**
     * Requests pages of 4 items. A null or empty keyword calls selectDanceByType, whose success
     * comes back through loadSuccess; any other keyword calls searchCourseDanceByTypeAndContant,
     * whose success is relayed by the method of that name.
     */
    public void searchPerform( String content, int page) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        if (TextUtils.isEmpty(content)) {
            mIModel.selectDanceByType(page, 4,"1", this);
        } else {
            mIModel.searchCourseDanceByTypeAndContant(page, 4, content,"1", this);
        }
    }

    @Override
    public void loadStart() {
    }


    @Override
    public void loadSuccess(Result result) {
        DialogHelper.getInstance().close();
        // Type-listing results are handed to the view's loadVedioSuccess, which decides between
        // replacing and appending rows.
        mILadingView.loadVedioSuccess(result);
    }

    @Override
    public void loadFailure(String message) {
        DialogHelper.getInstance().close();
        mILadingView.loadFailure(message);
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
