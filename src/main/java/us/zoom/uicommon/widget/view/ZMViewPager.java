/*
 * A ViewPager with a flag that, while set, stops it from intercepting its pages' touches and from
 * handling drags itself, so pages stay put while their children still get touches. The nested
 * PagerCallback declares no methods.
 */
package us.zoom.uicommon.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off.
 */
public class ZMViewPager extends ViewPager {
    /**
     * Implemented by the controllers of the pages a ZMViewPager shows.
     */
    public interface PagerCallback {
    }

    private boolean scrollDisabled;

    public ZMViewPager(Context context) {
        super(context);
    }

    public ZMViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisableScroll(boolean disable) {
        scrollDisabled = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling disabled, the superclass never sees the event and so never starts a drag.
        return !scrollDisabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also means touches that reach the pager are not consumed.
        return !scrollDisabled && super.onTouchEvent(ev);
    }
}
