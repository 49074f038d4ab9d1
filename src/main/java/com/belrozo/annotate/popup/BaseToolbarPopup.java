package com.belrozo.annotate.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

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
        setContentView(LayoutInflater.from(context).inflate(getLayoutId(), null));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        boolean dismiss = dismissOnOutsideTouch && shouldDismissWhenTouchOutSide();
        setFocusable(dismiss);
        setOutsideTouchable(dismiss);
    }

    /** The layout of the popup's content. */
    protected abstract int getLayoutId();

    /** Whether a touch outside closes this popup (asked while it is built). */
    protected boolean shouldDismissWhenTouchOutSide() {
        return true;
    }

    /** Where this popup was last shown on screen; a menu bar places its own popups from it. */
    protected int showLocX;
    protected int showLocY;

    /** Shows this popup under anchorView, a button of a menu bar that stands at (barX, barY). */
    public void showMenubarPopup(View anchorView, int barX, int barY) {
        PopupShowUtils.show(this, anchorView, barX + anchorView.getLeft(), barY + anchorView.getBottom());
    }
}
