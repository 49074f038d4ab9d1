/*
 * Declares video controls for a meeting: camera selection by string id, muting and rotating the
 * local video, pinning and spotlighting users by long id, and stopping attendee or incoming video.
 * Most actions return MobileRTCSDKError, where SDKERR_SUCCESS means the call succeeded. Camera
 * switches and rotation return only a boolean.
 */
package us.zoom.sdk;

import android.view.SurfaceHolder;
import java.util.List;

public interface InMeetingVideoController {
    long activeVideoUserID();
    MobileRTCSDKError askAttendeeStartVideo(long userId);
    boolean canSwitchCamera();
    boolean canUnmuteMyVideo();
    List<CameraDevice> getCameraDeviceList();
    long getPinnedUser();
    String getSelectedCameraId();
    ISetVideoOrderHelper getSetVideoOrderHelper();
    boolean isBackCamera(String cameraId);
    boolean isFrontCamera(String cameraId);
    boolean isIncomingVideoStopped();
    boolean isMyVideoMuted();
    boolean isShowAvatar();
    boolean isStopIncomingVideoSupported();
    boolean isUserPinned(long userId);
    boolean isUserVideoSpotLighted(long userId);
    MobileRTCSDKError muteMyVideo(boolean mute);
    /**
     * The flag comes first and decides pin or unpin for userId; spotLightVideo below takes the
     * same flag-then-user order.
     */
    MobileRTCSDKError pinVideo(boolean bPin, long userId);
    boolean rotateMyVideo(int nRotation);
    void setVideoCaptureSurfaceHolder(SurfaceHolder holder);
    MobileRTCSDKError showAvatar(boolean show);
    MobileRTCSDKError spotLightVideo(boolean bSpotlight, long userId);
    MobileRTCSDKError stopAttendeeVideo(long userId);
    MobileRTCSDKError stopIncomingVideo(boolean bStop);
    boolean switchCamera(String cameraId);
    boolean switchToNextCamera();
    MobileRTCSDKError unSpotlightAllVideos();
}

