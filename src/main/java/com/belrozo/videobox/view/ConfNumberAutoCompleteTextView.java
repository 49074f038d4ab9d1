package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/** The meeting ID field of the join screen, completing from recent meetings. */
public class ConfNumberAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    /**
     * Behaves as a plain AppCompatAutoCompleteTextView; completions come from whatever adapter is
     * set on it.
     */
    public ConfNumberAutoCompleteTextView(Context context) {
        super(context);
    }

    public ConfNumberAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
