/*
 * Helpers for strings; isEmpty treats null and the empty string alike.
 */
package com.lansara.core.utils;

public class StringUtils {
    private StringUtils() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
