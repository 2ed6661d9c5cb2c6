/*
 * Holds details of the correction data a receiver is using: its age, CMR and RTCM sources, offsets
 * and correction type. All six fields are strings that start as "", and each accessor pair reads
 * or replaces one field without parsing it.
 */
package com.solravo.rtk.gnss.gps;

public class RefStation {
    /**
     * Stored as text, so comparing two ages means parsing them first.
     */
    private String age=""; // 差分龄期
    private String cmrSource=""; // CMR数据源
    private String rtcmSource=""; // RTCM数据源
    private String offset=""; // 偏移量
    private String diffType=""; // 差分类型
    private String antennaOffset=""; // 天线偏移

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCmrSource() {
        return cmrSource;
    }

    public void setCmrSource(String cmrSource) {
        this.cmrSource = cmrSource;
    }

    public String getRtcmSource() {
        return rtcmSource;
    }

    public void setRtcmSource(String rtcmSource) {
        this.rtcmSource = rtcmSource;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getDiffType() {
        return diffType;
    }

    public void setDiffType(String diffType) {
        this.diffType = diffType;
    }

    public String getAntennaOffset() {
        return antennaOffset;
    }

    public void setAntennaOffset(String antennaOffset) {
        this.antennaOffset = antennaOffset;
    }
}
