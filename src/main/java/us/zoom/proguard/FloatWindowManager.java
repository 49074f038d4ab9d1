package us.zoom.proguard;

import android.content.Context;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;

/**
 * Process-wide singleton; the window manager field doubles as the "overlay already shown" flag, so
 * at most one overlay view is added per initialized manager.
 */
public class FloatWindowManager {
    private static final String TAG = "ZmConfFloatWindow";
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private static final FloatWindowManager instance = new FloatWindowManager();

    public static FloatWindowManager getInstance() {
        return instance;
    }

    private void initWindow(Context context) {
            /* Obtain the WindowManager */
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

            /* Create a LayoutParams instance */
        layoutParams = new WindowManager.LayoutParams();
        // TYPE_SYSTEM_ALERT is the baseline; on Android O and later it is replaced below by
        // TYPE_APPLICATION_OVERLAY, the overlay type those versions expect.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        if (ZmOsUtils.isAtLeastO()) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
            /* Pixel format of the window */
        layoutParams.format = PixelFormat.RGBA_8888;
            /* The window does not take input focus */
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            /* Fully opaque */
        layoutParams.alpha = 1.0f;
            /* Anchor the window at its top left corner */
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            /* Start at the upper left corner of the screen */
        layoutParams.x = 0;
        layoutParams.y = 0;
            /* Set the width and height of the window */
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public boolean showFloatView(Context context) {
        // Below Android N or without overlay permission nothing is shown, and clearing the manager
        // lets a later call with permission initialize and add the view again.
        if (!ZmOsUtils.isAtLeastN() || !Settings.canDrawOverlays(context)) {
            windowManager = null;
            return false;
        }
        // Adding only when the manager is null keeps repeated calls from stacking extra views;
        // they just return true.
        if (windowManager == null) {
            initWindow(context);
            /* Display the floating window */

            final TextView view = new TextView(context);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZMLog.d(TAG, "showFloatView onClick");
                }
            });


            windowManager.addView(view, layoutParams);
        }

        return true;
    }
}
