/*
 * Adds nothing to LinearLayout: each of its three constructors passes its arguments unchanged to
 * the matching superclass constructor.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The header of a message's context menu with the reaction emojis. */
public class ReactionEmojiContextMenuHeaderView extends LinearLayout {
    public ReactionEmojiContextMenuHeaderView(Context context) {
        super(context);
    }

    public ReactionEmojiContextMenuHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets code also give a default style attribute, which XML inflation does not pass.
     */
    public ReactionEmojiContextMenuHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
