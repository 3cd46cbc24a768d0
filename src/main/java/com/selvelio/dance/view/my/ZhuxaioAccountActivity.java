/*
 * Screen for deleting the signed-in account after SMS verification. onCreate binds the layout and
 * creates ZhuxiaoAccountVM, with this activity as both its context and its ILogotUserView. It also
 * turns the view model's start-activity events into real activity starts. The user first requests
 * a code, whose success starts the resend countdown, then submits the typed code, and the view
 * model reports each result back through the ILogotUserView callbacks here. When deletion
 * succeeds, the stored user record is cleared and the app moves to the code-login screen.
 */
package com.selvelio.dance.view.my;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.LoginResult;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityZhuxiaoAccountBinding;
import com.selvelio.dance.utils.PreferencesUtil;
import com.selvelio.dance.utils.SendSmsTimerUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import java.util.Map;

/**
 * 说明：注销账户
 */

public class ZhuxaioAccountActivity extends BaseActivity implements ILogotUserView {
    ZhuxiaoAccountVM mZhuxiaoAccountVM;
    ActivityZhuxiaoAccountBinding binding;
    Context            mContext;
    private Dialog dateDialog;
    private View   takePhotoTV, choosePhotoTV, cancelTV;
    private SendSmsTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zhuxiao_account);
        mContext = this;
        mZhuxiaoAccountVM = new ZhuxiaoAccountVM(this,this);
        binding.setViewModel(mZhuxiaoAccountVM);
        // 监听事件
        mZhuxiaoAccountVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz,bundle);
            }
        });
        //初始化工具类
        mCountDownTimerUtils = new SendSmsTimerUtils(binding.tvGetcode, 60000, 1000,R.color.white,R.color.white);
        initData();
    }

    private void initData() {
        PreferencesUtil preferencesUtil = PreferencesUtil.getInstance();
        preferencesUtil.init(this);
        // Reads the signed-in user saved as JSON under the "appuser" key, the same key that is
        // emptied after a successful deletion.
        String userinfo = (String) preferencesUtil.getParam("appuser", "");

        Gson gson = new Gson();
        LoginResult.AppUserBean appUser = gson.fromJson(userinfo, LoginResult.AppUserBean.class);
        String phone = appUser.getPhone();
        // Keeps the first three characters and everything from index 7 on, so 13800001234 is shown
        // as 138****1234.
        binding.tvPhone.setText(phone.substring(0,3)+"****"+phone.substring(7,phone.length()));

        binding.tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mZhuxiaoAccountVM.logouGetCode();
            }
        });
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = binding.etInputYanzhengma.getText().toString().trim();
                // An empty trimmed code stops here with a toast, and no request is sent.
                if (TextUtils.isEmpty(code)){
                    Utils.toastShort(mContext,"验证码不能为空");
                    return;
                }
                Utils.logiI("验证码");
                mZhuxiaoAccountVM.logou(code);
            }
        });

        // 设置返回
        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁计算器
        if (mCountDownTimerUtils != null) {
            // Runs the timer's onFinish when the screen is destroyed, whether or not the countdown
            // was started.
            mCountDownTimerUtils.onFinish();
        }
    }
    @Override
    public void loadStart(int type) {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadFailure(String result) {

    }

    /**
     * 获取验证码
     */
    @Override
    public void LogotUserGetCodeSucccess(Result result) {
        // The response data is Base64-decoded. An empty result counts as failure and shows the
        // server's message instead of starting the countdown.
        String code = Utils.DeBase64Str(result.getData());
        Utils.logiI("获取注销手机的验证码");
        if (TextUtils.isEmpty(code)){
            Utils.toastShort(mContext,result.getMsg());
            return;
        }else{
            mCountDownTimerUtils.start();
            Utils.toastShort(this,"获取验证码成功");
        }
    }

    @Override
    public void loadComplete() {

    }

    /**
     * 注销成功
     */
    @Override
    public void LogotUserSucccess(Result result) {
        String code = Utils.DeBase64Str(result.getData());
        Utils.logiI("注销手机成功"+ code);
        if (TextUtils.isEmpty(code)){
            Utils.toastShort(mContext,result.getMsg());
            return;
        }else{
            Utils.toastShort(this,"注销当前账户成功");
            // Overwriting "appuser" with an empty string clears the stored login before the login
            // screen opens and this one finishes.
            PreferencesUtil.getInstance().saveParam("appuser", "");
            startActivity(LoginByYZMActivity.class,  null);
            finish();
        }
    }
}
