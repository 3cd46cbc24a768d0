/*
 * Sends a report for a post through the model layer and relays the model's four load callbacks,
 * unchanged, to the IBaseView it was given. For ReportActivity that view closes the screen or
 * shows a toast depending on the result.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class ReportVM extends BaseVM implements BaseLoadListener {
    private static final String TAG = "ReportVM";
    private IBaseView baseView;
    private IModel mIModel;
    Activity mContext;

    public ReportVM(Activity context, IBaseView iUserReturnView) {
        baseView = iUserReturnView;
        mIModel = new IModelImpl(context);
        this.mContext = context;
    }

    /**
     * Shows the loading dialog before the request; this object is the listener, so the reply comes
     * back through loadSuccess or loadFailure below.
     */
    public void report(String advise,String postId) {
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.report(advise,postId, this);
    }


    //UI事件
    public BindingCommand<Boolean> onFocusNameChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean hasFocus) {
            // Only logs focus changes; hasFocus is unboxed here, so a null value would throw.
            if (hasFocus) {
                //得到焦点
                Utils.logiI("获取焦点1");
            } else {
                //失去焦点
                Utils.logiI("获取焦点2");
            }
        }
    });


    @Override
    public void loadSuccess(Result result) {
        baseView.loadSuccess(result);
    }

    @Override
    public void loadFailure(String msg) {
        baseView.loadFailure(msg);
    }

    @Override
    public void loadStart() {
        // The view always gets flag 1.
        baseView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        baseView.loadComplete();
    }
}
