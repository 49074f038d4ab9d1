package com.belrozo.videobox.view.photopicker;

import android.content.Context;
import android.util.AttributeSet;

/** The zoomable image of the photo picker's pager. */
public class TouchImageView extends us.zoom.uicommon.widget.view.TouchImageView {
    /**
     * Adds nothing to the uicommon TouchImageView it extends.
     */
    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
