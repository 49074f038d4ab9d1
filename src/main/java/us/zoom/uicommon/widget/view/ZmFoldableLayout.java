/*
 * Lays out two chosen children on either side of a device fold. setWindowLayoutInfo stores the
 * window's display features and requests a layout. onLayout finds the start and end children, and
 * getSplitViewPosition turns the first display feature into two rectangles on either side of the
 * fold, trial-measuring each child in its rectangle. When both fit, the children are measured
 * exactly to those rectangles and placed there; otherwise the normal FrameLayout layout runs.
 * onMeasure keeps its last specs so that a rejected split can re-measure the layout.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowLayoutInfo;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class ZmFoldableLayout extends FrameLayout {

    private static final String TAG = "ZmFoldableLayout";

    /**
     * Resource ids read from XML attributes. A value of 0 means the attribute was absent, which
     * makes getStartView or getEndView return null and so turns the split off.
     */
    private int                 startViewId       = 0;
    private int                 endViewId         = 0;
    /**
     * Set only through setWindowLayoutInfo. While it is null, getSplitViewPosition returns null
     * and layout falls back to FrameLayout.
     */
    private WindowLayoutInfo  windowLayoutInfo = null;

    /**
     * Specs last passed to onMeasure, reused by getSplitViewPosition when a split is rejected.
     */
    private int widthMeasureSpec = 0;
    private int heightMeasureSpec = 0;

    public ZmFoldableLayout(@NonNull Context context) {
        super(context);
        readAttributes(context, null);
    }

    public ZmFoldableLayout(@NonNull Context context, @
        Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ZmFoldableLayout(@NonNull Context context, @Nullable
        AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public ZmFoldableLayout(@NonNull Context context, @Nullable
        AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    /**
     * Returns the part of the feature's window-space bounds that overlaps the view, shifted into
     * the view's own coordinates. Returns null when the feature is not a FoldingFeature, is FLAT,
     * or does not overlap. Example with no padding: a view at window (0,100) sized 1000x800 and
     * fold bounds (0,500,1000,520) give viewRect (0,100,1000,900), intersection (0,500,1000,520)
     * and result (0,400,1000,420).
     */
    private Rect getFeaturePositionInViewRect(@androidx.annotation.NonNull DisplayFeature foldingFeature,
        @androidx.annotation.NonNull View view, boolean isAddPaddings) {
        if (!(foldingFeature instanceof FoldingFeature)) {
            return null;
        }

        if (((FoldingFeature) foldingFeature).getState() == FoldingFeature.State.FLAT) {
            ZMLog.d(TAG, "getFeaturePostionInViewRect: state STATE_FLAT do not need to handle ");
            return null;
        }

        int[] topLeft = new int[2];
        view.getLocationInWindow(topLeft);

        Rect viewRect = new Rect(topLeft[0], topLeft[1], topLeft[0] + view.getWidth(), topLeft[1] + view.getHeight());
        // Each padding value is added to the matching edge of the window rectangle before the
        // overlap test.
        if (isAddPaddings) {
            viewRect.left += view.getPaddingLeft();
            viewRect.top += view.getPaddingTop();
            viewRect.right += view.getPaddingRight();
            viewRect.bottom += view.getPaddingBottom();
        }

        Rect intersectionRect = new Rect(foldingFeature.getBounds());
        // intersect leaves the rect unchanged when there is no overlap, so the boolean decides
        // that case. A zero-width hinge still overlaps and yields a line-shaped rect, which is
        // rejected only when both sides are 0.
        boolean isIntersects = intersectionRect.intersect(viewRect);
        if (intersectionRect.width() == 0 && intersectionRect.height() == 0
            || !isIntersects) {
            // No intersection between the fold feature and the view
            return null;
        }

        intersectionRect.offset(-topLeft[0], -topLeft[1]);
        return intersectionRect;
    }

    @Nullable
    private View getEndView(View parentLayout) {
        // Falls back to the second child only when an id was set but no view has it. An id of 0
        // returns null even if children exist.
        if (endViewId == 0) {
            return null;
        }
        View view = parentLayout.findViewById(endViewId);
        if (view == null && getChildCount() > 1) {
            view = getChildAt(1);
        }
        return view;
    }

    /**
     * Returns the start rectangle and then the end rectangle in this layout's coordinates, or null
     * when the split cannot be used. Only the first display feature is considered.
     */
    private ArrayList<Rect> getSplitViewPosition(View startView, View endView) {
        if (windowLayoutInfo == null || startView == null || endView == null) {
            return null;
        }

        ArrayList<Rect> result = new ArrayList<>();

        int layoutWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int layoutHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        List<DisplayFeature> list = windowLayoutInfo.getDisplayFeatures();

        if (list.size() == 0) {
            return null;
        }
        DisplayFeature firstFeature = list.get(0);

        if (firstFeature == null) {
            ZMLog.e(TAG, "getSplitViewPosition: firstFeature is Null");
            return null;
        }

        ZMLog.d(TAG, "getSplitViewPosition: first feature" + firstFeature.toString());
        Rect featureRect = getFeaturePositionInViewRect(firstFeature, this, true);
        if (featureRect == null) {
            ZMLog.d(TAG, "getSplitViewPosition: getFeaturePostionInViewRect null");
            return null;
        }

        ZMLog.d(TAG, "getSplitViewPosition: featureRect" + featureRect);

        Rect startRect;
        Rect endRect;

        // The orientation comes from the feature's window bounds: a fold starting at window x 0
        // counts as running across, so start goes above it and end below. Example: featureRect
        // (0,400,1000,420) in a 1000x800 layout with no padding gives start (0,0,1000,400) and end
        // (0,420,1000,800).
        if (firstFeature.getBounds().left == 0) {//Horizontal
            ZMLog.d(TAG, "getSplitViewPosition: Horizontal firstFeature.getBounds() " + firstFeature.getBounds().toString());
            startRect = new Rect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + layoutWidth, featureRect.top);
            endRect = new Rect(getPaddingLeft(), featureRect.bottom, getPaddingLeft() + layoutWidth, getPaddingTop() + layoutHeight);
            if (measureAndCheckMinSize2(startRect, startView) && measureAndCheckMinSize2(endRect, endView)) {
                result.add(startRect);
                result.add(endRect);
                return result;
            }

        } else {//Vertical
            // Example: featureRect (500,0,520,800) in the same layout gives start (0,0,500,800)
            // and end (520,0,1000,800).
            ZMLog.d(TAG, "getSplitViewPosition: Vertical");
            startRect = new Rect(getPaddingLeft(), getPaddingTop(), featureRect.left,
                                 getPaddingTop() + layoutHeight);
            endRect = new Rect(featureRect.right, getPaddingTop(),
                               getPaddingLeft() + layoutWidth, getPaddingTop() + layoutHeight);

            if (measureAndCheckMinSize2(startRect, startView) && measureAndCheckMinSize2(endRect, endView)) {
                result.add(startRect);
                result.add(endRect);
                return result;
            }
        }

        // Reached only after a trial measure was rejected. Re-measuring with the stored specs
        // replaces the children's trial sizes before super.onLayout places them.
        measure(widthMeasureSpec, heightMeasureSpec);

        return null;
    }

    /**
     * The result will be written back directly to the measuredDimension.
     */
    private boolean measureAndCheckMinSize2(@androidx.annotation.NonNull Rect containerRect, @androidx.annotation.NonNull View childView) {
        ZMLog.d(TAG, "measureAndCheckMinSize() called with: rect = [" + containerRect.toString() + "], childView = [" + childView + "]");
        // AT_MOST lets the child take up to the rectangle's size. A child that needs more sets
        // MEASURED_STATE_TOO_SMALL on that dimension, which the return checks. The trial size
        // stays on the child until it is measured again.
        childView.measure(View.MeasureSpec.makeMeasureSpec(containerRect.width(), View.MeasureSpec.AT_MOST),
                          View.MeasureSpec.makeMeasureSpec(containerRect.height(), View.MeasureSpec.AT_MOST));

        ZMLog.d(TAG, "measureAndCheckMinSize: childView.getMeasuredWidthAndState() " + childView.getMeasuredWidthAndState());
        ZMLog.d(TAG, "measureAndCheckMinSize: childView.getMeasuredHeightAndState() " + childView.getMeasuredHeightAndState());

        return (childView.getMeasuredWidthAndState() & View.MEASURED_STATE_TOO_SMALL) == 0
                && (childView.getMeasuredHeightAndState() & View.MEASURED_STATE_TOO_SMALL) == 0;
    }

    @Nullable
    private View getStartView(View parentLayout) {
        if (startViewId == 0) {
            return null;
        }
        View view = parentLayout.findViewById(startViewId);
        if (view == null && getChildCount() > 0) {
            view = getChildAt(0);
        }
        return view;
    }

    public void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // In the layout editor no ids are read, so both stay 0 and the split never happens.
        if (isInEditMode()) {
            return;
        }

        if (attrs != null) {
            TypedArray a =
                    context.obtainStyledAttributes(attrs, R.styleable.ZmFoldableLayout);
            startViewId = a.getResourceId(
                    R.styleable.ZmFoldableLayout_firstViewId, 0);
            endViewId = a.getResourceId(
                    R.styleable.ZmFoldableLayout_secondViewId, 0);
            a.recycle();
        }
    }

    public void setWindowLayoutInfo(@androidx.annotation.NonNull WindowLayoutInfo windowLayoutInfo) {
        this.windowLayoutInfo = windowLayoutInfo;
        // Requests a layout so that onLayout recomputes the split with the new features.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View startView = getStartView(this);
        View endView = getEndView(this);

        ZMLog.d(TAG, "onLayout: startView " + startView + ", endView " + endView);

        ArrayList<Rect> rects = getSplitViewPosition(startView, endView);

        // A missing view or a rejected split hands the whole layout to FrameLayout.
        if (startView == null || endView == null || rects == null || rects.size() == 0) {
            super.onLayout(changed, left, top, right, bottom);
        } else {
            Rect startRect = rects.get(0);
            // EXACTLY replaces the trial AT_MOST size, so each child fills its rectangle. Only
            // these two children are positioned on this path.
            startView.measure(View.MeasureSpec.makeMeasureSpec(startRect.width(), View.MeasureSpec.EXACTLY),
                              View.MeasureSpec.makeMeasureSpec(startRect.height(), View.MeasureSpec.EXACTLY));
            startView.layout(startRect.left, startRect.top, startRect.right, startRect.bottom);
            ZMLog.d(TAG, "onLayout: startRect " + startRect.toString());

            Rect endRect = rects.get(1);
            endView.measure(View.MeasureSpec.makeMeasureSpec(endRect.width(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(endRect.height(), View.MeasureSpec.EXACTLY));
            endView.layout(endRect.left, endRect.top, endRect.right, endRect.bottom);
            ZMLog.d(TAG, "onLayout: endRect " + endRect.toString());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
    }
}
