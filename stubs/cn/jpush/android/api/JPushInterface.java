package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's JPushInterface (cn.jpush.android:jpush, not served). There is no push
 * service: init registers nothing and no message ever arrives; the stop/resume state is kept
 * so isPushStopped answers what was last set.
 */
public class JPushInterface {
    private static boolean sInitialized;
    private static boolean sStopped;
    private static boolean sDebug;
    private static String sAlias;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        sInitialized = true;
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return sStopped;
    }

    /** Empty until a push server has registered the device, which never happens here. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** Asks for the alias; there is no push server, so no result ever comes back. */
    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    /** The alias last asked for (null after deleteAlias). */
    public static String getAlias() {
        return sAlias;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
