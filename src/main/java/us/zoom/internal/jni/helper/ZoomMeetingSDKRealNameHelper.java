/*
 * Forwards real-name meeting calls to native code through one lazily created instance. The private
 * constructor means getInstance is the only way to obtain it from outside this class. Every method
 * returns a boolean. The methods that take strings return false on any null argument without
 * calling native code.
 */
package us.zoom.internal.jni.helper;

import us.zoom.core.helper.ZMLog;

public class ZoomMeetingSDKRealNameHelper {
    private final static String TAG = "ZoomMeetingSDKRealNameHelper";
    /**
     * Volatile so a thread that skips the lock in getInstance never sees a partly constructed
     * instance.
     */
    private static volatile ZoomMeetingSDKRealNameHelper instance;

    private ZoomMeetingSDKRealNameHelper() {
    }

    public static ZoomMeetingSDKRealNameHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKRealNameHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKRealNameHelper();
                }
            }
        }
        return instance;
    }

    public boolean cancelAndLeaveMeeting() {
        return cancelAndLeaveMeetingImpl();
    }

    public boolean retrieve(String jointToken, String jointTokenTime) {
        if (jointToken == null || jointTokenTime == null) {
            ZMLog.e(TAG, "retrieve fail for null");
            // To the caller, false for null input looks the same as a native failure.
            return false;
        }
        return retrieveImpl(jointToken, jointTokenTime);
    }

    public boolean verify(String jointToken, String jointTokenTime, String oldZak) {
        // All three values are required here, while retrieve needs only the token and its time.
        if (jointToken == null || jointTokenTime == null || oldZak == null) {
            ZMLog.e(TAG, "verify fail for null");
            return false;
        }
        return verifyImpl(jointToken, jointTokenTime, oldZak);
    }

    public boolean enableZoomAuthRealNameMeetingUIShown(boolean shown) {
        return enableZoomAuthRealNameMeetingUIShownImpl(shown);
    }

    public boolean setDefaultCellPhoneInfo(String countryCode, String phoneNumber) {
        if (countryCode == null || phoneNumber == null) {
            ZMLog.e(TAG, "setDefaultCellPhoneInfo fail for null");
            return false;
        }
        return setDefaultCellPhoneInfoImpl(countryCode, phoneNumber);
    }

    public boolean isInMeeting() {
        return isInMeetingImpl();
    }

    /**
     * Bound through JNI by name and signature; keep these in step with the native library when
     * renaming.
     */
    private native boolean cancelAndLeaveMeetingImpl();
    private native boolean retrieveImpl(String jointToken, String jointTokenTime);
    private native boolean verifyImpl(String jointToken, String jointTokenTime, String oldZak);
    private native boolean enableZoomAuthRealNameMeetingUIShownImpl(boolean shown);
    private native boolean setDefaultCellPhoneInfoImpl(String countryCode, String phoneNumber);
    private native boolean isInMeetingImpl();
}
