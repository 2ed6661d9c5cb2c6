/*
 * Collects timestamped text log entries in one shared in-memory buffer and writes them to text
 * files on a background thread. Entries are kept only after startLog sets isLogging. d, i, w and e
 * all pass through addLog, which formats each entry and appends it under the buffer's lock. When
 * the buffer passes its limit, or when exportLogs runs, the contents are taken and cleared. A file
 * named after the device serial and the current time is then written under the Logs folder.
 */
package com.solravo.rtk.util;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.path.PathManager;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.utils.DateUtils;
import com.solravo.utils.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimpleLogger {
    private static volatile SimpleLogger instance = null;
    /**
     * Limit is in StringBuilder characters and is checked before each append, so the buffer can
     * pass it by one entry.
     */
    private final int MAX_MEMORY_LOG_SIZE = 10240000;
    private final StringBuilder logBuilder = new StringBuilder();
    /**
     * SimpleDateFormat is not thread-safe, so every format call locks on this instance.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    //线程池
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    public boolean isLogging = false;

    private SimpleLogger() {

    }

    public static SimpleLogger getInstance() {
        if (instance == null) {
            synchronized (SimpleLogger.class) {
                if (instance == null) {
                    // Because instance is volatile, the double-checked creation publishes a fully
                    // built object.
                    instance = new SimpleLogger();
                }
            }
        }
        if (instance == null) {
            throw new IllegalStateException("SimpleLogger must be initialized first");
        }
        return instance;
    }

    public void d(String tag, String message) {
        addLog("D", tag, message);
    }

    public void i(String tag, String message) {
        addLog("I", tag, message);
    }

    public void w(String tag, String message) {
        addLog("W", tag, message);
    }

    public void e(String tag, String message, Throwable throwable) {
        String fullMessage = (throwable != null)
                ? message + "\n" + Log.getStackTraceString(throwable)
                : message;
        addLog("E", tag, fullMessage);
    }

    private void addLog(String level, String tag, String message) {
        if (!isLogging) return;
        String timestamp;
        synchronized (dateFormat) {
            timestamp = dateFormat.format(new Date());
        }
        // Each entry has the shape "<timestamp> D/Tag: message" followed by a newline.
        String logEntry = timestamp + " "
                + level + "/" + tag
                + ": " + message
                + "\n";

        synchronized (logBuilder) {
            //超出最大容量，导出日志，清除内存
            if (logBuilder.length() > MAX_MEMORY_LOG_SIZE) {
                try {
                    // getLogs and clearLogs take the same lock again, which Java's reentrant
                    // monitors allow. The snapshot lives in a local, so the background write still
                    // has it after the buffer is emptied.
                    String logContent = getLogs();
                    clearLogs();
                    File logFile = new File(PathManager.appFolder().getAbsolutePath() + "/Logs", "wjb_logs_" + Gnss.getInstance().getDevice().getInfo().getSerial() + "_" + DateUtils.toFullWithLine() + ".txt");
                    singleThreadExecutor.execute(() -> FileUtil.writeString(logContent, logFile));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            logBuilder.append(logEntry);
        }
    }

    public String getLogs() {
        synchronized (logBuilder) {
            return logBuilder.toString();
        }
    }

    public void clearLogs() {
        synchronized (logBuilder) {
            logBuilder.setLength(0);
        }
    }

    private String getThreadInfo() {
        Thread thread = Thread.currentThread();
        return "[" + thread.getName() + "]";
    }

    public void startLog() {
        isLogging = true;
        ToastUtils.showLong("开始采集日志");
    }

    public void exportLogs() {
        // The flag drops before the snapshot is taken, so entries arriving after this call are not
        // recorded until startLog runs again.
        isLogging = false;
        String logContent;
        synchronized (logBuilder) {
            logContent = getLogs();
            clearLogs();
        }
        // If nothing was captured, no file is created.
        if (logContent.isEmpty()) return;
        try {
            File logFile = new File(PathManager.appFolder().getAbsolutePath() + "/Logs", "wjb_logs_" + Gnss.getInstance().getDevice().getInfo().getSerial() + "_" + DateUtils.toFullWithLine() + ".txt");
            // The buffer is cleared together with taking the snapshot, before the file write.
            singleThreadExecutor.execute(() -> {
                FileUtil.writeString(logContent, logFile);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
