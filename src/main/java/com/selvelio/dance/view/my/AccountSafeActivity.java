/*
 * Hosts the account-and-security screen: it binds an AccountSafeVM to the data-binding layout. It
 * turns the view model's start-activity events into real activity launches. The view model
 * receives this activity both as context and as its IAccountSafeView callback. The load callbacks
 * here are empty, so the load start, completion and failures that the view model forwards change
 * nothing on screen.
 */
package com.selvelio.dance.view.my;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityAccountSafeBinding;

import java.util.Map;

/**
 * @描述  账户与安全界面
 */
public class AccountSafeActivity extends BaseActivity implements IAccountSafeView {

    ActivityAccountSafeBinding binding;
    Context mContext;
    AccountSafeVM mAccountSafeVM;

    private Dialog dateDialog;
    private View takePhotoTV, choosePhotoTV, cancelTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注意：DataBinding构建的View需要使用DataBindingUtil.setContentView替换setContentView
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_safe);
        mContext = this;
        // The same object is passed twice: as the Activity the view model builds its model from,
        // and as the IAccountSafeView that receives its load callbacks.
        mAccountSafeVM = new AccountSafeVM(this, this);
        binding.setViewModel(mAccountSafeVM);
        //将ViewModel注入View，在xml中使用
        //监听ViewModel内部UI相关事件

        //监听ViewModel发出的页面跳转事件
        mAccountSafeVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                // Each event is a map that holds the target class and a bundle under BaseVM's
                // keys; the casts rely on the view model storing exactly those types.
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        initData();
    }

    private void initData() {
        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View backView) {
                super.onBack(backView);
                finish();
            }
        });
    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadSuccess(Result result) {
    }

    @Override
    public void loadFailure(String error) {
    }
}
