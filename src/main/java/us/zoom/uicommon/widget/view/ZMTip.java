/*
 * Draws a speech-bubble container and positions it over its parent. Insets for the shadow and the
 * arrow are reserved as padding by updatePadding, so children sit inside the bubble box. onMeasure
 * can force a fixed width, onLayout lays the children out and then calls place to compute the
 * tip's x and y in the parent's coordinates, and onDraw rebuilds the box with the same insets.
 * Setters that change those insets go through updatePadding, placement setters only request
 * layout, and colour setters only invalidate.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A tip bubble: its content in a rounded box with border, shadow and an arrow that points at an
 * anchor view. Arrow directions: 0 none, 1 up (tip below the anchor), 2 down (tip above), 3 left
 * (tip right of the anchor), 4 right (tip left of it). The tip places itself in its parent (a
 * ZMTipLayer) next to the anchor, or, with no anchor, by its layout gravity.
 */
public class ZMTip extends FrameLayout {
    /**
     * Carries the shadow layer and the fill colour; the border is stroked with a separate paint,
     * so it casts no shadow.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The path and box are reused and reset on every draw rather than reallocated.
     */
    private final Path path = new Path();
    private final RectF box = new RectF();
    private int backgroundColor = Color.WHITE;
    /**
     * Corner radius in pixels, used for both axes; it also serves as the fallback margin for
     * forceEnableMargin.
     */
    private int cornerArcSize = 12;
    /**
     * Length of the arrow's base along the bubble edge.
     */
    private int arrowWidth = 24;
    /**
     * How far the arrow sticks out from the edge; it is also added to the padding on the arrow's
     * side.
     */
    private int arrowHeight = 12;
    private float shadowRadius;
    private int shadowDx;
    private int shadowDy;
    @Nullable
    private View anchor;
    /**
     * onDraw draws an arrow only for values 1 to 4; place centres the tip on the anchor for any
     * other value.
     */
    private int arrowDirection;
    /**
     * -1 centres the arrow on its edge; values of 0 or more are measured from the start of the box
     * edge.
     */
    private int arrowOffset = -1;
    private int overlyingType;
    private int anchorOffsetSide;
    private int anchorOffset;
    private int alignmentSide;
    private int alignmentOffset;
    private int tipOffsetSide;
    private int tipOffset;
    private int layoutGravity = Gravity.CENTER;
    private int layoutPadding;
    /**
     * -1 wraps the content; a positive value is used as an exact width in onMeasure.
     */
    private int layoutWidth = -1;
    private boolean forceEnableMargin;
    private int enterAnimation;

    public ZMTip(Context context) {
        this(context, null);
    }

    public ZMTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Software rendering is used so the fill paint's shadow layer shows on shapes, which older
        // hardware-accelerated rendering does not draw.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The 2px stroke is centred on the outline, so 1px lies outside the box, within the inset
        // of at least 1px from updatePadding.
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.GRAY);
        updatePadding();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only stored for the fill paint; the view's own background drawable is left as it was.
        backgroundColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setShadowColor(int color) {
        // Reuses the stored radius and offsets; with a radius of 0 the platform removes the shadow
        // layer, so this changes nothing until setShadow gives a radius.
        fillPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, color);
        invalidate();
    }

    public void setShadow(float radius, int dx, int dy, int color) {
        shadowRadius = radius;
        shadowDx = dx;
        shadowDy = dy;
        if (radius > 0) {
            fillPaint.setShadowLayer(radius, dx, dy, color);
        } else {
            fillPaint.clearShadowLayer();
        }
        // The shadow radius changes the inset, so padding and layout must be recomputed, not just
        // the drawing.
        updatePadding();
    }

    public void setCornerArcSize(int size) {
        cornerArcSize = size;
        invalidate();
    }

    public void setArrowSize(int width, int height) {
        arrowWidth = width;
        arrowHeight = height;
        updatePadding();
    }

    public void setAnchor(@Nullable View anchor, int arrowDirection) {
        this.anchor = anchor;
        // With no anchor the arrow is forced off, so no arrow room is padded and place falls back
        // to gravity.
        this.arrowDirection = anchor == null ? 0 : arrowDirection;
        updatePadding();
    }

    /** Moves the arrow along its edge to offset pixels from the edge's start. */
    public void setArrowAndOffset(int arrowDirection, int offset) {
        // Unlike setAnchor, this keeps the direction even without an anchor, so an arrow can be
        // drawn on a tip placed by gravity.
        this.arrowDirection = arrowDirection;
        arrowOffset = offset;
        updatePadding();
    }

    /** 0 places the tip beside the anchor; any other type lays it over the anchor. */
    public void setOverlyingType(int type) {
        overlyingType = type;
        requestLayout();
    }

    /** Moves the tip away from the anchor by offset pixels on the given side (direction value). */
    public void setAnchorOffset(int side, int offset) {
        anchorOffsetSide = side;
        anchorOffset = offset;
        requestLayout();
    }

    /** Aligns the tip's edge of the given side with the anchor's, shifted by offset pixels. */
    public void setAlignment(int side, int offset) {
        alignmentSide = side;
        alignmentOffset = offset;
        requestLayout();
    }

    /** Shifts the placed tip by offset pixels towards the given side (direction value). */
    public void setTipOffset(int side, int offset) {
        tipOffsetSide = side;
        tipOffset = offset;
        requestLayout();
    }

    /** Placement in the parent when there is no anchor: a Gravity and a padding from the edges. */
    public void setLayoutGravity(int gravity, int padding) {
        layoutGravity = gravity;
        layoutPadding = padding;
        requestLayout();
    }

    /** mode 3 gives the tip a fixed width in pixels; other modes wrap the content. */
    public void setLayoutWidth(int mode, int width) {
        // For example, (3, 400) gives a 400px width, while (1, 400) stores -1 and wraps the
        // content.
        layoutWidth = mode == 3 ? width : -1;
        requestLayout();
    }

    /** Keeps the tip a margin away from the parent's edges even where it then misses the anchor. */
    public void setForceEnableMargin(boolean force) {
        forceEnableMargin = force;
        requestLayout();
    }

    /** Animation resource played when the tip appears. */
    public void setEnterAnimation(int animRes) {
        enterAnimation = animRes;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (enterAnimation != 0) {
            // Played each time the tip is attached, not only the first time.
            startAnimation(AnimationUtils.loadAnimation(getContext(), enterAnimation));
        }
    }

    private void updatePadding() {
        // Example: shadowRadius 4.5 gives s = 6; with an up arrow 12 high, the top padding is 18
        // and the other three sides are 6.
        int s = (int) Math.ceil(shadowRadius) + 1;
        setPadding(s + (arrowDirection == 3 ? arrowHeight : 0), s + (arrowDirection == 1 ? arrowHeight : 0),
                s + (arrowDirection == 4 ? arrowHeight : 0), s + (arrowDirection == 2 ? arrowHeight : 0));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is forced; the height still follows the parent's spec.
        if (layoutWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the children are laid out, using this view's final size; setX and setY move
        // the view by translation and do not start another layout.
        place();
    }

    private void place() {
        // Assumes the parent is a View; placement is skipped while detached.
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        float x;
        float y;
        // A null or hidden anchor falls through to gravity placement.
        if (anchor != null && anchor.isShown()) {
            int[] a = new int[2];
            int[] p = new int[2];
            anchor.getLocationInWindow(a);
            parent.getLocationInWindow(p);
            // Both positions are window coordinates, so their difference places the anchor in the
            // parent's coordinates, which is what setX and setY expect.
            int ax = a[0] - p[0];
            int ay = a[1] - p[1];
            int aw = anchor.getWidth();
            int ah = anchor.getHeight();
            boolean over = overlyingType != 0;
            switch (arrowDirection) {
                case 1:
                    // Example: anchor at ax 100 with aw 80 and a tip 200 wide gives x = 100 + (80
                    // - 200) / 2 = 40. The tip's top sits at the anchor's bottom, or at its top
                    // when overlying.
                    x = ax + (aw - w) / 2f;
                    y = over ? ay : ay + ah;
                    break;
                case 2:
                    x = ax + (aw - w) / 2f;
                    y = over ? ay + ah - h : ay - h;
                    break;
                case 3:
                    x = over ? ax : ax + aw;
                    y = ay + (ah - h) / 2f;
                    break;
                case 4:
                    x = over ? ax + aw - w : ax - w;
                    y = ay + (ah - h) / 2f;
                    break;
                default:
                    x = ax + (aw - w) / 2f;
                    y = ay + (ah - h) / 2f;
                    break;
            }
            // Alignment overrides one axis from the switch: sides 3 and 4 set x, sides 1 and 2 set
            // y. Example: side 4, ax 100, aw 80, w 200, offset 10 gives x = -30.
            if (alignmentSide == 3) {
                x = ax + alignmentOffset;
            } else if (alignmentSide == 4) {
                x = ax + aw - w - alignmentOffset;
            } else if (alignmentSide == 1) {
                y = ay + alignmentOffset;
            } else if (alignmentSide == 2) {
                y = ay + ah - h - alignmentOffset;
            }
            // The anchor offset applies only with an anchor; the tip offset below applies in both
            // branches.
            x += offsetX(anchorOffsetSide, anchorOffset);
            y += offsetY(anchorOffsetSide, anchorOffset);
        } else {
            int pw = parent.getWidth();
            int ph = parent.getHeight();
            int hg = layoutGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vg = layoutGravity & Gravity.VERTICAL_GRAVITY_MASK;
            // Example: parent 1080 wide, tip 300 wide, RIGHT with padding 20 gives x = 760.
            // Gravities other than LEFT and RIGHT centre the tip.
            x = hg == Gravity.LEFT ? layoutPadding : hg == Gravity.RIGHT ? pw - w - layoutPadding : (pw - w) / 2f;
            y = vg == Gravity.TOP ? layoutPadding : vg == Gravity.BOTTOM ? ph - h - layoutPadding : (ph - h) / 2f;
        }
        x += offsetX(tipOffsetSide, tipOffset);
        y += offsetY(tipOffsetSide, tipOffset);
        if (forceEnableMargin) {
            // Example: padding 0 and corner 12 in a 1080-wide parent with a 300-wide tip clamp x
            // to 12 through 768. A tip wider than the parent minus both margins ends up at m.
            int m = layoutPadding > 0 ? layoutPadding : cornerArcSize;
            x = Math.max(m, Math.min(x, parent.getWidth() - w - m));
            y = Math.max(m, Math.min(y, parent.getHeight() - h - m));
        }
        setX(x);
        setY(y);
    }

    private static int offsetX(int side, int offset) {
        // Side 3 (left) moves the tip by -offset and side 4 by +offset; up, down and 0 leave x
        // alone. For example, (3, 10) gives -10.
        return side == 3 ? -offset : side == 4 ? offset : 0;
    }

    private static int offsetY(int side, int offset) {
        return side == 1 ? -offset : side == 2 ? offset : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the same insets as updatePadding, so the box edge matches the padding edge the
        // children are laid out in.
        int s = (int) Math.ceil(shadowRadius) + 1;
        box.set(s + (arrowDirection == 3 ? arrowHeight : 0), s + (arrowDirection == 1 ? arrowHeight : 0),
                getWidth() - s - (arrowDirection == 4 ? arrowHeight : 0),
                getHeight() - s - (arrowDirection == 2 ? arrowHeight : 0));
        path.reset();
        path.addRoundRect(box, cornerArcSize, cornerArcSize, Path.Direction.CW);
        if (arrowDirection >= 1 && arrowDirection <= 4 && arrowWidth > 0 && arrowHeight > 0) {
            // Up and down arrows sit on a horizontal edge, so the offset runs along the box width;
            // otherwise it runs along the height.
            boolean vertical = arrowDirection <= 2;
            float len = vertical ? box.width() : box.height();
            // Example: box width 200, arrowWidth 24, offset 250 gives c = 188; offset -1 gives the
            // centre, 100.
            float c = arrowOffset >= 0 ? Math.min(arrowOffset, len - arrowWidth / 2f) : len / 2f;
            Path arrow = new Path();
            float hw = arrowWidth / 2f;
            switch (arrowDirection) {
                case 1:
                    arrow.moveTo(box.left + c - hw, box.top);
                    arrow.lineTo(box.left + c, box.top - arrowHeight);
                    arrow.lineTo(box.left + c + hw, box.top);
                    break;
                case 2:
                    arrow.moveTo(box.left + c - hw, box.bottom);
                    arrow.lineTo(box.left + c, box.bottom + arrowHeight);
                    arrow.lineTo(box.left + c + hw, box.bottom);
                    break;
                case 3:
                    arrow.moveTo(box.left, box.top + c - hw);
                    arrow.lineTo(box.left - arrowHeight, box.top + c);
                    arrow.lineTo(box.left, box.top + c + hw);
                    break;
                default:
                    arrow.moveTo(box.right, box.top + c - hw);
                    arrow.lineTo(box.right + arrowHeight, box.top + c);
                    arrow.lineTo(box.right, box.top + c + hw);
                    break;
            }
            arrow.close();
            // The union merges the triangle into the rounded box, so the border strokes one
            // outline with no line across the arrow's base.
            path.op(arrow, Path.Op.UNION);
        }
        fillPaint.setColor(backgroundColor);
        // The shadowed fill goes first and the border on top; the children are drawn afterwards by
        // dispatchDraw, above the bubble.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, borderPaint);
        super.onDraw(canvas);
    }
}
