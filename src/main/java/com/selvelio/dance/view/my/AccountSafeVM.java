/*
 * Backs the account-and-security layout. Its four navigation commands each hand a settings screen
 * class to BaseVM's startActivity, and the hosting activity performs the launch when the
 * start-activity event arrives. It passes model load callbacks on to the IAccountSafeView, and on
 * start it reports load type 1. It also holds bound text fields that the layout can read and
 * write.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
import android.databinding.ObservableField;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class AccountSafeVM extends BaseVM implements BaseLoadListener {
    private static final String TAG = "SettingVM";
    Activity mContext;
    //用户特有字段
    //用户名
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> yanzhengma = new ObservableField<>("");
    private IAccountSafeView mIAccountSafeView;
    private IModel mIModel;

    /**
     * The constructor only builds its own IModelImpl from the given activity and keeps the
     * references; it sends no request.
     */
    public AccountSafeVM(Activity context, IAccountSafeView iAccountSafeView) {
        mIAccountSafeView = iAccountSafeView;
        mIModel = new IModelImpl(context);
        mContext = context;
    }

    //清空字段
    public void clearPhone() {
        // Resets the bound user name to an empty string rather than null, so bound views show
        // blank text.
        userName.set("");
    }

    /**
     * 键盘监控
     */
//focused为true时表示获取焦点，为false时表示失去焦点
    public BindingCommand<Boolean> onFocusNameChangeCommand = new BindingCommand<>(focused -> {
        if (focused) {
            Utils.logiI("获取焦点1");
        } else {
            Utils.logiI("获取焦点2");
        }
    });


    @Override
    public void loadSuccess(Result result) {
    }

    @Override
    public void loadFailure(String errorMsg) {
        mIAccountSafeView.loadFailure(errorMsg);
    }

    @Override
    public void loadStart() {
        // The view is told load type 1 whatever started the load.
        mIAccountSafeView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        mIAccountSafeView.loadComplete();
    }

    //点击设置登陆密码
    public BindingCommand setLoginPass = new BindingCommand(() -> {
        // Navigation passes no bundle. The hosting activity launches whichever class arrives on
        // the start-activity event it observes.
        startActivity(SettingLoginPassActivity.class);
    });

    //点击设置支付密码
    public BindingCommand setPayPass = new BindingCommand(() -> {
        startActivity(SettingPayPassActivity.class);
    });
    //点击注销账户
    public BindingCommand zhuxiaoAccount = new BindingCommand(() -> {
        startActivity(ZhuxaioAccountActivity.class);
    });

    //点击换绑手机号
    public BindingCommand updatePhone = new BindingCommand(() -> {
        startActivity(UpdatePhoneActivity.class);
    });
}
