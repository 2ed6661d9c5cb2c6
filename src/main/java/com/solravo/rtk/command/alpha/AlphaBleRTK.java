package com.solravo.rtk.command.alpha;

/**
 * Alpha receivers over Bluetooth LE; AlphaRTK routes them.
 */
public class AlphaBleRTK extends AlphaRTK {
}
