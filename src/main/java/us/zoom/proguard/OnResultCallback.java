package us.zoom.proguard;

/**
 * Callback that receives a ZmUserStatusParams result.
 */
public interface OnResultCallback {
    void onResult(ZmUserStatusParams params);
}
