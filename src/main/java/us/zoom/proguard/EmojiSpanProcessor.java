package us.zoom.proguard;

import us.zoom.core.data.emoji.ZMEmojiSpannableStringBuilder;

/**
 * Last step of emoji parsing: hands back the text as a ZMEmojiSpannableStringBuilder, keeping one
 * that already is.
 */
public class EmojiSpanProcessor {
    private static final EmojiSpanProcessor INSTANCE = new EmojiSpanProcessor();

    public static EmojiSpanProcessor getInstance() {
        return INSTANCE;
    }

    public ZMEmojiSpannableStringBuilder process(CharSequence text) {
        if (text instanceof ZMEmojiSpannableStringBuilder) {
            // The text is returned as is and not copied, so the caller's later edits change the
            // given text.
            return (ZMEmojiSpannableStringBuilder) text;
        }
        // Null gives an empty builder rather than an exception.
        return new ZMEmojiSpannableStringBuilder(text == null ? "" : text);
    }
}
