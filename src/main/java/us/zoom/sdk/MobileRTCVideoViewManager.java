/*
 * Declares how video units are placed in a MobileRTCVideoView: preview, active, attendee and share
 * units are added with percent-based render info, then updated and removed. MobileRTCVideoView
 * calls setViewSize from onSizeChanged. The shareContentTo and viewToShareContent pairs convert
 * coordinates between the share content and the view.
 */
package us.zoom.sdk;

import android.view.MotionEvent;

public interface MobileRTCVideoViewManager {
    /**
     * MobileRTCVideoView.onSizeChanged calls this with the new width and height in pixels, so the
     * size follows every layout change.
     */
    void setViewSize(int width, int height);
    void runWhenReady(Runnable task);
    void onAnnotateShutDown();
    void onAnnotateStartedUp(boolean enabled, long userId);
    void reset();
    void release();
    void setRenderingEnabled(boolean enabled);
    float shareContentToViewX(float x);
    float shareContentToViewY(float y);
    float viewToShareContentX(float x);
    float viewToShareContentY(float y);
    void addListener(ICustomizedVideoSink sink);
    void removeListener(ICustomizedVideoSink sink);
    boolean onUserStatusChanged(int status, long userId, int x);
    /**
     * Positions in the info are percentages of the view, as MobileRTCRenderInfo holds them.
     */
    boolean addPreviewVideoUnit(MobileRTCVideoUnitRenderInfo info);
    boolean addActiveVideoUnit(MobileRTCVideoUnitRenderInfo info);
    boolean addAttendeeVideoUnit(long userId, MobileRTCVideoUnitRenderInfo info);
    boolean addShareVideoUnit(long id, MobileRTCRenderInfo info);
    void updatePreviewVideoUnit(MobileRTCVideoUnitRenderInfo info);
    void updateActiveVideoUnit(MobileRTCVideoUnitRenderInfo info);
    void updateAttendeeVideoUnit(long userId, MobileRTCVideoUnitRenderInfo info);
    void updateShareVideoUnit(MobileRTCRenderInfo info);
    void removePreviewVideoUnit();
    void removeActiveVideoUnit();
    void removeAttendeeVideoUnit(long userId);
    void removeShareVideoUnit();
    void removeAllVideoUnits();
    void removeAllAttendeeVideoUnit();
    void onScrollGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
    void onTapStep(MotionEvent e);
    void onFlingGesture(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}

