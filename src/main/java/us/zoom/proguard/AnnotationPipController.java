/*
 * Sets up drawing annotation on the main meeting screen. Binding the drawing button creates a
 * drawing view through the share content view factory. It then registers that view's annotate
 * panel and the toolbar drawing button as view proxies owned by the main conference UI. The other
 * overrides give the base handle toolbar visibility and border heights from the meeting service,
 * and share-state checks from the current share content type. They also forward edit start and
 * stop to the annotate listener. Call bindDrawingButton first: setControlsVisibility and
 * setDrawingMode return early while drawingButton or drawingView is still null.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.belrozo.annotate.AnnoDrawingView;
import com.belrozo.videobox.conference.model.pip.ZmViewPipProxyOwnerType;
import com.belrozo.videobox.conference.model.pip.ZmViewPipProxyType;
import com.belrozo.videobox.share.model.ShareContentViewType;

import us.zoom.module.api.meeting.IZmMeetingServiceForOld;
import us.zoom.videomeetings.R;

public class AnnotationPipController extends AnnotationHandle {


    @Override
    public void bindDrawingButton(@NonNull FrameLayout floatingBtn, View toolbar, Context context,
            ShareContentViewListener callback) {
        // The base binding runs before drawingButton is checked further down.
        super.bindDrawingButton(floatingBtn, toolbar, context, callback);
        drawingView = (AnnoDrawingView) ShareContentViewFactory.getInstance().createContentView(context,
                new ShareTypedValue(ShareContentViewType.DrawView, null), callback);
        // When the factory returns no drawing view, the failure is reported rather than thrown,
        // and binding still goes on to register the toolbar button.
        if (drawingView != null) {
            PipProxyManager.getInstance().addViewPipProxy(
                    ZmViewPipProxyOwnerType.CONF_MAIN_UI,
                    ZmViewPipProxyType.annotatePanel,
                    new ViewPipProxy("R.id.annotatePanel", drawingView.findViewById(R.id.annotatePanel)));
        } else {
            ErrorReporter.reportNullPointer("mDrawingView is null");
        }
        if (drawingButton != null) {
            PipProxyManager.getInstance().addViewPipProxy(
                    ZmViewPipProxyOwnerType.CONF_MAIN_UI,
                    ZmViewPipProxyType.ToolbarDrawingBtn,
                    new ViewPipProxy("R.id.btnDrawing", drawingButton));
        } else {
            ErrorReporter.reportNullPointer("mToolbarBtn is null");
        }
    }

    @Override
    protected void setControlsVisibility(int visibility) {
        // With no toolbar button there is nothing to show or hide. The visibility request is
        // dropped, and so is the meeting-service lookup.
        if (drawingButton == null) {
            return;
        }
        IZmMeetingServiceForOld iZmMeetingService = MainThreadFacade.getInstance().getService(
                IZmMeetingServiceForOld.class);
        if (iZmMeetingService != null) {
            iZmMeetingService.setToolBtnVisible(context, visibility, hasPendingPosition, drawingButton);
        }
    }

    @Override
    protected boolean isAnnotationDisabled() {
        ShareContentViewType currentShareContentViewType = ZmCommonShareUtils.getCurrentShareContentViewType();
        // Only camera content disables annotation. Every other content type, including a null
        // result, leaves it enabled.
        if (currentShareContentViewType == ShareContentViewType.Camera) {
            return true;
        }
        return false;
    }

    @Override
    protected int getBottomBorderHeight() {
        IZmMeetingServiceForOld iZmMeetingService = MainThreadFacade.getInstance().getService(
                IZmMeetingServiceForOld.class);
        // Falls back to 0 when the meeting service is unavailable, so no bottom border is reserved
        // in that case.
        return iZmMeetingService == null ? 0 : iZmMeetingService.getConfToolbarHeight(context);
    }

    @Override
    protected int getTopBorderHeight() {
        IZmMeetingServiceForOld iZmMeetingService = MainThreadFacade.getInstance().getService(
                IZmMeetingServiceForOld.class);
        // Same fallback as the bottom border: 0 when no meeting service is registered.
        return iZmMeetingService == null ? 0 : iZmMeetingService.getTopBarHeight(context);
    }

    @Override
    protected void setDrawingMode(boolean on) {
        // editing changes only when a drawing view exists, so the flag never gets out of step
        // with the view.
        if (drawingView == null) {
            return;
        }
        editing = on;
        drawingView.setEditModel(on);
    }

    @Override
    protected void onDragMoved() {
        // Each drag step asks the meeting service to hide the toolbar after its default delay.
        // Nothing happens if the service is missing.
        IZmMeetingServiceForOld iZmMeetingService = MainThreadFacade.getInstance().getService(
                IZmMeetingServiceForOld.class);
        if (iZmMeetingService != null) {
            iZmMeetingService.hideToolbarDefaultDelayed(context);
        }
    }

    @Override
    protected boolean isSharingWhiteboard() {
        // True only for whiteboard shares; a null share type gives false.
        ShareContentViewType currentShareContentViewType = ZmCommonShareUtils.getCurrentShareContentViewType();
        return currentShareContentViewType == ShareContentViewType.WhiteBoard;
    }

    @Override
    protected void onEditModeEntered() {
        // The listener is optional. Without one, entering edit mode notifies nobody, and the same
        // holds for closing below.
        if (annotateListener != null) {
            annotateListener.onStartEdit();
        }
    }

    @Override
    protected void onViewClosed() {
        if (annotateListener != null) {
            annotateListener.onStopEdit();
        }
    }
}
