/*
 * Drives the meetings home screen: a scheduled-meetings list, a chat toolbar and a meeting toolbar
 * of which one is refreshed at a time, a PMI button with a context menu, a calendar-auth warning
 * and panels for pairing with a room. Views are looked up and long-lived listeners attached in
 * onCreateView, then detached in onDestroyView and onDestroy, while meeting-manager, calendar and
 * conf-process listeners are attached in onResume and detached in onPause. Callbacks that arrive
 * from native or listener threads are mostly not applied directly but pushed as EventActions, each
 * of which casts the element it is handed back to this fragment before touching views.
 * MeetingMenuItem carries the numeric action codes that the PMI menu dispatches on.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZMPTIMeetingMgr;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZmZRMgr;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.view.ChatMeetToolbar;
import com.belrozo.videobox.view.ScheduledMeetingItem;
import com.belrozo.videobox.view.ScheduledMeetingsView;
import com.belrozo.videobox.view.mm.MMConnectAlertView;
import com.belrozo.videobox.view.panel.ZmPairRoomPanel;
import com.belrozo.videobox.view.schedule.MeetingToolbar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.module.api.zapp.internal.LobbyAction;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Acts as listener for toolbar, PT UI, calendar, meeting-list and room-pairing callbacks, so most
 * of its public methods are entry points called by those managers rather than by the screen
 * itself.
 */
public class MyMeetingsFragment extends ZMDialogFragment
  implements View.OnClickListener, ChatMeetToolbar.ToolbarCallback, ZMPTIMeetingMgr.IPTUIStatusListener, SessionCallbacks, PTUI.ICalendarAuthListener, PTUI.IPTMeetingListener, ZMPTIMeetingMgr.IMeetingStatusListener, IMeetingListListener, ZmPairRoomPanel.PairRoomPanelListener
{
  /**
   * Request code shared by startZoomRoomDetection and handlePermissionResult; both sides must use
   * the same value for the grant to restart detection.
   */
  private static final int REQUEST_RECORD_AUDIO = 1000;
  /**
   * True until the first onResume, which uses it to do a full reloadAll instead of the cheaper
   * refreshList.
   */
  private boolean isFirstLoad;
  /**
   * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
   * carries the delayed toolbar refreshes from scheduleRefresh.
   */
  private Handler handler;
  private View meetingListContainer;
  private MMConnectAlertView connectionAlertView;
  private ChatMeetToolbar chatToolbar;
  private MeetingToolbar meetingToolbar;
  private TextView txtTitle;
  private View btnBack;
  private View btnPMI;
  private TextView txtCalAuthExpired;
  private ZmPairRoomPanel panelPairRoom;
  private View panelPairedZR;
  private TextView tvPairedZR;
  private ScheduledMeetingsView scheduledMeetingsView;
  private final ZMPTIMeetingMgr meetingMgr;
  /**
   * Wall-clock millis of the last list load by refreshMeetingList; 0 means nothing has loaded yet,
   * which lets the first call through regardless of the throttle.
   */
  private long lastLoadTime;
  /**
   * Argument key read in onCreateView; both show helpers set it to true, and when it is absent the
   * back button is hidden.
   */
  public static final String SHOW_BACK_BUTTON = "showBackButton";
  /**
   * One shared instance so that handler.removeCallbacks in scheduleRefresh and onPause can cancel
   * every pending post of it at once.
   */
  private Runnable refreshRunnable;
  
  public MyMeetingsFragment() {
    this.handler = new Handler();
    this.meetingMgr = ZMPTIMeetingMgr.getInstance();
    this.isFirstLoad = true;
    this.lastLoadTime = 0L;
    // Checks chatToolbar at run time because the post may fire before onCreateView or after the
    // view is gone.
    this.refreshRunnable = new Runnable() {
      @Override
      public void run() {
        if (MyMeetingsFragment.this.chatToolbar != null) {
          ZMLog.d("ZMDialogFragment", "start refresh", new Object[0]);
          MyMeetingsFragment.this.chatToolbar.refresh();
        }
      }
    };
  }
  
  /**
   * EventBus delivers this on the main thread; the subscription is registered in onCreateView and
   * removed in onDestroyView.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTabClickEvent(TabClickEvent event) {
    // Reacts only while visible and only to the phone or tablet meetings tab tag, so reselecting
    // the current tab scrolls the list back to the top.
    if (this.isVisible() && ("Meetings".equals(event.getTabTag()) || "TabletTabMeetings".equals(event.getTabTag()))) {
      if (this.scheduledMeetingsView != null) {
        this.scheduledMeetingsView.scrollToTop();
      }
    }
  }
  
  /**
   * Shows the PMI button only when all three checks pass: the user has a meeting license, PMI is
   * not disabled from the web, and a self PMI meeting item exists.
   */
  private boolean canShowPMIButton() {
    if (LicenseUtils.isNoMeetingLicenseUser()) {
      ZMLog.d("ZMDialogFragment", "canShowPMIButton() return false, isNoMeetingLicenseUser == true", new Object[0]);
      return false;
    }
    if (DataRegionsRepository.isDisablePmiFromWeb(null)) {
      ZMLog.d("ZMDialogFragment", "onClickBtnPMI() return, isDisablePmiFromWeb == true", new Object[0]);
      return false;
    }
    final ScheduledMeetingItem pmiItem = DataRegionsRepository.getSelfPMIMeetingItem();
    if (pmiItem == null) {
      ZMLog.d("ZMDialogFragment", "canShowPMIButton() return false, getSelfPMIMeetingItem == null", new Object[0]);
      return false;
    }
    ZMLog.d("ZMDialogFragment", "canShowPMIButton() return true", new Object[0]);
    return true;
  }
  
  /**
   * Refreshes whichever toolbar is in use: the meeting toolbar if it is visible, otherwise the
   * chat toolbar. Since updateToolbarVisibility hides the meeting toolbar on phones, this normally
   * lands on the chat toolbar.
   */
  private void refreshToolbars() {
    if (this.meetingToolbar != null && this.chatToolbar != null) {
      if (this.meetingToolbar.getVisibility() == View.VISIBLE) {
        this.meetingToolbar.refresh();
      }else {
        this.chatToolbar.refresh();
      }
    }
  }
  
  /**
   * Shown as a dialog, the fragment dismisses itself; embedded in an activity such as the one
   * SimpleActivity.show opens, it finishes that activity instead.
   */
  private void closeFragment() {
    if (this.getShowsDialog()) {
      this.dismiss();
    }else {
      final Activity activity = this.getActivity();
      if (activity != null) {
        activity.finish();
      }
    }
  }
  
  /**
   * Builds and shows the PMI context menu, rechecking every precondition on click because license,
   * web settings or the PMI item may have changed since the button was drawn.
   */
  private void onClickPMI() {
    ZMLog.d("ZMDialogFragment", "onClickBtnPMI() called", new Object[0]);
    if (!this.canShowPMIButton()) {
      ZMLog.d("ZMDialogFragment", "onClickBtnPMI() return, !canShowPMIButton()", new Object[0]);
      return;
    }
    final ScheduledMeetingItem pmiItem = DataRegionsRepository.getSelfPMIMeetingItem();
    if (pmiItem == null) {
      ZMLog.d("ZMDialogFragment", "onClickBtnPMI() return, pmiItem == null", new Object[0]);
      return;
    }
    final Context context = this.getContext();
    if (context == null) {
      ZMLog.d("ZMDialogFragment", "onClickBtnPMI() return, context == null", new Object[0]);
      return;
    }
    final FragmentManager fragmentManager = this.getFragmentManager();
    if (fragmentManager == null) {
      ZMLog.d("ZMDialogFragment", "onClickBtnPMI() return, fragmentManager == null", new Object[0]);
      return;
    }
    // Menu rows carry a MeetingMenuItem whose action code onContextMenuItemClick later dispatches
    // on.
    final MultiLabelContextMenuAdapter<MeetingMenuItem> adapter = new MultiLabelContextMenuAdapter<>(this.getContext());
    final long activeMeetingNo = ZmPTApp.getInstance().getConfApp().getActiveMeetingNo();
    final String activeCallId = ZmPTApp.getInstance().getConfApp().getActiveCallId();
    final int callStatus = CallStatusHelper.getCallStatus2();
    // The PMI counts as the active meeting when either the meeting number or the call id matches.
    // Not active: Start is offered unless call status is 1. Active with status 2: Return is
    // offered. Active with any other status except 1: Start again. With status 1 neither row
    // appears.
    if (activeMeetingNo != pmiItem.getMeetingNo() && (activeCallId == null || !activeCallId.equals(pmiItem.getId()))) {
      if (callStatus != 1) {
        adapter.add(new MeetingMenuItem(pmiItem, context.getString(R.string.zm_btn_start_meeting), 1));
      }
    }else if (callStatus == 2) {
      adapter.add(new MeetingMenuItem(pmiItem, context.getString(R.string.zm_btn_return_to_conf), 2));
    }else if (callStatus != 1) {
      adapter.add(new MeetingMenuItem(pmiItem, context.getString(R.string.zm_btn_start_meeting), 1));
    }
    // Send invitation and edit are always appended, so the menu has two or three rows.
    adapter.add(new MeetingMenuItem(pmiItem, context.getString(R.string.zm_btn_send_invitation), 3));
    adapter.add(new MeetingMenuItem(pmiItem, context.getString(R.string.zm_title_edit_meeting), 4));
    // The anchor view is the inflated title showing the meeting number and vanity URL; the
    // listener maps the clicked position back to its item through the adapter.
    new ContextMenuDialog.ContextMenuDialogBuilder(context).setYOffset(0).setAnchorView(this.inflateMeetingMenuTitle(context, pmiItem)).setItemProvider(adapter, new ContextMenuListener() {
        @Override
        public void onContextMenuClick(final View view, final int n) {
          final MeetingMenuItem meetingMenuItem = adapter.getItem(n);
          if (meetingMenuItem != null) {
            MyMeetingsFragment.this.onContextMenuItemClick(meetingMenuItem);
          }
        }
      }).show(fragmentManager);
  }
  
  /**
   * Acts only on the record-audio request code and non-null arrays; it rereads the permission
   * state itself instead of inspecting grantResults, then either restarts room detection or shows
   * the permission dialog.
   */
  private void handlePermissionResult(final int n, final String[] array, final int[] grantResults) {
    if (array != null && grantResults != null && n == 1000) {
      if (this.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
        this.startZoomRoomDetection();
      }else {
        final Context context = this.getContext();
        if (context instanceof ZMActivity) {
          PermissionDialog.show(((ZMActivity)context).getSupportFragmentManager(), null);
        }
      }
    }
  }
  
  /**
   * Does nothing while the conference process runs or when the host activity is not a ZMActivity,
   * since both branches below need one.
   */
  private void onClickPairedZR() {
    ZMLog.d("ZMDialogFragment", "onClickPanelPairedZR", new Object[0]);
    if (VideoBoxApplication.getNonNullInstance().isConfProcessRunning()) {
      return;
    }
    if (!(this.getActivity() instanceof ZMActivity)) {
      return;
    }
    // Clearing the show-in-progress flag before opening the dialog stops updatePairedRoomView from
    // calling back into this method and reopening it on the next pairing update.
    if (ZmZRMgr.getInstance().isRoomInMeeting()) {
      ZmZRMgr.PairedRoomInfo pairedZRInfo = ZmZRMgr.getInstance().getPairedZRInfo();
      if (pairedZRInfo != null) {
        pairedZRInfo.setNeedShowInProgressDialog(false);
      }
      PairedRoomInProgressDialog.show(this.getActivity().getSupportFragmentManager());
    }else {
      ZmZRMgr.getInstance().showAction((ZMActivity)this.getActivity());
    }
  }
  
  /**
   * Opens the profile's calendar auth URL; silently does nothing when there is no profile, the URL
   * is empty or null, or the fragment has no context.
   */
  private void onClickCalAuthExpired() {
    final PTUserProfile currentUserProfile = UserProfileHelper.getCurrentUserProfile();
    if (currentUserProfile == null) {
      return;
    }
    final String url = currentUserProfile.getCalendarAuthUrl();
    if (!StringHelper.isEmptyOrNull(url)) {
      final Context context = this.getContext();
      if (context != null) {
        ZmUiUtils.openUrl(context, url);
      }
    }
  }
  
  /**
   * Only the visible chat toolbar shows the upcoming-meeting prompt; on tablets, where it is
   * hidden, event 37 has no effect here.
   */
  private void onUpComingMeeting() {
    if (this.chatToolbar != null && this.chatToolbar.getVisibility() == View.VISIBLE) {
      this.chatToolbar.showUpcomingMeeting();
    }
  }
  
  /**
   * Pushed as an EventAction so it runs only once the fragment is active again; closes the join
   * waiting dialog on the child fragment manager once the meeting app is idle.
   */
  private void registerTransferMeetingEvent() {
    // The action works on the element it is handed rather than on the fragment captured at push
    // time, and uses the child fragment manager (type 1, the same one given to the meetings view).
    this.getNonNullEventTaskManagerOrThrowException().push(new us.zoom.core.event.EventAction("sinkTrandferMeeting") {
        @Override
        public void run(final IUIElement element) {
          if (element instanceof MyMeetingsFragment) {
            PreMeetingUtils.dismissWaitingDialogIfNeeded(((MyMeetingsFragment)element).getFragmentManagerByType(1));
          }
        }
      });
  }
  
  /**
   * Queued in response to messenger device-list notifications; the chat toolbar gets a device-list
   * update rather than a full refresh.
   */
  private void refreshDeviceList() {
    this.getNonNullEventTaskManagerOrThrowException().push(new us.zoom.core.event.EventAction("sinkTrandferMeeting") {
        
        @Override
        public void run(final IUIElement uiElement) {
          if (uiElement instanceof MyMeetingsFragment) {
            final MyMeetingsFragment myMeetingsFragment = (MyMeetingsFragment)uiElement;
            if (myMeetingsFragment.meetingToolbar != null && myMeetingsFragment.meetingToolbar.getVisibility() == View.VISIBLE) {
              myMeetingsFragment.meetingToolbar.refresh();
            }else if (myMeetingsFragment.chatToolbar != null) {
              myMeetingsFragment.chatToolbar.updateDeviceList(false);
            }
          }
        }
      });
  }
  
  /**
   * Same selection as refreshDeviceList, but does a full refresh of the chosen toolbar; triggered
   * by onRefreshByLobbyContext.
   */
  private void refreshToolbarsLayout() {
    this.getNonNullEventTaskManagerOrThrowException().push(new us.zoom.core.event.EventAction("sinkTrandferMeeting") {
        
        @Override
        public void run(final IUIElement uiElement) {
          if (uiElement instanceof MyMeetingsFragment) {
            final MyMeetingsFragment myMeetingsFragment = (MyMeetingsFragment)uiElement;
            if (myMeetingsFragment.meetingToolbar != null && myMeetingsFragment.meetingToolbar.getVisibility() == View.VISIBLE) {
              myMeetingsFragment.meetingToolbar.refresh();
            }else if (myMeetingsFragment.chatToolbar != null) {
              myMeetingsFragment.chatToolbar.refresh();
            }
          }
        }
      });
  }
  
  /**
   * Returns when the fragment is detached, since getFragmentManager and showNow need an attached
   * fragment. Otherwise it drops the waiting dialog and shows a timeout dialog.
   */
  private void onTransferTimeout() {
    ZMLog.d("ZMDialogFragment", "transferTimeOut==", new Object[0]);
    if (!this.isAdded()) {
      return;
    }
    final FragmentManager fragmentManager = this.getFragmentManager();
    if (fragmentManager != null) {
      // The waiting dialog is looked up by tag, so this is a no-op when it is not showing.
      ZMDialogFragment.dismiss(fragmentManager, "join_onzoom_waiting_dialog");
      ConfDialogFactory.newInstance(VideoBoxApplication.getNonNullInstance().getString(R.string.zm_transfer_meeting_timeout_msg_273688),
          VideoBoxApplication.getNonNullInstance().getString(R.string.zm_transfer_meeting_timeout_title_273688))
          .showNow(fragmentManager, ConfDialogFactory.class.getName());
    }
  }
  
  /**
   * Opens this fragment in its own activity with the back button enabled; the Fragment overload
   * below does the same from a fragment.
   */
  public static void show(final ZMActivity zmActivity) {
    final Bundle arguments = new Bundle();
    arguments.putBoolean("showBackButton", true);
    SimpleActivity.show(zmActivity, MyMeetingsFragment.class.getName(), arguments, 0, true);
  }
  
  public static void show(final Fragment fragment) {
    final Bundle arguments = new Bundle();
    arguments.putBoolean("showBackButton", true);
    SimpleActivity.show(fragment, MyMeetingsFragment.class.getName(), arguments, 0, true);
  }
  
  /**
   * Callback from the PT UI layer, registered in onCreateView and removed in onDestroyView, that
   * forwards lobby show, hide and remove requests to the host.
   */
  private final PTUI.IOnZoomAllCallback onZoomAllCallback = new PTUI.IOnZoomAllCallback() {
      @Override
      public void onDismissOtherPage() {
      }
      
      @Override
      public void onLobbyAction(final Class<? extends Fragment> clazz, final String fragmentTag, final LobbyAction lobbyAction) {
        final FragmentActivity activity = MyMeetingsFragment.this.getActivity();
        if (activity instanceof IMActivity) {
          final IMActivity imActivity = (IMActivity)activity;
          switch (lobbyAction) {
            case HIDE: {
              imActivity.getLobbyManager().hideFragment(fragmentTag);
              break;
            }
            case SHOW: {
              imActivity.getLobbyManager().showFragment(clazz, fragmentTag);
              break;
            }
            case REMOVE: {
              imActivity.getLobbyManager().removeFragment(fragmentTag);
              break;
            }
          }
        }
      }
      
      @Override
      public void onRefreshByLobbyContext() {
        ZMLog.d("ZMDialogFragment", "onRefreshByLobbyContext =>", new Object[0]);
        MyMeetingsFragment.this.refreshToolbarsLayout();
      }
    };
    
    /**
     * Called with the item returned from the schedule screen; PhoneMeetingInfoDialog is shown on
     * the activity once its event task runs.
     */
    private void handleScheduleSuccess(final ScheduledMeetingItem scheduledMeetingItem) {
      if (this.getContext() == null) {
        return;
      }
      // A context that is not a ZMActivity is reported as a ClassCastException instead of being
      // cast.
      if (this.getContext() instanceof ZMActivity) {
        ((ZMActivity)this.getContext()).getNonNullEventTaskManagerOrThrowException().push(new us.zoom.core.event.EventAction("onScheduleSuccess") {
            @Override
            public void run(final IUIElement element) {
              if (element instanceof ZMActivity) {
                PhoneMeetingInfoDialog.show((ZMActivity)element, scheduledMeetingItem, true);
              }
            }
          });
      }else {
        ErrorReporter.reportRuntimeException(new ClassCastException("ZMDialogFragment-> onScheduleSuccess: " + this.getContext()));
      }
    }
    
    /**
     * Dispatches on the MeetingMenuItem action codes 1 to 4. Both 1 (start) and 2 (return) end in
     * joinPMIMeeting, and 4 opens the PMI edit screen through startPMIMeeting.
     */
    private void onContextMenuItemClick(final MeetingMenuItem meetingMenuItem) {
      ZMLog.d("ZMDialogFragment", "onClickContextMenuItem() called with: item = [" + meetingMenuItem + "]", new Object[0]);
      if (meetingMenuItem.getAction() == 1) {
        this.joinPMIMeeting(meetingMenuItem);
      } else if (meetingMenuItem.getAction() == 2) {
        this.returnToMeeting(meetingMenuItem);
      }else if (meetingMenuItem.getAction() == 3) {
        this.sendInvitation(meetingMenuItem);
      }else if (meetingMenuItem.getAction() == 4) {
        this.startPMIMeeting(meetingMenuItem);
      }
    }
    
    /**
     * Inflates the title shown above the PMI menu, filling the meeting number and the profile's
     * vanity URL; either view is skipped when the layout lacks it.
     */
    private View inflateMeetingMenuTitle(final Context context, final ScheduledMeetingItem scheduledMeetingItem) {
      final View inflate = View.inflate(context, R.layout.zm_pmi_meeting_context_menu_title, null);
      final TextView textView = inflate.findViewById(R.id.txtMeetingNo);
      final TextView vanityUrlView = inflate.findViewById(R.id.txtVanityURL);
      if (textView != null) {
        final long meetingNo = scheduledMeetingItem.getMeetingNo();
        String meetingNumberLongText;
        // Numbers longer than 10 digits use the configured long-ID format type (default 0). For
        // example, 12345678901 has 11 digits and takes the configured format, while 1234567890 has
        // 10 and takes format 0.
        if (String.valueOf(meetingNo).length() > 10) {
          meetingNumberLongText = StringHelper.formatMeetingNumber(meetingNo, ResourcesUtils.getInteger(context, R.integer.zm_config_long_meeting_id_format_type, 0));
        }else {
          meetingNumberLongText = StringHelper.formatMeetingNumber(meetingNo, 0);
        }
        textView.setText((CharSequence)meetingNumberLongText);
      }
      if (vanityUrlView != null) {
        final PTUserProfile currentUserProfile = UserProfileHelper.getCurrentUserProfile();
        String vanityUrl = null;
        if (currentUserProfile != null) {
          vanityUrl = currentUserProfile.getVanityUrl();
        }
        // The vanity URL row is hidden when there is no profile or the URL is empty or null.
        if (StringHelper.isEmptyOrNull(vanityUrl)) {
          vanityUrlView.setVisibility(View.GONE);
        }else {
          vanityUrlView.setVisibility(View.VISIBLE);
          vanityUrlView.setText((CharSequence)vanityUrl);
        }
      }
      return inflate;
    }
    
    /**
     * Returning to a running PMI meeting goes through the same start path;
     * checkAndStartScheduledMeeting receives the same item either way.
     */
    private void returnToMeeting(final MeetingMenuItem meetingMenuItem) {
      this.joinPMIMeeting(meetingMenuItem);
    }
    
    /**
     * Assembles an email subject and body, an SMS text and an optional calendar attachment for the
     * PMI item, then hands them to the invite dialog.
     */
    private void sendInvitation(final MeetingMenuItem meetingMenuItem) {
      final Context context = this.getContext();
      if (context == null) {
        ZMLog.d("ZMDialogFragment", "onClickPMIStartMeeting() return, context = null", new Object[0]);
        return;
      }
        final ScheduledMeetingItem meetingItem = meetingMenuItem.getMeetingItem();
        // Email body, including times; the topic and the add-invitees label are built from string
        // resources just below.
        final String a = MeetingInviteFormatter.formatInvitation(context, meetingItem, true);
        final String string = context.getString(R.string.zm_title_meeting_invitation_email_topic, new Object[] { meetingItem.getTopic() });
        final String string2 = context.getString(R.string.zm_lbl_add_invitees);
        final MeetingHelper meetingHelper = ConfMeetingHelper.getMeetingHelper2();
        String string3 = null;
        // Without a meeting helper no attachment path is built and string3 stays null.
        if (meetingHelper != null) {
          meetingItem.setInvitationEmailContentWithTime(MeetingInviteFormatter.formatInvitation(context, meetingItem, true));
          final MeetingInfoProtos.MeetingInfoProto meetingInfo = meetingItem.toMeetingInfo();
          final ZmMimeTypeUtils.EventRepeatType zoomRepeatTypeToNativeRepeatType = ScheduledMeetingItem.zoomRepeatTypeToNativeRepeatType(meetingItem.getRepeatType());
          // No calendar file for extend-type-1 meetings, or for recurring meetings whose repeat
          // type has no native equivalent (maps to NONE).
          if (meetingItem.getExtendMeetingType() == 1 || (meetingItem.isRecurring() && zoomRepeatTypeToNativeRepeatType == ZmMimeTypeUtils.EventRepeatType.NONE)) {
            string3 = null;
          }else {
            final String[] array = { context.getString(R.string.zm_meeting_invitation_ics_name) };
            if (meetingHelper.createIcsFileFromMeeting(meetingInfo, array, TimeZone.getDefault().getID())) {
              string3 = "file://" + array[0];
            }else {
              string3 = null;
            }
          }
        }
        final String joinMeetingUrl = meetingItem.getJoinMeetingUrl();
        final long meetingNo = meetingItem.getMeetingNo();
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("joinMeetingUrl", joinMeetingUrl);
        hashMap.put("meetingId", String.valueOf(meetingNo));
        // The SMS template gets the join URL under joinMeetingUrl and the meeting number, as a
        // decimal string, under meetingId.
        final String a2 = new TemplateFormatter(context.getString(R.string.zm_msg_sms_invite_scheduled_meeting)).format(hashMap);
        InviteDialogLauncher.show(context, ((ZMActivity)context).getSupportFragmentManager(), null, null, string, a, a2, string3, string2, -1);
        AnnotationSettingsTracker.trackSendInvitation();
    }
    
    /**
     * Despite its name, it opens PmiEditFragment in a new activity; hosts that are not a
     * ZMActivity are ignored.
     */
    private void startPMIMeeting(final MeetingMenuItem meetingMenuItem) {
      final FragmentActivity activity = this.getActivity();
      if (activity == null) {
        ZMLog.d("ZMDialogFragment", "onClickPMIStartMeeting() return, context = null", new Object[0]);
        return;
      }
      if (activity instanceof ZMActivity) {
        SimpleActivity.show((ZMActivity)activity, PmiEditFragment.class.getName(), null, 0, true);
      }
    }
    
    /**
     * Starts or rejoins the PMI through checkAndStartScheduledMeeting and records the start for
     * tracking; nothing happens without a context.
     */
    private void joinPMIMeeting(final MeetingMenuItem meetingMenuItem) {
      final Context context = this.getContext();
      if (context == null) {
        ZMLog.d("ZMDialogFragment", "onClickPMIStartMeeting() return, context = null", new Object[0]);
        return;
      }
      PreMeetingUtils.checkAndStartScheduledMeeting(context, meetingMenuItem.getMeetingItem());
      AnnotationSettingsTracker.trackStartMeeting();
    }
    
    /**
     * Toolbar callback; recomputes which toolbar and list container are shown.
     */
    @Override
    public void updateUIElement() {
      this.updateToolbarVisibility(null);
    }
    
    /**
     * Cancels every pending refresh, then posts one refresh per non-null interval, each 2000 ms
     * after its interval. For example, [60000, null, 300000] posts refreshes at 62 s and 302 s,
     * and an empty or null list just leaves nothing pending.
     */
    @Override
    public void scheduleRefresh(final List<Long> list) {
      this.handler.removeCallbacks(this.refreshRunnable);
      if (!CollectionUtils.isEmpty(list)) {
        ZMLog.d("ZMDialogFragment", "onRefresh", new Object[0]);
        final Iterator<Long> iterator = list.iterator();
        while (iterator.hasNext()) {
          final Long n = iterator.next();
          if (n != null) {
            ZMLog.d("ZMDialogFragment", "onRefresh interval=" + n, new Object[0]);
            this.handler.postDelayed(this.refreshRunnable, n + 2000L);
          }
        }
      }else {
        ZMLog.d("ZMDialogFragment", "onRefresh clear", new Object[0]);
      }
    }
    
    /**
     * Throttles list reloads to one per 120000 ms (two minutes). Loaded at time T, a call at T+60
     * s returns early, while one at T+121 s reloads and moves lastLoadTime.
     */
    private void refreshMeetingList() {
      final long currentTimeMillis = System.currentTimeMillis();
      final boolean isTimeReady = currentTimeMillis - this.lastLoadTime > 120000L;
      ZMLog.d("IMMyMeetingsFragment", "updateMeetingListView isTimeReady==" + isTimeReady + " mLastLoadTime==" + this.lastLoadTime, new Object[0]);
      // lastLoadTime of 0 means never loaded, so the first call always passes.
      if (this.lastLoadTime > 0L && !isTimeReady) {
        return;
      }
      this.lastLoadTime = currentTimeMillis;
      if (this.scheduledMeetingsView != null) {
        this.scheduledMeetingsView.refreshList();
      }
    }
    
    /**
     * A starting conference process can finish a meeting transfer, so the waiting dialog check is
     * queued and the toolbars redrawn.
     */
    @Override
    public void onConfProcessStarted() {
      this.registerTransferMeetingEvent();
      this.refreshToolbars();
    }
    
    /**
     * Called when the meetings tab is shown; the list refresh here is subject to the two-minute
     * throttle in refreshMeetingList.
     */
    @Override
    public void onShow() {
      ZMLog.i(MyMeetingsFragment.class.getName(), "onShow", new Object[0]);
      this.refreshMeetingList();
      ZmPTApp.getInstance().getCommonApp().trackingHomeTabInteract(0, 1, 3, false, false, false, false, false);
      this.refreshToolbars();
    }
    
    @Override
    public void onHide() {
    }
    
    /**
     * Shows the unpair confirmation in the fragment manager of type 2; does nothing when that
     * manager is null.
     */
    @Override
    public void showNotifier() {
      final FragmentManager fragmentManagerByType = this.getFragmentManagerByType(2);
      if (fragmentManagerByType != null) {
        MeetingNotifier.showUnpairConfirm(fragmentManagerByType, null, null, false);
      }
    }
    
    /**
     * Handles only request code 1002 with RESULT_OK and a non-null intent; the meetingItem extra
     * is cast to ScheduledMeetingItem and passed to handleScheduleSuccess.
     */
    @Override
    public void onActivityResult(final int n, final int resultCode, final Intent intent) {
      if (n != 1002) {
        return;
      }
      if (resultCode != Activity.RESULT_OK) {
        return;
      }
      if (intent == null) {
        return;
      }
      this.handleScheduleSuccess((ScheduledMeetingItem)intent.getSerializableExtra("meetingItem"));
    }
    
    /**
     * Pulls cloud meetings from the manager before telling the list view that the calendar config
     * is ready.
     */
    @Override
    public void onCalendarConfigReady(final long n) {
      this.meetingMgr.pullCloudMeetings();
      if (this.scheduledMeetingsView != null) {
        this.scheduledMeetingsView.onCalendarConfigReady();
      }
    }
    
    /**
     * Only calendar events 26 and 27 are handled; result 0 hides the warning, and any other result
     * shows it.
     */
    @Override
    public void onCalendarEventResult(final int event, final int result) {
      ZMLog.i(MyMeetingsFragment.class.getName(), "onCalendarEventResult event==" + event + " result==" + result, new Object[0]);
      // txtCalAuthExpired is dereferenced without a null check, so this relies on onCreateView
      // having run.
      if (event == 26 || event == 27) {
        if (result == 0) {
          this.txtCalAuthExpired.setVisibility(View.GONE);
        }else if (result == 5037) {
          this.txtCalAuthExpired.setVisibility(View.VISIBLE);
          final PTUserProfile currentUserProfile = ZmPTApp.getInstance().getLoginApp().getCurrentUserProfile();
          String p;
          if (currentUserProfile != null) {
            p = StringHelper.safeString(currentUserProfile.getEmail());
          }else {
            p = "";
          }
          this.txtCalAuthExpired.setText((CharSequence)this.getString(R.string.zm_lbl_calendar_ews_auth_unsupported_332614, new Object[] { p }));
          if (this.scheduledMeetingsView == null) {
            return;
          }
          this.scheduledMeetingsView.setCalendarConnected(false);
          return;
        }else {
          this.txtCalAuthExpired.setVisibility(View.VISIBLE);
          this.txtCalAuthExpired.setText(R.string.zm_lbl_calendar_service_disconnect_184563);
          if (this.scheduledMeetingsView == null) {
            return;
          }
          this.scheduledMeetingsView.setCalendarConnected(false);
        }
      }
    }
    
    /**
     * Ignored unless the fragment is resumed; onResume already refreshes the toolbars and the list
     * when it becomes active again.
     */
    @Override
    public void onCallStatusChanged(final long n) {
      if (!this.isResumed()) {
        return;
      }
      if (this.scheduledMeetingsView != null) {
        this.scheduledMeetingsView.onCallStatusChanged(n);
      }
      this.refreshToolbars();
    }
    
    /**
     * Dispatches by view id for the PMI, back and calendar-warning views; the paired-room panel is
     * matched by reference.
     */
    @Override
    public void onClick(final View view) {
      final int id = view.getId();
      if (id == R.id.btnPMI) {
        this.onClickPMI();
      } else if (id == R.id.btnBack) {
        this.closeFragment();
      } else if (id == R.id.txtCalAuthExpiredMsg) {
        this.onClickCalAuthExpired();
      } else if (view == this.panelPairedZR) {
        this.onClickPairedZR();
      }
    }
    
    @Override
    public void onConfProcessStopped() {
      this.refreshToolbars();
    }
    
    /**
     * Clears the meeting manager's pulling flags before any view exists, so the loads started from
     * onResume are not treated as already in progress.
     */
    @Override
    public void onCreate(final Bundle bundle) {
      super.onCreate(bundle);
      this.meetingMgr.clearPullingFlags();
    }
    
    /**
     * Looks up every view, attaches listeners that live as long as the view, and applies tablet
     * styling and back-button visibility.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
      final View inflate = layoutInflater.inflate(R.layout.zm_my_meetings, viewGroup, false);
      this.txtTitle = inflate.findViewById(R.id.txtTitle);
      this.btnBack = inflate.findViewById(R.id.btnBack);
      this.btnPMI = inflate.findViewById(R.id.btnPMI);
      this.txtCalAuthExpired = inflate.findViewById(R.id.txtCalAuthExpiredMsg);
      this.connectionAlertView = inflate.findViewById(R.id.panelConnectionAlert);
      this.chatToolbar = inflate.findViewById(R.id.linearMeetToolbar);
      this.meetingToolbar = inflate.findViewById(R.id.gridMeetingToolbar);
      this.meetingListContainer = inflate.findViewById(R.id.meetingListContainer);
      this.panelPairRoom = inflate.findViewById(R.id.panelPairRoom);
      this.panelPairedZR = inflate.findViewById(R.id.panelPairedZR);
      this.tvPairedZR = inflate.findViewById(R.id.tvPairedZR);
      (this.scheduledMeetingsView = inflate.findViewById(R.id.scheduledMeetingsView)).setParentFragmentMgr(this.getFragmentManagerByType(1));
      this.scheduledMeetingsView.setParentFragment(this);
      this.btnPMI.setOnClickListener((View.OnClickListener)this);
      this.txtCalAuthExpired.setOnClickListener((View.OnClickListener)this);
      this.btnBack.setOnClickListener((View.OnClickListener)this);
      // These three listeners are removed in onDestroyView, except the messenger listener, which
      // is removed in onDestroy.
      PTUI.getInstance().addOnZoomAllCallback(this.onZoomAllCallback);
      ZmZRMgr.getInstance().addZRDetectListener(this.zrMgrListener);
      ZoomMessengerUIListenerMgr.getInstance().addListener(this.messengerUIListener);
      if (this.panelPairRoom != null) {
        this.panelPairRoom.setListener(this);
      }
      if (this.panelPairedZR != null) {
        this.panelPairedZR.setVisibility(View.GONE);
        this.panelPairedZR.setOnClickListener((View.OnClickListener)this);
      }
      if (this.chatToolbar != null) {
        this.chatToolbar.setParentFragment(this);
        // Reports the chat toolbar to accessibility services as a collection of 0 rows and as many
        // columns as it has visible buttons, so its button count is announced.
        this.chatToolbar.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(final View view, final AccessibilityNodeInfo accessibilityNodeInfo) {
              super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
              // The button count is read on each node initialization, so it follows buttons being
              // shown or hidden.
              accessibilityNodeInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(0, MyMeetingsFragment.this.chatToolbar.getVisibilityBtnCount(), false, 0));
            }
          });
        this.chatToolbar.setImportantForAccessibility(1);
      }
      if (this.meetingToolbar != null) {
        this.meetingToolbar.setParentFragment(this);
      }
      // On tablets the title bar turns white, and both toolbars and the PMI button are hidden;
      // updateToolbarVisibility and updatePMIButton return early on tablets, so they stay hidden.
      if (DeviceUtils.isTablet((Context)VideoBoxApplication.getNonNullInstance())) {
        inflate.findViewById(R.id.titleBar).setBackgroundColor(this.getResources().getColor(R.color.zm_white));
        if (this.txtTitle != null) {
          this.txtTitle.setTextColor(this.getResources().getColor(R.color.zm_v2_txt_primary));
        }
        if (this.chatToolbar != null) {
          this.chatToolbar.setVisibility(View.GONE);
        }
        if (this.meetingToolbar != null) {
          this.meetingToolbar.setVisibility(View.GONE);
        }
        if (this.btnPMI != null) {
          this.btnPMI.setVisibility(View.GONE);
        }
      }
      boolean showBackButton;
      if (this.getArguments() != null) {
        showBackButton = this.getArguments().getBoolean("showBackButton", false);
      }else {
        showBackButton = false;
      }
      // Missing arguments mean no back button, so only callers going through the show helpers get
      // one.
      if (!showBackButton) {
        this.btnBack.setVisibility(View.GONE);
      }
      // The isRegistered guard keeps a recreated view from registering twice, which EventBus would
      // reject.
      if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this);
      }
      if (this.scheduledMeetingsView != null) {
        this.scheduledMeetingsView.init();
      }
      return inflate;
    }
    
    /**
     * Removes the messenger listener added in onCreateView and the PT meeting listener added on
     * each onResume.
     */
    @Override
    public void onDestroy() {
      super.onDestroy();
      ZoomMessengerUIListenerMgr.getInstance().removeListener(this.messengerUIListener);
      PTUI.getInstance().removePTMeetingListener(this);
    }
    
    /**
     * Releases the meetings view and detaches the view-scoped callbacks and the EventBus
     * subscription, in line with onCreateView.
     */
    @Override
    public void onDestroyView() {
      super.onDestroyView();
      if (this.scheduledMeetingsView != null) {
        this.scheduledMeetingsView.release();
      }
      PTUI.getInstance().removeOnZoomAllCallback(this.onZoomAllCallback);
      ZmZRMgr.getInstance().removeZRDetectListener(this.zrMgrListener);
      if (EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().unregister(this);
      }
    }
    
    /**
     * After a list load, the PMI button is rechecked because the self PMI item may only now exist.
     */
    @Override
    public void onMeetingListLoadDone(final ZMPTIMeetingMgr.SourceMeetingList list) {
      if (this.chatToolbar != null) {
        this.chatToolbar.refresh();
      }
      this.updatePMIButton();
    }
    
    /**
     * Event 38 leads to onTransferTimeout and event 37 to onUpComingMeeting, each pushed as an
     * EventAction rather than run directly.
     */
    @Override
    public void onPTMeetingEvent(final int n, final long n2) {
      if (n == 38) {
        this.getNonNullEventTaskManagerOrThrowException().push(new us.zoom.core.event.EventAction("sinkTrandferMeeting") {
            @Override
            public void run(final IUIElement element) {
              if (element instanceof MyMeetingsFragment) {
                ((MyMeetingsFragment)element).onTransferTimeout();
              }
            }
          });
      }
      if (n == 37) {
        this.getNonNullEventTaskManagerOrThrowException().push(new us.zoom.core.event.EventAction("sinkOnZoomUpComingMeeting") {
            @Override
            public void run(final IUIElement element) {
              if (element instanceof MyMeetingsFragment) {
                ((MyMeetingsFragment)element).onUpComingMeeting();
              }
            }
          });
      }
    }
    
    /**
     * Mirrors onResume, except the PT meeting listener, which stays attached until onDestroy.
     * Pending delayed refreshes are cancelled and the toolbar's upcoming-meeting callback cleared.
     */
    @Override
    public void onPause() {
      super.onPause();
      VideoBoxApplication.getInstance().removeConfProcessListener(this);
      this.meetingMgr.removeIPTUIStatusListener(this);
      this.meetingMgr.removeMySelfFromPTUIListener();
      this.meetingMgr.removeIMeetingStatusListener(this);
      this.meetingMgr.removeMySelfFromMeetingMgrListener();
      PTUI.getInstance().removeCalendarAuthListener(this);
      this.handler.removeCallbacks(this.refreshRunnable);
      if (this.chatToolbar != null) {
        this.chatToolbar.setmIUpComingMeetingCallback(null);
      }
    }
    
    @Override
    public void onProfileChangeDisablePMI(final long n) {
      this.updatePMIButton();
    }
    
    @Override
    public void onRefreshMyNotes() {
    }
    
    /**
     * The permission result is queued and handled later by handlePermissionResult on the element
     * the task manager hands over.
     */
    @Override
    public void onRequestPermissionsResult(final int n, final String[] array, final int[] grantResults) {
      this.getNonNullEventTaskManagerOrThrowException().push(new us.zoom.core.event.EventAction() {
          @Override
          public void run(final IUIElement element) {
            if (element instanceof MyMeetingsFragment) {
              ((MyMeetingsFragment)element).handlePermissionResult(n, array, grantResults);
            }
          }
        });
    }
    
    /** The pair-with-a-room panel's pair button. */
    @Override
    public void detectZoomRoom() {
      this.startZoomRoomDetection();
    }

    /** The pair-with-a-room panel's unpair button: asks before the pairing is cleared. */
    @Override
    public void unpairZr() {
      this.showNotifier();
    }

    /**
     * On API 23 and above, without record-audio permission, it requests it and returns; the grant
     * path calls back into this method through handlePermissionResult. Below API 23 it goes
     * straight to detection.
     */
    @Override
    public void startZoomRoomDetection() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (this.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
          this.zm_requestPermissions(new String[] { Manifest.permission.RECORD_AUDIO }, 1000);
          return;
        }
      }
      ZmZRMgr.getInstance().detectZoomRoomForZRC("", "");
    }
    
    /**
     * The argument is ignored. On phones, once all views are present, it shows the list container,
     * refreshes the chat toolbar and hides the meeting toolbar; on tablets or with any view
     * missing nothing changes.
     */
    public void updateToolbarVisibility(final Boolean b) {
      if (DeviceUtils.isTablet((Context)VideoBoxApplication.getNonNullInstance())) {
        return;
      }
      if (this.meetingToolbar == null) {
        return;
      }
      if (this.chatToolbar == null) {
        return;
      }
      if (this.meetingListContainer == null) {
        return;
      }
      if (this.scheduledMeetingsView == null) {
        return;
      }
        // Hiding the meeting toolbar here is what makes refreshToolbars and the queued toolbar
        // actions pick the chat toolbar.
        this.meetingListContainer.setVisibility(View.VISIBLE);
        this.chatToolbar.refresh();
        this.meetingToolbar.setVisibility(View.GONE);
    }
    
    /**
     * Re-registers every listener removed in onPause, then loads data and queues the paired-room
     * update and the transfer-dialog check.
     */
    @Override
    public void onResume() {
      super.onResume();
      this.updateToolbarVisibility(null);
      this.refreshToolbars();
      VideoBoxApplication.getInstance().addConfProcessListener(this);
      this.meetingMgr.addMySelfToPTUIListener();
      this.meetingMgr.addMySelfToMeetingMgrListener();
      this.meetingMgr.addIPTUIStatusListener(this);
      this.meetingMgr.addIMeetingStatusListener(this);
      PTUI.getInstance().addPTMeetingListener(this);
      PTUI.getInstance().addCalendarAuthListener(this);
      if (this.chatToolbar != null) {
        this.chatToolbar.setmIUpComingMeetingCallback(this);
      }
      this.updatePMIButton();
      if (this.scheduledMeetingsView != null) {
        // The first resume does a full reloadAll; later resumes only refresh the list.
        if (this.isFirstLoad) {
          this.scheduledMeetingsView.reloadAll();
          this.isFirstLoad = false;
        }else {
          this.scheduledMeetingsView.refreshList();
        }
      }
      this.schedulePairedRoomUpdate();
      this.registerTransferMeetingEvent();
    }
    
    /**
     * Refreshes both toolbars without checking which is visible, since the visibility choice is
     * made later in onResume.
     */
    @Override
    public void onStart() {
      super.onStart();
      if (this.chatToolbar != null) {
        this.chatToolbar.refresh();
      }
      if (this.meetingToolbar != null) {
        this.meetingToolbar.refresh();
      }
    }
    
    @Override
    public void onStop() {
      super.onStop();
    }
    
    /**
     * After web login the PMI button, toolbars and list may all change; the list reload still
     * respects the two-minute throttle.
     */
    @Override
    public void onWebLogin(final long n) {
      this.refreshToolbars();
      this.updatePMIButton();
      this.refreshMeetingList();
    }
    
    /**
     * Room-manager listener, registered in onCreateView; every callback funnels into the same
     * queued paired-room view update.
     */
    private ZmZRMgr.SimpleZRMgrListener zrMgrListener = new ZmZRMgr.SimpleZRMgrListener() {
        @Override
        public void onDetectZoomRoomStateChange() {
          MyMeetingsFragment.this.schedulePairedRoomUpdate();
        }
        
        @Override
        public void onMyDeviceListUpdate() {
          MyMeetingsFragment.this.schedulePairedRoomUpdate();
        }
        
        @Override
        public void onPairedZRInfoCleared() {
          MyMeetingsFragment.this.schedulePairedRoomUpdate();
        }
      };
      
      /**
       * Uses the nullable task manager and returns quietly when there is none, because room
       * callbacks may arrive before or after the fragment has one.
       */
      private void schedulePairedRoomUpdate() {
        final EventTaskManager eventTaskManager = this.getEventTaskManager();
        if (eventTaskManager == null) {
          return;
        }
        eventTaskManager.push(new us.zoom.core.event.EventAction("onPairZRChange") {
            @Override
            public void run(final IUIElement element) {
              if (!(element instanceof MyMeetingsFragment)) {
                return;
              }
              ((MyMeetingsFragment)element).updatePairedRoomView();
            }
          });
      }
      
      /**
       * Refreshes the pair panel, then shows the paired-room panel only for pairing info with a
       * non-empty sharing key.
       */
      private void updatePairedRoomView() {
        if (this.panelPairRoom != null) {
          this.panelPairRoom.refresh();
        }
        if (this.panelPairedZR != null && this.tvPairedZR != null) {
          final ZmZRMgr.PairedRoomInfo pairedZRInfo = ZmZRMgr.getInstance().getPairedZRInfo();
          // With no pairing info or an empty or null sharing key, the paired panel is hidden and
          // the dialog refresh below is skipped.
          if (pairedZRInfo == null || StringHelper.isEmptyOrNull(pairedZRInfo.mSharingKey)) {
            this.panelPairedZR.setVisibility(View.GONE);
            return;
          }
          this.tvPairedZR.setText((CharSequence)StringHelper.safeString(pairedZRInfo.getName()));
          this.panelPairedZR.setVisibility(View.VISIBLE);
          // The need-show flag triggers onClickPairedZR once; in the room-in-meeting branch that
          // clears the flag, so later updates do not reopen the dialog.
          if (pairedZRInfo.isNeedShowInProgressDialog()) {
            this.onClickPairedZR();
          }
          if (this.getContext() instanceof ZMActivity) {
            PairedRoomInProgressDialog.refreshIfShowing(((ZMActivity)this.getContext()).getSupportFragmentManager());
          }
        }
      }
      
      /**
       * Messenger listener whose two device-list notifications each queue a device-list refresh of
       * the toolbar.
       */
      private IZoomMessengerUIListener messengerUIListener = new SimpleZoomMessengerUIListener() {
          @Override
          public void Notify_MyDeviceListInfoReady() {
            ZMLog.d("ZMDialogFragment", "Notify_MyDeviceListInfoReady==", new Object[0]);
            MyMeetingsFragment.this.refreshDeviceList();
          }
          
          @Override
          public void Notify_MyDeviceListPresenceChange() {
            ZMLog.d("ZMDialogFragment", "Notify_MyDeviceListInfoReady==", new Object[0]);
            MyMeetingsFragment.this.refreshDeviceList();
          }
        };
        
        /**
         * Sets the PMI button to VISIBLE or GONE from canShowPMIButton; on tablets or before the
         * view exists it leaves the button alone.
         */
        private void updatePMIButton() {
          ZMLog.d("ZMDialogFragment", "updatePMI() called", new Object[0]);
          if (DeviceUtils.isTablet((Context)VideoBoxApplication.getNonNullInstance())) {
            ZMLog.d("ZMDialogFragment", "updatePMI() returned, isTabletNew == true, no need to update", new Object[0]);
            return;
          }
          if (this.btnPMI == null) {
            ZMLog.d("ZMDialogFragment", "updatePMI() returned, mBtnPMI == null", new Object[0]);
            return;
          }
          final boolean canShowPMIButton = this.canShowPMIButton();
          final View btnPMI = this.btnPMI;
          int visibility;
          if (canShowPMIButton) {
            visibility = View.VISIBLE;
          }else {
            visibility = View.GONE;
          }
          btnPMI.setVisibility(visibility);
        }

  /**
   * Context menu entry pairing a scheduled meeting with an action code; onContextMenuItemClick
   * dispatches on that code, and the constructor picks the matching icon.
   */
  public static class MeetingMenuItem extends ActionItem {
    public static final int ACTION_START_MEETING = 1;
    public static final int ACTION_RETURN_TO_MEETING = 2;
    public static final int ACTION_SEND_INVITATION = 3;
    public static final int ACTION_EDIT_MEETING = 4;
    public ScheduledMeetingItem meetingItem;

    public MeetingMenuItem(ScheduledMeetingItem meetingItem, String label, int action) {
      super(action, label, true, getDefaultIconResForAction(action));
      this.meetingItem = meetingItem;
    }

    /**
     * Maps action codes 1 to 4 to the start, back, invitation and edit icons; any other code gets
     * -1.
     */
    private static int getDefaultIconResForAction(int action) {
      if (action != 1) {
        if (action != 2) {
          if (action != 3) {
            if (action != 4) {
              return -1;
            }
            return ActionItem.ICON_PMI_EDIT_MEETING;
          }
          return ActionItem.ICON_PMI_SEND_INVITATION;
        }
        return ActionItem.ICON_PMI_BACK_MEETING;
      }
      return ActionItem.ICON_PMI_START_MEETING;
    }

    public ScheduledMeetingItem getMeetingItem() {
      return meetingItem;
    }
  }
}
