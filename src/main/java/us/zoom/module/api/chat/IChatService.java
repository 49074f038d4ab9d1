/*
 * Chat module flags, message setup and a per-JID preference name.
 */
package us.zoom.module.api.chat;

/**
 * The chat module.
 */
public interface IChatService {
    boolean isEnabled();
    boolean isNewMeetingChat();
    void initChatMsg();
    String getJidPreferenceName(String jid);
}
