/*
 * Field-less marker event; its arrival alone signals an expiry-date update.
 */
package com.solravo.rtk.event;

public class RtkExpireDateUpdateEvent {
    public RtkExpireDateUpdateEvent() {
    }
}
