/*
 * Checks whether a runtime permission is held and, if it is not, at once starts the system request
 * for a group of permissions taken from PermissionConstants. The return value is the grant state
 * at the time of the call. A false result means the user's answer arrives later, in the caller's
 * onRequestPermissionsResult, with the request code passed here.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Activity;

import android.content.pm.PackageManager;
import androidx.fragment.app.Fragment;

@Deprecated
public class MediaPermissionHelper {
    public static boolean checkMediaPermissions(Activity activity) {
        int imagesResult = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES);
        int videoResult = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO);
        // Both checks must return 0, PackageManager.PERMISSION_GRANTED. If either is missing, the
        // whole READ_MEDIA_PERMISSIONS group is requested.
        boolean granted = imagesResult == 0 && videoResult == 0;
        if (!granted) {
            androidx.core.app.ActivityCompat.requestPermissions(activity, PermissionConstants.READ_MEDIA_PERMISSIONS, 3);
        }
        return granted;
    }

    public static boolean checkCameraPermission(Fragment fragment) {
        // Only CAMERA is checked, but the request covers every entry in
        // CAMERA_AND_STORAGE_PERMISSIONS; requesting through the fragment sends the result to the
        // fragment's callback.
        boolean granted = androidx.core.content.ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            fragment.requestPermissions(PermissionConstants.CAMERA_AND_STORAGE_PERMISSIONS, 1);
        }
        return granted;
    }

    public static boolean checkStoragePermission(Activity activity) {
        // Requests from the activity, so the result goes to the activity's callback rather than to
        // a fragment's.
        boolean granted = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            androidx.core.app.ActivityCompat.requestPermissions(activity, PermissionConstants.READ_STORAGE_PERMISSIONS, 2);
        }
        return granted;
    }

    public static boolean checkWriteStoragePermission(Fragment fragment) {
        boolean granted = androidx.core.content.ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            fragment.requestPermissions(PermissionConstants.WRITE_STORAGE_PERMISSIONS, 3);
        }
        return granted;
    }
}
