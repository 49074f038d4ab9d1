package us.zoom.core.data.emoji;

/**
 * Where an emoji stands in a text (start inclusive, end exclusive) and the drawable that shows it.
 */
public class EmojiIndex {
    private final int start;
    private final int end;
    private final int drawResource;

    /**
     * end is exclusive, so end - start is the length: start 4 and end 6 cover two characters.
     */
    public EmojiIndex(int start, int end, int drawResource) {
        this.start = start;
        this.end = end;
        this.drawResource = drawResource;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getDrawResource() {
        return drawResource;
    }
}
