package com.solravo.rtk.event;

/**
 * Text to speak, such as the label of a new fix state.
 */
public class RtkSpeechEvent {
    private final String text;

    public RtkSpeechEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
