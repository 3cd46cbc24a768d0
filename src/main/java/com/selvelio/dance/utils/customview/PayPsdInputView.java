package com.selvelio.dance.utils.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Six-digit payment password field: a row of boxes with a dot for each digit typed. When the
 * sixth digit is entered the listener gets {@code inputFinished}; if a password to compare with
 * was given it also gets {@code onEqual} or {@code onDifference}.
 */
public class PayPsdInputView extends AppCompatEditText {

    public interface onPasswordListener {
        /** The typed password differs from the one to compare with. */
        void onDifference(String oldPsd, String newPsd);

        /** The typed password equals the one to compare with. */
        void onEqual(String psd);

        /** All digits have been typed. */
        void inputFinished(String inputPsd);
    }

    private static final int MAX_COUNT = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float radius;
    private float dotRadius;
    private onPasswordListener listener;
    private String comparePassword;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PayPsdInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        dotRadius = 5 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(Math.max(1f, density));
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));

        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setBackgroundColor(Color.TRANSPARENT);
        setGravity(Gravity.CENTER);
        setLongClickable(false);
        setTextIsSelectable(false);
        setSingleLine(true);
        if (getMinimumHeight() == 0) {
            setMinimumHeight((int) (44 * density));
        }
    }

    /**
     * Reports the finished input (and no comparison).
     */
    public void setComparePassword(onPasswordListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the finished input and whether it equals {@code psd}.
     */
    public void setComparePassword(String psd, onPasswordListener listener) {
        this.comparePassword = psd;
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        if (text != null && text.length() == MAX_COUNT && lengthAfter > lengthBefore && listener != null) {
            String psd = text.toString();
            if (comparePassword != null) {
                if (comparePassword.equals(psd)) {
                    listener.onEqual(psd);
                } else {
                    listener.onDifference(comparePassword, psd);
                }
            }
            listener.inputFinished(psd);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // keep the caret at the end, the boxes are filled left to right
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float half = borderPaint.getStrokeWidth() / 2;
        rect.set(left + half, top + half, left + w - half, top + h - half);
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
        float cell = w / MAX_COUNT;
        for (int i = 1; i < MAX_COUNT; i++) {
            float x = left + cell * i;
            canvas.drawLine(x, top, x, top + h, borderPaint);
        }
        int count = getText() == null ? 0 : getText().length();
        float cy = top + h / 2;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + cell * i + cell / 2, cy, dotRadius, dotPaint);
        }
    }
}
