/*
 * Callback set for decoded RTCM data, with one method per message type 1005 and 1021 to 1027, one
 * for the bare message number and one for errors.
 */
package com.solravo.rtk.rtcm;

import com.solravo.rtk.rtcm.bean.RTCM1005;
import com.solravo.rtk.rtcm.bean.RTCM1021;
import com.solravo.rtk.rtcm.bean.RTCM1022;
import com.solravo.rtk.rtcm.bean.RTCM1023;
import com.solravo.rtk.rtcm.bean.RTCM1024;
import com.solravo.rtk.rtcm.bean.RTCM1025;
import com.solravo.rtk.rtcm.bean.RTCM1026;
import com.solravo.rtk.rtcm.bean.RTCM1027;

public interface RTCMParserListener {

    void onRTCMMessageNumber(int messageNumber);

    void onRTCM1021(RTCM1021 rtcm1021);

    void onRTCM1022(RTCM1022 rtcm1022);

    void onRTCM1023(RTCM1023 rtcm1023);

    void onRTCM1024(RTCM1024 rtcm1024);

    void onRTCM1025(RTCM1025 rtcm1025);

    void onRTCM1026(RTCM1026 rtcm1026);

    void onRTCM1027(RTCM1027 rtcm1027);

    void onRTCM1005(RTCM1005 rtcm1005);

    /**
     * No callback declares throws, so an implementation cannot throw checked exceptions.
     */
    void onException(Exception e);

}
