package us.zoom.sdk;

public interface InMeetingAnnotationController {
    void addListener(InMeetingAnnotationListener listener);
    boolean canDisableViewerAnnotation();
    boolean canDoAnnotation();
    MobileRTCSDKError clear();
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
}

