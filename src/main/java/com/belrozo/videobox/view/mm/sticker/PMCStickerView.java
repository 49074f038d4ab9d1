/*
 * Builds a speech-bubble view in code: a rounded gray container holding a bold title, a content
 * text and any added views, plus a triangle arrow on one side. The direction given to the
 * constructor is fixed. It decides both the orientation and whether the arrow is added before or
 * after the bubble, which places the arrow above, below, left or right of it. After layout,
 * callers can read getImgArrowNeedSubSize and move the arrow along the bubble edge with
 * setArrowPosition.
 */
package com.belrozo.videobox.view.mm.sticker;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import us.zoom.proguard.DeviceUtils;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

public class PMCStickerView extends LinearLayout {
    private final ImageView arrowImage;
    private final LinearLayout bubbleContainer;
    private final TextView titleView;
    private final TextView contentView;
    /**
     * Set once in the constructor; every switch below reads it.
     */
    private final StickerDirection direction;

    public enum StickerDirection {
        UP,
        DOWN,
        LEFT,
        RIGHT,
    }

    public PMCStickerView(Context context, StickerDirection direction) {
        super(context);
        arrowImage = new ImageView(context);
        bubbleContainer = new LinearLayout(context);
        titleView = new TextView(context);
        contentView = new TextView(context);
        this.direction = direction;
        // The child views are created before this call because layoutBubble adds them to the
        // layout.
        layoutBubble(context);
    }

    /**
     * Besides choosing the triangle, this adds the arrow to the view. A second call would add a
     * view that already has a parent, so it runs only once, from layoutBubble.
     */
    private void updateArrow() {
        switch (direction) {
            case UP:
                arrowImage.setImageResource(R.drawable.zm_bubble_triangle_up);
                break;
            case DOWN:
                arrowImage.setImageResource(R.drawable.zm_bubble_triangle_down);
                break;
            case LEFT:
                arrowImage.setImageResource(R.drawable.zm_bubble_triangle_left);
                break;
            case RIGHT:
                arrowImage.setImageResource(R.drawable.zm_bubble_triangle_right);
                break;
        }
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        arrowImage.setLayoutParams(layoutParams);
        addView(arrowImage);
    }


    /**
     * In each case the call order is the child order. For UP the arrow is added before the bubble
     * and appears above it; for DOWN it is added after and appears below. LEFT and RIGHT work the
     * same way horizontally.
     */
    private void layoutBubble(Context context) {
        switch (direction) {
            case UP:
                setOrientation(LinearLayout.VERTICAL);
                updateArrow();
                setupBubbleBackground(context);
                break;

            case DOWN:
                setOrientation(LinearLayout.VERTICAL);
                setupBubbleBackground(context);
                updateArrow();
                break;

            case LEFT:
                setOrientation(LinearLayout.HORIZONTAL);
                updateArrow();
                setupBubbleBackground(context);
                break;

            case RIGHT:
                setOrientation(LinearLayout.HORIZONTAL);
                setupBubbleBackground(context);
                updateArrow();
                break;
        }

        // Title and then content go into the bubble container in that order, ahead of anything
        // added later with addContentView.
        setupTitle();

        setupContent(context);

    }

    private void setupTitle() {
        LinearLayout.LayoutParams titleViewParam = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        titleView.setLayoutParams(titleViewParam);
        // The min and max widths bound the title: a short text cannot make it narrower than the
        // minimum, and a long text wraps at the maximum.
        titleView.setMinWidth(getResources().getDimensionPixelSize(R.dimen.zm_pmc_bubble_min_width));
        titleView.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.zm_pmc_bubble_max_width));
        titleView.setTextColor(getResources().getColor(R.color.zm_v2_alert_view_loading_bg));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        bubbleContainer.addView(titleView);
    }

    private void setupContent(Context context) {
        LayoutParams textViewParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        textViewParams.topMargin = ZmUiUtils.dip2px(context, 8f);
        textViewParams.bottomMargin = ZmUiUtils.dip2px(context, 24f);

        contentView.setMinWidth(getResources().getDimensionPixelSize(R.dimen.zm_pmc_bubble_min_width));
        contentView.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.zm_pmc_bubble_max_width));
        contentView.setTextColor(getResources().getColor(R.color.zm_v2_alert_view_loading_bg));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);


        bubbleContainer.addView(contentView, textViewParams);
    }

    private void setupBubbleBackground(Context context) {
        bubbleContainer.setBackgroundResource(R.drawable.zm_pmc_bubble_view_rounded_gray);
        bubbleContainer.setOrientation(LinearLayout.VERTICAL);

        LayoutParams bubbleParams;
        // On tablets the bubble wraps its content; on other devices it fills the width, less the
        // side margins below.
        if (DeviceUtils.isTablet(context)) {
            bubbleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            bubbleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The 16dp side margins apply only when the arrow is above or below the bubble.
        if (direction == StickerDirection.UP || direction == StickerDirection.DOWN) {
            bubbleParams.leftMargin = ZmUiUtils.dip2px(context, 16f);
            bubbleParams.rightMargin = ZmUiUtils.dip2px(context, 16f);
        }

        int padding = ZmUiUtils.dip2px(context, 16f);
        bubbleContainer.setPadding(padding, padding, padding, padding);
        addView(bubbleContainer, bubbleParams);
    }

    /**
     * Null is ignored. A view already attached elsewhere is detached first, because a view can
     * have only one parent, and is then appended after the content text.
     */
    public void addContentView(View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeView(view);
        }
        bubbleContainer.addView(view);
    }

    /**
     * Returns half of the arrow's measured size along the axis that points away from the bubble:
     * its height for UP and DOWN, its width for LEFT and RIGHT. The result is 0 until the arrow
     * has been measured.
     */
    public int getImgArrowNeedSubSize() {
        switch (direction) {
            case UP:
            case DOWN:
                return arrowImage.getMeasuredHeight() / 2;
            case LEFT:
            case RIGHT:
                return arrowImage.getMeasuredWidth() / 2;
        }
        return 0;
    }

    /**
     * xOffset is where the arrow's centre should sit: along the horizontal edge for UP and DOWN,
     * and along the vertical edge for LEFT and RIGHT. Half the drawable's intrinsic size is
     * subtracted to centre it; with xOffset 200 and a 40px-wide arrow, the left margin becomes
     * 180. If the drawable cannot be loaded, the offset is used as given. The existing params
     * object is changed in place.
     */
    public void setArrowPosition(int xOffset) {
        LayoutParams layoutParams = (LayoutParams)arrowImage.getLayoutParams();
        switch (direction) {
            case UP:
                Drawable drawableUp = ContextCompat.getDrawable(getContext(), R.drawable.zm_bubble_triangle_up);
                layoutParams.leftMargin = xOffset;
                if (drawableUp == null) {
                    break;
                }
                layoutParams.leftMargin = xOffset - drawableUp.getIntrinsicWidth() / 2;
                break;
            case DOWN:
                Drawable drawableDown = ContextCompat.getDrawable(getContext(), R.drawable.zm_bubble_triangle_down);
                layoutParams.leftMargin = xOffset;
                if (drawableDown == null) {
                    break;
                }
                layoutParams.leftMargin = xOffset - drawableDown.getIntrinsicWidth() / 2;
                break;
            case LEFT:
                Drawable drawableLeft = ContextCompat.getDrawable(getContext(), R.drawable.zm_bubble_triangle_left);
                layoutParams.topMargin = xOffset;
                if (drawableLeft != null) {
                    layoutParams.topMargin = xOffset - drawableLeft.getIntrinsicHeight() / 2;
                }
                break;
            case RIGHT:
                Drawable drawableRight = ContextCompat.getDrawable(getContext(), R.drawable.zm_bubble_triangle_right);
                layoutParams.topMargin = xOffset;
                if (drawableRight != null) {
                    layoutParams.topMargin = xOffset - drawableRight.getIntrinsicHeight() / 2;
                }
                break;
        }
    }

    public void setContent(int resId) {
        contentView.setText(resId);
    }

    public void setContent(CharSequence text) {
        contentView.setText(text);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

}
