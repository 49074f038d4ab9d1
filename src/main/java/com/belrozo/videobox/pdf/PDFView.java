package com.belrozo.videobox.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Shows the pages of a PDF file. */
public class PDFView extends FrameLayout {
    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
