/*
 * Adds no state or drawing to LinearLayout; its constructors only forward their arguments, so the
 * row can be built in code, inflated from XML, or given a default style attribute.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row of sample reaction emojis. */
public class ReactionEmojiSampleView extends LinearLayout {
    public ReactionEmojiSampleView(Context context) {
        super(context);
    }

    public ReactionEmojiSampleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReactionEmojiSampleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
