/*
 * Computes byte checksums: an XOR over every byte, optionally formatted as "*HH", and a two-byte
 * running-sum checksum.
 */
package com.solravo.rtk.util;

public class CheckSumUtil {

    private static int checkSum(String str) {
        int sum = 0;
        byte[] bytes = str.getBytes();
        for (byte aByte : bytes) {
            sum = aByte ^ sum;
        }
        return sum;
    }

    public static int checkSum(byte[] bytes) {
        int sum = 0;
        for (byte aByte : bytes) {
            sum = aByte ^ sum;
        }
        return sum;
    }

    public static String checkSumHex(String content) {
        return String.format("*%02X", checkSum(content));
    }

    public static String checkSumHex(byte[] bytes) {
        // Bytes are sign-extended before the XOR. For 0x80 the sum is -128, so masking with 0xFF
        // keeps the output to two hex digits, "*80".
        return String.format("*%02X", checkSum(bytes) & 0xFF);
    }

    public static byte[] Ublox_CheckSum(byte[] buff) {
        int CK_A = 0;
        int CK_B = 0;
        int i = 0;
        byte[] data = new byte[2];
        // Worked example for {1,2}: A=1, B=1, then A=3, B=4, giving {3,4}. Only the low eight bits
        // of each sum are kept.
        for (i = 0; i < buff.length; i++) {
            CK_A = CK_A + getUnsignedByte(buff[i]);
            CK_B = CK_B + CK_A;
        }
        data[1] = (byte) (CK_B);
        data[0] = (byte) (CK_A);
        return data;
    }

    public static int getUnsignedByte(byte data) {
        return data & 0xFF;
    }

}
