/*
 * ViewModel bound to FindingActivity's layout; its myFabu command opens the user's publish list by
 * posting a start-activity event that the activity's observer carries out.
 */
package com.selvelio.dance.view.find;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.view.fabu.MyFabuActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FindingVM extends BaseVM {
    private IModel mIModel;
    private IFindingView mFindingView;//传通过view传过来的，
    private static final String TAG = "LoginVM";
    Context mContext;

    public FindingVM(Activity activity, IFindingView findingView) {
        this.mFindingView = findingView;
        this.mIModel = new IModelImpl(activity);
        this.mContext = activity;
    }
    //我的发布页面
    public BindingCommand myFabu = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Goes through BaseVM's startActivity, which posts to the start-activity event
            // observed in FindingActivity.onCreate, not straight to the Android API.
            startActivity(MyFabuActivity.class);
        }
    });
}
