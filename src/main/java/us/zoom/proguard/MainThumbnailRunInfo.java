package us.zoom.proguard;

import com.belrozo.videobox.conference.context.uisession.ZmMainThumbnailSession;

/**
 * What MAIN_THUMBNAIL_RUN carries to the meeting screen: the camera, the video session, the kind
 * of thumbnail and the container it runs for.
 */
public class MainThumbnailRunInfo {
    public final int cameraId;
    public final long sessionId;
    public final ZmMainThumbnailSession.Type type;
    public final MediaContainer mediaContainer;

    /**
     * All four fields are final and set only here, so the holder cannot be changed after it is
     * built.
     */
    public MainThumbnailRunInfo(int cameraId, long sessionId, ZmMainThumbnailSession.Type type, MediaContainer mediaContainer) {
        this.cameraId = cameraId;
        this.sessionId = sessionId;
        this.type = type;
        this.mediaContainer = mediaContainer;
    }
}
