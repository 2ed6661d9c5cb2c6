/*
 * Field-less marker event; its arrival alone signals a satellite data update.
 */
package com.solravo.rtk.event;

public class RtkUpdateSatelliteEvent {
    public RtkUpdateSatelliteEvent() {
    }
}
