/*
 * Links the contact screen to IModelImpl: initContactUs shows a loading dialog and requests
 * contact data with this object as the listener. loadSuccess, loadFailure and loadComplete close
 * that dialog. Failure, completion and contact data are passed on to the ITabBar3View, and
 * loadStart does nothing.
 */
package com.selvelio.dance.view.fragment;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.ContactUsListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class TabBar3VM extends BaseVM implements ContactUsListenner {
    private ITabBar3View mITabBar3View;
    Context mContext;
    private IModel mIModel;
    private static final String TAG = "TabBar3VM";


    public TabBar3VM(Activity context, ITabBar3View iTabBar3View) {
        mITabBar3View = iTabBar3View;
        mIModel = new IModelImpl(context);
        mContext = context;
    }

    public void initContactUs() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.contactUs(this);
    }

    @Override
    public void loadSuccess(Result result) {
        DialogHelper.getInstance().close();
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadFailure(String error) {
        DialogHelper.getInstance().close();
        mITabBar3View.loadFailure(error);
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        mITabBar3View.loadComplete();
    }

    @Override
    public void initContactUsSuccess(Result result) {
        mITabBar3View.initContactUsSuccess(result);
    }
}
