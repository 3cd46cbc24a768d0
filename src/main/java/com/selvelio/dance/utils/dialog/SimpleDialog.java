/*
 * Shows a centered prompt with a title, an optional message, a confirm button and an optional
 * cancel button separated by a vertical line. Setters only store values; onCreate applies them, so
 * labels, styles and listeners must be set before the dialog is first shown. The cancel button and
 * its divider stay visible only when a non-empty cancel label was supplied. Clicks are forwarded
 * to the listeners, and the dialog does not dismiss itself.
 */
package com.selvelio.dance.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.selvelio.dance.R;

/**
 * 自定义dailog:提示标题,button:取消，确定
 *
 */

public class SimpleDialog extends Dialog {

    private String title;
    private String content;
    private Button yes;
    private Button no;
    private TextView tv_title;
    private TextView tv_content;
    /**
     * Both stay null until a setter receives a non-empty label; noStr also decides whether the
     * cancel button is shown.
     */
    private String yesStr, noStr;
    private OnNoClickListener noClickListener;
    private OnYesClickListener yesClickListener;
    private View line;
    /**
     * Sizes in sp, as read by TextView.setTextSize(float).
     */
    private float titleSize = 16;
    private float contentSize = 16;
    private boolean titleBlod = false;
    private boolean contentBlod = false;

    public SimpleDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    public void setContent(String content){
        this.content = content;
    }

    /**
     * 设置提示标题字体大小和是否加粗
     * @param size
     * @param bold true-加粗  false-不加粗
     */
    public void setTitleTextSizeStyle(float size,boolean bold){
        this.titleSize = size;
        this.titleBlod = bold;
    }

    /**
     * 设置提示信息字体大小和是否加粗
     * @param size
     * @param bold true-加粗  false-不加粗
     */
    public void setContentTextSizeStyle(float size,boolean bold){
        this.contentSize = size;
        this.contentBlod = bold;
    }


    //取消接口
    public interface OnNoClickListener {
        void onNoClick();
    }

    //确定接口
    public interface OnYesClickListener {
        void onYesClick();
    }

    //取消事件
    public void setNoOnClickListener(String str, OnNoClickListener noClickListener) {
        // A null or empty label is ignored, so any earlier label stays, but the listener is still
        // replaced, even with null.
        if (null != str && !TextUtils.isEmpty(str)) {
            this.noStr = str;
        }
        this.noClickListener = noClickListener;
    }

    //确定事件
    public void setYesOnClickListener(String str, OnYesClickListener yesClickListener) {
        if (null != str && !TextUtils.isEmpty(str)) {
            this.yesStr = str;
        }
        this.yesClickListener = yesClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_dialog);
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);

        tv_title = (TextView) findViewById(R.id.tv_title);
        // A null title leaves the title view empty.
        tv_title.setText(title);
        tv_title.setTextSize(titleSize);
        tv_title.getPaint().setFakeBoldText(titleBlod);

        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setText(content);
        tv_content.setTextSize(contentSize);
        tv_content.getPaint().setFakeBoldText(contentBlod);

        line = findViewById(R.id.v_vertical);
        // Labels override the layout's button text only when non-empty.
        if (!TextUtils.isEmpty(yesStr)) {
            yes.setText(yesStr);
        }
        if (!TextUtils.isEmpty(noStr)) {
            no.setText(noStr);
        }

        // The message view is forced visible only for non-empty content; otherwise it keeps the
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(content)) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }

        // Transparent background, size wrapped to content and centered on screen.
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(0));
            if (attributes != null) {
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }
        }
        initEvent();
        // Example: setNoOnClickListener("", listener) leaves noStr null, so the cancel button and
        // divider are hidden even though a listener was stored.
        if (noStr == null || "".equals(noStr)) {
            no.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing listener makes the tap a no-op and the dialog stays open.
                if (yesClickListener != null) {
                    yesClickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noClickListener != null) {
                    noClickListener.onNoClick();
                }
            }
        });
    }
}
