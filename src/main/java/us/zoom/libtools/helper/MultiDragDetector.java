/*
 * Recognizes a two-finger drag from raw touch events and reports it to a MultiDragListener as
 * began, dragging and finished calls. ACTION_POINTER_DOWN records the midpoint of the first two
 * pointers and their distance. Each ACTION_MOVE measures the midpoint's offset from that start and
 * from the last reported move, and begins a drag only when the finger distance barely changes
 * between moves and the midpoint has moved past the slop. The drag ends when fewer than two
 * pointers remain, on ACTION_UP or ACTION_CANCEL, or through endMultiDrag. Focus and span fields
 * persist between calls, so one gesture's events must arrive in order.
 */
package us.zoom.libtools.helper;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MultiDragDetector {

    /**
     * Only the first two pointers are measured, and this is also the divisor that turns their
     * summed coordinates into a midpoint.
     */
    private static final int MIN_POINTER_COUNT = 2;
    /**
     * Largest change in finger distance, in pixels, between two consecutive moves that still
     * allows a drag to begin; fingers going from 200 to 215 apart give 15 and block the start on
     * that move.
     */
    private static final int MAX_SPAN_DELTA = 10;
    private MultiDragListener listener;
    /**
     * Midpoint at the last ACTION_POINTER_DOWN; the "from begin" offsets are measured against it.
     */
    private float startFocusX;
    private float startFocusY;

    /**
     * Advanced only while dragging, so on the move that starts a drag the "from last" offset
     * equals the offset from the start point.
     */
    private float lastFocusX;
    private float lastFocusY;

    private boolean isMultiDragging;
    /**
     * Updated on every move before the drag begins, so the span check compares consecutive moves
     * rather than the whole gesture.
     */
    private float lastSpan;
    private int pointerCount;
    /**
     * Twice the scaled touch slop; the midpoint must move more than this on either axis.
     */
    private int touchSlop;

    public MultiDragDetector(Context context, MultiDragListener listener) {
        this.listener = listener;
        try {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        } catch (Exception e) {
            // Falls back to the static, density-unscaled slop if the context-based lookup throws.
            touchSlop = ViewConfiguration.getTouchSlop() * 2;
        }
    }

    /**
     * 得到前两个触点的中点。
     * 如果触点只有一个，就是触点坐标。
     *
     * @return PointF
     */
    private PointF getCenterPoint(MotionEvent e) {
        // Pointers after the second are ignored, so a three-finger drag follows the first two
        // fingers.
        PointF center = new PointF();
        int count = e.getPointerCount();
        if (count >= MIN_POINTER_COUNT) {
            float sumX = e.getX(0);
            float sumY = e.getY(0);
            sumX += e.getX(1);
            sumY += e.getY(1);

            // For pointers at (100, 200) and (300, 400) the center is (200, 300).
            center.x = sumX / MIN_POINTER_COUNT;
            center.y = sumY / MIN_POINTER_COUNT;
        } else if (count == 1) {
            center.x = e.getX();
            center.y = e.getY();
        }
        return center;
    }

    /**
     * @return 前两个触点之间的距离，少于两个触点时为 0f
     */
    private float getSpan(MotionEvent e) {
        float span = 0f;
        int count = e.getPointerCount();
        if (count >= MIN_POINTER_COUNT) {
            float x0 = e.getX(0);
            float y0 = e.getY(0);

            float x1 = e.getX(1);
            float y1 = e.getY(1);
            // Euclidean distance; pointers at (0, 0) and (30, 40) give 50.
            span = (float) Math.sqrt((x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1));
        }
        return span;
    }

    /**
     * Callable from outside to stop a drag early; does nothing when no drag is active and leaves
     * lastSpan as it is.
     */
    public void endMultiDrag() {
        if (isMultiDragging) {
            listener.onMultiDragFinished2();
            startFocusX = 0f;
            startFocusY = 0f;
            lastFocusX = 0f;
            lastFocusY = 0f;
            isMultiDragging = false;
        }
    }

    /**
     * 返回true，表示该事件已被处理
     */
    public boolean onTouchEvent(MotionEvent event) {
        pointerCount = event.getPointerCount();
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // A further finger restarts the start point and span; a drag already running
                // continues with offsets measured from the new start.
                PointF pointF = getCenterPoint(event);
                lastSpan = getSpan(event);
                startFocusX = pointF.x;
                startFocusY = pointF.y;
                lastFocusX = pointF.x;
                lastFocusY = pointF.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                PointF point = getCenterPoint(event);
                float dxFromBegin = point.x - startFocusX;
                float dyFromBegin = point.y - startFocusY;
                float dxFromLast = point.x - lastFocusX;
                float dyFromLast = point.y - lastFocusY;

                // With a touchSlop of 16, a start midpoint (100, 100) and a move to (100, 120), dy
                // is 20, so the drag begins if the span changed by 10 or less since the last move.
                if (!isMultiDragging && pointerCount >= 2) {
                    float newSpan = getSpan(event);
                    float delta = Math.abs(newSpan - lastSpan);
                    lastSpan = newSpan;

                    // 捏缩的时候手指位置差距会越来越大，span会变大，这时不算拖动。
                    // 距离的变化范围
                    if (delta <= MAX_SPAN_DELTA
                            && (Math.abs(dxFromBegin) > touchSlop
                            || Math.abs(dyFromBegin) > touchSlop)) {
                        // Reports the recorded start point, not the current midpoint.
                        listener.onMultiDragBegan2(startFocusX, startFocusY, pointerCount);
                        isMultiDragging = true;
                    }
                }

                if (isMultiDragging) {
                    // Runs in the same event that began the drag, so the first dragging call
                    // follows the began call at once.
                    listener.onMultiDragging2(dxFromBegin, dyFromBegin, dxFromLast, dyFromLast, pointerCount);

                    lastFocusX = point.x;
                    lastFocusY = point.y;
                }

                return true;
            case MotionEvent.ACTION_POINTER_UP:
                //这时event的pointer是没有去掉最后一个的，所以需要减一下
                if (isMultiDragging && (pointerCount - 1) < MIN_POINTER_COUNT) {
                    // Unlike endMultiDrag, this path leaves the focus points unchanged.
                    listener.onMultiDragFinished2();
                    isMultiDragging = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends an active drag, sending the finish event and clearing isMultiDragging.
                endMultiDrag();
                // Repeated here because endMultiDrag resets only when a drag was active; lastSpan
                // is cleared only here.
                startFocusX = 0f;
                startFocusY = 0f;
                lastFocusX = 0f;
                lastFocusY = 0f;
                lastSpan = 0f;
                return true;
            default:
        }
        // ACTION_DOWN falls through to here, so the first finger's down is reported as not
        // handled.
        return false;
    }

    /**
     * Empty callbacks let a subclass override only the ones it needs.
     */
    public static class MultiDragAdapter implements MultiDragListener {
        @Override
        public void onMultiDragBegan2(float startX, float startY, int pointerCount) {

        }

        @Override
        public void onMultiDragging2(float dxFromBegin, float dyFromBegin, float dxFromLast, float dyFromLast, int size) {

        }

        @Override
        public void onMultiDragFinished2() {

        }

    }

    /**
     * For one drag the calls come in the order began, any number of dragging calls, then finished.
     */
    public interface MultiDragListener {
        void onMultiDragBegan2(float startX, float startY, int pointerCount);

        void onMultiDragging2(float dxFromBegin, float dyFromBegin,
                              float dxFromLast, float dyFromLast,
                              int pointerCount);

        void onMultiDragFinished2();
    }
}
