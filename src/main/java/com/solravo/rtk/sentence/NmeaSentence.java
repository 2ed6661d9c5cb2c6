package com.solravo.rtk.sentence;

/**
 * One NMEA 0183 line, "$...*hh", with its checksum already checked by SentenceExtractor. The
 * original string holds the whole line without CRLF; body is the text between '$' and '*' split
 * on ',', so body[0] is the id, e.g. "GNGGA".
 */
public class NmeaSentence extends Sentence {

    private String id;

    private String[] body;

    public NmeaSentence(String originalString, String id, String[] body) {
        super(originalString);
        this.id = id;
        this.body = body;
    }

    public String getId() {
        return id;
    }

    public String[] getBody() {
        return body;
    }
}
