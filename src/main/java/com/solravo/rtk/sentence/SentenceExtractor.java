package com.solravo.rtk.sentence;

import android.util.Log;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.comnav.ComNavRTK;
import com.solravo.rtk.parser.nmea0183.CRC32Util;
import com.solravo.rtk.sentence.comnav.ComnavBinaryMessage;
import com.solravo.rtk.sentence.das.DasBinaryMessage;
import com.solravo.rtk.sentence.novatel.NovatelBinaryMessage;
import com.solravo.rtk.sentence.novatel.NovatelSentence;
import com.solravo.rtk.sentence.trimble.TrimbleGsofBinaryMessage;
import com.solravo.rtk.sentence.unicore.UnicoreBinaryMessage;
import com.solravo.rtk.util.CheckSumUtil;
import com.solravo.rtk.util.RtkUtil;

import java.util.concurrent.ConcurrentLinkedQueue;

public class SentenceExtractor {

    private static SentenceExtractor instance = null;

    private final byte[] CHECKSUM_FLAG = new byte[]{'*'};
    private final String FIELD_SEPARATOR = ",";
    private final String HEADER_SEPARATOR = ";";
    // $,#,@开头的协议
    private final byte[] NMEA_SENTENCE_FLAG = new byte[]{'$'};
    private final byte[] NOVATEL_SENTENCE_FLAG = new byte[]{'#'};
    private final byte[] GEO_SENTENCE_FLAG = new byte[]{'@'};
    // novatel
    private final byte[] NOVATEL_BINARY_SYNC_BYTES = new byte[]{(byte) 0xAA, 0x44, 0x12};
    // unicore
    private final byte[] UNICORE_BINARY_SYNC_BYTES = new byte[]{(byte) 0xAA, 0x44, (byte) 0xB5};
    private final byte[] DAS_BINARY_SYNC_BYTES = new byte[]{4, 3, 2, 1};
    // FJD
    private final byte[] FJD_BINARY_SYNC_BYTES = new byte[]{(byte) 0xEB, (byte) 0x90};
    private final byte[] CRLF = new byte[]{0x0D, 0x0A};
    private final char NOVATEL_BINARY_HEADER_LENGTH = 28;
    private final char UNICORE_BINARY_HEADER_LENGTH = 24;
    private final int DAS_BINARY_HEADER_LENGTH = 7;

    private final byte[] COMNAV_ZHD_HUACE_BINARY_SYNC_BYTES = new byte[]{'$', '$'};
    private final int COMNAV_BINARY_HEADER_LENGTH = 6;

    private byte[] rtkRemaining = new byte[0];

    public static SentenceExtractor getInstance() {
        if (instance == null) {
            instance = new SentenceExtractor();
        }
        return instance;
    }

    private int GetSentenceChecksumStart(byte[] input, int start_idx) {
        int result = RtkUtil.getByteIndexOf(input, CHECKSUM_FLAG, start_idx);

        return result;
    }

    private String[] SplitString(String text, String delimiters) {
        return text.split(delimiters, -2);
    }

    /**
     * 根据协议内容，获得novatel命令结构
     */
    private NovatelSentence GetNovatelMessageParts(String original, byte[] sentence) {
        String message_id;
        String[] vectorized_message;
        String[] header;
        String[] body;

        vectorized_message = SplitString(new String(sentence), HEADER_SEPARATOR);

        if (vectorized_message.length != 2)
            return null;

        header = SplitString(vectorized_message[0], FIELD_SEPARATOR);
        body = SplitString(vectorized_message[1], FIELD_SEPARATOR);

        if (header.length != 0) {
            message_id = header[0];
            return new NovatelSentence(original, message_id, header, body);
        }
        return null;
    }

    /**
     * 获取novatel二进制命令
     *
     * @return int 成功 字节的个数 失败 -1：获得的字节数长度不够、 -2：其他情况
     */
    private int getNovatelBinaryMessage(byte[] input, int start_idx, NovatelBinaryMessage novatelBinaryMessage) {
        int data_start = 0;
        int data_length = 0;
        // novatel binary message length >= 32
        if (input.length - start_idx < 32) {
            Log.i("GetBinary errmsg", "Binary message was too short to parse.");
            return -1;
        }

        novatelBinaryMessage.getHeader().ParseHeader(RtkUtil.subBytes(input, start_idx, NOVATEL_BINARY_HEADER_LENGTH));
        if (novatelBinaryMessage.getHeader().getSync0() != NOVATEL_BINARY_SYNC_BYTES[0] ||
                novatelBinaryMessage.getHeader().getSync1() != NOVATEL_BINARY_SYNC_BYTES[1] ||
                novatelBinaryMessage.getHeader().getSync2() != NOVATEL_BINARY_SYNC_BYTES[2]) {
            return -2;
        }

        // Message 1501: header length is taken as 28
        if (novatelBinaryMessage.getHeader().getMessageId() == 1501) {
            novatelBinaryMessage.getHeader().setHeaderLength(NOVATEL_BINARY_HEADER_LENGTH);
        }

        // 等于28，失败的话其他情况
        if (novatelBinaryMessage.getHeader().getHeaderLength() != NOVATEL_BINARY_HEADER_LENGTH) {
            return -2;
        }

        data_start = start_idx + novatelBinaryMessage.getHeader().getHeaderLength();
        data_length = novatelBinaryMessage.getHeader().getMessageLength();

        if (data_length <= 0) {
            return -2;
        }

        if (data_start + data_length + 4 > input.length) {
            return -1;
        }

        novatelBinaryMessage.setData(new byte[data_length]);
        System.arraycopy(input, data_start, novatelBinaryMessage.getData(), 0, data_length);

        novatelBinaryMessage.setCrc(RtkUtil.getInt(new byte[]{input[data_start + data_length + 3], input[data_start + data_length + 2],
                input[data_start + data_length + 1], input[data_start + data_length]}));

        // Message 1501 is not checked against its checksum
        if (novatelBinaryMessage.getHeader().getMessageId() != 1501) {
            byte[] checksum = CRC32Util.checksum(RtkUtil.subBytes(input, start_idx,
                    novatelBinaryMessage.getHeader().getHeaderLength() + data_length));

            if (checksum[0] != input[data_start + data_length] ||
                    checksum[1] != input[data_start + data_length + 1] ||
                    checksum[2] != input[data_start + data_length + 2] ||
                    checksum[3] != input[data_start + data_length + 3]) {
                return -2;
            }
        }

        novatelBinaryMessage.setOriginalBytes(
                RtkUtil.subBytes(input, start_idx, novatelBinaryMessage.getHeader().getHeaderLength() + data_length + 4));

        return novatelBinaryMessage.getHeader().getHeaderLength() + data_length + 4;
    }

    /**
     * 获取unicore二进制命令
     *
     * @return int 成功 字节的个数 失败 -1：获得的字节数长度不够、 -2：其他情况
     */
    private int getUnicoreBinaryMessage(byte[] input, int start_idx, UnicoreBinaryMessage unicoreBinaryMessage) {
        int data_start = 0;
        int data_length = 0;
        // unicore binary message length >= 28
        if (input.length - start_idx < 28) {
            Log.i("GetBinary errmsg", "Binary message was too short to parse.");
            return -1;
        }

        unicoreBinaryMessage.getHeader().ParseHeader(RtkUtil.subBytes(input, start_idx, UNICORE_BINARY_HEADER_LENGTH));

        data_start = start_idx + UNICORE_BINARY_HEADER_LENGTH;
        data_length = unicoreBinaryMessage.getHeader().getMessageLength();

        if (data_length <= 0) {
            return -2;
        }

        if (data_start + data_length + 4 > input.length) {
            return -1;
        }

        unicoreBinaryMessage.setData(new byte[data_length]);
        System.arraycopy(input, data_start, unicoreBinaryMessage.getData(), 0, data_length);

        unicoreBinaryMessage.setCrc(RtkUtil.getInt(new byte[]{input[data_start + data_length + 3], input[data_start + data_length + 2],
                input[data_start + data_length + 1], input[data_start + data_length]}));

        byte[] checksum = CRC32Util.checksum(RtkUtil.subBytes(input, start_idx, UNICORE_BINARY_HEADER_LENGTH + data_length));

        if (checksum[0] != input[data_start + data_length] ||
                checksum[1] != input[data_start + data_length + 1] ||
                checksum[2] != input[data_start + data_length + 2] ||
                checksum[3] != input[data_start + data_length + 3]) {
            return -2;
        }

        unicoreBinaryMessage.setOriginalBytes(
                RtkUtil.subBytes(input, start_idx, UNICORE_BINARY_HEADER_LENGTH + data_length + 4));

        return UNICORE_BINARY_HEADER_LENGTH + data_length + 4;
    }

    /**
     * DAS二进制
     */
    private int getDasBinaryMessage(byte[] input, int start_idx, DasBinaryMessage dasBinaryMessage) {
        int data_start = 0;
        int data_length = 0;
        // das binary message length >= 9
        if (input.length - start_idx < 9) {
            Log.i("GetBinary errmsg", "Binary message was too short to parse.");
            return -1;
        }

        dasBinaryMessage.getHeader().ParseHeader(RtkUtil.subBytes(input, start_idx, DAS_BINARY_HEADER_LENGTH));

        data_start = start_idx + DAS_BINARY_HEADER_LENGTH;
        data_length = dasBinaryMessage.getHeader().getMessageLength();

        if (data_length <= 0) {
            return -2;
        }

        if (data_start + data_length + 2 > input.length) {
            return -1;
        }

        dasBinaryMessage.setData(new byte[data_length]);
        System.arraycopy(input, data_start, dasBinaryMessage.getData(), 0, data_length);

        dasBinaryMessage.setCrc(new byte[]{input[data_start + data_length], input[data_start + data_length + 1]});

        byte[] checksum = CheckSumUtil.Ublox_CheckSum(RtkUtil.subBytes(input, start_idx, DAS_BINARY_HEADER_LENGTH + data_length));

        if (checksum[0] != dasBinaryMessage.getCrc()[0] ||
                checksum[1] != dasBinaryMessage.getCrc()[1]) {
            return -2;
        }

        dasBinaryMessage.setOriginalBytes(
                RtkUtil.subBytes(input, start_idx, DAS_BINARY_HEADER_LENGTH + data_length + 2));

        return DAS_BINARY_HEADER_LENGTH + data_length + 2;
    }

    /**
     * FJD二进制
     */
    private int getFJDBinaryMessage(byte[] input, int start_idx, FJDMessage fjdMessage) {
        int data_start = 0;
        short data_length = 0;
        // header + version + index + length + cmd + checksum + tail
        if (input.length - start_idx < (FJDMessage.HEADER.length + FJDMessage.VERSION.length + 2 + 2 + 2 + 1 + 2)) {
            Log.i("GetBinary errmsg", "fjd message was too short to parse.");
            return -1;
        }

        int version_start = start_idx + FJDMessage.HEADER.length;
        int index_start = version_start + FJDMessage.VERSION.length;
        int length_start = index_start + 2;
        int cmd_start = length_start + 2;
        data_start = cmd_start + 2;
        data_length = RtkUtil.getShort(RtkUtil.reverse(RtkUtil.subBytes(input, start_idx + FJDMessage.HEADER.length + FJDMessage.VERSION.length + 2, 2)));
        if (data_length < 0) {
            return -2;
        }

        if (data_start + data_length + 3 > input.length) {
            return -1;
        }

        fjdMessage.setLength(data_length);
        fjdMessage.setCmd(RtkUtil.subBytes(input, cmd_start, 2));
        fjdMessage.setData(RtkUtil.subBytes(input, data_start, data_length));
        fjdMessage.setOriginalBytes(RtkUtil.subBytes(input, start_idx, FJDMessage.HEADER.length + FJDMessage.VERSION.length + 2 + 2 + 2 + data_length + 1 + 2));

        byte checksum = input[data_start + data_length];
        byte crc = FJDMessage.checkSum(RtkUtil.subBytes(input, version_start, FJDMessage.VERSION.length + 2 + 2 + 2 + data_length));

        if (checksum != crc) {
            return -2;
        }
        return FJDMessage.HEADER.length + FJDMessage.VERSION.length + 2 + 2 + 2 + data_length + 1 + 2;
    }

    private int getComnavBinaryMessage(byte[] input, int start_idx, ComnavBinaryMessage comnavBinaryMessage) {
        int data_start = 0;
        int data_length = 0;
        // comnav binary message length >= 7
        if (input.length - start_idx < COMNAV_BINARY_HEADER_LENGTH + 1) {
            return -1;
        }

        comnavBinaryMessage.getHeader().ParseHeader(RtkUtil.subBytes(input, start_idx, COMNAV_BINARY_HEADER_LENGTH));

        if (comnavBinaryMessage.getHeader().getPrompt1() != COMNAV_ZHD_HUACE_BINARY_SYNC_BYTES[0] ||
                comnavBinaryMessage.getHeader().getPrompt2() != COMNAV_ZHD_HUACE_BINARY_SYNC_BYTES[1]) {
            return -2;
        }

        data_start = start_idx + COMNAV_BINARY_HEADER_LENGTH;
        data_length = comnavBinaryMessage.getHeader().getDataLength();

        if (data_length <= 0) {
            return -2;
        }

        if (data_start + data_length + 3 > input.length) {
            return -1;
        }

        comnavBinaryMessage.setData(new byte[data_length]);
        System.arraycopy(input, data_start, comnavBinaryMessage.getData(), 0, data_length);

        int checkSum = 0x00;
        byte[] sentence = RtkUtil.subBytes(input, start_idx, COMNAV_BINARY_HEADER_LENGTH + data_length);
        for (int i = 0; i < sentence.length; i++) {
            if (i == 0)
                checkSum = sentence[i];
            else
                checkSum = checkSum ^ sentence[i];
        }
        if (checkSum != input[data_start + data_length]) {
            return -2;
        }

        comnavBinaryMessage.setOriginalBytes(
                RtkUtil.subBytes(input, start_idx, COMNAV_BINARY_HEADER_LENGTH + data_length + 3));

        return COMNAV_BINARY_HEADER_LENGTH + data_length + 3;
    }

    /**
     * trimble 天宝 自定义二进制命令
     */
    private int getTrimbleGsofBinaryMessage(byte[] input, int start_idx, TrimbleGsofBinaryMessage trimbleGsofBinaryMessage) {
        int data_start = 0;
        int data_length = 0;
        int header_length = 4;
        // 至少是6字节
        if (input.length - start_idx < header_length + 2) {
            return -1;
        }

        trimbleGsofBinaryMessage.getHeader().ParseHeader(RtkUtil.subBytes(input, start_idx, header_length));

        if (trimbleGsofBinaryMessage.getHeader().getPrompt1() != (byte) 0x02 ||
                trimbleGsofBinaryMessage.getHeader().getPrompt3() != (byte) 0x40) {
            return -2;
        }

        data_start = start_idx + header_length;
        data_length = trimbleGsofBinaryMessage.getHeader().getDataLength();

        if (data_length <= 0) {
            return -2;
        }

        if (data_start + data_length + 2 > input.length) {
            return -1;
        }

        trimbleGsofBinaryMessage.setData(new byte[data_length]);
        System.arraycopy(input, data_start, trimbleGsofBinaryMessage.getData(), 0, data_length);

        int checkSum = 0x00;
        byte[] sentence = RtkUtil.subBytes(input, start_idx + 1, header_length - 1 + data_length);
        try {
            for (int i = 0; i < sentence.length; i++) {
                checkSum += (sentence[i] & 0xff);
            }
        } catch (Exception e) {
        }
        checkSum = (checkSum % 256);
        if (checkSum != (input[data_start + data_length] & 0xff)) {
            return -2;
        }

        trimbleGsofBinaryMessage.setOriginalBytes(
                RtkUtil.subBytes(input, start_idx, header_length + data_length + 2));

        return header_length + data_length + 2;
    }

    /**
     * 获得华测自定义命令，内容截取到行尾
     */
    private int getZhdHuaceBinaryMessage(byte[] input, int start_idx, int end_idx, ZhdHuaceMessage comnavBinaryMessage) {
        // message length >= 6
        if (input.length - start_idx < COMNAV_BINARY_HEADER_LENGTH) {
            return -1;
        }

        if (end_idx - start_idx <= 0) {
            return -1;
        }

        comnavBinaryMessage.setData(new byte[end_idx - start_idx]);
        System.arraycopy(input, start_idx, comnavBinaryMessage.getData(), 0, end_idx - start_idx);

        comnavBinaryMessage.setOriginalBytes(
                RtkUtil.subBytes(input, start_idx, (end_idx - start_idx) + 2));

        return (end_idx - start_idx) + 2;
    }

    private byte[] getNovatelSentence(byte[] input, int start_idx) {
        int checksum_start;
        byte[] sentence;
        byte[] checksum_str;
        String strCRC;
        long sumOrg;
        long checksum;

        checksum_start = GetSentenceChecksumStart(input, start_idx);

        // 没找到*之类的字段
        if (checksum_start == -1) {
            return new byte[0];
        }
        // 校验字节不完整
        if (checksum_start + 8 >= input.length)
            return new byte[0];

        // 个数
        sentence = RtkUtil.subBytes(input,
                start_idx + 1,
                checksum_start - start_idx - 1);

        checksum_str = RtkUtil.subBytes(input,
                checksum_start + 1,
                8);

        strCRC = new String(checksum_str).toUpperCase();
        sumOrg = -1l;
        if (!strCRC.isEmpty()) {
            try {
                sumOrg = Long.parseLong(strCRC, 16);
            } catch (Exception e) {

            }
        }

        checksum = CRC32Util.calcBlockCRC32(sentence, sentence.length);

        if (checksum == Long.MAX_VALUE)
            return null;

        if (sumOrg == checksum) return sentence;

        return null;
    }

    private byte[] getGeoSentence(byte[] input, int start_idx) {
        int checksum_start;
        byte[] sentence;

        checksum_start = GetSentenceChecksumStart(input, start_idx);

        // 没找到*,返回空数组
        if (checksum_start == -1) {
            return new byte[0];
        }
        // 尾部至少要有未校验的两个字节
        if (checksum_start + 2 >= input.length) {
            return new byte[0];
        }

        // 个数
        sentence = RtkUtil.subBytes(input,
                start_idx + 1,
                checksum_start - start_idx - 1);

        return sentence;
    }

    private byte[] getNmeaSentence(byte[] input, int start_idx) {
        int checksum_start;
        byte checksum;
        byte[] sentence;
        byte[] checksum_str;
        int SumOrg;

        checksum_start = GetSentenceChecksumStart(input, start_idx);

        // 没找到*,返回空数组
        if (checksum_start == -1) {
            return new byte[0];
        }
        // 尾部至少要有未校验的两个字节
        if (checksum_start + 2 >= input.length) {
            return new byte[0];
        }

        // 个数
        sentence = RtkUtil.subBytes(input,
                start_idx + 1,
                checksum_start - start_idx - 1);

        checksum = 0;
        for (int i = 0; i < sentence.length; i++) {
            if (i == 0)
                checksum = sentence[i];
            else
                checksum = (byte) (checksum ^ sentence[i]);
        }

        // 校验字节
        checksum_str = RtkUtil.subBytes(input,
                checksum_start + 1,
                2);

        SumOrg = 0;
        if (checksum_str.length > 0) {
            try {
                SumOrg = Integer.parseInt(new String(checksum_str), 16);
            } catch (Exception e) {

            }
        }

        if ((checksum & 0xff) == SumOrg) return sentence;
        return null;
    }

    private NmeaSentence getNmeaSentence(String original, byte[] sentence) {
        String[] body;
        String id;

        if (sentence.length != 0) {
            body = SplitString(new String(sentence), FIELD_SEPARATOR);
            id = body[0];
            return new NmeaSentence(original, id, body);
        }
        return null;
    }

    private GeoSentence getGeoSentence(String original, byte[] sentence) {
        String[] body;
        String id;

        if (sentence.length != 0) {
            body = SplitString(new String(sentence), FIELD_SEPARATOR);
            id = body[0];
            return new GeoSentence(original, id, body);
        }
        return null;
    }

    /**
     * 将接收到的数据解析成各协议的语句，放入队列
     */
    public void extractRtkMessages(byte[] new_buffer, ConcurrentLinkedQueue<Sentence> sentences) {
        // 为了防止极端情况
        if (rtkRemaining.length > 4096) {
            rtkRemaining = new byte[0];
        }
        // 拼接上次剩余的和新获得的数据
        byte[] buffer = new byte[rtkRemaining.length + new_buffer.length];
        if (rtkRemaining.length != 0) {
            System.arraycopy(rtkRemaining, 0, buffer, 0, rtkRemaining.length);
        }
        if (new_buffer.length != 0) {
            System.arraycopy(new_buffer, 0, buffer, rtkRemaining.length, new_buffer.length);
        }
        rtkRemaining = new byte[0];

        int ascii_start_idx = -1;
        int next_all_start_idx = -1;
        int end_line_idx = -1;
        int invalid_ascii_idx = -1;

        // first NMEA-type sentence (ie starts with $)
        int nmea_start_idx = -1;
        // first Novatel-type sentence (ie starts with #)
        int novatel_start_idx = -1;
        // first Novatel binary message (ie starts with binary sync)
        int novatel_binary_start_idx = -1;
        // first FJD binary message (ie starts with binary sync)
        int fjd_binary_start_idx = -1;
        // unicore binary message (ie starts with binary sync)
        int unicore_binary_start_idx = -1;
        // DAS binary message (ie starts with binary sync)
        int das_binary_start_idx = -1;
        // first Geo-type sentence (ie starts with @)
        int geo_start_idx = -1;
        // first Comnav binary message (ie starts with binary sync)
        int comnav_zhd_huace_binary_start_idx = -1;
        // first Trimble GSOF binary message (ie starts with binary sync and is type 0x40)
        int trimble_gsof_start_idx = -1;

        int pos = 0;
        while (pos != -1 && pos < buffer.length) {
            int sentence_start = pos;

            // 寻找$,#,@作为每个协议的首
            nmea_start_idx = RtkUtil.getByteIndexOf(buffer, NMEA_SENTENCE_FLAG, sentence_start);
            novatel_start_idx = RtkUtil.getByteIndexOf(buffer, NOVATEL_SENTENCE_FLAG, sentence_start);
            geo_start_idx = RtkUtil.getByteIndexOf(buffer, GEO_SENTENCE_FLAG, sentence_start);

            // 获取二进制首
            novatel_binary_start_idx = RtkUtil.getByteIndexOf(buffer, NOVATEL_BINARY_SYNC_BYTES, sentence_start);
            unicore_binary_start_idx = RtkUtil.getByteIndexOf(buffer, UNICORE_BINARY_SYNC_BYTES, sentence_start);
            das_binary_start_idx = RtkUtil.getByteIndexOf(buffer, DAS_BINARY_SYNC_BYTES, sentence_start);
            fjd_binary_start_idx = RtkUtil.getByteIndexOf(buffer, FJD_BINARY_SYNC_BYTES, sentence_start);
            comnav_zhd_huace_binary_start_idx = RtkUtil.getByteIndexOf(buffer, COMNAV_ZHD_HUACE_BINARY_SYNC_BYTES, sentence_start);

            // Find packet start identifier '0x02', and packet type '0x40'
            trimble_gsof_start_idx = -1;
            for (int i = sentence_start; i < buffer.length - 2; i++) {
                if (buffer[i] == 0x02 && buffer[i + 2] == 0x40) {
                    trimble_gsof_start_idx = i;
                    break;
                }
            }
            // Remove NMEA idx if it is followed by another '$' (binary sync "$$")
            if (nmea_start_idx != -1 &&
                    buffer.length > nmea_start_idx + 1 &&
                    buffer[nmea_start_idx + 1] == NMEA_SENTENCE_FLAG[0]) {
                nmea_start_idx = -1;
            }

            // Remove Novatel idx unless it directly follows a CRLF
            if (novatel_start_idx > 1 &&
                    ((buffer[novatel_start_idx - 2] != 0x0D) || buffer[novatel_start_idx - 1] != 0x0A)) {
                novatel_start_idx = -1;
            }

            // Find first ASCII sentence start char, if any
            ascii_start_idx = nmea_start_idx;
            if (novatel_start_idx != -1 && (ascii_start_idx == -1 || novatel_start_idx < ascii_start_idx))
                ascii_start_idx = novatel_start_idx;
            if (geo_start_idx != -1 && (ascii_start_idx == -1 || geo_start_idx < ascii_start_idx))
                ascii_start_idx = geo_start_idx;

            // Find first ASCII or binary message
            next_all_start_idx = ascii_start_idx;
            if (novatel_binary_start_idx != -1 && (next_all_start_idx == -1 || novatel_binary_start_idx < next_all_start_idx)) {
                next_all_start_idx = novatel_binary_start_idx;
            }
            if (unicore_binary_start_idx != -1 && (next_all_start_idx == -1 || unicore_binary_start_idx < next_all_start_idx)) {
                next_all_start_idx = unicore_binary_start_idx;
            }
            if (das_binary_start_idx != -1 && (next_all_start_idx == -1 || das_binary_start_idx < next_all_start_idx)) {
                next_all_start_idx = das_binary_start_idx;
            }
            if (fjd_binary_start_idx != -1 && (next_all_start_idx == -1 || fjd_binary_start_idx < next_all_start_idx)) {
                next_all_start_idx = fjd_binary_start_idx;
            }
            if (comnav_zhd_huace_binary_start_idx != -1 && (next_all_start_idx == -1 || comnav_zhd_huace_binary_start_idx < next_all_start_idx)) {
                next_all_start_idx = comnav_zhd_huace_binary_start_idx;
            }
            if (trimble_gsof_start_idx != -1 && (next_all_start_idx == -1 || trimble_gsof_start_idx < next_all_start_idx)) {
                next_all_start_idx = trimble_gsof_start_idx;
            }

            // Find any end-of-line characters
            end_line_idx = RtkUtil.getByteIndexOf(buffer, CRLF, sentence_start);

            if (next_all_start_idx == -1) {
                // No more sentences found
                if (end_line_idx != -1) {
                    // There is an end of line, pass the line on as a plain sentence
                    byte[] originalBytes = RtkUtil.subBytes(buffer, sentence_start, end_line_idx - sentence_start);
                    String original = new String(originalBytes);
                    sentences.offer(new Sentence(original, originalBytes));

                    pos = end_line_idx + 2;
                } else {
                    // We have a trailing partial message with no end marker, we therefore
                    // save the junk for use when the next buffer is parsed.
                    // 提前存储的剩余部分（不断的部分协议）
                    rtkRemaining = RtkUtil.subBytes(buffer, sentence_start, buffer.length - sentence_start);

                    // We are done.
                    return;
                }
            } else if (end_line_idx != -1 && next_all_start_idx > end_line_idx) {
                // Dump sentence before next sentence found
                byte[] originalBytes = RtkUtil.subBytes(buffer, sentence_start, end_line_idx - sentence_start);
                String original = new String(originalBytes);
                sentences.offer(new Sentence(original, originalBytes));

                pos = end_line_idx + 2;
            } else if (comnav_zhd_huace_binary_start_idx != -1 && next_all_start_idx == comnav_zhd_huace_binary_start_idx) {
                if (RTK.getInstance() instanceof ComNavRTK) {
                    // Comnav Binary
                    ComnavBinaryMessage cur_msg = new ComnavBinaryMessage();
                    int result = getComnavBinaryMessage(buffer, comnav_zhd_huace_binary_start_idx, cur_msg);
                    if (result > 0) {
                        sentences.offer(cur_msg);

                        pos = comnav_zhd_huace_binary_start_idx + result;
                    } else if (result == -1) {
                        // 不完整的数据
                        rtkRemaining = RtkUtil.subBytes(buffer, comnav_zhd_huace_binary_start_idx,
                                buffer.length - comnav_zhd_huace_binary_start_idx);
                        return;
                    } else {
                        // Binary message corrupted; skip one byte and see what else is found.
                        pos++;
                    }
                } else {
                    if (end_line_idx <= comnav_zhd_huace_binary_start_idx) {
                        // 不完整的数据
                        rtkRemaining = RtkUtil.subBytes(buffer, comnav_zhd_huace_binary_start_idx,
                                buffer.length - comnav_zhd_huace_binary_start_idx);
                        return;
                    }
                    ZhdHuaceMessage cur_msg = new ZhdHuaceMessage();
                    int result = getZhdHuaceBinaryMessage(buffer, comnav_zhd_huace_binary_start_idx, end_line_idx, cur_msg);
                    if (result > 0) {
                        sentences.offer(cur_msg);

                        pos = comnav_zhd_huace_binary_start_idx + result;
                    } else if (result == -1) {
                        // 不完整的数据
                        rtkRemaining = RtkUtil.subBytes(buffer, comnav_zhd_huace_binary_start_idx,
                                buffer.length - comnav_zhd_huace_binary_start_idx);
                        return;
                    } else {
                        // Message corrupted; skip one byte and see what else is found.
                        pos++;
                    }
                }
            } else if (novatel_binary_start_idx != -1 && next_all_start_idx == novatel_binary_start_idx) {
                // Novatel binary
                NovatelBinaryMessage cur_msg = new NovatelBinaryMessage();
                int result = getNovatelBinaryMessage(buffer, novatel_binary_start_idx, cur_msg);
                if (result > 0) {
                    sentences.offer(cur_msg);

                    pos = novatel_binary_start_idx + result;
                } else if (result == -1) {
                    // 不完整的数据
                    rtkRemaining = RtkUtil.subBytes(buffer, novatel_binary_start_idx,
                            buffer.length - novatel_binary_start_idx);
                    return;
                } else {
                    // Novatel binary message corrupted; skip one byte and see what else is found.
                    pos++;
                }
            } else if (unicore_binary_start_idx != -1 && next_all_start_idx == unicore_binary_start_idx) {
                UnicoreBinaryMessage cur_msg = new UnicoreBinaryMessage();
                int result = getUnicoreBinaryMessage(buffer, unicore_binary_start_idx, cur_msg);
                if (result > 0) {
                    sentences.offer(cur_msg);

                    pos = unicore_binary_start_idx + result;
                } else if (result == -1) {
                    // 不完整的数据
                    rtkRemaining = RtkUtil.subBytes(buffer, unicore_binary_start_idx,
                            buffer.length - unicore_binary_start_idx);
                    return;
                } else {
                    pos++;
                }
            } else if (das_binary_start_idx != -1 && next_all_start_idx == das_binary_start_idx) {
                DasBinaryMessage cur_msg = new DasBinaryMessage();
                int result = getDasBinaryMessage(buffer, das_binary_start_idx, cur_msg);
                if (result > 0) {
                    sentences.offer(cur_msg);

                    pos = das_binary_start_idx + result;
                } else if (result == -1) {
                    // 不完整的数据
                    rtkRemaining = RtkUtil.subBytes(buffer, das_binary_start_idx,
                            buffer.length - das_binary_start_idx);
                    return;
                } else {
                    pos++;
                }
            } else if (fjd_binary_start_idx != -1 && next_all_start_idx == fjd_binary_start_idx) {
                FJDMessage cur_msg = new FJDMessage();
                int result = getFJDBinaryMessage(buffer, fjd_binary_start_idx, cur_msg);
                if (result > 0) {
                    sentences.offer(cur_msg);

                    pos = fjd_binary_start_idx + result;
                } else if (result == -1) {
                    // 不完整的数据
                    rtkRemaining = RtkUtil.subBytes(buffer, fjd_binary_start_idx,
                            buffer.length - fjd_binary_start_idx);
                    return;
                } else {
                    pos++;
                }
            } else if (trimble_gsof_start_idx != -1 && next_all_start_idx == trimble_gsof_start_idx) {
                // GSOF Binary
                TrimbleGsofBinaryMessage cur_msg = new TrimbleGsofBinaryMessage();
                int result = getTrimbleGsofBinaryMessage(buffer, trimble_gsof_start_idx, cur_msg);
                if (result > 0) {
                    sentences.offer(cur_msg);

                    pos = trimble_gsof_start_idx + result;
                } else if (result == -1) {
                    // 不完整的数据
                    rtkRemaining = RtkUtil.subBytes(buffer, trimble_gsof_start_idx,
                            buffer.length - trimble_gsof_start_idx);
                    return;
                } else {
                    // Binary message corrupted; skip one byte and see what else is found.
                    pos++;
                }
            } else if (ascii_start_idx != -1 && next_all_start_idx == ascii_start_idx) {
                // Start of some ASCII protocol. So we need to copy everything up to the
                // following CRLF to this message.

                // Check there are no unexpected non-ASCII characters in it.
                invalid_ascii_idx = -1;

                // 查找行内的非ASCII字符
                int search_stop_idx = end_line_idx == -1 ? buffer.length : Math.min(end_line_idx, buffer.length);
                for (int i = ascii_start_idx; i < search_stop_idx; i++) {
                    if (buffer[i] != '\t' && buffer[i] != '\n' && buffer[i] != '\u000b' && buffer[i] != '\r' && (buffer[i] < ' ' || buffer[i] > '~')) {
                        invalid_ascii_idx = i;
                        break;
                    }
                }

                if (invalid_ascii_idx == -1) {
                    if (end_line_idx != -1) {
                        String original = new String(RtkUtil.subBytes(buffer, ascii_start_idx, end_line_idx - ascii_start_idx));
                        if (buffer[ascii_start_idx] == NMEA_SENTENCE_FLAG[0]) {
                            // NMEA
                            byte[] cur_sentence = getNmeaSentence(buffer, ascii_start_idx);
                            if (cur_sentence != null && cur_sentence.length != 0) {
                                // There is an end of line, and we have a valid sentence

                                NmeaSentence nmeaSentence = getNmeaSentence(original, cur_sentence);
                                if (nmeaSentence != null) {
                                    sentences.offer(nmeaSentence);
                                }
                                pos = end_line_idx + 2;
                            } else {
                                if (cur_sentence == null) {
                                    // Invalid - increment, and check for any remaining at top of while loop
                                    pos += 1;
                                } else {
                                    // We have a trailing partial message with no end marker.
                                    // Save the junk for use when the next buffer is parsed.
                                    rtkRemaining = RtkUtil.subBytes(buffer, ascii_start_idx, buffer.length - ascii_start_idx);
                                    return;
                                }
                            }
                        } else if (buffer[ascii_start_idx] == NOVATEL_SENTENCE_FLAG[0]) {
                            // Novatel
                            byte[] cur_sentence = getNovatelSentence(buffer, ascii_start_idx);
                            if (cur_sentence != null && cur_sentence.length != 0) {
                                // There is an end of line, and we have a valid sentence

                                Sentence novatelSentence = GetNovatelMessageParts(original, cur_sentence);

                                if (novatelSentence != null) {
                                    sentences.offer(novatelSentence);
                                } else {
                                    sentences.offer(new Sentence(new String(cur_sentence), cur_sentence));
                                }
                                pos = end_line_idx + 2;
                            } else {
                                if (cur_sentence == null) {
                                    // Invalid - increment, and check for any remaining at top of while loop
                                    pos += 1;
                                } else {
                                    // We have a trailing partial message with no end marker.
                                    // Save the junk for use when the next buffer is parsed.
                                    rtkRemaining = RtkUtil.subBytes(buffer, ascii_start_idx, buffer.length - ascii_start_idx);
                                    return;
                                }
                            }
                        } else if (buffer[ascii_start_idx] == GEO_SENTENCE_FLAG[0]) {
                            // Geo
                            byte[] cur_sentence = getGeoSentence(buffer, ascii_start_idx);
                            if (cur_sentence.length != 0) {
                                // There is an end of line, and we have a valid sentence

                                GeoSentence geoSentence = getGeoSentence(original, cur_sentence);
                                if (geoSentence != null) {
                                    sentences.offer(geoSentence);
                                }
                                pos = end_line_idx + 2;
                            } else {
                                // We have a trailing partial message with no end marker.
                                // Save the junk for use when the next buffer is parsed.
                                rtkRemaining = RtkUtil.subBytes(buffer, ascii_start_idx, buffer.length - ascii_start_idx);
                                return;
                            }
                        }
                    } else {
                        // We have a trailing partial message with no end marker. Save the junk for use when the next buffer is parsed.
                        rtkRemaining = RtkUtil.subBytes(buffer, ascii_start_idx, buffer.length - ascii_start_idx);
                        return;
                    }
                } else {
                    // Invalid ASCII character: check ASCII record which follows from start of original candidate record.
                    pos++;
                }
            }
        }
    }
}
