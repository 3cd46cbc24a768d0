/*
 * Mediates both phone-change screens: each public request shows a loading dialog and calls one
 * IModel method with this object as the UpdatePhoneLoadListenner. Model callbacks are forwarded
 * unchanged to the IUpdatePhoneView passed in, which is whichever activity created this instance,
 * so one class serves both the old-number and the new-number steps.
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

public class UpdatePhoneVM extends BaseVM implements UpdatePhoneLoadListenner {
    private static final String TAG = "SettingVM";
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> yanzhengma = new ObservableField<>("");
    public BindingCommand<Boolean> onFocusNameChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean focus) {
            if (focus) {
                Utils.logiI("获取焦点1");
            } else {
                Utils.logiI("获取焦点2");
            }
        }
    });
    public BindingCommand accountSafe = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });
    /**
     * Layout-bound twin of getCodeByOldPhone, making the same dialog-then-model call.
     */
    public BindingCommand getCode = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            DialogHelper.getInstance().show(mContext, "加载中");
            mIModel.updatePhoneByOldGetCode(UpdatePhoneVM.this);
        }
    });
    private IModel mIModel;
    private IUpdatePhoneView mIUpdatePhoneView;
    Activity mContext;

    /**
     * Creates its own IModelImpl from the given Activity; the same Activity is what DialogHelper
     * receives when showing the loading dialog.
     */
    public UpdatePhoneVM(Activity context, IUpdatePhoneView updatePhoneView) {
        this.mIUpdatePhoneView = updatePhoneView;
        this.mIModel = new IModelImpl(context);
        mContext = context;
    }


    /**
     * Sends the new number and its code together; the calling view has already checked both are
     * non-empty and the number's format.
     */
    public void checkCodeByNewPhone(String phone, String code) {
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.updatePhoneCheckFinish(phone, code, this);
    }

    public void getCodeByNewPhone(String phone) {
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.updatePhoneByNewGetCode(phone, this);
    }

    public void getCodeByOldPhone() {
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.updatePhoneByOldGetCode(this);
    }

    /**
     * 清除用户名
     */
    public void clearPhone() {
        userName.set("");
    }

    /**
     * Submits the code received on the old number; its success arrives as updatePhoneNextSucccess,
     * the same callback the new-number finish uses.
     */
    public void checkUpdatePhoneByOldCode(String s) {
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.checkUpdatePhoneByOldCode(s, this);
    }

    /**
     * Generic success is dropped here; results reach the view only through the two phone-specific
     * callbacks.
     */
    @Override
    public void loadSuccess(Result data) {
    }

    @Override
    public void loadFailure(String error) {
        mIUpdatePhoneView.loadFailure(error);
    }

    @Override
    public void loadStart() {
        // Start is always reported with flag 1.
        mIUpdatePhoneView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        mIUpdatePhoneView.loadComplete();
    }


    @Override
    public void updatePhoneGetCodeSucccess(Result result) {
        mIUpdatePhoneView.updatePhoneGetCodeSucccess(result);
    }

    @Override
    public void updatePhoneNextSucccess(Result result) {
        mIUpdatePhoneView.updatePhoneNextSucccess(result);
    }
}
