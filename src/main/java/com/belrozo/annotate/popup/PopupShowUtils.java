package com.belrozo.annotate.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import us.zoom.proguard.ZmUiUtils;

/**
 * Places the whiteboard's popups on screen: menu bars over the item they edit, their own popups
 * above or under their buttons, toolbar popups to the right of the toolbar.
 */
public final class PopupShowUtils {
    private PopupShowUtils() {
    }

    /** The view's height, measured when it has not been laid out yet. */
    public static int getViewHeight(View view) {
        // Height is 0 before the first layout; measuring without limits then gives the content's
        // natural height.
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredHeight();
    }

    /** Moves a rect from the activity's content into screen coordinates. */
    public static void offsetMenuBarRect(Activity activity, Rect rect) {
        View content = activity.findViewById(android.R.id.content);
        // Without a content view the rect stays as it was.
        if (content != null) {
            int[] loc = new int[2];
            content.getLocationOnScreen(loc);
            rect.offset(loc[0], loc[1]);
        }
    }

    /** A menu bar centred above rect, or under it where it would rise above topMarginLimit. */
    public static void showTopPopup(PopupWindow popup, View parent, Rect rect, int topMarginLimit) {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: rect top 300 and a popup 120 high give y 180; with topMarginLimit 200 the popup
        // goes to rect.bottom instead.
        int y = rect.top - content.getMeasuredHeight();
        // x is clamped at 0: a centre of 100 with a width of 260 would give -30.
        show(popup, parent, Math.max(0, rect.centerX() - content.getMeasuredWidth() / 2),
                y < topMarginLimit ? rect.bottom : y);
    }

    /** A popup above anchor, a button at anchorTop in a bar that stands at (barX, barY). */
    public static void showTopPopup(PopupWindow popup, Context context, View anchor, View parent, int anchorTop,
            int barX, int barY) {
        show(popup, parent, barX + anchor.getLeft(), barY + anchorTop - getViewHeight(popup.getContentView()));
    }

    /** A popup under anchor, a button at anchorTop in a bar that stands at (barX, barY), kept on the screen. */
    public static void showBottomPopup(PopupWindow popup, Context context, View anchor, int anchorTop, int barX,
            int barY) {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Kept on screen: an anchor at 900, a screen 1080 wide and a popup 400 wide give x 680;
        // Math.max stops a popup wider than the screen from going below 0.
        int x = Math.min(barX + anchor.getLeft(), ZmUiUtils.getScreenWidth(context) - content.getMeasuredWidth());
        show(popup, anchor, Math.max(0, x), barY + anchorTop + anchor.getHeight());
    }

    /** A toolbar popup right of anchor, level with it. */
    public static void showRightPopup(PopupWindow popup, View anchor) {
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        showRightPopup(popup, anchor, loc[1]);
    }

    /** A toolbar popup right of anchor, its top at top. */
    public static void showRightPopup(PopupWindow popup, View anchor, int top) {
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        show(popup, anchor, loc[0] + anchor.getWidth(), top);
    }

    static void show(PopupWindow popup, View parent, int x, int y) {
        // Saved before showing, so a menu bar reading showLocX/showLocY sees where this popup now
        // stands.
        if (popup instanceof BaseToolbarPopup) {
            ((BaseToolbarPopup) popup).showLocX = x;
            ((BaseToolbarPopup) popup).showLocY = y;
        }
        // Registered on every show; addPopup ignores repeats, so dismissAndRemoveAllPopup can
        // close it later.
        CloudDocPopManager.getInstance().addPopup(popup);
        if (popup.isShowing()) {
            // An open popup is moved rather than shown twice; -1 keeps its current width and
            // height.
            popup.update(x, y, -1, -1);
        } else {
            popup.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        }
    }
}
