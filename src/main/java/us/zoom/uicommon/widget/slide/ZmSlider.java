/*
 * A floating frame that holds one content view inside an inflated container and snaps it to the
 * edges of its parent after the user drags or flings it. Touch events go to a ZmGestureDetector.
 * Its listener moves the view by translation during a drag, then turns that offset into top-left
 * margins. It then picks new gravity from the fling direction or from the drop quadrant, and may
 * collapse the view off an edge. updatePos applies the settled placement and animates it through a
 * delayed transition on the parent. The parent size used for the drop decision must be supplied
 * through setParentSize.
 */
package us.zoom.uicommon.widget.slide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.transition.TransitionManager;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.helper.ZmGestureDetector;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.proguard.TextJoiner;
import us.zoom.videomeetings.R;

public class ZmSlider extends FrameLayout {
    private static final String TAG = "ZmSlider";
    // 展开时与parent边缘保持的最小距离（dp）
    private static final float MIN_LEFT_DP = 16.0f;
    private static final float MIN_RIGHT_DP = 16.0f;
    private static final float MIN_TOP_DP = 16.0f;
    private static final float MIN_BOTTOM_DP = 16.0f;

    public enum Mode {
        // not collapsed，可移动可收起
        Expanded,
        // 已经收起，可以展开
        Collapsed
    }

    /**
     * Edge a collapsed slider is tucked against; it selects which indicator is shown and which
     * margin goes negative in updatePos.
     */
    private enum Pos {
        Left,
        Top,
        Right,
        Bottom
    }

    /**
     * Insets in pixels; a fresh instance has all four at zero, so without a provider the dp
     * minimums alone decide the expanded margins.
     */
    public static class Margins {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    public interface MarginProvider {
        /**
         * API to get the global safe screen area, provided by the caller.
         */
        Margins getMargins();
    }

    private ZmGestureDetector gestureDetector;
    private boolean canCollapse;
    private Mode mode = Mode.Expanded;
    private Pos position = Pos.Left;
    private FrameLayout contentLayout;
    /**
     * One indicator per Pos, indexed by ordinal, so the array length follows the enum.
     */
    private View indicators[] = new View[Pos.values().length];
    /**
     * Translation at drag start; each drag step adds the total pointer offset to it rather than
     * summing per-step deltas.
     */
    private float dragStartX;
    private float dragStartY;
    /**
     * Set while a drag is in progress; updatePos returns early during it, so no gravity or margin
     * change is applied mid-drag.
     */
    private boolean dragging;
    private int minFlingVelocity;

    // settings
    private int horizontalGravity;
    /**
     * Gravity pieces written by the fling and drop calculations and combined by updatePos; both
     * start at 0 and keep their last values between drags.
     */
    private int verticalGravity;

    private MarginProvider marginProvider;
    /**
     * Parent size in pixels as last given to setParentSize; both are 0 until then, which makes the
     * drop-quadrant centre negative.
     */
    private int parentWidth;
    private int parentHeight;

    /**
     * Pixel floors for the expanded margins, converted once from the dp constants in init.
     */
    private int minLeft;
    private int minRight;
    private int minTop;
    private int minBottom;

    // 为true时不处理手势（拖拽/点击）
    private boolean sliderDisabled = false;

    public ZmSlider(Context context) {
        super(context);
        init(context);
    }

    public ZmSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZmSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZmSlider(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the layout into this view, so the content container and indicators become its
     * children; the indicators start hidden because mode begins as Expanded.
     */
    private void init(Context context) {
        View root = inflate(context, R.layout.zm_layout_slider, this);
        contentLayout = root.findViewById(R.id.contentContainer);
        indicators[Pos.Left.ordinal()] = root.findViewById(R.id.indicatorLeft);
        indicators[Pos.Top.ordinal()] = root.findViewById(R.id.indicatorTop);
        indicators[Pos.Right.ordinal()] = root.findViewById(R.id.indicatorRight);
        indicators[Pos.Bottom.ordinal()] = root.findViewById(R.id.indicatorBottom);

        final ViewConfiguration vc = ViewConfiguration.get(context);
        // fling判定阈值：系统最小fling速度的6倍
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 6;

        minLeft = ZmUiUtils.dpToPx(context, MIN_LEFT_DP);
        minRight = ZmUiUtils.dpToPx(context, MIN_RIGHT_DP);
        minTop = ZmUiUtils.dpToPx(context, MIN_TOP_DP);
        minBottom = ZmUiUtils.dpToPx(context, MIN_BOTTOM_DP);

        gestureDetector = new ZmGestureDetector(context);
        gestureDetector.setOnGestureListener(new SliderGestureListener());

        refreshIndicators();
    }

    private boolean isExpanded() {
        return mode == Mode.Expanded;
    }

    /**
     * Acts on a collapsed slider only: it switches to Expanded, hides the indicators, and
     * re-applies placement with zero translation so the normal margins replace the negative ones.
     */
    private void expand() {
        if (mode == Mode.Collapsed) {
            mode = Mode.Expanded;
            refreshIndicators();
            updatePos(true, 0, 0);
        }
    }

    private void refreshIndicators() {
        ZMLog.d(TAG, "refreshIndicators() called");
        if (mode == Mode.Expanded) {
            for (View indicator : indicators) {
                if (indicator != null) {
                    indicator.setVisibility(View.GONE);
                }
            }
        } else if (mode == Mode.Collapsed) {
            for (Pos p : Pos.values()) {
                View indicator = indicators[p.ordinal()];
                if (indicator != null) {
                    // In Collapsed mode just the indicator for the current position is visible; a
                    // null slot is skipped.
                    indicator.setVisibility(p == position ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Only the new size is kept; the old values are not used here.
     */
    public void setParentSize(int oldWidth, int oldHeight, int newWidth, int newHeight) {
        this.parentWidth = newWidth;
        this.parentHeight = newHeight;
    }
    public void replaceContent(View view, int width, int height) {
        if (contentLayout != null) {
            contentLayout.removeAllViews();
            //width、height是px的数值
            contentLayout.addView(view, width, height);
        }
    }

    /**
     * Places the view using the given translation plus gravity and margins taken from the stored
     * gravity pair and the mode. When animation is requested, the parent starts a delayed
     * transition first, so the layout change that follows is animated.
     */
    public void updatePos(boolean animation, float toX, float toY) {
        if (dragging) {
            return;
        }

        ZMLog.d(TAG, "updatePos() called with: enableAnim = [" + animation
                + "], translationX = [" + toX + "], translationY = [" + toY + "]");

        if (animation) {
            final ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                TransitionManager.beginDelayedTransition((ViewGroup) parent);
            }
        }

        setTranslationX(toX);
        setTranslationY(toY);

        // apply gravity
        final ViewGroup.LayoutParams param = getLayoutParams();
        if (param instanceof LayoutParams) {
            final LayoutParams params = (LayoutParams) param;
            params.gravity = horizontalGravity | verticalGravity;
            // Expanded: each margin is the larger of the provider's inset and its floor, e.g. a
            // provider top of 0 gives minTop, while a provider top above the floor is kept.
            if (mode == Mode.Expanded) {
                Margins margins;
                if (marginProvider != null) {
                    margins = marginProvider.getMargins();
                } else {
                    margins = new Margins();
                }
                params.leftMargin = Math.max(margins.left, minLeft);
                params.rightMargin = Math.max(margins.right, minRight);
                params.topMargin = Math.max(margins.top, minTop);
                params.bottomMargin = Math.max(margins.bottom, minBottom);
            } else if (mode == Mode.Collapsed) {
                // Collapsed: all margins reset, then one is set to minus the content size on the
                // side opposite the named edge; with width 300 and position Left the right margin
                // becomes -300. This uses the container's last laid-out size, which is zero before
                // the first layout.
                if (contentLayout != null) {
                    final int width = contentLayout.getWidth();
                    final int height = contentLayout.getHeight();
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    params.topMargin = 0;
                    params.bottomMargin = 0;

                    switch (position) {
                        case Left:
                            params.rightMargin = -width;
                            break;
                        case Top:
                            params.bottomMargin = -height;
                            break;
                        case Right:
                            params.leftMargin = -width;
                            break;
                        case Bottom:
                            params.topMargin = -height;
                            break;
                    }
                }
            }

            setLayoutParams(params);
        }
    }

    /**
     * Ends any transitions still running on the parent once this view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            TransitionManager.endTransitions((ViewGroup) parent);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, the FrameLayout default handles the event. Otherwise each event goes to
        // the detector and is reported as consumed, so the rest of the gesture keeps arriving
        // here.
        if (sliderDisabled) {
            return super.onTouchEvent(event);
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent2(event);
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    private class SliderGestureListener extends ZmGestureDetector.LogGestureListener {

        @Override
        public void onClick(float pointerX, float pointerY) {
            super.onClick(pointerX, pointerY);
            expand();
        }

        @Override
        public void onDragBegan(float velocityX, float velocityY) {
            super.onDragBegan(velocityX, velocityY);
            // Drags are ignored while collapsed, so a collapsed slider is restored by a tap, not
            // by dragging.
            if (!isExpanded()) return;

            dragging = true;
            dragStartX = getTranslationX();
            dragStartY = getTranslationY();
        }

        @Override
        public void onDragging(float totalDiffX, float totalDiffY, float diffX, float diffY) {
            if (!isExpanded()) return;
            float toX = dragStartX + totalDiffX;
            float toY = dragStartY + totalDiffY;

            setTranslationX(toX);
            setTranslationY(toY);
        }

        @Override
        public void onDragFinished(float velocityX, float velocityY) {
            if (!isExpanded()) return;
            super.onDragFinished(velocityX, velocityY);
            // getX includes the current translation, so this is the dragged position, captured
            // before the translation is cleared below.
            float pointerX = getX(), pointerY = getY();

            // Moves the dragged offset into top-left margins and zeroes the translation. The view
            // stays where it was dropped, now as a layout position, and the delayed transition can
            // animate from there to the snapped spot.
            LayoutParams parent = (LayoutParams) getLayoutParams();
            parent.gravity = Gravity.TOP | Gravity.LEFT;
            parent.leftMargin = (int) getX();
            parent.topMargin = (int) getY();
            parent.rightMargin = 0;
            parent.bottomMargin = 0;
            setLayoutParams(parent);

            setTranslationX(0);
            setTranslationY(0);

            // Speed is the velocity magnitude. With a system minimum of 50 px/s the threshold is
            // 300, so velocity (180, 240) gives 300 and counts as a drop, while (300, 400) gives
            // 500 and counts as a fling.
            final double finalSpeed = Math.sqrt(velocityX * velocityX + velocityY * velocityY);
            if (finalSpeed > minFlingVelocity) {
                calcFlingPos(velocityX, velocityY);
            } else {
                calcDropPos(pointerX, pointerY);
            }
            if (mode == Mode.Collapsed) refreshIndicators();

            // Posted so the placement runs after this handler, by which time dragging has been
            // reset below; called directly here, updatePos would return early because dragging is
            // still true.
            post(new Runnable() {
                @Override
                public void run() {
                    updatePos(true, 0, 0);
                }
            });
            dragging = false;
        }

        /**
         * @param velocityX X方向的速度，正数向右，负数向左
         * @param velocityY Y方向的速度，正数向下，负数向上
         */
        private void calcFlingPos(float velocityX, float velocityY) {
            // 以右边为0度，顺时针计算（-180度到180度）
            final double degree = Math.toDegrees(Math.atan2(velocityY, velocityX));
            ZMLog.d(TAG, "calcFinalPosAccordingToFling() called with: "
                    + "velocityX = [" + velocityX + "], velocityY = [" + velocityY + "], degree = [" + degree + "]");

            // Only one gravity axis changes per fling; the other keeps its previous value, and a
            // fling never changes the mode. With y pointing down, (1000, 0) gives 0 degrees and
            // RIGHT, (0, -1000) gives -90 and TOP, (0, 1000) gives 90 and BOTTOM, and (-1000, 0)
            // gives 180 and LEFT.
            if (degree < -135 || degree >= 135) {
                horizontalGravity = Gravity.LEFT;
            } else if (degree >= -135 && degree < -45) {
                verticalGravity = Gravity.TOP;
            } else if (degree >= -45 && degree < 45) {
                horizontalGravity = Gravity.RIGHT;
            } else if (degree >= 45 && degree < 135) {
                verticalGravity = Gravity.BOTTOM;
            }
        }

        /**
         * Picks the corner by comparing the drop position with the top-left coordinate that would
         * centre the view. A parent 1000 wide and a view 200 wide give centerX 400, so a stop at x
         * 350 selects LEFT and 450 selects RIGHT; a stop exactly on the centre counts as left or
         * top.
         */
        private void calcDropPos(float stopX, float stopY) {
            ZMLog.d(TAG, TextJoiner.concatWithFloats("calcFinalPosAccordingToPos() called with: endX = [", stopX,
                    "], endY = [", stopY, "]"));

            final int selfWidth = getWidth();
            final int selfHeight = getHeight();
            final int centerX = (parentWidth - selfWidth) / 2;
            final int centerY = (parentHeight - selfHeight) / 2;
            if (stopX <= centerX && stopY <= centerY) {
                horizontalGravity = Gravity.LEFT;
                verticalGravity = Gravity.TOP;
            } else if (stopX > centerX && stopY <= centerY) {
                horizontalGravity = Gravity.RIGHT;
                verticalGravity = Gravity.TOP;
            } else if (stopX <= centerX && stopY > centerY) {
                horizontalGravity = Gravity.LEFT;
                verticalGravity = Gravity.BOTTOM;
            } else if (stopX > centerX && stopY > centerY) {
                horizontalGravity = Gravity.RIGHT;
                verticalGravity = Gravity.BOTTOM;
            }

            // With collapsing enabled, a drop that leaves more than half of the view outside the
            // parent collapses it; with the sizes above the bounds are x -100 and x 900.
            // Horizontal edges are tested first, at most one edge is chosen, and the position set
            // is the opposite of the side crossed.
            if (canCollapse) {
                final int collapseLeft = -selfWidth / 2;
                final int collapseTop = -selfHeight / 2;
                final int collapseRight = parentWidth - selfWidth / 2;
                final int collapseBottom = parentHeight - selfHeight / 2;

                // 视图超过一半跑出parent area时直接collapse
                if (stopX < collapseLeft) {
                    mode = Mode.Collapsed;
                    position = Pos.Right;
                } else if (stopX > collapseRight) {
                    mode = Mode.Collapsed;
                    position = Pos.Left;
                } else if (stopY < collapseTop) {
                    mode = Mode.Collapsed;
                    position = Pos.Bottom;
                } else if (stopY > collapseBottom) {
                    mode = Mode.Collapsed;
                    position = Pos.Top;
                }
            }
        }
    }

    /**
     * Read only when a drag is dropped, so changing it does not collapse or expand the current
     * state.
     */
    public void setCanCollapse(boolean canCollapse) {
        this.canCollapse = canCollapse;
    }

    /**
     * Unlike replaceContent, this adds the view with the container's default layout params.
     */
    public void setContentView(View view) {
        if (contentLayout != null) {
            contentLayout.removeAllViews();
            contentLayout.addView(view);
        }
    }

    /**
     * Takes effect from the next touch event; the current mode and placement are left as they are.
     */
    public void setSliderDisabled(boolean sliderDisabled) {
        this.sliderDisabled = sliderDisabled;
    }
}
