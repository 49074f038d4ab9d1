/*
 * A ViewPager with no behaviour of its own beyond the two standard constructors.
 */
package com.belrozo.videobox.conference.ui.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pages of the meeting content in picture-in-picture. */
public class ZmConfContentPipViewPager extends ViewPager {
    public ZmConfContentPipViewPager(Context context) {
        super(context);
    }

    /**
     * The layout inflater uses this attribute-set constructor.
     */
    public ZmConfContentPipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
