/*
 * Converts position and tilt-compensation results from the CHC SDK into the shared GnssPosition
 * singleton, then notifies RTK. parsePosition fills in time, precision, solution type and
 * pole-height-adjusted coordinates, computes the WGS84 values and calls rtkNormalPositionUpdate.
 * setGroundCompensateInfo does the same for the tilt coordinates and ends with
 * rtkTiltPositionUpdate. SouthParser writes to the same GnssPosition fields, so the result that
 * arrives last wins.
 */
package com.solravo.rtk.parser;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.util.GnssUtil;
import com.chc.gnss.sdk.CHC_GroundCompensateInfo;
import com.chc.gnss.sdk.CHC_Position;

import rtk.Rstring;

public class HuaceParser {
    private static HuaceParser instance = null;

    /**
     * Lazily creates a single instance; it keeps no state of its own, so each call only changes
     * GnssPosition.
     */
    public static HuaceParser getInstance() {
        if (instance == null) {
            instance = new HuaceParser();
        }
        return instance;
    }


    public void parsePosition(CHC_Position position) {
        GnssPosition gnssPosition = GnssPosition.getInstance();
        gnssPosition.setValidate(true);
        gnssPosition.getUtcTime().setHour(position.getTime().getHour());
        gnssPosition.getUtcTime().setMinute(position.getTime().getMin());
        gnssPosition.getUtcTime().setSecond(position.getTime().getSec());
        gnssPosition.getUtcDate().setYear(position.getTime().getYear());
        gnssPosition.getUtcDate().setMonth(position.getTime().getMonth());
        gnssPosition.getUtcDate().setDay(position.getTime().getDay());
        gnssPosition.setHrms(position.getPrecision().getHpre());
        gnssPosition.setVrms(position.getPrecision().getVpre());
        // Collapses CHC solve statuses into the numeric posType codes that SouthParser also uses:
        // single-like statuses give 1, DIFF and WAAS give 2, FIX gives 4, FLOAT and WIDE give 5,
        // and the base statuses give 7. Any other status gives 0 with the "none" label.
        switch (position.getPos().getSolveStatus()) {
            case CHC_SOLVE_STATUS_SINGLE:
            case CHC_SOLVE_STATUS_RTD:
            case CHC_SOLVE_STATUS_COS:
            case CHC_SOLVE_STATUS_STAR_OUTAREA:
                gnssPosition.setPosType(1);
                gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_single()));
                break;
            case CHC_SOLVE_STATUS_DIFF:
            case CHC_SOLVE_STATUS_WAAS:
                gnssPosition.setPosType(2);
                gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_diff()));
                break;
            case CHC_SOLVE_STATUS_FLOAT:
            case CHC_SOLVE_STATUS_WIDE:
                gnssPosition.setPosType(5);
                gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_float()));
                break;
            case CHC_SOLVE_STATUS_FIX:
                gnssPosition.setPosType(4);
                gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_fixed()));
                break;
            case CHC_SOLVE_STATUS_BASE_RIGHT:
            case CHC_SOLVE_STATUS_BASE_WRONG:
                gnssPosition.setPosType(7);
                gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_base()));
                break;
            default:
                gnssPosition.setPosType(0);
                gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_none()));
                break;
        }
        // The fractional diff age is truncated, so 2.9 becomes 2.
        gnssPosition.setDiffAge((int) position.getDiffAge());
        // X holds latitude and Y holds longitude, both in radians, so both are converted to
        // degrees. Altitude has the GnssUtil pole height subtracted, so Z 52.0 with a pole height
        // of 2.0 is stored as 50.0.
        gnssPosition.getNormalOriginalBlh().setLongitude(Math.toDegrees(position.getPos().getPos().getY()));
        gnssPosition.getNormalOriginalBlh().setLatitude(Math.toDegrees(position.getPos().getPos().getX()));
        gnssPosition.getNormalOriginalBlh().setAltitude(position.getPos().getPos().getZ() - GnssUtil.getL1L2PoleHeight());
        // Must run after all three original BLH values are set, because the WGS84 values are
        // derived from them, and before RTK is notified.
        gnssPosition.calcNormalWgs84Blh();
        RTK.getInstance().rtkNormalPositionUpdate();
    }

    public void setGroundCompensateInfo(CHC_GroundCompensateInfo compensateInfo) {
        GnssPosition gnssPosition = GnssPosition.getInstance();
        // Unlike parsePosition, these values are stored without a radian-to-degree conversion or a
        // pole-height adjustment. X is still latitude and Y longitude.
        gnssPosition.getTiltOriginalBlh().setLongitude(compensateInfo.getGroundCompensate().getY());
        gnssPosition.getTiltOriginalBlh().setLatitude(compensateInfo.getGroundCompensate().getX());
        gnssPosition.getTiltOriginalBlh().setAltitude(compensateInfo.getGroundCompensate().getZ());
        gnssPosition.calcTiltWgs84Blh();
        RTK.getInstance().rtkTiltPositionUpdate();
    }


}
