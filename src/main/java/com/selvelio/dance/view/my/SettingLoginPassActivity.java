/*
 * Lets the user set a login password. It shows the saved user's phone number masked, requests an
 * SMS code through SettingLoginPassVM, and submits the new password together with that code.
 * Clicks are checked here and then handed to the view model. The model's answers come back through
 * the ISettingLoginPassView methods below: getCodeSuccess starts the resend countdown and
 * loadSuccess closes the screen. The view model is created before initData wires the click
 * handlers that call it.
 */
package com.selvelio.dance.view.my;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CodeBean;
import com.selvelio.dance.bean.LoginResult;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivitySettingLoginPassBinding;
import com.selvelio.dance.utils.PreferencesUtil;
import com.selvelio.dance.utils.SendSmsTimerUtils;
import com.selvelio.dance.utils.Utils;

import java.util.Map;

public class SettingLoginPassActivity extends BaseActivity implements ISettingLoginPassView{
    ActivitySettingLoginPassBinding binding;
    SettingLoginPassVM mSettingLoginPassVM;
    Context mContext;
    private View choosePhotoTV;
    private View takePhotoTV;
    private View cancelTV;
    private Dialog dateDialog;
    private SendSmsTimerUtils mCountDownTimerUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_login_pass);
        mContext = this;
        mSettingLoginPassVM = new SettingLoginPassVM(this,this);
        binding.setViewModel(mSettingLoginPassVM);
        // Lets the view model open another screen. It posts a map holding the target class and a
        // Bundle, which are unpacked here and passed to BaseActivity's startActivity.
        mSettingLoginPassVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        initData();
        // The countdown is tied to the get-code button and is started only from getCodeSuccess,
        // after the server reports the SMS request as successful.
        mCountDownTimerUtils = new SendSmsTimerUtils(binding.tvGetcode, 60000, 1000, R.color.white, R.color.white);
    }

    /**
     * True while the password is shown as plain text. It starts false, so the first toggle reveals
     * the password.
     */
    boolean showPsw;
    /**
     * Called by the view model's eye-icon command; it swaps the transformation method and the icon
     * together. From false it sets HideReturnsTransformationMethod (plain text) and show_psw, then
     * sets the flag to true. The next call restores PasswordTransformationMethod and
     * show_psw_press.
     */
    public void changePass(){
        if (showPsw){
            binding.ivSwichPasswrod.setImageResource(R.mipmap.show_psw_press);
            binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showPsw = false;
        }else {
            binding.ivSwichPasswrod.setImageResource(R.mipmap.show_psw);
            binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showPsw = true;
        }
    }

    /**
     * Decodes the Base64 payload and parses it as CodeBean JSON. Only a success flag starts the
     * countdown, so a refused request leaves the button usable. A decode or parse exception is
     * only printed, and no toast is shown.
     */
    @Override
    public void getCodeSuccess(Result result) {
        try {
            String data =  Utils.DeBase64Str(result.getData());
            CodeBean codeBean = new Gson().fromJson(data,CodeBean.class);
            if (codeBean.isSuccess()){
                Utils.logiI("获取手机验证码成功"+data);
                Utils.toastShort(this,"获取手机验证码成功");
                mCountDownTimerUtils.start();
            }else {
                Utils.toastShort(this,"获取手机验证码失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The decoded payload is only logged. Every success callback closes the screen without
     * checking the payload's content.
     */
    @Override
    public void loadSuccess(Result result) {
        Utils.logiI("设置登陆密码成功"+Utils.DeBase64Str(result.getData()));
        Utils.toastShort(mContext,"设置登陆密码成功");
        finish();
    }

    @Override
    public void loadFailure(String message) {

    }

    @Override
    public void loadStart(int loadState) {

    }

    @Override
    public void loadComplete() {

    }

    /**
     * Reads the logged-in user, stored as JSON under "appuser". The phone must have at least seven
     * characters, because characters 3 to 6 are replaced: 13812345678 is shown as 138****5678.
     */
    private void initData(){
        PreferencesUtil instance = PreferencesUtil.getInstance();
        instance.init(this);
        String objString = (String)instance.getParam("appuser", "");
        LoginResult.AppUserBean appUserBean = new Gson().fromJson(objString,LoginResult.AppUserBean.class);
        String phone = appUserBean.getPhone();
        binding.tvPhone.setText(phone.substring(0,3)+"****"+phone.substring(7,phone.length()));
        binding.tvNowPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String etPassword = binding.etPassword.getText().toString().trim();
                String etInputYanzhengma = binding.etInputYanzhengma.getText().toString().trim();
                // Both fields are trimmed and only checked for being non-empty; no length or
                // format check is made here.
                if (TextUtils.isEmpty(etPassword)){
                    Utils.toastShort(mContext,"密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etInputYanzhengma)){
                    Utils.toastShort(mContext,"验证码不能为空");
                    return;
                }
                mSettingLoginPassVM.setPass(etPassword,etInputYanzhengma);
            }
        });
        binding.tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSettingLoginPassVM.getCode();
            }
        });
        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener(){
            @Override
            public void onBack(View view) {
                // The title's back button runs the default handling and then closes the screen.
                super.onBack(view);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null){
            mCountDownTimerUtils.onFinish();
        }
    }
}
