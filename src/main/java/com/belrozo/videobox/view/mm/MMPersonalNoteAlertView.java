/*
 * Adds no behavior to LinearLayout; the three constructors forward to the superclass so the panel
 * can be created in code or inflated from XML with its attributes.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The alert panel above the chats list about the personal note. */
public class MMPersonalNoteAlertView extends LinearLayout {
    public MMPersonalNoteAlertView(Context context) {
        super(context);
    }

    public MMPersonalNoteAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMPersonalNoteAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
