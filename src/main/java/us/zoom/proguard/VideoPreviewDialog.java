/*
 * A camera-selection dialog for the meeting. Picking a camera asks the CameraControlModel view
 * model to switch to it, and picking no camera mutes outgoing video and closes the dialog. The
 * static helper finds a shown instance by its class-name tag and refreshes its camera tips.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

public class VideoPreviewDialog extends CameraSelectTip {
    public static void dismissIfShown(FragmentManager fragmentManager) {
        CameraSelectTip cameraSelectTip = (VideoPreviewDialog) fragmentManager.findFragmentByTag(VideoPreviewDialog.class.getName());
        if (cameraSelectTip != null) {
            cameraSelectTip.refreshCameraTips();
        }
    }

    @Override
    protected void onCameraSelected(String cameraId) {
        // An empty or null id does nothing and leaves the dialog open.
        if (!StringUtils.isEmptyOrNull(cameraId)) {
            CmmUser myself = ZmVideoMultiInstHelper.getMyself();
            if (myself == null) {
                dismiss();
                return;
            }
            CameraControlModel cameraControlModel = (CameraControlModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), CameraControlModel.class.getName());
            // The switch is skipped only when video is already being sent from this same camera.
            // While video is off, even the current camera id is passed to switchCamera.
            if (cameraControlModel != null && (!myself.isSendingVideo() || !StringUtils.isSame(cameraId, ZmVideoMultiInstHelper.getCurrentCameraId()))) {
                cameraControlModel.switchCamera(cameraId);
            }
        }
    }

    @Override
    protected void onNoCameraClicked() {
        CmmUser currentUser = CurrentUserHelper.getCurrentUser();
        if (currentUser == null) {
            dismiss();
            return;
        }
        // Video is muted only if it is currently being sent, and the dialog then closes in both
        // cases.
        if (currentUser.isSendingVideo()) {
            VideoConfPipModel videoConfPipModel = (VideoConfPipModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), VideoConfModel.class.getName());
            // When this view model is missing, the method returns before dismiss, so the dialog
            // stays open.
            if (videoConfPipModel == null) {
                return;
            }
            videoConfPipModel.muteVideo(true);
        }
        dismiss();
    }
}
