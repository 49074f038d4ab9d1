/*
 * Share-permission alert built on BaseShareDialog and identified in the FragmentManager by a
 * single tag. newInstance stores the alert type and an audio flag in the arguments, and show adds
 * the fragment only when ZMDialogFragment.shouldShow allows it. Two static helpers close it: one
 * by tag alone, the other only when its alertType matches the given type. On a positive click,
 * alertType picks the action: 3 continues the share chosen by alertMessageType, 1, 2, 4 and 7 stop
 * presenting to a room for a direct-share client, and 5 shares the file path. dismissShareAction
 * closes the share action sheet through the meeting service.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;

public class SharePermissionAlertDialog extends BaseShareDialog {

    private static final String TAG = "ZmNewSharePermissionAlertDialog";

    /**
     * Returns whatever ZMDialogFragment.dismiss reports for this tag.
     */
    public static boolean dismissSharePermissionDialog(FragmentManager fragmentManager) {
        return ZMDialogFragment.dismiss(fragmentManager, TAG);
    }

    public static boolean dismissByAlertType(FragmentManager fragmentManager, int alertType) {
        ZMLog.i(TAG, StringHelper.concat("SharePermissionAlertDialog type = ", alertType));

        if (fragmentManager == null) {
            return false;
        }

        try {
            // A fragment under this tag that is not this class fails the cast, and the catch below
            // then returns false.
            SharePermissionAlertDialog shareDialog = (SharePermissionAlertDialog) fragmentManager.findFragmentByTag(TAG);
            if (shareDialog != null) {
                ZMLog.i(TAG, "SharePermissionAlertDialog zmDialogFragment.alertType = " + shareDialog.alertType);
                // For example, if the shown dialog has alertType 3 and the call asks for 5, it
                // returns false and the dialog stays open.
                if (shareDialog.alertType != alertType) {
                    return false;
                }
                shareDialog.dismiss();
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static SharePermissionAlertDialog newInstance(int shareAlertType, boolean showViewAudio) {
        ZMLog.i(TAG, StringHelper.concat("SharePermissionAlertDialog shareAlertType = ", shareAlertType));

        SharePermissionAlertDialog alertDialog = new SharePermissionAlertDialog();
        Bundle args = new Bundle();
        // Arguments store the alert type under share_alert_msg and the audio flag under
        // share_alert_view_audio.
        args.putInt("share_alert_msg", shareAlertType);
        args.putBoolean("share_alert_view_audio", showViewAudio);
        alertDialog.setArguments(args);
        return alertDialog;
    }

    @Override
    protected void dismissShareAction() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A host that is not a ZMActivity is reported as a ClassCastException, and the method then
        // returns without throwing.
        if (!(activity instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(new ClassCastException(
                    "ZmNewSharePermissionAlertDialog-> dismissShareAction: " + activity));
            return;
        }

        // When the service is not available, the action sheet is left as it is.
        IZmMeetingService zmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (zmMeetingService != null) {
            zmMeetingService.dismissZmNewShareActionSheet(activity);
        }
    }

    @Override
    protected void onPositiveClick() {
        if (getActivity() == null) {
            return;
        }

        if (!(getActivity() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(new ClassCastException(
                    StringBuilderHelper.createStringBuilder("ZmNewSharePermissionAlertDialog-> onPositiveClick: ").append(getActivity()).toString()));
            return;
        }
        ZMActivity activity = (ZMActivity) getActivity();
        ShareConfPipModel shareToolModel = null;
        // alertType and alertMessageType are fields of the base class.
        switch (alertType) {
            case 3:
                // The view model is looked up under the ZmShareConfModel class name and cast to
                // ShareConfPipModel.
                shareToolModel = (ShareConfPipModel) ConfViewModelMgr.getInstance().getViewModel(activity, ZmShareConfModel.class.getName());
                // Case 0 reopens the share sheet, cases 1 and 2 share the file at sharePath, case
                // 3 shares it in a web view, and case 4 starts a screen share with shareIntent.
                // Any other value does nothing.
                switch (alertMessageType) {
                    case 0:
                        ZmShareUtils.showNewShareSheet(activity);
                        break;
                    case 1:
                    case 2:
                        if (shareToolModel != null && !StringUtils.isEmptyOrNull(sharePath)) {
                            shareToolModel.shareByPathExtension(sharePath, false);
                        }
                        break;
                    case 3:
                        if (shareToolModel != null && !StringUtils.isEmptyOrNull(sharePath)) {
                            shareToolModel.startWebViewShare(sharePath);
                        }
                        break;
                    case 4:
                        if (shareToolModel != null && shareIntent != null) {
                            shareToolModel.onStartShareScreen(shareIntent);
                        }
                        break;
                }
                break;
            case 2:
            case 1:
            case 4:
            case 7:
                // Only a direct-share client stops presenting to the room; other clients do
                // nothing on these types.
                if (ZmCommonShareUtils.isDirectShareClient()) {
                    MeetingCommonUtils.stopPresentToRoom(false);
                }
                break;
            case 5:
                shareToolModel = (ShareConfPipModel) ConfViewModelMgr.getInstance().getViewModel(activity, ZmShareConfModel.class.getName());
                if (shareToolModel != null && !StringUtils.isEmptyOrNull(sharePath)) {
                    shareToolModel.shareByPathExtension(sharePath, false);
                }
                break;
        }

    }

    public void show(FragmentManager fragmentManager) {
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            // showNow commits the transaction at once, so a findFragmentByTag call right
            // afterwards finds this dialog.
            showNow(fragmentManager, TAG);
        }
    }
}
