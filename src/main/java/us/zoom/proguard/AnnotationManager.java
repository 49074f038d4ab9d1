package us.zoom.proguard;

import android.content.Intent;
import android.graphics.Bitmap;

import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Annotation over this client's own screen share: the screen capture the share runs on, whether
 * drawing is on, and the listeners told when that changes.
 */
public class AnnotationManager {
    public interface AnnotationStatusListener {
        void onAnnoStatusChanged();

        void onClickStopScreenShare();
    }

    private static final AnnotationManager instance = new AnnotationManager();
    private final List<AnnotationStatusListener> listeners = new ArrayList<>();
    // The screen-capture permission result; set while the screen is shared.
    private Intent screenData;
    private boolean shareCustomScreen;
    private boolean annotationOn;
    private boolean shareAnnotationEnabled;

    public static AnnotationManager getInstance() {
        return instance;
    }

    public void addListener(AnnotationStatusListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void release() {
        listeners.clear();
    }

    private void setAnnotationOn(boolean on) {
        annotationOn = on;
        for (AnnotationStatusListener listener : new ArrayList<>(listeners)) {
            listener.onAnnoStatusChanged();
        }
    }

    public void startScreenShare(Intent data) {
        screenData = data;
        InstanceHolder.getInstance().startScreenShareService();
    }

    public void startWithIntent(Intent data) {
        startScreenShare(data);
    }

    public void setShareCustomScreen(boolean custom) {
        shareCustomScreen = custom;
    }

    public boolean isSharingScreen() {
        return screenData != null;
    }

    public boolean isAnnotationActive() {
        return screenData != null;
    }

    public boolean isAnnotationOn() {
        return annotationOn;
    }

    public boolean isActive() {
        return annotationOn;
    }

    public boolean isAnnotateEnabled() {
        return annotationOn;
    }

    public boolean isShareAnnotationEnabled() {
        return shareAnnotationEnabled;
    }

    public void setShareAnnotationEnabled(boolean enabled) {
        shareAnnotationEnabled = enabled;
    }

    public void setAnnotationEnabled(boolean enabled) {
        shareAnnotationEnabled = enabled;
    }

    public void startAnnotation() {
        setAnnotationOn(true);
    }

    public void restoreAnnotation() {
        setAnnotationOn(annotationOn);
    }

    // Only the user's own annotation turns drawing on over the shared screen.
    public void onAnnotateStartedUp(AnnotateStartedUpEvent event) {
        if (event.isMySelfAnnotation()) {
            setAnnotationOn(true);
        }
    }

    public void handleAnnotateStarted(AnnotateStartedUpEvent event) {
        onAnnotateStartedUp(event);
    }

    public void stopAnnotationSession() {
        setAnnotationOn(false);
    }

    public void shutdown() {
        setAnnotationOn(false);
    }

    // Ends the screen share's annotation and the foreground service kept for it.
    public void stopAnnotation() {
        screenData = null;
        shareCustomScreen = false;
        InstanceHolder.getInstance().stopScreenShareService();
        setAnnotationOn(false);
    }

    public Bitmap getBitmap() {
        AnnotationSession session = ZmCommonShareUtils.getAnnotationSession();
        return session == null ? null : session.getSnapshot();
    }
}
