/*
 * Shows a full-width menu at the bottom of the screen with up to four kinds of post and a cancel
 * row. The caller sets the visibility flags and the listener before the dialog is first shown,
 * because onCreate reads the flags only once to hide rows. Each post row reports its type code to
 * the listener, if one is set, and then dismisses the dialog. Cancel only dismisses.
 */
package com.selvelio.dance.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvelio.dance.R;

public class FabuDialog extends Dialog {
    /**
     * These are bound in onCreate and stay null until then, so initEvent must run only after all
     * five lookups.
     */
    private TextView tv_video, tv_video_local, tv_text_img, tv_text, cancel;

    /**
     * Passing false hides the local-video row, code 4. This only works if called before onCreate
     * runs, because setting the flag later does not touch rows already built.
     */
    public void setVideoLocal(boolean video_loacl) {
        showVideoLocal = video_loacl;
    }

    /**
     * The callback for a chosen row, where the int is one of the codes listed below.
     */
    public interface OnFabuListener {
        //1 文字;2 图文;3 视频;4 本地视频
        void onItemClick(int type);
    }

    public void setVideo(boolean video) {
        showVideo = video;
    }

    public void setText(boolean text) {
        showText = text;
    }

    public void setTextImage(boolean textImage) {
        showTextImage = textImage;
    }

    /**
     * This may be null, in which case clicks still dismiss the dialog but report nothing.
     */
    private OnFabuListener onFabuListener;
    /**
     * Every row is visible by default. In order, the flags match type codes 1 to 4 in
     * OnFabuListener.
     */
    private boolean showText = true, showTextImage = true, showVideo = true, showVideoLocal = true;

    public void setOnFabuListener(OnFabuListener onFabuListener) {
        this.onFabuListener = onFabuListener;
    }

    public FabuDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fabu);
        tv_video = findViewById(R.id.tv_video);
        tv_video_local = findViewById(R.id.tv_video_local);
        tv_text_img = findViewById(R.id.tv_text_img);
        tv_text = findViewById(R.id.tv_text);
        cancel = findViewById(R.id.cancel);
        // Hidden rows use GONE, so they take no space and the sheet shrinks to fit the rows that
        // remain.
        if (!showVideoLocal)
            tv_video_local.setVisibility(View.GONE);
        if (!showVideo)
            tv_video.setVisibility(View.GONE);
        if (!showTextImage)
            tv_text_img.setVisibility(View.GONE);
        if (!showText)
            tv_text.setVisibility(View.GONE);

        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        // Together, WRAP_CONTENT height, MATCH_PARENT width and BOTTOM gravity pin the dialog as a
        // full-width sheet along the bottom edge.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setWindowAnimations(R.style.dialog_bottom_animation);
            // setAttributes passes the edited params back to the window so the new size and
            // gravity take effect.
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
        }
        initEvent();
    }

    private void initEvent() {
        // Each post row reports its code before dismissing, so the listener runs while the dialog
        // is still open.
        tv_video_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFabuListener != null) {
                    onFabuListener.onItemClick(4);
                }
                dismiss();
            }
        });
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFabuListener != null) {
                    onFabuListener.onItemClick(3);
                }
                dismiss();
            }
        });
        tv_text_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFabuListener != null) {
                    onFabuListener.onItemClick(2);
                }
                dismiss();
            }
        });
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFabuListener != null) {
                    onFabuListener.onItemClick(1);
                }
                dismiss();
            }
        });
        // Cancel reports nothing to the listener, so the caller cannot tell cancel apart from any
        // other dismissal.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
