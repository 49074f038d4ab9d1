/*
 * Wires the buttons of the normal leave panel and keeps their text, visibility and backgrounds in
 * line with whether the call is a webinar and the user's role. `attachToContainer()` looks up
 * every view, sets labels and listeners, then calls `onRefresh()` for the role-dependent state.
 * Clicks map each button to a leave action sent to the session controller. The
 * end-webinar-attendees button only swaps two layouts, and the confirming button inside the second
 * layout performs the action.
 */
package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.view.panel.LeaveBtnAction;

import us.zoom.videomeetings.R;

public class NormalLeaveContainer extends BaseViewHolderFragment implements View.OnClickListener {
   private Button endMeetingButton;
   private Button leaveMeetingButton;
   private Button leaveWithCallButton;

   private Button endWebinarAttendeesButton;
   private Button endWebinarAttendees3TimesButton;
   private LinearLayout endMeetingLayout;
   private LinearLayout endWebinarAttendeesLayout;

   /**
    * Webinars use the webinar leave label; every other meeting type uses the conference label.
    */
   private int getLeaveTextResId() {
      int resId = R.string.zm_btn_leave_conference;
      if (ConfHelper.isWebinar()) {
         resId = R.string.zm_btn_leave_webinar_150183;
      }
      return resId;
   }

   @Override
   public void attachToContainer(ViewGroup root) {
      super.attachToContainer(root);
      // Any of these lookups may return `null`, which is why each later use of a view is guarded.
      this.view = root.findViewById(R.id.leaveNormalContainer);
      this.endMeetingButton = root.findViewById(R.id.btnEndMeeting);
      this.leaveMeetingButton = root.findViewById(R.id.btnLeaveMeeting);
      this.leaveWithCallButton = root.findViewById(R.id.btnLeaveWithCall);

      this.endWebinarAttendeesButton = root.findViewById(R.id.btnEndWebinarAttendees);
      this.endMeetingLayout = root.findViewById(R.id.endMeetingLayout);
      this.endWebinarAttendeesLayout = root.findViewById(R.id.endWebinarAttendeesLayout);
      this.endWebinarAttendees3TimesButton = root.findViewById(R.id.btnEndWebinarAttendees3Times);

      if (this.leaveMeetingButton != null) {
         this.leaveMeetingButton.setText(getLeaveTextResId());
         this.leaveMeetingButton.setOnClickListener(this);
      }

      if (this.endMeetingButton != null) {
         // The end label defaults to the meeting text. For a webinar it becomes the end-for-all GR
         // text when GR is enabled, or the plain end-webinar text otherwise.
         int txtResId = R.string.zm_sip_meet_inmeeting_dialog_end_108086;
         if (ConfHelper.isWebinar()) {
            if (GRMgr.getInstance().isGREnable()) {
               txtResId = R.string.zm_gr_end_webinar_for_all;
            } else {
               txtResId = R.string.zm_btn_end_webinar_150183;
            }
         }
         this.endMeetingButton.setText(txtResId);
         this.endMeetingButton.setOnClickListener(this);
      }

      if (this.leaveWithCallButton != null) {
         this.leaveWithCallButton.setOnClickListener(this);
      }

      if (this.endWebinarAttendeesButton != null) {
         this.endWebinarAttendeesButton.setOnClickListener(this);

         // The button is visible only when all four checks pass: the call is a webinar, the user
         // displays as host, a debrief session can start, and GR is enabled.
         boolean grShowRight = ConfInstMgr.getInstance().getDefaultConfInst().canStartDebriefSession();

         boolean visible = ConfHelper.isWebinar()
            && ConfHelper.isMySelfDisplayAsHost2()
            && grShowRight
            && GRMgr.getInstance().isGREnable();
         this.endWebinarAttendeesButton.setVisibility(visible ? View.VISIBLE : View.GONE);
      }

      if (this.endWebinarAttendees3TimesButton != null) {
         this.endWebinarAttendees3TimesButton.setOnClickListener(this);
      }

      // Role-dependent visibility is applied last, after every listener is in place.
      onRefresh();
   }

   @Override
   protected String getLogTag() {
      return "ZmNormalLeaveContainer";
   }

   @Override
   public void onRefresh() {
      // The leave button is first reset to visible. A host can then lose it through a preference,
      // always sees the end button, and gets the black leave background; non-hosts lose the end
      // button and get the red leave background.
      CmmUser user = CurrentUserHelper.getCurrentUser();
      if (this.leaveMeetingButton != null) {
         this.leaveMeetingButton.setVisibility(View.VISIBLE);
      }

      if (ConfHelper.isMySelfDisplayAsHost2()) {
         if (this.leaveMeetingButton != null && MeetingPreferences.isNoLeaveMeetingButtonForHost()) {
            this.leaveMeetingButton.setVisibility(View.GONE);
         }

         if (this.endMeetingButton != null) {
            this.endMeetingButton.setVisibility(View.VISIBLE);
         }

         if (this.leaveMeetingButton != null) {
            this.leaveMeetingButton.setBackgroundResource(R.drawable.zm_ui_black_btn_bg);
         }
      } else {
         if (this.endMeetingButton != null) {
            this.endMeetingButton.setVisibility(View.GONE);
         }

         if (this.leaveMeetingButton != null) {
            this.leaveMeetingButton.setBackgroundResource(R.drawable.zm_ui_red_btn_bg);
         }
      }

      // Stays `0` when the user or audio status is missing, which hides leave-with-call. With
      // audio type `1`, outside GR and not PSTN-only, the button keeps whatever visibility it
      // already had.
      long audioType = 0L;
      if (user != null) {
         ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
         if (audioStatus != null) {
            audioType = audioStatus.getAudiotype();
         }
      }

      if (leaveWithCallButton != null && (audioType != 1L
         || GRMgr.getInstance().isInGR() || MeetingUtils.isPSTNJoinWithZoomClientOnly())) {
         leaveWithCallButton.setVisibility(View.GONE);
      }
   }

   @Override
   public void onClick(View v) {
      // `trackEvent()` is called only for the end and leave buttons; the other buttons report
      // nothing.
      if (v == this.endMeetingButton) {
         performLeaveAction(LeaveBtnAction.NORMAL_END_MEETING_BTN);
         AnnotationSettingsTracker.trackEvent(195, 130, 43);
      } else if (v == this.leaveMeetingButton) {
         performLeaveAction(LeaveBtnAction.NORMAL_LEAVE_MEETING_BTN);
         AnnotationSettingsTracker.trackEvent(264, 130, 46);
      } else if (v == this.leaveWithCallButton) {
         performLeaveAction(LeaveBtnAction.NORMAL_LEAVE_WITH_CALL_BTN);
      } else if (v == this.endWebinarAttendeesButton) {
         // First step of ending a webinar for attendees: the end-meeting layout is hidden and the
         // confirmation layout is revealed.
         if (endMeetingLayout != null) {
            endMeetingLayout.setVisibility(View.GONE);
         }

         if (endWebinarAttendeesLayout != null) {
            endWebinarAttendeesLayout.setVisibility(View.VISIBLE);
         }
      } else if (v == this.endWebinarAttendees3TimesButton) {
         performLeaveAction(LeaveBtnAction.NORMAL_END_WEBINAR_ATTENDEES_BTN);
      }
   }

   /**
    * Does nothing when no session controller is available.
    */
   private void performLeaveAction(LeaveBtnAction action) {
      LeaveConfModel leaveModel = getSessionController();
      if (leaveModel != null) {
         leaveModel.leaveWithAction(action);
      }
   }
}
