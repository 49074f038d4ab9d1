/*
 * Gives the rest of the app one shared Java handle on a native room pairing and detection engine.
 * Every public method passes its arguments straight to a private native counterpart. The only Java
 * state is the listener list. The private on...Impl methods are never called by Java code here
 * and, being private, can only be reached through JNI or reflection. Each of them fans one engine
 * event out to every listener that was registered through addZRDetectListener. getState is the
 * only method that reshapes a native result, turning an int into a ZRDetectState.
 */
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.view.ScheduledMeetingItem;
import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;
import us.zoom.uicommon.activity.ZMActivity;

public class ZmZRMgr {
    private native void beforeOpenWhiteBoardOnZRImpl(String uid);
    private native boolean canPairImpl();
    private native void checkPairedWhiteBoardInfoImpl();
    private native void clearPairedInfoImpl();
    private native void detectZoomRoomForZRCImpl(String text, String text2);
    private native int getErrCodeImpl();
    private native PairedRoomInfo getPairedZRInfoImpl();
    private native int getStateImpl();
    private native boolean hasPairedZRInfoImpl();
    private native boolean isDetectingByUltraSoundImpl();
    private native boolean isRoomInMeetingImpl();
    private native boolean isSupportHandoffMeetingToZRImpl();
    private static native boolean isWebAllowToShowPairZRButtonImpl();
    private native void joinFromRoomImpl(ZMActivity activity, ScheduledMeetingItem item);
    private native void joinFromRoomImpl(ZMActivity zmActivity, ScheduledMeetingItem scheduledItem, boolean enable);
    private native void joinMeetingBySpecialModeByMeetingNumberImpl(long confNumber, Object object, String vanityUrl, Object object2, String text);
    private native void joinMeetingBySpecialModeByPairCodeImpl();
    private native void onLogoutImpl();
    private native void resetPairStateImpl();
    private native void setPairedWhiteBoardInfoImpl(String uid, Object object, boolean enable);
    private native void showActionImpl(ZMActivity zMActivity);
    private native void stopDetectingZoomRoomImpl();

    /**
     * Holds the listeners that the on...Impl methods notify. It belongs to the single shared
     * instance, so a listener added from anywhere hears every event until it is removed.
     */
    private final ListenerList mZRMgrListenerList = new ListenerList();

    /**
     * Created once when the class is initialized, so getInstance always returns this same object
     * and every caller shares one listener list.
     */
    private static final ZmZRMgr instance = new ZmZRMgr();

    public static ZmZRMgr getInstance() {
        return instance;
    }

    /**
     * This is the only path into the list, and its parameter type is what lets the dispatchers
     * below cast every entry to IZRMgrListener.
     */
    public void addZRDetectListener(IZRMgrListener listener) {
        mZRMgrListenerList.add(listener);
    }

    public void beforeOpenWhiteBoardOnZR(String uid) {
        beforeOpenWhiteBoardOnZRImpl(uid);
    }

    public boolean canPair() {
        return canPairImpl();
    }

    public void checkPairedWhiteBoardInfo() {
        checkPairedWhiteBoardInfoImpl();
    }

    public void clearPairedInfo() {
        clearPairedInfoImpl();
    }

    public void detectZoomRoomForZRC(String text, String text2) {
        detectZoomRoomForZRCImpl(text, text2);
    }

    public int getErrCode() {
        return getErrCodeImpl();
    }

    public PairedRoomInfo getPairedZRInfo() {
        return getPairedZRInfoImpl();
    }

    /**
     * Maps the native int onto the enum by ordinal, so the engine's numbering and the constant
     * order must stay in step. 0 gives Not_Detected, 1 gives Detected_By_UltraSound and 2 gives
     * Detected_By_SharingCodeOrJID. A negative value, or 3 or more, throws
     * ArrayIndexOutOfBoundsException, and reordering the constants silently changes what each int
     * means.
     */
    public ZRDetectState getState() {
        return ZRDetectState.values()[getStateImpl()];
    }

    public boolean hasPairedZRInfo() {
        return hasPairedZRInfoImpl();
    }

    public boolean isDetectingByUltraSound() {
        return isDetectingByUltraSoundImpl();
    }

    public boolean isRoomInMeeting() {
        return isRoomInMeetingImpl();
    }

    public boolean isSupportHandoffMeetingToZR() {
        return isSupportHandoffMeetingToZRImpl();
    }

    /**
     * Static, so it can be called without going through getInstance.
     */
    public static boolean isWebAllowToShowPairZRButton() {
        return isWebAllowToShowPairZRButtonImpl();
    }

    public void joinFromRoom(ZMActivity activity, ScheduledMeetingItem item) {
        joinFromRoomImpl(activity, item);
    }

    /**
     * Reaches a separate native method from the two-argument overload and adds the flag to the
     * arguments.
     */
    public void joinFromRoom(ZMActivity zmActivity, ScheduledMeetingItem scheduledItem, boolean enable) {
        joinFromRoomImpl(zmActivity, scheduledItem, enable);
    }

    public void joinMeetingBySpecialModeByMeetingNumber(long confNumber, Object object, String vanityUrl, Object object2, String text) {
        joinMeetingBySpecialModeByMeetingNumberImpl(confNumber, object, vanityUrl, object2, text);
    }

    public void joinMeetingBySpecialModeByPairCode() {
        joinMeetingBySpecialModeByPairCodeImpl();
    }

    public void onLogout() {
        onLogoutImpl();
    }

    public void removeZRDetectListener(IZRMgrListener listener) {
        mZRMgrListenerList.remove(listener);
    }

    public void resetPairState() {
        resetPairStateImpl();
    }

    public void setPairedWhiteBoardInfo(String uid, Object object, boolean enable) {
        setPairedWhiteBoardInfoImpl(uid, object, enable);
    }

    public void showAction(ZMActivity zMActivity) {
        showActionImpl(zMActivity);
    }

    public void stopDetectingZoomRoom() {
        stopDetectingZoomRoomImpl();
    }

    /**
     * Calls onDetectZoomRoomStateChange on each listener in list order. A null array from getAll
     * means no one is told. An exception from one listener leaves the loop, so the listeners after
     * it are skipped.
     */
    private void onDetectZoomRoomStateChangeImpl() {
        IListener[] listeners = mZRMgrListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZRMgrListener) listener).onDetectZoomRoomStateChange();
            }
        }
    }

    /**
     * Same dispatch shape as above, for the device list event.
     */
    private void onMyDeviceListUpdateImpl() {
        IListener[] listeners = mZRMgrListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZRMgrListener) listener).onMyDeviceListUpdate();
            }
        }
    }

    /**
     * Same dispatch shape, for the event that fires when paired info is cleared.
     */
    private void onPairedZRInfoClearedImpl() {
        IListener[] listeners = mZRMgrListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZRMgrListener) listener).onPairedZRInfoCleared();
            }
        }
    }
    /**
     * One callback per private dispatcher above.
     */
    public interface IZRMgrListener extends IListener {
        void onDetectZoomRoomStateChange();
        void onMyDeviceListUpdate();
        void onPairedZRInfoCleared();
    }

    /**
     * Returned by getPairedZRInfo. Each getter asks native code for its value on every call.
     */
    public static class PairedRoomInfo {
        private native String getNameImpl();
        private native String getRoomJidImpl();
        private native boolean isNeedShowInProgressDialogImpl();
        private native boolean isPZRImpl();
        private native void setNeedShowInProgressDialogImpl(boolean enable);

        public CharSequence mSharingKey;

        public String getName() {
            return getNameImpl();
        }

        public String getRoomJid() {
            return getRoomJidImpl();
        }

        public boolean isNeedShowInProgressDialog() {
            return isNeedShowInProgressDialogImpl();
        }

        public boolean isPZR() {
            return isPZRImpl();
        }

        public void setNeedShowInProgressDialog(boolean enable) {
            setNeedShowInProgressDialogImpl(enable);
        }
    }

    /**
     * Gives empty bodies for all three callbacks, so a subclass overrides only the events it
     * needs.
     */
    public static class SimpleZRMgrListener implements IZRMgrListener {
        public void onDetectZoomRoomStateChange() { }
        public void onMyDeviceListUpdate() { }
        public void onPairedZRInfoCleared() { }
    }

    /** Engine detection state, in the order of its ints (0: no room detected). */
    public enum ZRDetectState {
        Not_Detected, Detected_By_UltraSound, Detected_By_SharingCodeOrJID
    }
}
