/*
 * Adapts the inherited annotation handle to the meeting's share screen: it decides whether the
 * drawing button shows, where it sits above the toolbar, how tall the top and bottom bars are, and
 * whether annotation is allowed. Most decisions read the share content type from the
 * ShareConfPipModel view model kept for the hosting ZMActivity. A context that is not a ZMActivity
 * turns each hook into a neutral result: UnKnown type, zero heights, or a no-op. Entering edit
 * mode and closing the view mirror each other, flipping the model's edit status and the toolbar's
 * visibility together.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrozo.annotate.ZmNewAnnoDrawingView;
import com.belrozo.videobox.share.model.ShareContentViewType;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class AnnotationToolbarHandler extends AnnotationHandle {

    private static final String TAG = "ZmNewAnnotationHanlder";

    /**
     * Looks up the view model stored under ZmShareConfModel's class name and casts it to
     * ShareConfPipModel. With no ZMActivity or no stored model the type is UnKnown, which callers
     * below treat as a case of its own.
     */
    private ShareContentViewType getContentViewType() {
        if (context instanceof ZMActivity) {
            ShareConfPipModel model = (ShareConfPipModel) ConfViewModelMgr.getInstance().getViewModel((ZMActivity) context, ZmShareConfModel.class.getName());
            return model == null ? ShareContentViewType.UnKnown : model.getShareContentViewType();
        } else {
            return ShareContentViewType.UnKnown;
        }
    }

    @Override
    public void bindDrawingButton(FrameLayout parentView, View view, Context ctx, ShareContentViewListener callback) {
        super.bindDrawingButton(parentView, view, ctx, callback);
        // After the base binding, drawingView is replaced by a DrawView built through the factory
        // with the same callback. The cast requires the factory to return a ZmNewAnnoDrawingView
        // for that type.
        drawingView = (ZmNewAnnoDrawingView) ShareContentViewFactory.getInstance().createContentView(ctx,
                new ShareTypedValue(ShareContentViewType.DrawView, null), callback);
    }

    @Override
    protected void setControlsVisibility(int visibility) {
        // Returns early whenever the button is null, whatever the context.
        if (null == drawingButton) {
            return;
        }
        // Forces INVISIBLE even when VISIBLE was asked for, but the GONE cases below still take
        // precedence over it.
        if (ConfInstMgr.getInstance().getInstanceCtrl().shouldHideControls()) {
            visibility = View.INVISIBLE;
        }
        ShareContentViewType contentViewType = getContentViewType();
        // Checks run in order and the first match wins: an unknown type during a visible share,
        // Camera, and CameraPic on a non-tablet all hide the button completely. CameraPic on a
        // tablet falls through to the requested visibility.
        if (ZmCommonShareUtils.isCurrentShareVisible()  && contentViewType == ShareContentViewType.UnKnown) {
            drawingButton.setVisibility(View.GONE);
        } else if (contentViewType == ShareContentViewType.Camera) {
            drawingButton.setVisibility(View.GONE);
        } else if (contentViewType == ShareContentViewType.CameraPic && !DeviceUtils.isTablet(context)) {
            drawingButton.setVisibility(View.GONE);
        } else {
            drawingButton.setVisibility(visibility);
            // The margin is recomputed only for a visible button with no pending position. For
            // example, a toolbar height of 120 px plus a zm_margin_large of 24 px gives a bottom
            // margin of 144 px.
            if (!hasPendingPosition && visibility == View.VISIBLE && context instanceof ZMActivity) {
                int bottomMargin = ZmShareUtils.getToolbarHeight((ZMActivity) context);
                // The cast requires the button's layout params to be MarginLayoutParams.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) drawingButton.getLayoutParams();
                layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.zm_margin_large) + bottomMargin;
                drawingButton.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    protected boolean isAnnotationDisabled() {
        ShareContentViewType contentViewType = getContentViewType();
        // Only Camera disables annotation; CameraPic stays enabled even where the button is
        // hidden.
        return contentViewType == ShareContentViewType.Camera;
    }

    @Override
    protected int getBottomBorderHeight() {
        if (!(context instanceof ZMActivity)) {
            return 0;
        }
        IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (service == null) {
            return 0;
        }
        return service.getConfToolbarHeight(service.getMainConfViewModel((ZMActivity) context));
    }

    @Override
    protected int getTopBorderHeight() {
        if (!(context instanceof ZMActivity)) {
            return 0;
        }
        IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (service == null) {
            return 0;
        }
        return service.getTopBarHeight(service.getMainConfViewModel((ZMActivity) context));
    }

    @Override
    protected void setDrawingMode(boolean editing) {
        if (drawingView == null) {
            return;
        }
        // Both guards leave editing untouched, so a call without a drawing view or an activity
        // changes no state.
        if (!(context instanceof ZMActivity)) {
            return;
        }
        this.editing = editing;
        ZmShareUtils.setAnnotationEditing(((ZMActivity) context), editing);
        drawingView.setEditModel(editing);
    }

    @Override
    protected void onDragMoved() {
        ZMLog.d(TAG, "hideToolBar: ");
        ZmShareUtils.hideToolbar(context, 5000);
    }

    @Override
    protected boolean isSharingWhiteboard() {
        return getContentViewType() == ShareContentViewType.WhiteBoard;
    }

    @Override
    protected void onEditModeEntered() {
        if (!(context instanceof ZMActivity)) {
            return;
        }
        ShareConfPipModel contentViewModel = (ShareConfPipModel) ConfViewModelMgr.getInstance()
                .getViewModel((ZMActivity) context, ZmShareConfModel.class.getName());
        if (null != contentViewModel) {
            contentViewModel.setShareEditStatus(true);
        }
        ZmShareUtils.setToolbarVisible(((ZMActivity) context), false);
    }

    @Override
    protected void onViewClosed() {
        if (!(context instanceof ZMActivity)) {
            return;
        }
        ShareConfPipModel contentViewModel = (ShareConfPipModel) ConfViewModelMgr.getInstance()
                .getViewModel((ZMActivity) context, ZmShareConfModel.class.getName());
        if (null != contentViewModel) {
            contentViewModel.setShareEditStatus(false);
        }
        ZmShareUtils.setToolbarVisible(((ZMActivity) context), true);
    }
}
