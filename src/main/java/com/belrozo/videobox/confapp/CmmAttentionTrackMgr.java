/*
 * Asks the native side, through the handle given at construction, whether conference attention
 * tracking is enabled, and returns that boolean unchanged.
 */
package com.belrozo.videobox.confapp;

public class CmmAttentionTrackMgr {
    private native boolean isConfAttentionTrackEnabledImpl(long nativeHandle);

    private long mNativeHandle;

    public CmmAttentionTrackMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean isConfAttentionTrackEnabled() {
        return isConfAttentionTrackEnabledImpl(mNativeHandle);
    }
}
