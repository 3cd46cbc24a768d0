/*
 * Second step of changing the account phone number: the user enters a new number, requests a code
 * for it, then submits number and code together. Input checks run in the click listeners here
 * before any call reaches UpdatePhoneVM, which forwards model results back through
 * IUpdatePhoneView. A successful code request starts the countdown on the code button, and a
 * successful finish rewrites the phone inside the locally stored user JSON and closes the screen.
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
import com.selvelio.dance.databinding.ActivityUpdatePhone1Binding;
import com.selvelio.dance.utils.PreferencesUtil;
import com.selvelio.dance.utils.SendSmsTimerUtils;
import com.selvelio.dance.utils.Utils;

import java.util.Map;

public class UpdatePhone1Activity extends BaseActivity implements IUpdatePhoneView {
    ActivityUpdatePhone1Binding binding;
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
        binding = DataBindingUtil.setContentView(UpdatePhone1Activity.this, R.layout.activity_update_phone1);
        mContext = UpdatePhone1Activity.this;
        mUpdatePhoneVM = new UpdatePhoneVM(UpdatePhone1Activity.this, this);
        binding.setViewModel(mUpdatePhoneVM);
        // The view model requests navigation by posting a map holding a class under
        // ParameterField.CLASS and a Bundle under ParameterField.BUNDLE; this lifecycle-bound
        // observer unpacks it and starts that activity.
        mUpdatePhoneVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // The timer is bound to the code button with 60000L and 1000L and is started only from
        // updatePhoneGetCodeSucccess, so the countdown begins only after a response whose decoded
        // data is non-empty.
        mCountDownTimerUtils = new SendSmsTimerUtils(binding.tvGetcode, 60000L, 1000L, R.color.white, R.color.white);
        initData();
    }

    private void initData() {
        binding.tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked before requesting a code; the number format check runs
                // only on submit.
                String phone = binding.etInputPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Utils.toastShort(mContext, "手机号不能为空");
                    return;
                }
                mUpdatePhoneVM.getCodeByNewPhone(phone);
            }
        });
        binding.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.etInputPhone.getText().toString().trim();
                String code = binding.etInputYanzhengma.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Utils.toastShort(mContext, "手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Utils.toastShort(mContext, "验证码不能为空");
                    return;
                }
                // Format is checked last, so an empty field shows the empty-field message rather
                // than a format error.
                if (!Utils.checkCellphone(phone)) {
                    Utils.toastShort(mContext, "手机号格式不正确！");
                    return;
                }
                mUpdatePhoneVM.checkCodeByNewPhone(phone, code);
            }
        });
        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View view) {
                super.onBack(view);
                finish();
            }
        });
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
        // The response data is Base64-decoded; an empty decoded value counts as failure and the
        // server's msg is shown instead of starting the countdown.
        String code = Utils.DeBase64Str(result.getData());
        Utils.logiI("通过新手机号获取验证码成功" + code);
        if (TextUtils.isEmpty(code)) {
            Utils.toastShort(mContext, result.getMsg());
            return;
        }
        mCountDownTimerUtils.start();
        Utils.toastShort(UpdatePhone1Activity.this, "获取验证码成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.onFinish();
        }
    }

    @Override
    public void updatePhoneNextSucccess(Result result) {
        String code = Utils.DeBase64Str(result.getData());
        try {
            // An empty decoded value is treated as failure: the server's msg is shown and the
            // stored user is left as it was.
            if (TextUtils.isEmpty(code)) {
                Utils.toastShort(mContext, result.getMsg());
                return;
            }
            Utils.toastShort(UpdatePhone1Activity.this, "更新成功！");
            PreferencesUtil preferencesUtil = PreferencesUtil.getInstance();
            preferencesUtil.init(UpdatePhone1Activity.this);
            // The cached user is a JSON string under the "appuser" key; it is parsed, given the
            // number from the input field, and written back whole so its other stored fields are
            // kept.
            String user = (String) preferencesUtil.getParam("appuser", "");
            Gson gson = new Gson();
            LoginResult.AppUserBean appuserBean = gson.fromJson(user, LoginResult.AppUserBean.class);
            appuserBean.setPhone(binding.etInputPhone.getText().toString().trim());
            preferencesUtil.saveParam("appuser", new Gson().toJson(appuserBean));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
