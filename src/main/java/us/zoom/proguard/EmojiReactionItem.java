package us.zoom.proguard;

/**
 * One emoji reaction on a message: the emoji, how many reacted with it and its place in the order
 * reactions were first added.
 */
public class EmojiReactionItem {
    private final String emoji;
    private final long count;
    /**
     * This is kept apart from count, so reactions can be ordered by first use rather than by
     * count.
     */
    private final long sortOrder;

    public EmojiReactionItem(String emoji, long count, long sortOrder) {
        this.emoji = emoji;
        this.count = count;
        this.sortOrder = sortOrder;
    }

    public String getEmoji() {
        return emoji;
    }

    public long getCount() {
        return count;
    }

    public long getSortOrder() {
        return sortOrder;
    }
}
