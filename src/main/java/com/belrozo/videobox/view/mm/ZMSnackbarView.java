package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.material.snackbar.ContentViewCallback;

import us.zoom.videomeetings.R;

/**
 * The content of the app's snackbar: its message, description, icon, image and action (from
 * zm_snackbar_layout); it fades in and out with the bar.
 */
public class ZMSnackbarView extends LinearLayout implements ContentViewCallback {
    public ZMSnackbarView(Context context) {
        this(context, null);
    }

    public ZMSnackbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The orientation is set before inflating, so the layout's children stack vertically.
        setOrientation(VERTICAL);
        // An id given in XML is kept; only a view without one gets zm_snackbar_view.
        if (getId() == NO_ID) {
            setId(R.id.zm_snackbar_view);
        }
        inflate(context, R.layout.zm_snackbar_layout, this);
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        // Starting from 0 makes the fade run in full even if the view was left opaque; delay and
        // duration come from the snackbar.
        setAlpha(0f);
        animate().alpha(1f).setStartDelay(delay).setDuration(duration).start();
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        setAlpha(1f);
        animate().alpha(0f).setStartDelay(delay).setDuration(duration).start();
    }
}
