package com.selvelio.dance.pay;

/**
 * Base64 text to bytes (the captcha image the server sends), tolerating line breaks and a
 * "data:image/...;base64," prefix.
 */
public final class Base64 {

    private Base64() {
    }

    /**
     * The decoded bytes, or an empty array for null or malformed text.
     */
    public static byte[] decode(String str) {
        if (str == null) {
            return new byte[0];
        }
        String s = str;
        int comma = s.indexOf(',');
        if (s.startsWith("data:") && comma > 0) {
            s = s.substring(comma + 1);
        }
        try {
            return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
