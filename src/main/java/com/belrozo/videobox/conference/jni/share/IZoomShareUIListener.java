package com.belrozo.videobox.conference.jni.share;

import us.zoom.core.interfaces.IListener;

public interface IZoomShareUIListener extends IListener {
    void OnActiveShareSourceChanged(int value);
    void OnDeclineRemoteControlResponseReceived(int value);
    void OnEnterRemoteControllingStatus(int value);
    void OnGotRemoteControlPrivilege(int value);
    void OnLeaveRemoteControllingStatus(int value);
    void OnLostRemoteControlPrivilege(int value);
    void OnNewShareSourceViewable(int value);
    void OnPTStartAppShare(int value);
    void OnRemoteControlPrivilegeChanged(int value);
    void OnRemoteControlRequestReceived(int value);
    void OnRemoteControllingStatusChanged(int value);
    void OnShareCapturerStatusChanged(int value);
    void OnShareContentFlashDetected(int confInst);
    void OnShareContentSizeChanged(int value);
    void OnShareSettingTypeChanged(int value);
    void OnShareSourceAnnotationSupportPropertyChanged(int value);
    void OnShareSourceAudioSharingPropertyChanged(int value);
    void OnShareSourceClosed(int value);
    void OnShareSourceContentTypeChanged(int value);
    void OnShareSourceRemoteControlSupportPropertyChanged(int value);
    void OnShareSourceSendStatusChanged(int value);
    void OnShareSourceVideoMergeStatusChanged(int value);
    void OnShareSourceVideoSharingPropertyChanged(int value);
    void OnShareToBORoomsAvailableStatusChanged(int value);
    void OnStartReceivingShareContent(int value);
    void OnStartSendShare(int confInst);
    void OnStartViewPureComputerAudio(int value);
    void OnStopSendShare(int confInst);
    void OnStopViewPureComputerAudio(int value);

    void OnEnterRemoteControllingStatus(int nConfInstType, long nShareSourceUserID);
    void OnGotRemoteControlPrivilege(int nConfInstType, long nShareSourceUserID);
    void OnLeaveRemoteControllingStatus(int nConfInstType, long nShareSourceUserID);
    void OnLostRemoteControlPrivilege(int nConfInstType, long nShareSourceUserID);
    void OnNewShareSourceViewable(int confinstType, long shareSourceUserID);
    void OnPTStartAppShare(int confinstType, String app, String vendor, String previewUrl, boolean bFromDeepLink);
    void OnShareContentSizeChanged(int nConfInstType, long nShareSourceID);
    void OnShareSettingTypeChanged(int confinstType, int eType);
    void OnShareSourceAnnotationSupportPropertyChanged(int confinstType, long nShareSourceID, boolean bSupportAnnotation);
    void OnShareSourceClosed(int nConfinstType, long nShareSourceUserID);
    void OnShareSourceContentTypeChanged(int confinstType, long nShareSourceID, int eContentType);
    void OnShareSourceSendStatusChanged(int confinstType, long nShareSourceID, boolean bPaused);
    void OnShareSourceToBORoomsStatusChanged(int confinstType, long nShareSourceID, boolean bMerged);
    void OnShareSourceVideoMergeStatusChanged(int confinstType, long nShareSourceID, boolean bMerged);
    void OnShareToBORoomsAvailableStatusChanged(int confinstType, boolean bAvailable);
    void OnStartReceivingShareContent(int nConfInstType, long nShareSourceID);
    void OnStartViewPureComputerAudio(int confinstType, long nShareSourceID);
    default void OnStopViewPureComputerAudio(int confinstType, long nShareSourceID) { }
}
