/*
 * View model for the login-password screen. setPass and getCode show a loading dialog and pass the
 * request to an IModelImpl, with this object as the SettingLoginLoadListenner. Each listener
 * callback is forwarded unchanged to the ISettingLoginPassView given at construction. Data-binding
 * commands send the eye-icon tap back to the view and log focus changes. GetImgData fetches an
 * image verification code over Retrofit and keeps its token in SessionId.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
import android.databinding.ObservableField;
import android.util.Log;

import com.google.gson.Gson;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.VerifyImageBean;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.listenner.SettingLoginLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class SettingLoginPassVM extends BaseVM implements SettingLoginLoadListenner {
    private static final String TAG = "SettingVM";
    private ISettingLoginPassView mISettingLoginPassView;
    private IModel mIModel;
    Activity mContext;
    /**
     * The activity serves as the model's context and as the host for dialogs and toasts, so this
     * object shares the activity's lifetime.
     */
    public SettingLoginPassVM(Activity context, ISettingLoginPassView iSettingView) {
        mISettingLoginPassView = iSettingView;
        mIModel = new IModelImpl(context);
        mContext = context;
    }
    /**
     * Token from the last image-code response, written in GetImgData. It stays empty until a
     * response parses successfully.
     */
    public String SessionId = "";
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> yanzhengma = new ObservableField<>("");
    public ObservableField<String> imgVCode = new ObservableField<>("");
    public void loginByConfirmVerifyImgOnClick(){
        ((SettingForgetPassActivity)mContext).getCode();
    }

    public void ImgViewClose(){
        ((SettingForgetPassActivity)mContext).CloseVerifyView();
    }
    /**
     * Runs the request on an IO thread and handles the result on the main thread, which the toasts
     * and the view update need. The payload is Base64-decoded JSON. A parse failure and a network
     * error both end in the same retry toast.
     */
    public void GetImgData(){
        Log.i("MCUT" , "获取数据");
        HttpUtils.getRetrofitInterface().GetVerifyImgData("22")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中更新ui
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        String data =  Utils.DeBase64Str(result.getData());
                        Log.i("MCUT" , "加载成功"+data);
                        try {
                            VerifyImageBean verifyImageBean = new Gson().fromJson(data,VerifyImageBean.class);
                            String ImgData = verifyImageBean.getImage();
                            SessionId = verifyImageBean.getToken();
                            ((SettingForgetPassActivity)mContext).ShowVerifyView(ImgData);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.toastShort(mContext, "图片验证码获取失败，请重试");
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.toastShort(mContext, "图片验证码获取失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                        //完成

                    }
                });
    }

    /**
     * Exposed for data binding. It only relays the tap; the view decides how to toggle the
     * masking.
     */
    public BindingCommand passwordShowSwitchOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Utils.logiI("dianjiyanjing");
            mISettingLoginPassView.changePass();
        }
    });

    /**
     * Only logs focus gain and loss; it changes no state.
     */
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

    /**
     * Shows a loading dialog, then passes the password and SMS code to the model with this object
     * as the listener, so results can come back through the listener methods below.
     */
    public void setPass(String password,String yanzhengma){
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.setLoginPass(password,yanzhengma,this);
    }

    /**
     * Same pattern as setPass, for the SMS code request; a successful reply is forwarded through
     * getCodeSuccess.
     */
    public void getCode(){
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.setLoginPassGetCode(this);
    }
    /**
     * 用于清空数据
     */
    public void clearPhone(){
        // Resets only userName; the password and code fields keep their values.
        userName.set("");
    }

    public BindingCommand accountSafe = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });


    public BindingCommand iconEdit = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });


    /**
     * Every model callback passes straight through to the view, and loadStart always reports state
     * 1.
     */
    @Override
    public void loadSuccess(Result result) {
        mISettingLoginPassView.loadSuccess(result);
    }

    @Override
    public void loadFailure(String message) {
        mISettingLoginPassView.loadFailure(message);
    }

    @Override
    public void loadStart() {
        mISettingLoginPassView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        mISettingLoginPassView.loadComplete();
    }

    @Override
    public void getCodeSuccess(Result result) {
        mISettingLoginPassView.getCodeSuccess(result);
    }

}
