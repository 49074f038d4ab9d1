package us.zoom.proguard;

/**
 * Marks the characters of one emoji in a parsed text.
 */
public class EmojiSpan {
}
