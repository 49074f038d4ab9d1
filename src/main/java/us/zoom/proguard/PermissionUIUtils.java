/*
 * Wraps the check-then-request pattern for single runtime permissions on activities and fragments.
 * The storage variants go through two version helpers: readPermission picks the read permission
 * for the running SDK, and needsWritePermission tells whether writing needs one at all. When a
 * method returns false, it has usually also started a request, whose outcome the caller handles in
 * its permission callback, often with isAllGranted.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Checks a runtime permission and, when it is missing, asks for it; the check methods return
 * whether the permission is already granted (the answer arrives later in the request callback).
 * From Android 10 writes go to scoped storage and need no permission; from Android 13 reading
 * pictures needs the media permission instead of the storage one.
 */
public class PermissionUIUtils {
    private static final String WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private static String readPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * True only below Q; on Q and later every write check below short-circuits to true without
     * asking.
     */
    private static boolean needsWritePermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    /**
     * A null activity returns false without requesting anything, the same answer as a permission
     * that is not granted.
     */
    public static boolean checkAndRequestPermission(Activity activity, String permission, int requestCode) {
        if (activity == null) {
            return false;
        }
        if (PermissionHelper.hasPermission(activity, permission)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    /**
     * The fragment variant sends the result to the fragment's own onRequestPermissionsResult
     * rather than the activity's; the fragment must not be null.
     */
    public static boolean checkAndRequestPermissionForFragment(Fragment fragment, String permission, int requestCode) {
        if (PermissionHelper.hasPermission(fragment, permission)) {
            return true;
        }
        fragment.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    /**
     * Asks for the same permission as checkAndRequestMediaPermissionsForFragment, so on Android 13
     * and later a storage check requests the media-images permission.
     */
    public static boolean checkAndRequestStoragePermission(Fragment fragment, int requestCode) {
        return checkAndRequestPermissionForFragment(fragment, readPermission(), requestCode);
    }

    public static boolean checkAndRequestMediaPermissionsForFragment(Fragment fragment, int requestCode) {
        return checkAndRequestPermissionForFragment(fragment, readPermission(), requestCode);
    }

    public static boolean checkAndRequestReadStoragePermissions(Activity activity, int requestCode) {
        return checkAndRequestPermission(activity, readPermission(), requestCode);
    }

    public static boolean checkAndRequestWriteStoragePermissionForFragment(Fragment fragment, int requestCode) {
        return !needsWritePermission() || checkAndRequestPermissionForFragment(fragment, WRITE_STORAGE, requestCode);
    }

    public static boolean hasWriteStoragePermissionForFragment(Fragment fragment) {
        return !needsWritePermission() || PermissionHelper.hasPermission(fragment, WRITE_STORAGE);
    }

    public static boolean hasWritePermissions(Context context) {
        return !needsWritePermission() || PermissionHelper.hasPermission(context, WRITE_STORAGE);
    }

    public static boolean hasStoragePermissions(Context context) {
        // Needs both the write check, which always passes on Q and later, and the read permission
        // for this SDK.
        return hasWritePermissions(context) && PermissionHelper.hasPermission(context, readPermission());
    }

    public static void requestWriteStoragePermissions(Activity activity, int requestCode) {
        // Requests the write permission with no prior check and on every SDK, unlike the other
        // write methods here.
        ActivityCompat.requestPermissions(activity, new String[]{WRITE_STORAGE}, requestCode);
    }

    /**
     * Saving a whiteboard picture needs the write permission; true when it is already granted.
     */
    public static boolean requestWhiteboardPermission(Activity activity, int requestCode) {
        return !needsWritePermission() || checkAndRequestPermission(activity, WRITE_STORAGE, requestCode);
    }

    /** True when the request returned results and every one of them is a grant (0). */
    public static boolean isAllGranted(int[] grantResults) {
        // Example: {0, 0} returns true, {0, -1} returns false at the second entry, and an empty
        // array skips the loop and returns false because its length is 0.
        for (int result : grantResults) {
            if (result != 0) {
                return false;
            }
        }
        return grantResults.length > 0;
    }

    public static boolean isFragmentActivityValid(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // isAdded is checked first; the activity must also exist and be neither finishing nor
        // destroyed, so callers can skip UI work on a screen that is going away.
        return fragment.isAdded() && activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
