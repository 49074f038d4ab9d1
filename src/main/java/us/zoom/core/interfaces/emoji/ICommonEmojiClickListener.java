package us.zoom.core.interfaces.emoji;

import us.zoom.core.data.emoji.CommonEmoji;
import us.zoom.core.data.emoji.EmojiIndex;

/**
 * Told which emoji of a panel the user tapped.
 */
public interface ICommonEmojiClickListener {
    void onCommonEmojiClick(CommonEmoji emoji);

    /**
     * Carries the tapped emoji's position and drawable rather than a CommonEmoji.
     */
    void onZoomEmojiClick(EmojiIndex emojiIndex);
}
