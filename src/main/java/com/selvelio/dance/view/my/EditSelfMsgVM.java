/*
 * View model for the profile edit screen. It starts loading the user's profile as soon as it is
 * constructed and sends profile and avatar-file uploads to the model. As the model's listener, it
 * forwards each result to the IEditMsgView it was given. The profile load and each upload first
 * show a "加载中..." loading dialog on the activity.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
import android.databinding.ObservableField;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.SelfMsgLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

import java.io.File;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class EditSelfMsgVM extends BaseVM implements SelfMsgLoadListenner {
    private static final String TAG = "EditSelfMsgVM";
    /**
     * An IModelImpl built on the activity. Each request passes this object as the listener for its
     * result.
     */
    private IModel mIModel;
    //用户名的绑定
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> yanzhengma = new ObservableField<>("");
    Activity mContext;

    private IEditMsgView mEditMsgView;
    /**
     * The profile request fires inside the constructor, so the view's binding must already exist,
     * because initSelfMsgSuccess writes straight into it.
     */
    public EditSelfMsgVM(Activity context,IEditMsgView editSelfMsgActivity) {
        this.mEditMsgView = editSelfMsgActivity;
        mIModel = new IModelImpl(context);
        this.mContext = context;
        initSelfMsg();
    }

    private void initSelfMsg() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchSelfMsg( this);
    }


    /**
     * Resets only userName; the bound password and yanzhengma fields keep their values.
     */
    public void clearPhone() {
        userName.set("");
    }

    //UI事件处理

    //监听焦点改变事件
    public BindingCommand<Boolean> onFocusNameChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean hasFocuse) {
            // Only logs whether focus was gained or lost.
            if (hasFocuse) {
                Utils.logiI("获取焦点1");
            } else {
                Utils.logiI("获取焦点2");
            }
        }
    });



    /**
     * Saving is started from the activity's title bar, which calls updateImgToService.
     */
    public BindingCommand save = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public BindingCommand iconEdit = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });
    /**
     * photo is the server avatar path, not a local file. The result comes back through
     * upSelfMsgSuccess.
     */
    public void updateImgToService(String birthday, String nickname,String photo,String sex, String signature) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.upSelfMsgToService(birthday, nickname, photo, sex,signature, this );
    }

    /**
     * Uploads the compressed local image; the reply reaches the view through upFileMsgSuccess.
     */
    public void upFileToService(File file) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.upFileToService(file, this );
    }


    @Override
    public void loadFailure(String error) {
        mEditMsgView.loadFailure(error);
    }
    @Override
    public void loadStart() {
        // Always passes task id 1 to the view.
        mEditMsgView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        mEditMsgView.loadComplete();
    }
    @Override
    public void loadSuccess(Result result) {
    }

    @Override
    public void initSelfMsgSuccess(Result result) {
        mEditMsgView.initSelfMsgSuccess(result);
    }


    @Override
    public void upSelfMsgSuccess(Result result) {
        mEditMsgView.upSelfMsgSuccess(result);
    }

    @Override
    public void upFileMsgSuccess(Result result) {
        mEditMsgView.upFileMsgSuccess(result);
    }

    @Override
    public void renZhengMsgUpSuccess(Result result) {

    }


}
