/*
 * An AnnoDrawingView subclass that adds only constructors, so its touch and drawing behavior comes
 * unchanged from ZmBaseAnnoDrawingView.
 */
package com.belrozo.annotate;

import android.content.Context;
import android.util.AttributeSet;

public class ZmNewAnnoDrawingView extends AnnoDrawingView {
    public ZmNewAnnoDrawingView(Context context) {
        super(context);
    }

    public ZmNewAnnoDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
