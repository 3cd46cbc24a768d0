/*
 * A view model that exposes bound text fields and click commands for an account screen and relays
 * a mobile-number submission to the model layer. The commands open other screens through
 * BaseVM.startActivity, so they only take effect when the hosting activity observes the
 * start-activity event. returnSubmit shows a loading dialog and passes this object as the model's
 * listener. The four BaseLoadListener callbacks then forward each outcome to the IUserReturnView
 * given at construction.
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

public class UserReturnVM extends BaseVM implements BaseLoadListener {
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
    /**
     * 设置密吗
     */
    public BindingCommand setLoginPass = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(SettingLoginPassActivity.class);
        }
    });

    // 注销账户
    public BindingCommand zhuxiaoAccount = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(ZhuxaioAccountActivity.class);
        }
    });
    // 更新手机号码
    public BindingCommand updatePhone = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(UpdatePhoneActivity.class);
        }
    });

    private IUserReturnView mIUserReturnView;
    private IModel mIModel;
    private static final String TAG = "SettingVM";
    Activity mContext;

    /**
     * The IModelImpl is created from the same Activity that later hosts the loading dialog, so the
     * model and the dialog share one context.
     */
    public UserReturnVM(Activity mContext, IUserReturnView mIUserReturnView) {
        this.mIUserReturnView = mIUserReturnView;
        mIModel = new IModelImpl(mContext);
        this.mContext = mContext;
    }

    public void returnSubmit(String mobile) {
        DialogHelper.getInstance().show(mContext, "加载中");
        // Passing this as the listener routes the outcome through the callbacks below to the view.
        mIModel.returnSubmit(mobile, this);
    }

    public void clearPhone() {
        userName.set("");
    }


    @Override
    public void loadSuccess(Result result) {
        mIUserReturnView.loadSuccess(result);
    }

    @Override
    public void loadFailure(String msg) {
        mIUserReturnView.loadFailure(msg);
    }

    @Override
    public void loadStart() {
        // The view's loadStart takes a type code, and this view model reports 1.
        mIUserReturnView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        mIUserReturnView.loadComplete();
    }


}
