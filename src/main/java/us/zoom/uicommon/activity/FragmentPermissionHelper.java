package us.zoom.uicommon.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Asks the user for permissions on behalf of a fragment; the answer comes to the fragment's
 * onRequestPermissionsResult.
 */
public class FragmentPermissionHelper {
    /**
     * Fragment.requestPermissions is deprecated; the suppression covers only this call.
     */
    @SuppressWarnings("deprecation")
    public static void requestPermissions(@NonNull Fragment fragment, @NonNull String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }
}
