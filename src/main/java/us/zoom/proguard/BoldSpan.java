package us.zoom.proguard;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

/**
 * Bold text in rich text messages, told apart from other style spans by its type.
 */
public class BoldSpan extends StyleSpan implements MarkerInterface {
    /**
     * Fixed to Typeface.BOLD, so every instance carries the same style.
     */
    public BoldSpan() {
        super(Typeface.BOLD);
    }
}
