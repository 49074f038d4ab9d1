package us.zoom.proguard;

/**
 * Callback that receives a UserStatusParams result.
 */
public interface OnResultCallback {
    void onResult(UserStatusParams params);
}
