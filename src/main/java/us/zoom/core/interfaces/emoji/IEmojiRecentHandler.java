package us.zoom.core.interfaces.emoji;

import java.util.List;

import us.zoom.core.data.emoji.CommonEmoji;

/**
 * Keeps the emojis the user sent most often.
 */
public interface IEmojiRecentHandler {
    List<CommonEmoji> getFrequentUsedEmoji();

    /**
     * Keyed by short name such as ":smile:", not by key or output text.
     */
    void addFrequentUsedEmoji(String shortName, boolean needSendMsg);
}
