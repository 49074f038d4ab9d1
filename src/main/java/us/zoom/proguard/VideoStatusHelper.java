package us.zoom.proguard;

/**
 * The user shown in the main video and the active speaker, per meeting instance, as the video
 * events report them.
 */
public class VideoStatusHelper extends ActiveUserInfo {
    public void updateVideo(int confInstType, long userId) {
        setActiveUser(confInstType, userId);
    }

    public void updateActiveVideo(int confInstType, long userId) {
        setActiveSpeakerUser(confInstType, userId);
    }

    public long getUserId(int confInstType) {
        return getActiveUser(confInstType);
    }

    public long getActiveUserId(int confInstType) {
        return getActiveSpeakerUser(confInstType);
    }
}
