/*
 * Sits between MyDarenRenzhengActivity and the IModel layer. The activity calls upFileToService or
 * darenRenZheng, each of which shows a "加载中..." dialog and hands this object to IModelImpl as the
 * SelfMsgLoadListenner. The model's callbacks are forwarded to the IMyDarenRenzhengView. Both
 * upSelfMsgSuccess and renZhengMsgUpSuccess lead to the view's upRenZhengMsgSuccess, so either
 * signal closes the form. The observable fields and binding commands are only read by data binding
 * and do not take part in this flow.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
import android.databinding.ObservableField;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.SelfMsgLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

import java.io.File;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class MyDarenRenzhengVM extends BaseVM implements SelfMsgLoadListenner {
    private static final String TAG = "MyDarenRenzhengVM";

    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> yanzhengma = new ObservableField<>("");

    /**
     * This handler only logs, with one message on gaining focus and another on losing it. It
     * changes no state.
     */
    public BindingCommand<Boolean> onFocusNameChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isFocused) {
            //当获得焦点时isFocused为true,当失去焦点时,View为false.

            if(isFocused){
                Utils.logiI("获取焦点1");
            }else {
                Utils.logiI("获取焦点2");
            }
        }
    });

    public BindingCommand save = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public BindingCommand iconEdit = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    Activity mContext;
    private IModel mIModel;
    private IMyDarenRenzhengView mIMyDarenRenzhengView;

    /**
     * The IModelImpl is built from the same Activity used for the loading dialogs, so this view
     * model must not outlive that activity.
     */
    public MyDarenRenzhengVM(Activity context, IMyDarenRenzhengView iMyDarenRenzhengView) {
        mIMyDarenRenzhengView = iMyDarenRenzhengView;
        mIModel = new IModelImpl(context);
        mContext = context;
    }


    public void upFileToService(File file) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // This object is passed as the listener, so the model's reply comes back through
        // upFileMsgSuccess or loadFailure below.
        mIModel.upFileToService(file, MyDarenRenzhengVM.this);
    }

    /**
     * The model receives the parameters in exactly this order. Callers must match it, and the
     * activity passes its address field as school.
     */
    public void darenRenZheng(String school,String email,String explain,String phone,String avatarPath,String realName,String honor,String wechat){
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.darenRenZheng(school, email, explain, phone, avatarPath, realName, honor, wechat, MyDarenRenzhengVM.this);
    }

    public void clearPhone() {
        userName.set("");
    }

    @Override
    public void loadFailure(String msg) {
        mIMyDarenRenzhengView.loadFailure(msg);
    }

    @Override
    public void loadStart() {
        // The loading type is always passed as 1.
        mIMyDarenRenzhengView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        mIMyDarenRenzhengView.loadComplete();
    }

    @Override
    public void upSelfMsgSuccess(Result result) {
        mIMyDarenRenzhengView.upRenZhengMsgSuccess(result);
    }

    @Override
    public void upFileMsgSuccess(Result result) {
        mIMyDarenRenzhengView.upFileMsgSuccess(result);
    }

    /**
     * This success callback is routed to the same view method as upSelfMsgSuccess.
     */
    @Override
    public void renZhengMsgUpSuccess(Result result) {
        mIMyDarenRenzhengView.upRenZhengMsgSuccess(result);
    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void initSelfMsgSuccess(Result result) {

    }
}
