package com.solravo.rtk.parser.nmea0183;

/**
 * Block CRC-32 of NovAtel and Unicore logs: reflected polynomial 0xEDB88320, register starting at
 * 0, no final XOR.
 */
public class CRC32Util {

    private static final long[] TABLE = new long[256];

    static {
        for (int i = 0; i < 256; i++) {
            long crc = i;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xEDB88320L : crc >>> 1;
            }
            TABLE[i] = crc;
        }
    }

    /**
     * CRC of the first len bytes, as an unsigned 32-bit value. It is what the 8 hex digits after
     * '*' of an ASCII log give.
     */
    public static long calcBlockCRC32(byte[] data, int len) {
        long crc = 0;
        for (int i = 0; i < len; i++) {
            crc = (crc >>> 8) ^ TABLE[(int) ((crc ^ data[i]) & 0xff)];
        }
        return crc;
    }

    /**
     * CRC of all bytes in wire order, low byte first, as it follows a binary log.
     */
    public static byte[] checksum(byte[] data) {
        long crc = calcBlockCRC32(data, data.length);
        return new byte[]{(byte) crc, (byte) (crc >>> 8), (byte) (crc >>> 16), (byte) (crc >>> 24)};
    }
}
