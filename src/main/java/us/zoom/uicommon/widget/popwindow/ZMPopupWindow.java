package us.zoom.uicommon.widget.popwindow;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window that can be set to close on a touch outside it.
 */
public class ZMPopupWindow extends PopupWindow {
    public ZMPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setDismissOnOutsideTouch(boolean dismiss) {
        setOutsideTouchable(dismiss);
        // Focusable too, so with both on, a touch outside or the back key closes the popup. false
        // lets outside touches pass through.
        setFocusable(dismiss);
    }
}
