/*
 * Plain mutable holder for one in-meeting chat message. Setters fill each field, and the
 * InMeetingChatMessage getters return the values unchanged, with no validation or derived values.
 * Until a setter runs, the strings and the message type read as null, the ids and time as 0, and
 * the flags as false.
 */
package us.zoom.proguard;

import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.ZoomSDKChatMessageType;

public class ChatMessageImpl implements InMeetingChatMessage {

    /**
     * Display names are stored separately from the numeric user ids, so nothing keeps a name
     * consistent with its id.
     */
    private String senderDisplayName;
    private String receiverDisplayName;
    private long senderUserId;
    private long receiverUserId;
    private String content;
    private ZoomSDKChatMessageType chatMessageType;
    /**
     * Stored exactly as given; this class applies no unit, clock or conversion.
     */
    private long time;
    /**
     * The three audience flags are independent fields, and nothing here keeps them mutually
     * exclusive or consistent with receiverUserId.
     */
    private boolean chatToAll;
    private String msgId;
    private boolean chatToAllPanelist;
    private boolean chatToWaitingroom;

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getMsgId() {
        return msgId;
    }

    @Override
    public String getReceiverDisplayName() {
        return receiverDisplayName;
    }

    @Override
    public long getReceiverUserId() {
        return receiverUserId;
    }

    @Override
    public String getSenderDisplayName() {
        return senderDisplayName;
    }

    @Override
    public long getSenderUserId() {
        return senderUserId;
    }

    @Override
    public boolean isChatToAll() {
        return chatToAll;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public ZoomSDKChatMessageType getChatMessageType() {
        return chatMessageType;
    }

    @Override
    public boolean isChatToWaitingroom() {
        return chatToWaitingroom;
    }

    @Override
    public boolean isChatToAllPanelist() {
        return chatToAllPanelist;
    }

    public void setSenderDisplayName(String senderDisplayName) {
        this.senderDisplayName = senderDisplayName;
    }

    public void setReceiverDisplayName(String receiverDisplayName) {
        this.receiverDisplayName = receiverDisplayName;
    }

    public void setSenderUserId(long senderUserId) {
        this.senderUserId = senderUserId;
    }

    public void setReceiverUserId(long receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setChatMessageType(ZoomSDKChatMessageType chatMessageType) {
        this.chatMessageType = chatMessageType;
    }

    public void setChatToAll(boolean chatToAll) {
        this.chatToAll = chatToAll;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setChatToAllPanelist(boolean chatToAllPanelist) {
        this.chatToAllPanelist = chatToAllPanelist;
    }

    public void setChatToWaitingroom(boolean chatToWaitingroom) {
        this.chatToWaitingroom = chatToWaitingroom;
    }
}
