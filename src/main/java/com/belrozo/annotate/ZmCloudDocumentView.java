package com.belrozo.annotate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The panel of the meeting view that shows a shared cloud document. */
public class ZmCloudDocumentView extends FrameLayout {
    /**
     * Both constructors only pass through: one for code, one for layout inflation.
     */
    public ZmCloudDocumentView(Context context) {
        super(context);
    }

    public ZmCloudDocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
