/*
 * Draws the drawable through a matrix built from two. baseMatrix fits the image into the view, and
 * userMatrix holds zoom and pan on top of it in view coordinates. Gesture callbacks change
 * userMatrix. apply then combines the two, pulls the image back so no edge leaves a gap, and sets
 * the result on the view. A new drawable resets the user zoom, and a size change refits.
 */
package us.zoom.uicommon.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image the user can zoom (pinch, or double tap to toggle 1x/3x, between 1x and 5x) and pan
 * while zoomed; at 1x it fits the view.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 5f;
    private static final float DOUBLE_TAP_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The MATRIX scale type makes the view draw with the matrix passed to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                // Clamps the step so the total stays between 1 and 5. At scale 4, a factor of 1.5
                // becomes 1.25, reaching 5. At 1.2, a factor of 0.5 becomes about 0.83, reaching
                // 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The distances are the previous position minus the current one, so they are
                // negated to move the image with the finger.
                userMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = currentScale();
                // Above 1x, with slack for float error, this returns to 1x. Otherwise it zooms to
                // 3x around the tap.
                float factor = scale > 1.01f ? 1f / scale : DOUBLE_TAP_SCALE;
                userMatrix.postScale(factor, factor, e.getX(), e.getY());
                apply();
                return true;
            }
        });
    }

    private float currentScale() {
        float[] v = new float[9];
        userMatrix.getValues(v);
        // Only scale X is read, because every scale applied uses the same factor on both axes.
        return v[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called by the super constructor before this class's fields exist.
        if (userMatrix == null) {
            return;
        }
        userMatrix.reset();
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Fits and centres the image in the view (the 1x state). */
    private void fit() {
        Drawable d = getDrawable();
        // Returns before layout (width 0), and for drawables with no intrinsic size. onSizeChanged
        // calls fit again once the view has a size.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /** Keeps the zoomed image covering the view (or centred where it is smaller) and shows it. */
    private void apply() {
        Drawable d = getDrawable();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            // Per axis, an image no wider than the view is centred, and a wider one is moved only
            // to close a gap at an edge. Example: in a view 1000 wide, an image 1500 wide at left
            // 200 gives dx -200. One 800 wide at left 50 gives dx 50, centring it at 100.
            float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
            float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
            // The correction also goes into userMatrix, so the next gesture starts from the
            // corrected place.
            userMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, the parent is asked not to intercept, so a scrolling parent does not take
        // over the pan.
        if (currentScale() > 1.01f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always consumes the event, so both detectors see the whole gesture.
        return true;
    }
}
