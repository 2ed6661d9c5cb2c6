package com.solravo;

/**
 * Stand-in for the maker's app-channel setting (outside this library): the custom channel number
 * the host app was built for (10003 picks the ZhuoLin P100 receiver type).
 */
public class AppChannel {
    public static int customChannel = 0;
}
