/*
 * Builds a title bar in code: a RelativeLayout holding a drawn back chevron at the left, a centred
 * single-line title, and at the right a text button and an image button that stay hidden until
 * given content. android:text and android:src from the layout are read once in the constructor.
 * All clicks go to a single OnTitleClickListener; with none set, only the back button acts,
 * walking the context wrappers to finish the activity.
 */
package com.music.player.lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.music.player.lib.util.MusicUtils;

/**
 * Title bar used by most screens: a back arrow on the left, the title in the middle and an
 * optional sub-title button on the right. The title can come from android:text in the layout.
 * Without a listener the back arrow closes the activity.
 */
public class MusicCommentTitleView extends RelativeLayout {

    private final TextView mTitleView;
    private final TextView mSubTitleView;
    private final ImageView mBackView;
    private final ImageView mMenuView;
    private OnTitleClickListener mListener;

    public MusicCommentTitleView(Context context) {
        this(context, null);
    }

    public MusicCommentTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicCommentTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MusicUtils utils = MusicUtils.getInstance();
        // 48dp is both the bar's minimum height and the side of the square back and menu buttons;
        // at density 3 that is 144 px.
        int height = utils.dpToPxInt(context, 48);
        setMinimumHeight(height);
        // The super constructor has already applied any android:background, so white is only a
        // fallback.
        if (getBackground() == null) setBackgroundColor(Color.WHITE);

        mBackView = new ImageView(context);
        mBackView.setImageDrawable(new BackArrowDrawable(Color.parseColor("#333333"), utils.dpToPxInt(context, 2)));
        int pad = utils.dpToPxInt(context, 14);
        // 14dp padding on each side of the 48dp box leaves 20dp for the chevron.
        mBackView.setPadding(pad, pad, pad, pad);
        LayoutParams backParams = new LayoutParams(height, height);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(mBackView, backParams);
        mBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener replaces the default finish completely; it must finish the activity
                // itself if that is wanted.
                if (mListener != null) {
                    mListener.onBack(v);
                } else {
                    // getContext may be a wrapper around the activity, so it is unwrapped instead
                    // of cast.
                    Activity activity = findActivity(getContext());
                    if (activity != null) activity.finish();
                }
            }
        });

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.parseColor("#333333"));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        // The 220dp cap with end ellipsis keeps a long title from running under the side buttons.
        mTitleView.setMaxWidth(utils.dpToPxInt(context, 220));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleView, titleParams);

        mSubTitleView = new TextView(context);
        mSubTitleView.setTextColor(Color.parseColor("#666666"));
        mSubTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mSubTitleView.setGravity(Gravity.CENTER);
        mSubTitleView.setPadding(pad, 0, pad, 0);
        // Hidden until setSubTitle receives non-empty text.
        mSubTitleView.setVisibility(GONE);
        LayoutParams subParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        subParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mSubTitleView, subParams);
        mSubTitleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onSubTitleClick(v);
            }
        });

        // an android:src in the layout shows a menu button on the right
        mMenuView = new ImageView(context);
        mMenuView.setPadding(pad, pad, pad, pad);
        mMenuView.setVisibility(GONE);
        LayoutParams menuParams = new LayoutParams(height, height);
        menuParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mMenuView, menuParams);
        mMenuView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onMenuClick(v);
            }
        });

        if (attrs != null) {
            // Values come back in the order of the requested array: index 0 is src, index 1 is
            // text. They are read out before recycle.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
            Drawable menu = a.getDrawable(0);
            CharSequence text = a.getText(1);
            a.recycle();
            if (text != null) mTitleView.setText(text);
            if (menu != null) {
                mMenuView.setImageDrawable(menu);
                mMenuView.setVisibility(VISIBLE);
            }
        }
    }

    private static Activity findActivity(Context context) {
        // Returns null for an application context or a wrapper chain that never reaches an
        // activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public String getTitle() {
        return mTitleView.getText().toString();
    }

    /** Shows the right-hand button with this text (empty hides it). */
    public void setSubTitle(String subTitle) {
        mSubTitleView.setText(subTitle);
        // Both null and "" hide the button.
        mSubTitleView.setVisibility(subTitle == null || subTitle.length() == 0 ? GONE : VISIBLE);
    }

    /** Sub-title text size in sp. */
    public void setSubTitleSize(int sizeSp) {
        mSubTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        mListener = listener;
    }

    /**
     * Clicks on the title bar. Both methods do nothing by default; subclasses override what they
     * need and may call super.
     */
    public static class OnTitleClickListener {

        /**
         * Empty by default, so setting any listener turns the back button into a no-op unless this
         * is overridden.
         */
        public void onBack(View view) {
        }

        public void onSubTitleClick(View view) {
        }

        public void onMenuClick(View view) {
        }
    }

    /** A "<" chevron. */
    private static class BackArrowDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BackArrowDrawable(int color, int stroke) {
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float left = getBounds().left, top = getBounds().top;
            android.graphics.Path p = new android.graphics.Path();
            // The three points span 15%–85% of the height, tip at 30% of the width: for 20 px
            // bounds they are (13,3), (6,10), (13,17).
            p.moveTo(left + w * 0.65f, top + h * 0.15f);
            p.lineTo(left + w * 0.3f, top + h * 0.5f);
            p.lineTo(left + w * 0.65f, top + h * 0.85f);
            canvas.drawPath(p, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only strokes are drawn and the rest is transparent, so the drawable reports itself
            // as translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
