package com.solravo.path;

import java.io.File;

import com.blankj.utilcode.util.PathUtils;

/**
 * Stand-in for the maker's path manager (outside this library): the app's data folder, under the
 * app's Documents folder, created on demand.
 */
public final class PathManager {

    private PathManager() {
    }

    public static File appFolder() {
        File dir = new File(PathUtils.getExternalAppDocumentsPath(), "app");
        dir.mkdirs();
        return dir;
    }

    public static File subFileOfAppFolder(String name) {
        return new File(appFolder(), name);
    }
}
