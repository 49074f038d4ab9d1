/*
 * Keeps one in-memory copy of the device address book for the whole process and answers phone and
 * email lookups from it. Each contact id becomes one ZmContact, with its phone numbers and emails
 * grouped by account type. reloadAllContacts starts a ContactsLoadTask and waits up to a second on
 * lock. Meanwhile loadContacts reads the Data table, compares it with the current contacts and
 * wakes the waiter. onLoadContactsTaskComplete then swaps the result in under lock, clears the
 * lookup caches and notifies listeners. A content observer on phone data marks the copy stale, so
 * hasContactsPermission reports that a reload is due.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import us.zoom.business.buddy.model.ZmContact;
import us.zoom.business.buddy.model.ZmContactType;
import us.zoom.business.buddy.model.ZmEmail;
import us.zoom.business.buddy.model.ZmPhoneNumber;
import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmOsUtils;

public class ContactsCache extends ContentObserver {
    private static final String TAG = "ZmContactsCache";

    private static ContactsCache instance;

    /**
     * Length bounds, in characters, of the normalized phone numbers seen so far. They start at 9
     * and 15, are only ever widened by loadContacts and are never reset.
     */
    private int maxLength;
    private int minLength;

    /**
     * READ_CONTACTS check result from the last reloadAllContacts attempt. It starts at -1, the
     * platform's denied value, so a grant seen by hasContactsPermission before any reload counts
     * as a change.
     */
    private int permissionState;
    /**
     * Cleared and refilled in place on each completed load, so the list object handed out by
     * getContacts stays the same.
     */
    private ArrayList<ZmContact> contacts;
    /**
     * Normalized numbers that were absent from the previous load; null only after
     * resetSyncedNumbers until the next load completes.
     */
    private Set<String> syncedNumbers;

    /**
     * Lookup caches keyed by the exact input string. A miss is stored as
     * ZmContact.invalidInstance(), so repeated misses skip the search. Both caches are cleared
     * when a load completes.
     */
    private HashMap<String, ZmContact> phoneContactCache;
    private HashMap<String, ZmContact> emailContactCache;

    /**
     * Guards the contact state and is also the monitor that reloadAllContacts waits on and
     * loadContacts notifies.
     */
    private final Object lock = new Object();

    private boolean isLoaded = false;
    /**
     * Set by onChange when phone data changes outside a sync; cleared when a load completes.
     */
    private boolean contactsChanged = false;

    /**
     * Non-null from the start of a load until onLoadContactsTaskComplete. While it is set,
     * reloadAllContacts starts nothing and returns false.
     */
    private ContactsLoadTask loadTask;
    private ListenerList listeners;

    /**
     * Keyed by the E.164 form of each raw phone number, as built in loadContacts. It is kept
     * unchanged when a load reads no contacts.
     */
    private HashMap<String, ZmContact> contactsByNumber;
    /**
     * Calling code for the current ISO country, refreshed at the start of each loadContacts. It is
     * prefixed to numbers whose normalized form yields no country code.
     */
    private static String countryCode;

    /**
     * Created lazily on the first call under the class lock; construction also tries to register
     * the content observer.
     */
    public static synchronized ContactsCache getInstance() {
        if (instance == null) {
            instance = new ContactsCache();
        }
        return instance;
    }

    private ContactsCache() {
        // The observer's handler runs on the main looper, so onChange is delivered on the main
        // thread.
        super(new Handler(Looper.getMainLooper()));
        maxLength = 15;
        minLength = 9;
        permissionState = -1;
        contacts = new ArrayList<>();
        syncedNumbers = new HashSet<>();
        phoneContactCache = new HashMap<>();
        emailContactCache = new HashMap<>();
        listeners = new ListenerList();

        // Registers only if READ_CONTACTS is already granted; otherwise nothing is observed until
        // registerContentObserver2 is called again.
        registerContentObserver2();
    }

    /**
     * Casts every registered listener to ContactsCacheListener; addListener accepts only that
     * type.
     */
    private void notifyListeners() {
        IListener[] all = listeners.getAll();
        if (all != null) {
            for (IListener listener : all) {
                ((ContactsCacheListener) listener).onMeetingEvent();
            }
        }
    }

    /**
     * if a contacts is matched by zm user,it should updateMatchedJid
     */
    public boolean updateMatchedJid(int contactID, String matchedJid) {

        // Returns false for an empty jid, for an unknown contact id, or when the contact already
        // holds this jid, so listeners hear only of real changes. loadContacts creates one contact
        // per id, so the first match is the only one.
        if (StringUtils.isEmptyOrNull(matchedJid)) {
            return false;
        }

        ZmContact matchedContact = null;

        for (ZmContact contact : contacts) {
            if (contact.contactId == contactID && !StringUtils.isSameString(contact.matchedJid, matchedJid)) {
                matchedContact = contact;
                break;
            }
        }

        if (matchedContact != null) {
            matchedContact.matchedJid = matchedJid;
            notifyListeners();
            return true;
        } else {
            return false;
        }
    }


    public ZmContact getContactAt(int index) {

        synchronized (lock) {
            // Out-of-range indexes, including any index on an empty list, yield null rather than
            // throwing.
            if (index < 0 || index >= contacts.size()) {
                return null;
            }
            return contacts.get(index);
        }
    }

    public int getContactCount() {
        synchronized (lock) {
            return contacts.size();
        }
    }

    /**
     * Returns the live list, not a copy; it is cleared and refilled whenever a load completes.
     */
    public List<ZmContact> getContacts() {
        return contacts;
    }

    public ArrayList<String> getSyncedNumbers() {
        if (syncedNumbers == null) {
            return null;
        }
        // Returns a snapshot copy, or null after resetSyncedNumbers until the next load completes.
        return new ArrayList<>(syncedNumbers);
    }

    public boolean isLoaded() {
        synchronized (lock) {
            return isLoaded;
        }
    }

    /**
     * Maps each current contact's id, as a string, to the contact. If nothing is loaded it calls
     * reloadContacts first. When loadContacts calls this during its own pending load, loadTask is
     * set, so the reload returns false and the map comes back empty.
     */
    private HashMap<String, ZmContact> buildContactMap() {

        synchronized (lock) {
            HashMap<String, ZmContact> contactsByNumber = new HashMap<>();
            if ((isLoaded() || reloadContacts())) {
                for (int i = 0, size = getContactCount(); i < size; i++) {
                    ZmContact contact = getContactAt(i);
                    if (contact != null) {
                        contactsByNumber.put(String.valueOf(contact.contactId), contact);
                    }
                }
            }
            return contactsByNumber;
        }
    }

    public void onLoadContactsTaskComplete(ContactsLoadResult r) {
        // A null result is ignored entirely.
        if (r == null) {
            return;
        }

        synchronized (lock) {
            loadTask = null;
            isLoaded = true;

            // syncedNumbers is replaced only when this load found new numbers. Otherwise the
            // previous set stays, or an empty set takes the place of a reset null.
            boolean updated = r.updated;
            if (updated) {
                syncedNumbers = r.syncedNumbers;
            }
            if (syncedNumbers == null) {
                syncedNumbers = new HashSet<>();
            }

            // contacts is emptied even when the result carries none, so an empty result leaves the
            // cache empty but marked loaded.
            contacts.clear();

            if (r.contacts != null) {
                contacts.addAll(r.contacts);
            }
            if (r.contactsByNumber != null) {
                contactsByNumber = r.contactsByNumber;
            }
            // Cached lookups, including stored misses, are dropped so they are recomputed against
            // the new data.
            phoneContactCache.clear();
            emailContactCache.clear();
            contactsChanged = false;
            if (!CollectionUtils.isEmpty((Collection) r.contacts)) {
                ContactsSyncManager.INSTANCE.syncContacts(r.contacts);
            }
            ZMLog.i(TAG, "onLoadContactsTaskComplete, updated=%b, newItemsCount=%d", r.updated, syncedNumbers != null ? syncedNumbers.size() : 0);

            // Listeners hear only of new numbers or a renamed contact; a removed contact on its
            // own notifies nobody.
            if (updated || r.nameUpdated) {
                notifyListeners();
            }
        }
    }

    public ZmContact getContactByEmail(String mail) {
        synchronized (lock) {
            if (StringUtils.isEmptyOrNull(mail)) {
                return null;
            }
            ZmContact contact = null;
            // A cached hit returns at once; the invalid sentinel means an earlier search found
            // nothing.
            contact = emailContactCache.get(mail);
            if (contact != null) {
                if (contact.isInvalidInstance()) {
                    return null;
                } else {
                    return contact;
                }
            }
            // If nothing is loaded and the reload does not finish within its wait, null is
            // returned without caching a miss, so the next call tries again.
            if (!isLoaded() && !reloadContacts()) {
                return null;
            }
            // Linear scan in display-name order; the first contact whose hasEmail matches wins.
            for (ZmContact contact1 : contacts) {
                if (contact1.hasEmail(mail)) {
                    contact = contact1;
                    break;
                }
            }
            if (contact != null) {
                emailContactCache.put(mail, contact);
            } else {
                emailContactCache.put(mail, ZmContact.invalidInstance());
            }
            return contact;
        }
    }

    public ZmContact getContactByPhone(String phoneNumber) {
        synchronized (lock) {
            if (StringUtils.isEmptyOrNull(phoneNumber)) {
                return null;
            }
            ZmContact contact = null;
            contact = phoneContactCache.get(phoneNumber);
            if (contact != null) {
                if (contact.isInvalidInstance()) {
                    return null;
                } else {
                    return contact;
                }
            }
            if (!isLoaded() && !reloadContacts()) {
                return null;
            }
            // Inputs outside the accepted length range skip the map but still cache a miss. With
            // the initial bounds of 9 and 15, lengths 8 to 16 pass.
            if (isValidLength(phoneNumber)) {
                // Uses the same region and empty default as the keys built in loadContacts, so the
                // raw input and the stored numbers are compared in E.164 form.
                String formattedPhoneNumber = PhoneUtils.formatPhoneNumberAsE164(phoneNumber,
                        CountryCodeHelper.getIsoCountryCode(ZmBaseApplication.getAppContext()), "");
                HashMap<String, ZmContact> contactMap = contactsByNumber;
                if (contactMap != null) {
                    contact = contactMap.get(formattedPhoneNumber);
                }
            }
            if (contact != null) {
                phoneContactCache.put(phoneNumber, contact);
            } else {
                phoneContactCache.put(phoneNumber, ZmContact.invalidInstance());
            }
            return contact;
        }
    }

    /**
     * Counts every character of the raw string, separators included, and allows one character
     * below minLength and one above maxLength. For example, after a load sees an 18-character
     * normalized number, maxLength is 18 and inputs of up to 19 characters pass.
     */
    private boolean isValidLength(String phoneNumber) {
        int phoneNumberLength = 0;
        boolean result = false;
        if (StringUtils.isEmptyOrNull(phoneNumber)) {
            return result;
        }
        phoneNumberLength = phoneNumber.length();
        result = (phoneNumberLength >= minLength - 1 && phoneNumberLength <= maxLength + 1);
        ZMLog.i(TAG, "[isValidLength]phoneNumber:%s,phoneNumberLength:%d, maxLength:%d,minLength:%d,result:%b",
                phoneNumber, phoneNumberLength, maxLength, minLength, result);
        return result;
    }

    /**
     * Collects the normalizedNumber of every phone in every account of the current contacts,
     * reloading first if nothing is loaded. loadContacts calls this before its result is applied,
     * so here it yields the previous load's numbers.
     */
    public Set<String> getAllPhoneNumbers() {
        synchronized (lock) {
            Set<String> set = new HashSet<>();
            if (isLoaded() || reloadContacts()) {
                for (int i = 0, size = getContactCount(); i < size; i++) {
                    ZmContact contact = getContactAt(i);
                    if (contact != null) {
                        ArrayList<ZmContactType> accounts = contact.accounts;
                        if (accounts != null) {
                            for (ZmContactType account : accounts) {
                                ArrayList<ZmPhoneNumber> plist = account.phoneNumbers;
                                if (plist == null) {
                                    continue;
                                }
                                for (ZmPhoneNumber phoneNumber : plist) {
                                    set.add(phoneNumber.normalizedNumber);
                                }
                            }
                        }
                    }
                }
            }
            return set;
        }
    }

    /**
     * Removes an already registered identical instance first, so the same listener is never held
     * twice.
     */
    public void addListener(ContactsCacheListener listener) {
        IListener[] listeners = this.listeners.getAll();
        for (int i = 0; i < listeners.length; i++) {
            if (listeners[i] == listener) {
                removeListener((ContactsCacheListener) listeners[i]);
            }
        }
        this.listeners.add(listener);
    }

    public void removeListener(ContactsCacheListener listener) {
        listeners.remove(listener);
    }


    @SuppressWarnings("deprecation")
    public void registerContentObserver2() {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return;
        }

        // On Android 6.0 and later, skips registration when READ_CONTACTS is not granted.
        if (ZmOsUtils.isAtLeastM() && context.checkPermission(Manifest.permission.READ_CONTACTS, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        try {
            // Unregistering first keeps repeated calls from registering this observer twice. Only
            // the phone data URI itself is observed, not its descendants.
            context.getContentResolver().unregisterContentObserver(this);
            context.getContentResolver().registerContentObserver(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, false, this);
        } catch (Exception e) {
            ZMLog.i(TAG, e,
                    "registerContentObserver failed! ");
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        synchronized (lock) {
            // Changes reported while ContactsSyncManager is syncing are ignored and do not mark
            // the cache stale.
            if (ContactsSyncManager.INSTANCE.isSyncing()) {
                return;
            }
            ZMLog.i(TAG, "onChange");
            contactsChanged = !ContactsSyncManager.INSTANCE.isSyncing();
        }
    }

    /**
     * Answers whether a reload is due: contacts changed, nothing is loaded yet, or READ_CONTACTS
     * is granted now while the last reload attempt saw something else.
     */
    public boolean hasContactsPermission() {
        synchronized (lock) {
            boolean hasPermission = false;

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                try {
                    Context context = ZmBaseApplication.getAppContext();
                    if (context != null) {
                        int state = context.checkPermission(Manifest.permission.READ_CONTACTS, Process.myPid(), Process.myUid());
                        // Example: the last reload saw denied (-1) and the check now reads 0, so
                        // this is true; once a reload records 0, it is false again. Before Android
                        // 6.0, only the other two conditions count.
                        hasPermission = state != permissionState && state == PackageManager.PERMISSION_GRANTED;
                    }
                } catch (Throwable e) {
                    ZMLog.e(TAG, e, "check checkPermission exception");
                }
            }

            return contactsChanged || !isLoaded || hasPermission;
        }
    }

    public boolean reloadContacts() {
        return reloadAllContacts(false);
    }


    public boolean reloadAllContacts(boolean forced) {
        synchronized (lock) {
            try {
                Context context = ZmBaseApplication.getAppContext();
                if (context == null) {
                    return false;
                }

                // Records the result for hasContactsPermission. If the check itself throws, the
                // failure is logged and the load still starts.
                permissionState = context.checkPermission(Manifest.permission.READ_CONTACTS, Process.myPid(), Process.myUid());
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            } catch (Throwable e) {
                ZMLog.i(TAG, "checkPermission failed! e=%s", e.getClass().getName());
            }

            // Only one load runs at a time; a caller arriving during one gets false at once.
            if (loadTask == null) {
                ArrayList<ZmContact> cachedContacts = new ArrayList<>();
                cachedContacts.addAll(contacts);

                loadTask = new ContactsLoadTask(this);
                ContactsLoadTask task = loadTask;
                ZMLog.i(TAG, "reloadAllContacts, start");
                loadTask.execute();
                try {
                    // Waits up to one second, releasing lock until loadContacts is done with it. On
                    // timeout it returns false but the task keeps running and reports through
                    // onLoadContactsTaskComplete.
                    long deadline = System.currentTimeMillis() + 1000;
                    lock.wait(1000);
                    // Passes the time left of the one-second budget, floored at 0. A timeout or
                    // failure in get is caught below and returns false, while the task keeps
                    // running.
                    ContactsLoadResult r = task.get(Math.max(0, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
                    ZMLog.i(TAG, "reloadAllContacts, finished, updated=%b, nameUpdated:%b", r != null && r.updated, r != null && r.nameUpdated);
                    return true;
                } catch (Exception e) {
                    ZMLog.i(TAG, "reloadAllContacts, not finised, e=%s", e.getClass().getName());
                    return false;
                }
            } else {
                ZMLog.i(TAG, "reloadAllContacts, loading");
                return false;
            }
        }
    }

    public void resetSyncedNumbers() {
        synchronized (lock) {
            syncedNumbers = null;
        }
    }

    /**
     * Reads the provider without holding the lock, taking it only in getAllPhoneNumbers,
     * buildContactMap and the final notify. If the resolver or the cursor is unavailable, it
     * returns the bare result without notifying, so a waiting reloadAllContacts sleeps its full
     * second.
     */
    public ContactsLoadResult loadContacts() {
        ContactsLoadResult r = new ContactsLoadResult();
        Context context = ZmBaseApplication.getAppContext();
        ContentResolver cr = context.getContentResolver();
        if (cr == null) {
            return r;
        }
        long start = System.currentTimeMillis();
        countryCode = CountryCodeHelper.getCountryCallingCode(CountryCodeHelper.getIsoCountryCode(context));

        String[] PROJECTION = new String[]{
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Contacts.DISPLAY_NAME,

                Phone.NUMBER,
                Phone.NORMALIZED_NUMBER,
                Phone.TYPE,

                Email.ADDRESS,
                Email.TYPE,

                ContactsContract.Data.MIMETYPE,
                "data1",
                "data4",
                "account_type",
                "account_name",
        };

        // Reads every Data row of all contacts, sorted by display name, so contacts and their
        // first phone and email follow name order.
        Cursor cursor = cr.query(ContactsContract.Data.CONTENT_URI, PROJECTION, null, null, Contacts.DISPLAY_NAME + " ASC");
        if (cursor == null) {
            return r;
        }

        int totalContacts = 0;
        ArrayList<ZmContact> loadedContacts = new ArrayList<>();
        HashMap<String, ZmContact> contactsByContactID = new HashMap<>(100);
        Locale locale = RegionUtils.getCurrentLocale();
        boolean nameUpdated = false;
        try {
            int columnIndexId = cursor.getColumnIndex(Phone.CONTACT_ID);
            int columnDisplayName = cursor.getColumnIndex(Contacts.DISPLAY_NAME);
            int columnPhoneNumber = cursor.getColumnIndex(Phone.NUMBER);
            int columnPhoneNormalizedNumber = cursor.getColumnIndex(Phone.NORMALIZED_NUMBER);
            int columnPhoneType = cursor.getColumnIndex(Phone.TYPE);
            int columnEmail = cursor.getColumnIndex(Email.ADDRESS);
            int columnEmailType = cursor.getColumnIndex(Email.TYPE);
            // Phone.NORMALIZED_NUMBER and Phone.NUMBER are the generic data4 and data1 columns, so
            // for the custom call rows these indexes read its synced id and synced number.
            int columnEmailNormalizedNumber = cursor.getColumnIndex(Phone.NORMALIZED_NUMBER);
            int columnSyncedNumber = cursor.getColumnIndex(Phone.NUMBER);
            int columnMimeType = cursor.getColumnIndex(ContactsContract.Data.MIMETYPE);
            int columnAccountType = cursor.getColumnIndex("account_type");
            int columnAccountName = cursor.getColumnIndex("account_name");

            while (cursor.moveToNext()) {
                // Counts rows, not contacts: a contact with three phone rows adds three.
                totalContacts++;
                int contactId = cursor.getInt(columnIndexId);
                String displayName = cursor.getString(columnDisplayName);
                String accountType = StringUtils.safeString(cursor.getString(columnAccountType));
                String accountName = StringUtils.safeString(cursor.getString(columnAccountName));
                String phoneNumber = cursor.getString(columnPhoneNumber);
                String phoneNormalizedNumber = cursor.getString(columnPhoneNormalizedNumber);
                int phoneType = cursor.getInt(columnPhoneType);
                String email = cursor.getString(columnEmail);
                int emailType = cursor.getInt(columnEmailType);
                String mimeType = cursor.getString(columnMimeType);

                // Rows of any other mimetype, such as names or photos, are skipped. The first kept
                // row of a contact id creates its ZmContact with name and sort key.
                if (Phone.CONTENT_ITEM_TYPE.equals(mimeType) || Email.CONTENT_ITEM_TYPE.equals(mimeType) || "vnd.android.cursor.item/vnd.us.zoom.videomeetings.call".equals(mimeType)) {
                    ZmContact contact = contactsByContactID.get(String.valueOf(contactId));
                    if (null == contact) {
                        contact = new ZmContact();
                        loadedContacts.add(contact);
                        contactsByContactID.put(String.valueOf(contactId), contact);
                        contact.contactId = contactId;
                        contact.displayName = displayName;
                        contact.sortKey = SortKeyUtils.getSortKey(displayName, locale);
                    }

                    // Numbers and emails are grouped per account type; the account name comes from
                    // the first row of that type.
                    ZmContactType contactType = contact.containsContactType(accountType);
                    if (contactType == null) {
                        contactType = new ZmContactType(accountType, accountName);
                        contact.addContactType(contactType);
                    }
                    if (Phone.CONTENT_ITEM_TYPE.equals(mimeType) && !StringUtils.isEmptyOrNull(phoneNumber)) {
                        // The contact's first phone number becomes its primary one. When no
                        // country code can be parsed from the provider's normalized form, the
                        // current calling code is prefixed: with code 49 and raw 0301234,
                        // normalizedNumber becomes +490301234.
                        if (StringUtils.isEmptyOrNull(contact.number)) {
                            contact.type = phoneType;
                            contact.number = phoneNumber;
                            contact.normalizedNumber = phoneNormalizedNumber;
                            contact.normalizeCountryCode = CountryCodeUtils.parseCountryCode(contact.normalizedNumber);
                            if (contact.normalizeCountryCode == null) {
                                contact.normalizedNumber = "+" + countryCode + phoneNumber;
                                contact.normalizeCountryCode = CountryCodeUtils.parseCountryCode(contact.normalizedNumber);
                            }
                        }
                        // A number this account already holds is not added twice.
                        if (contactType.containsPhoneNumber(phoneNumber) == null) {
                            if (TextUtils.isEmpty(phoneNumber)) {
                                //wrong data, ignore
                                continue;
                            }
                            String countryCode = null;
                            String pstnNumber = phoneNormalizedNumber;
                            // The primary number reuses its derived normalized form and country
                            // code; other numbers keep the provider's normalized number, which may
                            // be null.
                            if (TextUtils.equals(phoneNumber, contact.number)) {
                                countryCode = contact.normalizeCountryCode;
                                pstnNumber = contact.normalizedNumber;
                            } else {
                                countryCode = CountryCodeUtils.parseCountryCode(phoneNormalizedNumber);
                            }
                            contactType.addPhoneNumber(new ZmPhoneNumber(phoneNumber, pstnNumber, phoneType, countryCode));
                            // The bounds only widen, using the normalized length including the
                            // leading plus. A 17-character number raises maxLength from 15 to 17
                            // for all later lookups.
                            int phoneNumberLength = pstnNumber == null ? 0 : pstnNumber.length();
                            if (phoneNumberLength > 0) {
                                if (minLength > phoneNumberLength) {
                                    minLength = phoneNumberLength;
                                }
                                if (maxLength < phoneNumberLength) {
                                    maxLength = phoneNumberLength;
                                }
                            }
                        }
                    }

                    if (Email.CONTENT_ITEM_TYPE.equals(mimeType) && !StringUtils.isEmptyOrNull(email)) {
                        // The first email becomes the contact's primary one; each address is kept
                        // once per account.
                        if (StringUtils.isEmptyOrNull(contact.email)) {
                            contact.email = email;
                            contact.emailType = emailType;
                        }
                        if (contactType.containsEmail(email) == null) {
                            contactType.addEmail(new ZmEmail(emailType, email));
                        }
                    }

                    if ("vnd.android.cursor.item/vnd.us.zoom.videomeetings.call".equals(mimeType)) {
                        // syncedContactId comes from the first such row, and every such row adds
                        // its number to the contact's synced numbers.
                        if (contact.syncedContactId == 0) {
                            contact.syncedContactId = cursor.getInt(columnEmailNormalizedNumber);
                        }
                        contact.addSyncedNumber(cursor.getString(columnSyncedNumber));
                    }
                }
            }


            ZMLog.i(TAG, "total count:%d, maxLength:%d,minLength:%d,time:%d", totalContacts, maxLength, minLength, System.currentTimeMillis() - start);

        } finally {
            cursor.close();
        }
        // The cache still holds the previous load at this point, so these are the old numbers and
        // the old contacts by id. If nothing was loaded and this is the pending load, both come
        // back empty and every number counts as new.
        Set<String> allPhoneNumbers = getAllPhoneNumbers();

        HashMap<String, ZmContact> contactsByNumber = buildContactMap();
        HashMap<String, ZmContact> contactsByNumber2 = null;
        HashSet<String> pendingSyncPhoneNumbers = new HashSet<>();
        if (!CollectionUtils.isEmpty(loadedContacts)) {
            contactsByNumber2 = new HashMap<>();
            String regionCode = CountryCodeHelper.getIsoCountryCode(context);
            for (ZmContact contact : loadedContacts) {
                if (contact.accounts == null) {
                    continue;
                }
                for (ZmContactType account : contact.accounts) {
                    if (account.phoneNumbers == null) {
                        continue;
                    }
                    for (ZmPhoneNumber phoneNumber : account.phoneNumbers) {
                        // Numbers absent from the previous load are reported for syncing.
                        if (!allPhoneNumbers.contains(phoneNumber.normalizedNumber)) {
                            pendingSyncPhoneNumbers.add(phoneNumber.normalizedNumber);
                        }
                        // When two contacts share a number, the one later in name order owns the
                        // key.
                        contactsByNumber2.put(PhoneUtils.formatPhoneNumberAsE164(phoneNumber.number, regionCode, ""), contact);
                    }
                }
                // nameUpdated turns true when a contact id from the previous load now has a
                // different display name; contacts new to this load do not count.
                if (!nameUpdated) {
                    ZmContact oldContact = contactsByNumber.get(String.valueOf(contact.contactId));

                    if ((oldContact != null) && !StringUtils.isSameStringStrict(oldContact.displayName, contact.displayName)) {
                        nameUpdated = true;
                    }
                }
            }
        }
        r.syncedNumbers = pendingSyncPhoneNumbers;
        r.contacts = loadedContacts;
        // Stays null when no contacts were read; onLoadContactsTaskComplete then keeps the old
        // number map.
        r.contactsByNumber = contactsByNumber2;
        r.updated = !pendingSyncPhoneNumbers.isEmpty();
        r.nameUpdated = nameUpdated;
        // Wakes reloadAllContacts, which may be waiting on lock for up to one second.
        synchronized (lock) {
            lock.notifyAll();
        }
        return r;
    }
}
