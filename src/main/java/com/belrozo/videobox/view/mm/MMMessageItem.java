package com.belrozo.videobox.view.mm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.belrozo.videobox.view.mm.message.MessageMailReceiveView;
import com.belrozo.videobox.view.mm.message.MessageMailSendView;

import us.zoom.proguard.DataBean;
import us.zoom.proguard.EmojiReactionItem;
import us.zoom.proguard.LinkPreviewInfo;
import us.zoom.proguard.MeetingChatCardInfo;
import us.zoom.proguard.ZoomMessengerProvider;

/**
 * A chat message as the chat screens show it: who sent it to whom and when, its thread, its files
 * and link, and what the user may do with it. Built from the messenger's message (create).
 */
public class MMMessageItem {
    /** How a message is read into an item: its session and where it is shown. */
    public static class Params {
        private String sessionId;
        private boolean group;
        private boolean showThread;
        @Nullable
        private ZmBuddyMetaInfo buddyMetaInfo;
        @Nullable
        private MMFileContentMgr fileContentMgr;
        private boolean meetingChat;
        private boolean myMessage;
        private boolean forReminder;
        private boolean pinHistory;

        public Params setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Params setGroup(boolean group) {
            this.group = group;
            return this;
        }

        public Params setShowThread(boolean showThread) {
            this.showThread = showThread;
            return this;
        }

        public Params setBuddyMetaInfo(@Nullable ZmBuddyMetaInfo buddyMetaInfo) {
            this.buddyMetaInfo = buddyMetaInfo;
            return this;
        }

        public Params setFileContentMgr(@Nullable MMFileContentMgr fileContentMgr) {
            this.fileContentMgr = fileContentMgr;
            return this;
        }

        public Params setMeetingChat(boolean meetingChat) {
            this.meetingChat = meetingChat;
            return this;
        }

        /** The caller already knows that I sent the message. */
        public Params setIsMyMessage(boolean myMessage) {
            this.myMessage = myMessage;
            return this;
        }

        /** The item is shown in the reminders list. */
        /** The item is shown in a session's pin history. */
        public Params setIsPinHistory(boolean pinHistory) {
            this.pinHistory = pinHistory;
            return this;
        }

        public Params setForReminder(boolean forReminder) {
            this.forReminder = forReminder;
            return this;
        }
    }

    public String sessionId;
    public String messageId;
    public String messageXMPPGuid;
    public String messageXmppId;
    public int messageType;
    public String senderId;
    public String senderJid;
    public String fromJid;
    public String senderName;
    public String receiverId;
    public String receiverName;
    public CharSequence content;
    public long serverSideTime;
    public long sendTime;
    public String threadId;
    public long threadServerTime;
    public boolean isGroupMessage;
    /** Shown in the reminders list. */
    public boolean isForReminder;
    /** The session id as the reminders list compares it (StringUtils.normalizeSessionId). */
    public String normalizedSessionId;
    @Nullable
    public ZmBuddyMetaInfo buddyMetaInfo;
    @NonNull
    public List<ZoomMessage.FileID> fileIds = new ArrayList<>();
    @NonNull
    public List<MMZoomFile> zoomFiles = new ArrayList<>();
    @NonNull
    public List<MMZoomFile> linkedFiles = new ArrayList<>();
    @Nullable
    public ZMsgProtos.FileIntegrationShareInfo fileIntegrationShareInfo;
    public String fileWebId;
    public String webFileId;
    public String fileName;
    /** The file web id checked before a file counts as ready. */
    public String fileCheckInfo;
    @Nullable
    public IMProtos.CrawlLinkResponse linkPreview;
    public boolean isFileTransferDisabled;
    public boolean isFlagged;
    public int flagType;
    public boolean canOpenInTeamChat;
    public boolean isEditAndReplyDisabled;
    /** The message text's styles (and the sizes of its inline images). */
    @Nullable
    public ZMsgProtos.FontStyle fontStyle;
    /** The link previews shown with the message. */
    @NonNull
    public List<LinkPreviewInfo> linkPreviews = new ArrayList<>();
    /** Restricted files may be downloaded from this message. */
    public boolean allowRestrictedDownload;
    /** How often each file (by file index) stands in the message. */
    @NonNull
    public HashMap<Long, Integer> fileCountMap = new HashMap<>();
    /** The message reached me as a copy (CC), not as its own session's message. */
    public boolean isCC;
    /** The meeting its meeting card shows; null for other messages. */
    @Nullable
    public MeetingChatCardInfo meetingInfo;
    private boolean sentByMe;
    private String linkUrl;
    @Nullable
    private ZoomMessage message;

    @Nullable
    public static MMMessageItem create(Context context, @Nullable ZoomMessenger messenger, @Nullable ZoomMessage message,
            @NonNull Params params) {
        if (message == null) {
            return null;
        }
        MMMessageItem item = new MMMessageItem();
        item.message = message;
        item.sessionId = params.sessionId;
        item.isGroupMessage = params.group;
        item.isForReminder = params.forReminder;
        item.isInPinnedList = params.pinHistory;
        item.buddyMetaInfo = params.buddyMetaInfo;
        item.canOpenInTeamChat = !params.meetingChat;
        item.receiverId = params.group ? null : params.sessionId;
        item.messageId = message.getMessageID();
        item.messageXMPPGuid = message.getMessageXMPPGuid();
        item.messageXmppId = item.messageXMPPGuid;
        item.messageType = message.getMessageType();
        item.senderId = message.getSenderID();
        item.senderJid = item.senderId;
        item.fromJid = item.senderId;
        item.senderName = message.getSenderName();
        item.content = message.getBody();
        item.serverSideTime = message.getServerSideTime();
        item.sendTime = message.getStamp();
        item.giphyID = message.getGiphyID();
        item.threadId = message.getThreadID();
        item.threadServerTime = message.getThreadTime();
        item.fileIntegrationShareInfo = message.getFileIntegrationShareInfo();
        item.linkUrl = message.getLinkUrl();
        item.messageState = message.getMessageState();
        item.fontStyle = message.getFontStyte();
        List<MMZoomFile> files = message.getAllMMZoomFiles();
        if (files != null) {
            item.zoomFiles.addAll(files);
        }
        for (MMZoomFile file : item.zoomFiles) {
            ZoomMessage.FileID fileId = new ZoomMessage.FileID();
            fileId.fileIndex = file.getFileIndex();
            fileId.fileWebID = file.getWebID();
            item.fileIds.add(fileId);
            if (file.isWhiteboardPreview()) {
                item.whiteboardFiles.add(file);
            }
        }
        if (!item.zoomFiles.isEmpty()) {
            item.fileWebId = item.zoomFiles.get(0).getWebID();
            item.webFileId = item.fileWebId;
            item.fileCheckInfo = item.fileWebId;
            item.fileName = item.zoomFiles.get(0).getFileName();
        }
        ZoomBuddy myself = messenger == null ? null : messenger.getMyself();
        item.sentByMe = params.myMessage || (myself != null && myself.getJid() != null && myself.getJid().equals(item.senderJid));
        item.commentCount = message.getTotalCommentsCount();
        item.scheduleMeetingInfo = message.getScheduleMeetingInfo();
        item.localFilePath = message.getLocalFilePath(0);
        item.picturePreviewPath = message.getPicturePreviewPath(0);
        item.voiceLength = (int) message.getAudioLength(0);
        item.isE2E = message.isE2EMessage();
        item.isDeleted = message.isDeletedByAdmin();
        item.isReply = message.isComment();
        item.isStarred = messenger != null && messenger.isStarMessage(item.sessionId, item.messageId);
        ZoomMessage.FileInfo firstFile = message.getFileInfo(0);
        item.isFileDownloaded = firstFile != null && message.isFileDownloaded(firstFile.size);
        ZoomBuddy sender = messenger == null || item.senderJid == null ? null : messenger.getBuddyWithJID(item.senderJid);
        if (sender != null) {
            item.senderInfo = ZmBuddyMetaInfo.fromZoomBuddy(sender);
            item.accountStatus = sender.getAccountStatus();
            item.isExternalUser = sender.isExternalContact();
            item.avatarPath = item.senderInfo.getAvatarPath();
        }
        return item;
    }

    @Nullable
    public ZoomMessage.FileInfo getFileInfo(long fileIndex) {
        return message == null ? null : message.getFileInfo((int) fileIndex);
    }

    @Nullable
    public ZoomMessage.FileTransferInfo getFileTransferInfo(long fileIndex) {
        return message == null ? null : message.getFileTransferInfo(fileIndex);
    }

    /** The transfer state of one of the message's files; 0 when it has none. */
    public int getFileState(long fileIndex) {
        ZoomMessage.FileTransferInfo info = getFileTransferInfo(fileIndex);
        return info == null ? 0 : info.state;
    }

    /** The emoji reactions on the message; null when it has none to read. */
    @Nullable
    public List<EmojiReactionItem> getEmojiReactions() {
        return message == null ? null : message.getEmojiReactions();
    }

    public boolean couldReallySupport() {
        return message != null && message.couldReallySupport();
    }

    public int getPMCUnsupportMessageType() {
        return message == null ? 0 : message.getPMCUnsupportMessageType();
    }

    /** An E2E message whose body is not decrypted yet (state 3, decrypting). */
    public boolean isE2EUndecrypted() {
        return isE2E && messageState == 3;
    }

    public String getSenderScreenName() {
        return senderName;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    @Nullable
    public MeetingChatCardInfo getMeetingInfo() {
        return meetingInfo;
    }

    /** The link of the message's (first) file, for copying: a whiteboard's link, else the file's location link. */
    @Nullable
    public String getShareLink() {
        if (zoomFiles.isEmpty()) {
            return linkUrl;
        }
        MMZoomFile file = zoomFiles.get(0);
        return file.isWhiteboardPreview() ? file.getWhiteboardLink() : file.getLocationLink();
    }

    /** A file of the message may not be downloaded, so it may not be shared on. */
    public boolean isRestrictedForShare() {
        for (MMZoomFile file : zoomFiles) {
            if (file.isRestrictionDownload()) {
                return true;
            }
        }
        return false;
    }

    /** Only one's own messages can be edited. */
    public boolean isEditable() {
        return sentByMe && !isEditAndReplyDisabled;
    }

    public boolean isFileMessage() {
        return !fileIds.isEmpty();
    }

    /** The sender as a contact; null until found (a row may look it up and keep it here). */
    @Nullable
    public ZmBuddyMetaInfo senderInfo;
    /** The sender's account: 1 deactivated, 2 deleted. */
    public int accountStatus;
    public boolean isExternalUser;
    /** A message grouped under the previous one from the same sender shows no avatar or name. */
    public boolean hideAvatar;

    /** A hidden avatar takes no taps. */
    public boolean isAvatarClickable() {
        return !hideAvatar;
    }

    /** An end-to-end encrypted message gives no link to itself. */
    public boolean isLinkDisabled() {
        return isE2E;
    }

    public boolean isIncomingMessage() {
        return !sentByMe;
    }

    public boolean isOutgoingMessage() {
        return sentByMe;
    }

    /** The sender's name as the contact holds it (shown in business mode), else the message's. */
    public String getAlternateScreenName() {
        return senderInfo != null && senderInfo.getScreenName() != null ? senderInfo.getScreenName() : senderName;
    }

    /** The first file's local copy and preview, a video's thumbnail, a voice message's length. */
    @Nullable
    public String localFilePath;
    @Nullable
    public String picturePreviewPath;
    @Nullable
    public String videoThumbnailPath;
    public boolean isVideoFile;
    public int voiceLength;
    /** The meeting a schedule message tells of. */
    @Nullable
    public IMProtos.ScheduleMeetingInfo scheduleMeetingInfo;
    /** The pinned message changed since it was last shown. */
    public boolean isUpdated;

    /** Starred by me; pinned in its session (pinnerJid: who pinned it). */
    public boolean isStarred;
    public boolean isPinned;
    @Nullable
    public String pinnerJid;
    /** How many replies its thread has. */
    public long commentCount;
    public boolean isE2E;
    /** The sender is a Zoom Room. */
    public boolean isZoomRoom;

    /**
     * Where the row is shown, set by the list that shows it: the starred list, the pin history,
     * another list (search, reminders), a thread; read-only and preview lists show no actions.
     */
    public boolean isInStarredList;
    public boolean isInPinnedList;
    public boolean isInOtherList;
    public boolean isFromThread;
    public boolean isReadOnlyMode;
    public boolean isPreviewMode;
    /** Shown as posted (from a meeting) and with its "posted in" line. */
    public boolean isPostedMessage;
    public boolean showPostedIn;
    /** Row look set by the list: highlighted, the focused (jumped-to) message, bubble shape. */
    public boolean isHighlighted;
    public boolean isFocusedMessage;
    public boolean framedBackground;
    public boolean showTail;
    public boolean roundedBottom;
    public boolean hideStarButton;
    public boolean hideSenderInfo;
    public boolean isMeetingNote;
    /** The row shows a send state (sending, failed, edited) and its status image. */
    public boolean hasMessageState;
    public boolean showStatusImage;
    public int statusImageRes;
    public int messageSubType;
    /** The ranges of the @mentions in the message text. */
    @Nullable
    public List<MMMessageItemAtNameSpan> atNameSpans;
    @Nullable
    private String copyText;

    /** The text that copying the message copies (a meeting card's text). */
    public void setCopyText(@Nullable String copyText) {
        this.copyText = copyText;
    }

    @Nullable
    public String getCopyText() {
        return copyText;
    }

    /** A meeting card: its state, to which kind of chat it posts (2 a group) and the chat posted to. */
    public int getCardType() {
        return message == null ? 0 : message.getMeetingCardState();
    }

    public int getPostType() {
        return message == null ? 0 : message.getMeetCardChatType();
    }

    @Nullable
    public DataBean getDataBean() {
        return message == null ? null : message.getMeetingCardPostInfo();
    }

    /** The message's send state as the messenger reports it. */
    public int messageState;
    public boolean hideHeader;
    public boolean hideReaction;
    /** The GIF the message shows (a Giphy message), as the engine names it. */
    public String giphyID;
    /** A file message with a preview attachment, and where it is kept once downloaded. */
    public boolean hasPreviewAttachment;
    public String previewAttachmentPath;
    /** A voice message that is playing. */
    public boolean isPlaying;
    /** A voice message played once. */
    public boolean isPlayed;
    /** The file's download state: done, running, or failed with the engine's error code. */
    public boolean isFileDownloaded;
    public boolean isDownloading;
    public boolean isDownloadFailed;
    public int downloadErrorCode;
    /** Shown in the reminders list, in its style. */
    public boolean inReminderList;
    public boolean isReminderStyle;
    public boolean isReactionSupported;
    /** Changed since the list last showed it (a star set or taken off). */
    public boolean dirty;

    /** Reactions go to messages the server already holds. */
    public boolean canShowReaction() {
        return serverSideTime > 0;
    }

    /** create() with its parameters spelled out, as the preview and reminder lists call it. */
    @Nullable
    public static MMMessageItem fromZoomMessage(@Nullable ZoomMessage message, String sessionId,
            @Nullable ZoomMessenger messenger, boolean group, boolean showThread, Context context,
            @Nullable ZmBuddyMetaInfo buddyMetaInfo, @Nullable MMFileContentMgr fileContentMgr) {
        return create(context, messenger, message, new Params().setSessionId(sessionId).setGroup(group)
                .setShowThread(showThread).setBuddyMetaInfo(buddyMetaInfo).setFileContentMgr(fileContentMgr));
    }

    /** Deletes the message from its session; false when the messenger or the session is gone. */
    public boolean deleteMessage(Context context) {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(sessionId);
        if (session == null) {
            return false;
        }
        session.deleteMessage(messageId);
        return true;
    }

    /** A channel preview leaves out messages with nothing to show: no text and no files. */
    public boolean shouldHideInPreview() {
        return (content == null || content.length() == 0) && zoomFiles.isEmpty();
    }

    /** The message's files that are whiteboard previews, shown as whiteboard links. */
    @NonNull
    public List<MMZoomFile> whiteboardFiles = new ArrayList<>();

    /** Deleted by an admin; a reply in a thread; the sender's avatar. */
    public boolean isDeleted;
    public boolean isReply;
    @Nullable
    public String avatarPath;
    /** Unread, forwarded (and from where), edited (when), translated (into what): the row's marks. */
    public boolean isUnread;
    public boolean isForwarded;
    @Nullable
    public String forwardInfo;
    public long editTime;
    public boolean isTranslated;
    @Nullable
    public String translatedText;

    public boolean isEdited() {
        return editTime > 0;
    }

    /**
     * The row view that shows a message of this type (a list's view type is the message type): a text
     * message I sent (0) or received (1); null for a type that no row view here shows. A recycled row of
     * the same kind is reused.
     */
    @Nullable
    public static AbsMessageView createView(Context context, int messageType, @Nullable android.view.View convertView) {
        if (messageType == 0) {
            return convertView instanceof MessageMailSendView ? (AbsMessageView) convertView : new MessageMailSendView(context);
        }
        if (messageType == 1) {
            return convertView instanceof MessageMailReceiveView ? (AbsMessageView) convertView : new MessageMailReceiveView(context);
        }
        return null;
    }
}
