package com.belrozo.videobox.view.sip.videoeffects;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The bottom panel of the phone video effects screen. */
public class PBXVirtualBkgBottomView extends LinearLayout {
    public PBXVirtualBkgBottomView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor when the panel is declared in XML.
     */
    public PBXVirtualBkgBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
