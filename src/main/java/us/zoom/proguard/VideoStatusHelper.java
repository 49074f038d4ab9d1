package us.zoom.proguard;

/**
 * The user shown in the main video and the active speaker, per meeting instance, as the video
 * events report them.
 */
public class VideoStatusHelper {
    private final ActiveUserInfo users = new ActiveUserInfo();

    public void updateVideo(int confInstType, long userId) {
        users.setActiveUser(confInstType, userId);
    }

    public void updateActiveVideo(int confInstType, long userId) {
        users.setActiveSpeakerUser(confInstType, userId);
    }

    public long getUserId(int confInstType) {
        return users.getActiveUser(confInstType);
    }

    public long getActiveUserId(int confInstType) {
        return users.getActiveSpeakerUser(confInstType);
    }
}
