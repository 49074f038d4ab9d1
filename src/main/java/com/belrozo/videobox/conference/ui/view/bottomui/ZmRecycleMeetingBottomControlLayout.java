package com.belrozo.videobox.conference.ui.view.bottomui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrozo.videobox.conference.ui.view.ZmBaseMeetingBottomControlLayout;

/**
 * The newer form of the bottom toolbar: the same buttons; a tap on one asks the screen to hide the
 * toolbar after a while, a touch on the bar keeps it up meanwhile.
 */
public class ZmRecycleMeetingBottomControlLayout extends ZmBaseMeetingBottomControlLayout {
    /** The screen's toolbar timer. */
    public interface DispatchInterface {
        void onHideToolbarDelayed();

        void onCancelHideToolbar();
    }

    private DispatchInterface dispatchInterface;

    public ZmRecycleMeetingBottomControlLayout(Context context) {
        super(context);
    }

    public ZmRecycleMeetingBottomControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDispatchInterface(DispatchInterface dispatchInterface) {
        this.dispatchInterface = dispatchInterface;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture cancels the timer. The return value is still
        // LinearLayout's, so children get the touch as before.
        if (dispatchInterface != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            dispatchInterface.onCancelHideToolbar();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        // The base click runs first, then the hide timer restarts. With no interface set, taps
        // behave as in the base toolbar.
        super.onClick(v);
        if (dispatchInterface != null) {
            dispatchInterface.onHideToolbarDelayed();
        }
    }
}
