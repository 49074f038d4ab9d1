/*
 * Callbacks for the user a video view shows. Per-user video and audio events carry
 * UserInstTypeInfos, name, name tag and skin tone changes carry ShareSourceInfo, and the remaining
 * calls carry no data, only signalling that something changed.
 */
package us.zoom.proguard;

/**
 * Receives the video, audio and name changes of the user a video view shows.
 */
public interface UserVideoEventSink {
    void dispatchPictureReady(UserInstTypeInfos instTypeInfos);

    void dispatchNameChanged(ShareSourceInfo shareSourceInfo);

    void dispatchVideoQuality(UserInstTypeInfos userInstTypeInfos);

    void dispatchSwitchCamera(boolean isBefore);

    void dispatchNameTagChanged(ShareSourceInfo shareSourceInfo);

    void onUserAudioStatus(UserInstTypeInfos userInstTypeInfos);

    void onMyAudioTypeChanged();

    void dispatchSkintoneChanged(ShareSourceInfo shareSourceInfo);

    void dispatchVideoStatus(UserInstTypeInfos userInstTypeInfos);

    void dispatchAvatarPermission();

    void dispatchActiveVideo();

    void dispatchWatermarkStatus();

    void dispatchNetworkRestriction();

    void updateAspectMode();

    void onSpotlightStatusChanged();

    void onVideoFocusModeWhitelistChanged();
}
