/*
 * A transparent, non-clickable container that creates one ZmSlider, pins it to a starting corner
 * read from the default_pos attribute, and forwards content and setting calls to it. While
 * attached, a global layout listener compares this container's size with the last size seen. It
 * passes any change to the slider's setParentSize, and the slider uses that size to decide where a
 * dropped drag settles.
 */
package us.zoom.uicommon.widget.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import us.zoom.videomeetings.R;

/**
 * 可拖动的Slider Panel。在贴边之后支持收起/展开
 */
public class ZmSlidingPanel extends FrameLayout {
    private static final String TAG = "ZmSlidingPanel";

    /**
     * Values of the default_pos attribute; start and end follow layout direction through the
     * relative gravity constants used below.
     */
    private static final int POS_TOP_START = 0;
    private static final int POS_TOP_END = 1;
    private static final int POS_BOTTOM_END = 2;
    private static final int POS_BOTTOM_START = 3;

    /**
     * Last size passed to the slider; because both start at 0, the first layout with a non-zero
     * size is forwarded.
     */
    private int lastWidth;
    private int lastHeight;
    private ZmSlider slider;


    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            final int oldWidth = lastWidth;
            final int oldHeight = lastHeight;

            final int newWidth = getWidth();
            final int newHeight = getHeight();

            // Forwards actual size changes only, since this listener runs on every global layout
            // pass.
            if (oldWidth != newWidth || oldHeight != newHeight) {
                lastWidth = newWidth;
                lastHeight = newHeight;
                updateSliderSize(oldWidth, oldHeight, newWidth, newHeight);
            }
        }
    };

    /**
     * Does nothing when there is no observer; it removes the same listener instance that was added
     * on attach.
     */
    private void unregisterLayoutListener() {
        final ViewTreeObserver vto = getViewTreeObserver();
        if (vto == null) {
            return;
        }
        vto.removeOnGlobalLayoutListener(layoutListener);
    }

    private void registerLayoutListener() {
        final ViewTreeObserver vto = getViewTreeObserver();
        if (vto == null) {
            return;
        }
        vto.addOnGlobalLayoutListener(layoutListener);
    }

    private void updateSliderSize(int oldWidth, int oldHeight, int newWidth, int newHeight) {
        slider.setParentSize(oldWidth, oldHeight, newWidth, newHeight);
    }

    public ZmSlidingPanel(Context context) {
        super(context);
        init(context, null);
    }

    public ZmSlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ZmSlidingPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ZmSlidingPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Without attributes the slider starts at top-start; a default_pos outside the four known
     * values leaves the gravity of the new params unchanged.
     */
    private void init(Context context, AttributeSet attrs) {
        int pos = POS_TOP_START;
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ZmSlidingPanel);
            pos = ta.getInt(R.styleable.ZmSlidingPanel_default_pos, POS_TOP_START);
            ta.recycle();
        }

        // The panel draws no background and does not claim clicks or focus itself; gestures are
        // handled by the slider child.
        setBackgroundColor(Color.TRANSPARENT);
        setClickable(false);
        setFocusable(false);

        slider = new ZmSlider(context);
        final LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (pos) {
            case POS_TOP_START:
                layoutParams.gravity = Gravity.START | Gravity.TOP;
                break;
            case POS_TOP_END:
                layoutParams.gravity = Gravity.END | Gravity.TOP;
                break;
            case POS_BOTTOM_END:
                layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
                break;
            case POS_BOTTOM_START:
                layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
                break;
        }
        addView(slider, layoutParams);
    }

    /**
     * Width and height are pixel sizes used as the content's layout params, and any earlier
     * content is removed first.
     */
    public void addContentView(View contentView, int width, int height) {
        slider.replaceContent(contentView, width, height);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout listener lives for the attached period: added here and removed before the
        // superclass detach.
        registerLayoutListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        unregisterLayoutListener();
        super.onDetachedFromWindow();
    }

    public void setCanCollapse(boolean canCollapse) {
        slider.setCanCollapse(canCollapse);
    }

    public void setContentView(View contentView) {
        slider.setContentView(contentView);
    }

    public void setSliderDisabled(boolean disabled) {
        slider.setSliderDisabled(disabled);
    }
}
