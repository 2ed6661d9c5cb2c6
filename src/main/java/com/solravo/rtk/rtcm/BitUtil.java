package com.solravo.rtk.rtcm;

/**
 * Reads bit fields as RTCM 3 packs them: bits are counted from the top bit of data[0] (bit 0), so
 * a field runs most significant bit first and may cross byte borders.
 */
public class BitUtil {

    /**
     * bitLen bits (up to 64) from bitPos as an unsigned number.
     */
    public static long bitToLongUnsigned(byte[] data, int bitPos, int bitLen) {
        long value = 0;
        for (int i = bitPos; i < bitPos + bitLen; i++) {
            value = (value << 1) | ((data[i / 8] >> (7 - i % 8)) & 1);
        }
        return value;
    }

    /**
     * bitLen bits from bitPos as a two's-complement number: the top bit is the sign.
     */
    public static long bitToLongSigned(byte[] data, int bitPos, int bitLen) {
        long value = bitToLongUnsigned(data, bitPos, bitLen);
        if (bitLen < 64 && ((value >> (bitLen - 1)) & 1) == 1) {
            value -= 1L << bitLen;
        }
        return value;
    }

    public static int bitToIntUnsigned(byte[] data, int bitPos, int bitLen) {
        return (int) bitToLongUnsigned(data, bitPos, bitLen);
    }

    public static int bitToIntSigned(byte[] data, int bitPos, int bitLen) {
        return (int) bitToLongSigned(data, bitPos, bitLen);
    }
}
