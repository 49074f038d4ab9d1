/*
 * An abstract FrameLayout base for shared content. The owner sets a listener, and notifyRepaint
 * and onToolbarVisibilityChanged forward repaint requests to it until releaseResource clears it.
 */
package com.belrozo.videobox.share;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import us.zoom.proguard.ShareContentViewListener;

/**
 * A view whose content is shared: the share handle draws it into the frame it sends (at the
 * content's size) and hears through the listener when it closes or needs a repaint.
 */
public abstract class ShareBaseContentView extends FrameLayout {
    @Nullable
    protected ShareContentViewListener mShareContentViewListener;
    /**
     * False until setDrawingMode(true) is called; while it is true, onInterceptTouchEvent claims
     * every touch.
     */
    private boolean mDrawingMode;

    public ShareBaseContentView(Context context) {
        super(context);
    }

    public ShareBaseContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShareContentViewListener(@Nullable ShareContentViewListener listener) {
        mShareContentViewListener = listener;
    }

    /** Asks the listener for a repaint of the shared frame. */
    protected void notifyRepaint() {
        if (mShareContentViewListener != null) {
            mShareContentViewListener.onRepaint(this);
        }
    }

    /** While annotating (drawing mode) the content takes no touches, so it doesn't move under the strokes. */
    public void setDrawingMode(boolean drawing) {
        mDrawingMode = drawing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends the gesture to this view's own onTouchEvent instead of its
        // children, and any child already handling the gesture gets a cancel.
        return mDrawingMode || super.onInterceptTouchEvent(ev);
    }

    /** The meeting toolbar showed or hid over the content: the frame is drawn again. */
    public void onToolbarVisibilityChanged(boolean visible) {
        notifyRepaint();
    }

    /** Draws the shared content into canvas (a frame of the content's size). */
    public void drawShareContent(Canvas canvas) {
        // Uses the normal View draw, so the frame shows this view and its children the way they
        // would be drawn on screen.
        draw(canvas);
    }

    /** Lets go of what the content holds; the view is not shared any more. */
    public void releaseResource() {
        // After this, notifyRepaint does nothing until a new listener is set, and this base holds
        // nothing else to free.
        mShareContentViewListener = null;
    }
}
