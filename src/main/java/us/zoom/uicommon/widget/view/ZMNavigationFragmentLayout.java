/*
 * A FrameLayout subclass that adds no behaviour of its own: each of its four constructors passes
 * its arguments unchanged to the matching FrameLayout constructor, so it measures, lays out and
 * draws exactly as a FrameLayout does.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZMNavigationFragmentLayout extends FrameLayout {

    public ZMNavigationFragmentLayout(Context context) {
        super(context);
    }

    public ZMNavigationFragmentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMNavigationFragmentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZMNavigationFragmentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
