package com.belrozo.videobox.conference.jni.share;

public class SimpleZoomShareUIListener implements IZoomShareUIListener {
    public void OnActiveShareSourceChanged(int value) { }
    public void OnDeclineRemoteControlResponseReceived(int value) { }
    public void OnEnterRemoteControllingStatus(int value) { }
    public void OnEnterRemoteControllingStatus(int nConfInstType, long nShareSourceUserID) { }
    public void OnGotRemoteControlPrivilege(int value) { }
    public void OnGotRemoteControlPrivilege(int nConfInstType, long nShareSourceUserID) { }
    public void OnLeaveRemoteControllingStatus(int value) { }
    public void OnLeaveRemoteControllingStatus(int nConfInstType, long nShareSourceUserID) { }
    public void OnLostRemoteControlPrivilege(int value) { }
    public void OnLostRemoteControlPrivilege(int nConfInstType, long nShareSourceUserID) { }
    public void OnNewShareSourceViewable(int value) { }
    public void OnNewShareSourceViewable(int confinstType, long shareSourceUserID) { }
    public void OnPTStartAppShare(int value) { }
    public void OnPTStartAppShare(int confinstType, String app, String vendor, String previewUrl, boolean bFromDeepLink) { }
    public void OnRemoteControlPrivilegeChanged(int value) { }
    public void OnRemoteControlRequestReceived(int value) { }
    public void OnRemoteControllingStatusChanged(int value) { }
    public void OnShareCapturerStatusChanged(int value) { }
    public void OnShareContentFlashDetected(int confinstType) { }
    public void OnShareContentSizeChanged(int value) { }
    public void OnShareContentSizeChanged(int nConfInstType, long nShareSourceID) { }
    public void OnShareSettingTypeChanged(int value) { }
    public void OnShareSettingTypeChanged(int confinstType, int eType) { }
    public void OnShareSourceAnnotationSupportPropertyChanged(int value) { }
    public void OnShareSourceAnnotationSupportPropertyChanged(int confinstType, long nShareSourceID, boolean bSupportAnnotation) { }
    public void OnShareSourceAudioSharingPropertyChanged(int value) { }
    public void OnShareSourceClosed(int value) { }
    public void OnShareSourceClosed(int nConfinstType, long nShareSourceUserID) { }
    public void OnShareSourceContentTypeChanged(int value) { }
    public void OnShareSourceContentTypeChanged(int confinstType, long nShareSourceID, int eContentType) { }
    public void OnShareSourceRemoteControlSupportPropertyChanged(int value) { }
    public void OnShareSourceSendStatusChanged(int value) { }
    public void OnShareSourceSendStatusChanged(int confinstType, long nShareSourceID, boolean bPaused) { }
    public void OnShareSourceToBORoomsStatusChanged(int confinstType, long nShareSourceID, boolean bMerged) { }
    public void OnShareSourceVideoMergeStatusChanged(int value) { }
    public void OnShareSourceVideoMergeStatusChanged(int confinstType, long nShareSourceID, boolean bMerged) { }
    public void OnShareSourceVideoSharingPropertyChanged(int value) { }
    public void OnShareToBORoomsAvailableStatusChanged(int value) { }
    public void OnShareToBORoomsAvailableStatusChanged(int confinstType, boolean bAvailable) { }
    public void OnStartReceivingShareContent(int value) { }
    public void OnStartReceivingShareContent(int nConfInstType, long nShareSourceID) { }
    public void OnStartSendShare(int nConfInstType) { }
    public void OnStartViewPureComputerAudio(int value) { }
    public void OnStartViewPureComputerAudio(int confinstType, long nShareSourceID) { }
    public void OnStopSendShare(int nConfInstType) { }
    public void OnStopViewPureComputerAudio(int value) { }
    public void OnStopViewPureComputerAudio(int confinstType, long nShareSourceID) { }
}
