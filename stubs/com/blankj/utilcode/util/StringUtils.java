package com.blankj.utilcode.util;

/**
 * Stand-in for the utility library's string helpers (its Android archive cannot go on this Maven
 * build's class path): resource strings of the running app and the empty check.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
