/*
 * Assembles framed command packets made of a fixed two-byte header, a four-byte version, a
 * sequence number, the payload length, a two-byte command type, the payload, a one-byte additive
 * checksum and a two-byte trailer. Callers set the command and data through the constructor or the
 * setters, then call getAllBytes, which lays each field out at a fixed offset. The sequence
 * counter is static, so every instance shares it and every getAllBytes call moves it on.
 */
package com.solravo.rtk.sentence;

import com.solravo.rtk.util.RtkUtil;

public class FJDMessage extends Sentence {

    // 固定的包头和包尾
    public static final byte[] HEADER = new byte[] {(byte)0xEB, (byte)0x90};
    public static final byte[] VERSION = new byte[] {0x00, 0x00, 0x00, 0x01};
    public static final byte[] END = new byte[] {0x0D, 0x0A};
    public static short index = -1;

    private short length = 0;

    private byte[] cmd = new byte[2];

    private byte[] data = new byte[0];

    private byte checksum;

    public FJDMessage() {
    }

    /**
     * A null payload becomes an empty array, and length is set to the payload size cast to short.
     */
    public FJDMessage(byte[] cmd, byte[] data) {
        this.cmd = cmd;
        if (data == null) {
            this.data = new byte[0];
        } else {
            this.data = data;
        }
        this.length = (short)this.data.length;
    }

    /**
     * The buffer is 15 bytes plus the payload. A 3-byte payload gives 18 bytes, with the checksum
     * at offset 15 and the trailer at 16 and 17. The length slot carries the length field rather
     * than data.length, and cmd must hold at least two bytes or the copy throws.
     */
    public byte[] getAllBytes() {
        // 定义完整的数组
        byte[] result = new byte[HEADER.length + VERSION.length + 2 + 2 + 2 + data.length + 1 + END.length];
        // 包头
        System.arraycopy(HEADER, 0, result, 0, HEADER.length);
        // 版本
        System.arraycopy(VERSION, 0, result, HEADER.length, VERSION.length);

        // The first call seeds the shared counter from the clock, giving 0 to 999, and uses that
        // value unchanged. Each later call adds one, and the value after 32767 is 0.
        if (index < 0) {
            index = (short)(System.currentTimeMillis()%1000);
        } else if (index == Short.MAX_VALUE) {
            index = 0;
        } else {
            index++;
        }

        // 序列号
        System.arraycopy(RtkUtil.reverse(RtkUtil.getBytes(index)), 0, result, HEADER.length+VERSION.length, 2);
        // 长度
        System.arraycopy(RtkUtil.reverse(RtkUtil.getBytes(length)), 0, result, HEADER.length+VERSION.length+2, 2);
        // 类型
        System.arraycopy(cmd, 0, result, HEADER.length+VERSION.length+2+2, 2);
        // 数据
        System.arraycopy(data, 0, result, HEADER.length+VERSION.length+2+2+2, data.length);

        // 计算校验和
        byte[] checkData = RtkUtil.subBytes(result, 2, VERSION.length+2+2+2+data.length);
         // The sum covers what RtkUtil.subBytes returns for the arguments 2 and the combined size
         // of version, sequence, length, type and data.
         byte crc = checkSum(checkData);
         System.arraycopy(new byte[]{crc}, 0, result, HEADER.length+VERSION.length+2+2+2+data.length, 1);

        // 包尾
        System.arraycopy(END, 0, result, HEADER.length+VERSION.length+2+2+2+data.length+1, END.length);

        return result;
    }

    public short getLength() {
        return length;
    }

    public void setLength(short length) {
        this.length = length;
    }

    public byte[] getCmd() {
        return cmd;
    }

    public void setCmd(byte[] cmd) {
        this.cmd = cmd;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte getChecksum() {
        return checksum;
    }

    public void setChecksum(byte checksum) {
        this.checksum = checksum;
    }

    /**
     * 校验包
     */
    public static byte checkSum(byte[] bytes) {
        // Bytes are added with wraparound at each step, so the result is the sum modulo 256. For
        // example, 0x80 plus 0x90 gives 0x10, and an empty array gives 0.
        byte sum = 00;
        for (byte aByte : bytes) {
            sum = (byte)(sum+aByte);
        }
        return sum;
    }
}
