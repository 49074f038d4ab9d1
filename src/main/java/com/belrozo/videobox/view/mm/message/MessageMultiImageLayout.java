package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The images of one chat message, laid out together. */
public class MessageMultiImageLayout extends LinearLayout {
    /** Told about taps on the images. */
    public interface MultiImageListener {
    }

    public MessageMultiImageLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, so this layout of images can be declared in XML.
     */
    public MessageMultiImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageMultiImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
