package us.zoom.core.data.emoji;

import java.util.List;

/**
 * A named group of emojis, as shown on one tab of the emoji panel.
 */
public class EmojiCategory {
    private final String name;
    private final List<CommonEmoji> emojis;

    public EmojiCategory(String name, List<CommonEmoji> emojis) {
        this.name = name;
        // The list is kept as given, not copied, so later changes to it show through getEmojis.
        this.emojis = emojis;
    }

    public String getName() {
        return name;
    }

    public List<CommonEmoji> getEmojis() {
        return emojis;
    }
}
