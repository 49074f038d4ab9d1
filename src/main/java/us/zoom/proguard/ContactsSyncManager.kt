/*
 * Mirrors app contacts into the Android contacts provider as raw contacts owned by an account
 * named after the package. Each synced number gets a call row and a text row with custom MIME
 * types. When the object is first used, init runs initAccount to find or create that account.
 * syncContacts schedules performSync, which calls syncContact for each contact. syncContact
 * compares the contact's current numbers with its previously synced set and, when they differ,
 * deletes the old raw contact and inserts a new one in one batch, using the labels from setLabels.
 */
package us.zoom.proguard

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import us.zoom.business.buddy.model.ZmContact
import us.zoom.core.helper.ZMLog
import us.zoom.libtools.ZmBaseApplication

object ContactsSyncManager {

    private const val LOG_TAG = "ABContactsManager"

    /**
     * Custom data-row MIME types; every synced number gets one row of each, holding the number in
     * DATA1, the label in DATA2, label plus number in DATA3 and the contact id in DATA4.
     */
    const val CALL_MIME_TYPE = "vnd.android.cursor.item/vnd.us.zoom.videomeetings.call"
    const val TEXT_MIME_TYPE = "vnd.android.cursor.item/vnd.us.zoom.videomeetings.text"

    /**
     * Account that owns every raw contact written here; set by initAccount, and while it is null
     * syncContact does nothing.
     */
    private var mSyncAccount: Account? = null
    /**
     * Labels written into DATA2 and prefixed to DATA3 of each call and text row; setLabels
     * replaces them, and only rows inserted afterwards pick up the change.
     */
    private var mCallLabel = "Zoom phone"
    private var mTextLabel = "Zoom text"

    /**
     * Set to true when performSync starts and false when it finishes; Volatile so other threads
     * see the change, and exposed to Java as isSyncing().
     */
    @Volatile
    @get:JvmName("isSyncing")
    var syncing = false

    /**
     * Runs once, on first access to the object, so account setup is tried before any sync.
     */
    init {
        initAccount()
    }

    /**
     * Deletes the sync account's raw contacts whose sync1 column equals the given id.
     * CALLER_IS_SYNCADAPTER makes the provider remove the rows outright instead of only flagging
     * them deleted. Ids of zero or below are skipped, and failures are swallowed so the sync goes
     * on.
     */
    private fun deleteRawContacts(
        resolver: ContentResolver,
        accountType: String,
        syncedContactId: Int
    ) {
        if (syncedContactId <= 0) {
            return
        }

        try {
            resolver.delete(
                ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                    .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                    .appendQueryParameter(
                        ContactsContract.RawContacts.ACCOUNT_NAME,
                        mSyncAccount?.name
                    )
                    .appendQueryParameter(
                        ContactsContract.RawContacts.ACCOUNT_TYPE,
                        accountType
                    ).build(), "sync1 = " + syncedContactId, null
            )
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Makes one contact's raw contact match its current numbers. It gathers each account's
     * normalized numbers, falling back to the raw number, and returns early if nothing changed.
     * Otherwise it deletes the old raw contact and inserts a new one with a name row plus a call
     * row and a text row per number.
     */
    private fun syncContact(resolver: ContentResolver, accountType: String, contact: ZmContact) {
        if (mSyncAccount == null) {
            return
        }

        val syncedContactId = contact.syncedContactId
        val syncedNumbers = contact.syncedNumbers
        // A contact with no number only has its earlier raw contact removed, if anything was
        // synced; nothing is inserted.
        if (StringUtils.isEmptyOrNull(contact.number)) {
            if (!CollectionUtils.isEmpty(syncedNumbers)) {
                deleteRawContacts(resolver, accountType, syncedContactId)
            }

            return
        }
        // The HashSet drops duplicates, so a number shared by two accounts yields one pair of
        // rows; accounts holding {A, B} and {B} give {A, B}.
        val numberSets = HashSet<String>()
        for (account in contact.accounts) {
            if (CollectionUtils.isEmpty(account.phoneNumbers)) {
                continue
            }
            for (phoneNumber in account.phoneNumbers) {
                var number = phoneNumber.normalizedNumber
                if (number == null) {
                    number = phoneNumber.number
                }
                if (number == null) {
                    continue
                }
                numberSets.add(number)
            }
        }

        // An unchanged number set skips both the delete and the reinsert, so the provider is not
        // written to.
        if (numberSets == syncedNumbers) {
            return
        }

        // The old raw contact goes first so a changed contact does not end up with two raw
        // contacts.
        if (!CollectionUtils.isEmpty(syncedNumbers)) {
            deleteRawContacts(resolver, accountType, syncedContactId)
        }

        // If no account has a usable number, the old rows are gone and nothing replaces them.
        if (CollectionUtils.isEmpty(numberSets)) {
            return
        }
        // This insert must stay at index 0, because every data row back-references index 0 for its
        // RAW_CONTACT_ID. sync1 stores contact.contactId, and deleteRawContacts matches sync1
        // against syncedContactId.
        val operationList = ArrayList<ContentProviderOperation>()
        operationList.add(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, mSyncAccount?.name)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType)
                .withValue("sync1", contact.contactId).build()
        )
        // The name row gives the raw contact its display name as the given name.
        operationList.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                    ContactsContract.Data.RAW_CONTACT_ID,
                    0
                )
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                )
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                    contact.displayName
                ).build()
        )
        // Each number adds two rows, so N numbers make a batch of 2 + 2N operations; for example,
        // 3 numbers give 8.
        for (number in numberSets) {
            operationList.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, CALL_MIME_TYPE)
                    .withValue(ContactsContract.Data.DATA1, number)
                    .withValue(ContactsContract.Data.DATA2, mCallLabel)
                    .withValue(ContactsContract.Data.DATA3, "$mCallLabel $number")
                    .withValue(
                        ContactsContract.Data.DATA4,
                        contact.contactId
                    ).build()
            )
            operationList.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, TEXT_MIME_TYPE)
                    .withValue(ContactsContract.Data.DATA1, number)
                    .withValue(ContactsContract.Data.DATA2, mTextLabel)
                    .withValue(ContactsContract.Data.DATA3, "$mTextLabel $number")
                    .withValue(
                        ContactsContract.Data.DATA4,
                        contact.contactId
                    ).build()
            )
        }

        // A failing batch is logged and does not stop the remaining contacts in performSync.
        try {
            resolver.applyBatch(ContactsContract.AUTHORITY, operationList)
        } catch (e: Exception) {
            ZMLog.e(LOG_TAG, e, "Add contact failed")
        }
    }

    /**
     * Only affects rows inserted later; existing rows keep their old labels until their contact is
     * re-synced.
     */
    fun setLabels(callLabel: String, textLabel: String) {
        mCallLabel = callLabel
        mTextLabel = textLabel
    }

    /**
     * Picks the account named after the package from the accounts of that type and stores it in
     * mSyncAccount. If none matches, it creates one with an empty password and no extras. Errors
     * are logged, not thrown.
     */
    @SuppressLint("MissingPermission")
    fun initAccount() {
        // Without an app context mSyncAccount stays null, which turns syncContact into a no-op.
        val context: Context = ZmBaseApplication.getAppContext() ?: return
        val accountManager = AccountManager.get(context)
        try {
            val accounts = accountManager.getAccountsByType(context.packageName)
            var hasValidAccount = false
            for (i in accounts.indices) {
                if (accounts[i].name == context.packageName) {
                    mSyncAccount = accounts[i]
                    hasValidAccount = true
                }
                if (!hasValidAccount) {
                    try {
                        accountManager.removeAccount(accounts[i], null, null)
                    } catch (e: Exception) {
                        ZMLog.e(
                            LOG_TAG,
                            e,
                            "exception in removeAccount"
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            ZMLog.e(LOG_TAG, e, "exception")
        }
        // mSyncAccount is assigned before addAccountExplicitly, so it stays set even if that call
        // throws.
        if (mSyncAccount == null) {
            try {
                mSyncAccount = Account(context.packageName, context.packageName)
                accountManager.addAccountExplicitly(mSyncAccount, "", null)
            } catch (e: Exception) {
                ZMLog.e(
                    LOG_TAG,
                    e,
                    "exception in addAccountExplicitly"
                )
            }
        }
    }

    /**
     * Syncs the contacts in list order and logs the elapsed milliseconds; the package name serves
     * as the account type for every contact.
     */
    private fun performSync(contacts: List<ZmContact>) {
        syncing = true
        val startTime = System.currentTimeMillis()
        val app = ZmBaseApplication.getAppContext() ?: return
        val resolver = app.contentResolver
        if (resolver == null) {
            return
        }
        val accountType = app.packageName
        for (contact in contacts) {
            syncContact(resolver, accountType, contact)
        }
        ZMLog.i(LOG_TAG, "Time: %d", System.currentTimeMillis() - startTime)
        syncing = false
    }

    /**
     * Only hands the list to ZmThreadUtils.schedule and returns; the actual work runs later in
     * performSync.
     */
    @Synchronized
    fun syncContacts(contacts: List<ZmContact>) {
        ZmThreadUtils.schedule { performSync(contacts) }
    }
}
