package com.belrozo.annotate.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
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
        setFocusable(dismissOnOutsideTouch);
        setOutsideTouchable(dismissOnOutsideTouch);
    }

    /** The layout of the popup's content. */
    protected abstract int getLayoutId();
}
