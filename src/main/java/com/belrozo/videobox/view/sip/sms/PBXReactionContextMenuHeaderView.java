package com.belrozo.videobox.view.sip.sms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The reaction row on top of an SMS message's context menu. */
public class PBXReactionContextMenuHeaderView extends LinearLayout {
    public PBXReactionContextMenuHeaderView(Context context) {
        super(context);
    }

    public PBXReactionContextMenuHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
