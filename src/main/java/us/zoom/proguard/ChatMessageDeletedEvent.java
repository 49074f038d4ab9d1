package us.zoom.proguard;

/**
 * A meeting chat message was deleted: the id of the message to take off the chat list.
 */
public class ChatMessageDeletedEvent {
    private final String messageId;

    /**
     * Only the id travels with the event.
     */
    public ChatMessageDeletedEvent(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }
}
