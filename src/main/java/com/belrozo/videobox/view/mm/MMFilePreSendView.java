package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A file about to be sent with a chat message, shown above the input. */
public class MMFilePreSendView extends LinearLayout {
    /** Told about taps on a file about to be sent. */
    public interface PreSendClickListener {
    }

    public MMFilePreSendView(Context context) {
        super(context);
    }

    public MMFilePreSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMFilePreSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
