package us.zoom.internal.jni.helper;

import java.util.List;

import us.zoom.proguard.BridgeErrorCodeHelper;

/**
 * pass video related action and instruction to zoom meeting.
 *
 */
public class ZoomMeetingSDKVideoHelper {

    private static volatile ZoomMeetingSDKVideoHelper instance = null;

    /**
     * Singleton via double-checked locking on the class; volatile is required for safe
     * publication.
     */
    public static ZoomMeetingSDKVideoHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKVideoHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKVideoHelper();
                }
            }
        }
        return instance;
    }

    private native int askAttendeeToStartVideoImpl(long userId);

    private native int spotLightVideoImpl(long userId);

    private native int unSpotLightVideoImpl(long userId);

    private native int canSpotlightVideoImpl(long userId, boolean isSpotlight);

    /**
     * Returns the native list as is; it may be null or empty when no order is set.
     */
    private native List<Long> getVideoOrderListImpl();

    private native boolean isFollowHostVideoOrderOnImpl();

    private native boolean isSupportFollowHostVideoOrderImpl();

    private native int showAvatarImpl(boolean isShowAvatarEnabled);

    private native boolean isShowAvatarImpl();

    private native int canSpotlightImpl(boolean isSpotlight, long userId);

    private native int muteVideoImpl();

    private native int unMuteVideoImpl();

    private native boolean isLeadShipModeImpl();

    private native boolean isSendingVideoImpl();

    private native boolean canUnmuteMyVideoImpl();

    private native int pinVideoImpl(long userId);

    private native boolean isUserPinnedImpl(long userid);

    /**
     * Returns the pinned user's id directly, with no out-parameter or error code.
     */
    private native long getPinnedUserImpl();

    private native int unPinVideoImpl(long userId);

    private native boolean isStopIncomingVideoSupportedImpl();

    private native boolean isStopIncomingVideoImpl();

    private native int stopIncomingVideoImpl(boolean isStopIncomingVideo);

    private native int unSpotlightAllVideosImpl();

    private native boolean canMultiPinVideoImpl();

    private native int canAskAttendeeToStartVideoImpl(long userId);

    private native int cancelStartVideoRequestImpl();

    private native int stopAttendeeVideoImpl(long userId);

    private native int canStopAttendeeVideoImpl(long userId);

    private native boolean isUserVideoSpotLightedImpl(long userid);

    private native List<Long> getSpotLightedVideoUserListImpl();

    /**
     * The first argument is named windwos here, while the public wrapper passes a userId into it.
     */
    private native boolean canPinVideoToFocusGroupImpl(long windwos, boolean toFocus, int[] feature);

    private native boolean canPinVideoToSecondScreenImpl(int[] feature);

    /*
        * This method asks the target user to start video.
        *
        * @param userId  target user id.
        *
        * @return If the function succeeds, the return value is 0.
        * */
    public int askAttendeeToStartVideo(long userId) {
        return askAttendeeToStartVideoImpl(userId);
    }

    /*
        * This method spotlight video of target user.
        *
        * @param userId  target user id.
        *
        * @return If the function succeeds, the return value is 0.
        * */
    public int spotLightVideo(long userId) {
        return spotLightVideoImpl(userId);
    }

    /*
        * This method de-spotlight target user's video.
        *
        * @param userId  target user id.
        *
        * @return If the function succeeds, the return value is 0.
        * */
    public int unSpotLightVideo(long userId) {
        return unSpotLightVideoImpl(userId);
    }

    /*
    * This method get the current spotlighted video user id list.
    *
    * @return the spotlighted user ids.
    * */
    public List<Long> getSpotLightedVideoUserList() {
        return getSpotLightedVideoUserListImpl();
    }


        /*
    * canSpotlightVideo checks whether the target user's video can be spotlighted.
    *
    * @param userId  target user id.
    * @param isSpotLight  target user's video should be spot light or not.
    * @return If the function succeeds, the return value is 0.
    *
    * */
    public int canSpotlightVideo(long userId, boolean isSpotlight) {
        return canSpotlightVideoImpl(userId, isSpotlight);
    }


    /*
   * getVideoOrderList
   *
   * @return the user ids in video order.
   *
   * */
    public List<Long> getVideoOrderList() {
        return getVideoOrderListImpl();
    }

    /*
   * This method checks whether following the host's video order is on.
   *
   * */
    public boolean isFollowHostVideoOrderOn() {
        return isFollowHostVideoOrderOnImpl();
    }

    /*
   * This method is use check if support follow host video order or not.
   *
   * */
    public boolean isSupportFollowHostVideoOrder() {
        return isSupportFollowHostVideoOrderImpl();
    }

    /*
    * This method will show avatar in video pos or not.
    *
    * @param isShowAvatar show avatar image in video pos .
    *
    * @return If the function succeeds, the return value is 0.
    *
    * */
    public int showAvatar(boolean isShowAvatar) {
        return showAvatarImpl(isShowAvatar);
    }

    /* check is avatar showing or not.
    *
    * */
    public boolean isShowAvatar() {
        return isShowAvatarImpl();
    }

    /* canSpotlight checks whether the target user can be spotlighted.
    *
    * @param isSpotlight spotlight or not.
    * @param userId target user id.
    *
    * @return If the function succeeds, the return value is 0.
    *
    * */
    public int canSpotlight(boolean isSpotlight, long userId) {
        return canSpotlightImpl(isSpotlight, userId);
    }

    /*
    * This method is use for mute my video.
    *
    *
    * @return If the function succeeds, the return value is 0.
    *
    * */
    public int muteVideo() {
        return muteVideoImpl();
    }

    /*
    *  This method is use for check if my video is being sent.
    *
    * */
    public boolean isSendingVideo() {
        return isSendingVideoImpl();
    }

    /*
    * This method is use for unmute my video.
    *
    *
    * @return If the function succeeds, the return value is 0.
    *
    * */
    public int unMuteVideo() {
        return unMuteVideoImpl();
    }

    /*
    * This method is that check if the meeting is in leadership mode.
    *
    * */
    public boolean isLeadShipMode() {
        return isLeadShipModeImpl();
    }

    /*
    * This method is that check if current login user can unmute self's video or not.
    *
    * */
    public boolean canUnmuteMyVideo() {
        return canUnmuteMyVideoImpl();
    }

    /*
    * This method is use pin target userId's video.
    * @return If the function succeeds, the return value is 0.
    *
    * */
    public int pinVideo(long userid) {
        return pinVideoImpl(userid);
    }

    /*
    * This method is use check target userId's video is pin or not.
    *
    * */
    public boolean isUserPinned(long userid) {
        return isUserPinnedImpl(userid);
    }

    /*
    * This method is use get the pinned user.
    *
    * */
    public long getPinnedUser() {
        return getPinnedUserImpl();
    }

    /*
    *This method is use check the target user's video is spotlighted or not.
    *
    * */
    public boolean isUserVideoSpotLighted(long userid) {
        return isUserVideoSpotLightedImpl(userid);
    }

    /*
    *This method is use un-pin target userId's video.
    *
    * */
    public int unPinVideo(long userid) {
        return unPinVideoImpl(userid);
    }

    /*
    *This method is use Check if support stopping the incoming video or not.
    *
    * */
    public boolean isStopIncomingVideoSupported() {
        return isStopIncomingVideoSupportedImpl();
    }

    /*
    *This method is use check if incoming video is stopped.
    *
    * */
    public boolean isStopIncomingVideo() {
        return isStopIncomingVideoImpl();
    }

    /*
    *This method is use stop or resume the incoming video.
    *
    * */
    public int stopIncomingVideo(boolean isStop) {
        return stopIncomingVideoImpl(isStop);
    }

    /*
    *This method is un-spotlight all videos.
    *
    * */
    public int unSpotlightAllVideos() {
        return unSpotlightAllVideosImpl();
    }

    /*
    *This method is under multi pin feature support.
    *
    * */
    public boolean canMultiPinVideo() {
        return canMultiPinVideoImpl();
    }


    /*
    * canAskAttendeeToStartVideo checks whether the target user can be asked to start video
    *
    * @return true indicate the request is possible.
    *
    * */
    public boolean canAskAttendeeToStartVideo(long userId) {
        // Turns the native result code into a boolean, so the specific reason for a refusal is
        // lost.
        return BridgeErrorCodeHelper.isSuccess(canAskAttendeeToStartVideoImpl(userId));
    }

    /*
    * This method is use to cancel the request to start video.
    * @return (int) If the function succeeds, the return value is 0.
    *
    * */
    public int cancelStartVideoRequest() {
        return cancelStartVideoRequestImpl();
    }


    /*
    * stopAttendeeVideo stops the target user's video.
    * @return (int) If the function succeeds, the return value is 0.
    * */
    public int stopAttendeeVideo(long userId) {
        return stopAttendeeVideoImpl(userId);
    }

    /*
    * canStopAttendeeVideo checks whether the target user's video can be stopped.
    * */
    public boolean canStopAttendeeVideo(long userId) {
        // Same code-to-boolean reduction as canAskAttendeeToStartVideo.
        return BridgeErrorCodeHelper.isSuccess(canStopAttendeeVideoImpl(userId));
    }

    /*
    * canPinVideoToFocusGroup checks whether the target user's video can be pinned to the focus group.
    *
    * @param toFocusGroup  pin to focus group or not.
    *
    * */
    public boolean canPinVideoToFocusGroup(long userId, boolean toFocusGroup, int[] feature) {
        // Argument order is kept as is; the feature array is filled or read by the native side.
        return canPinVideoToFocusGroupImpl(userId, toFocusGroup, feature);
    }

    /*
    * canPinVideoToSecondScreen checks whether video can be pinned to second screen.
    *
    * */
    public boolean canPinVideoToSecondScreen(int[] feature) {
        return canPinVideoToSecondScreenImpl(feature);
    }


}
