/*
 * Controls meeting audio: muting yourself, one attendee or all attendees, mute on entry, stopping
 * incoming audio, connecting by VoIP or disconnecting, and the loudspeaker. Actions return
 * MobileRTCSDKError and queries return booleans.
 */
package us.zoom.sdk;

public interface InMeetingAudioController {
    boolean canUnmuteMyAudio();
    MobileRTCSDKError muteMyAudio(boolean mute);
    /**
     * All attendees can be muted either through this call with a flag or through
     * unmuteAllAttendeeAudio for the unmute case.
     */
    MobileRTCSDKError muteAllAttendeeAudio(boolean mute);
    MobileRTCSDKError unmuteAllAttendeeAudio();
    boolean isMuteOnEntryOn();
    MobileRTCSDKError setMuteOnEntry(boolean on);
    MobileRTCSDKError stopIncomingAudio(boolean stop);
    boolean isIncomingAudioStopped();
    MobileRTCSDKError muteAttendeeAudio(boolean mute, long userId);
    boolean isMyAudioMuted();
    MobileRTCSDKError connectAudioWithVoIP();
    boolean isAudioConnected();
    MobileRTCSDKError disconnectAudio();
    boolean canSwitchAudioOutput();
    boolean getLoudSpeakerStatus();
    MobileRTCSDKError setLoudSpeakerStatus(boolean enable);

    /**
     * Microphone problems, delivered through InMeetingServiceListener.onMicrophoneStatusError.
     */
    enum MobileRTCMicrophoneError {
        MobileRTCMicrophoneError_MicUnavailable,
        MobileRTCMicrophoneError_FeedbackDetected
    }
}
