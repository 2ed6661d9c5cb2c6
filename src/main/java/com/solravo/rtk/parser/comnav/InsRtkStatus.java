/*
 * Holds an inertial and RTK status snapshot: an enable flag, two calibration states, a step value
 * and an error code, each with a plain getter and setter. The named constants give the state
 * values and the error bits.
 */
package com.solravo.rtk.parser.comnav;

public class InsRtkStatus {
	 public static final byte COLIB_STATE_WAIT_INIT				= -1;
     public static final byte COLIB_STATE_MOTIONLESS			=  0;
     public static final byte COLIB_STATE_SHK					=  3;
     public static final byte COLIB_STATE_INIT_OVER				=  4;
     public static final byte ANGLE_COLIB_STATE_SHK				=  1;
     public static final byte ANGLE_COLIB_STATE_ROT				=  2;
     //错误码
     public static final short ERROR_GYRO_OUTRANG				=  0x01;
     public static final short ERROR_ACC_OUTRANGE				=  0x02;
     public static final short ERROR_RTK_UNSTABLE				=  0x04;
     public static final short ERROR_HEADING_INITIALFAILED		=  0x10;
     public static final short ERROR_CENTERINGROD_LENGTH		=  0x100;
     public static final short ERROR_MISALIGNMENTANGLE			=  0x200;
     public static final short ERROR_MISALIGNMENTANGLE_CHANGE	=  0x400;
     public static final short ERROR_ATTITUDE					=  0x1000;
     public static final short ERROR_RTK_FIXEDERR				=  0x2000;
     /**
      * 0x4000 is the highest bit that stays positive in a short, and a 0x8000 literal would not
      * fit in a short without a cast.
      */
     public static final short ERROR_NOTSTATIC					= 0x4000;

     private boolean IMUEnable ;
     private byte colibState ;
     private byte stepprocess;
     private short errorCode;
     private byte angleColibState ;

    public boolean isIMUEnable() {
        return IMUEnable;
    }

    public void setIMUEnable(boolean IMUEnable) {
        this.IMUEnable = IMUEnable;
    }

    public byte getColibState() {
        return colibState;
    }

    public void setColibState(byte colibState) {
        this.colibState = colibState;
    }

    public byte getStepprocess() {
        return stepprocess;
    }

    public void setStepprocess(byte stepprocess) {
        this.stepprocess = stepprocess;
    }

    public short getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(short errorCode) {
        this.errorCode = errorCode;
    }

    public byte getAngleColibState() {
        return angleColibState;
    }

    public void setAngleColibState(byte angleColibState) {
        this.angleColibState = angleColibState;
    }
}
