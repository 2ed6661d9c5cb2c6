package com.solravo.rtk.sentence;

/**
 * One "@...*hh" line (Geo replies and @GEINS data). The checksum is not checked. The original
 * string holds the whole line without CRLF; body is the text between '@' and '*' split on ',',
 * so body[0] is the id, e.g. "GNSS".
 */
public class GeoSentence extends Sentence {

    private String id;

    private String[] body;

    public GeoSentence(String originalString, String id, String[] body) {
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
