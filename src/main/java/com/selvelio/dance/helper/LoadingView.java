package com.selvelio.dance.helper;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's "加载中" spinner shown by DialogHelper: an indeterminate spinner with a message that
 * stays until closed or cancelled with back.
 */
public class LoadingView extends ProgressDialog {

    public LoadingView(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }
}
