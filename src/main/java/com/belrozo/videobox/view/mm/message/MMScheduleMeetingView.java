/*
 * Adds no behaviour to LinearLayout; its constructors only pass their arguments to the matching
 * superclass ones, for creation in code, XML inflation or a default style attribute.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The panel of a scheduled meeting inside a chat message. */
public class MMScheduleMeetingView extends LinearLayout {
    public MMScheduleMeetingView(Context context) {
        super(context);
    }

    public MMScheduleMeetingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMScheduleMeetingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
