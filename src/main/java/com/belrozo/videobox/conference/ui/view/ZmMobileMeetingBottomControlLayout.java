/*
 * Phone-sized bottom toolbar that keeps every button, click path and refresh rule of the base
 * toolbar and adds only the two view constructors.
 */
package com.belrozo.videobox.conference.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/** The phone form of the meeting's bottom toolbar. */
public class ZmMobileMeetingBottomControlLayout extends ZmBaseMeetingBottomControlLayout {
    public ZmMobileMeetingBottomControlLayout(Context context) {
        super(context);
    }

    public ZmMobileMeetingBottomControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
