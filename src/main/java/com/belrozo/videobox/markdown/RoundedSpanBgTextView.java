/*
 * Adds nothing to `AppCompatTextView` in this code: its three constructors pass straight to the
 * superclass. It can therefore be built in code or inflated from layouts with or without a default
 * style.
 */
package com.belrozo.videobox.markdown;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/** A message text view whose spans may carry rounded backgrounds. */
public class RoundedSpanBgTextView extends AppCompatTextView {
    public RoundedSpanBgTextView(Context context) {
        super(context);
    }

    public RoundedSpanBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedSpanBgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
