package com.solravo.rtk.event;

import android.os.Bundle;

/**
 * A command for the QX receiver service: the Bundle's "type" names it, the other keys carry its
 * settings.
 */
public class RtkQxwzCmdEvent {
    private final Bundle bundle;

    public RtkQxwzCmdEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
