package us.zoom.sdk;

/**
 * Answers a direct share's request for a meeting number or pairing code.
 */
public interface IDirectShareViaMeetingIDOrPairingCodeHandler {
    /**
     * A meeting number is a long. A pairing code is a string, so leading zeros survive.
     */
    MobileRTCSDKError tryWithMeetingNumber(long meetingNumber);

    MobileRTCSDKError tryWithPairingCode(String pairingCode);

    MobileRTCSDKError cancel();
}
