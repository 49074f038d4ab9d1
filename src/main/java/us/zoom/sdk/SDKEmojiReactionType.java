/*
 * Emoji reactions; None comes first, so its ordinal is 0.
 */
package us.zoom.sdk;

/**
 * Emoji reactions.
 */
public enum SDKEmojiReactionType {
    None,
    Clap,
    Thumbsup,
    Heart,
    Joy,
    Openmouth,
    Tada
}
