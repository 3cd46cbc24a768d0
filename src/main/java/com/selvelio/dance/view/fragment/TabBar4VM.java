/*
 * Drives the signed-in user's profile tab: the ObservableFields feed the layout, and each
 * BindingCommand opens a screen from it. initData fills the fields from the "appuser" JSON in
 * preferences, while initSelfMsg shows a loading dialog and asks the model for fresh data with
 * this object as the listener. Almost every command first checks AppApplication.isNullToken() and
 * sends the user to LoginByYZMActivity when it reports no token. The model's callbacks close the
 * dialog and pass their results on to the ITabBar4View supplied by the host.
 */
package com.selvelio.dance.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.google.gson.Gson;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.LoginResult;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.SelfMsgLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.view.WebPageActivity;
import com.selvelio.dance.view.fabu.MyFabuActivity;
import com.selvelio.dance.view.login.LoginByYZMActivity;
import com.selvelio.dance.view.my.CoinRecordActivity;
import com.selvelio.dance.view.my.ConsumeRecordActivity;
import com.selvelio.dance.view.my.EditSelfMsgActivity;
import com.selvelio.dance.view.my.MyCacheActivity;
import com.selvelio.dance.view.my.MyCollectActivity;
import com.selvelio.dance.view.my.MyCourseCenterActivity;
import com.selvelio.dance.view.my.MyFansActivity;
import com.selvelio.dance.view.my.MyFollowActivity;
import com.selvelio.dance.view.my.MyMusicCenterActivity;
import com.selvelio.dance.view.my.MyVideoActivity;
import com.selvelio.dance.view.my.SettingActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class TabBar4VM extends BaseVM implements SelfMsgLoadListenner{
    /**
     * Receives every result and failure this view model gets from the model, so the host screen
     * can update itself.
     */
    private ITabBar4View mITabBarView;
    private IModel mIModel;
    private static final String TAG = "TabBar4VM";

    /**
     * The host activity; it is used both for the loading dialog and to start the login screen
     * directly.
     */
    Context mContext;

    /**
     * Start empty; the layout shows blanks until initData runs.
     */
    public ObservableField<String> nickname = new ObservableField<>("");
    public ObservableField<String> fabuCount = new ObservableField<>("");
    public ObservableField<String> guanzhuCount = new ObservableField<>("");
    public ObservableField<String> fensiCount = new ObservableField<>("");
    public ObservableField<String> coinNum = new ObservableField<>("");

    public TabBar4VM(Activity activity, ITabBar4View tabBarView){
        mITabBarView = tabBarView;
        mIModel = new IModelImpl(activity);
        mContext =  activity;
    }

    /**
     * 初始化个人基本信息
     */
    public void initSelfMsg() {
        // The dialog is closed only in loadSuccess, loadFailure and loadComplete;
        // initSelfMsgSuccess leaves it open.
        DialogHelper.getInstance().show(mContext,"加载中...");
        mIModel.searchSelfMsg(this);
    }

    public void initData(){
        // Reads the JSON that the login screens store under "appuser", with "" when nothing was
        // saved.
        String str = (String) AppApplication.preferencesUtil.getParam("appuser","");
        try {
            Gson gson = new Gson();
            // Gson returns null for blank input, so a user with no stored data gets "登录" and zero
            // counts instead of an exception.
            LoginResult.AppUserBean appUserBean = gson.fromJson(str,LoginResult.AppUserBean.class);
            nickname.set(appUserBean != null ? appUserBean.getNickname():"登录");
            // Numbers are turned into text by string concatenation, so a release count of 12
            // becomes "12".
            fabuCount.set(appUserBean != null ? ""+appUserBean.getRelease() : "0");
            fensiCount.set(appUserBean != null ? ""+appUserBean.getFans() : "0");
            guanzhuCount.set(appUserBean != null ? ""+appUserBean.getFollow() : "0");
            coinNum.set(appUserBean != null ? ""+appUserBean.getMoney() : "0.0");
        } catch (Exception e) {
            // If the JSON is malformed, each field keeps whatever it held before the call.
            e.printStackTrace();
        }
    }

    public BindingCommand faBu = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //发布
            if(AppApplication.isNullToken()){
                // Not logged in: the login screen is started straight from mContext rather than
                // through BaseVM.startActivity, and the target screen is skipped.
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }
            // Logged in: BaseVM.startActivity is used, which the activities here pick up by
            // observing getUC().getStartActivityEvent().
            startActivity(MyFabuActivity.class);
        }
    });
    public BindingCommand follow = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //关注
            if(AppApplication.isNullToken()){
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }
            startActivity(MyFollowActivity.class);
        }
    });
    public BindingCommand fans = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //粉丝
            if(AppApplication.isNullToken()){
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }
            startActivity(MyFansActivity.class);
        }
    });

    public BindingCommand editSelfMsg = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //个人信息
            if(AppApplication.isNullToken()){
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }
            startActivity(EditSelfMsgActivity.class);
        }
    });
    public BindingCommand musicCenter = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //音乐中心
            if(AppApplication.isNullToken()){
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }
            startActivity(MyMusicCenterActivity.class);
        }
    });

    public BindingCommand courseCenter = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //课程中心
            if(AppApplication.isNullToken()){
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }
            startActivity(MyCourseCenterActivity.class);
        }
    });

    public BindingCommand setting = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //设置
            AppApplication.isNullToken();
            // Settings opens whether or not a token exists.
            startActivity(SettingActivity.class);
        }
    });

    public BindingCommand cache = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //缓存
            if(AppApplication.isNullToken()){
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }
            startActivity(MyCacheActivity.class);
        }
    });
    public BindingCommand collect = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //收藏
            if(AppApplication.isNullToken()){
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }
            startActivity(MyCollectActivity.class);
        }
    });
    public BindingCommand myVideo = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //我的视频
            if(AppApplication.isNullToken()){
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }
            startActivity(MyVideoActivity.class);
        }
    });
    public BindingCommand coinRecord = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //金币记录
            if(AppApplication.isNullToken()){
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }
            Bundle bundle = new Bundle();
            // Passes the coin text exactly as shown, such as "0.0", or "" if initData has not run
            // yet.
            bundle.putString("money", coinNum.get());
            startActivity(CoinRecordActivity.class,bundle);
        }
    });
    public BindingCommand consumeRecord = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //消费记录
            if(AppApplication.isNullToken()){
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }
            startActivity(ConsumeRecordActivity.class);
        }
    });

    public BindingCommand schoolManagement = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //校务管理
            if(AppApplication.isNullToken()){
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }
            Bundle bundle=new Bundle();
            // WebPageActivity picks its page from the "webtype" extra; here it is the
            // school-management page.
            bundle.putString("webtype","校务管理");
            startActivity(WebPageActivity.class, bundle);
        }
    });


    public BindingCommand joinMember = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //会员
            if(AppApplication.isNullToken()){
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }
            Bundle bundle=new Bundle();
            // Same target screen as schoolManagement; only the "webtype" value differs.
            bundle.putString("webtype","加入会员");
            startActivity(WebPageActivity.class, bundle);
        }
    });

    @Override
    public void loadStart() {

    }

    @Override
    public void loadSuccess(Result t) {
        // Closes the dialog that initSelfMsg opened but tells the view nothing.
        DialogHelper.getInstance().close();
    }

    @Override
    public void loadFailure(String msg) {
        DialogHelper.getInstance().close();
        // The dialog is closed first so the view can show the message on its own.
        mITabBarView.loadFailure(msg);
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        mITabBarView.loadComplete();
    }

    @Override
    public void initSelfMsgSuccess(Result result) {
        // The view gets the result first, and only then is the stored "refresh_flag" reset to
        // false.
        mITabBarView.initSelfMsgSuccess(result);
        AppApplication.preferencesUtil.saveParam("refresh_flag",false);
    }

    @Override
    public void upSelfMsgSuccess(Result result) {
        // Forwarded without closing the dialog, unlike the load callbacks.
        mITabBarView.upSelfMsgSuccess(result);
    }

    @Override
    public void upFileMsgSuccess(Result result) {
        mITabBarView.upFileMsgSuccess(result);
    }

    @Override
    public void renZhengMsgUpSuccess(Result result) {

    }
}
