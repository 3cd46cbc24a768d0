/*
 * Treats null, blank-after-trim, and the literal text "null" as empty.
 */
package com.selvelio.dance.utils;

public class StringUtils {
    public static boolean isStrEmpty(String s){
        return s == null || s.trim().length() <= 0
                || s.trim() == "" || s.trim().equals("null");
    }
}
