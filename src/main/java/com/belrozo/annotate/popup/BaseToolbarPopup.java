package com.belrozo.annotate.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrozo.annotate.popup.icon.ShapeIconView;

import java.util.function.IntConsumer;

import us.zoom.videomeetings.R;

/**
 * Base of the whiteboard toolbar's popups: the content comes from the subclass's layout, sized to
 * its content; a touch outside dismisses it unless the subclass asks otherwise.
 */
public abstract class BaseToolbarPopup extends PopupWindow {
    public BaseToolbarPopup(@NonNull Context context) {
        this(context, true);
    }

    public BaseToolbarPopup(@NonNull Context context, boolean dismissOnOutsideTouch) {
        super(context);
        // getLayoutId() runs inside the base constructor, before the subclass's own fields are
        // set, so it must return a constant.
        setContentView(LayoutInflater.from(context).inflate(getLayoutId(), null));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Older Android versions only pass outside touches to a popup that has a non-null
        // background; a transparent one keeps the content's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dismissal needs both the caller's flag and the subclass's answer; if either is false,
        // the popup stays open on outside touches.
        boolean dismiss = dismissOnOutsideTouch && shouldDismissWhenTouchOutSide();
        // When false, the popup takes no focus and ignores outside touches, so they go on to the
        // window behind.
        setFocusable(dismiss);
        setOutsideTouchable(dismiss);
    }

    /** The layout of the popup's content. */
    protected abstract int getLayoutId();

    /** Whether a touch outside closes this popup (asked while it is built). */
    protected boolean shouldDismissWhenTouchOutSide() {
        // Also called from the base constructor, so an override cannot rely on subclass fields
        // either.
        return true;
    }

    /** Where this popup was last shown on screen; a menu bar places its own popups from it. */
    protected int showLocX;
    protected int showLocY;

    /** Shows this popup under anchorView, a button of a menu bar that stands at (barX, barY). */
    public void showMenubarPopup(View anchorView, int barX, int barY) {
        // The anchor's left and bottom are relative to its bar, so the bar's position is added: a
        // bar at (40, 600) with anchor left 120 and bottom 96 gives (160, 696).
        PopupShowUtils.show(this, anchorView, barX + anchorView.getLeft(), barY + anchorView.getBottom());
    }

    /** Fills a row with one icon per {value, icon, accessibility label}; a tap picks the value. */
    protected static void addIconRow(ViewGroup row, int[][] items, IntConsumer onPick) {
        Context context = row.getContext();
        for (final int[] item : items) {
            ShapeIconView icon = new ShapeIconView(context);
            icon.setBaseDrawableWithResId(item[1]);
            icon.setContentDescription(context.getString(item[2]));
            // The tag is the boxed value that select() compares against.
            icon.setTag(item[0]);
            icon.setOnClickListener(v -> onPick.accept(item[0]));
            row.addView(icon);
        }
    }

    /** Fills a row with one labelled item per line thickness; a tap picks the thickness. */
    protected static void addThicknessRow(ViewGroup row, int[] widths, IntConsumer onPick) {
        Context context = row.getContext();
        for (final int width : widths) {
            TextView item = new TextView(context);
            item.setText(String.valueOf(width));
            item.setContentDescription(context.getString(R.string.zm_whiteboard_accessibility_thickness, width));
            // Padding is in pixels, not dp.
            item.setPadding(16, 8, 16, 8);
            item.setTag(width);
            item.setOnClickListener(v -> onPick.accept(width));
            row.addView(item);
        }
    }

    /** Marks the row's item whose value is this one as selected, the others not. */
    protected static void select(ViewGroup row, int value) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            // A child whose tag is missing or not an Integer is never selected; a value that no
            // child has clears the whole row.
            child.setSelected(Integer.valueOf(value).equals(child.getTag()));
        }
    }
}
