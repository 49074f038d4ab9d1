package us.zoom.proguard;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

/**
 * A heading in rich text: bold, with its level (1 to 3 for h1 to h3).
 */
public class HeadingSpan extends StyleSpan implements MarkerInterface {
    private final int level;

    /**
     * The level is stored as given; nothing here holds it to the range 1 to 3.
     */
    public HeadingSpan(int level) {
        super(Typeface.BOLD);
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
