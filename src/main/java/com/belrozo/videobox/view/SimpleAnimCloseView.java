/*
 * An ImageView used as a close button; its only added behaviour is showClickable, which makes it
 * visible and clickable.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A close button. */
public class SimpleAnimCloseView extends ImageView {
    public SimpleAnimCloseView(Context context) {
        super(context);
    }

    public SimpleAnimCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Readies the close button: shown and clickable, so the handler set next can be reached. */
    public void showClickable() {
        setVisibility(VISIBLE);
        setClickable(true);
    }
}
