/*
 * Computes tablet layout widths and sizes dialog windows: calculateTabletBounds splits the screen
 * width left after any navigation bar, while the two window methods apply a centered, dimmed size
 * to a window's attributes.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class TabletUtils {
   private static final String TAG = "ZmTabletUtils";

   public static ZmUiUtils.Insets calculateTabletBounds(Context context, boolean isSplitScreenMode) {
      // Non-tablets get a default Insets instance without any screen metrics being read.
      if (!DeviceUtils.isTablet(context)) {
         return new ZmUiUtils.Insets();
      }
      Resources res = context.getResources();
      DeviceUtils.prepareScreenMetrics(context);
      int navigationBarWidth = 0;
      if (DeviceUtils.hasNavigationBar(context)) {
         navigationBarWidth = (int) res.getDimension(R.dimen.zm_tablet_navigation_bar_width);
      }
      int leftAvailableWidth =
              res.getDisplayMetrics().widthPixels - navigationBarWidth;
      int left = leftAvailableWidth;
      if (isSplitScreenMode) {
         // Split mode gives left two fifths; for example, width 2000 and a 100-pixel bar give 1900
         // available, left 760 and right 1140. Multiplying before dividing keeps integer
         // truncation to a single step.
         left = 2 * leftAvailableWidth/ 5;
      }

      // Outside split mode, left and right both equal the full available width.
      int right = isSplitScreenMode?leftAvailableWidth - left: leftAvailableWidth;

      return new ZmUiUtils.Insets(navigationBarWidth, leftAvailableWidth, left, right);
   }

   public static void adjustWindowForTablet(Window window, Context context, float widthFraction, float heightFraction) {
      if (window != null) {
         int width = ZmUiUtils.getTabletWindowSize(context, widthFraction);
         int height = ZmUiUtils.getTabletWindowSize(context, heightFraction);
         ZMLog.d(TAG, "adjustWindowForTablet: maxWidth " + width + ", maxHeight"  + height);
         LayoutParams params = window.getAttributes();
         // Dims the content behind at 0.6 and centers the window; setAttributes must follow these
         // edits for them to take effect.
         params.dimAmount = 0.6F;
         params.flags |= LayoutParams.FLAG_DIM_BEHIND;
         params.height = height;
         params.width = width;
         params.gravity = Gravity.CENTER;
         window.setAttributes(params);
         window.setWindowAnimations(R.style.ZMDialogFadeInFadeOutAnimation);
      }
   }
   /**
    * Works like adjustWindowForTablet but takes pixel sizes from the caller and leaves window
    * animations unchanged; context is not read.
    */
   public static void setWindowSize(Window window, Context context, int width, int height) {
      if (window != null) {
         LayoutParams params = window.getAttributes();
         params.dimAmount = 0.6F;
         params.flags |= LayoutParams.FLAG_DIM_BEHIND;
         params.height = height;
         params.width = width;
         params.gravity = Gravity.CENTER;
         window.setAttributes(params);
      }
   }
}
