/*
 * Decides whether to prompt the user about battery optimization, and builds a dialog for that
 * prompt that cannot be cancelled. A stored integer under "first_open_sip" ties the two together.
 * shouldShowBatteryOptimizationDialog reads it, onCreateDialog sets it to 1 on every build, and
 * tapping tv1 sets it to 2 so later checks return false. Tapping tv2 asks the system to exempt the
 * app and closes the dialog.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.videomeetings.R;

public class BatteryOptimizationDialog extends ZMDialogFragment {

   public static boolean shouldShowBatteryOptimizationDialog() {
      boolean isIgnoring = false;
      // Below Android M, isIgnoring stays false, so only the stored state decides.
      if (ZmOsUtils.isAtLeastM()) {
         PowerManager powerManager = (PowerManager) VideoBoxApplication.getInstance().getSystemService( Context.POWER_SERVICE);
         isIgnoring = powerManager.isIgnoringBatteryOptimizations(VideoBoxApplication.getInstance().getPackageName());
      }
      if (isIgnoring) {
         return false;
      }
      // Only stored states 0 and 1 allow the dialog to be shown; state 2 suppresses it.
      int openState = PreferenceUtil.readIntValue("first_open_sip", 0);
      return openState == 0 || openState == 1;
   }

   public static BatteryOptimizationDialog newInstance() {
      return newInstance(true);
   }

   /**
    * Stores the flag under "requestOpen" in the fragment arguments; newInstance() passes true.
    */
   public static BatteryOptimizationDialog newInstance(final boolean isShow) {
      BatteryOptimizationDialog fragment = new BatteryOptimizationDialog();
      Bundle args = new Bundle();
      args.putBoolean("requestOpen", isShow);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Back presses and outside taps do not close the dialog, so it ends only through tv1 or tv2.
      this.setCancelable(false);
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(requireActivity());
      String title = getResources().getString(R.string.zm_sip_battery_optimization_dialog_title);
      View v = LayoutInflater.from(getActivity()).inflate(R.layout.zm_sip_battery_opt_dialog, null);
      TextView tv1 = v.findViewById(R.id.tv1);
      TextView tv2 = v.findViewById(R.id.tv2);
      int openState = PreferenceUtil.readIntValue("first_open_sip", 0);
      // Trace: the first build reads 0, hides tv1 while keeping its space, then saves 1. The next
      // build reads 1 and shows tv1. Any other value leaves the layout's own visibility.
      if (openState == 0) {
         tv1.setVisibility(View.INVISIBLE);
      } else if (openState == 1){
         tv1.setVisibility(View.VISIBLE);
      }

      PreferenceUtil.saveIntValue("first_open_sip", 1);

      tv2.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            ZmIntentUtils.requestIgnoreBatteryOptimization();
            dismiss();
         }
      });
      tv1.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            PreferenceUtil.saveIntValue("first_open_sip", 2);
            dismiss();
         }
      });
      builder.setCustomView(v);
      builder.setTitleText(title);
      return builder.create();
   }
}
