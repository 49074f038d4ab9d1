/*
 * A FrameLayout that adds only a lookup of its web view child; both constructors pass through.
 */
package com.belrozo.videobox.webwb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.belrozo.videobox.webwb.web.MeetingWebWbWebView;

import us.zoom.videomeetings.R;

/** Holds the web whiteboard's web view and its loading cover. */
public class MeetingWebWbContainerLayout extends FrameLayout {
    public MeetingWebWbContainerLayout(Context context) {
        super(context);
    }

    public MeetingWebWbContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    public MeetingWebWbWebView getWebView() {
        // Searches this layout's subtree by id, so it returns null until that child is inflated or
        // added; a child of another type under this id fails at the cast.
        return findViewById(R.id.container_webview);
    }
}
