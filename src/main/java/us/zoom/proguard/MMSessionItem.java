package us.zoom.proguard;

/**
 * A chat session in the session lists: one-to-one chat or group.
 */
public class MMSessionItem {
    private String sessionId;
    private boolean isGroup;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }
}
