/*
 * Puts one action item into a single text view: the label becomes the text, and the icon is drawn
 * on the start side. Whether the item is monitorable decides both the icon and whether the row is
 * enabled. The callback argument is not used here.
 */
package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrozo.videobox.view.IZMListItemView;

import us.zoom.proguard.MonitorCallActionItem;

/** A row of a call-monitor action (barge, take over): its icon and label, dimmed when not possible. */
public class MonitorCallCallerActionListItemView extends AppCompatTextView {
    public MonitorCallCallerActionListItemView(Context context) {
        super(context);
    }

    public MonitorCallCallerActionListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(MonitorCallActionItem item, IZMListItemView.Callback callback) {
        // Read once, so the icon choice and the enabled state always agree.
        boolean enabled = item.isMonitorable();
        setText(item.getLabel());
        setGravity(Gravity.CENTER_VERTICAL);
        // Both icon choices go in the start slot. When the item is not monitorable, the disabled
        // icon replaces the normal one.
        setCompoundDrawablesRelativeWithIntrinsicBounds(enabled ? item.getIconRes() : item.getDisabledIconRes(), 0, 0, 0);
        setEnabled(enabled);
    }
}
