package us.zoom.proguard;

/**
 * Starts the engine's download of one file of a chat message.
 */
public class ChatFileDownloader {
    private static final ChatFileDownloader INSTANCE = new ChatFileDownloader();

    public static ChatFileDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * fileIndex picks the file within the message. The result is the engine's answer.
     */
    public boolean downloadFile(String sessionId, String messageId, long fileIndex) {
        return downloadFileImpl(sessionId, messageId, fileIndex);
    }

    private native boolean downloadFileImpl(String sessionId, String messageId, long fileIndex);
}
