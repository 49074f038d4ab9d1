package com.belrozo.videobox.conference.jni.share;

public class IZoomShareUIListener {
    private native void OnActiveShareSourceChangedImpl(long nativeHandle, int value);
    private native void OnDeclineRemoteControlResponseReceivedImpl(long nativeHandle, int value);
    private native void OnEnterRemoteControllingStatusImpl(long nativeHandle, int value);
    private native void OnGotRemoteControlPrivilegeImpl(long nativeHandle, int value);
    private native void OnLeaveRemoteControllingStatusImpl(long nativeHandle, int value);
    private native void OnLostRemoteControlPrivilegeImpl(long nativeHandle, int value);
    private native void OnNewShareSourceViewableImpl(long nativeHandle, int value);
    private native void OnPTStartAppShareImpl(long nativeHandle, int value);
    private native void OnRemoteControlPrivilegeChangedImpl(long nativeHandle, int value);
    private native void OnRemoteControlRequestReceivedImpl(long nativeHandle, int value);
    private native void OnRemoteControllingStatusChangedImpl(long nativeHandle, int value);
    private native void OnShareCapturerStatusChangedImpl(long nativeHandle, int value);
    private native void OnShareContentFlashDetectedImpl(long nativeHandle, int confInst);
    private native void OnShareContentSizeChangedImpl(long nativeHandle, int value);
    private native void OnShareSettingTypeChangedImpl(long nativeHandle, int value);
    private native void OnShareSourceAnnotationSupportPropertyChangedImpl(long nativeHandle, int value);
    private native void OnShareSourceAudioSharingPropertyChangedImpl(long nativeHandle, int value);
    private native void OnShareSourceClosedImpl(long nativeHandle, int value);
    private native void OnShareSourceContentTypeChangedImpl(long nativeHandle, int value);
    private native void OnShareSourceRemoteControlSupportPropertyChangedImpl(long nativeHandle, int value);
    private native void OnShareSourceSendStatusChangedImpl(long nativeHandle, int value);
    private native void OnShareSourceVideoMergeStatusChangedImpl(long nativeHandle, int value);
    private native void OnShareSourceVideoSharingPropertyChangedImpl(long nativeHandle, int value);
    private native void OnShareToBORoomsAvailableStatusChangedImpl(long nativeHandle, int value);
    private native void OnStartReceivingShareContentImpl(long nativeHandle, int value);
    private native void OnStartSendShareImpl(long nativeHandle, int confInst);
    private native void OnStartViewPureComputerAudioImpl(long nativeHandle, int value);
    private native void OnStopSendShareImpl(long nativeHandle, int confInst);
    private native void OnStopViewPureComputerAudioImpl(long nativeHandle, int value);

    private long mNativeHandle;

    public IZoomShareUIListener(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void OnActiveShareSourceChanged(int value) {
        OnActiveShareSourceChangedImpl(mNativeHandle, value);
    }

    public void OnDeclineRemoteControlResponseReceived(int value) {
        OnDeclineRemoteControlResponseReceivedImpl(mNativeHandle, value);
    }

    public void OnEnterRemoteControllingStatus(int value) {
        OnEnterRemoteControllingStatusImpl(mNativeHandle, value);
    }

    public void OnGotRemoteControlPrivilege(int value) {
        OnGotRemoteControlPrivilegeImpl(mNativeHandle, value);
    }

    public void OnLeaveRemoteControllingStatus(int value) {
        OnLeaveRemoteControllingStatusImpl(mNativeHandle, value);
    }

    public void OnLostRemoteControlPrivilege(int value) {
        OnLostRemoteControlPrivilegeImpl(mNativeHandle, value);
    }

    public void OnNewShareSourceViewable(int value) {
        OnNewShareSourceViewableImpl(mNativeHandle, value);
    }

    public void OnPTStartAppShare(int value) {
        OnPTStartAppShareImpl(mNativeHandle, value);
    }

    public void OnRemoteControlPrivilegeChanged(int value) {
        OnRemoteControlPrivilegeChangedImpl(mNativeHandle, value);
    }

    public void OnRemoteControlRequestReceived(int value) {
        OnRemoteControlRequestReceivedImpl(mNativeHandle, value);
    }

    public void OnRemoteControllingStatusChanged(int value) {
        OnRemoteControllingStatusChangedImpl(mNativeHandle, value);
    }

    public void OnShareCapturerStatusChanged(int value) {
        OnShareCapturerStatusChangedImpl(mNativeHandle, value);
    }

    public void OnShareContentFlashDetected(int confInst) {
        OnShareContentFlashDetectedImpl(mNativeHandle, confInst);
    }

    public void OnShareContentSizeChanged(int value) {
        OnShareContentSizeChangedImpl(mNativeHandle, value);
    }

    public void OnShareSettingTypeChanged(int value) {
        OnShareSettingTypeChangedImpl(mNativeHandle, value);
    }

    public void OnShareSourceAnnotationSupportPropertyChanged(int value) {
        OnShareSourceAnnotationSupportPropertyChangedImpl(mNativeHandle, value);
    }

    public void OnShareSourceAudioSharingPropertyChanged(int value) {
        OnShareSourceAudioSharingPropertyChangedImpl(mNativeHandle, value);
    }

    public void OnShareSourceClosed(int value) {
        OnShareSourceClosedImpl(mNativeHandle, value);
    }

    public void OnShareSourceContentTypeChanged(int value) {
        OnShareSourceContentTypeChangedImpl(mNativeHandle, value);
    }

    public void OnShareSourceRemoteControlSupportPropertyChanged(int value) {
        OnShareSourceRemoteControlSupportPropertyChangedImpl(mNativeHandle, value);
    }

    public void OnShareSourceSendStatusChanged(int value) {
        OnShareSourceSendStatusChangedImpl(mNativeHandle, value);
    }

    public void OnShareSourceVideoMergeStatusChanged(int value) {
        OnShareSourceVideoMergeStatusChangedImpl(mNativeHandle, value);
    }

    public void OnShareSourceVideoSharingPropertyChanged(int value) {
        OnShareSourceVideoSharingPropertyChangedImpl(mNativeHandle, value);
    }

    public void OnShareToBORoomsAvailableStatusChanged(int value) {
        OnShareToBORoomsAvailableStatusChangedImpl(mNativeHandle, value);
    }

    public void OnStartReceivingShareContent(int value) {
        OnStartReceivingShareContentImpl(mNativeHandle, value);
    }

    public void OnStartSendShare(int confInst) {
        OnStartSendShareImpl(mNativeHandle, confInst);
    }

    public void OnStartViewPureComputerAudio(int value) {
        OnStartViewPureComputerAudioImpl(mNativeHandle, value);
    }

    public void OnStopSendShare(int confInst) {
        OnStopSendShareImpl(mNativeHandle, confInst);
    }

    public void OnStopViewPureComputerAudio(int value) {
        OnStopViewPureComputerAudioImpl(mNativeHandle, value);
    }
}
