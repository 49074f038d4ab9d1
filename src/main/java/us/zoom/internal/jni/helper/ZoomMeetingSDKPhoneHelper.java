/*
 * Passes Java calls through to native phone features of a meeting: calling a given number, hanging
 * up, and reading the call-in numbers, supported countries, the call-in participant ID and the
 * callout status. A lazily created singleton holds no state of its own, and each public method
 * returns the native result unchanged.
 */
package us.zoom.internal.jni.helper;

import java.util.ArrayList;

import us.zoom.internal.jni.bean.ZMMeetingCallInPhoneInfoNative;
import us.zoom.internal.jni.bean.ZMMeetingPhoneSupportCoutryInfoNative;

public class ZoomMeetingSDKPhoneHelper {

    /**
     * Volatile so the unlocked read in getInstance sees a fully built helper.
     */
    private volatile static ZoomMeetingSDKPhoneHelper instance;

    /**
     * Double-checked locking keeps the helper a single instance across racing first callers.
     */
    public static ZoomMeetingSDKPhoneHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKPhoneHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKPhoneHelper();
                }
            }
        }
        return instance;
    }

    private native int callMeImpl(String number);

    private native int hangupImpl(boolean isEndMeeting);

    private native ArrayList<ZMMeetingCallInPhoneInfoNative> getCurrentMeetingCallinNumberImpl();

    private native ArrayList<ZMMeetingPhoneSupportCoutryInfoNative> getSupportCountryInfoImpl();

    private native long getCurrentMeetingCallinParticipantIDImpl();

    private native int getInviteCalloutUserStatusImpl();

    public int callMe(String number) {
        return callMeImpl(number);
    }

    public int hangup(boolean isEndMeeting) {
        return hangupImpl(isEndMeeting);
    }

    /**
     * Returns the native list as is, with no null check or copy, so callers should handle whatever
     * the native side returns.
     */
    public ArrayList<ZMMeetingCallInPhoneInfoNative> getCurrentMeetingCallinNumber() {
        return getCurrentMeetingCallinNumberImpl();
    }

    public long getCurrentMeetingCallinParticipantID() {
        return getCurrentMeetingCallinParticipantIDImpl();
    }

    public int getInviteCalloutUserStatus() {
        return getInviteCalloutUserStatusImpl();
    }

    public ArrayList<ZMMeetingPhoneSupportCoutryInfoNative> getSupportCountryInfo() {
        return getSupportCountryInfoImpl();
    }

}
