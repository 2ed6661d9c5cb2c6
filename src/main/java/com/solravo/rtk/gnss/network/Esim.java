/*
 * Wraps one eSIM info object. It is created when the wrapper is built, so getInfo returns a
 * non-null object unless setInfo replaces it.
 */
package com.solravo.rtk.gnss.network;

/**
 * 网络状态-eSIM卡信息实体类
 */
public class Esim {
    private com.solravo.rtk.gnss.network.esim.Info info = new com.solravo.rtk.gnss.network.esim.Info();

    public com.solravo.rtk.gnss.network.esim.Info getInfo() {
        return info;
    }

    public void setInfo(com.solravo.rtk.gnss.network.esim.Info info) {
        this.info = info;
    }
}
