/*
 * Sends emoji reactions and takes one event receiver through setEvent.
 */
package us.zoom.sdk;

public interface IEmojiReactionController {
    boolean isEmojiReactionEnabled();
    MobileRTCSDKError sendEmojiReaction(SDKEmojiReactionType type);
    void setEvent(IEmojiReactionControllerEvent event);
}

