/*
 * Computes the maximum pixel width of a message. On tablets it takes the top value of the tablet
 * bounds for the current orientation, otherwise the screen width, and subtracts the end-margin
 * dimension. A null context gives 0.
 */
package us.zoom.proguard;

import android.content.Context;

import us.zoom.videomeetings.R;

public class MessageWidthHelper {
    public static int getMessageMaxWidth(Context context) {
        if (context == null) {
            return 0;
        }
        int maxWidth = DeviceUtils.isTablet(context) ? TabletUtils.calculateTabletBounds(
                context, ZmUiUtils.isLandscape(context)).getTop() : ZmUiUtils.getScreenWidth(context);
        return maxWidth - context.getResources().getDimensionPixelOffset(R.dimen.zm_pbx_message_end_margin);
    }
}
