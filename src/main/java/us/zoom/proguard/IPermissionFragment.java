package us.zoom.proguard;

/**
 * A fragment that checks and asks for runtime permissions on behalf of its callers; the answer
 * comes back to it by request code.
 */
public interface IPermissionFragment {
    /**
     * The int result is meant to be compared with PackageManager.PERMISSION_GRANTED.
     */
    int checkSelfPermission(String permission);

    void zm_requestPermissions(String[] permissions, int requestCode);
}
