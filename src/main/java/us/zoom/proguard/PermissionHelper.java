/*
 * Checks and requests runtime permissions for a context, fragment or activity. When
 * ZmOsUtils.isAtLeastM() is false, the checks report granted and no request is made. Otherwise
 * each permission goes through checkSelfPermission, and requestPermissions asks only for those not
 * yet granted.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import us.zoom.libtools.utils.ZmOsUtils;

public class PermissionHelper {
    /**
     * A null context gives false even before the version check. Any Throwable thrown by the check
     * also gives false.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        if (!ZmOsUtils.isAtLeastM()) {
            return true;
        }
        boolean res = false;
        try {
            res =
                    context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;

        } catch (Throwable ignored) {

        }
        return res;
    }

    /**
     * Stops at the first permission that is missing; on newer versions an empty array gives true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (context == null) {
            return false;
        }
        if (!ZmOsUtils.isAtLeastM()) {
            return true;
        }
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A fragment with no activity gives false.
     */
    public static boolean hasPermission(Fragment fragment, String permission) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return false;
        }
        return hasPermission(activity, permission);
    }

    public static boolean hasPermissions(Fragment fragment, String[] permissions) {
        // A detached fragment passes a null activity, which hasPermissions turns into false.
        return hasPermissions(fragment.getActivity(), permissions);
    }

    /**
     * Returns true when nothing needed requesting, false once a request was made so that the
     * caller waits for the result callback. The LinkedHashSet drops duplicates but keeps the
     * order. Example: CAMERA, RECORD_AUDIO, CAMERA with only audio granted requests just CAMERA
     * and returns false.
     */
    public static boolean requestPermissions(FragmentActivity activity,
            String[] permissions, int requestCode) {
        if (ZmOsUtils.isAtLeastM()) {
            Set<String> needReqPermissions = new LinkedHashSet<>();
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    needReqPermissions.add(permission);
                }
            }
            if (!CollectionUtils.isEmpty(needReqPermissions)) {
                String[] permissionsArray = new String[needReqPermissions.size()];
                needReqPermissions.toArray(permissionsArray);
                activity.requestPermissions(permissionsArray, requestCode);
                return false;
            }
        }
        return true;
    }
}
