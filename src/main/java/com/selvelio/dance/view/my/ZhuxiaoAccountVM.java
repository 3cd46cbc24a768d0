/*
 * View model for account deletion. It sends the model layer two requests, one for a verification
 * code and one with the typed code, and passes the results to an ILogotUserView. It reuses the
 * UpdatePhoneLoadListenner callbacks: the get-code success goes to LogotUserGetCodeSucccess and
 * the next-step success goes to LogotUserSucccess. Each request first shows a loading dialog on
 * the activity passed in.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
import android.databinding.ObservableField;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.UpdatePhoneLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

/**
 * 说明：注销账户
 */

public class ZhuxiaoAccountVM extends BaseVM implements UpdatePhoneLoadListenner {
    // 用户名和密码
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> yanzhengma = new ObservableField<>("");
    // 监听输入框
    public BindingCommand<Boolean> onFocusNameChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean hasFocus) {
            if (hasFocus) {
                Utils.logiI("获取焦点1");
                //获取焦点
            } else {
                //失去焦点
                Utils.logiI("获取焦点2");
            }
        }
    });

    // 点击下一步，跳到更新手机的第二部
    public BindingCommand next = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // This goes through BaseVM.startActivity, so the screen opens only when the host
            // activity observes the start-activity event, as ZhuxaioAccountActivity does.
            startActivity(UpdatePhone1Activity.class);
        }
    });

    private ILogotUserView mILogotUserView;
    private IModel mIModel;
    private static final String TAG = "SettingVM";
    Activity mContext;

    public ZhuxiaoAccountVM(Activity mContext, ILogotUserView mILogotUserView) {
        this.mILogotUserView = mILogotUserView;
        mIModel = new IModelImpl(mContext);
        this.mContext = mContext;
    }

    /**
     * 获取注销验证码
     */
    public void logouGetCode() {
        DialogHelper.getInstance().show(mContext, "加载中");
        // This object is the listener, so the model's response comes back through the callbacks
        // below.
        mIModel.logoutUserGetCode(this);
    }

    /**
     * 注销用户
     */
    public void logou(String code) {
        DialogHelper.getInstance().show(mContext, "加载中");
        // The code arrives already trimmed and non-empty from the activity's confirm button.
        mIModel.logoutUser(code,this);
    }

    public void clearPhone() {
        userName.set("");
    }


    @Override
    public void loadFailure(String msg) {
        mILogotUserView.loadFailure(msg);
    }

    @Override
    public void loadStart() {
        mILogotUserView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        mILogotUserView.loadComplete();
    }

    /**
     * 获取验证码
     */
    @Override
    public void updatePhoneGetCodeSucccess(Result result) {
        mILogotUserView.LogotUserGetCodeSucccess(result);
    }
    /**
     * 注销用户
     */
    @Override
    public void updatePhoneNextSucccess(Result result) {
        mILogotUserView.LogotUserSucccess(result);
    }

    /**
     * Plain success is not forwarded; only the two specific success callbacks reach the view.
     */
    @Override
    public void loadSuccess(Result result) {

    }

}
