/*
 * Builds a centred, rounded white card in code: a hidden top image, a title, a message, a thin
 * line, and two equal-width buttons split by a 1 px divider. The setters configure text, image,
 * dismiss behaviour and the listener, and each returns the dialog, so the usual sequence is
 * getInstance, then setter calls, then show. Each button first closes the dialog when
 * mBtnClickDismiss is true and then calls the listener. The card is four fifths of the screen
 * width, and the window background is cleared so that only the rounded card shows.
 */
package com.selvelio.dance.music.bean.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.util.MusicUtils;

/**
 * Confirmation dialog: optional picture on top, title, message, and a cancel and a confirm
 * button. By default a button press also closes the dialog.
 */
public class QuireDialog extends AppCompatDialog {

    private final TextView mTitle;
    private final TextView mContent;
    private final TextView mSubmit;
    private final TextView mCancel;
    private final ImageView mTopImage;
    /**
     * When false, the buttons leave the dialog open, and the listener must close it itself.
     */
    private boolean mBtnClickDismiss = true;
    /**
     * Optional. With no listener set, a button press does nothing beyond the dismiss controlled by
     * mBtnClickDismiss.
     */
    private OnQueraConsentListener mListener;

    public static QuireDialog getInstance(Context context) {
        return new QuireDialog(context);
    }

    private QuireDialog(Context context) {
        super(context);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        MusicUtils utils = MusicUtils.getInstance();
        int pad = utils.dpToPxInt(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(utils.dpToPxInt(context, 10));
        root.setBackground(bg);
        root.setPadding(0, pad, 0, 0);

        mTopImage = new ImageView(context);
        // Hidden until setTopImageRes receives a non-zero id; while GONE it takes no space above
        // the title.
        mTopImage.setVisibility(View.GONE);
        int imageSize = utils.dpToPxInt(context, 64);
        root.addView(mTopImage, new LinearLayout.LayoutParams(imageSize, imageSize));

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setGravity(Gravity.CENTER);
        // Only half padding above the title; the message below gets full bottom padding before the
        // separator line.
        mTitle.setPadding(pad, pad / 2, pad, 0);
        root.addView(mTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mContent = new TextView(context);
        mContent.setTextColor(Color.parseColor("#666666"));
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContent.setGravity(Gravity.CENTER);
        mContent.setPadding(pad, pad / 2, pad, pad);
        root.addView(mContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // A 1 px line across the full width separates the text from the buttons.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = utils.dpToPxInt(context, 48);
        mCancel = new TextView(context);
        mCancel.setText("取消");
        mCancel.setTextColor(Color.parseColor("#999999"));
        mCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mCancel.setGravity(Gravity.CENTER);
        // Both buttons have zero width and weight 1, so they split the row equally on either side
        // of the 1 px divider.
        buttons.addView(mCancel, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, buttonHeight));
        mSubmit = new TextView(context);
        mSubmit.setText("确定");
        mSubmit.setTextColor(Color.parseColor("#F8A21C"));
        mSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mSubmit.setGravity(Gravity.CENTER);
        buttons.addView(mSubmit, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes before the listener, so onConsent runs on a dialog that is already
                // being dismissed.
                if (mBtnClickDismiss) dismiss();
                if (mListener != null) mListener.onConsent(QuireDialog.this);
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnClickDismiss) dismiss();
                if (mListener != null) mListener.onRefuse(QuireDialog.this);
            }
        });
        // The width is four fifths of the screen width in pixels, so a 1080 px wide screen gives
        // 864 px; the height follows the content.
        setContentView(root, new android.view.ViewGroup.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        // A transparent window background lets the card's rounded corners show instead of a square
        // frame.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public QuireDialog setTitleText(String title) {
        mTitle.setText(title);
        // A null or empty title hides the row so no blank space is left; the text is still set on
        // the view.
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public QuireDialog setContentText(String content) {
        mContent.setText(content);
        // The same rule as the title applies: empty or null content hides the message row.
        mContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    public QuireDialog setSubmitTitleText(String text) {
        mSubmit.setText(text);
        return this;
    }

    public QuireDialog setCancelTitleText(String text) {
        mCancel.setText(text);
        return this;
    }

    public QuireDialog setTopImageRes(int resId) {
        // Id 0 means no image, so the view is hidden again even if an earlier call showed one.
        if (resId != 0) {
            mTopImage.setImageResource(resId);
            mTopImage.setVisibility(View.VISIBLE);
        } else {
            mTopImage.setVisibility(View.GONE);
        }
        return this;
    }

    /** Whether a button press also closes the dialog (default true). */
    public QuireDialog setBtnClickDismiss(boolean dismiss) {
        mBtnClickDismiss = dismiss;
        return this;
    }

    /**
     * Covers both the back key and taps outside the card; the buttons are not affected by this
     * setting.
     */
    public QuireDialog setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public QuireDialog setOnQueraConsentListener(OnQueraConsentListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Button presses: onConsent for the confirm button; onRefuse (does nothing by default) for
     * cancel.
     */
    public abstract static class OnQueraConsentListener {
        public abstract void onConsent(QuireDialog dialog);

        public void onRefuse(QuireDialog dialog) {
        }
    }
}
