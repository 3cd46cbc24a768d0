/*
 * Finishes a third-party sign-in by binding a phone number. It uses the nickname, openId and type
 * extras it was started with, and its button hands them to LoginBindingVM.bindLogin. The view
 * model reports back through IBindingView. After a code is sent, a 60-second countdown starts on
 * the send-code view. A successful bind decodes and parses the payload, stores it under "appuser",
 * opens TabBarActivity and registers the phone number as the push alias.
 */
package com.selvelio.dance.view.login;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.google.gson.Gson;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.BindPhoneBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityBindPhoneBinding;
import com.selvelio.dance.service.TagAliasOperatorHelper;
import com.selvelio.dance.utils.SendSmsTimerUtils;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.TabBarActivity;

import java.util.Map;
import java.util.Objects;

public class BindPhoneActivity extends BaseActivity implements IBindingView {
    private ActivityBindPhoneBinding binding;
    public LoginBindingVM bindingVM;
    private BindPhoneActivity mContxt;
    private SendSmsTimerUtils mCountDownTimerUtils;
    private String nickname = "";
    private String openId = "";
    private String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);
        mContxt = this;
        bindingVM = new LoginBindingVM(this, this);
        binding.setViewModel(bindingVM);
        // Start requests from the view model arrive as a map holding the target class and an
        // optional Bundle, and this observer launches them.
        bindingVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // Runs for 60000 ms with a tick every 1000 ms, so 60 ticks; both colour arguments are
        // white.
        mCountDownTimerUtils = new SendSmsTimerUtils(binding.ivSwichPasswrod, 60000L, 1000L, R.color.white, R.color.white);
        initData();
    }

    private void initData() {
        // requireNonNull throws at once if the screen was started with no extras; the next two
        // lines reuse getExtras and rely on that check.
        nickname = (String) Objects.requireNonNull(getIntent().getExtras()).get("nickname");
        openId = (String) getIntent().getExtras().get("openId");
        // Replaces the default "0"; if the extra is missing, type becomes null.
        type = (String) getIntent().getExtras().get("type");
        Utils.logiI("测试经过nickname=:"+nickname+",openId=:"+openId+",type=:"+type);
        // The lambda reads the fields when the button is clicked, so it sees the values set just
        // above.
        binding.btnBindLogin.setOnClickListener(v -> bindingVM.bindLogin(nickname,openId,type));
    }


    @Override
    public void loadStart(int event) {

    }

    @Override
    public void getBindingCodeSuccess(Result result) {
        Utils.DeBase64Str(result.getData());
        ToastUtils.show(this,"获取验证码成功！");
        // The countdown starts only after the server confirms the code was sent.
        mCountDownTimerUtils.start();
    }

    @Override
    public void loginBindingSuccess(Result result) {
        try {
            String content = Utils.DeBase64Str(result.getData());
            Gson gson = new Gson();
            BindPhoneBean bindPhoneBean = gson.fromJson(content, BindPhoneBean.class);
            if (bindPhoneBean == null) {
                ToastUtils.show(this,"绑定失败！");
                return;
            }
            // Saved under the same key that TabBar4VM.initData parses, so the profile tab shows
            // this user.
            AppApplication.preferencesUtil.saveParam("appuser",gson.toJson(bindPhoneBean));
            Intent intent = new Intent(this, TabBarActivity.class);
            startActivity(intent);
            String phone = bindPhoneBean.getPhone();
            //以手机号设置推送别名
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 2;
            // The shared static sequence is incremented so each alias request gets its own id.
            TagAliasOperatorHelper.sequence++;
            tagAliasBean.alias = phone;
            tagAliasBean.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(mContxt, TagAliasOperatorHelper.sequence, tagAliasBean);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(this,"绑定失败！");
        }
    }



    @Override
    public void loadFailure(String msg) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadSuccess(Result result) {

    }


    /**
     * 防Activity回收时，关闭发送验证码的倒计时
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking after the screen is gone.
        mCountDownTimerUtils.cancel();
        if (mContxt != null && !mContxt.isFinishing())
            mCountDownTimerUtils.onFinish();
    }
}
