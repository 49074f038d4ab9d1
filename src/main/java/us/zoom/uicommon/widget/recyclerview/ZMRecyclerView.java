/*
 * A RecyclerView that can cap its measured height and turn off user scrolling. The cap comes from
 * XML attributes at construction or from setMenuCount later, and onMeasure turns any positive cap
 * into an AT_MOST height spec. One flag, set by setDisableScroll, makes touch handling and
 * horizontal scroll checks return false. scrollToEnd expects a LinearLayoutManager and an adapter
 * to be attached.
 */
package us.zoom.uicommon.widget.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

public class ZMRecyclerView extends RecyclerView {
    private boolean scrollDisabled = false;
    /**
     * Height cap in pixels; zero means onMeasure leaves the parent's spec alone.
     */
    private int maxHeight;

    public ZMRecyclerView(Context context) {
        super(context);

        initAttributes(context, null);
    }

    public ZMRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public ZMRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // In the layout preview maxHeight stays 0, so the view measures without a cap.
        if (isInEditMode()) return;
        if (attrs != null) {
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ZMRecyclerView);
            final float ratio = obtainStyledAttributes.getFloat(R.styleable.ZMRecyclerView_maxHeightRatio, 0);
            final boolean autoHeight = obtainStyledAttributes.getBoolean(R.styleable.ZMRecyclerView_autoHeight, false);
            // For example, a ratio of 0.5 on a 2000px screen gives a 1000px cap; the default ratio
            // of 0 gives no cap.
            maxHeight = (int) (ratio * ZmUiUtils.getScreenHeight(context));
            // max item count is 5.5
            if (autoHeight) {
                maxHeight = (int) (getResources().getDimension(R.dimen.zm_action_sheet_menu_min_height) * 5.5);
            }
            obtainStyledAttributes.recycle();
        }
    }

    public void scrollToEnd(boolean needSmoothScroll) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.getLayoutManager();
        Adapter adapter = this.getAdapter();
        if (adapter != null && layoutManager != null) {
            final int lastIndex = adapter.getItemCount() - 1;
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // Posting defers the jump until after pending layout; despite the flag, it uses
            // scrollToPosition, not smooth scrolling.
            if (needSmoothScroll) {
                this.post(new Runnable() {
                    @Override
                    public void run() {
                        ZMRecyclerView.this.scrollToPosition(lastIndex);
                    }
                });
            } else if (lastIndex - lastVisibleItemPosition < 5) {
                layoutManager.scrollToPosition(lastIndex);
            }
        }

    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !this.scrollDisabled && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With scrolling disabled, touches are neither intercepted nor handled here, so child
        // views still get them.
        return !this.scrollDisabled && super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // AT_MOST lets short content measure smaller than the cap.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !this.scrollDisabled && super.onTouchEvent(event);
    }

    public void setDisableScroll(boolean disable) {
        this.scrollDisabled = disable;
    }

    /**
     * Limits the height to the given number of menu items, at most 5.5.
     */
    public void setMenuCount(float itemCount) {
        double minMenuHeight = getResources().getDimension(R.dimen.zm_action_sheet_menu_min_height);
        // Asking for 8 items still caps at 5.5 rows; requestLayout makes the new cap take effect
        // on the next measure.
        maxHeight = (int) (Math.min(itemCount, 5.5) * minMenuHeight);
        requestLayout();
    }
}
