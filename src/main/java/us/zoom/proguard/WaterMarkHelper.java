/*
 * Holds process-wide watermark flags. loadWaterMarkConfig reads showWaterMark from a boolean
 * resource, using the current value as fallback. isEnabled needs both the video and display flags,
 * which start true. shouldShowWaterMark also requires that the device setting does not disable the
 * watermark, and it does not read showWaterMark.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.TextUtils;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class WaterMarkHelper {
   private static boolean videoEnabled = true;
   private static boolean displayEnabled = true;
   private static boolean showWaterMark;

   public static void loadWaterMarkConfig(Context context) {
      showWaterMark = ResourceUtils.getBoolean(context, R.bool.zm_config_show_water_mark_on_video, showWaterMark);
   }

   public static void setVideoEnabled(boolean enabled) {
      videoEnabled = enabled;
   }

   public static boolean isShowWaterMark() {
      return showWaterMark;
   }

   /**
    * Returns true only when jid is non-empty and equals the messenger's own JID. Having no
    * messenger or no self entry gives false.
    */
   public static boolean isSelf(String jid) {
      if (TextUtils.isEmpty(jid)) {
         return false;
      } else {
         ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
         if (messenger == null) {
            return false;
         } else {
            ZoomBuddy myself = messenger.getMyself();
            if (myself == null) {
               return false;
            } else {
               return !TextUtils.isEmpty(jid) && TextUtils.equals(jid, myself.getJid());
            }
         }
      }
   }

   public static void setDisplayEnabled(boolean enabled) {
      displayEnabled = enabled;
   }

   public static boolean isEnabled() {
      return videoEnabled && displayEnabled;
   }

   public static boolean isLargeScreen(Context context) {
      // A smallest screen width of 750 dp or more counts as large. For example, 800 is large and
      // 600 is not.
      return ZmUiUtils.getSmallestScreenDp(context) >= 750.0F;
   }

   public static boolean shouldShowWaterMark() {
      return !isEnabled() ? false : !DeviceUtils.isWaterMarkDisabled(ZmBaseApplication.getAppContext());
   }
}
