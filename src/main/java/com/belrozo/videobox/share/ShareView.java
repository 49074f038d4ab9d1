package com.belrozo.videobox.share;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view that shows the content being shared in the meeting. */
public class ShareView extends FrameLayout {
    /**
     * getShareView recognises the share view by this exact type.
     */
    public ShareView(Context context) {
        super(context);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
