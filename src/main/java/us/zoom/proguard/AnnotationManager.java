package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.belrozo.annotate.AnnoDrawingView;
import com.belrozo.annotate.AnnoToolType;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;

import us.zoom.internal.jni.helper.ZoomMeetingSDKAnnotationHelper;
import us.zoom.libtools.storage.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Annotation over this client's own screen share: the screen capture the share runs on, whether
 * drawing is on, and the listeners told when that changes. While the screen is shared its toolbar
 * floats over the other apps (annotate, the drawing tools, stop share), and while drawing is on a
 * drawing view over the screen hands the strokes to the annotation engine.
 */
public class AnnotationManager {
    public interface AnnotationStatusListener {
        void onAnnoStatusChanged();

        void onClickStopScreenShare();
    }

    /**
     * One instance serves the whole process. It is created when the class loads.
     */
    private static final AnnotationManager instance = new AnnotationManager();
    /**
     * No entry is held twice. release empties the list.
     */
    private final List<AnnotationStatusListener> listeners = new ArrayList<>();
    // The screen-capture permission result; set while the screen is shared.
    private Intent screenData;
    private boolean shareCustomScreen;
    private boolean annotationOn;
    private boolean shareAnnotationEnabled;
    // The annotation's view handle that the engine gave when my annotation started up.
    private long viewHandle;
    private ShareToolbarBinding toolbar;
    private AnnoDrawingView drawingView;

    public static AnnotationManager getInstance() {
        return instance;
    }

    public void addListener(AnnotationStatusListener listener) {
        // An instance that is already registered is not added again.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void release() {
        // Only the listeners are dropped. The share state and the overlay windows stay as they
        // are.
        listeners.clear();
    }

    private void setAnnotationOn(boolean on) {
        // The flag is set before the views and listeners are updated, so isAnnotationOn already
        // returns the new value inside onAnnoStatusChanged.
        annotationOn = on;
        showDrawing(on);
        // The loop runs over a copy, so a listener that registers or releases during the callback
        // does not break the iteration.
        for (AnnotationStatusListener listener : new ArrayList<>(listeners)) {
            listener.onAnnoStatusChanged();
        }
    }

    public void startScreenShare(Intent data) {
        // isSharingScreen is true from this point on.
        screenData = data;
        InstanceHolder.getInstance().startScreenShareService();
        // A toolbar that is already shown is kept, so a second start adds no second set of
        // windows.
        showToolbar();
    }

    private static WindowManager windowManager() {
        return (WindowManager) VideoBoxApplication.getNonNullInstance().getSystemService(Context.WINDOW_SERVICE);
    }

    private static WindowManager.LayoutParams overlay(int size, int flags) {
        // Overlay windows need the draw-over-other-apps permission. Without it, addView throws.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, flags, PixelFormat.TRANSLUCENT);
        // Positions are measured from the top-left corner.
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    // The SDK's settings may hide the annotate and stop buttons (MeetingSettingsHelper).
    private void showToolbar() {
        if (toolbar != null) {
            return;
        }
        toolbar = ShareToolbarBinding.inflate(LayoutInflater.from(VideoBoxApplication.getNonNullInstance()));
        toolbar.annotationButton.setVisibility(PreferenceUtil.readBooleanValue(
                MeetingPreferenceKeys.KEY_HIDE_SCREEN_SHARE_TOOLBAR_ANNOTATION, false) ? View.GONE : View.VISIBLE);
        toolbar.stopShareButton.setVisibility(PreferenceUtil.readBooleanValue(
                MeetingPreferenceKeys.KEY_HIDE_SCREEN_SHARE_TOOLBAR_STOPSHARE, false) ? View.GONE : View.VISIBLE);
        toolbar.annotationButton.setOnClickListener(v -> setAnnotationOn(!annotationOn));
        toolbar.penButton.setOnClickListener(v -> setTool(AnnoToolType.ANNO_TOOL_TYPE_PEN));
        toolbar.highlightButton.setOnClickListener(v -> setTool(AnnoToolType.ANNO_TOOL_TYPE_HIGHLIGHTER));
        toolbar.spotlightButton.setOnClickListener(v -> setTool(AnnoToolType.ANNO_TOOL_TYPE_SPOTLIGHT));
        toolbar.autoLineButton.setOnClickListener(v -> setTool(AnnoToolType.ANNO_TOOL_TYPE_AUTO_LINE));
        toolbar.rectangleButton.setOnClickListener(v -> setTool(AnnoToolType.ANNO_TOOL_TYPE_AUTO_RECTANGLE));
        toolbar.ovalButton.setOnClickListener(v -> setTool(AnnoToolType.ANNO_TOOL_TYPE_AUTO_ELLIPSE));
        toolbar.undoButton.setOnClickListener(v -> ZoomMeetingSDKAnnotationHelper.getInstance().undo(viewHandle));
        toolbar.redoButton.setOnClickListener(v -> ZoomMeetingSDKAnnotationHelper.getInstance().redo(viewHandle));
        toolbar.clearButton.setOnClickListener(v -> ZoomMeetingSDKAnnotationHelper.getInstance().clear(viewHandle, 0));
        toolbar.stopShareButton.setOnClickListener(v -> {
            for (AnnotationStatusListener listener : new ArrayList<>(listeners)) {
                listener.onClickStopScreenShare();
            }
        });
        // The drawing view lies under the toolbar, shown while drawing is on.
        drawingView = new AnnoDrawingView(VideoBoxApplication.getNonNullInstance());
        // This full-screen window, with no flags, receives the touches for drawing. It is added
        // first, so the toolbar added after it sits above it.
        windowManager().addView(drawingView, overlay(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Because the toolbar is not focusable, key input and touches outside it go to the app
        // underneath.
        windowManager().addView(toolbar.getRoot(), overlay(ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE));
        // This applies a drawing state that was set before the toolbar existed.
        showDrawing(annotationOn);
    }

    private void setTool(AnnoToolType tool) {
        // The handle comes from onAnnotateStartedUp. Until then it is 0.
        ZoomMeetingSDKAnnotationHelper.getInstance().setTool(viewHandle, tool);
    }

    // The drawing tools and the drawing view, in edit mode, show while drawing is on.
    private void showDrawing(boolean on) {
        // Without a toolbar only the flag changes. showToolbar applies it later.
        if (toolbar == null) {
            return;
        }
        int shown = on ? View.VISIBLE : View.GONE;
        for (View view : new View[] {toolbar.penButton, toolbar.highlightButton, toolbar.spotlightButton,
                toolbar.autoLineButton, toolbar.rectangleButton, toolbar.ovalButton, toolbar.undoButton,
                toolbar.redoButton, toolbar.clearButton, toolbar.colorIndicator, drawingView}) {
            view.setVisibility(shown);
        }
        drawingView.setEditModel(on);
    }

    private void hideToolbar() {
        if (toolbar != null) {
            // Both windows added in showToolbar are removed. Clearing the fields lets the next
            // share inflate a new toolbar.
            windowManager().removeView(drawingView);
            windowManager().removeView(toolbar.getRoot());
            toolbar = null;
            drawingView = null;
        }
    }

    public void setShareCustomScreen(boolean custom) {
        shareCustomScreen = custom;
    }

    public boolean isSharingScreen() {
        return screenData != null;
    }

    public boolean isAnnotationActive() {
        // This is the same test as isSharingScreen.
        return screenData != null;
    }

    public boolean isAnnotationOn() {
        return annotationOn;
    }

    public boolean isShareAnnotationEnabled() {
        return shareAnnotationEnabled;
    }

    public void setShareAnnotationEnabled(boolean enabled) {
        shareAnnotationEnabled = enabled;
    }

    public void startAnnotation() {
        setAnnotationOn(true);
    }

    public void restoreAnnotation() {
        // The current state is reapplied, which refreshes the views and notifies the listeners
        // again.
        setAnnotationOn(annotationOn);
    }

    // Only the user's own annotation turns drawing on over the shared screen.
    public void onAnnotateStartedUp(AnnotateStartedUpEvent event) {
        if (event.isMySelfAnnotation()) {
            viewHandle = event.getViewHandle();
            setAnnotationOn(true);
        }
    }

    public void stopAnnotationSession() {
        setAnnotationOn(false);
    }

    // Ends the screen share's annotation and the foreground service kept for it.
    public void stopAnnotation() {
        // The share state is cleared before the listeners are told, so they already see no share.
        // The overlay windows go last.
        screenData = null;
        shareCustomScreen = false;
        InstanceHolder.getInstance().stopScreenShareService();
        setAnnotationOn(false);
        hideToolbar();
    }

    public Bitmap getBitmap() {
        AnnotationSession session = ZmCommonShareUtils.getAnnotationSession();
        // This returns null when there is no annotation session.
        return session == null ? null : session.getSnapshot();
    }
}
