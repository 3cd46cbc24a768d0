/*
 * Lets the user enter an invitation code and submit it. onCreate binds the layout and creates an
 * InvitedPeopleVM that gets this Activity both as its context and as its IInvitedPeopleView. It
 * also observes the view model's start-activity event so that other screens open from here. A
 * non-empty code goes to InvitedPeopleVM.setInvitedCode, and the results come back through
 * loadSuccess or loadFailure.
 */
package com.selvelio.dance.view.my;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityInvitedPeopleBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.utils.Utils;

import java.util.Map;

public class InvitedPeopleActivity extends BaseActivity implements IInvitedPeopleView {
    ActivityInvitedPeopleBinding binding;
    InvitedPeopleVM mInvitedPeopleVM;
    Context mContext;
    private View takePhotoTV;
    private View choosePhotoTV;
    private View cancelTV;
    private Dialog dateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invited_people);
        mContext = this;
        // The same object is the Activity used for the model and the dialog, and it is also the
        // view that receives the load results.
        mInvitedPeopleVM = new InvitedPeopleVM(this, this);
        binding.setViewModel(mInvitedPeopleVM);
        //注册监听每个Activity跳转页面的事件
        mInvitedPeopleVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                // Each event map carries the target class and a Bundle under the
                // BaseVM.ParameterField keys, and both are passed on to startActivity.
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        initData();
    }


    private void initData() {
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so a code made only of spaces counts as empty and is
                // refused before any dialog is shown or request is sent.
                String invitedPeople = binding.etInputInvitedcode.getText().toString().trim();
                if (TextUtils.isEmpty(invitedPeople)) {
                    Utils.toastShort(mContext, "邀请码不能为空！");
                    return;
                }
                mInvitedPeopleVM.setInvitedCode(invitedPeople);
            }
        });

        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View view) {
                super.onBack(view);
                InvitedPeopleActivity.this.finish();
            }

        });
    }


    /**
     * InvitedPeopleVM passes 1 here when loading starts, and the value is not used.
     */
    @Override
    public void loadStart(int type) {


    }

    /**
     * Runs once the code is accepted. It logs the result data through Utils.DeBase64Str, shows a
     * toast and closes this screen.
     */
    @Override
    public void loadSuccess(Result result) {
        Utils.logiI("设置邀请码成功"+Utils.DeBase64Str(result.getData()));
        Utils.toastShort(this,"设置邀请码成功");
        finish();
    }

    /**
     * Closes the loading dialog opened by setInvitedCode and shows the message, leaving the screen
     * open so the user can try again.
     */
    @Override
    public void loadFailure(String msg) {
        DialogHelper.getInstance().close();
        Utils.toastShort(this, msg);
    }

    @Override
    public void loadComplete() {
    }

}
