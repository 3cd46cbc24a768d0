package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's JPushInterface (cn.jpush.android:jpush, not served). There is no push
 * service: init registers nothing and no message ever arrives.
 */
public class JPushInterface {
    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
    }

    /** Empty until a push server has registered the device, which never happens here. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** Asks for the alias; there is no push server, so no result ever comes back. */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
