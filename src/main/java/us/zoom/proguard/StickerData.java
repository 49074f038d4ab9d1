package us.zoom.proguard;

import us.zoom.core.data.emoji.EmojiIndex;

/**
 * One sticker of a sticker panel: an emoji (category 1) or a user's own sticker by id. Built with
 * no emoji it stands for the delete action.
 */
public class StickerData {
    private EmojiIndex emojiIndex;
    private String stickerId;
    private int category;

    /**
     * Category stays 0, and both the emoji and the id stay null.
     */
    public StickerData() {
    }

    public StickerData(EmojiIndex emojiIndex) {
        this.emojiIndex = emojiIndex;
        // Only this constructor sets category 1; stickerId stays null.
        this.category = 1;
    }

    public EmojiIndex getEmojiIndex() {
        return emojiIndex;
    }

    public String getStickerId() {
        return stickerId;
    }

    public int getCategory() {
        return category;
    }
}
