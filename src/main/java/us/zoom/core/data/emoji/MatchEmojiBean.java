package us.zoom.core.data.emoji;

import java.util.HashMap;
import java.util.Map;

/**
 * The emojis whose text starts with one character, by their text, and the longest such text; a
 * parser tries the lengths from the longest down.
 */
public class MatchEmojiBean {
    private final HashMap<String, CommonEmoji> emojis = new HashMap<>();
    private int emojiMaxLength;

    public void addEmoji(String text, CommonEmoji emoji) {
        emojis.put(text, emoji);
        // Only ever grows: putting the same text again replaces the emoji, and the maximum stays.
        emojiMaxLength = Math.max(emojiMaxLength, text.length());
    }

    public Map<String, CommonEmoji> getEmojis() {
        return emojis;
    }

    public int getEmojiMaxLength() {
        return emojiMaxLength;
    }
}
