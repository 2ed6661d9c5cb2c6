package com.solravo.coordlib.event;

/**
 * Stand-in for the maker's coordinate library (not available): a debug text posted on EventBus.
 */
public class DebugMessageEvent {
    private final String message;

    public DebugMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
