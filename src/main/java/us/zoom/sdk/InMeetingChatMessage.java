/*
 * A mutable chat message record: sender and receiver ids and names, content, time, id, type and
 * targeting flags, each with a getter and a setter. InMeetingServiceListener.onChatMessageReceived
 * delivers one of these.
 */
package us.zoom.sdk;

public interface InMeetingChatMessage {
    String getContent();
    String getMsgId();
    String getReceiverDisplayName();
    long getReceiverUserId();
    String getSenderDisplayName();
    long getSenderUserId();
    /**
     * isChatToAll, isChatToWaitingroom and isChatToAllPanelist are three separate flags, each set
     * on its own.
     */
    boolean isChatToAll();
    long getTime();
    ZoomSDKChatMessageType getChatMessageType();
    boolean isChatToWaitingroom();
    boolean isChatToAllPanelist();
    void setSenderDisplayName(String senderDisplayName);
    void setReceiverDisplayName(String receiverDisplayName);
    void setSenderUserId(long senderUserId);
    void setReceiverUserId(long receiverUserId);
    void setContent(String content);
    void setChatMessageType(ZoomSDKChatMessageType chatMessageType);
    void setChatToAll(boolean chatToAll);
    void setTime(long time);
    void setMsgId(String msgId);
    void setChatToAllPanelist(boolean chatToAllPanelist);
    void setChatToWaitingroom(boolean chatToWaitingroom);
}

