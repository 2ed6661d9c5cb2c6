package com.solravo.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the maker's thread helpers (outside this library): work on the Android main thread
 * or on background daemon threads.
 */
public final class ThreadPoolUtil {

    private static final ExecutorService POOL = Executors.newCachedThreadPool(ThreadPoolUtil::daemon);
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(ThreadPoolUtil::daemon);

    private ThreadPoolUtil() {
    }

    /**
     * Runs on the main thread: at once when already on it, else posted to the main looper.
     */
    public static void executeInMain(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            runnable.run();
            return;
        }
        new Handler(main).post(runnable);
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    /**
     * Runs on a background thread after delayMs milliseconds.
     */
    public static void execute(Runnable runnable, long delayMs) {
        SCHEDULER.schedule(() -> POOL.execute(runnable), delayMs, TimeUnit.MILLISECONDS);
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "ThreadPoolUtil");
        t.setDaemon(true);
        return t;
    }
}
