/*
 * Remote control of shared content. It checks privilege by user id, grabs and starts control, and
 * then sends taps, moves, scrolls, long presses, text and key input. Positions are passed as a
 * pair of floats named xPercent and yPercent. Listeners added through addListener hear privilege
 * changes and the start of control.
 */
package us.zoom.sdk;

import us.zoom.core.interfaces.IListener;
public interface InMeetingRemoteController {
    void addListener(InMeetingRemoteControlListener listener);
    MobileRTCSDKError grabRemoteControl();
    boolean hasRemoteControlPrivilegeWithUserId(long userId);
    boolean isRemoteController();
    MobileRTCSDKError remoteControlCharInput(String text);
    /**
     * Like the other gestures, it takes a single xPercent and yPercent pair and returns
     * MobileRTCSDKError.
     */
    MobileRTCSDKError remoteControlDoubleScroll(float xPercent, float yPercent);
    MobileRTCSDKError remoteControlDoubleTap(float xPercent, float yPercent);
    MobileRTCSDKError remoteControlKeyInput(MobileRTCRemoteControlInputType inputType);
    MobileRTCSDKError remoteControlLongPress(float xPercent, float yPercent);
    MobileRTCSDKError remoteControlSingleMove(float xPercent, float yPercent);
    MobileRTCSDKError remoteControlSingleTap(float xPercent, float yPercent);
    void removeListener(InMeetingRemoteControlListener listener);
    MobileRTCSDKError startRemoteControl();

    interface InMeetingRemoteControlListener extends IListener {
        void onUserGetRemoteControlPrivilege(long userId);

        void remoteControlStarted(long userId);
    }

    /**
     * Return is the only key input type defined here.
     */
    enum MobileRTCRemoteControlInputType {
        MobileRTCRemoteControl_Return
    }
}
