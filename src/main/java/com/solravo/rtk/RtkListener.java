/*
 * A process-wide registry of host callbacks. The library uses it to report fixes, tilt pose and
 * dialogs, receiver status, sky-view refreshes, serial numbers, pole height, base info, and
 * registration or expiry replies, and to hand outgoing text and bytes to the host for sending. The
 * one instance is built eagerly with the class and handed out by getInstance, and the private
 * constructor keeps code outside the class from making another. Each list field is final, so a
 * reference taken once stays the live list for the life of the process; only its contents change.
 */
package com.solravo.rtk;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host app's listeners, one public list per kind. The library only walks the lists (often on a
 * worker thread, calling each listener on the main thread); the host adds and removes its own
 * listeners. The lists are copy-on-write, so changing them while the library walks one is safe.
 */
public class RtkListener {

    /**
     * Creating the object eagerly during class initialization gives every thread the same fully
     * built object without locking.
     */
    private static final RtkListener INSTANCE = new RtkListener();

    public static RtkListener getInstance() {
        return INSTANCE;
    }

    /**
     * Each list holds only the one interface its element type names, so a listener that implements
     * several interfaces must be added to each matching list.
     */
    public final List<IRtkCmdProgressListener> rtkCmdProgressListeners = new CopyOnWriteArrayList<>();
    public final List<ISend2RtkListener> send2RtkListeners = new CopyOnWriteArrayList<>();
    public final List<IRtkTiltPoseListener> rtkTiltPoseListeners = new CopyOnWriteArrayList<>();
    public final List<IRtkNormalPositionUpdateListener> rtkNormalPositionUpdateListeners = new CopyOnWriteArrayList<>();
    public final List<IRtkTiltPositionUpdateListener> rtkTiltPositionUpdateListeners = new CopyOnWriteArrayList<>();
    public final List<IRtkPositionUpdateListener> rtkPositionUpdateListeners = new CopyOnWriteArrayList<>();
    public final List<IRtkStatusChangeListener> rtkStatusChangedListeners = new CopyOnWriteArrayList<>();
    /**
     * Despite its name, this list holds IRtkTiltDialogListener, the dialog and calibration
     * callbacks; the tilt state-change callback lives in rtkTiltStateListeners below.
     */
    public final List<IRtkTiltDialogListener> rtkTiltStatusListeners = new CopyOnWriteArrayList<>();
    public final List<IRtkTiltStateListener> rtkTiltStateListeners = new CopyOnWriteArrayList<>();
    public final List<IRtkSatelliteSkyViewRefreshListener> rtkSatelliteSkyViewRefreshListeners = new CopyOnWriteArrayList<>();
    public final List<IRtkSerialNumberListener> rtkSerialNumberListeners = new CopyOnWriteArrayList<>();
    public final List<IRtkPoleHeightChangeListener> rtkPoleHeightChangeListeners = new CopyOnWriteArrayList<>();
    public final List<IRtkBaseInfoReceivedListener> rtkBaseInfoReceivedListeners = new CopyOnWriteArrayList<>();
    public final List<IRtkRegCodeListener> rtkRegCodeListeners = new CopyOnWriteArrayList<>();
    public final List<IRtkExpireDateListener> rtkExpireDateListeners = new CopyOnWriteArrayList<>();

    private RtkListener() {
    }

    /**
     * The progress dialog of a command queue.
     */
    public interface IRtkCmdProgressListener {
        /**
         * max is the full range of the bar; incrementProgress adds diff to the current position
         * rather than setting it.
         */
        void show(String title, String msg, int max);

        void setContent(String content);

        void incrementProgress(int diff);

        void dismiss();
    }

    /**
     * Bytes and text the library wants sent to the receiver.
     */
    public interface ISend2RtkListener {
        void sendString2Rtk(String content);

        void sendBytes2Rtk(byte[] bytes);
    }

    /**
     * Tilt angles of the pole; receivers that report a yaw use the three-angle form.
     */
    public interface IRtkTiltPoseListener {
        void onTiltPoseChanged(double roll, double pitch);

        void onTiltPoseChanged(double roll, double pitch, double yaw);
    }

    public interface IRtkNormalPositionUpdateListener {
        void normalPositionUpdate();
    }

    public interface IRtkTiltPositionUpdateListener {
        void tiltPositionUpdate();
    }

    public interface IRtkPositionUpdateListener {
        void onRtkPositionReceived(double poleHeight, Blh wgs84, Blh original, Coordinate xyz,
                                   double hdop, double vdop, double pdop);

        void onRtkError(String error);
    }

    public interface IRtkStatusChangeListener {
        void onRtkStatusChanged();
    }

    public interface IRtkTiltDialogListener {
        void onRtkShowTiltDialog(String status, boolean keepStatic, boolean isCalibrate);

        void onRtkHideTiltDialog();

        void onRtkImuCalibrateOver();

        void onRtkTiltSwitched(boolean isOnOff);
    }

    public interface IRtkTiltStateListener {
        void onRtkTiltStateChange();
    }

    public interface IRtkSatelliteSkyViewRefreshListener {
        void onSatelliteSkyViewRefresh();
    }

    public interface IRtkSerialNumberListener {
        /**
         * onRtkGetSerialNumber carries no value, unlike onRtkSerialNumberChanged below, which
         * passes the new number.
         */
        void onRtkGetSerialNumber();

        void onRtkSerialNumberChanged(String serialNumber);
    }

    public interface IRtkPoleHeightChangeListener {
        void onRtkPoleHeightChanged();
    }

    public interface IRtkBaseInfoReceivedListener {
        void onRtkBaseInfoReceived(boolean isMoved);
    }

    public interface IRtkRegCodeListener {
        void onRtkRegCodeResponse(boolean isValid);
    }

    public interface IRtkExpireDateListener {
        /**
         * This is kept apart from onRtkGetIntlExpireDate, so each date reaches its own handler.
         */
        void onRtkGetExpireDate(Date date);

        void onRtkGetIntlExpireDate(Date date);
    }
}
