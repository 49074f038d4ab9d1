/*
 * Adds tablet parts to the base meeting control bar: a camera switch button, a scene switch button
 * with its label, and panel styling. initContainer must run first. It looks up the three views,
 * registers this object as their click listener and adjusts the bottom panel. updateTopUi sets the
 * camera button's state and visibility from the camera and share state. updateSpecificUi shows the
 * scene button and its label from the scene model. Clicking the scene button toggles between
 * gallery and the default main scene.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrozo.nydus.camera.ZMCameraCharacteristic;
import com.belrozo.videobox.confapp.meeting.ConfParams;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class TabletMeetingControlContainer extends BaseMeetingControlContainer {
    /**
     * Set in initContainer; the update methods check these view fields for null before use.
     */
    private View switchCameraButton;
    private View switchSceneButton;
    private TextView switchToText;

    @Override
    public void initContainer(ViewGroup viewGroup) {
        super.initContainer(viewGroup);
        this.switchCameraButton = viewGroup.findViewById(R.id.largeBtnSwitchCamera);
        this.switchSceneButton = viewGroup.findViewById(R.id.btnSwitchScence);
        this.switchToText = (TextView) viewGroup.findViewById(R.id.switchToText);
        // If any of the three views is missing, the error is reported and no click listeners or
        // panel styling are applied; fields already found keep their values.
        if (this.switchCameraButton == null || this.switchSceneButton == null || this.switchToText == null) {
            ErrorReporter.reportNullPointer("init");
            return;
        }
        this.switchCameraButton.setOnClickListener(this);
        this.switchSceneButton.setOnClickListener(this);
        Activity activity = getActivity();
        if (activity != null) {
            View findViewById = viewGroup.findViewById(R.id.nonDriveMode);
            if (findViewById instanceof ConstraintLayout) {
                androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
                ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
                // Cloning first keeps the layout's existing constraints, so applyTo changes only
                // the bottom margin (side 4 is ConstraintSet.BOTTOM) and minimum width of
                // bottomControlPanel.
                constraintSet.clone(constraintLayout);
                constraintSet.setMargin(R.id.bottomControlPanel, 4, activity.getResources().getDimensionPixelSize(R.dimen.zm_margin_small_size));
                constraintSet.constrainMinWidth(R.id.bottomControlPanel, activity.getResources().getDimensionPixelSize(R.dimen.zm_btn_small_min_width));
                constraintSet.applyTo(constraintLayout);
            }
            ViewGroup panel = this.recycleBottomControlPanel;
            if (panel != null) {
                panel.setBackground(getActivity().getResources().getDrawable(R.drawable.zm_round_rect_gray_r16));
                // setAlpha takes 0 to 255, so 150 makes each background partly see-through; the
                // same value is used for both panels and the expand icon.
                this.recycleBottomControlPanel.getBackground().setAlpha(150);
            }
            LinearLayout linearLayout = this.bottomControlPanel;
            if (linearLayout != null) {
                linearLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.zm_round_rect_gray_r16));
                this.bottomControlPanel.getBackground().setAlpha(150);
            }
            ImageView imageView = this.toolbarExpandIcon;
            if (imageView != null) {
                imageView.setBackground(getActivity().getResources().getDrawable(R.drawable.zm_meeting_toolbar_expand_btn_tablet_bg));
                this.toolbarExpandIcon.getBackground().setAlpha(150);
            }
        }
    }

    @Override
    public void updateTopUi() {
        int i;
        // Does nothing until initContainer has found the camera button.
        if (this.switchCameraButton != null) {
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
            // i is 1 only when a camera model exists, it reports a camera, and the conference
            // params do not disable the switch button.
            if ((cameraControlModel == null || !cameraControlModel.hasCamera()) || confParams.isSwitchCameraButtonDisabled()) {
                i = 0;
            } else {
                i = 1;
            }
            boolean isShareFeatureEnabled = ZmCommonShareUtils.isShareFeatureEnabled();
            // The button is disabled whenever sharing is enabled, even while it stays visible.
            this.switchCameraButton.setEnabled(!isShareFeatureEnabled);
            View view = this.switchCameraButton;
            // Hidden only when switching is unavailable and sharing is off.
            int visibility = View.VISIBLE;
            if (i == 0 && !isShareFeatureEnabled) {
                visibility = View.GONE;
            }
            // For example, with no camera and sharing on it stays visible but disabled; with a
            // camera and sharing off it is visible and enabled.
            FlowViewHelper.setChildVisibility(this.centerControlPanel, view, visibility);
            if (AccessibilityUtils.isAccessibilityActive(activity)) {
                View button = this.switchCameraButton;
                int descriptionRes;
                // The front-camera description is chosen when
                // VideoUtils.getScreenOrientation(true) equals
                // ZMCameraCharacteristic.FACING_FRONT, the back-camera one otherwise; it is set
                // only while accessibility is active.
                if (VideoUtils.getScreenOrientation(true) == ZMCameraCharacteristic.FACING_FRONT) {
                    descriptionRes = R.string.zm_accessibility_current_front_camera_23059;
                } else {
                    descriptionRes = R.string.zm_accessibility_current_back_camera_23059;
                }
                button.setContentDescription(activity.getString(descriptionRes));
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The base class handles the click first; here only the two tablet buttons get extra
        // handling.
        if (view == this.switchCameraButton) {
            onSwitchCameraClicked(view);
        } else if (view == this.switchSceneButton) {
            switchSignLanguageView();
        }
    }

    @Override
    protected String getLogTag() {
        return "ZmTabletMeetingControlContainer";
    }

    @Override
    protected void updateSpecificUi() {
        // Skipped when initContainer did not find the scene views.
        if (this.switchToText != null && this.switchSceneButton != null) {
            ZMActivity activity = getActivity();
            if (activity != null) {
                SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
                // Without an activity or scene model nothing changes, so the button keeps its
                // previous visibility.
                if (sceneConfModel != null) {
                    SceneState sceneManager = sceneConfModel.getSceneManager();
                    boolean showSwitch = false;
                    // Shown only when the toolbar is visible, the active gallery mode allows
                    // gallery view, and the scene manager allows switching. Either the main video
                    // scene must be active or a gallery scene must exist.
                    boolean canSwitchToGallery = isToolbarVisible() && VideoUtils.canSwitchToGalleryView(sceneConfModel.getPosInfo().getActiveGalleryViewMode());
                    if (canSwitchToGallery && sceneManager.isSwitchButtonAllowed() && (sceneManager.isInMainVideoScene() || sceneManager.hasGalleryScene())) {
                        showSwitch = true;
                    }
                    if (showSwitch) {
                        FlowViewHelper.setChildVisibility(this.centerControlPanel, this.switchSceneButton, View.VISIBLE);
                        // The label names the scene a click leads to: speaker view while a gallery
                        // scene exists, gallery view otherwise.
                        this.switchToText.setText(sceneManager.hasGalleryScene() ? R.string.zm_switch_to_speaker_view_271773 : R.string.zm_switch_to_gallery_view_271773);
                        return;
                    }
                    FlowViewHelper.setChildVisibility(this.centerControlPanel, this.switchSceneButton, View.GONE);
                }
            }
        }
    }

    private void switchSignLanguageView() {
        int event;
        ZMActivity activity = getActivity();
        if (activity != null) {
            SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
            if (sceneConfModel != null) {
                // Toggles on hasGalleryScene, the same test that picks the label, and records a
                // different event number for each direction.
                if (sceneConfModel.getSceneManager().hasGalleryScene()) {
                    sceneConfModel.switchToDefaultMainScene(false);
                    event = 490;
                } else {
                    sceneConfModel.switchToGalleryScene();
                    event = 211;
                }
                AnnotationSettingsTracker.trackEvent(event);
            }
        }
    }
}
