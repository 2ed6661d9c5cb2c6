/*
 * Field-less marker event; its arrival alone signals a position update.
 */
package com.solravo.rtk.event;

public class RtkUpdatePositionEvent {
    public RtkUpdatePositionEvent() {
    }
}
