package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer over a screen that holds its ZMTips; a touch on the layer outside any tip closes them.
 */
public class ZMTipLayer extends FrameLayout {
    public ZMTipLayer(Context context) {
        super(context);
    }

    public ZMTipLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMTipLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Removes only ZMTips. Other children of the layer stay.
     */
    public void dismissAll() {
        // Walks backwards so each removal does not shift the children still to be checked.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof ZMTip) {
                removeViewAt(i);
            }
        }
    }

    /**
     * Closes the tips on a touch that reached the layer; true when there were tips to close, so
     * the touch is consumed.
     */
    public boolean handleTouch() {
        boolean hadTips = false;
        for (int i = 0; i < getChildCount(); i++) {
            // Counted before dismissing, because dismissAll removes the tips this answer depends
            // on.
            hadTips |= getChildAt(i) instanceof ZMTip;
        }
        dismissAll();
        return hadTips;
    }
}
