package com.solravo.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's file helpers (outside this library): write a whole file, creating its
 * folder; failures are printed and give false.
 */
public final class FileUtil {

    private FileUtil() {
    }

    public static boolean writeString(String content, File file) {
        return saveByteToFile(content.getBytes(StandardCharsets.UTF_8), file);
    }

    public static boolean saveByteToFile(byte[] bytes, File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
