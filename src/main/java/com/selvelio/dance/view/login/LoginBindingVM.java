/*
 * View model for binding a phone number to a third-party identity. Two-way bound fields hold the
 * phone and the `yanzhengma`. The methods getCode and bindLogin check those fields, show the
 * loading dialog and pass the request to an IModelImpl built from the same Activity, with this
 * object as the listener. Every LoginBindingListenner callback is forwarded to the IBindingView
 * given to the constructor. Only loadFailure also closes the dialog.
 */
package com.selvelio.dance.view.login;

import android.app.Activity;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.Log;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.LoginBindingListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class LoginBindingVM extends BaseVM implements LoginBindingListenner {


    private static final String TAG = "LoginBindingVM";

    private IBindingView mLoginView;
    private IModel mIModel;

    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> yanzhengma = new ObservableField<>("");

    Activity mContext;
    /**
     * Package-private, so only code in this package can create it. The view must not be null,
     * because every callback forwards to it without a check.
     */
    LoginBindingVM(Activity c, IBindingView v){
        mLoginView = v;
        mIModel = new IModelImpl(c);
        mContext = c;
    }


    /**
     * Set to "login" by bindLogin and to "yanzhengma" by getCode just before each request is sent.
     */
    private String flagNet;


    public void clearPhone(){
        userName.set("");
    }
    //刷新失焦事件
    public BindingCommand<Boolean> onFocusNameChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            // Gaining focus logs the first message and losing it logs the second; focus changes
            // have no other effect.
            if (aBoolean) {
                Utils.logiI("获取焦点1");
            } else {
                Utils.logiI("获取焦点2");
            }
        }
    });


    /**
     * The phone is checked first, then `yanzhengma`. The first empty field shows a toast and
     * returns, so no dialog opens and nothing is sent. The values nickname, openId and type are
     * passed to bindingPhone unchanged.
     */
    public void bindLogin(String nickname, String openId, String type){
        flagNet = "login";
        if (TextUtils.isEmpty(userName.get())) {
            ToastUtils.show(mContext, "手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(yanzhengma.get())) {
            ToastUtils.show(mContext, "验证码不能为空");
            return;
        }

        Log.i(TAG, "点击绑定手机号登录按钮");
        // The dialog opened here is closed in this class only by loadFailure.
        DialogHelper.getInstance().show(mContext, "加载中...");
        Utils.logiI("测试经过nickname=:"+nickname+",openId=:"+openId+",type=:"+type+",userName.get()=:"+userName.get());
        mIModel.bindingPhone(nickname, openId, userName.get(),yanzhengma.get(), type,this);
    }

    /**
     * Needs only the phone field, which must not be empty; `yanzhengma` may still be empty here.
     */
    public void getCode(){
        flagNet = "yanzhengma";
        if (TextUtils.isEmpty(userName.get())) {
            ToastUtils.show(mContext, "手机号不能为空");
            return;
        }
        DialogHelper.getInstance().show(mContext, "加载中...");

        mIModel.getBindingCode(userName.get(), this);

    }


    @Override
    public void loadFailure(String content) {
        DialogHelper.getInstance().close();
        mLoginView.loadFailure(content);
    }

    @Override
    public void loadStart() {
        mLoginView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        mLoginView.loadComplete();
    }

    /**
     * Does nothing; this class forwards only the two binding-specific success callbacks to the
     * view.
     */
    @Override
    public void loadSuccess(Result result) {
    }


    @Override
    public void loginBindingSuccess(Result result) {
        // The Result is passed on unchanged; decoding it is left to the view.
        mLoginView.loginBindingSuccess(result);
    }

    @Override
    public void getBindingCodeSuccess(Result result) {
        mLoginView.getBindingCodeSuccess(result);
    }


}
