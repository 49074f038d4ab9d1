/*
 * Reports the current producer's node ID and whether that producer is publishing. It also joins or
 * leaves the producer audio channel. Each of these works by forwarding the stored handle to native
 * code.
 */
package com.belrozo.videobox.confapp;

public class ProductionStudioMgr {
    private native long getCurrentProducerNodeIdImpl(long nativeHandle);
    private native boolean isCurrentProducerPublishingImpl(long nativeHandle);
    private native void joinProducerAudioChannelImpl(long nativeHandle);
    private native void leaveProducerAudioChannelImpl(long nativeHandle);

    private long mNativeHandle;

    public ProductionStudioMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public long getCurrentProducerNodeId() {
        return getCurrentProducerNodeIdImpl(mNativeHandle);
    }

    public boolean isCurrentProducerPublishing() {
        return isCurrentProducerPublishingImpl(mNativeHandle);
    }

    /**
     * Join and leave both return void, so this wrapper gives no sign of whether either call took
     * effect.
     */
    public void joinProducerAudioChannel() {
        joinProducerAudioChannelImpl(mNativeHandle);
    }

    public void leaveProducerAudioChannel() {
        leaveProducerAudioChannelImpl(mNativeHandle);
    }
}
