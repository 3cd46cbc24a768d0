package com.selvelio.dance.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * TextView that can show part of its text in another colour (e.g. the VIP end date).
 */
public class ColorTextView extends AppCompatTextView {

    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows {@code text} with every occurrence of {@code part} coloured {@code color}.
     */
    public void setColorText(String text, String part, int color) {
        if (text == null) {
            setText(null);
            return;
        }
        SpannableString ss = new SpannableString(text);
        if (part != null && !part.isEmpty()) {
            int from = 0;
            int idx;
            while ((idx = text.indexOf(part, from)) >= 0) {
                ss.setSpan(new ForegroundColorSpan(color), idx, idx + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = idx + part.length();
            }
        }
        setText(ss);
    }
}
