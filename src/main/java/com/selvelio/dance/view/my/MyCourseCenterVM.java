/*
 * Sits between the course center screen and IModel: each request method shows a loading dialog and
 * calls the model with this object as listener, and listener callbacks are forwarded to
 * ICourseCenterView. The constructor immediately starts three requests: the first page of six
 * courses, the first page of six albums and the charge record. Bound commands open the spend
 * history, feedback and customer service screens through BaseVM's startActivity, which the
 * activity carries out in its start-activity observer.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.PayResultListenner;
import com.selvelio.dance.listenner.SelectChargeListenner;
import com.selvelio.dance.listenner.SelfMsgLoadListenner;
import com.selvelio.dance.listenner.VipCenterLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.fragment.KeFuActivity;
import com.selvelio.dance.view.vipcenter.SpendHistoryActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class MyCourseCenterVM extends BaseVM implements VipCenterLoadListenner, PayResultListenner, SelectChargeListenner, SelfMsgLoadListenner {
    private static final String TAG = "MyCourseCenterVM";
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> yanzhengma = new ObservableField<>("");
    /**
     * Only logs whether the bound view gained or lost focus.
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
    public BindingCommand spendHistory = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            startActivity(SpendHistoryActivity.class, bundle);
        }
    });
    public BindingCommand questionReturn = new BindingCommand<>(new BindingAction() {//问题返馈
        @Override
        public void call() {
            startActivity(UserReturnActivity.class);
        }
    });
    public BindingCommand onlyKefu = new BindingCommand<>(new BindingAction() {//进入专属客服
        @Override
        public void call() {
            startActivity(KeFuActivity.class);
        }
    });
    Activity mContext;
    private IModel mIModel;
    private ICourseCenterView mICourseCenterView;

    public MyCourseCenterVM(Activity context, ICourseCenterView iCourseCenterView) {
        mICourseCenterView = iCourseCenterView;
        mIModel = new IModelImpl(context);
        mContext = context;
        // All three requests start from the constructor, so the caller must be ready to receive
        // ICourseCenterView callbacks as soon as it creates this object.
        initCourse();
        initAlbum();
        selectCharge("0");
    }

    @Override
    public void initSelfMsgSuccess(Result result) {
        mICourseCenterView.initSelfMsgSuccess(result);
    }

    @Override
    public void renZhengMsgUpSuccess(Result result) {

    }

    @Override
    public void searchDanceAllSmallTypeSuccess(Result result) {

    }

    @Override
    public void upFileMsgSuccess(Result result) {

    }

    @Override
    public void upSelfMsgSuccess(Result result) {

    }

    /**
     * Fetches the current user's profile; the result reaches the view through initSelfMsgSuccess,
     * where it is stored and redrawn.
     */
    public void initSelfMsg() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchSelfMsg(this);
    }

    /**
     * Empties the bound userName field.
     */
    public void clearPhone() {
        userName.set("");
    }

    private void initCourse() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Asks for page 1 with six courses of type "0"; results return through loadSuccess.
        mIModel.selectDanceByType(1, 6, "0", this);
    }

    /**
     * All arguments go to the model unchanged, and the server reply returns through
     * getPayResultSuccess.
     */
    public void nowPay(String name, String good_id, String money, String mes_title,
                       String mes_body, String pay_type, String finalTotalPrice) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.nowPay(name, good_id, money, mes_title, mes_body, pay_type, finalTotalPrice, this);
    }

    /**
     * Results come back through the selectCharge(Result) listener overload, which forwards them to
     * the view as selectChargeSuccess.
     */
    public void selectCharge(String money) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.selectCharge(money, this);
    }

    private void initAlbum() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Asks for page 1 with six albums; results return through searchAlbumSuccess.
        mIModel.searchTeachAlbum(1, 6, this);
    }

    @Override
    public void loadSuccess(Result result) {
        mICourseCenterView.loadSuccess(result);
    }

    @Override
    public void loadFailure(String e) {
        mICourseCenterView.loadFailure(e);
    }

    @Override
    public void loadStart() {
        mICourseCenterView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        mICourseCenterView.loadComplete();
    }

    @Override
    public void searchAlbumSuccess(Result result) {
        mICourseCenterView.searchAlbumSuccess(result);
    }

    @Override
    public void getPayResultSuccess(Result result) {
        mICourseCenterView.getPayResultSuccess(result);
    }

    @Override
    public void selectCharge(Result result) {
        mICourseCenterView.selectChargeSuccess(result);

    }
}
