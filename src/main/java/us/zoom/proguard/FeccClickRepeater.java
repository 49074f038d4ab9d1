/*
 * Repeats direction events on a Handler every 300 ms once run is first posted. setup must supply
 * the handler and listener before that, and without a listener run returns without rescheduling.
 * onDirectionChanged stores the new direction and, if it differs from the last reported one, sends
 * type 3 for the old direction at once.
 */
package us.zoom.proguard;

import android.os.Handler;

public class FeccClickRepeater implements Runnable {
    private FeccClickListener listener;
    private Handler handler;
    private int lastDirection = 0;
    private int currentDirection = 0;

    public void onDirectionChanged(int newDirection) {
        this.currentDirection = newDirection;
        if (newDirection != lastDirection && listener != null) {
            listener.onFeccClick(3, lastDirection);
        }
    }

    public void setup(int direction, Handler handler, FeccClickListener listener) {
        this.lastDirection = direction;
        this.currentDirection = direction;
        this.handler = handler;
        this.listener = listener;
    }

    // Reports a press while the same non-zero direction is held, otherwise a click, then reschedules itself.
    @Override
    public void run() {
        if (listener == null) return;
        int fe_message_type;
        // With last and current both 4, type 2 is sent; a later change to 0 sends type 1 with
        // direction 0.
        if (lastDirection == currentDirection && currentDirection != 0) {
            fe_message_type = 2;
        } else {
            fe_message_type = 1;
        }
        listener.onFeccClick(fe_message_type, currentDirection);
        lastDirection = currentDirection;
        if (handler != null) {
            handler.postDelayed(this, 300L);
        }
    }
}
