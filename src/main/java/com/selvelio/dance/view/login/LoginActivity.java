/*
 * Password login screen. Its login button checks the agreement box, the phone and the password in
 * turn before calling LoginVM.login. LoginVM reports back through ILoginView: loadStart shows the
 * loading dialog, and loadComplete and loadFailure close it. On success the Base64 payload is
 * decoded and the user's JSON is stored under "appuser". This screen and any open
 * LoginByYZMActivity are then closed, and the phone number is registered as the push alias. It
 * also opens the agreement and privacy pages and hands the three third-party login buttons to the
 * view model.
 */
package com.selvelio.dance.view.login;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.google.gson.Gson;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.LoginResult;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityLoginBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.service.TagAliasOperatorHelper;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.WebViewActivity;
import com.selvelio.dance.view.my.SettingForgetPassActivity;

import java.util.Map;

public class LoginActivity extends BaseActivity implements ILoginView {
    private ActivityLoginBinding binding;
    public LoginVM loginVM;
    private LoginActivity mContext;
    /**
     * Starts false, which means the password is masked; changePass flips it.
     */
    boolean showPsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mContext = this;
        loginVM = new LoginVM(this, this);
        binding.setViewModel(loginVM);
        // Start requests from the view model arrive as a map holding the target class and an
        // optional Bundle, and this observer launches them.
        loginVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        initData();
    }

    private void initData() {
        findViewById(R.id.tv_login_wx).setOnClickListener(v -> loginVM.loginByWXOnClickCommand());
        findViewById(R.id.tv_login_qq).setOnClickListener(v -> loginVM.loginByQQOnClickCommand());
        findViewById(R.id.tv_login_wb).setOnClickListener(v -> loginVM.loginByWBOnClickCommand());
        binding.tvYinsi.setOnClickListener(v -> {
            // A tap is ignored when clickControler.canTrigger() returns false, so a fast double
            // tap opens the page once.
            if (clickControler.canTrigger()) {
                Bundle bundle = new Bundle();
                bundle.putString("webtype", "隐私政策");
                bundle.putString("weburl", "http://dance.example:8081/privacy.html");
                startActivity(WebViewActivity.class, bundle);
            }
        });

        binding.tvXieyi.setOnClickListener(v -> {
            if (clickControler.canTrigger()) {
                Bundle bundle = new Bundle();
                bundle.putString("webtype", "用户协议");
                bundle.putString("weburl", "http://dance.example:8082/agreement.html");
                startActivity(WebViewActivity.class, bundle);
            }
        });

        binding.btLogin.setOnClickListener(v -> {
            // The checks run in order and stop at the first failure, so an unchecked box is
            // reported even when the phone field is also empty.
            if (!binding.tvReadxy.isChecked()) {
                Utils.toastShort(mContext, "请仔细阅读《用户协议》、《隐私政策》");
                return;
            }
            // The values are trimmed, so input made only of spaces counts as empty.
            String username = binding.etInputPhone.getText().toString().trim();
            String pwd = binding.etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(username)) {
                Utils.toastShort(mContext, "手机号不能为空！");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                Utils.toastShort(mContext, "密码不能为空！");
                return;
            }
            if (!Utils.checkCellphone(username)) {
                Utils.toastShort(mContext, "手机号格式不正确！");
                return;
            }
            loginVM.login(username, pwd);
        });

        binding.tvYzmLogin.setOnClickListener(view -> {
            if (clickControler.canTrigger()) {
                // Closing this screen brings back whatever screen is beneath it on the back stack.
                finish();
            }
        });
        binding.tvForgetPassw.setOnClickListener(v -> {
            if (clickControler.canTrigger())
                startActivity(new Intent(mContext, SettingForgetPassActivity.class));
        });
    }


    @Override
    public void loadStart(int event) {
        DialogHelper.getInstance().show(mContext, "加载中...");
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
    }

    @Override
    public void loadFailure(String msg) {
        DialogHelper.getInstance().close();
        ToastUtils.show(this, msg);
    }

    @Override
    public void loadGetYZMSuccess(Result result) {

    }

    public void ShowVerifyView() {

    }

    public void CloseVerifyView() {

    }

    @Override
    public void changePass() {
        // When showPsw is true the password is masked again with the pressed icon; when false the
        // text is shown.
        if (showPsw) {
            binding.ivSwichPasswrod.setImageResource(R.mipmap.show_psw_press);
            binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showPsw = false;
        } else {
            binding.ivSwichPasswrod.setImageResource(R.mipmap.show_psw);
            binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showPsw = true;
        }
    }


    @Override
    public void loadLoginSuccess(Result result) {
        try {
            // Any failure from here on, such as bad Base64, unparseable JSON or a null
            // LoginResult, ends in the catch and shows the retry toast.
            String content = Utils.DeBase64Str(result.getData());
            Gson gson = new Gson();
            LoginResult loginResult = gson.fromJson(content, LoginResult.class);
            // Only the nested user object is stored, in the form TabBar4VM.initData parses.
            String appuser = gson.toJson(loginResult.getAppUser());
            Utils.logiI("测试经过appuser=：" + appuser);
            AppApplication.preferencesUtil.saveParam("appuser", appuser);
            // Closes the code-login screen too, so both login screens are gone after a password
            // login.
            if (LoginByYZMActivity.instances != null)
                LoginByYZMActivity.instances.finish();
            finish();
            // The phone field is read after finish(); this works because finish() does not destroy
            // the views right away.
            String phone = binding.etInputPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            //以手机号设置推送别名
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 2;
            TagAliasOperatorHelper.sequence++;
            tagAliasBean.alias = phone;
            tagAliasBean.isAliasAction = true;
            // The application context is passed because this activity is already finishing.
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.toastShort(mContext, "登录失败，请重试");
        }
    }

    @Override
    public void loadSuccess(Result result) {

    }
}
