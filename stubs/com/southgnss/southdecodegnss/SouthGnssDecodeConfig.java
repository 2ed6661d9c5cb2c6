// Stand-in for the South GNSS decoder SDK, a native vendor library that cannot be had: the decoder's
// set-up. It keeps the registered listener and never calls it: the decoder recognises no vendor sentence.
package com.southgnss.southdecodegnss;

import android.content.Context;

import java.io.ByteArrayOutputStream;

public class SouthGnssDecodeConfig {
    private static DecoderJava decoder;
    private static SouthGnssDecodeListener listener;

    public static void initGnssDecoderJava(Context context) {
        if (decoder == null)
            decoder = new DecoderJava();
    }

    public static void registerGnssListener(SouthGnssDecodeListener l) {
        listener = l;
    }

    public static void unRegisterGnssListener(SouthGnssDecodeListener l) {
        if (listener == l)
            listener = null;
    }

    public static void resetNullDecoderJava() {
        decoder = null;
    }

    public static DecoderJava getDecoderJava() {
        return decoder;
    }

    public static class DecoderJava {
        private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

        public void AppendDataGNSS(byte[] data, int length) {
            pending.write(data, 0, length);
        }

        /**
         * No vendor sentence is recognised, so the appended bytes are dropped and no callback is made.
         */
        public void DeGpsDataGNSS() {
            pending.reset();
        }

        /**
         * Leaves the out-object at its default (system 0, which the caller maps to no system).
         */
        public void SVConvertTOm_SV(int prn, _SatelliteSV sv) {
        }
    }
}
