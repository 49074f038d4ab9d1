package com.belrozo.annotate.whiteboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/** The whiteboard's top bar; the cloud view keeps its menus below it. */
public class ZmCloudWhiteBoardTopbar extends LinearLayout {
    public ZmCloudWhiteBoardTopbar(Context context) {
        // Building in code passes no attributes to the layout constructor.
        this(context, null);
    }

    public ZmCloudWhiteBoardTopbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
