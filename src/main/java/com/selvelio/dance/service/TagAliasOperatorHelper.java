package com.selvelio.dance.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sends JPush alias requests. The app sets the user's phone number as alias on login (action
 * {@link #ACTION_SET}) and deletes it on logout ({@link #ACTION_DELETE}). Each request carries a
 * caller-chosen sequence number ({@link #sequence}, bumped before each call) under which the
 * request is kept until its result is reported through {@link #onAliasResult}.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;

    /** The last sequence number handed out; callers increment it before each request. */
    public static int sequence = 1;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    private final SparseArray<TagAliasBean> pending = new SparseArray<>();

    /**
     * One request: the action, and the alias (or tags) it is about.
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", tags=" + tags + ", alias='" + alias + '\''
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
            case ACTION_ADD:
            case ACTION_SET:
                if (TextUtils.isEmpty(bean.alias)) {
                    Log.w(TAG, "handleAction: empty alias, not set");
                    return;
                }
                pending.put(seq, bean);
                JPushInterface.setAlias(app, seq, bean.alias);
                break;
            case ACTION_DELETE:
            case ACTION_CLEAN:
                pending.put(seq, bean);
                JPushInterface.deleteAlias(app, seq);
                break;
            default:
                Log.w(TAG, "handleAction: unknown action " + bean.action);
                return;
        }
        Log.i(TAG, "handleAction: seq=" + seq + " " + bean);
    }

    public TagAliasBean get(int seq) {
        return pending.get(seq);
    }

    /**
     * The result of request {@code seq} (errorCode 0 = success); forgets the request.
     */
    public void onAliasResult(int seq, int errorCode, String alias) {
        TagAliasBean bean = pending.get(seq);
        pending.remove(seq);
        Log.i(TAG, "onAliasResult: seq=" + seq + " errorCode=" + errorCode + " alias=" + alias + " request=" + bean);
    }
}
