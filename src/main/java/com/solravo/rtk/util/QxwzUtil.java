/*
 * Decodes a QR payload made of a fixed scheme prefix followed by Base64 text of gzip-compressed
 * JSON, and returns the parsed object or null. Input without the prefix, or with a corrupt gzip
 * stream, shows a short toast.
 */
package com.solravo.rtk.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class QxwzUtil {
    public static JSONObject decodeQr(String qrStr) {
        if (qrStr.startsWith("qxwzsdkauthor://")) {
            byte[] dataEncrypt = android.util.Base64.decode(qrStr.replaceFirst("qxwzsdkauthor://", ""), Base64.NO_WRAP);
            // An empty payload returns null without a toast.
            if (dataEncrypt == null || dataEncrypt.length <= 0) {
                return null;
            }
            ByteArrayInputStream bin = new ByteArrayInputStream(dataEncrypt);
            try {
                GZIPInputStream gzIn = new GZIPInputStream(bin);
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                byte[] buf = new byte[128];
                int len;
                // Inflates in 128-byte chunks until end of stream. The result becomes text using
                // the platform default charset.
                while ((len = gzIn.read(buf)) != -1) {
                    bo.write(buf, 0, len);
                }
                String result = bo.toString();
                Log.d("GZIP", result);
                return JSON.parseObject(result);
            } catch (IOException e) {
                e.printStackTrace();
                // Corrupt gzip data lands here and falls through to the null return.
                ToastUtils.showShort("二维码信息不正确");
            }
        } else {
            ToastUtils.showShort("二维码信息不正确");
        }
        return null;
    }
}
