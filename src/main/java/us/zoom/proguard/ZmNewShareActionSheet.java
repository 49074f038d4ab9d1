/*
 * Offers share options and gates image and file sharing behind a media permission request.
 * onClickShareByType records the request time, then selects the option at once or waits for the
 * permission result. handleRequestPermissionResult maps the request code back to an option: on
 * Android 13 and later it goes straight to selection, and on older versions it first checks the
 * storage permission result. Every successful path ends in selectShareType2, which forwards the
 * option's ordinal and dismisses the sheet. The static show, isShowing and dismiss methods all
 * find the sheet in the fragment manager by TAG.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Activity;

import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.model.data.ShareOptionType;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Share action sheet that requests media permissions before sharing images or native files. The
 * same TAG is used to show, find and dismiss it.
 */
public class ZmNewShareActionSheet extends ShareActionSheet {
    private static final String TAG = "ZmNewShareActionSheet";

    /**
     * The enum ordinal is what gets forwarded, so reordering the ShareOptionType constants changes
     * the value the share utility receives.
     */
    private void selectShareType2(ShareOptionType shareOptionType) {
        ZMLog.d(TAG, "selectShareType() called with: type = [" + shareOptionType + "]", new Object[0]);
        ZmCommonShareUtils.selectShareType(MeetingUiHelper.getConfViewModel((Activity) getActivity()), shareOptionType.ordinal());
        dismiss();
    }

    public static boolean isShowing(FragmentManager fragmentManager) {
        // A null manager is treated as nothing showing rather than throwing.
        if (fragmentManager == null) {
            return false;
        }
        // The cast throws if another fragment type was registered under the same TAG.
        return ((ZmNewShareActionSheet) fragmentManager.findFragmentByTag(TAG)) != null;
    }

    public static boolean dismiss(FragmentManager fragmentManager) {
        return ZmBaseActionSheet.dismiss(fragmentManager, TAG);
    }

    public static void show(FragmentManager fragmentManager) {
        if (ZmBaseActionSheet.shouldShow(fragmentManager, TAG, null)) {
            // showNow commits synchronously, so isShowing sees the sheet immediately after this
            // call.
            new ZmNewShareActionSheet().showNow(fragmentManager, TAG);
        }
    }

    @Override
    protected int getContainerHeight(ZMActivity activity) {
        // When an audio source switch is available the sheet takes the full screen height;
        // otherwise the base class height applies.
        return MeetingUiHelper.hasSwitchAudioSource(activity) ? ZmUiUtils.getScreenHeightPixels(activity) : super.getContainerHeight(activity);
    }

    @Override
    protected void handleRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults, long elapsedTime) {
        // Null arrays or a detached fragment make the whole callback a no-op.
        if (permissions != null && grantResults != null && getActivity() != null) {
            if (!(getActivity() instanceof ZMActivity)) {
                ErrorReporter.reportRuntimeException(new ClassCastException("ZmNewShareActionSheet-> handleRequestPermissionResult: " + getActivity()));
                return;
            }
            ZMActivity activity = (ZMActivity) getActivity();
            // 3001 is the image request and 3002 the file request, matching onClickShareByType. On
            // Android 13 and later these are handled here and never reach the storage loop below.
            if ((requestCode == 3001 || requestCode == 3002) && ZmOsUtils.isAtLeastT()) {
                // On this path selection depends on isFragmentActivityValid; grantResults are not
                // read.
                if (PermissionUIUtils.isFragmentActivityValid(this)) {
                    selectShareType2(requestCode == 3001 ? ShareOptionType.SHARE_IMAGE : ShareOptionType.SHARE_NATIVE_FILE);
                } else {
                    // With no rationale to show, the user has likely chosen not to be asked again,
                    // so a dialog is shown instead.
                    boolean q = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_IMAGES);
                    ZMLog.d(TAG, "handleRequestPermissionResult, rationale = " + q, new Object[0]);
                    if (!q) {
                        // Shown only when no rationale is due; otherwise nothing happens and the
                        // sheet stays open.
                        PermissionDeniedDialog.showDialog(activity.getSupportFragmentManager(), Manifest.permission.READ_MEDIA_IMAGES);
                    }
                }
                return;
            }
            // Older path: only a READ_EXTERNAL_STORAGE result decides; other permissions in the
            // array are ignored.
            for (int index = 0; index < permissions.length; index++) {
                // Matching is by exact permission string, and the loop keeps going after a match,
                // so a repeated entry in the array is handled once per occurrence.
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[index])) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        // A denial within 1000 ms of the request, with no rationale, suggests the
                        // system refused without prompting, so a dialog explains it.
                        if (elapsedTime <= 1000 && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[index])) {
                            PermissionDeniedDialog.showDialog(activity.getSupportFragmentManager(), permissions[index]);
                        }
                        // A storage denial always closes the sheet, whether or not the explanation
                        // dialog was shown.
                        sinkDismissActionSheet();
                        return;
                    }
                    // Any other request code grants nothing to select.
                    ShareOptionType shareOptionType = requestCode == 3001 ? ShareOptionType.SHARE_IMAGE : requestCode == 3002 ? ShareOptionType.SHARE_NATIVE_FILE : null;
                    if (shareOptionType != null) {
                        selectShareType2(shareOptionType);
                    }
                }
            }
        }
    }

    @Override
    protected void onClickShareByType(ShareOptionType shareOptionType) {
        ZMLog.i(TAG, "onClickShareByType, shareOptionType:" + shareOptionType, new Object[0]);
        if (shareOptionType == ShareOptionType.SHARE_NATIVE_FILE || shareOptionType == ShareOptionType.SHARE_IMAGE) {
            // SHARE_NATIVE_FILE maps to 3002 and every other case here to 3001; the result handler
            // maps these codes back the same way.
            int requestCode = shareOptionType == ShareOptionType.SHARE_NATIVE_FILE ? 3002 : 3001;
            // Records the request time that handleRequestPermissionResult compares against 1000
            // ms.
            this.mRequestPermissionTime = System.currentTimeMillis();
            // false means permission is still pending, so selection waits for the result callback.
            if (!PermissionUIUtils.checkAndRequestMediaPermissionsForFragment(this, requestCode)) {
                return;
            }
        }
        // Options other than image and file skip the permission step and are selected at once.
        // Image and file reach here only when the check reports the permission already held.
        selectShareType2(shareOptionType);
    }
}
