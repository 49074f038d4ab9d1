package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A message text view showing emoji images; the emoji handling is ZMSimpleEmojiTextView's.
 */
public class EmojiTextView extends ZMSimpleEmojiTextView {
    /**
     * Only forwards the constructors; changes to emoji rendering belong in ZMSimpleEmojiTextView.
     */
    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
