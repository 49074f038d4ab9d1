/*
 * Concrete listener that gives each of the interface's thirty callbacks an empty body, so a
 * subclass overrides only the events it needs and every other event is dropped. The class is not
 * abstract and can itself be used as a listener that ignores everything. Its methods are listed
 * alphabetically rather than in the interface's order.
 */
package com.belrozo.videobox.conference.jni.share;

public class SimpleZoomShareUIListener implements IZoomShareUIListener {
    public void OnActiveShareSourceChanged(int confInst, long share_source_id) { }
    public void OnDeclineRemoteControlResponseReceived(int confInst, long share_user_id) { }
    public void OnEnterRemoteControllingStatus(int nConfInstType, long nShareSourceUserID) { }
    public void OnGotRemoteControlPrivilege(int nConfInstType, long nShareSourceUserID) { }
    public void OnLeaveRemoteControllingStatus(int nConfInstType, long nShareSourceUserID) { }
    public void OnLostRemoteControlPrivilege(int nConfInstType, long nShareSourceUserID) { }
    public void OnNewShareSourceViewable(int confinstType, long shareSourceUserID) { }
    public void OnPTStartAppShare(int confinstType, String app, String vendor, String previewUrl, boolean bFromDeepLink) { }
    public void OnRemoteControlPrivilegeChanged(int confInst, long share_user_id, long controlling_user_id) { }
    public void OnRemoteControlRequestReceived(int confInst, long share_user_id) { }
    public void OnRemoteControllingStatusChanged(int confInst, long share_user_id, long controlling_user_id) { }
    public void OnShareCapturerStatusChanged(int confInst, int capturerType, int status, int errCode) { }
    /**
     * The parameter is named confinstType instead of the interface's confInst. Java matches
     * overrides by types, so this still implements the interface method.
     */
    public void OnShareContentFlashDetected(int confinstType) { }
    public void OnShareContentSizeChanged(int nConfInstType, long nShareSourceID) { }
    public void OnShareSettingTypeChanged(int confinstType, int eType) { }
    public void OnShareSourceAnnotationSupportPropertyChanged(int confinstType, long nShareSourceID, boolean bSupportAnnotation) { }
    public void OnShareSourceAudioSharingPropertyChanged(int confInst, long share_user_id, boolean enable) { }
    public void OnShareSourceClosed(int nConfinstType, long nShareSourceUserID) { }
    public void OnShareSourceContentTypeChanged(int confinstType, long nShareSourceID, int eContentType) { }
    public void OnShareSourceRemoteControlSupportPropertyChanged(int confInst, long share_user_id, boolean enable) { }
    public void OnShareSourceSendStatusChanged(int confinstType, long nShareSourceID, boolean bPaused) { }
    public void OnShareSourceToBORoomsStatusChanged(int confinstType, long nShareSourceID, boolean bMerged) { }
    public void OnShareSourceVideoMergeStatusChanged(int confinstType, long nShareSourceID, boolean bMerged) { }
    public void OnShareSourceVideoSharingPropertyChanged(int confInst, long share_user_id, boolean enable) { }
    public void OnShareToBORoomsAvailableStatusChanged(int confinstType, boolean bAvailable) { }
    public void OnStartReceivingShareContent(int nConfInstType, long nShareSourceID) { }
    public void OnStartSendShare(int nConfInstType) { }
    public void OnStartViewPureComputerAudio(int confinstType, long nShareSourceID) { }
    public void OnStopSendShare(int nConfInstType) { }
    /**
     * Overrides the interface default with the same empty body, so behaviour is unchanged if
     * either one is removed.
     */
    public void OnStopViewPureComputerAudio(int confinstType, long nShareSourceID) { }
}
