/*
 * Shows one user's share by handing itself and the user id to a share session delegate.
 * startRunning works only from idle and records the instance type and user; stopRunning works only
 * while running; closeAnnotation uses the recorded instance type.
 */
package com.belrozo.videobox.confapp.meeting.scene.share;

import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;

import us.zoom.feature.share.ZmShareSessionDelegate;
import us.zoom.proguard.BaseMeetingRenderUnit;
import us.zoom.proguard.MeetingUserRunner;

/** Draws what one meeting user shares (screen, file, whiteboard). */
public class ZmUserShareRenderUnit extends BaseMeetingRenderUnit implements MeetingUserRunner {
    /**
     * The same delegate given to the base class, kept here so start and stop go through one
     * session.
     */
    private final ZmShareSessionDelegate shareSession;
    private long userId;

    public ZmUserShareRenderUnit(int groupIndex, int viewWidth, int viewHeight) {
        // Each unit gets its own new session.
        this(groupIndex, viewWidth, viewHeight, new ZmShareSessionDelegate());
    }

    private ZmUserShareRenderUnit(int groupIndex, int viewWidth, int viewHeight, ZmShareSessionDelegate session) {
        super(false, groupIndex, viewWidth, viewHeight, session);
        shareSession = session;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    @Override
    public boolean startRunning(int confInstType, long userId) {
        // A unit that is not idle refuses a second start and returns false.
        if (!isInIdle()) {
            return false;
        }
        mConfInstType = confInstType;
        this.userId = userId;
        // The unit counts as running only if the delegate actually shows the content.
        mRunning = shareSession.showShareContent(this, userId);
        return mRunning;
    }

    public boolean stopRunning(boolean clearRender) {
        // When not running, returns false without touching the session.
        if (!isInRunning()) {
            return false;
        }
        shareSession.stopViewShareContent(this);
        mRunning = false;
        return true;
    }

    /** Ends annotating on the share this unit showed. */
    public void closeAnnotation() {
        // Looks up the annotation session for the instance this unit last started in; with no
        // session there, nothing happens.
        AnnotationSession session = ZmShareMultiInstHelper.getInstance().getSettingsByInstType().getAnnotationSession(mConfInstType);
        if (session != null) {
            session.closeAnnotation();
        }
    }
}
