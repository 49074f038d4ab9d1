package us.zoom.proguard;

/**
 * Event-bus notice of a file operation on a chat message: 1 status change, 2 preview downloaded,
 * 3 file downloaded.
 */
public class FileOperationEvent {
    private final String sessionId;
    private final String messageId;
    /**
     * One of the codes in the class comment (1, 2 or 3); the constructor takes any int without a
     * check.
     */
    private final int operation;

    public FileOperationEvent(String sessionId, String messageId, int operation) {
        this.sessionId = sessionId;
        this.messageId = messageId;
        this.operation = operation;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getOperation() {
        return operation;
    }
}
