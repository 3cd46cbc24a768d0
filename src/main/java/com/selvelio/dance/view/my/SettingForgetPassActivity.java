/*
 * Password-reset screen that works in three steps. Tapping get-code asks the view model for an
 * image captcha, and ShowVerifyView displays it after Base64 decoding. getCode then sends the
 * phone number, session id and image code over Retrofit with RxJava, and starts a 60-second
 * countdown when the response reports success. Submit checks the inputs and calls setPassword,
 * which closes the screen when the decoded response is "true". mDisposables holds the SMS request,
 * and onDestroy disposes it and ends the countdown.
 */
package com.selvelio.dance.view.my;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CodeBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityForgetPassBinding;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.pay.Base64;
import com.selvelio.dance.utils.SendSmsTimerUtils;
import com.selvelio.dance.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 设置登录密码的activity
 */
public class SettingForgetPassActivity extends BaseActivity implements ISettingLoginPassView {
    ActivityForgetPassBinding binding;
    SettingLoginPassVM mSettingLoginPassVM;
    Context mContext;
    /**
     * This flag tracks whether the password is shown in plain text, and it starts false, meaning
     * masked.
     */
    boolean showPsw;
    private SendSmsTimerUtils mCountDownTimerUtils;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pass);
        mContext = this;
        mSettingLoginPassVM = new SettingLoginPassVM(this, this);
        binding.setViewModel(mSettingLoginPassVM);
        //使用DataBinding实现MVVM通信  startActivity
        mSettingLoginPassVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });

        initData();
        // The countdown runs 60000 ms with a 1000 ms tick on the get-code view, and it only starts
        // after a successful code response.
        mCountDownTimerUtils = new SendSmsTimerUtils(binding.tvGetcode, 60000, 1000, R.color.white, R.color.white);
    }

    /**
     * getCode calls this to hide the captcha panel before sending the SMS request.
     */
    public void CloseVerifyView() {
        binding.verifyImageView.setVisibility(View.GONE);
    }

    public void ShowVerifyView(String Image) {

        // Image must be Base64 of encoded image bytes. If the bytes cannot be decoded,
        // decodeByteArray returns null and the ImageView ends up empty.
        byte[] imageBytes = Base64.decode(Image);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);


        binding.verifyImg.setImageBitmap(bitmap);
        binding.verifyImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void changePass() {
        // Each call flips the mode: visible becomes masked, masked becomes visible, and the icon
        // and showPsw follow.
        if (showPsw == true) {
            binding.ivSwichPasswrod.setImageResource(R.mipmap.show_psw_press);
            //隐藏密码
            binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            //改为false
            showPsw = false;
        } else {
            binding.ivSwichPasswrod.setImageResource(R.mipmap.show_psw);
            //显示密码
            binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showPsw = true;
        }
    }

    @Override
    public void getCodeSuccess(Result result) {
        try {
            String jsonData = Utils.DeBase64Str(result.getData());
            // The decoded data is parsed as a CodeBean, and the countdown starts only when
            // isSuccess is true. Parse errors are only printed.
            CodeBean codeBean = new Gson().fromJson(jsonData, CodeBean.class);
            if (codeBean.isSuccess()) {
                Utils.logiI("获取手机验证码成功" + jsonData);
                Utils.toastShort(this, "获取手机验证码成功");
                mCountDownTimerUtils.start();
            } else {

                Utils.toastShort(this, "获取手机验证码失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void initData() {
        binding.tvNowPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickControler.canTrigger()) {
                    String phone = binding.etPhone.getText().toString().trim();
                    String password = binding.etPassword.getText().toString().trim();
                    String code = binding.etInputYanzhengma.getText().toString().trim();
                    // Checks run in order: empty phone, empty password, empty code, then phone
                    // format, and the first failure toasts and stops. For example, a phone of
                    // "123" with both other fields filled reaches the format toast.
                    if (TextUtils.isEmpty(phone)) {
                        Utils.toastShort(mContext, "手机号不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        Utils.toastShort(mContext, "密码不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        Utils.toastShort(mContext, "验证码不能为空");
                        return;
                    }
                    if (!Utils.checkCellphone(phone)) {
                        Utils.toastShort(mContext, "手机号格式不正确");
                        return;
                    }
                    // The trimmed values are passed, so surrounding spaces never reach the server.
                    setPassword(phone, code, password);
                }
            }
        });


        binding.tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickControler.canTrigger()) {
                    // Tapping get-code first fetches the image captcha, not the SMS code.
                    mSettingLoginPassVM.GetImgData();
                }
            }
        });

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
        mDisposables.dispose();
        // The check guards the case where the activity is destroyed before onCreate reached the
        // timer's assignment.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.onFinish();
        }

    }

    @Override
    public void loadStart(int position) {

    }

    @Override
    public void loadSuccess(Result result) {
        // On success the decoded data is only logged, and the screen shows a toast and closes.
        String jsonData = Utils.DeBase64Str(result.getData());
        Utils.logiI("设置登陆密码成功" + jsonData);
        Utils.toastShort(mContext, "设置登陆密码成功");
        finish();
    }


    /**
     * 获取手机验证码
     */
    public void getCode() {
        String phone = binding.etPhone.getText().toString().trim();
        // The session id and the typed image code come from the view model and must belong to the
        // captcha most recently fetched.
        String SessionId = mSettingLoginPassVM.SessionId;
        String imgVCode = mSettingLoginPassVM.imgVCode.get();
        // The image code is checked before the phone, and the phone format is not checked in this
        // step.
        if (TextUtils.isEmpty(imgVCode)) {
            Utils.toastShort(mContext, "请输入图片验证骊");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            Utils.toastShort(mContext, "请输入手机号");
            return;
        }
        // The captcha panel is hidden before the request goes out, whatever the result.
        CloseVerifyView();
        mDisposables.add(HttpUtils.getRetrofitInterface()
                .smsForgetPassword(phone, SessionId, imgVCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        String message = result.getMsg();
                        String data = Utils.DeBase64Str(result.getData());
                        // Empty decoded data means there is no payload, and only the server
                        // message is shown.
                        if ("".equals(data)) {
                            Toast.makeText(mActvity, message, Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                CodeBean codeBean = new Gson().fromJson(data, CodeBean.class);
                                // Both branches show the server message, and only success starts
                                // the countdown.
                                if (codeBean.isSuccess()) {
                                    Utils.toastShort(mContext, message);
                                    mCountDownTimerUtils.start();
                                } else {
                                    Utils.toastShort(mContext,message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onError: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                    }
                }));

    }

    /**
     * 修改密码
     */
    private void setPassword(String tel, String code, String password) {
        Utils.Logger("测试输出", tel);
        HttpUtils.getRetrofitInterface()
                .forgetPassword(tel, code, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        String message = result.getMsg();
                        String data = Utils.DeBase64Str(result.getData());
                        if ("".equals(data)) {
                            Toast.makeText(mActvity, message, Toast.LENGTH_SHORT).show();
                        } else {
                            // Only data of exactly "true" shows the message and closes the screen,
                            // and any other non-empty data gives no visible response.
                            if ("true".equals(data)) {
                                Utils.toastShort(mContext, message);
                                finish();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onError: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                    }
                });

    }


    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailure(String message) {

    }
}
