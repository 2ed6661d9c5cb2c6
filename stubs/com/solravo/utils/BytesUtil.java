package com.solravo.utils;

/**
 * Stand-in for the maker's byte helpers (outside this library).
 */
public final class BytesUtil {

    private BytesUtil() {
    }

    /**
     * First index at or after from where pattern occurs in src, -1 if it does not (or src is null).
     */
    public static int getByteIndexOf(byte[] src, byte[] pattern, int from) {
        if (src == null) {
            return -1;
        }
        outer:
        for (int i = Math.max(from, 0); i <= src.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (src[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
