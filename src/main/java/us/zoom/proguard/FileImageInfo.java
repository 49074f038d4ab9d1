package us.zoom.proguard;

/**
 * Where a chat image file comes from, for the image loader.
 */
public class FileImageInfo {
    /** One image file of a chat message: its session, message, cache key, local path and size. */
    public static class Entry {
        private final String sessionId;
        private final String messageId;
        private final String cacheKey;
        private final String filePath;
        /**
         * Size as the caller gave it; nothing here checks it against the file at filePath.
         */
        private final long fileSize;

        public Entry(String sessionId, String messageId, String cacheKey, String filePath, long fileSize) {
            this.sessionId = sessionId;
            this.messageId = messageId;
            this.cacheKey = cacheKey;
            this.filePath = filePath;
            this.fileSize = fileSize;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getCacheKey() {
            return cacheKey;
        }

        public String getFilePath() {
            return filePath;
        }

        public long getFileSize() {
            return fileSize;
        }
    }
}
