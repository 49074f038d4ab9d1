/*
 * Resolves phone numbers and JIDs to display names, contacts and buddy metadata by consulting the
 * phone address book (PAB), the messenger's buddy list and a profile cache of AAD contacts. It
 * keeps a per-number cache of found results and a reverse index from JID to numbers, and
 * invalidates both from the listener callbacks that register() attaches. When entries change, it
 * tells NumberCacheListener subscribers which numbers are affected. AAD profiles are fetched
 * asynchronously: a request is recorded in pendingProfileRequests, and the completion callback
 * caches the profile. New additional numbers from those profiles are reported through a 1.5-second
 * debounced main-thread message.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.model.ZmBuddyExtendInfo;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.model.pbx.AdditionalNumber;
import com.belrozo.videobox.ptapp.PTAppProtos.BuddyDataItemProto;
import com.belrozo.videobox.ptapp.PTAppProtos.NumberMatchedBuddyItem;
import com.belrozo.videobox.ptapp.PTAppProtos.NumberMatchedBuddyItemList;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.ICloudSIPCallNumber;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import us.zoom.business.buddy.IBuddyExtendInfo;
import us.zoom.business.buddy.model.ZmContact;
import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;

public class BuddyDataManager {
    private static final String TAG = "ZMPhoneSearchHelper";
    private static final int MSG_NOTIFY_NUMBERS = 100;
    /**
     * AAD cache lifetime in seconds; CacheEntry.isExpired multiplies it by 1000, so 43200 s is
     * 43,200,000 ms, or twelve hours.
     */
    private static final long CACHE_EXPIRE_SECONDS = 43200L;

    private static final BuddyDataManager INSTANCE = new BuddyDataManager();

    /**
     * Number to found SearchResult, keyed by the number string exactly as the caller passed it,
     * with no normalisation; putCache only ever stores results whose isFound() was true.
     */
    private HashMap<String, SearchResult> numberCache = new HashMap<>();
    /**
     * Reverse index from a matched buddy's JID to every cached number that resolved to it, so a
     * JID update can evict all of those numbers at once.
     */
    private HashMap<String, HashSet<String>> jidToNumbers = new HashMap<>();
    /**
     * AAD contact JID to its profile and the time it was cached; filled by cacheAADContact and
     * read by getCachedBuddyMetaInfo and findAADContactByAdditionalNumber.
     */
    private HashMap<String, CacheEntry> aadBuddyCache = new HashMap<>();
    /**
     * In-flight profile requests, request id to the JID or number requested; containsValue on it
     * suppresses duplicate requests, and the completion callback ignores ids that are not present.
     */
    private HashMap<String, String> pendingProfileRequests = new HashMap<>();
    /**
     * Additional numbers collected by cacheAADContact since the last debounced notification; the
     * handler drains it.
     */
    private HashSet<String> additionalNumbers = new HashSet<>();
    private ListenerList listeners = new ListenerList();

    private BuddyDataManager() {
        // Private constructor
    }

    public static BuddyDataManager getInstance() {
        return INSTANCE;
    }

    /* ── debounced handler for additional-number cache ── */

    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Fires once per burst of cacheAADContact calls, because each call removes any pending
        // message before posting a new one 1.5 s later.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_NOTIFY_NUMBERS) {
                // Copy before clearing, since listeners receive the set instance itself and
                // clearing the field would empty what they were handed.
                HashSet<String> snapshot = new HashSet<>(additionalNumbers);
                additionalNumbers.clear();
                notifyNumberCacheUpdated(snapshot);
            }
        }
    };

    /* ── listener callbacks ── */

    private ContactsCacheListener contactsCacheListener = new ContactsCacheListener() {

        // When the address-book cache changes, every cached result backed by a PAB contact is
        // evicted so the next lookup re-reads the book. The evicted numbers, plus the numbers
        // ContactsCache reports as synced, are then announced.
        @Override
        public void onMeetingEvent() {
            ZMLog.i(TAG, "[onContactsCacheUpdated]");
            HashSet<String> changedNumbers = new HashSet<>();
            // Iterate over a copy because entries are removed from numberCache inside the loop.
            List<SearchResult> snapshot = new ArrayList<>(numberCache.values());
            for (SearchResult r : snapshot) {
                if (r.getContact() != null) {
                    numberCache.remove(r.getNumber());
                    changedNumbers.add(r.getNumber());
                }
            }
            List<String> cachedNumbers = ContactsCache.getInstance().getSyncedNumbers();
            if (cachedNumbers != null && !cachedNumbers.isEmpty()) {
                changedNumbers.addAll(cachedNumbers);
            }
            notifyNumberCacheUpdated(changedNumbers);
        }
    };

    /**
     * Messenger callbacks that complete AAD profile requests and evict number entries when buddy
     * information changes.
     */
    private SimpleZoomMessengerUIListener buddyUiListener = new SimpleZoomMessengerUIListener() {

        @Override
        public void Notify_RequestAADContactProfileDone(String reqId, boolean success, long buddyHandle,
                boolean removeFromCache) {
            // Only completions for requests this class started are handled; the id is dropped at
            // the end whatever the outcome, so a failed request can be issued again.
            if (!pendingProfileRequests.containsKey(reqId)) return;
            if (success) {
                ZoomMessenger zm = ZoomMessengerProvider.getZoomMessenger2();
                if (zm != null) {
                    ZoomBuddy buddy = new ZoomBuddy(buddyHandle);
                    if (zm.isAADContact(buddy.getJid())) {
                        // A successful result can either withdraw the contact (removeFromCache) or
                        // supply a fresh profile, and the fresh profile goes through
                        // cacheAADContact so its additional numbers are announced.
                        if (removeFromCache) {
                            aadBuddyCache.remove(buddy.getJid());
                        } else {
                            cacheAADContact(ZmBuddyMetaInfo.fromZoomBuddy(buddy));
                        }
                    }
                }
            }
            pendingProfileRequests.remove(reqId);
        }

        @Override
        public void onIndicateBuddyInfoUpdated(String phoneNumber) {
            super.onIndicateBuddyInfoUpdated(phoneNumber);
            ZMLog.i(TAG, "[onIndicateBuddyInfoUpdated]phoneNumber:%s", phoneNumber);
            // The announced set holds the updated number plus every other number cached for the
            // same JID; the JID's index entry and this number's result are dropped.
            HashSet<String> changedNumbers = new HashSet<>();
            changedNumbers.add(phoneNumber);
            SearchResult r = numberCache.get(phoneNumber);
            if (r != null) {
                NumberMatchedBuddyItem matched = r.getMatchedItem();
                if (matched != null && !StringUtils.isBlank(matched.getJid())) {
                    HashSet<String> set = jidToNumbers.get(matched.getJid());
                    if (!CollectionUtils.isEmpty(set)) {
                        changedNumbers.addAll(set);
                    }
                    jidToNumbers.remove(matched.getJid());
                }
                numberCache.remove(phoneNumber);
            }
            notifyNumberCacheUpdated(changedNumbers);
        }

        @Override
        public void onIndicateInfoUpdatedWithJID(String jid) {
            super.onIndicateInfoUpdatedWithJID(jid);
            ZMLog.i(TAG, "[onIndicateInfoUpdatedWithJID]jid::%s", jid);
            // Numbers cached for the JID are evicted and announced. If none are cached and PBX
            // mode is on, the buddy's PBX call numbers are announced without touching the cache;
            // if neither applies, set stays null or empty and notify does nothing.
            HashSet<String> set = jidToNumbers.get(jid);
            if (!CollectionUtils.isEmpty(set)) {
                jidToNumbers.remove(jid);
                for (String number : set) {
                    numberCache.remove(number);
                }
            } else if (CmmSIPCallManager.getInstance().isPbx() && ZoomMessengerProvider.getZoomMessenger2() != null) {
                ZmBuddyMetaInfo bm = ZMBuddySyncInstance.getInsatance().getBuddyByJid(jid);
                if (bm != null) {
                    IBuddyExtendInfo extendInfo = bm.getBuddyExtendInfo();
                    if (extendInfo instanceof ZmBuddyExtendInfo) {
                        set = ((ZmBuddyExtendInfo) extendInfo).getPhoneCallNumbersForPBX();
                    }
                }
            }
            notifyNumberCacheUpdated(set);
        }

        @Override
        public void onIndicateInfoUpdatedWithJIDs(List<String> jids) {
            super.onIndicateInfoUpdatedWithJIDs(jids);
            ZMLog.i(TAG, "[onIndicateInfoUpdatedWithJIDs]jids count::%s", jids.size());
            // Bulk updates are handled only in PBX mode, and only for JIDs with no cached numbers;
            // JIDs already in jidToNumbers are skipped and are not evicted here.
            if (CollectionUtils.isEmpty(jids)) return;
            if (!CmmSIPCallManager.getInstance().isPbx()) return;
            HashSet<String> changedNumbers = new HashSet<>();
            if (ZoomMessengerProvider.getZoomMessenger2() != null) {
                for (String jid : jids) {
                    if (jidToNumbers.get(jid) != null) {
                        continue;
                    } else {
                        ZmBuddyMetaInfo bm = ZMBuddySyncInstance.getInsatance().getBuddyByJid(jid);
                        if (bm != null) {
                            IBuddyExtendInfo extendInfo = bm.getBuddyExtendInfo();
                            if (extendInfo instanceof ZmBuddyExtendInfo) {
                                Set<String> pbxNumbers = ((ZmBuddyExtendInfo) extendInfo)
                                        .getPhoneCallNumbersForPBX();
                                changedNumbers.addAll(pbxNumbers);
                            }
                        }
                    }
                }
            }
            notifyNumberCacheUpdated(changedNumbers);
        }
    };

    /* ── core resolution logic ── */

    /**
     * Given a search result for a phone number (or my own number), resolve to a {@link ZmBuddyMetaInfo}.
     */
    private ZmBuddyMetaInfo resolveBuddyMetaInfo(SearchResult r, String phoneNo) {
        // A found result yields the messenger buddy for its JID when one exists, otherwise the PAB
        // contact. A found result never falls through to the own-number check.
        if (r != null && r.isFound()) {
            String jid = r.getJid();
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger != null) {
                ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
                if (buddy != null) {
                    return ZmBuddyMetaInfo.fromZoomBuddy(buddy);
                }
            }
            ZmContact contact = r.getContact();
            if (contact != null) {
                return ZmBuddyMetaInfo.fromContact(contact);
            }
            return null;
        }
        // Only an unmatched number that equals one of the user's own cloud SIP numbers resolves to
        // the user's own buddy.
        if (isMyNumber(phoneNo)) {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger != null) {
                ZoomBuddy buddy = zoomMessenger.getMyself();
                if (buddy != null) {
                    return ZmBuddyMetaInfo.fromZoomBuddy(buddy);
                }
            }
        }
        return null;
    }

    /**
     * Records the number under its matched JID before caching it. Results found only through a PAB
     * contact have no matched item and are therefore absent from jidToNumbers.
     */
    private void putCache(String number, SearchResult result) {
        NumberMatchedBuddyItem item = result.getMatchedItem();
        if (item != null) {
            HashSet<String> set = jidToNumbers.get(item.getJid());
            if (set == null) {
                set = new HashSet<>();
                jidToNumbers.put(item.getJid(), set);
            }
            set.add(number);
        }
        numberCache.put(number, result);
    }

    private void notifyNumberCacheUpdated(Set<String> number) {
        ZMLog.i(TAG, "[notifyNumberCacheUpdated]number size:%s", number != null ? number.size() : 0);
        // A null or empty set produces no callback, so callers may pass the result of a failed
        // lookup directly.
        if (CollectionUtils.isEmpty(number)) return;
        Object[] listArray = listeners.getAll();
        if (listArray != null) {
            for (Object item : listArray) {
                NumberCacheListener listener = (NumberCacheListener) item;
                listener.onNumberCacheUpdated(number);
            }
        }
    }

    /**
     * Maps the number to a JID through searchZoomBuddyByNumber with the PBX-only flag set, then
     * returns the buddy's trimmed screen name. It returns null when any step yields nothing or the
     * name is empty.
     */
    @Nullable
    private String getDisplayNameFromIMContactByNumber(String phoneNo) {
        ZMLog.i(TAG, "[getDisplayNameFromIMContactByNumber] number:%s", phoneNo);
        String jid = getZoomBuddyByNumber(phoneNo);
        if (jid != null) {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger != null) {
                ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
                if (buddy != null) {
                    String screenName = buddy.getScreenName();
                    if (!TextUtils.isEmpty(screenName)) {
                        return screenName.trim();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the trimmed PAB display name, or null when there is no contact or its name is empty.
     */
    @Nullable
    private String getDisplayNameFromPABByNumber(String phoneNo) {
        ZMLog.i(TAG, "[getDisplayNameFromPABByNumber] number:%s", phoneNo);
        ZmContact contact = getContactFromPABByNumber(phoneNo);
        if (contact != null && !StringUtils.isEmpty(contact.displayName)) {
            ZMLog.i(TAG, "[getDisplayNameFromPABByNumber] contact.hasPhoneNumber(%s),displayName:%s",
                    phoneNo, contact.displayName);
            return contact.displayName.trim();
        }
        return null;
    }

    /**
     * Whether the number is one of my own cloud SIP numbers (extension, company or direct number).
     */
    private boolean isMyNumber(String phoneNo) {
        // Compares by exact string equality against the extension, the company number and each
        // direct number, so formatting differences such as a leading plus sign prevent a match.
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger != null) {
            ZoomBuddy myself = zoomMessenger.getMyself();
            if (myself != null) {
                ICloudSIPCallNumber callNumber = ZoomBuddy.getCloudSIPCallNumber(myself);
                if (callNumber != null) {
                    if (StringUtils.isEqual(phoneNo, callNumber.getExtension())) {
                        return true;
                    }
                    if (StringUtils.isEqual(phoneNo, callNumber.getCompanyNumber())) {
                        return true;
                    }
                    if (callNumber.getDirectNumber() != null) {
                        for (String directNumber : callNumber.getDirectNumber()) {
                            if (StringUtils.isEqual(phoneNo, directNumber)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /* ── public API ── */

    /**
     * Get the name of jid, it was phone name or screen name
     *
     * @param number, phone number filled in with this API, if jid was empty
     */
    @Nullable
    public String getDisplayName(String jid, String number) {
        // Without a JID, the number is stripped of formatting and looked up with searching
        // allowed. With a JID, only the synced buddy list is consulted and the number is ignored.
        if (StringUtils.isEmpty(jid)) {
            return getDisplayNameWithCache(PhoneUtils.stripFormatting(number), false);
        } else {
            ZmBuddyMetaInfo buddy = ZMBuddySyncInstance.getInsatance().getBuddyByJid(jid);
            if (buddy == null) {
                return null;
            }
            return buddy.getScreenName();
        }
    }

    /**
     * Get the display name including PAB contacts by number,
     * It also adds to the cache while searching
     */
    @Nullable
    public String getDisplayNameWithCache(String phoneNo, boolean onlyFromCache) {
        ZMLog.i(TAG, "[getDisplayNameWithCache] %s,%b", phoneNo, onlyFromCache);
        // The preference flag passed here is true, which searchByNumber forwards to the messenger
        // lookup.
        SearchResult r = searchCache(phoneNo, onlyFromCache, true);
        if (r == null) {
            return null;
        }
        return r.getDisplayName();
    }

    /**
     * Returns the cached result unless a search is allowed and either no entry exists or the PAB
     * now shows a different name. Example: if the cache holds "Ann" for a number and the address
     * book now says "Ann Lee", the number is searched again and the new result replaces the entry.
     */
    @Nullable
    public SearchResult searchCache(String phoneNo, boolean onlyFromCache, boolean isPrefer) {
        if (TextUtils.isEmpty(phoneNo)) {
            return null;
        }

        // The PAB name is read on every call, even when onlyFromCache is true, because the
        // staleness test needs it.
        String contactName = getDisplayNameFromPABByNumber(phoneNo);
        SearchResult r = numberCache.get(phoneNo);
        if (!onlyFromCache
                && (r == null || (contactName != null
                        && !StringUtils.isEqual(r.getDisplayName(), contactName)))) {
            r = getInstance().searchByNumber(phoneNo, isPrefer);
            // Only found results are cached, so a miss is searched again on the next call.
            if (r != null && r.isFound()) {
                putCache(phoneNo, r);
            }
        }

        return r;
    }

    /**
     * Clearing pendingProfileRequests makes the completion callbacks of requests still in flight
     * be ignored.
     */
    public void clearCaches() {
        numberCache.clear();
        jidToNumbers.clear();
        aadBuddyCache.clear();
        additionalNumbers.clear();
        pendingProfileRequests.clear();
    }

    /**
     * Adds the JID to the messenger's local buddy list with buddy type 8, then asks for its vCard.
     */
    public void addBuddyToLocal(String jid) {
        if (StringUtils.isEmpty(jid)) {
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        BuddyDataItemProto buddyProto =
                BuddyDataItemProto.newBuilder().setJid(jid).setBuddyType(8).build();
        zoomMessenger.addBuddyToLocal(buddyProto);
        zoomMessenger.refreshBuddyVCard(jid);
    }

    /**
     * Empty JIDs are skipped when adding, and a single vCard refresh is issued for the whole list
     * after all the adds.
     */
    public void addBuddiesToLocal(List<String> jids) {
        if (CollectionUtils.isEmpty(jids)) {
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        for (String jid : jids) {
            if (StringUtils.isEmpty(jid)) {
                continue;
            }
            BuddyDataItemProto buddy =
                    BuddyDataItemProto.newBuilder().setJid(jid).setBuddyType(8).build();
            zoomMessenger.addBuddyToLocal(buddy);
        }
        zoomMessenger.refreshBuddyVCards(jids);
    }

    /**
     * Any registration of the same instance, compared by identity, is removed first, so a listener
     * is never held twice and receives each notification once.
     */
    public void addListener(NumberCacheListener listener) {
        if (listener == null) return;
        Object[] listenerArr = listeners.getAll();
        for (int len = listenerArr.length, i = 0; i < len; i++) {
            NumberCacheListener tmp = (NumberCacheListener) listenerArr[i];
            if (tmp == listener) {
                removeListener(tmp);
            }
        }
        listeners.add(listener);
    }

    /**
     * Accepts only AAD contacts and returns false for anything else. Its additional numbers are
     * queued, the entry is stamped with the current time, and the 1500 ms debounce is restarted.
     */
    public boolean cacheAADContact(ZmBuddyMetaInfo buddy) {
        if (buddy == null || !buddy.isAADContact()) {
            return false;
        }
        IBuddyExtendInfo extendInfo = buddy.getBuddyExtendInfo();
        if (extendInfo != null && (extendInfo instanceof ZmBuddyExtendInfo)) {
            ZmBuddyExtendInfo zmExtendInfo = (ZmBuddyExtendInfo) extendInfo;
            // Additional numbers are queued so listeners can refresh rows for numbers that only
            // this profile links to the contact.
            if (zmExtendInfo.hasAdditionalNumbers()) {
                List<AdditionalNumber> profileAdditionalNumbers =
                        zmExtendInfo.getProfileAdditionalNumbers();
                if (profileAdditionalNumbers != null) {
                    for (AdditionalNumber item : profileAdditionalNumbers) {
                        additionalNumbers.add(item.getPhoneNumber());
                    }
                }
            }
        }
        aadBuddyCache.put(buddy.getJid(),
                new CacheEntry(buddy, System.currentTimeMillis()));
        handler.removeMessages(MSG_NOTIFY_NUMBERS);
        handler.sendEmptyMessageDelayed(MSG_NOTIFY_NUMBERS, 1500L);
        return true;
    }

    /**
     * With a JID, the AAD cache is tried first and the synced buddy list second. The cache lookup
     * may itself start a profile request.
     */
    public ZmBuddyMetaInfo getBuddyMetaInfo(String jid, String contactPhone) {
        if (StringUtils.isEmpty(jid)) {
            return getBuddyMetaInfoByNumber(contactPhone);
        }
        ZmBuddyMetaInfo info = getCachedBuddyMetaInfo(jid);
        if (info == null) {
            info = ZMBuddySyncInstance.getInsatance().getBuddyByJid(jid);
        }
        return info;
    }

    public SearchResult searchByNumber(String phoneNo, boolean isPrefer) {
        if (TextUtils.isEmpty(phoneNo)) {
            return null;
        }
        ZMLog.i(TAG, "[searchByNumber] number:%s", phoneNo);
        int index = phoneNo.indexOf("@");
        if (index > -1) {
            // cut off domain string of jid
            phoneNo = phoneNo.substring(0, index);
        }
        SearchResult r = new SearchResult(phoneNo);
        if (!CurrentUserInfo.isValidPhoneNumber(phoneNo)) {
            NumberMatchedBuddyItem item = searchZoomBuddyByNumber(phoneNo, isPrefer);
            r.setMatchedItem(item);
            if (item == null) {
                r.setContact(getContactFromPABByNumber(phoneNo));
            }
        } else {
            ZmContact contact = getContactFromPABByNumber(phoneNo);
            r.setContact(contact);
            if (contact == null) {
                r.setMatchedItem(searchZoomBuddyByNumber(phoneNo, isPrefer));
            }
        }
        // The result's number is the stripped form, which can differ from the key the caller later
        // caches it under.
        return r.isFound() ? r : null;
    }

    public void requestAADProfileByJid(String jid) {
        // Skips the request when the same JID is already pending; the scan of map values is linear
        // in the number of requests in flight.
        if (StringUtils.isEmpty(jid) || pendingProfileRequests.containsValue(jid)) return;
        ZoomMessenger zm = ZoomMessengerProvider.getZoomMessenger2();
        if (zm == null) return;
        // The profile is requested by JID with an empty number; a blank request id means nothing
        // was started, so nothing is recorded.
        String reqId = zm.requestAADContactProfile(jid, "");
        if (!StringUtils.isEmpty(reqId)) {
            pendingProfileRequests.put(reqId, jid);
        }
    }

    public void removeListener(NumberCacheListener listener) {
        listeners.remove(listener);
    }

    /**
     * Picks one match from the messenger's list of buddies matching the number. In PBX mode the
     * number is first converted to international form, unless it already is.
     */
    public NumberMatchedBuddyItem searchZoomBuddyByNumber(String phoneNo, boolean onlyPbx) {
        ZMLog.i(TAG, "[searchZoomBuddyByNumber], peerNumber:%s", phoneNo);
        if (StringUtils.isEmpty(phoneNo)) {
            return null;
        }
        int index = phoneNo.indexOf("@");
        if (index > -1) {
            // cut off domain string of jid
            phoneNo = phoneNo.substring(0, index);
        }
        CmmSIPCallManager sipCallMgr = CmmSIPCallManager.getInstance();
        ZoomMessenger zm = ZoomMessengerProvider.getZoomMessenger2();
        if (zm == null) {
            return null;
        }

        NumberMatchedBuddyItem selectedItem = null;
        boolean isPbx = sipCallMgr.isPbx();
        boolean isOnly3rdPbx = sipCallMgr.isOnly3rdPbx();
        // The conversion happens after the "@" strip, so the logged number may differ from the
        // caller's input.
        if (isPbx && !CurrentUserInfo.isInternationalNumber(phoneNo)) {
            phoneNo = CurrentUserInfo.toInternationalNumber(phoneNo);
        }
        NumberMatchedBuddyItemList itemList = zm.getBuddyWithNumber(phoneNo, onlyPbx);
        if (itemList != null && itemList.getItemListCount() > 0) {
            int size = itemList.getItemListCount();
            // first item found for each matched type
            NumberMatchedBuddyItem type4Item = null;
            NumberMatchedBuddyItem type2Item = null;
            NumberMatchedBuddyItem type3Item = null;
            NumberMatchedBuddyItem type1Or5Item = null;
            for (int i = 0; i < size; i++) {
                NumberMatchedBuddyItem item = itemList.getItemList(i);
                if (item == null) {
                    continue;
                }
                ZMLog.i(TAG, "[searchZoomBuddyByNumber],i:%d, jid:%s, type:%d", i, item.getJid(),
                        item.getMatchedType());
                // Only the first item of each matched type is kept; types outside 1 to 5 are
                // ignored.
                switch (item.getMatchedType()) {
                    case 2:
                        if (type2Item == null) {
                            type2Item = item;
                        }
                        break;
                    case 3:
                        if (type3Item == null) {
                            type3Item = item;
                        }
                        break;
                    case 4:
                        if (type4Item == null) {
                            type4Item = item;
                        }
                        break;
                    case 1:
                    case 5:
                        if (type1Or5Item == null) {
                            type1Or5Item = item;
                        }
                        break;
                }
            }
            // PBX mode prefers type 4, then 3, then 1 or 5, and never picks type 2. Example: types
            // [3, 4, 1] select the type-4 item at index 1.
            if (isPbx) {
                selectedItem = type4Item != null ? type4Item
                        : (type3Item != null ? type3Item : type1Or5Item);
            } else if (isOnly3rdPbx) {
                // In only-third-party-PBX mode, only a type-2 match is accepted; otherwise the
                // result is null.
                selectedItem = type2Item;
            } else {
                // Without PBX, the first list item is returned whatever its type.
                selectedItem =
                        (itemList.getItemListCount() > 0 ? itemList.getItemList(0) : null);
            }
        }
        ZMLog.i(TAG, "[searchZoomBuddyByNumber], peerNumber:%s, selectedItem:%s",
                phoneNo,
                (selectedItem != null ? selectedItem.getJid() : "no NumberMatchedBuddyItem"));
        return selectedItem;
    }

    /**
     * Until this runs, number entries are not invalidated by contact or buddy updates, and profile
     * requests never complete into the cache.
     */
    public void register() {
        ContactsCache.getInstance().addListener(contactsCacheListener);
        ZoomMessengerUIListenerMgr.getInstance().addListener(buddyUiListener);
    }

    public void requestAADProfileByNumber(String phoneNo) {
        if (StringUtils.isEmpty(phoneNo) || pendingProfileRequests.containsValue(phoneNo)) {
            return;
        }
        ZoomMessenger zm = ZoomMessengerProvider.getZoomMessenger2();
        if (zm == null) return;
        // Requests by number with an empty JID; the number becomes the pending value, so repeated
        // lookups of the same number do not re-request.
        String reqId = zm.requestAADContactProfile("", phoneNo);
        if (!StringUtils.isEmpty(reqId)) {
            pendingProfileRequests.put(reqId, phoneNo);
        }
    }

    /**
     * 手机系统自带的PAB中查找号码相同的联系人信息
     */
    public ZmBuddyMetaInfo getBuddyMetaInfoByNumber(String phoneNo) {
        // Goes through searchCache with searching allowed and the preference flag false, so
        // buddies as well as PAB contacts can match and found results are cached.
        if (StringUtils.isEmpty(phoneNo)) {
            return null;
        }
        return resolveBuddyMetaInfo(searchCache(phoneNo, false, false), phoneNo);
    }

    /**
     * Scans every cached AAD profile's additional numbers with isSameNumber rather than plain
     * equality. On a miss it requests the profile by number and returns null; a later completion
     * caches the profile and announces its numbers, so callers should look again on that
     * notification.
     */
    public ZmBuddyMetaInfo findAADContactByAdditionalNumber(String number) {
        if (StringUtils.isEmpty(number)) {
            return null;
        }
        for (CacheEntry entry : aadBuddyCache.values()) {
            ZmBuddyMetaInfo buddy = entry.getBuddyMetaInfo();
            if (buddy != null) {
                IBuddyExtendInfo extendInfo = buddy.getBuddyExtendInfo();
                if (extendInfo instanceof ZmBuddyExtendInfo) {
                    ZmBuddyExtendInfo zmExtendInfo = (ZmBuddyExtendInfo) extendInfo;
                    if (zmExtendInfo.hasAdditionalNumbers()) {
                        List<AdditionalNumber> extNumbers = zmExtendInfo
                                .getProfileAdditionalNumbers();
                        if (extNumbers != null) {
                            for (AdditionalNumber extNumber : extNumbers) {
                                if (StringUtils.isSameNumber(number,
                                        extNumber.getPhoneNumber())) {
                                    return buddy;
                                }
                            }
                        }
                    }
                }
            }
        }
        requestAADProfileByNumber(number);
        return null;
    }

    /**
     * Returns null for an empty JID, a missing messenger, or a non-AAD JID that is a star session;
     * none of these starts a request.
     */
    public ZmBuddyMetaInfo getCachedBuddyMetaInfo(String jid) {
        if (StringUtils.isEmpty(jid)) {
            return null;
        }
        ZoomMessenger zm = ZoomMessengerProvider.getZoomMessenger2();
        if (zm == null) {
            return null;
        }
        if (!zm.isAADContact(jid) && zm.isStarSession(jid)) {
            return null;
        }
        // A miss starts a profile fetch and returns null at once; the completion callback fills
        // the cache later.
        CacheEntry entry = aadBuddyCache.get(jid);
        if (entry == null) {
            requestAADProfileByJid(jid);
            return null;
        }
        // An expired entry is removed and refetched, but the old profile is still returned for
        // this call.
        if (entry.isExpired(CACHE_EXPIRE_SECONDS)) {
            aadBuddyCache.remove(jid);
            requestAADProfileByJid(jid);
        }
        return entry.getBuddyMetaInfo();
    }

    @Nullable
    public ZmContact getContactFromPABByNumber(String phoneNo) {
        ZMLog.i(TAG, "[getContactFromPABByNumber] number:%s", phoneNo);
        // A number failing isValidPhoneNumber is reformatted as E.164 using the device's country
        // code before the address-book lookup.
        if (!CurrentUserInfo.isValidPhoneNumber(phoneNo)) {
            Context ctx = VideoBoxApplication.getNonNullInstance();
            phoneNo = PhoneUtils.formatPhoneNumberAsE164(phoneNo,
                    CountryCodeHelper.getCountryCode(ctx), "");
        }
        ZmContact contact = ContactsCache.getInstance().getContactByPhone(phoneNo);
        if (contact != null && !StringUtils.isEmpty(contact.displayName)) {
            ZMLog.i(TAG, "[getContactFromPABByNumber] number:%s,displayName:%s", phoneNo,
                    contact.displayName);
        } else {
            ZMLog.i(TAG, "[getContactFromPABByNumber] number:%s,No contact", phoneNo);
        }
        return contact;
    }

    /**
     * Never returns null: a blank input or a miss yields an empty string. The lookup runs a fresh
     * search and neither reads nor fills numberCache.
     */
    @NonNull
    public String getDisplayNameByNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        SearchResult result = searchByNumberCached(number);
        String displayName = result != null ? result.getDisplayName() : null;
        return StringUtils.nullToEmpty(displayName);
    }

    /**
     * Get the on-screen name of the buddy with specified jid.
     */
    @Nullable
    public String getScreenNameByJid(String jid) {
        // Relies solely on the AAD cache, so a first call for a JID returns null while the profile
        // request is in flight.
        if (StringUtils.isEmpty(jid)) {
            return null;
        }
        ZmBuddyMetaInfo buddy = getCachedBuddyMetaInfo(jid);
        return buddy != null ? buddy.getScreenName() : null;
    }

    /**
     * 获取PAB中的联系人
     */
    public ZmBuddyMetaInfo getIMAddrBookItemByNumber(String phoneNumber) {
        // Resolves through a fresh search that bypasses numberCache, then applies the same buddy,
        // contact and own-number precedence as getBuddyMetaInfoByNumber.
        ZMLog.i(TAG, "[getIMAddrBookItemByNumber] phoneNumber:%s", phoneNumber);
        if (StringUtils.isEmpty(phoneNumber)) {
            return null;
        }
        return resolveBuddyMetaInfo(searchByNumberCached(phoneNumber), phoneNumber);
    }

    /**
     * Returns the JID of the match chosen by searchZoomBuddyByNumber with the PBX-only flag set,
     * or null.
     */
    @Nullable
    public String getZoomBuddyByNumber(String peerNumber) {
        ZMLog.i(TAG, "[getZoomBuddyByNumber], peerNumber:%s", peerNumber);
        if (StringUtils.isEmpty(peerNumber)) {
            return null;
        }
        NumberMatchedBuddyItem selectedItem = searchZoomBuddyByNumber(peerNumber, true);
        if (selectedItem != null) {
            return selectedItem.getJid();
        }
        return null;
    }

    /**
     * Calls searchByNumber with the preference flag true and does not use numberCache.
     */
    public SearchResult searchByNumberCached(String number) {
        return searchByNumber(number, true);
    }

    /**
     * Receives the numbers whose resolution may have changed, so UI rows showing those numbers can
     * be redrawn.
     */
    public interface NumberCacheListener extends IListener {
        void onNumberCacheUpdated(Set<String> number);
    }

    /**
     * An AAD profile plus its cache time in epoch milliseconds, as taken from
     * System.currentTimeMillis.
     */
    public static class CacheEntry {
        private ZmBuddyMetaInfo buddyMetaInfo;
        private long cachedAt;

        public CacheEntry(ZmBuddyMetaInfo buddyMetaInfo, long cachedAt) {
            this.buddyMetaInfo = buddyMetaInfo;
            this.cachedAt = cachedAt;
        }

        public ZmBuddyMetaInfo getBuddyMetaInfo() { return buddyMetaInfo; }

        public void setBuddyMetaInfo(ZmBuddyMetaInfo info) { this.buddyMetaInfo = info; }

        /**
         * A cachedAt of 0 never expires. Otherwise the entry expires once cachedAt plus
         * expireSeconds × 1000 is in the past, for example cachedAt T with 43200 s expires at T +
         * 43,200,000 ms.
         */
        public boolean isExpired(long expireSeconds) {
            return cachedAt != 0L && TimeFormatUtils.isPast(cachedAt + expireSeconds * 1000L);
        }

        public long getCachedAt() { return cachedAt; }

        public void setCachedAt(long cachedAt) { this.cachedAt = cachedAt; }
    }

    /**
     * The outcome of one number search: a messenger buddy match, a PAB contact, or both when a
     * caller sets both.
     */
    public static class SearchResult {
        private String number;
        private ZmContact contact;
        private NumberMatchedBuddyItem matchedItem;

        public SearchResult(String number) {
            this.number = number;
        }

        /**
         * The buddy's current screen name wins, fetched live by JID; the PAB contact's trimmed
         * name is the fallback.
         */
        @Nullable
        public String getDisplayName() {
            String name = getBuddyScreenName();
            if (!StringUtils.isEmpty(name)) {
                return name;
            }
            return getContactDisplayName();
        }

        public void setMatchedItem(NumberMatchedBuddyItem item) {
            this.matchedItem = item;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setContact(ZmContact contact) {
            this.contact = contact;
        }

        public NumberMatchedBuddyItem getMatchedItem() {
            return matchedItem;
        }

        public String getNumber() {
            return number;
        }

        /**
         * Groups the matched types into two buckets: 2 and 4 give 1, while 1, 3 and 5 give 2. No
         * match or any other type gives 0.
         */
        public int getMatchedTypeGroup() {
            if (matchedItem == null) {
                return 0;
            }
            switch (matchedItem.getMatchedType()) {
                case 2:
                case 4:
                    return 1;
                case 1:
                case 3:
                case 5:
                    return 2;
            }
            return 0;
        }

        @Nullable
        public ZmContact getContact() {
            return contact;
        }

        @Nullable
        public String getContactDisplayName() {
            if (contact != null && !StringUtils.isEmpty(contact.displayName)) {
                return contact.displayName.trim();
            }
            return null;
        }

        /**
         * An empty JID is reported as null, so callers need only a null check.
         */
        @Nullable
        public String getJid() {
            if (matchedItem != null) {
                String jid = matchedItem.getJid();
                if (!TextUtils.isEmpty(jid)) {
                    return jid;
                }
            }
            return null;
        }

        /**
         * Looked up live on every call, so the name reflects the messenger's current data rather
         * than the time of the search.
         */
        @Nullable
        public String getBuddyScreenName() {
            if (matchedItem != null) {
                String jid = getJid();
                ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                if (zoomMessenger != null) {
                    ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
                    if (buddy != null) {
                        String buddyName = buddy.getScreenName();
                        if (!TextUtils.isEmpty(buddyName)) {
                            return buddyName.trim();
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Counts as found with a buddy match or with any contact other than the invalid sentinel
         * instance.
         */
        public boolean isFound() {
            if (matchedItem == null
                    && (contact == null || contact == ZmContact.invalidInstance())) {
                return false;
            }
            return true;
        }

        /**
         * Returns false when there is no match or the buddy is unknown to the messenger, not only
         * when the buddy is unblocked.
         */
        public boolean isPhoneCallBlockedByIB() {
            if (matchedItem != null) {
                String jid = getJid();
                ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                if (zoomMessenger != null) {
                    ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
                    if (buddy != null) {
                        return buddy.isPhoneCallBlockedByIB();
                    }
                }
            }
            return false;
        }
    }
}
