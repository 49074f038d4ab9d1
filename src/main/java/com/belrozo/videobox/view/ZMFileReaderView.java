package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The text content of a file shown in the file viewer (zm_content_file_viewer's txtContent). */
public class ZMFileReaderView extends AppCompatTextView {
    /**
     * The only constructor: the view is built with attributes, as layout inflation does.
     */
    public ZMFileReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
