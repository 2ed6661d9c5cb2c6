package com.solravo.rtk.sentence.novatel;

import com.solravo.rtk.sentence.Sentence;

/**
 * One NovAtel ASCII log, "#header;body*crc32", with its CRC already checked. header and body are
 * the two parts split on ','; messageId is header[0], e.g. "BESTPOSA".
 */
public class NovatelSentence extends Sentence {

    private String messageId;

    private String[] header;

    private String[] body;

    public NovatelSentence(String originalString, String messageId, String[] header, String[] body) {
        super(originalString);
        this.messageId = messageId;
        this.header = header;
        this.body = body;
    }

    public String getMessageId() {
        return messageId;
    }

    public String[] getHeader() {
        return header;
    }

    public String[] getBody() {
        return body;
    }
}
