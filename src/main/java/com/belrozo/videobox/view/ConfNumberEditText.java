/*
 * An AppCompatEditText for meeting IDs that adds no behavior of its own; both constructors just
 * forward to the superclass.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/** A field for a meeting ID. */
public class ConfNumberEditText extends AppCompatEditText {
    public ConfNumberEditText(Context context) {
        super(context);
    }

    public ConfNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
