/*
 * Controls annotation on shared content: checks such as canDoAnnotation and isPresenter, starting
 * and stopping, choosing tool type, color and width, undo, redo and clear, and a lock on viewer
 * annotation. Listeners added through addListener hear when a user's annotation support changes.
 * Actions return MobileRTCSDKError and checks return booleans, so a caller can test first and then
 * act.
 */
package us.zoom.sdk;

import us.zoom.core.interfaces.IListener;
public interface InMeetingAnnotationController {
    void addListener(InMeetingAnnotationListener listener);
    boolean canDisableViewerAnnotation();
    boolean canDoAnnotation();
    MobileRTCSDKError clear();
    /**
     * One call covers both ways: true turns viewer annotation off and false turns it back on;
     * isViewerAnnotationDisabled reads the current setting.
     */
    MobileRTCSDKError disableViewerAnnotation(boolean disable);
    String getAnnotationLegalNoticesExplained();
    String getAnnotationLegalNoticesPrompt();
    boolean isAnnotationLegalNoticeAvailable();
    boolean isPresenter();
    boolean isViewerAnnotationDisabled();
    MobileRTCSDKError redo();
    void removeListener(InMeetingAnnotationListener listener);
    MobileRTCSDKError setToolColor(int color);
    MobileRTCSDKError setToolType(AnnotationToolType toolType);
    MobileRTCSDKError setToolWidth(int width);
    MobileRTCSDKError startAnnotation();
    MobileRTCSDKError stopAnnotation();
    MobileRTCSDKError undo();

    /**
     * The tool kinds that setToolType accepts.
     */
    enum AnnotationToolType {
        ANNO_TOOL_NONE_DRAWING,
        ANNO_TOOL_TYPE_PEN,
        ANNO_TOOL_TYPE_HIGHLIGHTER,
        ANNO_TOOL_TYPE_AUTO_ARROW,
        ANNO_TOOL_TYPE_AUTO_ARROW2,
        ANNO_TOOL_TYPE_SPOTLIGHT,
        ANNO_TOOL_TYPE_ERASER
    }

    /**
     * Because it extends IListener, it can be added and removed like the other controllers'
     * listeners.
     */
    interface InMeetingAnnotationListener extends IListener {
        void onAnnotationSupportChanaged(int userId, boolean isSupport);
    }
}
