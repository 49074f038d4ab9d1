/*
 * Feeds touch events to a platform ScaleGestureDetector whose callbacks go to an inner bridge,
 * which decides what reaches the caller's ScaleListener. The bridge keeps one flag so the caller's
 * onScaleBegin fires at most once per platform scale gesture: at the platform begin, or at the
 * first later onScale whose span jumps enough. onScale and onScaleEnd are passed on every time,
 * even when no begin was sent.
 */
package us.zoom.libtools.helper;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 对 Android 自带的 ScaleGestureDetector 进行二次封装
 * 有时候极细微的移动也会收到onScaleBegin，然后收到若干onScale后很快收到onScaleEnd，
 * 导致点击等事件也容易被识别为缩放
 * 这里只有两指间距变化较大时才回调 onScaleBegin
 */
public class ScaleDetectorWrapper {
    private final ScaleListener listener;
    private final ScaleGestureDetector scaleDetector;

    /**
     * Built in the field initializer so it exists before the constructor hands it to the platform
     * detector.
     */
    private final ScaleListenerBridge internalListener = new ScaleListenerBridge();

    public ScaleDetectorWrapper(Context context, ScaleListener listener) {
        this(context, listener, null);
    }

    public ScaleDetectorWrapper(Context context, ScaleListener listener, Handler handler) {
        this.scaleDetector = new ScaleGestureDetector(context, internalListener);
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return scaleDetector.onTouchEvent(event);
    }

    private class ScaleListenerBridge extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private boolean isScaling = false;

        private boolean isSpanChangeLarge(ScaleGestureDetector detector) {
            // Compares against the span of the last handled event; 300 to 390 gives 90 and counts,
            // 300 to 350 does not.
            return Math.abs(detector.getCurrentSpan() - detector.getPreviousSpan()) > 80;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (isSpanChangeLarge(detector)) {
                listener.onScaleBegin(detector);// 真正的开始
                isScaling = true;
            }
            // Returns true even when the begin is held back, so the platform keeps the gesture
            // going and delivers onScale.
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (isSpanChangeLarge(detector) && !isScaling) {
                listener.onScaleBegin(detector); // 补个开始
                isScaling = true;
            }
            // When this returns false the platform keeps the old previous span, so span changes
            // add up across events until the jump passes 80.
            return listener.onScale(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            listener.onScaleEnd(detector);
            // Cleared so the next gesture can send its own begin.
            isScaling = false;
        }
    }

    public interface ScaleListener {
        boolean onScaleBegin(ScaleGestureDetector detector);

        boolean onScale(ScaleGestureDetector detector);

        void onScaleEnd(ScaleGestureDetector detector);
    }

    /**
     * onScale returns false by default, so the platform keeps accumulating span change until a
     * subclass handles it.
     */
    public static class ScaleListenerAdapter implements ScaleListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }
}
