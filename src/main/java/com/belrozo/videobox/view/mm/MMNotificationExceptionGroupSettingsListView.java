/*
 * A plain ListView whose three constructors only forward to the superclass, so its rows, scrolling
 * and item clicks come from the adapter and listeners set on it from outside.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of notification exception settings per channel; its adapter fills it. */
public class MMNotificationExceptionGroupSettingsListView extends ListView {
    public MMNotificationExceptionGroupSettingsListView(Context context) {
        super(context);
    }

    public MMNotificationExceptionGroupSettingsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMNotificationExceptionGroupSettingsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
