/*
 * Sets the pay password in two steps on one layout. First the code page (lyCoedPage) is visible:
 * the user requests an SMS code through SettingPayPassVM, and the code returned in the response is
 * kept in smsCode. Entering a matching code hides that page. Then the password, its confirmation
 * and the code are checked and sent through the view model, whose callbacks arrive in the
 * ISettingPayPassView methods here. Back, from the title bar or the system key, leaves the screen
 * only from the code page. From the password step it instead clears the inputs, cancels the
 * countdown and shows the code page again.
 */
package com.selvelio.dance.view.my;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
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
import com.selvelio.dance.databinding.ActivitySettingPayPassBinding;
import com.selvelio.dance.utils.PreferencesUtil;
import com.selvelio.dance.utils.SendSmsTimerUtils;
import com.selvelio.dance.utils.Utils;

import java.util.Map;

public class SettingPayPassActivity extends BaseActivity implements ISettingPayPassView {
    ActivitySettingPayPassBinding binding;
    SettingPayPassVM mSettingPayPassVM;
    Context mContext;
    private SendSmsTimerUtils mCountDownTimerUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_pay_pass);
        mContext = this;
        mSettingPayPassVM = new SettingPayPassVM(this, this);
        binding.setViewModel(mSettingPayPassVM);
        // Opens screens the view model asks for, unpacking the target class and Bundle from the
        // posted map.
        mSettingPayPassVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        initData();
        // Countdown on the get-code button, started only from getCodeSuccess.
        mCountDownTimerUtils = new SendSmsTimerUtils(binding.tvGetcode, 60000, 1000, R.color.white, R.color.white);
    }

    /**
     * Plain-text state of the password field. It is false at start, so the first toggle in
     * changePass reveals the text.
     */
    boolean showPsw;
    public void changePass() {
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

    /**
     * Only a successful CodeBean stores its code in smsCode and starts the countdown. A refusal
     * leaves smsCode unchanged, and a decode or parse exception is only printed.
     */
    @Override
    public void getCodeSuccess(Result result) {
        try {
            String data = Utils.DeBase64Str(result.getData());
            CodeBean codeBean = new Gson().fromJson(data, CodeBean.class);
            if (codeBean.isSuccess()) {
                isNeedCode = true;
                Utils.logiI("获取手机验证码成功" + data);
                Utils.toastShort(this, "获取手机验证码成功");
                smsCode = codeBean.getCode();
                mCountDownTimerUtils.start();
            } else {
                Utils.toastShort(this, "获取手机验证码失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last SMS code from the server. It is null before any successful request, so any non-empty
     * input fails the equals check on the code page.
     */
    private String smsCode;
    /**
     * Shows the model's message as a toast without changing it.
     */
    @Override
    public void loadFailure(String message) {
        Utils.logiI("设置支付密码loadFailure"+message);
        Utils.toastShort(mContext, message);
    }

    /**
     * The decoded payload must be exactly "true" for the screen to close. "false" or "True" both
     * keep it open with a failure toast.
     */
    @Override
    public void loadSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        if (data.equals("true")) {
            Utils.logiI("设置支付密码成功" + data);
            Utils.toastShort(mContext, "设置支付密码成功");
            finish();
        } else {
            Utils.logiI("设置支付密码失败" + data);
            Utils.toastShort(mContext,"设置支付密码失败");
        }
    }

    @Override
    public void loadStart(int loadState) {

    }

    @Override
    public void loadComplete() {

    }
    private boolean isNeedCode = false;
    /**
     * Key listener for the code field. It accepts only the digits 0 to 9 and requests the phone
     * input type.
     */
    KeyListener listener = new NumberKeyListener() {
        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_PHONE;
        }
        @Override
        protected char[] getAcceptedChars() {
            char[] c = {'0','1','2','3','4','5','6','7','8','9'};
            return c;
        }
    };
    /**
     * Masks the saved phone the same way as the login screen: it needs at least seven characters,
     * and 13812345678 shows as 138****5678.
     */
    private void initData(){
        PreferencesUtil instance = PreferencesUtil.getInstance();
        instance.init(this);
        String objString = (String)instance.getParam("appuser", "");
        LoginResult.AppUserBean appUserBean = new Gson().fromJson(objString,LoginResult.AppUserBean.class);
        String phone = appUserBean.getPhone();
        binding.tvPhone.setText(phone.substring(0,3)+"****"+phone.substring(7,phone.length()));
        // Next button on the code page. The trimmed input must be non-empty and equal to smsCode;
        // then the keyboard call is made and the code page is hidden.
        binding.tvNowPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String etInputYanzhengma = binding.etInputYanzhengma.getText().toString().trim();
                if (TextUtils.isEmpty(etInputYanzhengma)) {
                    Utils.toastShort(mContext, "验证码不能为空");
                    return;
                }
                if (!etInputYanzhengma.equals(smsCode)){
                    Utils.toastShort(mContext, "验证码输入不正确");
                    return;
                }
                showIMM(false,binding.etInputYanzhengma);
                binding.lyCoedPage.setVisibility(View.GONE);
            }
        });
        binding.tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each new request clears isNeedCode until a successful response sets it again.
                isNeedCode = false;
                mSettingPayPassVM.getCode();
            }
        });
        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View view) {
                // Same branching as onBackPressed: leave only from the code page, otherwise reset
                // the password step.
                if (binding.lyCoedPage.getVisibility() == View.VISIBLE){
                    super.onBack(view);
                    finish();
                }else {
                    isNeedCode = false;
                    binding.etPassword.setText("");
                    binding.etRePassword.setText("");
                    binding.etInputYanzhengma.setText("");
                    // The countdown is cancelled before the code page is shown again.
                    mCountDownTimerUtils.cancel();
                    binding.lyCoedPage.setVisibility(View.VISIBLE);
                }
            }
        });
        // Checks run in order and stop at the first failure. For 123456 and 123457 with a code
        // entered, both length checks pass and the mismatch toast is shown. The code field still
        // holds the code accepted on the code page, and both passwords are sent to the model.
        binding.tvSubmit.setOnClickListener(view -> {
            String etPassword = binding.etPassword.getText().toString().trim();
            String etRePassword = binding.etRePassword.getText().toString().trim();
            String etInputYanzhengma = binding.etInputYanzhengma.getText().toString().trim();
            if (TextUtils.isEmpty(etPassword)) {
                Utils.toastShort(mContext, "请输入密码");
                return;
            }
            if (etPassword.length() < 6) {
                Utils.toastShort(mContext, "密码长度必须为6位");
                return;
            }
            if (etRePassword.length() < 6) {
                Utils.toastShort(mContext, "密码长度必须为6位");
                return;
            }
            if (TextUtils.isEmpty(etRePassword)) {
                Utils.toastShort(mContext, "请输入确认密码");
                return;
            }
            if (TextUtils.isEmpty(etInputYanzhengma)) {
                Utils.toastShort(mContext, "请输入验证码");
                return;
            }

            if (!etPassword.equals(etRePassword)) {
                Utils.toastShort(mContext, "两次密码不一致");
                return;
            }
            mSettingPayPassVM.setPass(etPassword, etRePassword, etInputYanzhengma);
        });
        // Set after the click handlers, so the code field accepts digits only.
        binding.etInputYanzhengma.setKeyListener(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null){
            mCountDownTimerUtils.onFinish();
        }
    }

    /**
     * System back mirrors the title back button: it finishes only from the code page.
     */
    @Override
    public void onBackPressed() {
        if (binding.lyCoedPage.getVisibility() == View.VISIBLE){
            super.onBackPressed();
        }else {
            isNeedCode = false;
            binding.etPassword.setText("");
            binding.etRePassword.setText("");
            binding.etInputYanzhengma.setText("");
            mCountDownTimerUtils.cancel();
            binding.lyCoedPage.setVisibility(View.VISIBLE);
        }
    }
}
