package com.solravo.rtk.command.alpha;

/**
 * Alpha receivers over Bluetooth SPP; AlphaRTK routes them.
 */
public class AlphaSppRTK extends AlphaRTK {
}
