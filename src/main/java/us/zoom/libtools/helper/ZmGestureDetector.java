/*
 * Combines three recognizers, the platform GestureDetector for taps, long press, one-finger drag
 * and fling speed, ScaleDetectorWrapper for pinch zoom and MultiDragDetector for two-finger drag,
 * into one GestureListener stream. Every event passes through onTouchEvent2, which offers it only
 * to the recognizers the current touchMode allows. The first callback that claims a mode from NONE
 * locks the touch to that gesture until ACTION_UP or ACTION_CANCEL resets it. Shared fields keep
 * the down point, whether a second finger touched, whether a touch is active and the last fling
 * speed. A logging listener is used until setOnGestureListener replaces it.
 */
package us.zoom.libtools.helper;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.LogMessageBuilder;

/**
 * 通用的手势识别器
 * e.g. 单击，双击，长按，拖动，双指拖动，双指缩放(pinch zoom)，拖动结束时的速度
 */
public class ZmGestureDetector {
    private static final String TAG = "ZmGestureDetector";

    /**
     * Changes only from NONE to one gesture, and back to NONE only when the touch ends, so at most
     * one gesture kind is reported per touch.
     */
    private TouchMode touchMode = TouchMode.NONE;
    private final GestureDetector gestureDetector;
    private final ScaleDetectorWrapper scaleDetector;
    private final MultiDragDetector multiDragDetector;
    /**
     * Stays true until the touch ends, so taps, long press and one-finger drag stay blocked even
     * after the extra finger lifts.
     */
    private boolean isMultiPointer;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; a long press outside that window is
     * dropped.
     */
    private boolean isDuringTouch;
    /**
     * Filled by onFling and zeroed at down and at reset, so a drag ended without a fling reports
     * 0, 0.
     */
    private float velocityX;
    private float velocityY;

    /**
     * View coordinates of the first finger's down, used as the zoom start point.
     */
    private float downX;
    private float downY;
    /**
     * Raw coordinates at the previous drag report, the base for the per-step drag offsets.
     */
    private float lastRawX;
    private float lastRawY;

    private enum TouchMode {
        NONE,
        DRAG,
        MULTI_DRAG, // 双指滚动
        ZOOM,
        LONG_CLICK,
    }

    private GestureListener listener;

    public ZmGestureDetector(Context context) {
        gestureDetector = new GestureDetector(context, new GestureCallback());
        scaleDetector = new ScaleDetectorWrapper(context, new ScaleCallback());
        multiDragDetector = new MultiDragDetector(context, new MultiDragCallback());
        this.listener = new LogGestureListener();
    }

    /**
     * Used only to name the action in the debug log.
     */
    private String actionName(MotionEvent ev) {
        String name = "none";
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                name = "ACTION_DOWN";
                break;
            case MotionEvent.ACTION_UP:
                name = "ACTION_UP";
                break;
            case MotionEvent.ACTION_MOVE:
                name = "ACTION_MOVE";
                break;
            case MotionEvent.ACTION_CANCEL:
                name = "ACTION_CANCEL";
                break;
            case MotionEvent.ACTION_OUTSIDE:
                name = "ACTION_OUTSIDE";
                break;
            case MotionEvent.ACTION_HOVER_ENTER:
                name = "ACTION_HOVER_ENTER";
                break;
            case MotionEvent.ACTION_HOVER_MOVE:
                name = "ACTION_HOVER_MOVE";
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                name = "ACTION_HOVER_EXIT";
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                name = "ACTION_POINTER_DOWN";
                break;
            case MotionEvent.ACTION_POINTER_UP:
                name = "ACTION_POINTER_UP";
                break;
            case MotionEvent.ACTION_SCROLL:
                name = "ACTION_SCROLL";
                break;
            case MotionEvent.ACTION_BUTTON_PRESS:
                name = "ACTION_BUTTON_PRESS";
                break;
            case MotionEvent.ACTION_BUTTON_RELEASE:
                name = "ACTION_BUTTON_RELEASE";
                break;
            default:
        }
        return name;
    }

    public void setLongPressEnabled(boolean isEnabled) {
        gestureDetector.setIsLongpressEnabled(isEnabled);
    }

    /**
     * Called after every recognizer has seen the event, so each gets ACTION_UP or ACTION_CANCEL
     * first, and the fling speed set by the platform detector during that same up is already
     * stored when onDragFinished reads it.
     */
    private void resetTouchState(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL

        ) {
            // Zoom and two-finger drag report their own finish through their recognizers, so only
            // the one-finger drag is finished here.
            if (touchMode == TouchMode.DRAG) {
                listener.onDragFinished(velocityX, velocityY);
            }
            downX = 0f;
            downY = 0f;
            velocityX = 0f;
            velocityY = 0f;
            isMultiPointer = false;
            isDuringTouch = false;
            touchMode = TouchMode.NONE;
        }
    }

    /**
     * Runs before the recognizers, so callbacks fired by this same event already see
     * isMultiPointer and isDuringTouch.
     */
    private void recordTouchDown(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                velocityX = 0f;
                velocityY = 0f;
                isDuringTouch = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                isMultiPointer = true;
                break;
            default:
        }
    }

    /**
     * 一个兼顾分发时机和竞争关系的写法
     */
    public boolean onTouchEvent2(MotionEvent ev) {
        ZMLog.d(TAG, "onTouchEvent(), name=" + actionName(ev));

        recordTouchDown(ev);

        boolean handled = false;

        // 分发策略是 ScaleGestureDetector -> MultiScrollGestureDetector -> GestureDetector

        // 缩放
        if ((touchMode == TouchMode.NONE || touchMode == TouchMode.ZOOM)
                && scaleDetector.onTouchEvent(ev)
        ) {
            // Each later check reads touchMode again, so once a zoom begins during this call the
            // other two recognizers stop getting events in the same call.
            handled = true;
        }

        // 多指滚动
        if ((touchMode == TouchMode.NONE || touchMode == TouchMode.MULTI_DRAG)
                && multiDragDetector.onTouchEvent(ev)
        ) {
            // MultiDragDetector claims every event it handles except ACTION_DOWN, so handled is
            // usually true while it is allowed to run.
            handled = true;
        }

        // 拖动和长按
        if ((touchMode == TouchMode.NONE
                || touchMode == TouchMode.DRAG
                || touchMode == TouchMode.LONG_CLICK)
                && gestureDetector.onTouchEvent(ev)
        ) {
            // In DRAG or LONG_CLICK only the platform detector still receives events, so a second
            // finger can no longer start a zoom or two-finger drag.
            handled = true;
        }

        resetTouchState(ev);

        return handled;
    }

    /**
     * Each callback checks isMultiPointer and touchMode, so only a one-finger gesture that no
     * other mode has claimed reaches the listener.
     */
    private class GestureCallback extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {
            StringBuilder stringBuilder = LogMessageBuilder.logAndBuild(TAG, "onLongPress() called with: e = [" + e + "]",
                    new Object[0], "^^^ mIsMultiPointer = [");
            stringBuilder.append(isMultiPointer);
            stringBuilder.append("], mTouchMode = [");
            stringBuilder.append(touchMode.name());
            stringBuilder.append("], mIsDuringTouch = [");
            stringBuilder.append(isDuringTouch);
            stringBuilder.append("]");
            ZMLog.d(TAG, stringBuilder.toString());

            // Dropped once a second finger has touched or when no touch is active.
            if (isMultiPointer || !isDuringTouch) {
                return;
            }
            if (touchMode == TouchMode.NONE) {
                listener.onLongClick(e.getX(), e.getY());
                // LONG_CLICK keeps the zoom and two-finger recognizers out, and onScroll needs
                // NONE, so no drag starts after a long press in the same touch.
                touchMode = TouchMode.LONG_CLICK;
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            StringBuilder stringBuilder = LogMessageBuilder.logAndBuild(TAG,
                    "onSingleTapConfirmed() called with: e = [" + e + "]", new Object[0], "^^^ mIsMultiPointer = [");
            stringBuilder.append(isMultiPointer);
            stringBuilder.append("], mTouchMode = [");
            stringBuilder.append(touchMode.name());
            stringBuilder.append("]");
            ZMLog.d(TAG, stringBuilder.toString());

            // Returns true either way so the platform treats the tap as consumed.
            if (isMultiPointer) {
                return true;
            }
            if (touchMode == TouchMode.NONE) {
                listener.onClick(e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            StringBuilder stringBuilder = LogMessageBuilder.logAndBuild(TAG, "onDoubleTap() called with: e = [" + e + "]",
                    new Object[0], "^^^ mIsMultiPointer = [");
            stringBuilder.append(isMultiPointer);
            stringBuilder.append("], mTouchMode = [");
            stringBuilder.append(touchMode.name());
            stringBuilder.append("]");
            ZMLog.d(TAG, stringBuilder.toString());

            if (isMultiPointer) {
                return true;
            }
            if (touchMode == TouchMode.NONE) {
                // Called at the second down of a double tap; a second tap therefore never gives a
                // separate click.
                listener.onDoubleClick(e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The platform can pass a null first event; such a scroll is consumed without
            // reporting.
            if (e1 == null || e2 == null) {
                return true;
            }

            // The first scroll of a one-finger touch claims DRAG; the platform only scrolls after
            // the finger passes its touch slop.
            if (!isMultiPointer && touchMode == TouchMode.NONE) {
                listener.onDragBegan(e1.getX(), e1.getY());
                // Seeding with the down point makes the first per-step offset equal the offset
                // from the start.
                lastRawX = e1.getRawX();
                lastRawY = e1.getRawY();
                touchMode = TouchMode.DRAG;
            }

            if (touchMode == TouchMode.DRAG) {
                // Raw screen coordinates do not change when the view itself moves under the
                // finger. With a start of (100, 200), a current point of (130, 250) and a last
                // point of (120, 240), the listener gets 30, 50, 10, 10.
                float startX = e1.getRawX();
                float startY = e1.getRawY();
                float currX = e2.getRawX();
                float currY = e2.getRawY();
                listener.onDragging(currX - startX, currY - startY,
                        currX - lastRawX, currY - lastRawY);
                lastRawX = currX;
                lastRawY = currY;
            }

            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only stored; resetTouchState passes it to onDragFinished later in the same
            // ACTION_UP.
            ZmGestureDetector.this.velocityX = velocityX;
            ZmGestureDetector.this.velocityY = velocityY;

            return true;
        }
    }

    private class ScaleCallback extends ScaleDetectorWrapper.ScaleListenerAdapter {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // The wrapper does not use this return value, so returning false only skips the began
            // call.
            if (!(touchMode == TouchMode.NONE || touchMode == TouchMode.ZOOM)) {
                return false;
            }

            // 用 downX downY，而不是缩放的焦点
            listener.onZoomBegan(downX, downY);
            // Holding ZOOM keeps two-finger drag and one-finger gestures out for the rest of the
            // touch.
            touchMode = TouchMode.ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Returning false for a tiny step makes the platform keep the old span, so small steps
            // add up; two steps of about 1.006 combine into about 1.012 and are reported.
            if (touchMode == TouchMode.ZOOM
                    && (detector.getScaleFactor() >= 1.01f // 忽略过小的缩放
                    || detector.getScaleFactor() <= 0.99f)) {
                listener.onZooming(detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY(),
                        detector.getPreviousSpan(), detector.getCurrentSpan());
                return true;
            }
            return false;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // touchMode stays ZOOM after this until the touch ends, so no other gesture starts
            // later in the same touch.
            if (touchMode == TouchMode.ZOOM) {
                listener.onZoomFinished();
            }
        }

    }

    private class MultiDragCallback extends MultiDragDetector.MultiDragAdapter {
        @Override
        public void onMultiDragBegan2(float startX, float startY, int pointerCount) {
            // If zoom already claimed the touch, the began call is dropped even though
            // MultiDragDetector goes on tracking its own drag.
            if (touchMode == TouchMode.NONE || touchMode == TouchMode.MULTI_DRAG) {
                listener.onMultiDragBegan(startX, startY, pointerCount);
                touchMode = TouchMode.MULTI_DRAG;
            }
        }

        @Override
        public void onMultiDragging2(float dxFromBegin, float dyFromBegin, float dxFromLast, float dyFromLast, int pointerCount) {
            if (touchMode == TouchMode.MULTI_DRAG) {
                listener.onMultiDragging(dxFromBegin, dyFromBegin, dxFromLast, dyFromLast, pointerCount);
            }

        }

        @Override
        public void onMultiDragFinished2() {
            // touchMode stays MULTI_DRAG after the finish until the touch ends.
            if (touchMode == TouchMode.MULTI_DRAG) {
                listener.onMultiDragFinished();
            }
        }
    }

    /**
     * 设置手势回调
     */
    public void setOnGestureListener(GestureListener listener) {
        // Takes effect at the next callback; a listener swapped mid-gesture may get dragging or
        // finish calls without a began call.
        this.listener = listener;
    }

    /**
     * 手势回调接口
     * e.g. 单击，双击，长按，拖动，双指拖动，缩放，等等
     */
    public interface GestureListener {

        /**
         * 单击
         *
         * @param x float: 值 X
         * @param y float: 值 Y
         */
        void onClick(float x, float y);

        /**
         * 双击
         *
         * @param x float: 值 X
         * @param y float: 值 Y
         */
        void onDoubleClick(float x, float y);

        /**
         * 长按
         *
         * @param x float: 值 X
         * @param y float: 值 Y
         */
        void onLongClick(float x, float y);

        /**
         * 拖动开始
         *
         * @param startX float: 起始坐标 X
         * @param startY float: 起始坐标 Y
         */
        void onDragBegan(float startX, float startY);

        /**
         * 拖动过程
         *
         * @param dxFromBegin float: 当前坐标 - 开始坐标 X
         * @param dyFromBegin float: 当前坐标 - 开始坐标 Y
         * @param dxFromLast  float: 当前坐标 - 上一次坐标 X
         * @param dyFromLast  float: 当前坐标 - 上一次坐标 Y
         */
        void onDragging(float dxFromBegin, float dyFromBegin,
                        float dxFromLast, float dyFromLast);

        /**
         * 手指离开屏幕最后瞬间的速度
         *
         * @param velocityX velocityX
         * @param velocityY velocityY
         */
        void onDragFinished(float velocityX, float velocityY);

        /**
         * 双指滚动开始
         */
        void onMultiDragBegan(float startX, float startY, int size);

        /**
         * 双指滚动过程
         */
        void onMultiDragging(float dxFromBegin, float dyFromBegin,
                             float dxFromLast, float dyFromLast, int size);

        /**
         * 双指滚动结束
         */
        void onMultiDragFinished();

        void onZoomBegan(float currX, float currY);

        /**
         * scaleFactor comes straight from the platform detector and is only reported outside 0.99
         * to 1.01.
         */
        void onZooming(float scaleFactor, float focusX, float focusY, float previousSpan, float currentSpan);

        /**
         * Called only when the platform ends a scale gesture while the mode is ZOOM.
         */
        void onZoomFinished();
    }

    /**
     * Installed by the constructor; each callback only writes a debug log line, with the
     * two-finger drag calls logged under scroll names.
     */
    public static class LogGestureListener implements GestureListener {

        public LogGestureListener() {
        }

        @Override
        public void onClick(float x, float y) {
            ZMLog.d(TAG, "onClick() called with: x = [" + x + "], y = [" + y + "]");
        }

        @Override
        public void onDoubleClick(float x, float y) {
            ZMLog.d(TAG, "onDoubleClick() called with: x = [" + x + "], y = [" + y + "]");
        }

        @Override
        public void onLongClick(float x, float y) {
            ZMLog.d(TAG, "onLongClick() called with: x = [" + x + "], y = [" + y + "]");
        }

        @Override
        public void onDragBegan(float startX, float startY) {
            ZMLog.d(TAG, "onDragBegan() called with: startX = [" + startX + "], startY = [" + startY + "]");
        }

        @Override
        public void onDragging(float dxFromBegin, float dyFromBegin, float dxFromLast, float dyFromLast) {
            String msg = "onDragging() called with: dxFromBegin = [" + dxFromBegin + "], dyFromBegin = [" + dyFromBegin + "], dxFromLast = [" + dxFromLast + "], dyFromLast = [" + dyFromLast + "]";
            ZMLog.d(TAG, msg);
        }

        @Override
        public void onDragFinished(float velocityX, float velocityY) {
            ZMLog.d(TAG, "onDragFinished() called with: velocityX = [" + velocityX + "], velocityY = [" + velocityY + "]");
        }

        @Override
        public void onMultiDragBegan(float startX, float startY, int size) {
            ZMLog.d(TAG, "onMultiScrollBegan() called with: startX = [" + startX + "], startY = [" + startY + "], pointerCount = [" + size + "]");
        }

        @Override
        public void onMultiDragging(float dxFromBegin, float dyFromBegin, float dxFromLast, float dyFromLast, int size) {
            ZMLog.d(TAG, "onMultiScrolling() called with: dxFromBegin = [" + dxFromBegin + "], dyFromBegin = [" + dyFromBegin + "], dxFromLast = [" + dxFromLast + "], dyFromLast = [" + dyFromLast + "], pointerCount = [" + size + "]");
        }

        @Override
        public void onMultiDragFinished() {
            ZMLog.d(TAG, "onMultiScrollFinished() called");
        }

        @Override
        public void onZoomBegan(float startX, float startY) {
            ZMLog.d(TAG, "onZoomBegan() called with: startX = [" + startX + "], startY = [" + startY + "]");
        }

        @Override
        public void onZooming(float scaleFactor, float focusX, float focusY, float previousSpan, float currentSpan) {
            ZMLog.d(TAG, "onZooming() called with: scale = [" + scaleFactor + "], centerX = [" + focusX + "], centerY = [" + focusY + "], lastSpan = [" + previousSpan + "], currentSpan = [" + currentSpan + "]");
        }

        @Override
        public void onZoomFinished() {
            ZMLog.d(TAG, "onZoomFinished() called");
        }
    }

}
