/*
 * Checks whether the video button may act: it returns true only when the default conference is
 * connected and camera permission is held. Without permission it requests it and returns false, so
 * the caller stops. The picture-in-picture variant asks through a launch request started on the
 * application instance instead of the activity.
 */
package us.zoom.proguard;

import android.Manifest;
import androidx.annotation.NonNull;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;

import us.zoom.core.helper.ZMLog;

public class VideoUiHelper {
    private static final String TAG = "ZmVideoUIHelper";

    public static boolean checkAndClickBtnVideo(@NonNull ZmBaseConfPermissionActivity activity) {
        ZMLog.i(TAG, "checkAndClickBtnVideo", new Object[0]);
        // The && short-circuits, so no permission request is made while the conference is not
        // connected.
        return ConfInstMgr.getInstance().getDefaultConfInst().isConfConnected()
                && checkCameraPermission(activity);
    }

    public static boolean checkAndClickBtnVideoPip(@NonNull ZmBaseConfPermissionActivity activity) {
        ZMLog.i(TAG, "checkAndClickBtnVideoPip", new Object[0]);
        return ConfInstMgr.getInstance().getDefaultConfInst().isConfConnected()
                && checkCameraPermissionFromPip(activity);
    }

    /**
     * Asks the activity for camera permission with request code 1016 when the permission is
     * missing.
     */
    private static boolean checkCameraPermission(ZmBaseConfPermissionActivity activity) {
        if (!PermissionHelper.hasPermission(activity, Manifest.permission.CAMERA)) {
            activity.requestPermission(Manifest.permission.CAMERA, 1016, 0L);
            return false;
        }
        return true;
    }

    private static boolean checkCameraPermissionFromPip(ZmBaseConfPermissionActivity activity) {
        if (!PermissionHelper.hasPermission(activity, Manifest.permission.CAMERA)) {
            // Uses the same request code 1016 as the activity path.
            new IntegrationLaunchRequest(268435456,LaunchTargets.REQUEST_PERMISSION, new PermissionRequestParam(Manifest.permission.CAMERA, 1016)).launch(VideoBoxApplication.getNonNullInstance());
            return false;
        }
        return true;
    }
}
