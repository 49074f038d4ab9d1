package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

/** A toolbar button that opens a list (participants, chats, more). */
public class PListButton extends ToolbarButton {
    public PListButton(Context context) {
        super(context);
    }

    /**
     * The XML-inflated form; both constructors only pass on to ToolbarButton.
     */
    public PListButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
