/*
 * A LinearLayout with the code and XML constructors; attrs may be null as annotated. The class
 * adds no layout or drawing of its own.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The participant list's row of emoji reaction counts (zm_new_plist's emojiCounts).
 */
public class ZmPListEmojiReactionCountsPanel extends LinearLayout {
    public ZmPListEmojiReactionCountsPanel(Context context) {
        super(context);
    }

    public ZmPListEmojiReactionCountsPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
