package us.zoom.sdk;

/**
 * Who deleted a chat message; the native code is the ordinal.
 */
public enum ChatMessageDeleteType {
    /**
     * Ordinal 0 means not deleted. Keep this order, since the codes are the ordinals.
     */
    SDK_CHAT_DELETE_BY_NONE,
    SDK_CHAT_DELETE_BY_SELF,
    SDK_CHAT_DELETE_BY_HOST
}
