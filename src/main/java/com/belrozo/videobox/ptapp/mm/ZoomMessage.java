package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.view.mm.MMZoomFile;
import java.util.List;
import us.zoom.proguard.DataBean;
import us.zoom.proguard.EmojiReactionItem;
import us.zoom.proguard.MccSyncState;
import us.zoom.proguard.MessageInfoItem;
import us.zoom.proguard.ParticipantEntry;

public class ZoomMessage {
    private native boolean IsDeletedThreadImpl(long nativeHandle);
    private native MccSyncState MCCGetMessageSyncCtxImpl(long nativeHandle);
    private native List<MessageInfoItem> MCCGetMessageVecImpl(long nativeHandle);
    private native MccSyncState MCCGetParticipantSyncCtxImpl(long nativeHandle);
    private native List<ParticipantEntry> MCCGetParticipantVecImpl(long nativeHandle);
    private native Object MCCGetSummaryInfoImpl(long nativeHandle);
    private native int commentThreadCloudStoreStateImpl(long nativeHandle);
    private native boolean couldReallySupportImpl(long nativeHandle);
    private native List<MMZoomFile> getAllMMZoomFilesImpl(long nativeHandle);
    private native int getAppPreviewCardCountImpl(long nativeHandle);
    private native List<EmojiReactionItem> getEmojiReactionsImpl(long nativeHandle);
    private native List<String> getEmojiReactionUserJidsImpl(long nativeHandle, String emoji);
    private native long getAudioLengthImpl(long nativeHandle, int value);
    private native CharSequence getBodyImpl(long nativeHandle);
    private native FileInfo getFileInfoImpl(long nativeHandle, int value);
    private native byte[] getFileIntegrationShareInfoImpl(long nativeHandle);
    private native FileTransferInfo getFileTransferInfoImpl(long nativeHandle, long fileIndex);
    private native byte[] getFontStyteImpl(long nativeHandle);
    private native String getGiphyIDImpl(long nativeHandle);
    private native String getGroupIDImpl(long nativeHandle);
    private native String getLinkUrlImpl(long nativeHandle);
    private native String getLocalFilePathImpl(long nativeHandle, long id);
    private native int getMeetCardChatTypeImpl(long nativeHandle);
    private native DataBean getMeetingCardPostInfoImpl(long nativeHandle);
    private native int getMeetingCardStateImpl(long nativeHandle);
    private native MeetingCardSummaryBean getMeetingCardSummaryInfoImpl(long nativeHandle);
    private native String getMessageIDImpl(long nativeHandle);
    private native int getMessageStateImpl(long nativeHandle);
    private native int getMessageTypeImpl(long nativeHandle);
    private native String getMessageXMPPGuidImpl(long nativeHandle);
    private native byte[] getMsgAtInfoListImpl(long nativeHandle);
    private native int getPMCUnsupportMessageTypeImpl(long nativeHandle);
    private native String getPicturePreviewPathImpl(long nativeHandle, int pictureIndex);
    private native String getPinStringForAppPreviewCardMsgImpl(long nativeHandle);
    private native byte[] getScheduleMeetingInfoImpl(long nativeHandle);
    private native String getSenderIDImpl(long nativeHandle);
    private native String getSenderNameImpl(long nativeHandle);
    private native long getServerSideTimeImpl(long nativeHandle);
    private native long getStampImpl(long nativeHandle);
    private native String getThreadIDImpl(long nativeHandle);
    private native long getThreadTimeImpl(long nativeHandle);
    private native int getTotalCommentsCountImpl(long nativeHandle);
    private native int is3rdFileStorageMsgImpl(long nativeHandle);
    private native boolean isAppPreviewCardMsgWithNoTextAndFileImpl(long nativeHandle);
    private native boolean isCommentImpl(long nativeHandle);
    private native boolean isDeletedByAdminImpl(long nativeHandle);
    private native boolean isE2EMessageImpl(long nativeHandle);
    private native boolean isFileDownloadedImpl(long nativeHandle, long fileSize);
    private native boolean isOfflineMessageImpl(long nativeHandle);
    private native boolean isShortcutUnfurlingMsgImpl(long nativeHandle);
    private native void setAsPlayedImpl(long nativeHandle, boolean enable);
    private native List<String> reminderNotificationBodyImpl(long nativeHandle);
    private native int reminderizableImpl(long nativeHandle);

    private long mNativeHandle;

    public ZoomMessage(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean IsDeletedThread() {
        return IsDeletedThreadImpl(mNativeHandle);
    }

    public MccSyncState MCCGetMessageSyncCtx() {
        return MCCGetMessageSyncCtxImpl(mNativeHandle);
    }

    public List<MessageInfoItem> MCCGetMessageVec() {
        return MCCGetMessageVecImpl(mNativeHandle);
    }

    public MccSyncState MCCGetParticipantSyncCtx() {
        return MCCGetParticipantSyncCtxImpl(mNativeHandle);
    }

    public List<ParticipantEntry> MCCGetParticipantVec() {
        return MCCGetParticipantVecImpl(mNativeHandle);
    }

    public Object MCCGetSummaryInfo() {
        return MCCGetSummaryInfoImpl(mNativeHandle);
    }

    public int commentThreadCloudStoreState() {
        return commentThreadCloudStoreStateImpl(mNativeHandle);
    }

    public boolean couldReallySupport() {
        return couldReallySupportImpl(mNativeHandle);
    }

    public List<MMZoomFile> getAllMMZoomFiles() {
        return getAllMMZoomFilesImpl(mNativeHandle);
    }

    public List<EmojiReactionItem> getEmojiReactions() {
        return getEmojiReactionsImpl(mNativeHandle);
    }

    /** The JIDs of the users who reacted to this message with emoji. */
    public List<String> getEmojiReactionUserJids(String emoji) {
        return getEmojiReactionUserJidsImpl(mNativeHandle, emoji);
    }

    public int getAppPreviewCardCount() {
        return getAppPreviewCardCountImpl(mNativeHandle);
    }

    public long getAudioLength(int value) {
        return getAudioLengthImpl(mNativeHandle, value);
    }

    public CharSequence getBody() {
        return getBodyImpl(mNativeHandle);
    }

    public FileInfo getFileInfo(int value) {
        return getFileInfoImpl(mNativeHandle, value);
    }

    public ZMsgProtos.FileIntegrationShareInfo getFileIntegrationShareInfo() {
        byte[] data = getFileIntegrationShareInfoImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ZMsgProtos.FileIntegrationShareInfo.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public FileTransferInfo getFileTransferInfo(long fileIndex) {
        return getFileTransferInfoImpl(mNativeHandle, fileIndex);
    }

    public ZMsgProtos.FontStyle getFontStyte() {
        byte[] data = getFontStyteImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ZMsgProtos.FontStyle.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public String getGiphyID() {
        return getGiphyIDImpl(mNativeHandle);
    }

    public String getGroupID() {
        return getGroupIDImpl(mNativeHandle);
    }

    public String getLinkUrl() {
        return getLinkUrlImpl(mNativeHandle);
    }

    public String getLocalFilePath(long id) {
        return getLocalFilePathImpl(mNativeHandle, id);
    }

    public int getMeetCardChatType() {
        return getMeetCardChatTypeImpl(mNativeHandle);
    }

    public DataBean getMeetingCardPostInfo() {
        return getMeetingCardPostInfoImpl(mNativeHandle);
    }

    public int getMeetingCardState() {
        return getMeetingCardStateImpl(mNativeHandle);
    }

    public MeetingCardSummaryBean getMeetingCardSummaryInfo() {
        return getMeetingCardSummaryInfoImpl(mNativeHandle);
    }

    public String getMessageID() {
        return getMessageIDImpl(mNativeHandle);
    }

    public int getMessageState() {
        return getMessageStateImpl(mNativeHandle);
    }

    public int getMessageType() {
        return getMessageTypeImpl(mNativeHandle);
    }

    public String getMessageXMPPGuid() {
        return getMessageXMPPGuidImpl(mNativeHandle);
    }

    public ZMsgProtos.AtInfoList getMsgAtInfoList() {
        byte[] data = getMsgAtInfoListImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ZMsgProtos.AtInfoList.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public int getPMCUnsupportMessageType() {
        return getPMCUnsupportMessageTypeImpl(mNativeHandle);
    }

    public String getPicturePreviewPath(int pictureIndex) {
        return getPicturePreviewPathImpl(mNativeHandle, pictureIndex);
    }

    public String getPinStringForAppPreviewCardMsg() {
        return getPinStringForAppPreviewCardMsgImpl(mNativeHandle);
    }

    public IMProtos.ScheduleMeetingInfo getScheduleMeetingInfo() {
        byte[] data = getScheduleMeetingInfoImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.ScheduleMeetingInfo.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public String getSenderID() {
        return getSenderIDImpl(mNativeHandle);
    }

    public String getSenderName() {
        return getSenderNameImpl(mNativeHandle);
    }

    public long getServerSideTime() {
        return getServerSideTimeImpl(mNativeHandle);
    }

    public long getStamp() {
        return getStampImpl(mNativeHandle);
    }

    public String getThreadID() {
        return getThreadIDImpl(mNativeHandle);
    }

    public long getThreadTime() {
        return getThreadTimeImpl(mNativeHandle);
    }

    public int getTotalCommentsCount() {
        return getTotalCommentsCountImpl(mNativeHandle);
    }

    public int is3rdFileStorageMsg() {
        return is3rdFileStorageMsgImpl(mNativeHandle);
    }

    public boolean isAppPreviewCardMsgWithNoTextAndFile() {
        return isAppPreviewCardMsgWithNoTextAndFileImpl(mNativeHandle);
    }

    public boolean isComment() {
        return isCommentImpl(mNativeHandle);
    }

    public boolean isDeletedByAdmin() {
        return isDeletedByAdminImpl(mNativeHandle);
    }

    public boolean isE2EMessage() {
        return isE2EMessageImpl(mNativeHandle);
    }

    public boolean isFileDownloaded(long fileSize) {
        return isFileDownloadedImpl(mNativeHandle, fileSize);
    }

    public boolean isOfflineMessage() {
        return isOfflineMessageImpl(mNativeHandle);
    }

    public boolean isShortcutUnfurlingMsg() {
        return isShortcutUnfurlingMsgImpl(mNativeHandle);
    }

    public void setAsPlayed(boolean enable) {
        setAsPlayedImpl(mNativeHandle, enable);
    }

    public static class FileID {
        public long fileIndex;
        public String fileWebID;
    }

    public static class FileInfo {
        public String name;
        public long size;
    }

    public static class FileTransferInfo {
        public int bitsPerSecond;
        public int prevError;
        public int state;
        public long transferredSize;
    }

    public static class MeetingCardSummaryBean {
        public String summary;
    }

    public List<String> reminderNotificationBody() {
        return reminderNotificationBodyImpl(mNativeHandle);
    }

    public int reminderizable() {
        return reminderizableImpl(mNativeHandle);
    }
}
