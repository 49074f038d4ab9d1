package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/** The personal link field of the join screen, completing from recent links. */
public class VanityUrlAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public VanityUrlAutoCompleteTextView(Context context) {
        super(context);
    }

    /**
     * Inflation constructor. Completions come from the adapter set on it. The view adds none
     * itself.
     */
    public VanityUrlAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
