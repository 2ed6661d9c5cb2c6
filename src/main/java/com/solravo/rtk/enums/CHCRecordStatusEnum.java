/*
 * No fields: only the constant name and ordinal tell the three states apart.
 */
package com.solravo.rtk.enums;

public enum CHCRecordStatusEnum {
    FILE_RECORD_STATUS_ON, // 正常录制
    FILE_RECORD_STATUS_OFF,// 不录制
    FILE_RECORD_STATUS_ERR,// 录制异常
}
