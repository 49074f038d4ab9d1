package us.zoom.core.data.emoji;

import android.text.SpannableStringBuilder;

/**
 * Text whose emojis have already been marked with spans, so it needs no second parse.
 */
public class ZMEmojiSpannableStringBuilder extends SpannableStringBuilder {
    /**
     * The subclass itself is the marker that the text was already parsed; it adds no behaviour.
     */
    public ZMEmojiSpannableStringBuilder(CharSequence text) {
        super(text);
    }
}
