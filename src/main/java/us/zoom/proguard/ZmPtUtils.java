/*
 * Static helpers for the PT app layer, grouped around the signed-in user's profile, meeting lists,
 * reminders, failure messages, device settings and ringtones. getUpcomingMeetings is the largest
 * flow: it turns stored meetings into ScheduledMeetingItem objects, projects recurring ones onto
 * their next start with getNextRecurrenceStartTime, merges calendar events through
 * convertCalendarEvents and toScheduledMeetingItem, and keeps only those within ten minutes of
 * now. buildReminderTimes turns such a list into millisecond offsets from the current time.
 * Several static fields hold process-wide values (conference number and password, display name,
 * pending join URL, dialog and reminder flags) through plain setters and getters. The other
 * methods read the profile, messenger, media client or settings store on each call and keep no
 * state of their own.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;

import com.belrozo.cmmlib.ZoomAppPropData;
import com.belrozo.nydus.camera.ZMCameraCharacteristic;
import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.CountryCodeItem;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.broadcast.ZmConfBroadCastReceiver;
import com.belrozo.videobox.common.ZMRingtoneMgr;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.ABContactsHelper;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.server.IMediaClient;
import com.belrozo.videobox.view.ScheduledMeetingItem;
import com.belrozo.videobox.view.mm.MMZoomGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import us.zoom.business.buddy.model.ZmContact;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.module.api.chat.IChatService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * This class provides the utils methods to work with PT.
 */
public class ZmPtUtils {
  private static final String LOG_TAG = "ZmPtUtils";
  private static String userDisplayName;
  /**
   * Starts true, so reminders count as enabled until setReminderEnabled(false) is called; the
   * other static fields start null or false.
   */
  private static boolean reminderEnabled = true;
  private static String pendingJoinUrl;
  private static boolean shouldShowJoinConfDlg;
  private static String confNumber;
  private static String confPassword;


  /**
   * True only when a profile exists, has calendar integration and that integration is authorized;
   * no profile gives false.
   */
  public static boolean isCalendarMeetingEnabled() {
    PTUserProfile userProfile = UserProfileHelper.getCurrentUserProfile();
    if (userProfile == null) {
      return false;
    }

    return userProfile.hasCalendarIntegration() && userProfile.isCalendarAuthorized();
  }

  /**
   * Differs from isCalendarMeetingEnabled only in requiring the calendar to be unauthorized; with
   * no integration, or no profile, both methods return false.
   */
  public static boolean isMeetingAccessRestricted() {
    PTUserProfile userProfile = UserProfileHelper.getCurrentUserProfile();
    if (userProfile == null) {
      return false;
    }

    return userProfile.hasCalendarIntegration() && !userProfile.isCalendarAuthorized();
  }

  public static boolean isDlpEnabled() {
    return ZmPTApp.getInstance().getCommonApp().isDlpAppEnabled();
  }

  public static boolean isDlpNewEnabled() {
    return ZmPTApp.getInstance().getCommonApp().isDlpAppNewEnabled();
  }

  public static boolean isImChatOptionUpdated() {
    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
    // All three checks must pass; an uninitialised or null messenger yields false, not an
    // exception.
    return ZoomMessengerProvider.isInited2() && zoomMessenger != null && zoomMessenger.isIMChatOptionChanged();
  }

  public static boolean isIMChatOptionEnabled() {
    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
    // Any chat option value other than 2 counts as enabled; false when the messenger is missing or
    // not initialised.
    return ZoomMessengerProvider.isInited2() && zoomMessenger != null && zoomMessenger.imChatGetOption() != 2;
  }

  /**
   * Get the chat related preference name.
   */
  public static String getChatPreferenceName(String jid) {
    final IChatService chatService = MainThreadFacade.getInstance().getService(IChatService.class);
    // Without the chat service the raw jid itself is used as the preference name.
    if (chatService == null) {
      return jid;
    }
    return chatService.getJidPreferenceName(jid);
  }

  /**
   * Get the default callin country from contact list.
   */
  public static CountryCodeItem getDefaultCallinCountry(final Context context) {

    // No profile means there is no call-in country list to check against, so the method gives up
    // at once.
    final PTUserProfile userProfile = UserProfileHelper.getCurrentUserProfile();
    if (userProfile == null) {
      return null;
    }

    // First choice is the country saved under the call-me preference; the device's country is the
    // fallback when nothing usable is stored.
    CountryCodeItem item = CountryCodeItem.readFromPreference("callme.select_country");
    boolean isMatched = false;

    // Builds an item from the device ISO code, with the dialing code looked up and the country
    // name shown in the device's default locale.
    if (item == null || StringUtils.isEmptyOrNull(item.isoCountryCode)) {
      final String isoCountryCode = CountryCodeHelper.getIsoCountryCode(context);
      if (isoCountryCode == null) {
        return null;
      }
      final String code = CountryCodeHelper.getCountryCode(isoCountryCode);
      final Locale locale = new Locale("", isoCountryCode.toLowerCase(Locale.US));
      final String countryName = locale.getDisplayCountry();
      item = new CountryCodeItem(code, isoCountryCode, countryName);
    }

    // Whichever candidate was chosen, it is only returned if the profile's call-in list contains
    // it; a missing or empty list returns null.
    final PTAppProtos.CountryCodelistProto countryCodelistProto = userProfile.getCallinCountryCodes();
    if (countryCodelistProto == null) {
      return null;
    }
    final List<PTAppProtos.CountryCodePT> countryListPT = countryCodelistProto.getCallinCountryCodesList();
    if (CollectionUtils.isEmpty(countryListPT)) {
      return null;
    }
    for (PTAppProtos.CountryCodePT ccPT : countryListPT) {
      // Matches the item's ISO code against each entry id, ignoring case.
      if (item.isoCountryCode.equalsIgnoreCase(ccPT.getId())) {
        isMatched = true;
        break;
      }
    }
    if (!isMatched) {
      // With no match, the first call-in entry replaces the candidate; its code loses a leading
      // plus, so "+1" becomes "1", while "1" stays as is.
      PTAppProtos.CountryCodePT ccPT = countryListPT.get(0);
      String code = ccPT.getCode();
      if (code.startsWith("+")) {
        code = code.substring(1);
      }
      item = new CountryCodeItem(code, ccPT.getId(), ccPT.getName(), ccPT.getNumber(),
          ccPT.getDisplaynumber(), ccPT.getCalltype());
    }
    return item;
  }

  /**
   * Resolve the sender's display name for invitation
   */
  public static PTAppProtos.InvitationItem resolveInvitationSenderName(PTAppProtos.InvitationItem invitationItem) {
    // A screen name already present means nothing to resolve, and the same object is returned.
    if (!StringUtils.isEmptyOrNull(invitationItem.getFromUserScreenName())) {
      return invitationItem;
    }
    String fromJid = invitationItem.getSenderJID();
    String from = invitationItem.getCallerPhoneNumber();
    String name = null;
    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
    if (zoomMessenger != null) {
      ZoomBuddy buddy;
      // An '@' after the first character marks a JID; otherwise, including when '@' is the first
      // character, the sender string is looked up as a phone number.
      if (fromJid.indexOf('@') > 0) {
        buddy = zoomMessenger.getBuddyWithJID(fromJid);
      } else {
        buddy = zoomMessenger.getBuddyWithPhoneNumber(fromJid);
      }
      if (buddy != null) {
        name = BuddyNameHelper.getDisplayNameWithContact(buddy, null);
        // When the buddy has no display name, the caller's phone number is tried in the local
        // contacts cache, and the raw number is used if no contact matches.
        if (StringUtils.isEmptyOrNull(name) && !StringUtils.isEmptyOrNull(from)) {
          ZmContact contact = ContactsCache.getInstance().getContactByPhone(from);
          if (contact != null) {
            name = contact.displayName;
          } else {
            name = from;
          }
        }

        // A name is only filled in when a buddy was found; the proto builder makes a new item,
        // leaving the passed-in one unchanged.
        if (!StringUtils.isEmptyOrNull(name)) {
          return PTAppProtos.InvitationItem.newBuilder(invitationItem).setFromUserScreenName(name).build();

        }
      }
    }

    // Reached when there is no messenger, no buddy or no name, so the input comes back as it was.
    return invitationItem;
  }

  /**
   *  Convert the Google calendar event to scheduled meeting item
   */
  private static ScheduledMeetingItem toScheduledMeetingItem(PTAppProtos.GoogCalendarEvent event) {
    // Null input gives null, which convertCalendarEvents skips.
    if (event == null) {
      return null;
    }

    long meetingNumber = event.getMeetNo();
    // A zero meeting number with no personal link is treated as an event outside the meeting
    // system and converted by a separate factory without the time checks below.
    if(meetingNumber == 0 && StringUtils.isEmptyOrNull(event.getPersonalLink())) {
      return ScheduledMeetingItem.fromGoogCalendarEventForNotZoomMeeting(event);
    }
    // Both start and end times are required; an event lacking either is dropped with null.
    if (!event.hasStartTime() || !event.hasEndTime()) {
      return null;
    }
    MeetingInfoProtos.MeetingInfoProto meeting = null;
    // The meeting helper may be null, in which case meeting stays null and only the link checks
    // decide the flag below.
    MeetingHelper meetingHelper = ConfMeetingHelper.getMeetingHelper2();
    if (meetingHelper != null) {
      meeting = meetingHelper.getMeetingItemByNumber(meetingNumber);
    }

    boolean hasNumber = meetingNumber != 0 || !StringUtils.isEmptyOrNull(event.getPersonalLink());
    // A direct join or view URL on the event counts as a link.
    boolean hasLink = !StringUtils.isEmptyOrNull(event.getStrEventDirectMeetingJoinUrl())
      || !StringUtils.isEmptyOrNull(event.getStrEventDirectMeetingViewUrl());

    // The boolean passed to the factory is true when the event has neither number nor link, or
    // when a stored meeting with this number exists and the event has no direct link.
    return ScheduledMeetingItem.fromGoogCalendarEvent(event, !hasNumber && !hasLink || (meeting != null && !hasLink));
  }

  /**
   * Returns null for a null or empty event list, a missing profile or an empty user id; otherwise
   * a list that may be empty if every event was dropped. meetingItemMap must not be null, as it is
   * read for each event.
   */
  public static List<ScheduledMeetingItem> convertCalendarEvents(PTAppProtos.GoogCalendarEventList calendars, LongSparseArray<ScheduledMeetingItem> meetingItemMap) {
    if (calendars != null && calendars.getGoogCalendarEventCount() != 0) {
      ScheduledMeetingItem calendarItem;

      PTUserProfile userProfile = UserProfileHelper.getCurrentUserProfile();
      if (userProfile == null) {
        return null;
      }
      String userId = userProfile.getUserID();
      if (StringUtils.isEmptyOrNull(userId)) {
        return null;
      }

      List<ScheduledMeetingItem> items = new ArrayList<>();
      for (int i = 0, count2 = calendars.getGoogCalendarEventCount();
           i < count2; i++) {
        calendarItem = ZmPtUtils.toScheduledMeetingItem(calendars.getGoogCalendarEvent(i));
        if (calendarItem == null) {
          continue;
        }

        // The map is keyed by meeting number, so calendar events are paired with stored meetings
        // through their number.
        ScheduledMeetingItem meeting = meetingItemMap.get(calendarItem.getMeetingNo());
        // Only a recurring stored meeting with extended type 2 replaces the calendar item.
        boolean isRec = meeting != null && meeting.isRecurring() && meeting.getExtendMeetingType() == 2;
        if (isRec) {
          // A fresh item is built from the stored meeting and marked as a recurrence copy starting
          // at the calendar event's time, so the stored meeting itself is not changed.
          ScheduledMeetingItem newMeetingItem = ScheduledMeetingItem.fromMeetingItem(meeting);
          newMeetingItem.setmIsRecCopy(true);
          newMeetingItem.setmRecCopyStartTime(calendarItem.getStartTime());
          items.add(newMeetingItem);

        } else {
          items.add(calendarItem);
        }

      }

      return items;
    }

    return null;

  }

  /**
   * This function is used for getting m_Meeting's next recurrence start time.
   * If current time is later than the startTime of m_Meeting, it means that the meeting is finished, but if it is a recurring meeting, need to get the next startTime
   */
  public static long getNextRecurrenceStartTime
  (
      long curTime,
      ScheduledMeetingItem m_Meeting
  )
  {
    // m_Meeting must not be null; it is dereferenced here before anything else. A start time not
    // earlier than curTime is returned unchanged.
    ZMLog.i(LOG_TAG, "getRepeatEndTime=" + m_Meeting.getRepeatEndTime());
    long m_lStartTime = m_Meeting.getStartTime();
    long m_lNextRecurrenceStartTime = m_lStartTime;
    if(m_lStartTime < curTime) {
      final int mRepeatType  = m_Meeting.getRepeatType();
      if(mRepeatType == 1){
        final int cnt = TimeFormatUtils.daysBetween(curTime, m_lStartTime);
        // Repeat type 1 moves the start forward by the whole number of days that daysBetween
        // reports, at 86400000 ms per day.
        m_lNextRecurrenceStartTime = cnt * 86400000L + m_lStartTime;
      }
      else if(mRepeatType == 2){
        final int cnt = TimeFormatUtils.daysBetween(curTime, m_lStartTime);
        // Repeat type 2 rounds the day count up to a multiple of 7: a count of 10 gives (10/7+1)*7
        // = 14 days after the start, while 14 stays 14.
        if(cnt % 7 == 0)
          m_lNextRecurrenceStartTime = cnt * 86400000L  + m_lStartTime;
        else
          m_lNextRecurrenceStartTime = ((cnt / 7) + 1) * 7 * 86400000L + m_lStartTime;
      }
      else if(mRepeatType == 3) {
        final int cnt = TimeFormatUtils.daysBetween(curTime, m_lStartTime);
        // Repeat type 3 uses the same rounding with 14: a count of 20 gives (20/14+1)*14 = 28
        // days, and 28 stays 28.
        if(cnt % 14 == 0)
          m_lNextRecurrenceStartTime = cnt * 86400000L + m_lStartTime;
        else
          m_lNextRecurrenceStartTime = ((cnt / 14) + 1) * 14 * 86400000L + m_lStartTime;
      }
      else if(mRepeatType == 4) {
        // Repeat type 4 adds whole months through Calendar, which copes with months of different
        // length by clamping the day, so 31 January plus one month lands on the last day of
        // February.
        int cnt = TimeFormatUtils.monthsBetween(m_lStartTime, curTime);
        final Calendar theCal = Calendar.getInstance();
        theCal.setTimeInMillis(m_lStartTime);
        theCal.add(Calendar.MONTH, cnt);
        m_lNextRecurrenceStartTime = theCal.getTimeInMillis();
      } else {
        // Every other repeat type, including unknown values, is treated as yearly and added
        // through Calendar the same way.
        final int cnt = TimeFormatUtils.yearsBetween(m_lStartTime, curTime);
        final Calendar theCal = Calendar.getInstance();
        theCal.setTimeInMillis(m_lStartTime);
        theCal.add(Calendar.YEAR, cnt);
        m_lNextRecurrenceStartTime = theCal.getTimeInMillis();
      }
    }

    return m_lNextRecurrenceStartTime;
  }

  /**
   * Convert the group to a group session item
   */
  public static MMSessionItem toGroupInfo(MMZoomGroup group) {
    // Only the session id and the group flag are set on the returned item; other fields keep the
    // defaults from MMSessionItem's constructor.
    if (group == null) {
      return null;
    }

    MMSessionItem info = new MMSessionItem();
    info.setSessionId(group.getGroupId());
    info.setIsGroup(true);

    return info;
  }

  public static void notifyCallError(final long meetingId) {
    ZMLog.d(LOG_TAG, "onCallError meetingNo=" + meetingId);
    // The event parameter pairs code 1 with the meeting id and is sent as IPC message type 15
    // through the conference broadcast receiver.
    PTAppEventParam param = new PTAppEventParam(
        1,
        meetingId);
    ZmConfBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(),
        new ZmIpcData(15, param));
  }

  public static String getConfFailMessage
      (
          final Resources resource,
          int err,
          int internalerr
      ) {

    // Maps a failure code to a localized message; several codes format err or internalerr into the
    // text, and unknown codes give an empty string that callers need to check for.
    switch (err) {
      case 27:
        return resource.getString(R.string.zm_msg_conffail_meeting_name_unvalid);
      case 28:
        return resource.getString(R.string.zm_msg_conffail_join_webinar_withsameemail);
      case 66:
        return resource.getString(R.string.zm_unable_to_join_meeting_msg_93170);
      case 67:
        return resource.getString(R.string.zm_unable_to_join_meeting_msg_multiple_devices_155685);
      case 5003:
      case 5004:
        // These two codes share one message with the code itself formatted in; the three large
        // codes below reuse the same string.
        return resource.getString(R.string.zm_msg_unable_to_connect_50129, err);
      case 1:
        // The network error message shows internalerr, not err.
        return resource.getString(R.string.zm_msg_conffail_neterror_confirm, internalerr);
      case 3:
        return resource.getString(R.string.zm_msg_conffail_retry_confirm);
      case 6:
        return resource.getString(R.string.zm_msg_conffail_callover_confirm);
      case 61:
        return resource.getString(R.string.zm_msg_conffail_cannot_rejoin_by_removed_44379);
      case 3105:
        return resource.getString(R.string.zm_alert_pmi_disabled_153610);
      case 10107000:
      case 100006000:
      case 1006007000:
        return resource.getString(R.string.zm_msg_unable_to_connect_50129, err);
      case 8:
        return resource.getString(R.string.zm_msg_conffail_callnotthere_confirm_167974);
      case 9:
        // Code 9 shows the user-full message with internalerr only when it is positive: err 9 with
        // internalerr 100 shows 100, while internalerr 0 falls back to the unknown-error message
        // formatted with 9.
        if (internalerr > 0) {
          return resource.getString(R.string.zm_msg_conffail_userfull_confirm, internalerr);
        }
        return resource.getString(R.string.zm_msg_conffail_unknownerror_confirm, err);
      case 10:
        return resource.getString(R.string.zm_msg_conffail_needupdate_confirm);
      case 11:
        return resource.getString(R.string.zm_msg_conffail_no_mmr_confirm);
      case 12:
        return resource.getString(R.string.zm_msg_conffail_locked_confirm);
      case 13:
        return resource.getString(R.string.zm_msg_conffail_single_meeting_restricted_confirm);
      case 14:
        return resource.getString(R.string.zm_msg_conffail_single_meeting_restricted_jbh_confirm);
      case 19:
        return resource.getString(R.string.zm_msg_conffail_webinar_register_full);
      case 20:
        return resource.getString(R.string.zm_msg_conffail_webinar_register_with_host_email);
      case 21:
        return resource.getString(R.string.zm_msg_conffail_webinar_register_with_panelist_email);
      case 22:
        return resource.getString(R.string.zm_msg_conffail_webinar_register_denied_241555);
      case 23:
        return resource.getString(R.string.zm_msg_conffail_webinar_register_enforce_login);
      case 24:
        // The certificate message is formatted with the web domain and the firewall support URL
        // read from resources.
        return resource.getString(R.string.zm_msg_conffail_certificate_changed,
            AnalyticsHelper.getWebDomain(), resource.getString(R.string.zm_firewall_support_url));
      default:
        return "";
    }
  }

  public static void setPrivacyTermsText(ZMActivity activity, TextView txtView) {
    final String privacyTitle = activity.getString(R.string.zm_title_privacy_policy);
    final String termsTitle = activity.getString(R.string.zm_msg_terms_service_137212);
    // Both titles are embedded in the description string so that applySpans can find them in the
    // text and style them.
    String desc = activity.getString(R.string.zm_lbl_cn_login_privacy_137212, privacyTitle, termsTitle);
    QuestionSpannable spannable = new QuestionSpannable(desc);

    // Each title gets bold, blue and clickable spans; the URL is read when the link is tapped, and
    // an empty URL does nothing.
    spannable.applySpans(privacyTitle,
        new CharacterStyle[]{
            new StyleSpan(Typeface.BOLD),
            new ForegroundColorSpan(activity.getResources().getColor(R.color.zm_ui_kit_color_blue_0E71EB)),
            new ClickableSpan() {

              @Override
              public void onClick(View widget) {
                String url = AnalyticsHelper.getPrivacyPolicyUrl();
                if (!StringUtils.isEmptyOrNull(url)) {
                  LinkOpener.open(activity, url, privacyTitle);
                }
              }
            }
        });

    spannable.applySpans(termsTitle,
        new CharacterStyle[]{
            new StyleSpan(Typeface.BOLD),
            new ForegroundColorSpan(activity.getResources().getColor(R.color.zm_ui_kit_color_blue_0E71EB)),
            new ClickableSpan() {

              @Override
              public void onClick(View widget) {
                // The terms link uses URL type 34 or 35 depending on PlatformUtil; the
                // accessibility dialog below asks for type 10.
                int urlType = PlatformUtil.useAlternateTermsUrl() ? 34 : 35;
                String url = BusinessModuleManager.getInstance().getPtApp().getURLByType(urlType);
                if (!StringUtils.isEmptyOrNull(url)) {
                  LinkOpener.open(activity, url, termsTitle);
                }
              }
            }
        });

    txtView.setText(spannable);
    // ClickableSpan only receives taps when the view has LinkMovementMethod, so this line must
    // follow setText for the links to work.
    txtView.setMovementMethod(LinkMovementMethod.getInstance());
    // With accessibility active, a tap anywhere on the view opens a dialog whose two buttons open
    // the same two pages.
    if (AccessibilityUtils.isAccessibilityActive(activity)) {
      txtView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Dialog dialog = new CustomAlertDialog.Builder(activity)
              .setMessageRes(R.string.zm_context_menu_title_130965)
              .setCancelable(true)
              .setWindowFlag(true)
              .setPositiveButtonRes(R.string.zm_context_menu_privacy_policy_289221, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  String url = AnalyticsHelper.getPrivacyPolicyUrl();
                  if (!StringUtils.isEmptyOrNull(url)) {
                    LinkOpener.open(activity, url, activity.getString(R.string.zm_context_menu_privacy_policy_289221));
                  }
                }
              })
              .setNegativeButtonRes(R.string.zm_msg_terms_service_137212, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  String
                      url =
                      BusinessModuleManager.getInstance().getPtApp().getURLByType(10);
                  if (!StringUtils.isEmptyOrNull(url)) {
                    LinkOpener.open(activity, url, activity.getString(R.string.zm_msg_terms_service_137212));
                  }
                }
              }).create();
          // The dialog cannot be closed by tapping outside it, so the user has to press a button
          // or cancel.
          dialog.setCanceledOnTouchOutside(false);
          dialog.show();
        }
      });
    }
  }

  /**
   * Returns delays in milliseconds from now, in input order without sorting; null or empty input
   * gives an empty list, never null.
   */
  public static List<Long> buildReminderTimes(List<ScheduledMeetingItem> meetingItems) {
    final List<Long> remindTimes = new ArrayList<>();
    if (meetingItems == null || meetingItems.size() == 0) {
      return remindTimes;
    }

    long now = System.currentTimeMillis();
    long startTime = 0;
    for (ScheduledMeetingItem item : meetingItems) {
      startTime = item.getRealStartTime();
      long timeInterval = startTime - now;
      // A start in the past moves forward by ten minutes: a start 5 minutes ago gives -300000 +
      // 600000 = 300000, and a start 12 minutes ago stays negative and is dropped.
      if (timeInterval < 0) {
        timeInterval += 600000L;

        // Discard the start times which are more than 10 minutes earlier than current time
        if (timeInterval < 0) {
          continue;
        }

        // Duplicates are skipped, so meetings sharing a start time produce one entry.
        if (!remindTimes.contains(timeInterval)) {
          remindTimes.add(timeInterval);
        }
      } else {
        // A future start adds two delays, at the start and ten minutes after it: a start in 3
        // minutes gives 180000 and 780000. Only the first is checked for duplicates, so a match on
        // it skips both, while the second can repeat an existing entry.
        if (!remindTimes.contains(timeInterval)) {
          remindTimes.add(timeInterval);
          timeInterval += 600000L;
          remindTimes.add(timeInterval);
        }
      }
    }

    return remindTimes;
  }

  public static void migrateSettingsVersion() {
    ZoomAppPropData zoomAppPropData = ZoomAppPropData.getInstance();
    if (zoomAppPropData == null) {
      return;
    }
    // An absent key reads as "2.0", so a first run takes the 2.0 branch.
    String cmmVersion = zoomAppPropData.queryWithKey("android.settings_version", "2.0");
    if ("2.0".equals(cmmVersion)) {
      // The version is written before the device name is filled in; the device name is only set
      // when none is stored, using the saved screen name first and the default device name
      // otherwise.
      zoomAppPropData.setKeyValue("android.settings_version", "2.5");
      String screenName = PreferenceUtil.readStringValue("screen_name", "");
      if(StringUtils.isEmptyOrNull(ZmPTApp.getInstance().getConfApp().getDeviceUserName())) {
        String deviceName = null;
        if(!StringUtils.isEmptyOrNull(screenName)) {
          deviceName = screenName;
        }else {
          deviceName = DeviceUtils.getDefaultDeviceName();
        }
        ZmPTApp.getInstance().getConfApp().setDeviceUserName(deviceName);
      }
    } else if("2.1".equals(cmmVersion)) {
      String devicename = ZmPTApp.getInstance().getConfApp().getDeviceUserName();
      // A device name equal to the legacy default is replaced by the current default; any other
      // value is recorded as customized so that initDeviceUserName leaves it alone later.
      if(DeviceUtils.getLegacyDeviceName().equals(devicename)) {
        devicename = DeviceUtils.getDefaultDeviceName();
        ZmPTApp.getInstance().getConfApp().setDeviceUserName(devicename);
      } else {
        PreferenceUtil.saveBooleanValue("is_device_name_customized", true);
      }

      zoomAppPropData.setKeyValue("android.settings_version", "2.5");
    } else if ("2.5".equals(cmmVersion)) {
      // Version 2.5 is the final state, so every later call goes here and resets the device name
      // unless it was marked as customized.
      initDeviceUserName();
    }

    ABContactsHelper abContactsHelper = ContactsHelperAccess.getAbContactsHelper();
    // Runs on every call, whatever the settings version, and only when the contacts helper reports
    // that the phone number needs validating.
    if (abContactsHelper != null && abContactsHelper.needValidatePhoneNumber()) {
      String phoneNumber = abContactsHelper.getVerifiedPhoneNumber();
      if (!StringUtils.isEmptyOrNull(phoneNumber)) {
        String code = CountryCodeUtils.getCountryCodeFromPhoneNumber(phoneNumber);
        if (!StringUtils.isEmptyOrNull(code)) {
          // Expects the number to begin with one character, a plus, before the country code:
          // "+4407700" with code "44" leaves local "07700", and the leading zero is removed to
          // give "+447700".
          String local = phoneNumber.substring(code.length() + 1);
          if (local.startsWith("0")) {
            phoneNumber = "+" + code + local.substring(1);
          }
        }
      }
      // A null verified number is stored as an empty string.
      abContactsHelper.updateValidatePhoneNumber(phoneNumber != null ? phoneNumber : "");
    }
  }


  private static void initDeviceUserName() {
    // The flag is only ever set to true in the 2.1 migration branch, so a device name that was not
    // marked as customized there is overwritten with the default.
    boolean isDeviceNameCustomized = PreferenceUtil.readBooleanValue("is_device_name_customized", false);
    if(!isDeviceNameCustomized) {
      String deviceName = DeviceUtils.getDefaultDeviceName();
      ZmPTApp.getInstance().getConfApp().setDeviceUserName(deviceName);
    }
  }

  public static void setConfNumber(String number) {
    ZMLog.i(LOG_TAG, "setConfNumber  setConfNumber == " + number);
    confNumber = number;
  }

  public static String getConfNumber() {
    return confNumber;
  }

  public static void setConfPassword(String number) {
    confPassword = number;
  }

  public static String getConfPassword() {
    return confPassword;
  }


  public static void setUserDisplayName(String displayName) {
    userDisplayName = displayName;
  }

  public static String getUserDisplayName() {
    return userDisplayName;
  }

  /**
   * Get a camera id, it will try to return a front camera if there is.
   */
  public static String getCameraDeviceId() {
    // Returns null when there is no media client, no device list or an empty list.
    IMediaClient mediaClient = ZmPTApp.getInstance().getSipApp().getMediaClient();
    if (mediaClient == null) {
      return null;
    }
    PTAppProtos.VideoDeviceDescriptionListProto proto = mediaClient.getVideoDeviceDescriptions();

    if (proto == null) {
      return null;
    }

    int count = proto.getListCount();
    if (count == 0) {
      return null;
    }

    // Starts with the first device and then takes every front-facing one in turn, so the last
    // front-facing device wins: for [back, frontA, frontB] the result is frontB, and with no front
    // device it is the first.
    String result = proto.getList(0).getId();
    List<PTAppProtos.VideoDeviceDescriptionProto> list = proto.getListList();
    for (PTAppProtos.VideoDeviceDescriptionProto dev : list) {
      int faceType = ZMCameraMgr.getCameraFacing(dev.getId());
      if (faceType == ZMCameraCharacteristic.FACING_FRONT) {
        result = dev.getId();
      }
    }

    return result;
  }

  public static boolean hasMultipleVideoDevices() {
    IMediaClient mediaClient = ZmPTApp.getInstance().getSipApp().getMediaClient();
    if (mediaClient == null) {
      return false;
    }
    PTAppProtos.VideoDeviceDescriptionListProto proto = mediaClient.getVideoDeviceDescriptions();

    // More than one listed video device is needed; a missing client or list gives false.
    if (proto != null && proto.getListCount() > 1) {
        return true;
    }
    return false;
  }

  public static void setPendingJoinUrl(String pendingJoinUrl) {
    ZmPtUtils.pendingJoinUrl = pendingJoinUrl;
  }

  public static String getPendingJoinUrl() {
    return pendingJoinUrl;
  }

  public static void setShouldShowJoinConfDlg(boolean showJoinConfDlg) {
    ZMLog.i(LOG_TAG, "setShouldShowJoinConfDlg  showJoinConfDlg == " + showJoinConfDlg);
    ZmPtUtils.shouldShowJoinConfDlg = showJoinConfDlg;
  }

  public static boolean isShouldShowJoinConfDlg() {
    return shouldShowJoinConfDlg;
  }

  public static boolean isFoldableLargeScreen(ZMActivity activity) {
    // Only on Android N or later, and only when FingerprintHelper reports it is available after
    // init with this activity, is the login session asked; otherwise the result is false.
    if (ZmOsUtils.isAtLeastN()) {
      FingerprintHelper fingerPrintHelper = FingerprintHelper.getInstance();
      fingerPrintHelper.init(activity);
      if (fingerPrintHelper.isAvailable()) {
        LoginSession loginSession = LoginSession.getInstance();
        return loginSession != null && loginSession.isLargeScreen();
      }
    }

    return false;
  }

  public static boolean isFoldableDevice(ZMActivity activity) {
    // Same gating as isFoldableLargeScreen, but it asks the login session whether the device is
    // foldable.
    if (ZmOsUtils.isAtLeastN()) {
      FingerprintHelper fingerPrintHelper = FingerprintHelper.getInstance();
      fingerPrintHelper.init(activity);
      if (fingerPrintHelper.isAvailable()) {
        LoginSession loginSession = LoginSession.getInstance();
        return loginSession != null && loginSession.isFoldableDevice();
      }
    }

    return false;
  }

  public static boolean checkNetworkConnected(Fragment fragment) {
    // With no network, a disconnected alert is shown on the fragment's manager and false is
    // returned, so callers can stop their action.
    if (!NetworkUtils.isNetworkConnected(VideoBoxApplication.getInstance())) {
      ConfDialogFactory.newInstance(R.string.zm_alert_network_disconnected)
          .show(fragment.getFragmentManager(), ConfDialogFactory.class.getName());
      return false;
    }
    return true;
  }

  public static void setReminderEnabled(boolean isEnabled) {
    reminderEnabled = isEnabled;
  }

  public static boolean isReminderEnabled() {
    return reminderEnabled;
  }

  /**
   * Returns null when no meeting helper exists; otherwise the meetings whose next start is today
   * and within ten minutes of now, ordered by how far that start is from now, with already started
   * meetings first.
   */
  public static List<ScheduledMeetingItem> getUpcomingMeetings() {
    MeetingHelper meetingHelper = ConfMeetingHelper.getMeetingHelper2();
    if (meetingHelper == null) {
      return null;
    }

    int count = meetingHelper.getFilteredMeetingCount();
    long now = System.currentTimeMillis();
    ScheduledMeetingItem boardItem;
    LongSparseArray<ScheduledMeetingItem> meetingItemMap = new LongSparseArray<>();
    MeetingInfoProtos.MeetingInfoProto meetingInfoProto;
    // A TreeMap keyed by the signed time difference keeps the groups in ascending order; meetings
    // with the same difference stay together in the order they were added.
    Map<Long, List<ScheduledMeetingItem>> timeDiffToMeetingsMap = new TreeMap<>();
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        meetingInfoProto = meetingHelper.getFilteredMeetingItemByIndex(i);
        if (meetingInfoProto == null) {
          continue;
        }

        boardItem = ScheduledMeetingItem.fromMeetingInfo(meetingInfoProto);
        // Disabled PMI meetings and meetings with extended type 1 are skipped before they reach
        // the widget or the map.
        if (boardItem.isDisablePMIMeeting() || boardItem.getExtendMeetingType() == 1) {
          continue;
        }

        // Each remaining meeting is handed to the widget and stored by number before the time
        // filters below, so convertCalendarEvents can still pair calendar events with meetings
        // dropped here.
        MeetingsWidgetHelper.addMeeting(boardItem);
        meetingItemMap.put(boardItem.getMeetingNo(), boardItem);
        ZMLog.i(LOG_TAG, "topic=%s starttime=%s meetingId=%s", boardItem.getTopic(), TimeFormatUtils.formatDateShort(VideoBoxApplication.getInstance(), boardItem.getStartTime()), String.valueOf(boardItem.getMeetingNo()));

        // discard the non-current recurring meetings which have been ended
        if (boardItem.isRecurring() && (boardItem.getRepeatType()
                == 0 || boardItem.getRepeatEndTime() > 0
                && boardItem.getRepeatEndTime() - now < -600000L)) {
          continue;
        }

        long startTime = boardItem.getStartTime();
        if (boardItem.isRecurring()) {
          // The next occurrence replaces the stored start; when it falls today the item itself is
          // changed into a recurrence copy, which also changes the object already given to the
          // widget and the map.
          startTime = getNextRecurrenceStartTime(now, boardItem);
          if (TimeFormatUtils.isSameDay(startTime, now)) {
            boardItem.setmIsRecCopy(true);
            boardItem.setmRecCopyStartTime(startTime);
          }
        }

        if (!TimeFormatUtils.isSameDay(startTime, now)) {
          continue;
        }
        // Discard the meeting whose start time is more than 10 min away from current time
        long timeDiff = startTime - now;
        // A start exactly ten minutes away (600000 ms) is kept; only a larger difference is
        // dropped.
        if (Math.abs(timeDiff) > 600000L) {
          continue;
        }
        // Group the meetings' diff times
        List<ScheduledMeetingItem> boardItemsSameTime = timeDiffToMeetingsMap.get(timeDiff);
        if (boardItemsSameTime == null) {
          boardItemsSameTime = new ArrayList<>();
          timeDiffToMeetingsMap.put(timeDiff, boardItemsSameTime);
        }
        boardItemsSameTime.add(boardItem);
      }

    }

    // Calendar events are merged only when calendar integration is enabled and authorized, and
    // they share the same time-difference groups as stored meetings.
    if (ZmPtUtils.isCalendarMeetingEnabled()) {
      PTAppProtos.GoogCalendarEventList googCalenderEventList = meetingHelper.getCalendarEvents();
      List<ScheduledMeetingItem> meetingItems = ZmPtUtils.convertCalendarEvents(googCalenderEventList, meetingItemMap);
      if (!CollectionUtils.isEmpty(meetingItems)) {
        for (ScheduledMeetingItem meetingItem : meetingItems) {
          if (meetingItem == null) {
            continue;
          }
          MeetingsWidgetHelper.addMeeting(meetingItem);

          // Calendar items use the real start time, so a recurrence copy made by
          // convertCalendarEvents is placed at the calendar event's time.
          long startTime = meetingItem.getRealStartTime();
          if (!TimeFormatUtils.isSameDay(startTime, now)) {
            continue;
          }

          // Discard the meeting whose start time is more than 10 min away from current time
          // Group the meetings' diff times
          long timeDiff = startTime - now;
          if (Math.abs(timeDiff) > 600000L) {
            continue;
          }

          List<ScheduledMeetingItem> scheduledMeetingItems = timeDiffToMeetingsMap.get(timeDiff);
          if (scheduledMeetingItems == null) {
            scheduledMeetingItems = new ArrayList<>();
            timeDiffToMeetingsMap.put(timeDiff, scheduledMeetingItems);
          }
          scheduledMeetingItems.add(meetingItem);
        }
      }
    }
    // Called after every meeting has been added to the widget, so the widget refreshes once with
    // the full set.
    MeetingsWidgetHelper.refreshMeetingList();
    List<ScheduledMeetingItem> meetingItems = new ArrayList<>();
    // Entries are read in ascending key order: differences of -300000, 120000 and -60000 come out
    // as -300000, -60000, 120000.
    for (Map.Entry<Long, List<ScheduledMeetingItem>> timeDiffMeetingsEntry : timeDiffToMeetingsMap.entrySet()) {
      List<ScheduledMeetingItem> itemsSameTime = timeDiffMeetingsEntry.getValue();
      meetingItems.addAll(itemsSameTime);
    }
    return meetingItems;
  }

  public static void handleNosNotification(String nosTag, String nosData) {
    Mainboard mainboard = Mainboard.getMainboard();
    // If the mainboard is missing or not yet initialized, the application is created if needed,
    // then the mainboard is started and auto sign-in begins, before the notification is passed on.
    if (mainboard == null || !mainboard.isInitialized()) {
      // The application has to exist before getInstance() is used on the next line.
      if (VideoBoxApplication.getInstance() == null) {
        VideoBoxApplication.initialize(VideoBoxApplication.getGlobalContext(), false, 0);
      }
      VideoBoxApplication.getInstance().initPTMainboard();

      ZmPTApp.getInstance().getLoginApp().autoSignin();
    }

    // The conference app takes the data first and the tag second, the reverse of this method's
    // parameters.
    ZmPTApp.getInstance().getConfApp().nos_NotificationReceived(nosData, nosTag);
  }

  public static boolean checkQrCheckinEnabled(Activity activity) {
    PTUserProfile ptUserProfile = UserProfileHelper.getCurrentUserProfile();
    // An enabled QR check-in on the current profile returns true at once, with no dialog.
    if (ptUserProfile != null && ptUserProfile.isQrCheckinEnabled()) {
        return true;
    }

    String msg = activity.getString(R.string.zm_qr_checkin_not_enabled_289199);
    String title = activity.getString(R.string.zm_title_error);
    // The error dialog cannot be cancelled and only closes through its OK button; false is
    // returned right after it is shown, without waiting for the user.
    new CustomAlertDialog.Builder(activity)
        .setCancelable(false)
        .setTitleText(title)
        .setMessage(msg)
        .setPositiveButton(activity.getString(R.string.zm_btn_ok), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }).create().show();

    return false;
  }

  public static void stopRingtonePlayback() {
    ZMRingtoneMgr mgr = RingtoneHelper.getRingtoneMgr();
    // Uses the ringtone manager from RingtoneHelper; nothing happens when there is none.
    if (mgr != null) {
      mgr.stopPlaying();
    }
  }

  public static void stopAllRingtones() {
    // Stops the helper's ringtone, then calls stopAll on the separate manager held by the common
    // app; each step is skipped if its manager is null.
    stopRingtonePlayback();

    ZMRingtoneMgr mgr = ZmPTApp.getInstance().getCommonApp().getZMRingtoneMgr();
    if (mgr != null) {
      mgr.stopAll();
    }
  }

  public static void releaseRingtone() {
    // Releases only the helper's ringtone manager; the common app's manager is left untouched.
    ZMRingtoneMgr mgr = RingtoneHelper.getRingtoneMgr();
    if (mgr != null) {
      mgr.release();
    }
  }
}
