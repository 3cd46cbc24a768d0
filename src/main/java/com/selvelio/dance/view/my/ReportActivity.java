/*
 * Lets a user write and submit a report against one post, whose id comes from the launching
 * intent. Input is checked for emptiness and filtered so emoji and other symbols cannot be typed
 * or pasted. ReportVM sends the request and hands the outcome back through the IUserReturnView
 * callbacks here. A decoded reply of "true" counts as success and closes the screen; anything else
 * shows a failure toast.
 */
package com.selvelio.dance.view.my;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityUserReportBinding;
import com.selvelio.dance.utils.Utils;

import java.util.Map;

public class ReportActivity extends BaseActivity implements IUserReturnView {
    ActivityUserReportBinding binding;
    ReportVM reportVM;
    String postId;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_report);
        mContext = this;
        //ViewModel中定义事件的监听
        reportVM = new ReportVM(this, this);
        binding.setViewModel(reportVM);
        //监听ViewModel中事件的变化
        reportVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        initData();
    }


    private void initData() {
        // The launching intent must carry extras. Prefixing "" turns the postId value into text,
        // and a missing key gives "null".
        postId = "" + getIntent().getExtras().get("postId");
        // Set before any typing, so every insertion passes through the emoji filter.
        binding.etInputContant.setFilters(new InputFilter[]{new EmojiInputFilter()});
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickControler.canTrigger()) {
                    // Whitespace-only input trims to empty and is refused with a toast, so no
                    // request is sent.
                    String neirong = binding.etInputContant.getText().toString().trim();
                    if (TextUtils.isEmpty(neirong)) {
                        Utils.toastShort(mContext, "举报内容不能为空");
                        return;
                    }

                    reportVM.report(neirong, postId);
                }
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
    public void loadStart(int flag) {

    }

    @Override
    public void loadSuccess(Result result) {
        // Success requires the decoded data to be exactly "true"; any other text, including an
        // empty one, counts as failure and the screen stays open.
        String s = Utils.DeBase64Str(result.getData());
        Utils.logiI("提交举报成功" + s);
        if ("true".equals(s)) {
            Utils.toastShort(this, "举报成功！");
            finish();
        } else {
            Utils.toastShort(this, "举报失败！");
        }
    }

    @Override
    public void loadFailure(String msg) {
        // Falls back to the generic failure text when the reply brings no message.
        Utils.toastShort(this, TextUtils.isEmpty(msg) ? "举报失败！" : msg);
    }

    @Override
    public void loadComplete() {

    }

    /**
     * 表情屏蔽
     */
    private class EmojiInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence textStr, int start, int end, Spanned spanned, int dstart, int dend) {
            // Scans only the inserted range from start to end. Returning "" drops the whole
            // insertion if any char is a surrogate (half of a supplementary character, as most
            // emoji are) or an OTHER_SYMBOL; returning null keeps the input as typed. Pasting "ok"
            // followed by an emoji inserts nothing.
            while (start < end) {
                int type = Character.getType(textStr.charAt(start));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
                start++;
            }
            return null;
        }
    }
}
