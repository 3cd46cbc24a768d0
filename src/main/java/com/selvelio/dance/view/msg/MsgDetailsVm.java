/*
 * Thin view model for the detail screen. searchMsgDetailsById shows a loading dialog and hands the
 * id to IModelImpl, passing itself as the listener. The success and failure callbacks are relayed
 * unchanged to the IMsgDetailsView.
 */
package com.selvelio.dance.view.msg;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class MsgDetailsVm extends BaseVM implements BaseLoadListener {

    private static final String TAG = "MsgVm";
    private IMsgDetailsView mIMsgView;

    private IModel mIModel;
    Context mContext;

    /**
     * The activity is both the model's context and the dialog host, while the view receives the
     * relayed results.
     */
    public MsgDetailsVm(Activity activity, IMsgDetailsView iMsgDetailsView) {
        mIMsgView = iMsgDetailsView;
        mIModel = new IModelImpl(activity);
        mContext = activity;

    }


    public void searchMsgDetailsById(String id) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchMsgDetailsById(id,this);
    }

    @Override
    public void loadSuccess(Result result) {
        mIMsgView.loadSuccess(result);
    }

    @Override
    public void loadFailure(String message) {
        mIMsgView.loadFailure(message);
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadComplete() {

    }
}
