/*
 * Holds one chat message between a sender and a receiver, each given as a long id plus a display
 * name, with content, a time value and an own-message flag. getPreviewContent derives a shortened
 * form of the content for compact displays.
 */
package us.zoom.proguard;

public class ChatMessage {

    private boolean isOwnMessage;
    private final String msgId;
    private final long sender;
    private final String senderDisplayName;
    private final long receiver;
    private final String receiverDisplayName;
    private final String content;
    private final long time;

    public ChatMessage(boolean ownMessage, String msgId, long sender, String senderDisplayName, long receiver, String receiverDisplayName,
                       String content, long time) {
        this.isOwnMessage = ownMessage;
        this.msgId = msgId;
        this.sender = sender;
        this.senderDisplayName = senderDisplayName;
        this.receiver = receiver;
        this.receiverDisplayName = receiverDisplayName;
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getReceiver() {
        return receiver;
    }

    public String getReceiverDisplayName() {
        return receiverDisplayName;
    }

    public long getSender() {
        return sender;
    }

    public String getSenderDisplayName() {
        return senderDisplayName;
    }

    /**
     * Caps the preview at 128 characters plus an ellipsis. A 200-character message yields its
     * first 128 characters followed by "...", 131 in all, while a message of exactly 128
     * characters comes back unchanged.
     */
    public String getPreviewContent() {
        // Content goes through StringUtils.safeString before its length is read, so length() is
        // called on that result rather than on the raw field.
        String ret = StringUtils.safeString(content);
        if (ret.length() >  128) {
            ret = ret.substring(0, 128) + "...";
        }
        return ret;
    }

    public long getTime() {
        return time;
    }

    public boolean isOwnMessage() {
        return isOwnMessage;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ZmChatMessage{");
        sb.append("mMsgID='").append(msgId).append('\'');
        sb.append(", mSender=").append(sender);
        sb.append(", mSenderDisplayName='").append(senderDisplayName).append('\'');
        sb.append(", mReceiver=").append(receiver);
        sb.append(", mReceiverDisplayName='").append(receiverDisplayName).append('\'');
        sb.append(", mContent='").append(content).append('\'');
        sb.append(", mTime=").append(time);
        sb.append('}');
        return sb.toString();
    }
}
