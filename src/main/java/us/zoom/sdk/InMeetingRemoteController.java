package us.zoom.sdk;

public interface InMeetingRemoteController {
    void addListener(InMeetingRemoteControlListener listener);
    MobileRTCSDKError grabRemoteControl();
    boolean hasRemoteControlPrivilegeWithUserId(long userId);
    boolean isRemoteController();
    MobileRTCSDKError remoteControlCharInput(String text);
    MobileRTCSDKError remoteControlDoubleScroll(float xPercent, float yPercent);
    MobileRTCSDKError remoteControlDoubleTap(float xPercent, float yPercent);
    MobileRTCSDKError remoteControlKeyInput(MobileRTCRemoteControlInputType inputType);
    MobileRTCSDKError remoteControlLongPress(float xPercent, float yPercent);
    MobileRTCSDKError remoteControlSingleMove(float xPercent, float yPercent);
    MobileRTCSDKError remoteControlSingleTap(float xPercent, float yPercent);
    void removeListener(InMeetingRemoteControlListener listener);
    MobileRTCSDKError startRemoteControl();
}

