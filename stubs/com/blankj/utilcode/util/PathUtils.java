package com.blankj.utilcode.util;

import android.app.Application;
import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the utility library's path helpers (its Android archive cannot go on this Maven
 * build's class path). Never throws: Gnss reads it in a static initializer.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /**
     * The app's external Documents folder; without an app (or external storage) a folder under
     * java.io.tmpdir.
     */
    public static String getExternalAppDocumentsPath() {
        File dir = null;
        try {
            Application app = Utils.getApp();
            if (app != null) {
                dir = app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            }
        } catch (Throwable ignored) {
        }
        if (dir == null) {
            dir = new File(System.getProperty("java.io.tmpdir"), "rtk-documents");
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
