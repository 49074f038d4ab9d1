/*
 * Keeps a table of ringtones by phone number for contacts, built from the ringtone manager's
 * per-contact ringtones and each contact's numbers. The table lives in memory and is mirrored as
 * JSON in the current user's preferences. start registers a messenger listener, creates a
 * main-looper handler and loads entries if memory is empty; stop clears everything and
 * unregisters. Buddy-info events add jids to a pending set, and one delayed handler message hands
 * the whole batch to updateByJidList. Changes go through replaceEntries or removeByJid, which drop
 * a jid's old rows before anything is added and then persist the list.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.belrozo.videobox.common.ZMRingtoneMgr;
import com.belrozo.videobox.model.ZmBuddyExtendInfo;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.ContactCloudSIP;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;

public class ContactRingtoneManager {
    private static ContactRingtoneManager sInstance;

    /**
     * Used here only as the log tag for the save and update messages; the JSON itself is stored
     * under PREF_KEY_CONTACT_RINGTONE in the current user's preference file.
     */
    private static final String PREF_TAG = "ZMNosPBXContactRingtonePreference";
    private static final String PREF_KEY_CONTACT_RINGTONE = "contact_ringtone";

    /**
     * The only message code the handler reacts to, so hasMessages with it tells whether a batch is
     * already scheduled.
     */
    private static final int MSG_SAVE_CONTACTS = 12;
    /**
     * Batching window: jids that arrive while a message is pending are processed together when it
     * fires.
     */
    private static final long SAVE_DELAY_MS = 1000L; // 1000ms

    /**
     * One row per jid and number pair, so a contact with an extension and two direct numbers has
     * three rows sharing one jid; replaced wholesale by saveList and loadSaved.
     */
    private ArrayList<ContactRingtoneEntry> mList;
    /**
     * Null before start and after stop; while it is null, queueJid only collects jids and
     * schedules nothing.
     */
    private Handler mHandler;
    // jids waiting for a delayed ringtone refresh
    private HashSet<String> mPendingJids = new HashSet<>();

    /**
     * Registered in start and removed in stop; both callbacks end in queueJid, directly or through
     * onBuddyInfoUpdated.
     */
    public SimpleZoomMessengerUIListener mListener = new SimpleZoomMessengerUIListener() {
        @Override
        public void onIndicateBuddyInfoUpdated(String jid) {
            super.onIndicateBuddyInfoUpdated(jid);
            ContactRingtoneManager.this.onBuddyInfoUpdated(jid);
        }

        @Override
        public void onIndicateInfoUpdatedWithJID(String jid) {
            super.onIndicateInfoUpdatedWithJID(jid);
            if (StringUtils.isEmptyOrNull(jid)) {
                return;
            }
            // Queues the jid exactly as reported, unlike onIndicateBuddyInfoUpdated, which first
            // resolves it through the buddy cache.
            queueJid(jid);
        }
    };

    private ContactRingtoneManager() {
        mList = new ArrayList<>();
    }

    /**
     * Creates the instance on the first call; later calls return the same object, so its list,
     * pending set and handler are shared by all callers.
     */
    public static ContactRingtoneManager getInstance() {
        if (sInstance == null) {
            sInstance = new ContactRingtoneManager();
        }
        return sInstance;
    }

    /**
     * Add jid to a sets, then wait a time to process these jids
     */
    private void queueJid(String jid) {
        // The set drops duplicates, so a jid reported several times inside one window is refreshed
        // once.
        mPendingJids.add(jid);
        if (mHandler == null) {
            return;
        }
        // Coalescing: if A arrives at 0 ms, a message is scheduled for 1000 ms; B at 400 ms finds
        // it pending and returns, and both are handled at 1000 ms.
        if (mHandler.hasMessages(MSG_SAVE_CONTACTS)) {
            return;
        }
        mHandler.sendEmptyMessageDelayed(MSG_SAVE_CONTACTS, SAVE_DELAY_MS);
    }

    /**
     * Load contact ringtone settings to memory if not loaded before
     */
    public void loadIfEmpty() {
        // Any in-memory rows, whether from loadSaved or an earlier rebuild, block the rebuild.
        if (!mList.isEmpty()) {
            // do not reload
            return;
        }
        ZMRingtoneMgr ringtoneMgr = RingtoneHelper.getRingtoneMgr();
        if (ringtoneMgr == null) {
            return;
        }
        // A rebuild happens only when the ringtone manager reports at least one contact ringtone;
        // a null or empty list leaves memory untouched.
        boolean hasEntries = true;
        List<PTAppProtos.ContactRingtoneProto> list = ringtoneMgr.getContactRingtones();
        if (list == null || list.isEmpty()) {
            hasEntries = false;
        }
        if (hasEntries) {
            // if ringtone info is empty, load from scratch
            rebuildEntries();
        }
    }

    /**
     * Needs a non-empty jid and ringtone; the proto's ringtone string becomes the ringtone of
     * every row made for that jid's numbers.
     */
    public void updateRingtone(PTAppProtos.ContactRingtoneProto contactRingtoneProto) {
        String jid = contactRingtoneProto.getJid();
        if (StringUtils.isEmptyOrNull(jid)) {
            return;
        }
        if (StringUtils.isEmptyOrNull(contactRingtoneProto.getRingtone())) {
            return;
        }
        addEntries(jid, contactRingtoneProto.getRingtone());
    }

    /**
     * Takes the given list as the new mList, even when it is mList itself, then writes all of it
     * as JSON using the a, b and c keys of ContactRingtoneEntry.
     */
    public void saveList(ArrayList<ContactRingtoneEntry> list) {
        mList = list;
        com.google.gson.Gson gsonParser = new com.google.gson.Gson();
        String json = gsonParser.toJson(mList);
        ZMLog.i(PREF_TAG, "[save]mList:%s", json);
        PreferenceUtil.saveStringValue(CurrentUserInfo.getPreferenceName(), PREF_KEY_CONTACT_RINGTONE, json);
    }

    /**
     * Update ringtone information by jid list<br/>
     * @param jidList The jid list to update
     */
    public void updateByJidList(HashSet<String> jidList) {
        // Receives the handler's snapshot of pending jids.
        if (jidList.isEmpty()) {
            // do nothing if jid list is empty
            return;
        }
        ZMRingtoneMgr ringtoneMgr = RingtoneHelper.getRingtoneMgr();
        if (ringtoneMgr == null) {
            return;
        }
        // jid to ringtoneId mapping
        HashMap<String, String> hasRingtoneJidMap = new HashMap<>();
        // Jids without ringtone data or with an empty id are skipped, so their existing rows stay
        // as they are.
        for (String jid : jidList) {
            PTAppProtos.RingtoneDataProto ringtoneDataProto = ringtoneMgr.getRingtoneDataByJid(jid);
            if (ringtoneDataProto == null) {
                continue;
            }
            String id = ringtoneDataProto.getId();
            if (StringUtils.isEmptyOrNull(id)) {
                continue;
            }
            hasRingtoneJidMap.put(jid, id);
        }
        ZMLog.i(PREF_TAG, "[updateByJidList]hasRingtoneJidMap:%s", hasRingtoneJidMap.toString());

        ArrayList<ContactRingtoneEntry> entries = new ArrayList<>();
        for (Map.Entry<String, String> entry : hasRingtoneJidMap.entrySet()) {
            String jid = entry.getKey();
            String ringtoneId = entry.getValue();

            // createEntries returns null when the contact cannot be found, and an empty list when
            // it has no numbers; either way the jid adds nothing.
            ArrayList<ContactRingtoneEntry> createdEntries = createEntries(jid, ringtoneId);
            if (createdEntries == null || createdEntries.isEmpty()) {
                continue;
            }
            entries.addAll(createdEntries);
        }

        // Only jids that produced rows are swapped out; if none did, replaceEntries returns early
        // and nothing is saved.
        replaceEntries(entries);
    }

    public ArrayList<ContactRingtoneEntry> getEntries() {
        return mList;
    }

    /**
     * Walks a copy of mList and returns the first row whose number matches, or null.
     */
    public ContactRingtoneEntry findEntryByNumber(String number) {
        if (mList.isEmpty()) {
            return null;
        }
        // local copy
        ArrayList<ContactRingtoneEntry> localCopy = new ArrayList<>(mList);
        int size = localCopy.size();
        for (int i = 0; i < size; ++i) {
            ContactRingtoneEntry entry = localCopy.get(i);
            if (StringUtils.isSameString(entry.number, number)) {
                return entry;
            }
        }

        return null;
    }

    /**
     * For every jid in newList, removes all of its current rows, appends the new ones and saves.
     * Example: rows (J1, n1), (J1, n2), (J2, n3) plus newList (J1, n1, r) give (J2, n3), (J1, n1,
     * r).
     */
    public void replaceEntries(ArrayList<ContactRingtoneEntry> newList) {
        if(newList == null || newList.isEmpty()){
            return;
        }

        HashSet<String> jids = new HashSet<>();
        for (ContactRingtoneEntry entry: newList) {
            jids.add(entry.jid);
        }

        // Removing first keeps each jid's rows limited to the numbers just computed, so a number
        // the contact no longer has disappears.
        removeEntriesForJids(jids);
        mList.addAll(newList);
        saveList(mList);
    }

    public void start() {
        // Listener registration comes before the handler exists; a jid reported in between is only
        // added to the pending set.
        ZoomMessengerUIListenerMgr.getInstance().addListener(mListener);
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_SAVE_CONTACTS) {
                    // The copy is what updateByJidList works on, so it does not iterate the live
                    // set; the set is emptied afterwards.
                    HashSet<String> pendingJidsCopy = new HashSet<>(mPendingJids);
                    updateByJidList(pendingJidsCopy);
                    mPendingJids.clear();
                }
            }
        };
        // Runs after the handler is created, so rows come from the ringtone manager only when
        // memory is still empty.
        getInstance().loadIfEmpty();
    }

    public void removeByJid(String jid) {
        HashSet<String> jids = new HashSet<>();
        jids.add(jid);
        // Saves only when a row was removed, so an unknown jid causes no preference write.
        boolean removed = removeEntriesForJids(jids);
        if (removed) {
            saveList(mList);
        }
    }

    /**
     * Reads the stored JSON back into mList; an empty value or a null parse result keeps the
     * current list.
     */
    public void loadSaved() {
        String json = PreferenceUtil.readStringValue(CurrentUserInfo.getPreferenceName(), PREF_KEY_CONTACT_RINGTONE, "");
        if (StringUtils.isEmptyOrNull(json)) {
            return;
        }
        com.google.gson.Gson gsonParser = new com.google.gson.Gson();
        ArrayList<ContactRingtoneEntry> list = (ArrayList<ContactRingtoneEntry>) gsonParser.fromJson(json, new TypeToken<ArrayList<ContactRingtoneEntry>>() {}.getType());
        if (list != null) {
            mList = list;
        }
    }

    public void addRingtoneForJid(String jid) {
        ZMRingtoneMgr ringtoneMgr = RingtoneHelper.getRingtoneMgr();
        if (ringtoneMgr == null) {
            return;
        }
        // Uses the ringtone id from the manager's data for this jid, and does nothing when there
        // is no data or the id is empty.
        PTAppProtos.RingtoneDataProto ringtoneDataProto = ringtoneMgr.getRingtoneDataByJid(jid);
        if (ringtoneDataProto != null) {
            String ringtoneId = ringtoneDataProto.getId();
            if (StringUtils.isEmptyOrNull(ringtoneId)) {
                return;
            }
            addEntries(jid, ringtoneId);
        }
    }

    public void rebuildEntries() {
        ZMRingtoneMgr ringtoneMgr = RingtoneHelper.getRingtoneMgr();
        if (ringtoneMgr == null) {
            return;
        }
        // Clearing and saving first means that if nothing is built, the stored list stays empty,
        // because replaceEntries ignores an empty list.
        mList.clear();
        saveList(mList);
        List<PTAppProtos.ContactRingtoneProto> list = ringtoneMgr.getContactRingtones();
        if (list != null) {
            ArrayList<ContactRingtoneEntry> createdList = new ArrayList<>();
            for (int i = 0; i < list.size(); ++i) {
                PTAppProtos.ContactRingtoneProto ringtoneProto = list.get(i);
                String jid = ringtoneProto.getJid();
                if (StringUtils.isEmptyOrNull(jid)) {
                    continue;
                }
                // Contacts that cannot be found are skipped; found contacts with no numbers add no
                // rows.
                Set<String> numbers = getContactNumbers(jid);
                if (numbers == null) {
                    continue;
                }
                for (String number : numbers) {
                    ContactRingtoneEntry entry = new ContactRingtoneEntry();
                    entry.number = number;
                    entry.ringtone = ringtoneProto.getRingtone();
                    entry.jid = ringtoneProto.getJid();
                    createdList.add(entry);
                }
            }
            replaceEntries(createdList);
        }

    }

    public void onBuddyInfoUpdated(String jid) {
        // Queues the jid of the cached match rather than the incoming one; a cache miss or no
        // matched item queues nothing.
        BuddyDataManager.SearchResult searchResult = BuddyDataManager.getInstance().searchCache(jid, false, true);
        if (searchResult != null) {
            PTAppProtos.NumberMatchedBuddyItem matchedBuddyItem = searchResult.getMatchedItem();
            if (matchedBuddyItem != null) {
                queueJid(matchedBuddyItem.getJid());
            }
        }
    }

    /**
     * Looks in the sync cache first, then asks the messenger. It returns null when the contact or
     * its extended info is missing, and an empty set when there is no cloud SIP info.
     */
    private Set<String> getContactNumbers(String jid) {
        ZmBuddyMetaInfo buddyMetaInfo = ZMBuddySyncInstance.getInsatance().getBuddyByJid(jid);
        if (buddyMetaInfo == null) {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return null;
            }
            // not in the sync cache, fall back to the messenger's buddy
            buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(zoomMessenger.getBuddyWithJID(jid));
        }
        if (buddyMetaInfo == null) {
            return null;
        }

        ZmBuddyExtendInfo extendInfo = buddyMetaInfo.getBuddyExtendInfo();
        if (extendInfo == null) {
            return null;
        }
        // Keeps insertion order and drops duplicates: extension 1001 and direct numbers [2002,
        // 1001] give {1001, 2002}.
        LinkedHashSet<String> res = new LinkedHashSet<>();
        ContactCloudSIP contactCloudSIP = extendInfo.getICloudSIPCallNumber();
        if (contactCloudSIP != null) {
            String extensionNumber = extendInfo.getExtensionNumber();
            if (!StringUtils.isEmptyOrNull(extensionNumber)) {
                res.add(extensionNumber);
            }

            List<String> directNumberList = contactCloudSIP.getDirectNumber();
            if (directNumberList != null) {
                if (!directNumberList.isEmpty()) {
                    res.addAll(directNumberList);
                }
            }
        }

        return res;
    }

    private ArrayList<ContactRingtoneEntry> createEntries(String jid, String ringtoneId) {
        Set<String> numbers = getContactNumbers(jid);
        if (numbers== null) {
            return null;
        }

        // One row per number, all with the same jid and ringtone id.
        ArrayList<ContactRingtoneEntry> list = new ArrayList<>(numbers.size());
        for (String number: numbers) {
            ContactRingtoneEntry res = new ContactRingtoneEntry();
            res.number = number;
            res.ringtone = ringtoneId;
            res.jid = jid;
            list.add(res);
        }

        return list;
    }

    /**
     * Remove entries from mList by jids
     * Note: Call this method will not trigger saving list work
     */
    private boolean removeEntriesForJids(Set<String> jids) {
        boolean removed = false;
        // Stepping i back after a removal re-checks the element that shifted into slot i; without
        // it, two adjacent rows for the same jid would leave the second behind.
        for (int i = 0; i < mList.size(); ++i) {
            ContactRingtoneEntry entry = mList.get(i);
            if (jids.contains(entry.jid)) {
                mList.remove(i);
                --i;
                removed = true;
            }
        }
        return removed;
    }

    private void addEntries(String jid, String ringtoneId) {
        // createEntries may return null; replaceEntries treats that as no change.
        ArrayList<ContactRingtoneEntry> entries = createEntries(jid, ringtoneId);
        replaceEntries(entries);
    }

    public void stop() {
        // Clears only memory; the saved JSON is kept for a later loadSaved.
        mList.clear();
        mPendingJids.clear();
        ZoomMessengerUIListenerMgr.getInstance().removeListener(mListener);
        if (mHandler != null) {
            // Drops any pending batch message; jids still in the pending set were cleared above.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * The serialized names a, b and c are the keys in the stored JSON; renaming them would stop
     * earlier saved lists from reading back into these fields.
     */
    public static class ContactRingtoneEntry {
        // stored JSON keys
        @SerializedName("a")
        public String jid;
        @SerializedName("b")
        public String number;
        @SerializedName("c")
        public String ringtone;
    }
}
