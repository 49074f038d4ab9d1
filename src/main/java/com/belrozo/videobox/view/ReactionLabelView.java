package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** One reaction with its count under a message. */
public class ReactionLabelView extends LinearLayout {
    public ReactionLabelView(Context context) {
        super(context);
    }

    /**
     * Inflation from layout XML calls this and hands over the tag's attributes.
     */
    public ReactionLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
