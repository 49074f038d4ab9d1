/*
 * Adds nothing to LinearLayout: each of the three constructors forwards its arguments unchanged,
 * so the layout can be built in code, inflated from XML, or styled by attribute.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The files of one chat message, one under another. */
public class MessageMultiFileLayout extends LinearLayout {
    public MessageMultiFileLayout(Context context) {
        super(context);
    }

    public MessageMultiFileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageMultiFileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
