package us.zoom.proguard;

/**
 * The share video unit of the user video scene.
 */
public interface IShareContentUnit extends MeetingEventListener3 {
    void stopVideo(boolean clear);

    void startVideo(int confInstType, long userId, boolean flag);
}
