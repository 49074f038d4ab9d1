/*
 * Meeting control container that adds a switch-camera button to the base controls. initContainer
 * finds the button, routes its clicks to this container and sets a camera-facing description.
 * updateTopUi later recomputes the button's visibility, enabled state and description from the
 * conference view models. Button clicks reach onSwitchCameraClicked after the base handler, and
 * the sign-language button stays hidden unless ViewOnlyMeetingUtils.isViewOnlyMeeting2 is true.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.belrozo.nydus.camera.ZMCameraCharacteristic;
import com.belrozo.videobox.confapp.meeting.ConfParams;
import com.belrozo.videobox.conference.ui.view.ZmMobileMeetingBottomControlLayout;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class SwitchCameraButtonFragment extends BaseMeetingControlContainer {
    /**
     * Null until initContainer finds R.id.btnSwitchCamera, and it stays null if the layout lacks
     * that view, in which case updateTopUi leaves the button alone.
     */
    private View switchCameraButton;

    @Override
    public void updateTopUi() {
        // If either the activity or the top-title model is missing, the call stack is logged and
        // nothing changes.
        ZMActivity activity = getActivity();
        if (activity == null) {
            AppUtils.logCallStack("Please note : Exception happens refreshSwitchCameraButton");
            return;
        }
        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(activity, ConfTopTitleModel.class.getName());
        if (confTopTitleModel == null) {
            AppUtils.logCallStack("Please note : Exception happens refreshSwitchCameraButton");
            return;
        }
        ConfParams confParams = confTopTitleModel.getConfParams();
        CameraControlModel cameraControlModel = (CameraControlModel) ConfViewModelMgr.getInstance().getViewModel(activity, CameraControlModel.class.getName());
        int visibility = View.GONE;
        boolean canSwitchCamera = false;
        // A missing camera model just leaves canSwitchCamera false, and confParams is only read
        // once the model passes the FECC check.
        if (cameraControlModel != null && cameraControlModel.isFeccEligible() && !confParams.isSwitchCameraButtonDisabled()) {
            canSwitchCamera = true;
        }
        View button = this.switchCameraButton;
        if (button != null) {
            boolean isShareFeatureEnabled = ZmCommonShareUtils.isShareFeatureEnabled();
            // The button is shown when switching is possible or sharing is enabled, but is
            // disabled whenever sharing is enabled. If it is FECC-eligible and not disabled with
            // sharing off, it is VISIBLE and enabled. With sharing on it is VISIBLE but disabled.
            // With neither, it is GONE and enabled.
            if (canSwitchCamera || isShareFeatureEnabled) {
                visibility = View.VISIBLE;
            }
            button.setVisibility(visibility);
            this.switchCameraButton.setEnabled(!isShareFeatureEnabled);
            // Here the description is refreshed only while accessibility is active, whereas
            // initContainer sets it unconditionally once.
            if (AccessibilityUtils.isAccessibilityActive(activity)) {
                this.switchCameraButton.setContentDescription(activity.getString(VideoUtils.getScreenOrientation(true) == ZMCameraCharacteristic.FACING_FRONT ? R.string.zm_accessibility_current_front_camera_23059 : R.string.zm_accessibility_current_back_camera_23059));
            }
        }
    }

    @Override
    protected void updateSwitchSceneButton() {
        // Outside view-only meetings the sign-language button is hidden and the base update is
        // skipped entirely.
        if (!ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            FlowViewHelper.setChildVisibility(this.centerControlPanel, this.signLanguageButton, View.GONE);
            return;
        }
        super.updateSwitchSceneButton();
    }

    @Override
    protected void updateSpecificUi() {
    }

    @Override
    public void initContainer(ViewGroup viewGroup) {
        super.initContainer(viewGroup);
        View findViewById = viewGroup.findViewById(R.id.btnSwitchCamera);
        this.switchCameraButton = findViewById;
        // Without the button, the rest of the setup, including the bottom panel width and the
        // description, is skipped.
        if (findViewById == null) {
            ErrorReporter.reportNullPointer("init");
            return;
        }
        findViewById.setOnClickListener(this);
        ViewHelper.setFadeOnTouch(this.switchCameraButton);
        // The bottom panel width and the description both depend on there being an activity;
        // without one they stay as laid out.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View bottomControlPanel = viewGroup.findViewById(R.id.bottomControlPanel);
        if (bottomControlPanel instanceof ZmMobileMeetingBottomControlLayout) {
            ViewGroup.LayoutParams layoutParams = bottomControlPanel.getLayoutParams();
            // The bottom panel spans the full width.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomControlPanel.setLayoutParams(layoutParams);
        }
        this.switchCameraButton.setContentDescription(activity.getString(VideoUtils.getScreenOrientation(true) == ZMCameraCharacteristic.FACING_FRONT ? R.string.zm_accessibility_current_front_camera_23059 : R.string.zm_accessibility_current_back_camera_23059));
    }

    @Override
    protected String getLogTag() {
        return "ZmMobileMeetingControlContainer";
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The base handler runs first for every click, and only clicks on the switch-camera button
        // go on to onSwitchCameraClicked.
        if (view == this.switchCameraButton) {
            onSwitchCameraClicked(view);
        }
    }
}
