package com.selvelio.dance.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same widget under the package name some screens use; see
 * {@link com.selvelio.dance.utils.roundedimageview.RoundedImageView}.
 */
public class RoundedImageView extends com.selvelio.dance.utils.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
