package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import us.zoom.uicommon.widget.view.ZMEditText;

/** The chat message edit text. */
public class CommandEditText extends ZMEditText {
    public CommandEditText(Context context) {
        super(context);
    }

    public CommandEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommandEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
