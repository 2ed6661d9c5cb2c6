package com.solravo.rtk.command.alpha;

/**
 * BC WJB A3 receiver; AlphaRTK routes it, with the DRPVA log as well.
 */
public class BCWjbA3RTK extends AlphaRTK {
}
