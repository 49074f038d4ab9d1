package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

import us.zoom.module.api.meeting.IZmMeetingServiceForOld;

/**
 * Dialog that collects a URL and shares it as a webview through the meeting service; cancelling
 * the dialog stops the current share.
 */
public class ShareWebviewDialog extends ShareUrlDialog {
    static final String TAG = ShareWebviewDialog.class.getName();

    public ShareWebviewDialog() {
        setCancelable(true);
    }

    /**
     * Returns false for a null manager without touching it; otherwise the result comes from
     * ZMDialogFragment.dismiss for this class's TAG.
     */
    public static boolean dismissIfShown(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        return ZMDialogFragment.dismiss(fragmentManager, TAG);
    }

    public static void show(FragmentManager fragmentManager) {
        // Lets ZMDialogFragment.shouldShow decide whether to create a new instance, so calling
        // show again does not stack a second copy under the same TAG.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            new ShareWebviewDialog().show(fragmentManager, TAG);
        }
    }

    @Override
    protected void onCancelShare() {
        // If the meeting service is not registered, cancelling does nothing, and no share is
        // stopped.
        IZmMeetingServiceForOld iZmMeetingServiceForOld =
                MainThreadFacade.getInstance().getService(IZmMeetingServiceForOld.class);
        if (iZmMeetingServiceForOld != null) {
            iZmMeetingServiceForOld.stopShare();
        }
    }

    @Override
    protected void onShareUrl(String url) {
        // The URL goes to the service unchanged, with no check here for null or empty, and is
        // dropped without error when the service is not registered.
        IZmMeetingServiceForOld iZmMeetingServiceForOld =
                MainThreadFacade.getInstance().getService(IZmMeetingServiceForOld.class);
        if (iZmMeetingServiceForOld != null) {
            iZmMeetingServiceForOld.startShareWebview(url);
        }
    }
}
