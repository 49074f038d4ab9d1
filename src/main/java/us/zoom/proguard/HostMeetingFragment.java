/*
 * Starts a meeting from the host meeting screen using the states of the video and PMI checkboxes.
 * Both start overloads open this fragment inside SimpleActivity with an empty argument Bundle.
 * onStartMeeting reads the two boxes and works out whether PMI may be used. It then shows
 * JoinRoomDialog when paired room info exists, and otherwise starts a group meeting directly.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.ZmZRMgr;

import us.zoom.uicommon.activity.ZMActivity;

public class HostMeetingFragment extends BaseMeetingFragment {
   private static final String TAG = "HostMeetingFragment_v2";

   public static void start(Fragment fragment) {
      Bundle args = new Bundle();
      SimpleActivity.show(fragment, HostMeetingFragment.class.getName(), args, 0, true);
   }

   public static void start(ZMActivity activity) {
      Bundle args = new Bundle();
      SimpleActivity.show(activity, HostMeetingFragment.class.getName(), args, 0, true);
   }

   @Override
   protected void onStartMeeting() {
      // Nothing happens until both inherited checkboxes exist.
      if (this.chkVideoOn != null && this.chkUsePmi != null) {
         if (this.getActivity() == null) {
            return;
         }

         // A host that is not a ZMActivity is reported as a ClassCastException, and no meeting
         // starts.
         if (!(this.getActivity() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(new ClassCastException(StringBuilderHelper.createStringBuilder("HostMeetingFragment_v2-> onStartMeeting: ").append(this.getActivity()).toString()));
            return;
         }

         FragmentActivity activity = (ZMActivity)this.getActivity();
         boolean videoOn = this.chkVideoOn.isChecked();
         boolean usePmiChecked = this.chkUsePmi.isChecked();
         // usePmi ends true only when the box is checked and isDisablePmiFromWeb(null) is false;
         // e.g. checked but disabled from web gives false, and unchecked always gives false.
         boolean usePmi = true;
         if (usePmiChecked) {
            if (DataRegionsRepository.isDisablePmiFromWeb(null)) {
               usePmi = false;
            }
         } else {
            usePmi = false;
         }

         if (ZmZRMgr.getInstance().hasPairedZRInfo()) {
            JoinRoomDialog.showByVideoOn(activity.getSupportFragmentManager(), videoOn, usePmi);
         } else {
            PreMeetingUtils.startGroupMeeting(activity, videoOn, usePmi);
         }
      }

   }
}
