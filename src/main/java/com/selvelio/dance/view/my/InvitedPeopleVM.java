/*
 * View model behind the invitation-code screen. setInvitedCode opens a loading dialog and hands
 * the code to IModelImpl, with this object as the listener. Every listener callback is passed on
 * unchanged to the IInvitedPeopleView given at construction. The class also exposes bindable text
 * fields, plus commands that open other account screens through BaseVM.startActivity.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
import android.databinding.ObservableField;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

/**
 * 设置邀请码界面
 */
public class InvitedPeopleVM extends BaseVM implements BaseLoadListener {
    private final static String TAG = "SettingVM";
    private IInvitedPeopleView mIInvitedPeopleView;
    private IModel mIModel;
    /**
     * This field is typed as an Activity because the loading dialog is shown against it.
     */
    Activity mContext;
    //账户信息
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> yanzhengma = new ObservableField<>("");
    //给EditText绑定焦点改变的事件
    public BindingCommand<Boolean> onFocusNameChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean hasFocus) {
            // Only logs which way the focus changed.
            if (hasFocus) {
                Utils.logiI("获取焦点1");
            } else {
                Utils.logiI("获取焦点2");
            }
        }
    });
    //设置登录密码
    public BindingCommand setLoginPass = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SettingLoginPassActivity.class);

        }
    });
    //注销账户
    public BindingCommand zhuxiaoAccount = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(ZhuxaioAccountActivity.class);
        }
    });
    //替换手机号
    public BindingCommand updatePhone = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(UpdatePhoneActivity.class);
        }
    });



    /**
     * Stores the view callback and the Activity, and builds the IModelImpl that setInvitedCode
     * uses for its request.
     */
    public InvitedPeopleVM(Activity context, IInvitedPeopleView iInvitedPeopleView) {

        this.mIInvitedPeopleView = iInvitedPeopleView;
        mIModel = new IModelImpl(context);
        mContext = context;

    }

    /**
     * The dialog is shown before the request so that it covers the whole call;
     * InvitedPeopleActivity.loadFailure is where it gets closed.
     */
    public void setInvitedCode(String invitedCode) {
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.settingInvitedCode(invitedCode, this);

    }

    /**
     * Empties only userName; password and yanzhengma keep their values.
     */
    public void clearPhone() {
        userName.set("");
    }

    @Override
    public void loadSuccess(Result result) {
        mIInvitedPeopleView.loadSuccess(result);
    }

    @Override
    public void loadFailure(String msg) {
        mIInvitedPeopleView.loadFailure(msg);
    }

    /**
     * Always reports load type 1 to the view.
     */
    @Override
    public void loadStart() {
        mIInvitedPeopleView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        mIInvitedPeopleView.loadComplete();
    }

}
