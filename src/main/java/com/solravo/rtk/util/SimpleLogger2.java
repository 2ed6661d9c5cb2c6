/*
 * Captures raw bytes in one shared in-memory buffer while isLogging is set, and writes them
 * unchanged to a file on a background thread. startLog turns capture on. exportLogs turns it off
 * and hands the buffer to the single executor. That task copies and resets the buffer under its
 * lock, then saves a file named after the device serial and the current time.
 */
package com.solravo.rtk.util;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.path.PathManager;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.utils.DateUtils;
import com.solravo.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimpleLogger2 {
    private static volatile SimpleLogger2 instance = null;
    private final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    //线程池
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    public boolean isLogging = false;

    private SimpleLogger2() {

    }

    public static SimpleLogger2 getInstance() {
        if (instance == null) {
            synchronized (SimpleLogger2.class) {
                if (instance == null) {
                    instance = new SimpleLogger2();
                }
            }
        }
        if (instance == null) {
            throw new IllegalStateException("SimpleLogger must be initialized first");
        }
        return instance;
    }

    /**
     * ByteArrayOutputStream.write(byte[]) declares an IOException, which is rethrown unchecked.
     */
    public void d(byte[] bytes) {
        try {
            addLog(bytes);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    private void addLog(byte[] bytes) throws IOException {
        if (!isLogging) return;
        synchronized (baos) {
            baos.write(bytes);
        }
    }

    /**
     * Decodes the bytes using the platform default charset. exportLogs uses the result only to
     * test for emptiness.
     */
    public String getLogs() {
        synchronized (baos) {
            return baos.toString();
        }
    }

    public void clearLogs() {
        synchronized (baos) {
            baos.reset();
        }
    }


    public void startLog() {
        isLogging = true;
        ToastUtils.showLong("开始采集日志");
    }

    public void exportLogs() {
        isLogging = false;
        String logContent = getLogs();
        if (logContent.isEmpty()) return;
        try {
            File logFile = new File(PathManager.appFolder().getAbsolutePath() + "/Logs", "um_logs_" + Gnss.getInstance().getDevice().getInfo().getSerial() + "_" + DateUtils.toFullWithLine() + ".txt");
            singleThreadExecutor.execute(() -> {
                // The bytes are taken when the task runs, not when exportLogs was called. The raw
                // bytes are saved, not the decoded string.
                byte[] data;
                synchronized (baos) {
                    data = baos.toByteArray();
                    baos.reset();
                }
                FileUtil.saveByteToFile(data, logFile);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
