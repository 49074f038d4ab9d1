package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The row under a message that opens its further replies. */
public class MoreReplyView extends LinearLayout {
    public MoreReplyView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this with the XML attributes; code calls the other.
     */
    public MoreReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
