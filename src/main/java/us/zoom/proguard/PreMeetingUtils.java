/*
 * Static helpers for the pre-meeting screens. They decide whether a join is possible, start
 * instant, group and scheduled meetings, join by number or URL, format and cache alternate hosts,
 * and launch the conference activity. Several flows share the waiting dialog tagged
 * JOIN_ON_ZOOM_WAITING_DIALOG: transferMeeting shows it, while joinOnZoomResult,
 * dismissWaitingDialogIfNeeded and launchConfActivityWithWaitingDialog dismiss it. Flows that need
 * dialogs or fragment managers first check that the context is a ZMActivity. A startConfrence
 * result of 0 is treated as success and any other value as failure.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.cmmlib.ZoomAppPropData;
import com.belrozo.videobox.CallingActivity;
import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.JoinConfActivity;
import com.belrozo.videobox.LauncherActivity;
import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.WelcomeActivity;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMConfIntentWrapper;
import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZMJoinById;
import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZMStartGroupCall;
import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZMStartMeeting;
import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZmCheckExistingCall;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZmZRMgr;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.util.MeetingNotificationReveiver;
import com.belrozo.videobox.view.IMView;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class PreMeetingUtils {
   private static final String TAG = "PreMeetingUtils";
   public static final String JOIN_ON_ZOOM_WAITING_DIALOG = "join_onzoom_waiting_dialog";
   /**
    * The no-argument Handler binds to the Looper of the thread that initializes this class, so
    * that thread must have a Looper; runAfterConfPreloaded's retries run on it.
    */
   private static Handler handler = new Handler();

   /**
    * Returns false until the messenger reports it is initialized. After that, phones always pass,
    * and tablets pass only when the large-screen check also holds.
    */
   public static boolean canJoinConf() {
      if (!ZoomMessengerProvider.isInited2()) {
         return false;
      } else {
         VideoBoxApplication videoBoxApplication = VideoBoxApplication.getNonNullInstance();
         if (DeviceUtils.isTablet(videoBoxApplication)) {
            return ZmUiUtils.isLargeScreen(videoBoxApplication);
         } else {
            return true;
         }
      }
   }


   /**
    * Returns an empty string rather than null when there is no context, so callers can compare the
    * result without a null check.
    */
   public static String getOpenAppShortcutKey(Context context) {
      if (context == null) {
         return "";
      }
      return context.getString(R.string.zm_open_app_feature_shortcut_key_304115);
   }

   public static boolean isOpenAppShortcutKey(String key, Context context) {
      if (context == null) {
         return false;
      }
      return StringUtils.isSameString(context.getString(R.string.zm_open_app_feature_shortcut_key_304115), key);
   }


   /**
    * Builds a label from the first non-null host: "first last", or the email when both names are
    * empty. With more entries it formats that label with a count of the rest, e.g. three entries
    * whose first is Ann Lee give the zm_desc_alterhost_21201 string with "Ann Lee" and 2. The
    * count is size minus one and includes null entries. Returns null for a null or empty list.
    */
   public static String getAlterHostNames(Context context, List<MeetingInfoProtos.AlterHost> alterHostList) {
      if (alterHostList != null && !alterHostList.isEmpty()) {
         StringBuilder names = new StringBuilder();

         // only the first non-null host is spelled out
         for (MeetingInfoProtos.AlterHost alternativeHost : alterHostList) {
            if (alternativeHost == null) {
               continue;
            }
            String alterHostName = alternativeHost.getFirstName();
            if (StringUtils.isEmptyOrNull(alterHostName)) {
               alterHostName = alternativeHost.getLastName();
            } else {
               names.append(alterHostName);
               if (!StringUtils.isEmptyOrNull(alternativeHost.getLastName())) {
                  names.append(" ").append(alternativeHost.getLastName());
               }
            }

            if (StringUtils.isEmptyOrNull(alterHostName)) {
               names.append(alternativeHost.getEmail());
            }
            break;
         }

         if (alterHostList.size() > 1) {
            return context.getString(R.string.zm_desc_alterhost_21201, new Object[]{names.toString(), alterHostList.size() - 1});
         } else {
            return names.toString();
         }
      } else {
         return null;
      }
   }

   /**
    * The user name comes from the current profile, or is empty when there is none.
    */
   public static void joinById(Context context, long meetingNo, String joinUrl, String screenName, String password,
         String vanityId, boolean byUrl, String webinarToken, String joinToken) {
      PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
      String userName;
      if (profile != null) {
         userName = profile.getUserName();
      } else {
         userName = "";
      }
      // The number-based constructor is used only for a non-zero number when byUrl is false. For
      // example, meetingNo 0 with byUrl false still takes the URL path with joinUrl.
      if (meetingNo != 0L && !byUrl) {
         new ZMJoinById(meetingNo, userName, screenName, password, vanityId, webinarToken, joinToken)
                 .startConfrence(context);
      } else {
         new ZMJoinById(userName, joinUrl, screenName, byUrl, webinarToken, joinToken).startConfrence(context);
      }
   }


   /**
    * Does nothing without an activity. Otherwise it stores the video and PMI choices on the
    * meeting helper before starting, so the start reads the updated preferences.
    */
   public static void startGroupMeeting(FragmentActivity activity, boolean bVideoOn, boolean bUsePmi) {
      if (activity == null) {
         return;
      }
      MeetingHelper meetingHelper = ConfMeetingHelper.getMeetingHelper2();
      if (meetingHelper != null) {
         meetingHelper.setAlwaysMobileVideoOn(bVideoOn);
         meetingHelper.setAlwaysUsePMI(bUsePmi);
      }
      // Passes start type 3 when video is on and 4 when it is off. A non-zero return shows the
      // failure dialog with that code; only 0 records the instant-meeting tracking event.
      int ret = new ZMStartGroupCall(null, bVideoOn ? 3 : 4, null)
              .startConfrence(activity);
      ZMLog.i(TAG, "logStartMeeting: videoOn=%b, usePMI=%b, ret=%d", bVideoOn, bUsePmi, ret);
      if (ret != 0) {
         ZMLog.e(TAG, "logStartMeeting: videoOn=%b, usePMI=%b, start meeting failed!", bVideoOn, bUsePmi);
         IMView.StartMeetingFailedDialog.show(activity.getSupportFragmentManager(), IMView.StartMeetingFailedDialog.class.getName(), ret);
      } else {
         AnnotationSettingsTracker.trackStartInstantMeeting(bVideoOn, bUsePmi);
      }
   }

   /**
    * Runs only after ActionGate lets the action proceed.
    */
   public static void checkAndStartScheduledMeeting(Context context, ScheduledMeetingItem scheduledMeetingItem) {
      ActionGate.check(context, new ActionGate.ActionGateCallback() {
         @Override
         public void onProceed() {
            // Without a ZMActivity or paired room info it joins directly with the waiting dialog.
            // Otherwise it reuses the current call, offers a switch, or opens the room dialog.
            if (!(context instanceof ZMActivity) || !ZmZRMgr.getInstance().hasPairedZRInfo()) {
               PreMeetingUtils.joinScheduledMeeting(context, scheduledMeetingItem, true);
               return;
            }
            if (CallStateUtil.hasActiveCall2()) {
               long activeMeetingNo = ZmPTApp.getInstance().getConfApp().getActiveMeetingNo();
               String itemMeetingId = ZmPTApp.getInstance().getConfApp().getActiveCallId();
               long itemMeetingNo = scheduledMeetingItem.getMeetingNo();
               String activeMeetingId = scheduledMeetingItem.getId();
               // itemMeetingId holds the conference app's active call id and activeMeetingId the
               // scheduled item's id. The call counts as the same meeting when the numbers match
               // or those ids are equal, and then the user is returned to it instead of starting
               // another.
               if (activeMeetingNo == itemMeetingNo || itemMeetingId != null && itemMeetingId.equals(activeMeetingId)) {
                  MeetingUiHelper.returnToConf(context);
               } else {
                  // A different call is active, so the dialog receives the item's number and id to
                  // decide about switching.
                  ScheduledMeetingDialog.newInstance(itemMeetingNo, activeMeetingId).show(((ZMActivity)context).getSupportFragmentManager(), ScheduledMeetingDialog.class.getName());
               }
            } else {
               JoinRoomDialog.showByScheduledItem(((ZMActivity)context).getSupportFragmentManager(), scheduledMeetingItem);
            }
         }
      });
   }

   /**
    * Chooses between starting the meeting now and joining by URL. The choice depends on the item's
    * can-start-for-myself flag (withPMI), the profile's event-direct setting and whether the item
    * is an event-direct meeting.
    */
   public static void joinScheduledMeeting (Context context, ScheduledMeetingItem scheduledMeetingItem, boolean waitingDialog) {
      ScheduledMeetingItem item = scheduledMeetingItem;
      boolean withPMI = scheduledMeetingItem.ismIsCanStartMeetingForMySelf();
      boolean enableDirect = PreMeetingUtils.isUserProfileFlagSet();
      boolean isEventDirect = item.ismIsEventDirectMeeting();
      // For an event-direct item while the profile has event-direct disabled, the user either
      // starts it, when withPMI is set, or has the event-direct join URL opened by the default
      // handler.
      if (isEventDirect && !enableDirect) {
         if (withPMI) {
            PreMeetingUtils.startScheduledMeetingNow(context, item, waitingDialog);
         } else {
            String joinUrl = item.getmEventDirectMeetingJoinUrl();
            ZmIntentUtils.openUrlDefault(context, joinUrl);
         }
         return;
      }
      // From here on an event-direct item implies the profile setting is on. Example: withPMI
      // true, no join-URL domain and not event-direct falls to the else branch and starts now;
      // withPMI false takes the personal link.
      if (!withPMI || !StringUtils.isEmptyOrNull(item.getmJoinUrlDomain()) || isEventDirect) {
         String joinUrl = item.getPersonalLink();
         // Event-direct items override the personal link: the join-meeting URL when withPMI is
         // set, else the event-direct join URL.
         if (isEventDirect) {
            if (withPMI) {
               joinUrl = item.getJoinMeetingUrl();
            } else {
               joinUrl = item.getmEventDirectMeetingJoinUrl();
            }
         }
         // The existing-call check is only built for a ZMActivity; any other context does nothing
         // on this path.
         if (context instanceof ZMActivity) {
            new ZmCheckExistingCall((ZMActivity)context, item, joinUrl);
         }
      } else {
         PreMeetingUtils.startScheduledMeetingNow(context, item, waitingDialog);
      }
   }

   public static void dismissWaitingDialogIfNeeded(FragmentManager fragmentManager) {
      if (fragmentManager == null) {
         return;
      }
      int state = ConfStatusMgr.getInstance().getConfStatus();
      // The waiting dialog is dismissed only for conference status 0, 1 or 2; any other status
      // leaves it showing.
      if (state == 2 || state == 1 || state == 0) {
         ZMDialogFragment.dismiss(fragmentManager, JOIN_ON_ZOOM_WAITING_DIALOG);
      }
   }


   /**
    * If the conference UI is already preloaded, the work runs at once on the caller's thread.
    * Otherwise it polls every 20 ms through the shared handler.
    */
   public static void runAfterConfPreloaded(Runnable workRunnable, long timeoutMs) {
      if (ConfProcessUtils.isConfUIPreloaded()) {
         workRunnable.run();
      } else {
         if (timeoutMs>0L) {
            // Each retry subtracts 20 from the budget. With 100 ms it checks at 0, 20, 40, 60, 80
            // and 100 ms, and on the last check the budget is 0. If preloading never happens, the
            // work is dropped and the preloaded flag is cleared.
            handler.postDelayed(() -> runAfterConfPreloaded(workRunnable, timeoutMs-20L), 20L);
         } else {
            // timed out waiting for the conference UI to preload
            VideoBoxApplication.getNonNullInstance().setConfUIPreloaded(false);
         }
      }
   }

   /**
    * Shows the shared waiting dialog right after requesting the transfer, so a later
    * joinOnZoomResult or dismissWaitingDialogIfNeeded can remove it by tag.
    */
   public static void transferMeeting(String jid, String itemMeetingId, FragmentManager fragmentManager) {
      ZmPTApp.getInstance().getConfApp().doTransferMeeting(jid, itemMeetingId);
      DialogFactory.showWaitingDialog(fragmentManager, R.string.zm_msg_waiting, JOIN_ON_ZOOM_WAITING_DIALOG);
      ZoomLogEventTracking.eventTrackSwitchMeeting();
   }


   /**
    * Adds to the persisted cache only those hosts whose email is in selectedEmailSet. That set
    * must not be null when the list has entries.
    */
   public static void cacheAlternateHosts(List<MeetingInfoProtos.AlterHost> alternativeList, Set<String> selectedEmailSet) {
      if (alternativeList != null && !alternativeList.isEmpty()) {
         Set<String> emailSet = new HashSet();
         Iterator iterator = alternativeList.iterator();

         while(true) {
            String keyString;
            MeetingInfoProtos.AlterHost alternativeInfo;
            // The inner loop skips hosts whose email is not selected; each selected email leaves
            // the loop and is added below.
            do {
               if (!iterator.hasNext()) {
                  // If no email matched, the stored cache is left untouched.
                  if (!emailSet.isEmpty()) {
                     ZoomAppPropData appPropData = ZoomAppPropData.getInstance();
                     if (appPropData != null) {
                        Set<String> cachedEmailSet = getCachedAlternateHosts();
                        // Merges with the existing cache, so entries accumulate. For example, list
                        // emails a, b, c with selected {a, c} and cached {d} store {a, c, d} as a
                        // JSON array under the cache key.
                        if (cachedEmailSet != null && !cachedEmailSet.isEmpty()) {
                           emailSet.addAll(cachedEmailSet);
                        }
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        keyString = gson.toJson(emailSet, (new com.google.gson.reflect.TypeToken<Set<String>>() {
                        }).getType());
                        appPropData.setKeyValue("android.alternate.host.cache", keyString);
                     }
                  }
                  return;
               }
               alternativeInfo = (MeetingInfoProtos.AlterHost)iterator.next();
               keyString = alternativeInfo.getEmail();
            } while(!selectedEmailSet.contains(keyString));

            emailSet.add(keyString);
         }
      }
   }

   /**
    * Maps each buddy to one AlterHost in list order and returns an empty list, never null, when
    * there are no buddies. Emails of manually entered buddies are also added to manualInputEmails,
    * which must be non-null in that case.
    */
   public static List<MeetingInfoProtos.AlterHost> buildAlterHostList(List<ZmBuddyMetaInfo> buddyList, Set<String> manualInputEmails) {
      ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
      ArrayList<MeetingInfoProtos.AlterHost> alterHosts = new ArrayList<>();
      if (buddyList != null && !buddyList.isEmpty()) {
         for (ZmBuddyMetaInfo buddyInfo : buddyList) {
            MeetingInfoProtos.AlterHost.Builder builder = MeetingInfoProtos.AlterHost.newBuilder();
            String email = StringUtils.safeString(buddyInfo.getAccountEmail());
            if (buddyInfo.isManualInput()) {
               manualInputEmails.add(email);
            }
            String jid = buddyInfo.getJid();
            builder.setEmail(email);
            builder.setPmi(buddyInfo.getPmi());
            // The screen name is the first-name fallback; it is kept only when the messenger has
            // no buddy for the jid.
            builder.setFirstName(StringUtils.safeString(buddyInfo.getScreenName()));
            // A known buddy supplies the host id plus first and last names, overwriting the screen
            // name set above.
            if (zoomMessenger != null && !StringUtils.isEmptyOrNull(jid)) {
               ZoomBuddy zoomBuddy = zoomMessenger.getBuddyWithJID(jid);
               if (zoomBuddy != null) {
                  builder.setHostID(jid);
                  builder.setFirstName(StringUtils.safeString(zoomBuddy.getFirstName()));
                  builder.setLastName(StringUtils.safeString(zoomBuddy.getLastName()));
               }
            }
            alterHosts.add(builder.build());
         }
      }
      return alterHosts;
   }

   /**
    * Reads back the JSON set written by cacheAlternateHosts. Returns null when property data is
    * unavailable or nothing is stored.
    */
   public static Set<String> getCachedAlternateHosts() {
      ZoomAppPropData appPropData = ZoomAppPropData.getInstance();
      if (appPropData != null) {
         String cachedValue = appPropData.queryWithKey("android.alternate.host.cache", null);
         if (!StringUtils.isEmptyOrNull(cachedValue)) {
            return (Set) new com.google.gson.Gson().fromJson(cachedValue, new com.google.gson.reflect.TypeToken<Set<String>>() {
            }.getType());
         }
      }
      return null;
   }

   public static void showMeetingNotificationIfNeeded(ZMActivity activity) {
      ZMLog.i(StringBuilderHelper.createStringBuilder("checkNotifiMeetingCall zmActivity==").append(activity.getClass().getName()).append(" ").append(activity).toString(), StringBuilderHelper.createStringBuilder("checkNotifiMeetingCall==").append(ZmOsUtils.isAtLeastQ()).append(" ").append(ZmPTApp.getInstance().getLoginApp().isWebSignedOn()).toString());
      // The notification is considered only on Android Q or later, only when signed in, and never
      // from the calling, login, welcome, launcher or integration activities.
      if (ZmOsUtils.isAtLeastQ() && WebSignInChecker.isSignedIn()  && !(activity instanceof CallingActivity || activity instanceof LoginActivity || activity instanceof WelcomeActivity || activity instanceof LauncherActivity || activity instanceof IntegrationActivity)) {
         MeetingNotificationReveiver.showNotificationIfNeeded(activity);
      }
   }

   /**
    * Returns silently when either argument is null, when the business module mode is not off, or
    * when the file does not exist.
    */
   public static void shareIMFile(final ZMActivity zmActivity, final Uri localFile) {
      if (localFile != null && zmActivity != null) {
         if (!BusinessModuleManager.getInstance().isModeOff()) {
            return;
         }
         if (!FileUtils2.fileExists(localFile.getPath())) {
            ZMLog.e(TAG, "shareIMFile failed, localFile = " + localFile);
            return;
         }
         ZMLog.i(TAG, "shareIMFile: localFile:" + localFile);

         // During a running conference the file is shared into it. The last flag is true only when
         // both the IM and account chat options equal 2, and false when there is no messenger.
         if (ZmPTApp.getInstance().getConfApp().hasActiveCall() && VideoBoxApplication.getNonNullInstance().isConfProcessRunning()) {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            MeetingUiHelper.shareFileInConf(zmActivity, localFile, zoomMessenger != null && zoomMessenger.imChatGetOption() == 2 && zoomMessenger.accountChatGetOption() == 2);
            return;
         }
         // With no conference running, it starts a group call carrying the file, using the stored
         // video and PMI preferences. Unlike startGroupMeeting, it does not write those
         // preferences or record a tracking event.
         ActionGate.check(zmActivity, new ActionGate.ActionGateCallback() {
            @Override
            public void onProceed() {
               MeetingHelper meetingHelper = ConfMeetingHelper.getMeetingHelper2();
               boolean bUsePmi = false;
               boolean bVideoOn = false;
               if (meetingHelper != null) {
                  bVideoOn = meetingHelper.alwaysMobileVideoOn();
                  bUsePmi = meetingHelper.usePMIByDefault();
               }
               int ret = new ZMStartGroupCall(null, bVideoOn ? 3 : 4, localFile)
                       .startConfrence(zmActivity);
               ZMLog.i(TAG, "logStartMeeting: videoOn=%b, usePMI=%b, ret=%d", bVideoOn, bUsePmi, ret);
               if (ret != 0) {
                  ZMLog.e(TAG, "logStartMeeting: videoOn=%b, usePMI=%b, start meeting failed!", bVideoOn, bUsePmi);
                  IMView.StartMeetingFailedDialog.show(zmActivity.getSupportFragmentManager(), IMView.StartMeetingFailedDialog.class.getName(), ret);
               }
            }
         });
      }
   }



   public static void joinOnZoomResult(final ZMActivity activity, final String title, final String message, final String url, final int errorCode, final int result) {
      ZMLog.i(TAG, "joinOnZoomResult");
      // just sink this result on UI
      activity.getNonNullEventTaskManagerOrThrowException().push("sinkJoinOnZoomResult", new EventAction("sinkJoinOnZoomResult") {
         @Override
         public void run(@NonNull IUIElement listener) {
            if (listener instanceof ZMActivity) {
               ZMActivity activity1 = (ZMActivity)listener;
               ZMLog.i(PreMeetingUtils.TAG, ActivityStringUtil.concatWithActivity("joinOnZoomResult activity1==", activity1));
               ZMDialogFragment.dismiss(activity1.getSupportFragmentManager(), PreMeetingUtils.JOIN_ON_ZOOM_WAITING_DIALOG);
               // A result of 0 only dismisses the waiting dialog. Other results are shown only
               // while the receiving activity is active.
               if (result != 0 && activity1.isActive()) {
                  // Result 6 with a non-empty URL opens that URL instead of showing an error
                  // dialog.
                  if (result == 6 && !StringUtils.isEmptyOrNull(url)) {
                     LinkOpener.open(activity1, url, "");
                  } else {
                    ConfDialogFactory dialog;
                     // With no title and no message, the dialog is built from the error code as
                     // text, e.g. 1001 becomes "1001"; otherwise the message and title are used.
                     if (StringUtils.isEmptyOrNull(title) && StringUtils.isEmptyOrNull(message)) {
                        dialog = ConfDialogFactory.newInstance(errorCode + "");
                     } else {
                        dialog = ConfDialogFactory.newInstance(message, title);
                     }
                     dialog.showNow(activity1.getSupportFragmentManager(), ConfDialogFactory.class.getName());
                  }
               }

            }
         }
      });
   }


   /**
    * Reports the profile's event-direct setting, or false when no profile is loaded.
    */
   public static boolean isUserProfileFlagSet() {
      PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
      if (profile != null) {
         return profile.isEventDirectMeetingEnabled();
      }
      return false;

   }

   /**
    * Requires both an active call and a running conference process. It then matches the item by
    * meeting number first and by call id second.
    */
   public static boolean isMeetingInProgress(ScheduledMeetingItem item) {
      if (!CallStateUtil.hasActiveCall2() || !VideoBoxApplication.getInstance().isConfProcessRunning()) {
         return false;
      }
      if (ZmPTApp.getInstance().getConfApp().getActiveMeetingNo() == item.getMeetingNo()) {
         return true;
      }
      String activeCallId = ZmPTApp.getInstance().getConfApp().getActiveCallId();
      return activeCallId != null && activeCallId.equals(item.getId());
   }

   /**
    * Returns true only when an intent was created and the start call returned without an
    * exception. A null intent or any exception gives false, and the exception is logged.
    */
   public static boolean launchConfActivity(Context context, ZMConfIntentWrapper intentWrapper) {
      try {
         Intent intent = intentWrapper.createIntent(context);
         if (intent != null) {
            ZMLog.d(TAG, "launchConfActivity intent " + intentWrapper.toString());
            // The wrapper itself travels as the "confintent" extra, so the started activity can
            // read back the same parameters.
            intent.putExtra("confintent", intentWrapper);
            ActivityStarter.startActivityForegroundCompat(context, intent);
            return true;
         }
      } catch (Exception e) {
         ZMLog.e(TAG, ErrorMessageBuilder.appendException("runOnConfProcessReady: e", e));
      }
      return false;
   }

   private static void launchConfActivityWithWaitingDialog(Context context, ZMConfIntentWrapper intentWrapper,
      boolean isWaitingDialog) {
      // The waiting dialog is dismissed only when requested and the activity is active; the launch
      // happens either way, and its boolean result is ignored.
      if (isWaitingDialog && context instanceof ZMActivity) {
         ZMActivity activity = (ZMActivity) context;
         if (activity.isActive()) {
            ZMDialogFragment.dismiss(activity.getSupportFragmentManager(), JOIN_ON_ZOOM_WAITING_DIALOG);
         }
      }
      launchConfActivity(context, intentWrapper);
   }

   public static boolean launchConfTopActivity(Context context, ZMConfIntentWrapper intentWrapper) {
      try {
         Intent intent = intentWrapper.createIntent(context);
         if (intent != null) {
            ZMLog.d(TAG, "launchConfTopActivity intent " + intentWrapper.toString());
            // CLEAR_TOP brings an existing conference activity forward and clears the activities
            // above it, instead of stacking a second instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("confintent", intentWrapper);
            ActivityStarter.startActivityForegroundCompat(context, intent);
            return true;
         }
      } catch (Exception e) {
         ZMLog.e(TAG, ErrorMessageBuilder.appendException("runOnConfProcessReady: e", e));
      }
      return false;
   }

   public static void launchConfActivityWhenReady(Context context, ZMConfIntentWrapper intentWrapper,
         boolean showWaitingDlg) {
      // Launches right away unless a waiting dialog is requested from a ZMActivity on Android Q or
      // later. In that case the launch is queued on the activity's event task manager, so the
      // dismissal and start happen on an activity that can receive the event.
      if (!showWaitingDlg || !(context instanceof ZMActivity) || !ZmOsUtils.isAtLeastQ()) {
         launchConfActivityWithWaitingDialog(context, intentWrapper, showWaitingDlg);
      } else {
         ZMActivity zmActivity = (ZMActivity) context;
         zmActivity.getNonNullEventTaskManagerOrThrowException().push("sinkConfProcessReadly",
            new EventAction("sinkConfProcessReadly") {
               @Override
               public void run(@NonNull IUIElement iuiElement) {
                  if (iuiElement instanceof ZMActivity) {
                     ZMActivity activity = (ZMActivity) iuiElement;
                     PreMeetingUtils.launchConfActivityWithWaitingDialog(activity, intentWrapper, true);
                  }
               }
            });
      }
   }

   public static void joinPendingConf(ZMActivity activity) {
      String pendingConfNumber = null;
      String pendingJoinUrl = null;
      // Pending values are read only when the join-dialog flag is set; otherwise both stay null
      // and the join UI opens empty.
      if (ZmPtUtils.isShouldShowJoinConfDlg()) {
          pendingConfNumber = ZmPtUtils.getConfNumber();
          pendingJoinUrl = ZmPtUtils.getPendingJoinUrl();
      }
      // Tablets get a dialog in the current activity, while phones open the dedicated join
      // activity.
      if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
         JoinConfDialogLauncher.show(activity.getSupportFragmentManager(),
                 pendingConfNumber, pendingJoinUrl);
      } else {
        JoinConfActivity.show(activity, pendingConfNumber, pendingJoinUrl);
      }
       // Clears the flag and both pending values after showing, so the same pending join is not
       // offered again.
       ZmPtUtils.setShouldShowJoinConfDlg(false);
       ZmPtUtils.setConfNumber((String)null);
       ZmPtUtils.setPendingJoinUrl(null);
   }

   /**
    * Does nothing for a context that is not a ZMActivity.
    */
   private static void startScheduledMeetingNow(Context context, ScheduledMeetingItem item,
                                                boolean waitingDialog) {
      if (!(context instanceof ZMActivity)) {
         return;
      }
      int ret = new ZMStartMeeting(item.getMeetingNo(), item.getId())
              .startConfrence(context);
      // Tracking happens only on success; waitingDialog only chooses which event is recorded, the
      // normal start or the direct start.
      if (ret == 0) {
         if (waitingDialog) {
            AnnotationSettingsTracker.trackStartScheduledMeeting(item);
         } else {
            AnnotationSettingsTracker.trackStartScheduledMeetingDirect(item);
         }
      }
   }

}
