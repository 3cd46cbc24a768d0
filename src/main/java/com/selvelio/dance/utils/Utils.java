package com.selvelio.dance.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.selvelio.dance.R;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * App-wide helpers: the application context, logging, toasts, the Base64 payload decoding of the
 * server's answers, screen sizes, request signing and the Glide request options used by the
 * lists.
 */
public class Utils {

    private static final String TAG = "Utils";
    private static final boolean LOG_ENABLE = true;
    private static final Pattern CELLPHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final char[] SHORT_CHARS =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static Toast toast;

    private Utils() {
    }

    /**
     * Keeps the application context; called once from AppApplication.onCreate.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    /* ------------------------------------------------------------------ log */

    public static void Logger(String msg) {
        if (LOG_ENABLE) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void Logger(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.d(TextUtils.isEmpty(tag) ? TAG : tag, String.valueOf(msg));
        }
    }

    public static void logiI(String msg) {
        if (LOG_ENABLE) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    /* --------------------------------------------------------------- toasts */

    /**
     * One shared toast, so a new message replaces the one on screen.
     */
    public static void toastShort(Context ctx, String msg) {
        showToast(ctx, msg, Gravity.CENTER);
    }

    public static void toastShortBottom(Context ctx, String msg) {
        showToast(ctx, msg, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private static void showToast(Context ctx, String msg, int gravity) {
        Context c = ctx != null ? ctx.getApplicationContext() : context;
        if (c == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(c, "", Toast.LENGTH_SHORT);
        }
        toast.setText(msg == null ? "" : msg);
        toast.setGravity(gravity, 0, gravity == Gravity.CENTER ? 0 : 150);
        toast.show();
    }

    /* -------------------------------------------------------------- payload */

    /**
     * Decodes the Base64 {@code data} of a server answer into UTF-8 text. Never returns null: a
     * null, empty or undecodable input gives "".
     */
    public static String DeBase64Str(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            byte[] bytes = Base64.decode(str, Base64.DEFAULT);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "DeBase64Str: not Base64", e);
            return "";
        }
    }

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit 3-9.
     */
    public static boolean checkCellphone(String phone) {
        return phone != null && CELLPHONE.matcher(phone.trim()).matches();
    }

    public static boolean isCheckNetwork(Context ctx) {
        Context c = ctx != null ? ctx : context;
        if (c == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /* --------------------------------------------------------------- screen */

    /**
     * Screen width in pixels (the name keeps the callers' spelling).
     */
    public static int getWight(Context ctx) {
        DisplayMetrics dm = (ctx != null ? ctx : context).getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getHeight(Context ctx) {
        DisplayMetrics dm = (ctx != null ? ctx : context).getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /* ----------------------------------------------------------------- time */

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 for null or unparsable text.
     */
    public static long dateToStamp(String time) {
        return TimeUtils.dateToStamp(time);
    }

    /**
     * How long ago {@code stamp} was, seen from {@code now}, e.g. "3分钟前", "2天前".
     */
    public static String testPassedTime(long now, long stamp) {
        long diff = Math.max(0, (now - stamp) / 1000L);
        if (diff > 365L * 24 * 3600) {
            return diff / (365L * 24 * 3600) + "年前";
        } else if (diff > 24L * 3600) {
            return diff / (24L * 3600) + "天前";
        } else if (diff > 3600) {
            return diff / 3600 + "小时前";
        } else if (diff > 60) {
            return diff / 60 + "分钟前";
        }
        return diff + "秒前";
    }

    /* -------------------------------------------------------------- signing */

    /**
     * A short random id (8 characters from [a-zA-Z0-9]) taken from a random UUID.
     */
    public static String uuidShort() {
        String hex = UUID.randomUUID().toString().replace("-", "");
        StringBuilder sb = new StringBuilder(8);
        for (int i = 0; i < 8; i++) {
            int v = Integer.parseInt(hex.substring(i * 4, i * 4 + 4), 16);
            sb.append(SHORT_CHARS[v % SHORT_CHARS.length]);
        }
        return sb.toString();
    }

    /**
     * The text that is MD5-signed for the authorization header: the map's entries sorted by key,
     * as {@code key=value} joined by {@code &}. The {@code sign} entry itself and null or empty
     * values are left out. JSON strings contribute their raw text (no quotes).
     */
    public static String sign(Map<String, Object> map) {
        if (map == null) {
            return "";
        }
        TreeMap<String, Object> sorted = new TreeMap<>(map);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : sorted.entrySet()) {
            if ("sign".equals(e.getKey())) {
                continue;
            }
            String value = valueOf(e.getValue());
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(value);
        }
        return sb.toString();
    }

    private static String valueOf(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof JsonPrimitive) {
            return ((JsonPrimitive) o).getAsString();
        }
        if (o instanceof JsonElement && ((JsonElement) o).isJsonNull()) {
            return null;
        }
        return o.toString();
    }

    /* -------------------------------------------------------- glide options */

    public static RequestOptions getDefaultCenterCrop() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_placeholder)
                .error(R.drawable.default_placeholder);
    }

    /**
     * Round avatar.
     */
    public static RequestOptions getDefaultIcon() {
        return new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_icon_placeholder)
                .error(R.drawable.default_icon_placeholder);
    }

    public static RequestOptions getDefaultDance() {
        return new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(10))
                .placeholder(R.drawable.default_placeholder)
                .error(R.drawable.default_placeholder);
    }

    public static RequestOptions getDefaultImage() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_placeholder)
                .error(R.drawable.default_placeholder);
    }

    /**
     * Centre-cropped image with rounded corners of {@code radius} pixels.
     */
    public static RequestOptions getDefaultImage(int radius) {
        return new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(Math.max(1, radius)))
                .placeholder(R.drawable.default_placeholder)
                .error(R.drawable.default_placeholder);
    }

    public static RequestOptions getDefaultBanner() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_banner_placeholder)
                .error(R.drawable.default_banner_placeholder);
    }

    public static RequestOptions getDefaultVideo() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_video_placeholder)
                .error(R.drawable.default_video_placeholder);
    }

    public static RequestOptions getDefaultMusicImage(int radius) {
        return new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(Math.max(1, radius)))
                .placeholder(R.drawable.default_music_placeholder)
                .error(R.drawable.default_music_placeholder);
    }

    /**
     * The splash image: full screen, no placeholder flash, kept on disk for the next launch.
     */
    public static RequestOptions getDefaultTransition() {
        return new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * QR code: no placeholder and no transformation, so the view holds the plain bitmap (or
     * nothing) when the user saves it.
     */
    public static RequestOptions getErweima() {
        return new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
