package us.zoom.uicommon.safeweb.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

/**
 * The app's web view; safeDestroy takes it off screen before destroying it.
 */
public class ZmSafeWebView extends WebView {
    public ZmSafeWebView(Context context) {
        super(context);
    }

    public ZmSafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmSafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stops loading, detaches the view from its parent and destroys it.
     */
    public void safeDestroy() {
        stopLoading();
        ViewParent parent = getParent();
        // Taken out of the view tree before destroy(), so the destroyed WebView is never left
        // attached to a parent.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        destroy();
    }
}
