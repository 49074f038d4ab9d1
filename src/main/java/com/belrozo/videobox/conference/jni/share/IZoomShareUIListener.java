/*
 * Callback contract for share events, made of thirty methods. Each takes an int first argument
 * named as the conference instance type, then share-source or user ids as longs and flags or
 * codes. Only OnStopViewPureComputerAudio has a default body, so an implementer must write the
 * other twenty-nine. SimpleZoomShareUIListener does so with empty bodies.
 */
package com.belrozo.videobox.conference.jni.share;

import us.zoom.core.interfaces.IListener;

public interface IZoomShareUIListener extends IListener {
    void OnActiveShareSourceChanged(int confInst, long share_source_id);
    void OnDeclineRemoteControlResponseReceived(int confInst, long share_user_id);
    void OnRemoteControlPrivilegeChanged(int confInst, long share_user_id, long controlling_user_id);
    void OnRemoteControlRequestReceived(int confInst, long share_user_id);
    void OnRemoteControllingStatusChanged(int confInst, long share_user_id, long controlling_user_id);
    /**
     * This is the only callback carrying three int details after the instance: capturer type,
     * status and error code, all as raw ints.
     */
    void OnShareCapturerStatusChanged(int confInst, int capturerType, int status, int errCode);
    void OnShareContentFlashDetected(int confInst);
    void OnShareSourceAudioSharingPropertyChanged(int confInst, long share_user_id, boolean enable);
    void OnShareSourceRemoteControlSupportPropertyChanged(int confInst, long share_user_id, boolean enable);
    void OnShareSourceVideoSharingPropertyChanged(int confInst, long share_user_id, boolean enable);
    void OnStartSendShare(int confInst);
    void OnStopSendShare(int confInst);

    void OnEnterRemoteControllingStatus(int nConfInstType, long nShareSourceUserID);
    void OnGotRemoteControlPrivilege(int nConfInstType, long nShareSourceUserID);
    void OnLeaveRemoteControllingStatus(int nConfInstType, long nShareSourceUserID);
    void OnLostRemoteControlPrivilege(int nConfInstType, long nShareSourceUserID);
    void OnNewShareSourceViewable(int confinstType, long shareSourceUserID);
    /**
     * This is the only callback with String arguments; they arrive alongside the instance type and
     * one flag.
     */
    void OnPTStartAppShare(int confinstType, String app, String vendor, String previewUrl, boolean bFromDeepLink);
    void OnShareContentSizeChanged(int nConfInstType, long nShareSourceID);
    void OnShareSettingTypeChanged(int confinstType, int eType);
    void OnShareSourceAnnotationSupportPropertyChanged(int confinstType, long nShareSourceID, boolean bSupportAnnotation);
    void OnShareSourceClosed(int nConfinstType, long nShareSourceUserID);
    void OnShareSourceContentTypeChanged(int confinstType, long nShareSourceID, int eContentType);
    void OnShareSourceSendStatusChanged(int confinstType, long nShareSourceID, boolean bPaused);
    void OnShareSourceToBORoomsStatusChanged(int confinstType, long nShareSourceID, boolean bMerged);
    void OnShareSourceVideoMergeStatusChanged(int confinstType, long nShareSourceID, boolean bMerged);
    /**
     * It carries no share-source id, only the instance type and a flag.
     */
    void OnShareToBORoomsAvailableStatusChanged(int confinstType, boolean bAvailable);
    void OnStartReceivingShareContent(int nConfInstType, long nShareSourceID);
    void OnStartViewPureComputerAudio(int confinstType, long nShareSourceID);
    /**
     * The empty default lets an implementer ignore this event without writing a body.
     */
    default void OnStopViewPureComputerAudio(int confinstType, long nShareSourceID) { }
}
