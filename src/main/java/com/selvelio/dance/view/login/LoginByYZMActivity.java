/*
 * Screen for logging in with a phone number and an SMS code, backed by a LoginVM that is bound to
 * the layout. The view model reports back through ILoginView and, for the image check, by casting
 * its Activity to call ShowVerifyView and CloseVerifyView. Start-activity requests raised by the
 * view model are observed in onCreate and carried out here. A successful code request starts a
 * countdown on the switch view. A successful login saves the user, finishes the screen and hands
 * the phone to TagAliasOperatorHelper as an alias.
 */
package com.selvelio.dance.view.login;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CodeBean;
import com.selvelio.dance.bean.LoginResult;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityLoginByYanzhengmaBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.pay.Base64;
import com.selvelio.dance.service.TagAliasOperatorHelper;
import com.selvelio.dance.utils.SendSmsTimerUtils;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.WebViewActivity;

import java.util.Map;

public class LoginByYZMActivity extends BaseActivity implements ILoginView {

    /**
     * The same object as this, kept so that anonymous listeners can pass the activity.
     */
    private LoginByYZMActivity mContext;
    private ActivityLoginByYanzhengmaBinding binding;
    /**
     * Holds the most recently created instance while it lives; it is set in initData and cleared
     * in onDestroy.
     */
    public static LoginByYZMActivity instances;
    public LoginVM loginVM;
    private SendSmsTimerUtils mCountDownTimerUtils;
    /**
     * Defaults to "1". It is replaced by the intent's "from" extra turned into a string, so a
     * missing key inside a present Bundle gives the text "null".
     */
    public String from = "1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_by_yanzhengma);
        mContext = this;
        // The view model is built before setViewModel and initData, because both use it
        // immediately.
        loginVM = new LoginVM(this, this);
        //关联ViewModel
        binding.setViewModel(loginVM);
        //监听ViewModel的几个特殊Observable
        loginVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String,Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                // The map must hold a Class under CLASS; the BUNDLE entry is passed on as it is.
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);

            }
        });

        initData();

        // Created after initData, which is fine because the timer is only started from a network
        // callback. Total is 60000 ms and the tick is 1000 ms, so the countdown runs 60 one-second
        // steps. onDestroy relies on this field being set.
        mCountDownTimerUtils = new SendSmsTimerUtils(binding.ivSwichPasswrod, 60000, 1000,R.color.white,R.color.white);
    }

    public void CloseVerifyView(){
        binding.verifyImageView.setVisibility(View.GONE);
    }

    public void ShowVerifyView(String base64Data)
    {
        // The data must be plain Base64 image bytes. If BitmapFactory cannot decode them it
        // returns null, and the image view is then cleared.
        byte[] imageBytes =  Base64.decode(base64Data);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        binding.verifyImg.setImageBitmap(bitmap);

        binding.verifyImageView.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // Set first, before any listener can fire.
        instances = this;
        findViewById(R.id.tv_login_wx).setOnClickListener(v -> loginVM.loginByWXOnClickCommand());
        findViewById(R.id.tv_login_qq).setOnClickListener(v -> loginVM.loginByQQOnClickCommand());
        findViewById(R.id.tv_login_wb).setOnClickListener(v -> loginVM.loginByWBOnClickCommand());
        if (getIntent() != null && getIntent().getExtras() != null) {
            from = getIntent().getExtras().get("from") + "";
        }
        binding.tvYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each link opens only when clickControler.canTrigger() allows it. The page title
                // and address reach WebViewActivity in the bundle.
                if (clickControler.canTrigger()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("webtype", "隐私政策");
                    bundle.putString("weburl", "http://app.example:8081/docs/yinsi.html");
                    startActivity(WebViewActivity.class, bundle);
                }
            }
        });
        binding.tvXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickControler.canTrigger()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("webtype", "用户协议");
                    bundle.putString("weburl", "http://app.example:8082/docs/agreement.html");
                    startActivity(WebViewActivity.class, bundle);
                }
            }
        });
        binding.tvUsernameLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickControler.canTrigger()) {
                    // Reuses the incoming intent with a new target, so extras such as "from" carry
                    // over to LoginActivity.
                    Intent intent = getIntent();
                    intent.setClass(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void changePass(){

    }

    @Override
    public void loadGetYZMSuccess(Result result) {
        // The data field is Base64-decoded and then parsed as JSON. Any error is printed and shown
        // as a failure. The countdown starts only when the response reports success.
        try {
            // The Base64-decoded text must be JSON for CodeBean. A null data field or bad JSON
            // lands in the catch block below.
            String resultDecrypt = Utils.DeBase64Str(result.getData());
            Gson gson = new Gson();
            CodeBean beanCode = gson.fromJson(resultDecrypt,CodeBean.class);

            if (beanCode.isSuccess()) {
                Utils.logiI("获取手机验证码成功" + resultDecrypt);
                Utils.toastShort(this, "获取手机验证码成功");
                mCountDownTimerUtils.start();

            }else{
                Utils.toastShort(this, "获取手机验证码失败");
            }
        }catch (Exception ex){
            ex.printStackTrace();
            Utils.toastShort(this, "获取手机验证码失败");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCountDownTimerUtils.onFinish();
        // Clears the static field only if it still points at this instance, so a newer instance
        // created meanwhile stays registered.
        if (instances == this) {
            instances = null;
        }

    }
    //登录返回
    @Override
    public void loadLoginSuccess(Result result){

        try {
            // The data field is decoded and parsed as LoginResult, and the appUser is
            // re-serialized and saved under "appuser". finish() only queues the close, so the
            // alias steps after it still run.
            String resultDecrypt = Utils.DeBase64Str(result.getData());
            Gson gson = new Gson();
            LoginResult beanData = gson.fromJson(resultDecrypt, LoginResult.class);
            String userstr = new Gson().toJson(beanData.getAppUser());
            AppApplication.preferencesUtil.saveParam("appuser",userstr);
            finish();
            //jpush：以手机号设置别名
            String phone = beanData.getAppUser().getPhone();
            TagAliasOperatorHelper.TagAliasBean tag = new TagAliasOperatorHelper.TagAliasBean();
            tag.action = 2;
            // The shared sequence is bumped before use, so each alias request gets a new number.
            TagAliasOperatorHelper.sequence++;
            tag.alias = phone;
            tag.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(mContext, TagAliasOperatorHelper.sequence, tag);

        }catch(Exception ex){
            // Any exception shows the failure toast. If it is thrown after finish(), the screen
            // still closes.
            ex.printStackTrace();
            Utils.toastShort(this, "登录失败");
        }
    }




    @Override
    public void loadStart(int loadingFlag) {
        // The view model's loadStart passes 1, but the flag is not used here.
        DialogHelper.getInstance().show(mContext, "加载中...");
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
    }

    @Override
    public void loadFailure(String content) {
        DialogHelper.getInstance().close();
        ToastUtils.show(this, content);
    }

    @Override
    public void loadSuccess(Result result) {
    }
}
