/*
 * View model for the pay-password screen. setPass and getCode show a loading dialog and pass the
 * request to an IModelImpl, with this object as the SettingPayLoadListenner. Every listener
 * callback is forwarded unchanged to the ISettingPayPassView from the constructor. The eye-icon
 * command sends the tap back to the view, which toggles the password masking.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
import android.databinding.ObservableField;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.SettingPayLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class SettingPayPassVM extends BaseVM implements SettingPayLoadListenner {
    private static final String TAG = "SettingVM";
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> yanzhengma = new ObservableField<>("");
    private ISettingPayPassView mISettingPayPassView;
    private IModel mIModel;
    Activity mContext;
    /**
     * The activity serves both as the model's context and as the host for the loading dialog.
     */
    public SettingPayPassVM(Activity context, ISettingPayPassView iSettingView) {
        mISettingPayPassView = iSettingView;
        mIModel = new IModelImpl(context);
        mContext = context;
    }

    public BindingCommand passwordShowSwitchOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Utils.logiI("dianjiyanjing");
            mISettingPayPassView.changePass();
        }
    });

    /**
     * Logs focus gain and loss only; no state changes.
     */
    public BindingCommand<Boolean> onFocusNameChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            if (aBoolean) {
                Utils.logiI("获取焦点1");
            } else {
                Utils.logiI("获取焦点2");
            }
        }
    });

    /**
     * Sends both password entries and the SMS code. The activity has already checked that the two
     * entries match and that each has at least six characters.
     */
    public void setPass(String password, String password1, String yanzhengma) {
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.setPayPass(password, password1, yanzhengma, this);
    }

    /**
     * Requests an SMS code. The code in the response reaches the activity through getCodeSuccess,
     * which keeps it for the code-page check.
     */
    public void getCode() {
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.setPayPassCode(this);
    }

    /**
     * 用于清空数据
     */
    public void clearPhone() {
        // Resets only userName; password and yanzhengma keep their values.
        userName.set("");
    }

    public BindingCommand getCode = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });


    @Override
    public void loadSuccess(Result result) {
        mISettingPayPassView.loadSuccess(result);
    }

    @Override
    public void loadFailure(String message) {
        mISettingPayPassView.loadFailure(message);
    }

    /**
     * Start is reported to the view as state 1, and the activity's loadStart does nothing with it.
     */
    @Override
    public void loadStart() {
        mISettingPayPassView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        mISettingPayPassView.loadComplete();
    }

    @Override
    public void getCodeSuccess(Result result) {
        mISettingPayPassView.getCodeSuccess(result);
    }
}
