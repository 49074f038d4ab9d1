/*
 * A LinearLayout that fills itself from FollowIndicatorBinding in its constructor. The
 * one-argument constructor delegates with null attrs, so both construction paths inflate.
 */
package com.belrozo.annotate.follow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import us.zoom.proguard.FollowIndicatorBinding;

/** The whiteboard's follow bar: who is followed and the stop button (zm_wb_follow_indicator_view). */
public class FollowIndicatorView extends LinearLayout {
    public FollowIndicatorView(Context context) {
        this(context, null);
    }

    public FollowIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view. The returned binding is not kept, so child views must be looked
        // up by other means later.
        FollowIndicatorBinding.inflate(android.view.LayoutInflater.from(context), this);
    }
}
