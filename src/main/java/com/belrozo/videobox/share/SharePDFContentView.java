package com.belrozo.videobox.share;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * A shared PDF: the page shown is drawn at the view's size. A page opened before the view is laid
 * out waits for its place (a pending position) and shows once it has one.
 */
public abstract class SharePDFContentView extends ShareBaseContentView {
    /**
     * Subclasses handle the pages. This class only adds the pending-position check.
     */
    public SharePDFContentView(Context context) {
        super(context);
    }

    public SharePDFContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** A page is open and waits for the view's layout to be placed. */
    public abstract boolean hasPendingPosition();
}
