/*
 * Base for the annotation overlay on shared content: it places a draggable drawing button inside a
 * container, decides whether that button and the subclass controls should show, and forwards
 * lifecycle and page events to the drawing view. Subclasses supply the controls, border heights,
 * drawing-mode switch and drag and close hooks through abstract methods. bindDrawingButton must
 * run first to set the context, container and gesture handling. setShareContentView,
 * setDrawingOffset, setViewSize and drags then feed the position state (dragPosition, offsetX/Y,
 * hasPendingPosition), which reLayoutDrawingBtn turns into button bounds. Tapping the button goes
 * through switchToEditMode, which moves the drawing view to the top of the container; many entry
 * points return early when isAnnotationDisabled is true or drawingView is null.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrozo.annotate.ZmBaseAnnoDrawingView;
import com.belrozo.videobox.share.ShareBaseContentView;
import com.belrozo.videobox.share.SharePDFContentView;
import com.belrozo.videobox.share.model.ShareContentViewType;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.videomeetings.R;

/**
 * Shared annotation handle which provides basic op interfaces of annotation
 */
public abstract class AnnotationHandle implements AnnotateViewController {
    private static final String TAG = "ZmBaseAnnotationHandle";
    /**
     * Button size in dp; bindDrawingButton converts these to pixels, and reLayoutDrawingBtn uses
     * the results only when placing the button from a pending position.
     */
    private static final int DEFAULT_BUTTON_WIDTH_DP = 30;
    private static final int DEFAULT_BUTTON_HEIGHT_DP = 46;

    protected ShareEditListener annotateListener;

    /**
     * True while annotating: isAnnotateBtnCanShowBase hides the button while it is set, and
     * pauseAnnotate only pauses and closes the drawing view when it is set.
     */
    protected boolean editing = false;
    protected FrameLayout container;
    protected ImageView drawingButton;
    /**
     * Added to dragPosition when placing the button and subtracted from raw touch coordinates
     * while dragging, so both sides of the calculation share one frame.
     */
    protected int offsetX = 0;
    protected int offsetY = 0;
    /**
     * Anchor of the button's bottom-center, relative to the offset; null until a drag or
     * setViewSize, and reset to null by setShareContentView.
     */
    protected PointF dragPosition;
    /**
     * Set from a PDF content view; it lets reLayoutDrawingBtn place the button before any drag
     * position exists.
     */
    protected boolean hasPendingPosition = false;
    ShareBaseContentView shareContentView;
    protected Context context;
    protected ZmBaseAnnoDrawingView drawingView;

    /**
     * Cleared through setAnnotateDrawing to hide the button; reset to true by onAnnotateShutDown
     * and stopAnnotate.
     */
    private boolean toolbarVisible = true;
    private GestureDetector gestureDetector;
    private CacheDrawingHost cacheProvider;
    /**
     * These hold the raw dp numbers until bindDrawingButton replaces them with pixel sizes.
     */
    private int buttonWidth = DEFAULT_BUTTON_WIDTH_DP;
    private int buttonHeight = DEFAULT_BUTTON_HEIGHT_DP;

    /**
     * Looks the meeting service up on each call and does nothing when it is absent, so visibility
     * changes made before the service exists are dropped.
     */
    private void updateNotifySpaceVisible(int visibility) {
        IZmMeetingService zmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (zmMeetingService != null) {
            zmMeetingService.setNotifySpaceVisible(context, visibility);
        }
    }

    private void hideDrawingControls() {
        setControlsVisibility(View.GONE);
        updateNotifySpaceVisible(View.GONE);
    }

    /**
     * Turns drawing off on both the share content view and the subclass; the whole step is skipped
     * while there is no drawing view.
     */
    private void disableDrawingMode() {
        if (drawingView == null) {
            return;
        }
        if (shareContentView != null) {
            shareContentView.setDrawingMode(false);
        }
        setDrawingMode(false);
    }

    /**
     * The immersive view adds one condition: when the current share is not visible, the button
     * also requires the immersive share fragment. Without a meeting service the button stays
     * hidden.
     */
    private boolean canShowAnnotateButton() {
        IZmMeetingService zmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (zmMeetingService == null) {
            return false;
        }
        if (zmMeetingService.isImmersiveViewApplied()) {
            if (ZmCommonShareUtils.isCurrentShareVisible()) {
                return isAnnotateBtnCanShowBase();
            } else {
                return isAnnotateBtnCanShowBase() && zmMeetingService.isInImmersiveShareFragment();
            }
        } else {
            return isAnnotateBtnCanShowBase();
        }
    }

    /**
     * Checks run in order and the first failure wins: hidden toolbar, then editing, then content.
     * Unmirrored shares show the button only for whiteboards; mirrored shares need a meeting that
     * is not view-only, a drawing view, and the share state's instance type matching the current
     * one.
     */
    private boolean isAnnotateBtnCanShowBase() {
        if (!toolbarVisible) {
            ZMLog.d(TAG, "isAnnotateBtnCanShowBase: false -- ConfToolbar Gone ");
            return false;
        } else if (editing) {
            ZMLog.d(TAG, "isAnnotateBtnCanShowBase: false -- Editing ");
            return false;
        } else {
            if (!ZmShareUtils.isShareMirrored()) {
                if (isSharingWhiteboard()) {
                    ZMLog.d(TAG, "isAnnotateBtnCanShowBase: true -- isSharingWhteboard ");
                    return true;
                } else {
                    ZMLog.d(TAG, "isAnnotateBtnCanShowBase: false -- Not support annotation ");
                    return false;
                }
            } else {
                if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
                    ZMLog.d(TAG, "isAnnotateBtnCanShowBase: false -- isViewOnlyMeeting not in NewBO ");
                    return false;
                }
                if (drawingView == null) return false;
                ActivityUtil.getZMActivity(drawingView);
                boolean result = true;
                // handle confInst
                boolean isMainConfInst = ConfInstMgr.getInstance().getInstanceCtrl().isMainConfInst();
                if (ShareUiNotifier.getInstance().getState(isMainConfInst).getConfInstType() != ConfInstTypeKt.getConfInstType()) {
                    ZMLog.d(TAG, "isAnnotateBtnCanShowBase: false -- InstTyp not same, share from:%d, cur:%d" ,
                            ShareUiNotifier.getInstance().getState(isMainConfInst).getConfInstType()
                            , ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType());
                    result = false;
                }
                return result;
            }
        }
    }

    /**
     * Entry points that check this return early, or return false, when it is true.
     */
    abstract protected boolean isAnnotationDisabled();

    abstract protected void setControlsVisibility(int visibility);

    abstract protected void onEditModeEntered();

    abstract protected boolean isSharingWhiteboard();

    abstract protected void onDragMoved();

    abstract protected void onViewClosed();

    abstract protected void setDrawingMode(boolean enable);

    /**
     * Both border heights shrink the vertical band that reLayoutDrawingBtn clamps the button into.
     */
    abstract protected int getTopBorderHeight();

    abstract protected int getBottomBorderHeight();

    /**
     * Places the button with its bottom edge at centerY and its horizontal middle at centerX, then
     * clamps it into the container minus the borders. Example: offset (10, 20), dragPosition (100,
     * 200) and a 30x46 px button give centerX 110 and centerY 220, so left 95, top 174, right 125,
     * bottom 220 before clamping.
     */
    private void reLayoutDrawingBtn() {
        FrameLayout container = this.container;
        ImageView button = drawingButton;
        if (container == null || button == null) {
            return;
        }
        int centerX;
        int centerY;

        // Without a drag position, a pending position places the anchor one button width right of
        // and one button height above the offset; otherwise nothing is laid out. Offset (0, 500)
        // with 90x138 px sizes gives the anchor (90, 362).
        if (dragPosition == null) {
            if (hasPendingPosition) {
                centerX = offsetX + buttonWidth;
                centerY = offsetY - buttonHeight;
            } else {
                return;
            }
        } else {
            centerX = (int) (offsetX + dragPosition.x);
            centerY = (int) (offsetY + dragPosition.y);
        }
        int topY = centerY - button.getHeight();
        int bottomY = topY + button.getHeight();
        int leftX = centerX - button.getWidth() / 2;
        int rightX = leftX + button.getWidth();

        // Left is checked before right, so a button wider than the container ends flush with the
        // container's right edge.
        if (leftX < container.getLeft()) {
            leftX = container.getLeft();
            rightX = leftX + button.getWidth();
        }
        if (rightX > container.getRight()) {
            rightX = container.getRight();
            leftX = rightX - button.getWidth();
        }
        int topBorder = container.getTop() + getTopBorderHeight();
        ZMLog.d(TAG, "reLayoutDrawingBtn: topBorder " + topBorder);
        // Top is clamped before bottom, so when the band is shorter than the button, the bottom
        // border wins.
        if (topY < topBorder) {
            topY = topBorder;
            bottomY = topY + button.getHeight();
        }
        int bottomBorder = container.getBottom() - getBottomBorderHeight();
        ZMLog.d(TAG, "reLayoutDrawingBtn: bottomBorder " + bottomBorder);
        if (bottomY > bottomBorder) {
            bottomY = bottomBorder;
            topY = bottomBorder - button.getHeight();
        }
        button.layout(leftX, topY, rightX, bottomY);
    }

    private void showDrawingControls() {
        setControlsVisibility(View.VISIBLE);
        updateNotifySpaceVisible(View.VISIBLE);
    }

    /**
     * Re-evaluates canShowAnnotateButton and applies the result to the subclass controls and the
     * notify space together.
     */
    private void refreshDrawingControls() {
        if (canShowAnnotateButton()) {
            showDrawingControls();
        } else {
            hideDrawingControls();
        }
    }

    /**
     * Keeps the drawing view as the container's last child so it draws above the share content.
     * Example: with 3 children and the drawing view at index 1, it is shut down, removed and
     * re-added at index 2; when it is absent it is simply appended.
     */
    private void updateDrawingView() {
        if (this.drawingView == null || this.container == null) {
            return;
        }

        int count = this.container.getChildCount();
        int indexOfDrawingView = this.container.indexOfChild(this.drawingView);

        ZMLog.d(TAG, "updateDrawingView: count = %d, indexOfDrawingView = %d", count, indexOfDrawingView);

        if (indexOfDrawingView == -1) {
            container.addView(drawingView);
        } else if (indexOfDrawingView != count - 1) {
            // Shutdown runs before removal, so the drawing view's onAnnotateShutDown is called
            // each time the view is moved up.
            drawingView.onAnnotateShutDown();
            container.removeView(drawingView);
            container.addView(drawingView);
        }
        drawingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewSize(int w, int h) {
        if (isAnnotationDisabled()) {
            return;
        }
        if (dragPosition == null) {
            dragPosition = new PointF(w, h);
        } else {
            dragPosition.set(w, h);
        }
        scheduleLayout();
    }

    /**
     * Draws only while the drawing view is inside the container; with a detached view, drawing is
     * skipped.
     */
    public void drawAnnotation(Canvas canvas) {
        if (drawingView != null && isDrawingViewAttached()) {
            drawingView.drawShareContent(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindDrawingButton(FrameLayout container, View view, Context context, ShareContentViewListener pipLayoutParams) {
        this.context = context;
        this.container = container;
        buttonWidth = ZmUiUtils.dpToPx(context, DEFAULT_BUTTON_WIDTH_DP);
        buttonHeight = ZmUiUtils.dpToPx(context, DEFAULT_BUTTON_HEIGHT_DP);
        gestureDetector = new GestureDetector(context, new DrawingGestureListener());
        // With long press off, holding still before dragging doesn't make the detector stop
        // reporting scrolls.
        gestureDetector.setIsLongpressEnabled(false);
        drawingButton = view.findViewById(R.id.btnDrawing);

        if (drawingButton != null) {
            drawingButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Each touch event schedules a layout before the detector sees it, so the
                    // visibility and position follow the finger.
                    scheduleLayout();
                    return gestureDetector.onTouchEvent(event);
                }
            });
            drawingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZMLog.d(TAG, "onClick");
                    // Normal taps reach switchToEditMode through onSingleTapUp; this click path
                    // does so only with accessibility on, where a click can arrive without touch
                    // events.
                    if (AccessibilityUtils.isAccessibilityActive(context)) {
                        switchToEditMode();
                    }
                }
            });
        }
    }

    /**
     * When the closed view is the drawing view itself and a button exists, the controls are shown
     * and drawing mode is turned off first; the final refresh can still hide them if the show
     * conditions fail.
     */
    public void onShareViewClosed(ShareBaseContentView view) {
        ZMLog.d(TAG, "onCloseView: view = " + view);
        if (isAnnotationDisabled()) {
            return;
        }
        if (view instanceof ZmBaseAnnoDrawingView) {
            if (drawingButton != null) {
                setControlsVisibility(View.VISIBLE);
                disableDrawingMode();
            }
        }
        onViewClosed();
        setDrawingMode(false);
        refreshDrawingControls();
    }

    @Override
    public void setDataSource(PageChangedEvent event) {
        if (isAnnotationDisabled()) {
            return;
        }
        if (drawingView == null) {
            return;
        }
        drawingView.updateWBPageNum(event.getCurrentPage(), event.getTotalPageNum(), event.getChangeType(), event.getPageId());
        if (cacheProvider != null) {
            cacheProvider.getCacheDrawingView();
        }
    }

    public void setCacheProvider(CacheDrawingHost cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    public void setAnnotationCallback(ShareEditListener callback) {
        this.annotateListener = callback;
    }

    @Override
    public void setAnnotateVisible(boolean visible) {
        if (drawingView != null) {
            drawingView.setPipMode(visible);
        }
    }

    @Override
    public void onShareContentChanged(boolean isShareBegin, ShareContentViewType type, long userId) {
        if (container == null) {
            return;
        }
        if (drawingView == null) {
            return;
        }
        if (isAnnotationDisabled()) {
            return;
        }
        updateDrawingView();
        drawingView.onAnnotateStartedUp(isShareBegin, userId, type);
    }

    @Override
    public boolean isAnnotating() {
        if (isAnnotationDisabled()) {
            return false;
        }
        return editing;
    }

    /**
     * Stores the new offset and relayouts at once, without posting a visibility refresh.
     */
    public void setDrawingOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        reLayoutDrawingBtn();
    }

    /**
     * Stops the current drawing view and clears all position state, so the button isn't laid out
     * again until a drag, setViewSize or a PDF pending position supplies an anchor.
     */
    public void setShareContentView(ShareBaseContentView shareContentView) {
        ZmBaseAnnoDrawingView drawingView = this.drawingView;
        if (drawingView != null) {
            drawingView.stop();
        }
        this.shareContentView = shareContentView;
        this.hasPendingPosition = false;
        this.dragPosition = null;

        if (this.shareContentView instanceof SharePDFContentView) {
            SharePDFContentView pdfContentView = (SharePDFContentView) this.shareContentView;
            hasPendingPosition = pdfContentView.hasPendingPosition();
        }
    }

    /**
     * A true argument hides the controls and tells the drawing view the share paused; false only
     * re-evaluates visibility.
     */
    @Override
    public void setAnnotateEnabled(boolean enabled) {
        if (isAnnotationDisabled()) {
            return;
        }
        if (drawingView == null) {
            return;
        }
        ZMLog.d(TAG, StringConcatHelper.concat("setSharePauseStatuChanged: ", enabled));
        if (enabled) {
            hideDrawingControls();
            drawingView.onSharePaused();
        } else {
            refreshDrawingControls();
        }
    }

    @Override
    public void setAnnotateDrawing(boolean visible) {
        if (isAnnotationDisabled()) {
            return;
        }
        toolbarVisible = visible;
        refreshDrawingControls();
        if (shareContentView != null) {
            shareContentView.onToolbarVisibilityChanged(visible);
        }
    }

    @Override
    public void closeAnnotateView() {
        if (isAnnotationDisabled()) {
            return;
        }
        if (drawingView == null) {
            return;
        }
        drawingView.closeAnnotateView();
    }

    @Override
    public void setAnnotateLocked(boolean locked) {
        ZMLog.d(TAG, StringConcatHelper.concat("setAnnotationEnable: enable = ", locked));
        AppUtils.logCallStack("setAnnotationEnable");
        if (isAnnotationDisabled()) {
            return;
        }
        if (!locked) {
            onShareViewClosed(drawingView);
        }
        refreshDrawingControls();
    }

    @Override
    public boolean handleRequestPermissionResult(int requestCode, String permissions, int grantResults) {
        if (isAnnotationDisabled()) {
            return false;
        }
        if (drawingView == null) {
            return false;
        }
        return drawingView.handleRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean isAnnoDataChanged() {
        if (drawingView != null && isDrawingViewAttached()) {
            return drawingView.isAnnoDataChanged();
        }
        return false;
    }

    /**
     * Schedules a layout even when not editing; pausing and closing the drawing view happen only
     * while editing.
     */
    public void pauseAnnotate() {
        if (drawingView == null) {
            return;
        }
        scheduleLayout();
        if (editing) {
            drawingView.pause();
            drawingView.closeAnnotateView();
        }
    }

    /**
     * Resumes unconditionally, unlike pauseAnnotate, which checks editing.
     */
    public void resumeAnnotate() {
        if (drawingView == null) {
            return;
        }
        drawingView.resume();
        scheduleLayout();
    }

    /**
     * The visibility refresh is posted to the container's message queue, so it runs after the
     * current event, while the button is relaid out at once. Without a container, only the
     * relayout runs, and it returns early as well.
     */
    public void scheduleLayout() {
        if (container != null) {
            container.post(() -> {
                refreshDrawingControls();
            });
        }
        reLayoutDrawingBtn();
    }

    @Override
    public void onAnnotateShutDown() {
        if (drawingView == null || isAnnotationDisabled()) {
            return;
        }
        toolbarVisible = true;
        drawingView.onAnnotateShutDown();
    }

    @Override
    public void onAnnotateViewSizeChanged() {
        if (isAnnotationDisabled()) {
            return;
        }
        if (drawingView == null) {
            return;
        }
        drawingView.onAnnotateViewSizeChanged();
    }

    /**
     * Uses the drawing view's index among the container's children; it gates drawing, data-change
     * checks and blend-canvas calls.
     */
    public boolean isDrawingViewAttached() {
        return container != null && container.indexOfChild(drawingView) != -1;
    }

    /**
     * Order matters: pauseAnnotate closes the view while editing is still set, then the drawing
     * view stops, drawing mode goes off and the toolbar flag resets.
     */
    public void stopAnnotate() {
        if (drawingView == null) {
            return;
        }
        pauseAnnotate();
        drawingView.stop();
        setDrawingMode(false);
        toolbarVisible = true;
    }

    @Override
    public void setBlendCanvas(Canvas canvas) {
        if (drawingView != null && isDrawingViewAttached()) {
            drawingView.setBlendCanvas(canvas);
        }
    }

    /**
     * The drawing view is moved to the top before drawing mode turns on; then the subclass hook
     * runs, a layout is scheduled, and the content view switches last.
     */
    protected void switchToEditMode() {
        ZMLog.d(TAG, "switchToEditMode: ");
        if (drawingView == null) {
            return;
        }
        updateDrawingView();
        setDrawingMode(true);
        onEditModeEntered();
        scheduleLayout();
        if (shareContentView != null) {
            shareContentView.setDrawingMode(true);
        }
    }

    @Override
    public void unregisterAnnotateListener() {
        if (drawingView != null) {
            drawingView.unregisterAnnotateListener();
        }
    }

    /**
     * Turns drags on the button into new drag positions and taps into edit mode; flings are left
     * unhandled.
     */
    private class DrawingGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (container == null) {
                return false;
            }
            Rect bounds = new Rect();

            container.getDrawingRect(bounds);

            // Raw screen coordinates minus the offset are stored; reLayoutDrawingBtn adds the
            // offset back, so the anchor equals the raw touch point.
            float newCenterX = e2.getRawX() - offsetX;
            float newCenterY = e2.getRawY() - offsetY;

            if (dragPosition == null) {
                dragPosition = new PointF(newCenterX, newCenterY);
            } else {
                dragPosition.set(newCenterX, newCenterY);
            }
            // The subclass hears about the move before the layout is scheduled.
            onDragMoved();
            scheduleLayout();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            switchToEditMode();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }
    }
}
