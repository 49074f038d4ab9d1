package com.belrozo.videobox.confapp.meeting.confhelper;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUserList;

import java.util.HashMap;
import java.util.HashSet;

import us.zoom.proguard.ConfInstMgr;

/**
 * The meeting screens' own state for the current meeting (what the engine doesn't keep): local
 * media and share choices, caption and Q&A settings, player position, flags of shown tips.
 * clearInstance() starts over for the next meeting.
 */
public class ConfDataHelper {
    @Nullable
    private static ConfDataHelper sInstance;
    private static boolean sCaptionStatusRestricted;
    private boolean deviceTestMode;
    private boolean isVideoOnBeforeShare;
    private boolean myVideoStarted;
    private String signlanguageId;
    private boolean mIsShowMyVideoInGalleryView;
    private int idpVerifyPanelMode;
    private int showCaption;
    private int qaSortMethod;
    private boolean videoStoppedByMoveToBackground;
    private boolean mIsAutoCalledOrCanceledCall;
    private boolean muted;
    private boolean switchSharing;
    private boolean mIsNeedHandleCallOutStatusChangedInMeeting;
    private boolean mCanLobbyStartStop;
    private String zoomEventsLivestreamLabel;
    private boolean legelNoticeTranscriptionShown;
    private float currentVolume;
    private boolean shareChatStarted;
    private boolean keepFlashLightStatus;
    private String lastShareUrl;
    private boolean userLeaveHint;
    private boolean mIsFirstTimeShowQAhint;
    private String tempScreenName;
    private int willLaunchReason;
    private int currentWindow;
    private long playbackPosition;
    private boolean playWhenReady;
    private boolean waitReceiveManuelCC;
    private boolean mIsLobbyTipHasShown;
    private boolean leaveMeetingInPip;
    @Nullable
    private Uri shareFileFromPT;
    private boolean showShareFileTip;
    private boolean manulRecreate;
    private boolean mEnableAdmitAll;
    /** Users (conference user id + device id) seen in the end-to-end encryption list. */
    private final HashMap<String, Integer> e2eIdMap = new HashMap<>();

    @NonNull
    public static synchronized ConfDataHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ConfDataHelper();
        }
        return sInstance;
    }

    public synchronized void clearInstance() {
        sInstance = null;
    }

    public static boolean ismIsCaptionStatusRestricted() {
        return sCaptionStatusRestricted;
    }

    @Nullable
    public CmmUserList getUserList() {
        return ConfInstMgr.getInstance().getCurrentConfInst().getUserList();
    }

    @Nullable
    public Uri getShareFleFromPT() {
        return shareFileFromPT;
    }

    public void setShareFleFromPT(@Nullable Uri shareFileFromPT) {
        this.shareFileFromPT = shareFileFromPT;
    }

    public boolean isShowShareFileTip() {
        return showShareFileTip;
    }

    public void setShowShareFileTip(boolean showShareFileTip) {
        this.showShareFileTip = showShareFileTip;
    }

    public void clearShareInfoFromPT() {
        shareFileFromPT = null;
        showShareFileTip = false;
    }

    public void updateE2EIdMap(String key) {
        Integer count = e2eIdMap.get(key);
        e2eIdMap.put(key, count == null ? 1 : count + 1);
    }

    public void setmEnableAdmitAll(boolean value) {
        mEnableAdmitAll = value;
    }

    /** How often the user of that key left the encrypted meeting. */
    public int getE2EIdCount(String key) {
        Integer count = e2eIdMap.get(key);
        return count == null ? 0 : count;
    }

    public void clearE2EIdMap() {
        e2eIdMap.clear();
    }

    /** Marks a re-creation of the meeting screen made by the app itself, not by the system. */
    public void setManulRecreate() {
        manulRecreate = true;
    }

    public void resetManulRecreate() {
        manulRecreate = false;
    }

    public boolean isDeviceTestMode() {
        return deviceTestMode;
    }

    public void setDeviceTestMode(boolean value) {
        deviceTestMode = value;
    }

    public boolean getIsVideoOnBeforeShare() {
        return isVideoOnBeforeShare;
    }

    public void setIsVideoOnBeforeShare(boolean value) {
        isVideoOnBeforeShare = value;
    }

    public boolean isMyVideoStarted() {
        return myVideoStarted;
    }

    public void setMyVideoStarted(boolean value) {
        myVideoStarted = value;
    }

    public String getSignlanguageId() {
        return signlanguageId;
    }

    public void setSignlanguageId(String value) {
        signlanguageId = value;
    }

    public boolean ismIsShowMyVideoInGalleryView() {
        return mIsShowMyVideoInGalleryView;
    }

    public void setmIsShowMyVideoInGalleryView(boolean value) {
        mIsShowMyVideoInGalleryView = value;
    }

    public int getIdpVerifyPanelMode() {
        return idpVerifyPanelMode;
    }

    public void setIdpVerifyPanelMode(int value) {
        idpVerifyPanelMode = value;
    }

    public int getShowCaption() {
        return showCaption;
    }

    public void setShowCaption(int value) {
        showCaption = value;
    }

    public int getQASortMethod() {
        return qaSortMethod;
    }

    public void setQASortMethod(int value) {
        qaSortMethod = value;
    }

    public boolean isVideoStoppedByMoveToBackground() {
        return videoStoppedByMoveToBackground;
    }

    public void setVideoStoppedByMoveToBackground(boolean value) {
        videoStoppedByMoveToBackground = value;
    }

    public boolean ismIsAutoCalledOrCanceledCall() {
        return mIsAutoCalledOrCanceledCall;
    }

    public void setmIsAutoCalledOrCanceledCall(boolean value) {
        mIsAutoCalledOrCanceledCall = value;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setIsMuted(boolean value) {
        muted = value;
    }

    public boolean isSwitchSharing() {
        return switchSharing;
    }

    public void setSwitchSharing(boolean value) {
        switchSharing = value;
    }

    public void setmIsNeedHandleCallOutStatusChangedInMeeting(boolean value) {
        mIsNeedHandleCallOutStatusChangedInMeeting = value;
    }

    public boolean ismCanLobbyStartStop() {
        return mCanLobbyStartStop;
    }

    public void setmCanLobbyStartStop(boolean value) {
        mCanLobbyStartStop = value;
    }

    public String getZoomEventsLivestreamLabel() {
        return zoomEventsLivestreamLabel;
    }

    public void setZoomEventsLivestreamLabel(String value) {
        zoomEventsLivestreamLabel = value;
    }

    public boolean isLegelNoticeTranscriptionShown() {
        return legelNoticeTranscriptionShown;
    }

    public void setLegelNoticeTranscriptionShown(boolean value) {
        legelNoticeTranscriptionShown = value;
    }

    public float getCurrentVolume() {
        return currentVolume;
    }

    public void setCurrentVolume(float value) {
        currentVolume = value;
    }

    public boolean isShareChatStarted() {
        return shareChatStarted;
    }

    public void setShareChatStarted(boolean value) {
        shareChatStarted = value;
    }

    public void setKeepFlashLightStatus(boolean value) {
        keepFlashLightStatus = value;
    }

    public String getLastShareUrl() {
        return lastShareUrl;
    }

    public void setLastShareUrl(String value) {
        lastShareUrl = value;
    }

    public boolean isUserLeaveHint() {
        return userLeaveHint;
    }

    public void setUserLeaveHint(boolean value) {
        userLeaveHint = value;
    }

    public void setmIsFirstTimeShowQAhint(boolean value) {
        mIsFirstTimeShowQAhint = value;
    }

    public String getTempScreenName() {
        return tempScreenName;
    }

    public void setTempScreenName(String value) {
        tempScreenName = value;
    }

    public void setWillLaunchReason(int value) {
        willLaunchReason = value;
    }

    public int getCurrentWindow() {
        return currentWindow;
    }

    public void setCurrentWindow(int value) {
        currentWindow = value;
    }

    public long getPlaybackPosition() {
        return playbackPosition;
    }

    public void setPlaybackPosition(long value) {
        playbackPosition = value;
    }

    public boolean isPlayWhenReady() {
        return playWhenReady;
    }

    public void setIsPlayWhenReady(boolean value) {
        playWhenReady = value;
    }

    public boolean isWaitReceiveManuelCC() {
        return waitReceiveManuelCC;
    }

    public void setWaitReceiveManuelCC(boolean value) {
        waitReceiveManuelCC = value;
    }

    public boolean ismIsLobbyTipHasShown() {
        return mIsLobbyTipHasShown;
    }

    public void setmIsLobbyTipHasShown(boolean value) {
        mIsLobbyTipHasShown = value;
    }

    public void setLeaveMeetingInPip(boolean value) {
        leaveMeetingInPip = value;
    }
}
