package us.zoom.proguard;

import android.view.MotionEvent;

/**
 * The touch gestures a video scene handles on its GL view.
 */
public interface VideoGestureListener {
    void onDown(MotionEvent event);

    /**
     * Only the confirmed single tap returns a result; the other callbacks return nothing.
     */
    boolean onVideoViewSingleTapConfirmed(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
