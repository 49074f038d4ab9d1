package us.zoom.internal.jni.helper;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.jni.bean.WaitingRoomCustomizeDataImpl;
import us.zoom.proguard.StringHelper;

/**
 * pass waiting room related action and instruction to zoom meeting.
 *
 */
public class ZoomMeetingSDKWaitingRoomHelper {
    private static final String logTag = "ZoomMeetingSDKWaitingRoomHelper";

    private static volatile ZoomMeetingSDKWaitingRoomHelper instance = null;

    /**
     * Lazy double-checked singleton; volatile field for safe cross-thread publication.
     */
    public static ZoomMeetingSDKWaitingRoomHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKWaitingRoomHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKWaitingRoomHelper();
                }
            }
        }
        return instance;
    }


    /**
     * Takes a single user id despite the plural parameter name.
     */
    private native int putInWaitingRoomImpl(long userIds);

    private native int admitToMeetingImpl(long userIds);

    private native int admitAllToMeetingImpl();

    private native int isWaitingRoomOnEntryFlagOnImpl(boolean[] isWaitingRoomOnEntryFlagOn);

    private native int enableWaitingRoomOnEntryImpl(boolean enabled);

    private native int getWaitingRoomLayoutTypeImpl(int[] layoutType);

    private native boolean isAudioEnabledInWaitingRoomImpl();

    private native boolean isVideoEnabledInWaitingRoomImpl();

    private native int isSupportWaitingRoomImpl(boolean[] isSupport);

    private native boolean downloadWaitingRoomCustomizeDataImpl();

    private native WaitingRoomCustomizeDataImpl getWaitingRoomCustomizeDataImpl(int layoutType);

    /**
     * This method is put the user to waiting room.
     *
     * @return success when return 0.
     */
    public int putInWaitingRoom(long userid) {
        return putInWaitingRoomImpl(userid);
    }

    /**
     * This method is move one user from waiting room to meeting.
     *
     * @return success when return 0.
     */
    public int admitToMeeting(long userid) {
        return admitToMeetingImpl(userid);
    }

    /**
     * This method is put all the users to meeting.
     *
     * @return success when return 0.
     */
    public int admitAllToMeeting() {
        return admitAllToMeetingImpl();
    }

    /**
     * This method is get the waiting room on entry flag.
     *
     * @return success when return 0.
     */
    public int isWaitingRoomOnEntryFlagOn(boolean[] isWaitingRoomOnEntryFlagOn) {
        // Null is rejected with 3 before the native call; array length is not checked.
        if (isWaitingRoomOnEntryFlagOn == null) {
            ZMLog.e(logTag, "isWaitingRoomOnEntryFlagOn invalid parameter for null");
            return 3;
        }
        return isWaitingRoomOnEntryFlagOnImpl(isWaitingRoomOnEntryFlagOn);
    }

    /**
     * This method is enable/disable the waiting room .
     *
     * @return success when return 0.
     */
    public int enableWaitingRoomOnEntry(boolean enabled) {
        return enableWaitingRoomOnEntryImpl(enabled);
    }

    /**
     * This method is get the waiting room layout type.
     *
     * @return success when return 0.
     */
    public int getWaitingRoomLayoutType(int[] layoutType) {
        return getWaitingRoomLayoutTypeImpl(layoutType);
    }

    /**
     * This method is return for is audio enabled in waiting room.
     *
     */
    public boolean isAudioEnabledInWaitingRoom() {
        return isAudioEnabledInWaitingRoomImpl();
    }

    /**
     * This method is return for is video enabled in waiting room.
     *
     */
    public boolean isVideoEnabledInWaitingRoom() {
        return isVideoEnabledInWaitingRoomImpl();
    }

    /**
     * This method is get the waiting room support or not.
     *
     * @return success when return 0.
     */
    public int isSupportWaitingRoom(boolean[] isSupport) {
        // Same null guard as isWaitingRoomOnEntryFlagOn, returning 3.
        if (isSupport == null) {
            ZMLog.e(logTag, "isSupportWaitingRoom invalid parameter for null");
            return 3;
        }
        return isSupportWaitingRoomImpl(isSupport);
    }


    /**
     * This method download the customize data.
     *
     * @return true success. otherwise false.
     */
    public boolean downloadWaitingRoomCustomizeData() {
        return downloadWaitingRoomCustomizeDataImpl();
    }


    /**
     * This method is return WaitingRoomCustomizeData for the current layout type, or null on failure.
     */
    public WaitingRoomCustomizeDataImpl getCurrentWaitingRoomCustomizeData() {
        // Two steps: read the current layout type into a one-element array, then fetch the data
        // for that type.
        int[] layoutType = new int[1];
        int ret = getWaitingRoomLayoutType(layoutType);
        // Compares directly against 0 rather than using BridgeErrorCodeHelper.isSuccess, so
        // success means exactly 0 here.
        if (ret != 0) {
            ZMLog.e(logTag,StringHelper.concat("getWaitingRoomLayoutType error: ", ret));
            return null;
        }

        WaitingRoomCustomizeDataImpl data = getWaitingRoomCustomizeData(layoutType[0]);
        // A null result is logged and returned as null, so every failure path gives null to the
        // caller.
        if (null == data) {
            ZMLog.e(logTag, "getWaitingRoomCustomizeData fail for null");
            return null;
        }
        return data;
    }


    /**
     * This method is return WaitingRoomCustomizeData for the given layout type.
     *
     */
    public WaitingRoomCustomizeDataImpl getWaitingRoomCustomizeData(int layoutType) {
    return getWaitingRoomCustomizeDataImpl(layoutType);
    }

}
