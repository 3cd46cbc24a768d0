/*
 * View model for the login screens. Two-way fields hold the phone, password, code, consent flag
 * and image-check text. Binding commands and plain methods check these fields and send requests
 * through IModelImpl, with this object as the listener. Before a code is requested, GetImgData
 * fetches an image and a token; the token is kept in SessionId and sent with getCode and with each
 * login. A third-party sign-in stores type, openId and nickname, then asks the model whether that
 * identity is bound; loadSuccess then either treats the answer as a login or opens
 * BindPhoneActivity. Results are passed back to the ILoginView.
 */
package com.selvelio.dance.view.login;

import android.app.Activity;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.LoginResult;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.VerifyImageBean;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.listenner.LoginLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import signin.SignIn;

public class LoginVM extends BaseVM implements LoginLoadListenner {
    private static final String TAG = "LoginVM";

    private ILoginView mLoginView;
    private IModel mIModel;
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> yanzhengma = new ObservableField<>("");
    public ObservableField<Boolean> yxRead = new ObservableField<>(false);

    public ObservableField<String> imgVCode = new ObservableField<>("");
    public ObservableField<String> VerifyImgData = new ObservableField<>("");
    /**
     * These are the defaults until a third-party sign-in overwrites them in thirdPartyLogin.
     */
    String type = "0";
    String openId = "0";
    String nickname = "新用户";
    /**
     * Stays empty until GetImgData succeeds, so any login or getCode sent before that carries "".
     */
    String SessionId="";
    Activity mContext;
    /**
     * GetImgData and ImgViewClose cast this Activity to LoginByYZMActivity, so only that screen
     * can use those two methods.
     */
    public LoginVM(Activity c, ILoginView v){
        mLoginView = v;
        mIModel = new IModelImpl(c);
        mContext = c;
    }

    //刷新失焦事件
    public BindingCommand<Boolean> onFocusNameChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            if (aBoolean) {
                Utils.logiI("获取焦点1");
            } else {
                Utils.logiI("获取焦点2");
            }
        }
    });

    String flagNet;

    //切换密码显示
    public BindingCommand passwordShowSwitchOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Utils.logiI("dianjiyanjing");
            mLoginView.changePass();
        }
    });

    public void clearPhone(){
        userName.set("");
    }
    //刷新失焦事件
    public BindingCommand<Boolean> onFocusPasswordChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
        }
    });
    //密码登录选择：
    public BindingCommand loginByAccountOnClickButtonCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only closes the current activity, so the screen beneath it shows again.
            mContext.finish();
        }
    });

    //登录
    public BindingCommand loginByYZMOnClickButtonCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            flagNet = "login";
            // The checks run in a fixed order: consent, then phone, then code. The first one that
            // fails shows its toast and returns before any dialog opens.
            if(!yxRead.get()){
                ToastUtils.show(mContext, "请仔细阅读《用户协议》、《隐私政策》");
                return;
            }
            if (TextUtils.isEmpty(userName.get())) {
                ToastUtils.show(mContext, "手机号不能为空");
                return;
            }
            if (TextUtils.isEmpty(yanzhengma.get())) {
                ToastUtils.show(mContext, "验证码不能为空");
                return;
            }
            Log.i(TAG, "点击验证码登录按钮");
            DialogHelper.getInstance().show(mContext, "加载中...");
            // An SMS login sends no password, the method "sms", the code and the current
            // SessionId.
            mIModel.login(userName.get(), null,"sms",yanzhengma.get(),SessionId,LoginVM.this);
        }
    });


    public void loginByYZMOnClickCommand(){
        startActivity(LoginByYZMActivity.class);
    }

    /**
     * Does no empty-field checks, so the caller must validate first. It sends the method
     * "password" with no code.
     */
    public void login(String userName, String password){
        flagNet = "login";
        Log.i(TAG, "点击登录按钮");
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.login(userName, password, "password", null, SessionId, this);
    }

    public void GetImgData(){

        Log.i("MCUT", "获取数据");


        Observable<Result> RX = HttpUtils.getRetrofitInterface().GetVerifyImgData("22");
        // The request runs on an io thread and the result arrives on the main thread, which lets
        // onNext touch views.
        RX.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(Result result) {

                        String respData = Utils.DeBase64Str(result.getData());
                        Log.i("MCUT", "加载成功" + respData);

                        try {
                            Gson gson = new Gson();
                            VerifyImageBean res = gson.fromJson(respData, VerifyImageBean.class);
                            String dataimg = res.getImage();
                            // The token is kept so that getCode and both login paths send it with
                            // the request.
                            SessionId = res.getToken();
                            ((LoginByYZMActivity)mContext).ShowVerifyView(dataimg);

                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MCUT", "加载失败", e);
                        ToastUtils.show(mContext, "图片验证码获取失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void loginByWBOnClickCommand(){
        // Each provider gets its own type code: "3" here, "1" for wechat, "2" for qq. The code
        // travels to the server and into BindPhoneActivity.
        thirdPartyLogin("3", SignIn.signIn("weibo"));
    }

    public void loginByWXOnClickCommand(){
        thirdPartyLogin("1", SignIn.signIn("wechat"));
    }

    /** The identity of a third-party sign-in is checked with the server: bound logs in, else bind a phone. */
    private void thirdPartyLogin(String type, SignIn.Identity identity){
        // These fields are stored before the request so that loadSuccess can put them in the
        // BindPhoneActivity bundle.
        this.type = type;
        openId = identity.openId;
        nickname = identity.nickname;
        mIModel.verificationBinding(openId, type, this);
    }

    public void loginByConfirmVerifyImgOnClickCommand(){
        Utils.logiI("确认");
        getYZM();
    }

    public void loginByQQOnClickCommand(){
        // Only the QQ path opens the dialog itself; the other providers call thirdPartyLogin
        // directly.
        DialogHelper.getInstance().show(mContext, "加载中...");
        thirdPartyLogin("2", SignIn.signIn("qq"));
    }

    public void ImgViewClose(){
        ((LoginByYZMActivity)mContext).CloseVerifyView();
    }

    public void getYZM(){

        flagNet = "yanzhengma";
        // The phone is checked before the image text; either one empty shows a toast and stops.
        if (!TextUtils.isEmpty(userName.get())) {
        }else{
            ToastUtils.show(mContext, "手机号不能为空");
            return;
        }

        if (!TextUtils.isEmpty(imgVCode.get())) {
        }else{
            ToastUtils.show(mContext, "图片验证码不能为空");
            return;
        }

        DialogHelper.getInstance().show(mContext, "加载中...");
        // The image view closes before the request. The typed image text is sent together with the
        // SessionId token issued with that image.
        ImgViewClose();
        mIModel.getCode(userName.get(), SessionId, imgVCode.get(), this);

    }


    @Override
    public void loadFailure(String content) {
        // Closing the dialog is left to the view's loadFailure.
        mLoginView.loadFailure(content);
    }

    @Override
    public void loadStart() {
        mLoginView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        mLoginView.loadComplete();
    }

    /** verificationBinding: a bound account logs in; an unbound one (no appUser) goes on to bind a phone. */
    @Override
    public void loadSuccess(Result result) {
        // The data is decoded here and again by the view. For example, a body whose appUser is
        // null opens BindPhoneActivity with nickname, openId and type, such as "1" after a wechat
        // sign-in.
        if (new Gson().fromJson(Utils.DeBase64Str(result.getData()), LoginResult.class).getAppUser() != null) {
            mLoginView.loadLoginSuccess(result);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("nickname", nickname);
        bundle.putString("openId", openId);
        bundle.putString("type", type);
        startActivity(BindPhoneActivity.class, bundle);
    }

    @Override
    public void loadGetYZMSuccess(Result result) {
        // Forwarded unchanged; the activity decodes it and starts the countdown.
        mLoginView.loadGetYZMSuccess(result);
    }

    @Override
    public void loadLoginSuccess(Result result) {
        mLoginView.loadLoginSuccess(result);
    }

}
