/*
 * Horizontal bar view that fills itself from its binding's layout when it is built; both
 * constructors end in the two-argument one.
 */
package com.belrozo.annotate.whiteboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import us.zoom.proguard.WhiteboardBottomBarBinding;

/** The whiteboard's bottom bar: zoom out, the zoom percentage, zoom in (zm_whiteboard_bottombar). */
public class ZmCloudWhiteBoardBottombar extends LinearLayout {
    public ZmCloudWhiteBoardBottombar(Context context) {
        this(context, null);
    }

    public ZmCloudWhiteBoardBottombar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates the binding's layout with this bar passed as the parent, so the layout's views
        // belong to this bar.
        WhiteboardBottomBarBinding.inflate(android.view.LayoutInflater.from(context), this);
    }
}
