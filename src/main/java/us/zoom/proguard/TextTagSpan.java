package us.zoom.proguard;

import android.text.style.BackgroundColorSpan;

import androidx.annotation.NonNull;

/**
 * A tag over chat text (a badge, a session link): the text stands on the tag's colour, and the span
 * keeps the tag's name or id.
 */
public class TextTagSpan extends BackgroundColorSpan {
    @NonNull
    private final String tag;

    /**
     * The colour is the ARGB int that BackgroundColorSpan takes. The tag must not be null.
     */
    public TextTagSpan(int color, @NonNull String tag) {
        super(color);
        this.tag = tag;
    }

    @NonNull
    public String getTag() {
        return tag;
    }
}
