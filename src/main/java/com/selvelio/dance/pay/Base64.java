package com.selvelio.dance.pay;

/**
 * Base64 text to bytes (the captcha image the server sends), tolerating line breaks.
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
        try {
            return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
