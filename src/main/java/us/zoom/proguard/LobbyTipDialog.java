package us.zoom.proguard;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * A toast-like message shown over the top of the meeting window, below the status and tool bars
 * (the offset in dp given to init); its text can be replaced while it shows.
 */
public class LobbyTipDialog extends PopupWindow {
    protected TextView messageView;
    private int topOffsetPx;

    /**
     * Until init runs, setMessage does nothing and showAtView places the tip at the top edge,
     * because topOffsetPx is still 0.
     */
    protected void init(ZMActivity activity, String message, int topOffsetDp) {
        messageView = new TextView(activity);
        int padding = ZmUiUtils.dpToPx(activity, 12f);
        messageView.setPadding(padding, padding, padding, padding);
        messageView.setBackgroundColor(activity.getResources().getColor(R.color.zm_message_tip_background));
        setContentView(messageView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The offset is converted to pixels once here, so showAtView can pass it straight to
        // showAtLocation.
        topOffsetPx = ZmUiUtils.dpToPx(activity, (float) topOffsetDp);
        setMessage(message);
    }

    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void showAtView(View anchor) {
        // The tip is centered horizontally and pushed down from the top by the offset, so it sits
        // clear of the bars.
        showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, topOffsetPx);
    }
}
