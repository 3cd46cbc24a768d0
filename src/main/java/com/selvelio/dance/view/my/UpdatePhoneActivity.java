/*
 * First step of changing the account phone number: shows the current number masked, lets the user
 * request a code sent for it, and submits that code for checking. Requests go through
 * UpdatePhoneVM, whose model callbacks come back through IUpdatePhoneView. When the check callback
 * arrives, this screen closes and UpdatePhone1Activity opens for entering the new number.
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
import com.selvelio.dance.databinding.ActivityUpdatePhoneBinding;
import com.selvelio.dance.utils.PreferencesUtil;
import com.selvelio.dance.utils.SendSmsTimerUtils;
import com.selvelio.dance.utils.Utils;

import java.util.Map;

public class UpdatePhoneActivity extends BaseActivity implements IUpdatePhoneView {
    ActivityUpdatePhoneBinding binding;
    Context mContext;
    private Dialog dateDialog;
    UpdatePhoneVM mUpdatePhoneVM;
    private View choosePhotoTV;
    private View takePhotoTV;
    private View cancelTV;
    private SendSmsTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(UpdatePhoneActivity.this, R.layout.activity_update_phone);
        mContext = UpdatePhoneActivity.this;
        mUpdatePhoneVM = new UpdatePhoneVM(UpdatePhoneActivity.this, this);
        binding.setViewModel(mUpdatePhoneVM);
        // Starts whatever class and Bundle the view model posts under the ParameterField keys, for
        // as long as this activity is alive.
        mUpdatePhoneVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // Countdown bound to the code button with 60000L and 1000L; it is started only after a
        // code response whose decoded data is non-empty.
        mCountDownTimerUtils = new SendSmsTimerUtils(binding.tvGetcode, 60000L, 1000L, R.color.white, R.color.white);
        initData();
    }

    private void initData() {
        // The current number comes from the user JSON cached under "appuser", not from a server
        // request.
        PreferencesUtil preferencesUtil = PreferencesUtil.getInstance();
        preferencesUtil.init(mContext);
        String user = (String) preferencesUtil.getParam("appuser", "");
        String phone = new Gson().fromJson(user, LoginResult.AppUserBean.class).getPhone();
        // Keeps the first three characters and everything from index 7 on, so "13812345678" shows
        // as "138****5678"; the stored number needs at least seven characters for substring to
        // succeed.
        binding.tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = binding.etInputYanzhengma.getText().toString().trim();
                // Only emptiness is checked; the trimmed code is sent as typed.
                if (TextUtils.isEmpty(code)) {
                    Utils.toastShort(mContext, "验证码不能为空！");
                    return;
                }
                mUpdatePhoneVM.checkUpdatePhoneByOldCode(code);
            }
        });
        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View view) {
                super.onBack(view);
                finish();
            }
        });
        // The request carries no number; getCodeByOldPhone passes only the listener to the model.
        binding.tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpdatePhoneVM.getCodeByOldPhone();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.onFinish();
        }
    }

    @Override
    public void loadSuccess(Result data) {
    }

    @Override
    public void loadFailure(String error) {

    }

    @Override
    public void loadStart(int flag) {

    }

    @Override
    public void loadComplete() {

    }


    @Override
    public void updatePhoneGetCodeSucccess(Result result) {
        // An empty Base64-decoded value is treated as failure and the server's msg is shown;
        // otherwise the countdown starts on the code button.
        String code = Utils.DeBase64Str(result.getData());
        if (TextUtils.isEmpty(code)) {
            Utils.toastShort(mContext, result.getMsg());
            return;
        }
        Utils.logiI("通过旧手机号获取验证码成功" + code);
        mCountDownTimerUtils.start();
        Utils.toastShort(UpdatePhoneActivity.this, "获取验证码成功");
    }

    @Override
    public void updatePhoneNextSucccess(Result result) {
        // The decoded value is not inspected: any call of this callback closes this screen and
        // opens the new-number step with no Bundle.
        Utils.DeBase64Str(result.getData());
        finish();
        startActivity(UpdatePhone1Activity.class, null);
    }
}
