/*
 * Bridges calendar attendees to messenger presence. subscribeBuddiesFromCalendar registers a
 * shared UI listener, subscribes presence at once for entries that have an email, and queues the
 * rest in pendingJids for key searches run one at a time. searchRequestId tracks the one search in
 * flight. Each matching result clears it, refreshes and subscribes the found buddies, then
 * searches the next pending key. The listener forwards presence, profile and expiry callbacks to
 * the calendar service as changed jids. onCalendarStop clears the queue and the request id, so a
 * late result for the old request is ignored.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomBuddySearchData;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.zcalendar.IZCalendarService;

public class CalendarBuddyPresence {

  private static final String LOG_TAG = "ZmChatExportForCalendar";

  /**
   * Keys still waiting for a search. Because this is a set, a jid queued twice is searched only
   * once. An entry leaves only when a result for that key arrives or when onCalendarStop runs.
   */
  static Set<String> pendingJids = new HashSet<>();

  /**
   * Request id of the search in flight, or empty when none is running; handleBuddySearchResult
   * accepts only results that carry this id.
   */
  static String searchRequestId = "";

  public static void onCalendarStop() {
    ZMLog.d(LOG_TAG, "onCalendarStop");
    pendingJids.clear();
    searchRequestId = "";
  }

  /**
   * Queues the jid, and starts a search only if none is in flight; otherwise the jid waits until
   * handleBuddySearchResult issues the next search.
   */
  private static void addPendingBuddy(String jid, ZoomMessenger zoomMessenger) {
    if (StringUtils.isEmpty(jid)) {
      return;
    }
    pendingJids.add(jid);
    if (StringUtils.isEmpty(searchRequestId)) {
      searchRequestId = zoomMessenger.searchBuddyByKeyV2(jid);
    }
  }

  /**
   * Registered in subscribeBuddiesFromCalendar. Each callback either feeds the search chain or
   * forwards changed jids to the calendar service with forceUpdate set to true.
   */
  private static final SimpleZoomMessengerUIListener buddyUiListener = new SimpleZoomMessengerUIListener() {
    @Override
    public void onSearchBuddyByKeyV2(String key, String keyWords, String requestId, int searchTypeFlags) {
      ZMLog.d(LOG_TAG, "onSearchBuddyByKeyV2");
      handleBuddySearchResult(key, keyWords, requestId, searchTypeFlags);
    }

    @Override
    public void Indicate_BuddyPresenceChanged(String buddyJIDs) {
      ZMLog.d(LOG_TAG, "Indicate_BuddyPresenceChanged");
      notifyCalendarBuddyChanged(buddyJIDs, true);
    }

    @Override
    public void On_MyPresenceChanged(int presenceStatus, int phoneStatus) {
      ZMLog.d(LOG_TAG, "On_MyPresenceChanged");
      ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
      if (zoomMessenger == null) {
        return;
      }
      // A change to the user's own presence is reported as a change to their own jid.
      ZoomBuddy buddy = zoomMessenger.getMyself();
      if (buddy != null) {
        notifyCalendarBuddyChanged(buddy.getJid(), true);
      }
    }

    @Override
    public void onIndicateInfoUpdatedWithJID(String jid) {
      ZMLog.d(LOG_TAG, "onIndicateInfoUpdatedWithJID");
      notifyCalendarBuddyChanged(jid, true);
    }

    @Override
    public void Indicate_TPV2_WillExpirePresence(List<String> buddyList, int presencePriorityMode) {
      ZMLog.d(LOG_TAG, "Indicate_TPV2_WillExpirePresence");
      // Only priority mode 3 is forwarded; any other mode drops the notice.
      if (presencePriorityMode != 3) {
        return;
      }
      if (buddyList != null) {
        int size = buddyList.size();
        String[] buddyArray = new String[size];
        buddyList.toArray(buddyArray);
        if (size == 0) {
          return;
        }
        // Parallel to buddyArray, because emailIndex advances on every jid. Index i holds the
        // email of jid i, or stays null when that buddy is not found; for example, jids [a, b]
        // with b unknown give [emailA, null].
        String[] emailList = new String[buddyList.size()];
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
          return;
        }
        int emailIndex = 0;
        for (String jid : buddyArray) {
          ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
          if (buddy != null) {
            emailList[emailIndex] = buddy.getEmail();
          }
          emailIndex++;
        }
        IZCalendarService zCalendarService = MainThreadFacade.getInstance().getService(IZCalendarService.class);
        if (zCalendarService == null) {
          return;
        }
        zCalendarService.onBuddySubscribeExpired(buddyArray, emailList);
      }
    }
  };

  /**
   * Common sink for every calendar notification. Null or empty input, or a missing calendar
   * service, ends the call without notifying.
   */
  private static void notifyCalendarBuddiesChanged(String[] buddyJids, boolean forceUpdate) {
    ZMLog.d(LOG_TAG, "notifyCalendarBuddyChanged22");
    if (buddyJids == null || buddyJids.length == 0) {
      return;
    }
    IZCalendarService zCalendarService = MainThreadFacade.getInstance().getService(IZCalendarService.class);
    if (zCalendarService == null) {
      return;
    }
    zCalendarService.onBuddyChanged(buddyJids, forceUpdate);
  }


  /**
   * Handles results of the one-at-a-time search. A result with an empty or non-matching request id
   * is dropped, so results from other searches, or arriving after onCalendarStop, change nothing.
   */
  private static void handleBuddySearchResult(String key, String keyWords, String requestId, int errorCode) {
    ZMLog.d(LOG_TAG, "onBuddySearchResult");
    if (StringUtils.isEmpty(requestId)) {
      return;
    }
    if (!requestId.equals(searchRequestId)) {
      ZMLog.d(LOG_TAG, StringUtils.concat("onBuddySearchResult no requestid ", requestId));
      return;
    }
    // The id is cleared and the key dequeued before the early returns below. After a failed
    // lookup, no search is in flight, so the next addPendingBuddy can start a new one.
    searchRequestId = "";
    pendingJids.remove(key);
    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
    if (zoomMessenger == null) {
      return;
    }
    ZoomBuddySearchData searchData = zoomMessenger.getBuddySearchData();
    if (searchData == null) {
      ZMLog.d(LOG_TAG, "onBuddySearchResult no data ");
      return;
    }
    int total = searchData.getBuddyCount();
    ZMLog.d(LOG_TAG, StringHelper.concat("onBuddySearchResult count== ", total));
    String myJid = "";
    ZoomBuddy myself = zoomMessenger.getMyself();
    if (myself != null) {
      myJid = myself.getJid();
    }
    List<String> jids = new ArrayList<>();
    // Skips null entries and the user's own jid. Each remaining jid gets a forced vCard refresh
    // and is collected for one batched notification and presence subscription.
    for (int i = 0; i < total; i++) {
      ZoomBuddy buddy = searchData.getBuddyAt(i);
      if (buddy == null) {
        ZMLog.d(LOG_TAG, "onBuddySearchResult buddy== null");
        continue;
      }
      String jid = buddy.getJid();
      if (StringUtils.isEmpty(jid) || jid.equals(myJid)) {
        ZMLog.d(LOG_TAG, "onBuddySearchResult empty jind");
        continue;
      }
      jids.add(jid);
      zoomMessenger.refreshBuddyVCard(jid, true);
    }
    if (!jids.isEmpty()) {
      String[] jidArray = new String[jids.size()];
      jids.toArray(jidArray);
      notifyCalendarBuddiesChanged(jidArray, true);
      zoomMessenger.TPV2_SubscribePresence(jids, 2);
    }

    // Continues the chain with any remaining key, one search at a time. With pending {a, b}, the
    // result for a removes a and searches b; the result for b empties the set and the chain stops.
    if (!pendingJids.isEmpty()) {
      searchRequestId = zoomMessenger.searchBuddyByKeyV2(pendingJids.iterator().next());
    }
  }

  /**
   * Wraps one jid in a single-element array; empty jids are dropped.
   */
  private static void notifyCalendarBuddyChanged(String jid, boolean isForce) {
    ZMLog.d(LOG_TAG, "notifyCalendarBuddyChanged11");
    if (StringUtils.isEmpty(jid)) {
      return;
    }
    String[] jids = new String[1];
    jids[0] = jid;
    notifyCalendarBuddiesChanged(jids, isForce);
  }


  /**
   * The listener is added before the input checks, so a null or empty map still registers it.
   * Entries with an email are notified with forceUpdate false and subscribed directly; entries
   * without one go through the search queue.
   */
  public static void subscribeBuddiesFromCalendar(Map<String, String> jid2EmailMap) {
    ZMLog.d(LOG_TAG, "subscribeBuddyFromCalendar");
    ZoomMessengerUIListenerMgr.getInstance().addListener(buddyUiListener);
    if (jid2EmailMap == null || jid2EmailMap.isEmpty()) {
      return;
    }
    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
    if (zoomMessenger == null) {
      return;
    }
    final List<String> emailList = new ArrayList<>();
    for (String jid : jid2EmailMap.keySet()) {
      if (StringUtils.isEmpty(jid)) {
        continue;
      }
      String email = jid2EmailMap.get(jid);
      if (StringUtils.isEmpty(email)) {
        addPendingBuddy(jid, zoomMessenger);
        continue;
      }
      emailList.add(jid);
    }
    if (!emailList.isEmpty()) {
      // Despite the list's name, this array holds the jids, and the calendar service is notified
      // with those jids.
      String[] jidArray = new String[emailList.size()];
      emailList.toArray(jidArray);
      notifyCalendarBuddiesChanged(jidArray, false);
      // Refresh and subscription use the same arguments as the search-result path, true and 2.
      zoomMessenger.refreshBuddyVCards(emailList, true);
      ZMLog.d(LOG_TAG, "TPV2_SubscribePresence " + emailList);
      zoomMessenger.TPV2_SubscribePresence(emailList, 2);
    }
  }
}
