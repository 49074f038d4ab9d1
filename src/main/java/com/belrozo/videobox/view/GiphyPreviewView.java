/*
 * A LinearLayout with no behavior of its own; its three constructors only forward to LinearLayout,
 * so the preview's content comes from whoever inflates or fills it.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The panel that previews GIFs to send. */
public class GiphyPreviewView extends LinearLayout {
    public GiphyPreviewView(Context context) {
        super(context);
    }

    public GiphyPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiphyPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
