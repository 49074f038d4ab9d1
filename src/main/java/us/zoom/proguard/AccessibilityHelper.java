package us.zoom.proguard;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image helpers for rows whose icon views are recycled.
 */
public class AccessibilityHelper {
    /** Drops a pending load and the old image, so a recycled view doesn't show another row's icon. */
    public static void clearImage(Context context, ImageView view) {
        // Clear the loader before nulling the drawable. Otherwise a load still in flight could set
        // the old icon after the null.
        ImageLoader.getInstance().clear(view);
        view.setImageDrawable(null);
    }
}
