/*
 * Immutable event reporting whether a register code was valid; the final flag never changes.
 */
package com.solravo.rtk.event;

public class RtkRegisterCodeValidEvent {
    private final boolean valid;

    public RtkRegisterCodeValidEvent(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }
}
