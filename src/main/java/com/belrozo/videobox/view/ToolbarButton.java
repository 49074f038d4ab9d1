package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A toolbar item: its icon (a compound drawable) over its label, centred.
 */
public class ToolbarButton extends AppCompatTextView {
    public ToolbarButton(Context context) {
        // Chains to the two-argument constructor, so buttons built in code get the same centring
        // and clickability.
        this(context, null);
    }

    public ToolbarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
    }
}
