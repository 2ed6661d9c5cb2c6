package com.blankj.utilcode.util;

import android.app.Application;

/**
 * Stand-in for the utility library's app holder (its Android archive cannot go on this Maven
 * build's class path): the running Application and the communication-debug switch.
 */
public final class Utils {

    /**
     * When set, drivers post each decoded Unicore message id as a DebugMessageEvent.
     */
    public static boolean isCommDebug = false;

    private Utils() {
    }

    /**
     * The Application of the running process, or null when none runs (plain JVM). Read through
     * reflection because ActivityThread is hidden from the public SDK.
     */
    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable t) {
            return null;
        }
    }
}
