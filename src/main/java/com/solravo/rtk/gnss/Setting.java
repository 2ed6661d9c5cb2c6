/*
 * Collects base-station settings: a correction point and two separate base-info records, one
 * general and one for the radio link. All three objects exist from construction and are shared by
 * reference through the getters.
 */
package com.solravo.rtk.gnss;

import com.solravo.rtk.gnss.setting.BaseCorrect;
import com.solravo.rtk.gnss.setting.BaseInfo;

/**
 * 基站配置信息
 */
public class Setting {

    /**
     *  校准点坐标
     */
    private BaseCorrect baseCorrect = new BaseCorrect();

    /**
     *  基站信息
     */
    private BaseInfo baseInfo = new BaseInfo();
    /**
     *  电台基站信息
     */
    private BaseInfo radioBaseInfo = new BaseInfo();

    public BaseCorrect getBaseCorrect() {
        return baseCorrect;
    }

    public void setBaseCorrect(BaseCorrect baseCorrect) {
        this.baseCorrect = baseCorrect;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public BaseInfo getRadioBaseInfo() {
        return radioBaseInfo;
    }

    /**
     * Passing the same object that was given to setBaseInfo makes both fields alias one record, so
     * an edit to one shows in the other.
     */
    public void setRadioBaseInfo(BaseInfo radioBaseInfo) {
        this.radioBaseInfo = radioBaseInfo;
    }
}
