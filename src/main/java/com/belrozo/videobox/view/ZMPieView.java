/*
 * A press chooses a direction from which axis the touch lies farther from the centre, reports
 * message type 1, and schedules the repeat runnable. That runnable reports type 2 and reposts
 * itself every REPEAT_INTERVAL. Lifting or cancelling the gesture stops it, reports type 3 and
 * clears the direction. notifyListener stays silent while there is no listener or the direction is
 * 0.
 */
package com.belrozo.videobox.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import us.zoom.proguard.FeccClickListener;

/**
 * The round pad of far-end camera control, split into four directions (1 up, 2 down, 3 left,
 * 4 right). A press reports a click, holding repeats every 300 ms, and lifting ends the direction.
 */
public class ZMPieView extends View {
    private static final long REPEAT_INTERVAL = 300;
    private FeccClickListener listener;
    private int direction;
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            notifyListener(2);
            postDelayed(this, REPEAT_INTERVAL);
        }
    };

    public ZMPieView(Context context) {
        super(context);
    }

    public ZMPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(FeccClickListener listener) {
        this.listener = listener;
    }

    private void notifyListener(int messageType) {
        if (listener != null && direction != 0) {
            listener.onFeccClick(messageType, direction);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dx = event.getX() - getWidth() / 2f;
                float dy = event.getY() - getHeight() / 2f;
                // For example, on a 200x200 view a touch at (30, 120) gives dx = -70 and dy = 20.
                // Because |dx| > |dy| and dx < 0, the direction is 3. When |dx| equals |dy|, the
                // vertical axis wins.
                direction = Math.abs(dx) > Math.abs(dy) ? (dx < 0 ? 3 : 4) : (dy < 0 ? 1 : 2);
                notifyListener(1);
                postDelayed(repeat, REPEAT_INTERVAL);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(repeat);
                notifyListener(3);
                // The direction is cleared only after type 3 is sent, so the end report still
                // carries it.
                direction = 0;
                return true;
            default:
                // Every action is consumed, so the view keeps receiving the rest of the gesture,
                // including its up or cancel.
                return true;
        }
    }
}
