package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The notice on the schedule screen that some options follow the web settings. */
public class ZmAlertUseWebSettingPanel extends LinearLayout {
    /**
     * Adds nothing to LinearLayout; any children come from the layout that declares it.
     */
    public ZmAlertUseWebSettingPanel(Context context) {
        super(context);
    }

    public ZmAlertUseWebSettingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
