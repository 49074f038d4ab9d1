/*
 * Receives emoji reactions; the webinar variant carries only the reaction type and no sender id.
 */
package us.zoom.sdk;

/**
 * Emoji reactions received.
 */
public interface IEmojiReactionControllerEvent {
    void onEmojiReactionReceived(long senderUserId, SDKEmojiReactionType type);

    void onEmojiReactionReceivedInWebinar(SDKEmojiReactionType type);
}
