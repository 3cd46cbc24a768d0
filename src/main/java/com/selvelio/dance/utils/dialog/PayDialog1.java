/*
 * Shows a full-width dialog pinned to the bottom of the screen with a title, an HTML-formatted
 * message and two radio buttons, and reports the choice when tv_now_pay is tapped. Callers set the
 * content, text styles and listener before the dialog is first shown, because onCreate reads those
 * fields to style its views. The click handler turns the checked radio button into a string code
 * and passes it to OnPayClickListener.
 */
package com.selvelio.dance.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selvelio.dance.R;

/**
 * Description：支付选择PayDailog
 *
 */
public class PayDialog1 extends Dialog {

    private String title;
    private TextView tv_title;

    private String content;
    private TextView tv_content;
    private RadioButton rb_alipay_pay, rb_wechat_pay;
    private TextView tv_now_pay;

    /**
     * Default sizes for TextView.setTextSize(float), which reads the value as scaled pixels (sp).
     */
    private float titleSize = 18;
    private float contentSize = 16;

    /**
     * Applied through the paint's fake-bold flag rather than a bold typeface.
     */
    private boolean titleBlod = false;
    private boolean contentBlod = false;

    private OnPayClickListener onPayClickListener;

    public PayDialog1(Context context, String title) {
        super(context);
        this.title = title;
    }

    /**
     * Parsed with Html.fromHtml in onCreate, so inline tags are rendered; a null or empty value
     * leaves the layout's own text.
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 设置提示标题字体大小和是否加粗
     *
     * @param size
     * @param bold true-加粗  false-不加粗
     */
    public void setTitleTextSizeStyle(float size, boolean bold) {
        this.titleSize = size;
        this.titleBlod = bold;
    }

    /**
     * 设置提示信息字体大小和是否加粗
     *
     * @param size
     * @param bold true-加粗  false-不加粗
     */
    public void setContentTextSizeStyle(float size, boolean bold) {
        this.contentSize = size;
        this.contentBlod = bold;
    }

    /**
     * payStr is "0" or "1", chosen in initEvent.
     */
    public interface OnPayClickListener {
        void onPayClick(String payStr);
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay1);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_now_pay = (TextView) findViewById(R.id.tv_now_pay);
        rb_alipay_pay = (RadioButton) findViewById(R.id.rb_alipay_pay);
        rb_wechat_pay = (RadioButton) findViewById(R.id.rb_wechat_pay);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setTextSize(titleSize);
        tv_title.getPaint().setFakeBoldText(titleBlod);
        // A null or empty title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setTextSize(contentSize);
        tv_content.getPaint().setFakeBoldText(contentBlod);
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(Html.fromHtml(content));
        }


        // Transparent window background so only the layout's drawable shows; the window spans the
        // full width, wraps its height, sits at the bottom and uses the bottom animation style.
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setWindowAnimations(R.style.dialog_bottom_animation);
            if (attributes != null) {
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
            }
        }
        // Must run after the views are looked up, since the listener reads tv_now_pay and
        // rb_wechat_pay.
        initEvent();
    }

    private void initEvent() {


        tv_now_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing, and the dialog never dismisses itself
                // here, so the caller must dismiss it.
                if (onPayClickListener != null) {
                    // "0" only when rb_wechat_pay is checked; "1" otherwise, including when
                    // neither button is checked.
                    if (rb_wechat_pay.isChecked()) {
                        onPayClickListener.onPayClick("0");
                    } else {
                        onPayClickListener.onPayClick("1");
                    }
                }
            }
        });

    }


}
