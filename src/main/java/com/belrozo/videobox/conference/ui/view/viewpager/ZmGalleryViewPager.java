/*
 * A ViewPager with no behaviour of its own beyond the two standard constructors.
 */
package com.belrozo.videobox.conference.ui.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Pages through the gallery's pages of videos. */
public class ZmGalleryViewPager extends ViewPager {
    public ZmGalleryViewPager(Context context) {
        super(context);
    }

    /**
     * The layout inflater uses this attribute-set constructor.
     */
    public ZmGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
