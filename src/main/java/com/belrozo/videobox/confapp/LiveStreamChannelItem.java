/*
 * Reads the channel key of one live stream channel from native code, using the handle given to the
 * constructor.
 */
package com.belrozo.videobox.confapp;

public class LiveStreamChannelItem {
    private native String getChannelKeyImpl(long nativeHandle);

    private long mNativeHandle;

    public LiveStreamChannelItem(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getChannelKey() {
        return getChannelKeyImpl(mNativeHandle);
    }
}
