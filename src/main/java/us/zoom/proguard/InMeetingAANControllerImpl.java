/*
 * Exposes calls that show or dismiss an apps signaling panel, but only when every check passes:
 * the feature is allowed for the current user, the SDK custom UI is in use, and isAanAvailable
 * reports true. A failed check ends the call with an error code, and no panel work is done.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentActivity;

import us.zoom.internal.jni.helper.ZoomMeetingSDKAppSignalHelper;
import us.zoom.sdk.InMeetingAANController;
import us.zoom.sdk.MobileRTCSDKError;

public class InMeetingAANControllerImpl implements InMeetingAANController {

    /**
     * Returns the app signal helper's isAANEnabled flag unchanged.
     */
    public boolean isAanAvailable() {
        ZoomMeetingSDKAppSignalHelper zoomMeetingSDKAppSignalHelper = ZoomMeetingSDKAppSignalHelper.getInstance();
        if (!zoomMeetingSDKAppSignalHelper.isAANEnabled()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public MobileRTCSDKError hideAANPanel() {
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!ConfUiPreloader.isSdkCustomUi()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!isAanAvailable()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // Reached only after all three checks pass; dismiss gives no result to check, so success
        // is returned whether or not a panel was open.
        AppsSignalingPanel.dismiss();

        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    @Override
    public MobileRTCSDKError showAANPanel(FragmentActivity fragmentActivity) {
        boolean showResult;

        // Checked before the other gates, so a null activity yields SDKERR_INVALID_PARAMETER even
        // when those gates would also fail.
        if (fragmentActivity == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        if (!ConfUiPreloader.isSdkCustomUi()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!isAanAvailable()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        showResult = AppsSignalingPanel.show(fragmentActivity);

        // A failed show is reported as SDKERR_OTHER_ERROR, which keeps it apart from the
        // SDKERR_WRONG_USEAGE used for failed checks.
        if (!showResult) {
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        return MobileRTCSDKError.SDKERR_SUCCESS;
    }
}
