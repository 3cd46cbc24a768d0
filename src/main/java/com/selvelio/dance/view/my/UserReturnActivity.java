/*
 * Lets the user type and submit feedback: emoji input is blocked by a filter on the text field,
 * empty text is rejected with a toast, and non-empty text goes to UserReturnVM.returnSubmit. When
 * the view model reports loadSuccess, a toast is shown and the screen closes; the failure, start
 * and completion callbacks do nothing.
 */
package com.selvelio.dance.view.my;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityUserReturnBinding;
import com.selvelio.dance.utils.Utils;

import java.util.Map;

public class UserReturnActivity extends BaseActivity implements IUserReturnView {
    ActivityUserReturnBinding binding;
    Context mContext;
    private Dialog dateDialog;
    UserReturnVM mUserReturnVM;
    private View choosePhotoTV;
    private View takePhotoTV;
    private View cancelTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(UserReturnActivity.this, R.layout.activity_user_return);
        mContext = UserReturnActivity.this;
        mUserReturnVM = new UserReturnVM(UserReturnActivity.this, this);
        binding.setViewModel(mUserReturnVM);
        // Starts the class and Bundle the view model posts under the ParameterField keys, while
        // this activity is alive.
        mUserReturnVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        initData();
    }

    private void initData() {
        //设置禁止emoji表情输入
        binding.etInputContant.setFilters(new InputFilter[]{new EmojiInputFilter()});

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = binding.etInputContant.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Utils.toastShort(mContext, "反馈内容不能为空");
                    return;
                }
                mUserReturnVM.returnSubmit(content);
            }
        });
        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View view) {
                super.onBack(view);
                finish();
            }
        });
    }

    @Override
    public void loadSuccess(Result data) {
        // The decoded payload is only logged; any call of loadSuccess is treated as a successful
        // submit.
        String code = Utils.DeBase64Str(data.getData());
        Utils.logiI("提交用户反馈成功" + code);
        Utils.toastShort(UserReturnActivity.this, "提交用户反馈成功！");
        finish();
    }

    @Override
    public void loadFailure(String error) {

    }

    @Override
    public void loadStart(int flag) {

    }

    @Override
    public void loadComplete() {

    }

    /**
     * EditText禁止输入emoji
     */
    private class EmojiInputFilter implements InputFilter {

        /**
         * Returning null keeps the typed or pasted text, while returning "" drops the whole
         * inserted range, so pasting "ok😀" inserts nothing at all rather than just "ok".
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            int type = 0;

            for (int i = start; i < end; i++) {
                type = Character.getType(source.charAt(i));
                // Characters outside the Basic Multilingual Plane, where most emoji live, arrive
                // as surrogate pairs and match SURROGATE; OTHER_SYMBOL also matches single-unit
                // symbols, so symbols of that category are rejected too.
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }

            return null;
        }

    }
}
