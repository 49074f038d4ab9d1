package com.belrozo.videobox.view.video;

import android.content.Context;
import android.util.AttributeSet;

import com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderView;

/** The meeting view's floating thumbnail (the meeting activity's own, by this name). */
public class ThumbnailRenderView extends ZmThumbnailRenderView {
    /**
     * Plain pass-through constructors. The two-argument one lets layouts inflate this view.
     */
    public ThumbnailRenderView(Context context) {
        super(context);
    }

    public ThumbnailRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
