/*
 * Backs the settings screen: layout-bound commands open the account, blacklist, feedback,
 * invitation and about screens, while quitLogin and checkEdition show a loading dialog and hand
 * the request to the model with this object as its listener. The model's callbacks arrive through
 * SettingListenner and are passed straight on to the ISettingView given at construction, so the
 * view decides what a result means. The Activity is kept for showing dialogs and for building the
 * model.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
import android.databinding.ObservableField;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.SettingListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class SettingVM extends BaseVM implements SettingListenner {
    private static final String TAG = "SettingVM";
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> yanzhengma = new ObservableField<>("");
    /**
     * Bound to focus changes of the name field; it only logs which way focus moved and changes no
     * state.
     */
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
    /**
     * Each navigation command below calls the inherited startActivity with just the target class.
     */
    public BindingCommand accountSafe = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(AccountSafeActivity.class);
        }
    });
    public BindingCommand blackList = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(BlackListActivity.class);
        }
    });
    public BindingCommand userReturn = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(UserReturnActivity.class);
        }
    });
    public BindingCommand invitedPeople = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(InvitedPeopleActivity.class);
        }
    });
    public BindingCommand aboutUs = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(AboutUsActivity.class);
        }
    });
    private IModel mIModel;
    private ISettingView mISettingView;
    Activity mContext;

    /**
     * Builds its own IModelImpl from the same Activity, so every request made through this
     * instance reports back to it.
     */
    public SettingVM(Activity context, ISettingView settingView) {
        this.mISettingView = settingView;
        this.mIModel = new IModelImpl(context);
        mContext = context;
    }

    void quitLogin() {
        // The loading dialog is opened before the request starts; none of the callbacks in this
        // class closes it.
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.signOut(this);
    }

    void checkEdition() {
        DialogHelper.getInstance().show(mContext, "加载中");
        // Passes the literal "0" as the first argument and this object as the listener that later
        // receives checkEditionSuccess.
        mIModel.checkEdition("0", this);
    }

    /**
     * 清除用户名
     */
    public void clearPhone() {
        userName.set("");
    }

    @Override
    public void loadSuccess(Result data) {
        mISettingView.loadSuccess(data);
    }

    @Override
    public void loadFailure(String error) {
        mISettingView.loadFailure(error);
    }

    @Override
    public void loadStart() {
        // Start is always reported with flag 1, the only flag this class sends.
        mISettingView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        mISettingView.loadComplete();
    }

    @Override
    public void signOutSuccess(Result result) {
        mISettingView.signOutSuccess(result);
    }

    @Override
    public void checkEditionSuccess(Result result) {
        mISettingView.checkEditionSuccess(result);
    }
}
