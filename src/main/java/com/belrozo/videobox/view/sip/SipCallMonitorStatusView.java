package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belrozo.videobox.sip.server.CmmSIPCallItem;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;

import us.zoom.proguard.LayoutUpdateListener;

/** The call-monitor status (listen, whisper, barge) of the current SIP call. */
public class SipCallMonitorStatusView extends LinearLayout {
    /**
     * One listener at most; a new one replaces the old, and null stops the calls.
     */
    private LayoutUpdateListener mVisibilityChangedListener;

    public SipCallMonitorStatusView(Context context) {
        super(context);
    }

    public SipCallMonitorStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the call of this id is monitored, i.e. has monitor endpoints. */
    public static boolean canShowMonitorStatus(String callId) {
        // A null id skips the lookup; both it and an id the manager doesn't hold answer false.
        CmmSIPCallItem item = callId == null ? null : CmmSIPCallManager.getInstance().getCallItem(callId);
        // Only a null endpoint list counts as unmonitored; an empty list still answers true.
        return item != null && item.getMonitorEndpoints() != null;
    }

    /** Told (visibility, 0, id) whenever this view shows or hides. */
    public void setVisibilityChangedListener(LayoutUpdateListener listener) {
        mVisibilityChangedListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // super first, so the listener sees the new visibility already applied.
        super.setVisibility(visibility);
        if (mVisibilityChangedListener != null) {
            // Called on every setVisibility, including repeats of the same value.
            mVisibilityChangedListener.onLayoutChanged(visibility, 0, getId());
        }
    }
}
