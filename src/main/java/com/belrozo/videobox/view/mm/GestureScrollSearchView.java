/*
 * Watches touches on their way to the child views without claiming them. It records the Y of a
 * press, and on each move that has gone further than the touch slop from the last reference point,
 * it reports the signed distance and moves the reference there.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** The panel of search results; tells its listener when the user drags over it. */
public class GestureScrollSearchView extends FrameLayout {
    public interface OnScrollListener {
        void onScroll(float delta);
    }

    private OnScrollListener onScrollListener;
    private float lastY;

    public GestureScrollSearchView(Context context) {
        super(context);
    }

    public GestureScrollSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureScrollSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // For example, with a press at y = 100 and a slop of 16, a move to 110 reports
            // nothing. A move to 120 reports 20 and makes 120 the new reference.
            float delta = ev.getY() - lastY;
            if (Math.abs(delta) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                lastY = ev.getY();
                if (onScrollListener != null) {
                    onScrollListener.onScroll(delta);
                }
            }
        }
        // The superclass's decision is returned, so reporting a drag does not by itself take the
        // events away from the children.
        return super.onInterceptTouchEvent(ev);
    }
}
