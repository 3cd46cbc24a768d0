package com.selvelio.dance.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/**
 * Sends JPush alias requests. The app sets the user's phone number as alias on login (action 2)
 * and deletes it on logout (action 3). Each request carries a caller-chosen sequence number
 * ({@link #sequence}, bumped before each call).
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    /** The last sequence number handed out; callers increment it before each request. */
    public static int sequence = 1;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    /**
     * One request: the action, and the alias it is about.
     */
    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", alias='" + alias + '\''
                    + ", isAliasAction=" + isAliasAction + '}';
        }
    }

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Sends {@code bean} to JPush under {@code seq}. Only alias requests are made by the app;
     * tag requests are logged and ignored.
     */
    public void handleAction(Context context, int seq, TagAliasBean bean) {
        if (context == null || bean == null) {
            Log.w(TAG, "handleAction: no context or request");
            return;
        }
        if (!bean.isAliasAction) {
            Log.w(TAG, "handleAction: tag requests are not used by the app: " + bean);
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        switch (bean.action) {
            case 2: // set
                if (TextUtils.isEmpty(bean.alias)) {
                    Log.w(TAG, "handleAction: empty alias, not set");
                    return;
                }
                JPushInterface.setAlias(app, seq, bean.alias);
                break;
            case 3: // delete
                JPushInterface.deleteAlias(app, seq);
                break;
            default:
                Log.w(TAG, "handleAction: unknown action " + bean.action);
                return;
        }
        Log.i(TAG, "handleAction: seq=" + seq + " " + bean);
    }
}
