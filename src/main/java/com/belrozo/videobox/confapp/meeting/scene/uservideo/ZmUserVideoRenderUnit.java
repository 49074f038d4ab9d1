/*
 * Shows one user's video, taken from the video session of a given meeting instance, in this unit's
 * render area. startRunning works only from idle: it records the instance type and the user, then
 * asks for either a thumbnail-resolution attendee video or, for a non-thumbnail unit, an active
 * video at 720 or 360. stopRunning uses the recorded instance type to stop the video, and clears
 * the renderer if asked.
 */
package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

import us.zoom.feature.video.ZmVideoSessionDelegate;
import us.zoom.proguard.BaseMeetingRenderUnit;
import us.zoom.proguard.MeetingUserRunner;

/**
 * Draws one meeting user's video: the active speaker in a large unit, any user in a thumbnail
 * (small resolution).
 */
public class ZmUserVideoRenderUnit extends BaseMeetingRenderUnit implements MeetingUserRunner {
    /** Thumbnail resolution asked of the engine. */
    private static final int THUMBNAIL_RESOLUTION = 90;
    private static final int HD_RESOLUTION = 720;
    private static final int SD_RESOLUTION = 360;

    /**
     * Set at construction. It picks which of the two video calls startRunning makes.
     */
    private final boolean thumbnail;
    private long userId;

    public ZmUserVideoRenderUnit(int groupIndex, int viewWidth, int viewHeight, boolean thumbnail) {
        super(false, groupIndex, viewWidth, viewHeight, new ZmVideoSessionDelegate());
        this.thumbnail = thumbnail;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    /** Shows the user's video of that meeting instance; false when not idle or without a video session. */
    @Override
    public boolean startRunning(int confInstType, long userId) {
        if (!isInIdle()) {
            return false;
        }
        VideoSessionMgr videoMgr = ZmVideoMultiInstHelper.getVideoSessionMgr(confInstType);
        if (videoMgr == null) {
            return false;
        }
        // Stored so that stopRunning later reaches the same instance's video session.
        mConfInstType = confInstType;
        this.userId = userId;
        // Example: a non-thumbnail unit 800 px tall asks for 720, and one 500 px tall asks for
        // 360.
        mRunning = thumbnail
                ? videoMgr.showAttendeeVideo(mRenderInfo, userId, THUMBNAIL_RESOLUTION, true)
                : videoMgr.showActiveVideo(mRenderInfo, userId, mViewHeight >= HD_RESOLUTION ? HD_RESOLUTION : SD_RESOLUTION);
        return mRunning;
    }

    public boolean stopRunning(boolean clearRender) {
        if (!isInRunning()) {
            return false;
        }
        VideoSessionMgr videoMgr = ZmVideoMultiInstHelper.getVideoSessionMgr(mConfInstType);
        if (videoMgr != null) {
            videoMgr.stopShowVideo(mRenderInfo);
            if (clearRender) {
                videoMgr.clearRenderer(mRenderInfo);
            }
        }
        mRunning = false;
        return true;
    }
}
