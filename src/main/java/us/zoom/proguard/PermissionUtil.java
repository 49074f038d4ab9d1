/*
 * Checks and requests runtime permissions for shared media and storage, choosing the permission
 * set by OS level through ZmOsUtils. When isAtLeastT holds, the image and video media permissions
 * apply and write access needs none; between M and T, the external storage permissions apply;
 * below M, checks return true and nothing is requested. The checkAndRequest methods return true
 * when access is already held, and false after starting a request whose outcome arrives later with
 * the given requestCode. Activity requests go through ZMActivity.zm_requestPermissions and
 * fragment requests through FragmentPermissionHelper; boolean fragment methods return false unless
 * the fragment's activity is a ZMActivity.
 */
package us.zoom.proguard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.FragmentPermissionHelper;
import us.zoom.uicommon.activity.ZMActivity;

public class PermissionUtil {

    private static final String TAG = "ZmPermissionUIUtils";
    /**
     * Checked and requested when isAtLeastT holds, in place of both storage sets.
     */
    private static final String[] MEDIA_PERMISSIONS = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
    };
    private static final String[] READ_STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Used on its own for write checks only between M and T; getLegacyWritePermissions hands out
     * this same array.
     */
    private static final String[] WRITE_STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Read and write together, used by the combined storage checks between M and T.
     */
    private static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Every activity-side request passes through here; unlike the fragment path, it has no
     * added-state check and no try/catch.
     */
    private static void requestPermissions(ZMActivity activity, String[] permissions, int requestCode) {
        activity.zm_requestPermissions(permissions, requestCode);
    }

    /**
     * Takes a plain Context, so it works without a ZMActivity; it returns true without checking
     * when isAtLeastT holds and below M.
     */
    public static boolean hasWriteStoragePermission(Context context) {
        if (ZmOsUtils.isAtLeastT()) {
            return true;
        } else if (ZmOsUtils.isAtLeastM()) {
            return hasPermissions(context, WRITE_STORAGE_PERMISSIONS);
        } else {
            return true;
        }
    }

    /**
     * True only when every listed permission is granted; an empty array gives true, and below M
     * the loop is skipped, so the result is always true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (ZmOsUtils.isAtLeastM()) {
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns false when the fragment's activity is not a ZMActivity, which includes a detached
     * fragment whose getActivity is null; otherwise it returns the result of
     * hasStoragePermissions.
     */
    public static boolean isFragmentActivityValid(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (!(activity instanceof ZMActivity)) {
            return false;
        }
        return hasStoragePermissions((ZMActivity) activity);
    }

    @SuppressLint("NewApi")
    public static boolean checkAndRequestMediaPermissionsForFragment(Fragment fragment, int requestCode) {
        FragmentActivity activity = fragment.getActivity();
        if (!(activity instanceof ZMActivity)) {
            return false;
        }
        if (ZmOsUtils.isAtLeastT()) {
            if (!hasPermissionsForActivity((ZMActivity) activity, MEDIA_PERMISSIONS)) {
                // The request goes through requestPermissionsSafely, which does nothing for a
                // fragment that is not added, yet false is still returned in that case.
                requestMediaPermissionsForFragment(fragment, requestCode);
                return false;
            }
        } else {
            if (ZmOsUtils.isAtLeastM()) {
                if (!hasPermissionsForActivity((ZMActivity) activity, STORAGE_PERMISSIONS)) {
                    requestStoragePermissionsForFragment(fragment, requestCode);
                    return false;
                }
            }
        }
        return true;
    }

    @Deprecated
    public static boolean checkAndRequestPermissionForFragment(Fragment fragment, String permission, int requestCode) {
        return requestMissingPermissionsForFragment(fragment, new String[]{permission}, requestCode);
    }

    public static boolean hasPermissionsForFragment(Fragment fragment, String[] permissions) {
        FragmentActivity activity = fragment.getActivity();
        if (!(activity instanceof ZMActivity)) {
            return false;
        }
        return hasPermissionsForActivity((ZMActivity) activity, permissions);
    }

    @Deprecated
    public static boolean requestMissingPermissionsForFragment(Fragment fragment, String[] permissions, int requestCode) {
        Activity activity = fragment.getActivity();
        if (!(activity instanceof ZMActivity)) {
            return false;
        }
        if (ZmOsUtils.isAtLeastM()) {
            // A LinkedHashSet keeps the caller's order and drops repeats; for example, [CAMERA,
            // CAMERA, RECORD_AUDIO] with nothing granted requests [CAMERA, RECORD_AUDIO], and with
            // CAMERA granted requests only [RECORD_AUDIO].
            Set<String> missingPermissions = new LinkedHashSet<>();
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
            }
            if (!CollectionUtils.isEmpty(missingPermissions)) {
                String[] missings = new String[missingPermissions.size()];
                missingPermissions.toArray(missings);
                // Calls FragmentPermissionHelper directly, so unlike requestPermissionsSafely
                // there is no isAdded check and no exception is caught here.
                FragmentPermissionHelper.requestPermissions(fragment, missings, requestCode);
                return false;
            }
        }
        return true;
    }

    @SuppressLint("NewApi")
    public static boolean hasStoragePermissions(ZMActivity activity) {
        if (ZmOsUtils.isAtLeastT()) {
            return hasPermissionsForActivity(activity, MEDIA_PERMISSIONS);
        } else if (ZmOsUtils.isAtLeastM()) {
            return hasPermissionsForActivity(activity, STORAGE_PERMISSIONS);
        } else {
            return true;
        }
    }

    /**
     * Activity counterpart of checkAndRequestMediaPermissionsForFragment: it asks for the media
     * set when isAtLeastT holds, for read and write storage between M and T, and for nothing below
     * M.
     */
    @SuppressLint("NewApi")
    public static boolean checkAndRequestStoragePermissions(ZMActivity zMActivity, int requestCode) {
        if (ZmOsUtils.isAtLeastT()) {
            if (!hasPermissionsForActivity(zMActivity, MEDIA_PERMISSIONS)) {
                requestMediaPermissions(zMActivity, requestCode);
                return false;
            }
        } else if (ZmOsUtils.isAtLeastM()) {
            if (!hasPermissionsForActivity(zMActivity, STORAGE_PERMISSIONS)) {
                requestStoragePermissions(zMActivity, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Checks a single permission and requests only that one if it is missing; below M it returns
     * true without checking.
     */
    @Deprecated
    public static boolean checkAndRequestPermission(ZMActivity activity, String permission, int requestCode) {
        boolean result = true;
        if (ZmOsUtils.isAtLeastM()) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                result = false;
                requestPermissions(activity, new String[]{permission}, requestCode);
            }
        }
        return result;
    }

    public static boolean hasPermissionsForActivity(ZMActivity activity, String[] permissions) {
        if (ZmOsUtils.isAtLeastM()) {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the write set only between M and T and null otherwise, so callers must handle null;
     * the returned array is the shared static field itself.
     */
    public static String[] getLegacyWritePermissions() {
        if (ZmOsUtils.isAtLeastT()) {
            return null;
        } else if (ZmOsUtils.isAtLeastM()) {
            return WRITE_STORAGE_PERMISSIONS;
        } else {
            return null;
        }
    }

    /**
     * Skips the request when the fragment is not added or not hosted by a ZMActivity, and logs any
     * exception from FragmentPermissionHelper as a warning instead of passing it on; callers are
     * not told when nothing was requested.
     */
    private static void requestPermissionsSafely(Fragment fragment, String[] permissions, int requestCode) {
        if (!fragment.isAdded() || !(fragment.getActivity() instanceof ZMActivity)) {
            return;
        }
        try {
            FragmentPermissionHelper.requestPermissions(fragment, permissions, requestCode);
        } catch (Exception e) {
            ZMLog.w(TAG, ExceptionMessageUtils.appendMessage(e, StringBuilderHelper.createStringBuilder("zm_requestPermissions exception :")));
        }
    }

    public static boolean hasReadStoragePermissionForFragment(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (!(activity instanceof ZMActivity)) {
            return false;
        }
        return hasReadStoragePermissions((ZMActivity) activity);
    }

    /**
     * Asks only for read access between M and T, while checkAndRequestMediaPermissionsForFragment
     * asks for read and write there.
     */
    @SuppressLint("NewApi")
    public static boolean checkAndRequestReadStoragePermissionForFragment(Fragment fragment, int requestCode) {
        FragmentActivity activity = fragment.getActivity();
        if (!(activity instanceof ZMActivity)) {
            return false;
        }
        if (ZmOsUtils.isAtLeastT()) {
            if (!hasPermissionsForActivity((ZMActivity) activity, MEDIA_PERMISSIONS)) {
                requestMediaPermissionsForFragment(fragment, requestCode);
                return false;
            }
        } else if (ZmOsUtils.isAtLeastM()) {
            if (!hasPermissionsForActivity((ZMActivity) activity, READ_STORAGE_PERMISSIONS)) {
                requestReadStoragePermissionsForFragment(fragment, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Same OS split as hasStoragePermissions, but with the read-only set before T.
     */
    public static boolean hasReadStoragePermissions(ZMActivity activity) {
        if (ZmOsUtils.isAtLeastT()) {
            return hasPermissionsForActivity(activity, MEDIA_PERMISSIONS);
        } else if (ZmOsUtils.isAtLeastM()) {
            return hasPermissionsForActivity(activity, READ_STORAGE_PERMISSIONS);
        } else {
            return true;
        }
    }

    @SuppressLint("NewApi")
    public static boolean checkAndRequestReadStoragePermissions(ZMActivity zMActivity, int requestCode) {
        if (ZmOsUtils.isAtLeastT()) {
            if (!hasPermissionsForActivity(zMActivity, MEDIA_PERMISSIONS)) {
                requestMediaPermissions(zMActivity, requestCode);
                return false;
            }
        } else if (ZmOsUtils.isAtLeastM()) {
            if (!hasPermissionsForActivity(zMActivity, READ_STORAGE_PERMISSIONS)) {
                requestReadStoragePermissions(zMActivity, requestCode);
                return false;
            }
        }
        return true;
    }

    public static boolean hasWriteStoragePermissionForFragment(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (!(activity instanceof ZMActivity)) {
            return false;
        }
        return hasWritePermissions((ZMActivity) activity);
    }

    /**
     * Unlike the read variant, this returns true with no request when isAtLeastT holds; the
     * ZMActivity host check still comes first, so an unhosted fragment gets false even on T.
     */
    public static boolean checkAndRequestWriteStoragePermissionForFragment(Fragment fragment, int requestCode) {
        FragmentActivity activity = fragment.getActivity();
        if (!(activity instanceof ZMActivity)) {
            return false;
        }
        if (ZmOsUtils.isAtLeastT()) {
            return true;
        } else if (ZmOsUtils.isAtLeastM()) {
            if (!hasPermissionsForActivity((ZMActivity) activity, WRITE_STORAGE_PERMISSIONS)) {
                requestWriteStoragePermissionsForFragment(fragment, requestCode);
                return false;
            }
        }
        return true;
    }

    public static boolean hasWritePermissions(ZMActivity activity) {
        if (ZmOsUtils.isAtLeastT()) {
            return true;
        } else if (ZmOsUtils.isAtLeastM()) {
            return hasPermissionsForActivity(activity, WRITE_STORAGE_PERMISSIONS);
        } else {
            return true;
        }
    }

    public static boolean checkAndRequestWritePermissions(ZMActivity zMActivity, int requestCode) {
        if (ZmOsUtils.isAtLeastT()) {
            return true;
        } else if (ZmOsUtils.isAtLeastM()) {
            if (!hasPermissionsForActivity(zMActivity, WRITE_STORAGE_PERMISSIONS)) {
                requestWriteStoragePermissions(zMActivity, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing when the host is not a ZMActivity or when running below M; from T onward it
     * asks for the media set instead of storage.
     */
    public static void requestStoragePermissionsForFragment(Fragment fragment, int requestCode) {
        if (!(fragment.getActivity() instanceof ZMActivity)) {
            return;
        }
        if (ZmOsUtils.isAtLeastT()) {
            requestMediaPermissionsForFragment(fragment, requestCode);
        } else if (ZmOsUtils.isAtLeastM()) {
            requestPermissionsSafely(fragment, STORAGE_PERMISSIONS, requestCode);
        }
    }

    /**
     * Does nothing below M; from T onward it asks for the media set instead of the storage set.
     */
    public static void requestStoragePermissions(ZMActivity activity, int requestCode) {
        if (ZmOsUtils.isAtLeastT()) {
            requestMediaPermissions(activity, requestCode);
        } else if (ZmOsUtils.isAtLeastM()) {
            requestPermissions(activity, STORAGE_PERMISSIONS, requestCode);
        }
    }

    private static void requestMediaPermissionsForFragment(Fragment fragment, int requestCode) {
        requestPermissionsSafely(fragment, MEDIA_PERMISSIONS, requestCode);
    }

    private static void requestMediaPermissions(ZMActivity activity, int requestCode) {
        requestPermissions(activity, MEDIA_PERMISSIONS, requestCode);
    }

    private static void requestReadStoragePermissionsForFragment(Fragment fragment, int requestCode) {
        requestPermissionsSafely(fragment, READ_STORAGE_PERMISSIONS, requestCode);
    }

    private static void requestReadStoragePermissions(ZMActivity activity, int requestCode) {
        requestPermissions(activity, READ_STORAGE_PERMISSIONS, requestCode);
    }

    /**
     * Unlike requestStoragePermissionsForFragment, this makes no OS-level check and always asks
     * for the write permission when the fragment is added to a ZMActivity.
     */
    public static void requestWriteStoragePermissionsForFragment(Fragment fragment, int requestCode) {
        requestPermissionsSafely(fragment, WRITE_STORAGE_PERMISSIONS, requestCode);
    }

    /**
     * Makes no OS-level check either; checkAndRequestWritePermissions calls it only between M and
     * T.
     */
    public static void requestWriteStoragePermissions(ZMActivity activity, int requestCode) {
        requestPermissions(activity, WRITE_STORAGE_PERMISSIONS, requestCode);
    }
}
