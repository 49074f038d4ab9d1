package com.belrozo.annotate;

import android.content.Context;
import android.util.AttributeSet;

/** A share's annotation drawing view: the share handle tells its repaints from the content's. */
public class AnnoDrawingView extends ZmBaseAnnoDrawingView {
    /**
     * Adds nothing to ZmBaseAnnoDrawingView; touch, drawing and lifecycle calls all come from
     * there.
     */
    public AnnoDrawingView(Context context) {
        super(context);
    }

    public AnnoDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
