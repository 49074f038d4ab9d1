package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import us.zoom.videomeetings.R;

/**
 * The notice on the profile screen that the account's personal meeting ID is disabled.
 */
public class ZmAlertDisablePmiPanel extends AppCompatTextView {
    public ZmAlertDisablePmiPanel(Context context) {
        this(context, null);
    }

    /**
     * Text and gravity are set after super, so any text or gravity given in XML is replaced.
     */
    public ZmAlertDisablePmiPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setText(R.string.zm_alert_pmi_disabled_153610);
    }
}
