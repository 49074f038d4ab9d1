/*
 * A LinearLayout whose three constructors pass straight to LinearLayout; it also stores an
 * ICommonEmojiClickListener given through its setter.
 */
package com.belrozo.videobox.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import us.zoom.core.interfaces.emoji.ICommonEmojiClickListener;

/** The panel of all emojis; a tapped emoji goes to the click listener. */
public class CommonIEmojiPanelView extends LinearLayout {
    /**
     * Holds the most recent listener passed to the setter; null until one is set.
     */
    private ICommonEmojiClickListener onCommonEmojiClickListener;

    public CommonIEmojiPanelView(Context context) {
        super(context);
    }

    public CommonIEmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonIEmojiPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCommonEmojiClickListener(ICommonEmojiClickListener listener) {
        this.onCommonEmojiClickListener = listener;
    }
}
