package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The card of a meeting inside a chat message: its topic, time and join button. */
public class MMMeetingCardInfoView extends LinearLayout {
    public MMMeetingCardInfoView(Context context) {
        super(context);
    }

    public MMMeetingCardInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMMeetingCardInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
