package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import us.zoom.proguard.LayoutUpdateListener;

/** The status line of the current SIP call at the top of an in-call screen. */
public class SipCallIndicatorStatusView extends LinearLayout {
    /**
     * One listener at most: setting another replaces it, and null stops the calls.
     */
    private LayoutUpdateListener mVisibilityChangedListener;

    public SipCallIndicatorStatusView(Context context) {
        super(context);
    }

    public SipCallIndicatorStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told (visibility, 0, id) whenever this view shows or hides. */
    public void setVisibilityChangedListener(LayoutUpdateListener listener) {
        mVisibilityChangedListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // super first, so the listener sees the view already in its new state.
        super.setVisibility(visibility);
        if (mVisibilityChangedListener != null) {
            // Called on every setVisibility, even when the value doesn't change.
            mVisibilityChangedListener.onLayoutChanged(visibility, 0, getId());
        }
    }
}
