/*
 * Lets the user drag each child view around inside this layout while keeping it within the
 * layout's bounds. Every added child gets a ChildDragHandler, kept in a list in child index order,
 * which holds the child's position; that position comes from initX/initY attributes, margins or
 * setPosition, and onLayout clamps and applies it. On each down, dispatchTouchEvent lets every
 * handler record the down point. onInterceptTouchEvent takes over the gesture once a move drifts
 * more than 10 px from a down that began over a child, and onTouchEvent also claims a down on a
 * child that no child consumed. Later move, up and cancel events go to that active handler, which
 * shifts the child by the change in touch position.
 */
package us.zoom.uicommon.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import us.zoom.videomeetings.R;

@SuppressLint("ViewConstructor")
public class ZMMoveableViewParentLayout  extends ViewGroup {

    /**
     * Holds one child's position and turns the parent's touch coordinates into moves of that
     * child; left and top are the stored offset, while right and bottom are recomputed from the
     * measured size before each layout.
     */
    private static class ChildDragHandler implements OnTouchListener {
        /**
         * Sentinel for touch fields with no recorded value; as a float it lies far outside any
         * view's coordinates, so a rect test against an unset down point fails.
         */
        private static final int UNSET = Integer.MAX_VALUE;
        private View view;
        private int left, top, right, bottom;
        private int initX, initY; // init position
        private float touchX = UNSET, touchY = UNSET; // current cursor position
        private float prevTouchX = UNSET, prevTouchY = UNSET; // previous cursor position
        private float downX = UNSET, downY = UNSET; // where the touch started

        /**
         * Used for children whose params carry initX/initY, so the start offset and the reset
         * target are the same point.
         */
        public ChildDragHandler(View child, int x, int y) {
            view = child;
            left = initX = x;
            top = initY = y;
        }

        /**
         * Leaves both the position and the reset target at (0, 0); addView may then overwrite left
         * and top from margins.
         */
        public ChildDragHandler(View child) {
            view = child;
        }

        private void applyLayout() {
            view.layout(left, top, right, bottom);
        }

        private void setInitOffset(int x, int y) {
            initX = x;
            initY = y;
        }

        /**
         * True once the event is more than 10 px from the down point on either axis; for example,
         * a down at (100, 100) and a move to (105, 112) gives dy = 12, so it counts as moved.
         */
        private boolean hasMoved(MotionEvent ev) {
            return Math.abs(downX - ev.getX()) > 10 || Math.abs(downY - ev.getY()) > 10;
        }

        private void resetTouch() {
            touchX = touchY = prevTouchX = prevTouchY = UNSET;
        }

        /**
         * Only stores the new top-left and asks for a layout; onLayout later clamps it and derives
         * right and bottom.
         */
        private void setOffset(int x, int y) {
            left = x;
            top = y;
            view.requestLayout();
        }

        private void resetToInit() {
            setOffset(initX, initY);
        }

        /**
         * Moves the child by the touch change since the previous event, clamped so that it stays
         * wholly inside the parent. Nothing happens on the first event after a down or reset,
         * because there is no previous point yet. Example: with the parent 1000 px wide and a 200
         * px child at left 790, dx = 30 gives 820, which is clamped to 1000 - 200 = 800. Updating
         * left and top here keeps the dragged spot across later layout passes.
         */
        private void dragByTouch() {
            if (prevTouchX == UNSET && prevTouchY == UNSET) {
                return;
            }
            float dx = touchX - prevTouchX;
            float dy = touchY - prevTouchY;
            View parent = (View) view.getParent();
            int parentWidth = parent.getWidth();
            int parentHeight = parent.getHeight();
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            left = Math.min(parentWidth - width, Math.max(0, (int) (view.getLeft() + dx)));
            top = Math.min(parentHeight - height, Math.max(0, (int) (view.getTop() + dy)));
            right = left + width;
            bottom = top + height;
            view.layout(left, top, right, bottom);
        }

        /**
         * Coordinates come from the parent's events, so they are in the parent's space, matching
         * child.getLeft()/getTop(). A down records only the start point; a move drags and then
         * remembers the point; up and cancel apply a last drag and clear the previous point so the
         * next gesture starts fresh.
         */
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    touchX = ev.getX();
                    touchY = ev.getY();
                    dragByTouch();
                    prevTouchX = touchX;
                    prevTouchY = touchY;
                }
                break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    touchX = ev.getX();
                    touchY = ev.getY();
                    dragByTouch();
                    resetTouch();
                }
                break;
                case MotionEvent.ACTION_DOWN: {
                    touchX = ev.getX();
                    touchY = ev.getY();
                    downX = touchX;
                    downY = touchY;
                }
                break;
            }
            return true;
        }

    }


    /**
     * One handler per child, in the same order as the child indices, so iterating backwards visits
     * the topmost child first.
     */
    private ArrayList<ChildDragHandler> children = new ArrayList<>(1);
    /**
     * Set when a drag is intercepted or when a down on a child is left to this layout, and cleared
     * on UP/CANCEL.
     */
    private ChildDragHandler activeChild;

    public ZMMoveableViewParentLayout(Context context) {
        this(context, null);
    }

    public ZMMoveableViewParentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZMMoveableViewParentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Creates the layout and attaches it to the given parent at once; the params that addView
     * produces are then widened to fill the parent.
     */
    public ZMMoveableViewParentLayout(ViewGroup parent) {
        super(parent.getContext());
        parent.addView(this);
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;
    }

    /**
     * Moves the child back to its recorded start offset; a view that is not a child here is
     * ignored.
     */
    public void resetPosition(View child) {
        for (ChildDragHandler handler : children) {
            if (handler.view == child) {
                handler.resetToInit();
                return;
            }
        }
    }

    /**
     * Changes only the reset target; the child stays where it is until resetPosition is called.
     */
    public void setInitPosition(View child, int x, int y) {
        for (ChildDragHandler handler : children) {
            if (handler.view == child) {
                handler.setInitOffset(x, y);
                return;
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Reads initX and initY from the child's XML attributes as pixel offsets, defaulting to 0.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams layoutParams = new LayoutParams(getContext(), attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ZMMoveableViewParentLayout);
        layoutParams.initX = a.getDimensionPixelOffset(R.styleable.ZMMoveableViewParentLayout_initX, 0);
        layoutParams.initY = a.getDimensionPixelOffset(R.styleable.ZMMoveableViewParentLayout_initY, 0);
        a.recycle();
        return layoutParams;
    }

    /**
     * Creates the child's handler before adding the child. With this layout's params the child
     * starts at initX/initY; with margin params it starts at the margins but resets to (0, 0); any
     * other params are converted, and the child starts at (0, 0).
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ChildDragHandler chd;
        if (params instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) params;
            chd = new ChildDragHandler(child, lp.initX, lp.initY);
        } else if (params instanceof MarginLayoutParams) {
            MarginLayoutParams lp = (MarginLayoutParams) params;
            chd = new ChildDragHandler(child);
            chd.left = lp.leftMargin;
            chd.top = lp.topMargin;
        } else {
            chd = new ChildDragHandler(child);
            params = new LayoutParams(params);
        }
        // Detaches the child from a previous parent first, since ViewGroup.addView throws when the
        // child already has one.
        ViewGroup parent = (ViewGroup) child.getParent();
        if (parent != null) {
            parent.removeView(child);
        }
        // The handler is placed at the child's index so handler order follows child index order.
        children.add(index < 0 || index > children.size() ? children.size() : index, chd);

        super.addView(child, index, params);
    }

    /**
     * Sets the child's top-left, which is clamped on the next layout; a view that is not a child
     * here is ignored.
     */
    public void setPosition(View child, int left, int top) {
        for (ChildDragHandler handler : children) {
            if (handler.view == child) {
                handler.setOffset(left, top);
                return;
            }
        }
    }

    /**
     * Keeps the handler list and the active drag in step with the children, whatever path removed
     * the view.
     */
    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).view == child) {
                children.remove(i);
                break;
            }
        }
        if (activeChild != null && activeChild.view == child) {
            activeChild = null;
        }
    }

    /**
     * Passes ACTION_DOWN to every child handler so each one records where the touch started.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            for (int i = children.size() - 1; i >= 0; i--) {
                ChildDragHandler handler = children.get(i);
                handler.onTouch(handler.view, ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    private RectF tmpRect = new RectF();

    /**
     * On a move, takes the gesture from the children if it began over a child and has passed the
     * 10 px threshold; the topmost such child becomes the drag target, and the rest of the gesture
     * is handled by onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            for (int i = children.size() - 1; i >= 0; i--) { // reversed to cycle top to bottom
                ChildDragHandler handler = children.get(i);
                View child = handler.view;
                tmpRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                // Every handler recorded the same down, so this tests which child lies under the
                // down point.
                if (tmpRect.contains(handler.downX, handler.downY)) {
                    if (handler.hasMoved(ev)) {
                        activeChild = handler;
                        return true;
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int t, int r, int bottom) {
        for (ChildDragHandler handler : children) {
            View view = handler.view;
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                int parentWidth = parent.getMeasuredWidth();
                int parentHeight = parent.getMeasuredHeight();
                if (handler.left + w > parentWidth) {
                    handler.left = parentWidth - w;
                }
                if (handler.top + h > parentHeight) {
                    handler.top = parentHeight - h;
                }
            }
            handler.right = handler.left + w;
            handler.bottom = handler.top + h;
            handler.applyLayout();
        }
    }

    /**
     * Takes this layout's size from the specs, then measures each child against the same specs,
     * giving the sizes that onLayout and dragByTouch rely on.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (ChildDragHandler handler : children) {
            measureChild(handler.view, widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Forwards move, up and cancel events to the child being dragged.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Reached when no child consumed the down; claiming the down here makes the later
            // events of the gesture come to this method.
            case MotionEvent.ACTION_DOWN: {
                for (int i = children.size() - 1; i >= 0; i--) {
                    ChildDragHandler handler = children.get(i);
                    View child = handler.view;
                    tmpRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                    if (tmpRect.contains(ev.getX(), ev.getY())) {
                        activeChild = handler;
                        return true;
                    }
                }
                return super.onTouchEvent(ev);
            }
            case MotionEvent.ACTION_MOVE: {
                if (activeChild != null) {
                    activeChild.onTouch(activeChild.view, ev);
                    return true;
                } else {
                    return super.onTouchEvent(ev);
                }
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (activeChild != null) {
                    activeChild.onTouch(activeChild.view, ev);
                    activeChild = null;
                    return true;
                } else {
                    return super.onTouchEvent(ev);
                }
            }
        }
        return super.onTouchEvent(ev);
    }

    public static class LayoutParams extends MarginLayoutParams {
        private int initX, initY;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }
}
