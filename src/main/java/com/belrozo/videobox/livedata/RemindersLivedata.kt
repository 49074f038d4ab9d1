/*
 * Keeps a filtered, display-ready list of message reminders as LiveData, rebuilding it from the
 * reminder repository whenever messenger or link-preview events arrive, on a 60-second timer, or
 * when a caller changes the filter, highlight or playing item. fetchLatestReminders is the single
 * rebuild path: it sorts each reminder into shown, needs-sync or needs-cleanup, decorates shown
 * ones through decorateReminder, applies filterType and posts the result. Shared state
 * (highlightTimes, pendingRequests, pendingItem, filterType) carries information between callbacks
 * and rebuilds. onActive registers the listeners and starts the timer, and onInactive undoes both,
 * so events only drive rebuilds while the LiveData has active observers.
 */
package com.belrozo.videobox.livedata

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.belrozo.videobox.livedata.RemindersLivedata.Companion.ReminderFilterType
import com.belrozo.videobox.ptapp.CrawlerLinkPreviewUI
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr
import com.belrozo.videobox.ptapp.mm.GroupAction
import com.belrozo.videobox.ptapp.mm.ZoomMessenger
import com.belrozo.videobox.view.mm.MMMessageItem
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.FileUtils
import us.zoom.proguard.LinkPreviewUtils
import us.zoom.proguard.MessageReminderSource
import us.zoom.proguard.RegionUtils
import us.zoom.proguard.ReminderIdentifier
import us.zoom.proguard.RemindersListModel
import us.zoom.proguard.ReminderMessageItem
import us.zoom.proguard.buildNotificationBody
import us.zoom.proguard.SessionRegistry
import us.zoom.proguard.ZoomMessengerProvider
import us.zoom.proguard.exhaustive
import us.zoom.videomeetings.R

/**
 * filterType can be replaced later through setFilterType, which also rebuilds the list.
 */
class RemindersLivedata(
    private val context: Context,
    private val reminderRepository: MessageReminderSource,
    private var filterType: ReminderFilterType = ReminderFilterType.All
) : LiveData<RemindersListModel>() {

    /**
     * Bound to the main looper, so the refresh timer and every delayed refetch posted by the
     * listeners run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Maps a reminder's session and server time to the wall-clock millis at which its highlight
     * started; highlightPosition writes or removes entries and decorateReminder copies them onto
     * items.
     */
    private val highlightTimes = HashMap<ReminderTimeIdentifier, Long>()

    /**
     * Maps each link-resource request path to the reminder that asked for it; filled during a
     * rebuild and emptied entry by entry when OnDownloadFavicon or OnDownloadImage reports success
     * for that path.
     */
    private val pendingRequests = HashMap<String, ReminderMessageItem>()

    /**
     * The message that should currently show as playing; null means no reminder item should be
     * playing.
     */
    private var pendingItem: MMMessageItem? = null

    /**
     * Returns 0 when no highlight was recorded for the key.
     */
    private fun getHighlightTime(key: ReminderTimeIdentifier): Long {
        return if (highlightTimes.containsKey(key)) {
            highlightTimes[key] ?: 0
        } else {
            0
        }
    }

    /**
     * Turns the reminder's timeout (treated as seconds, positive before it fires, negative after)
     * into a label; only the two outermost ranges use the absolute expiration time, the rest show
     * a relative count.
     */
    private fun formatReminderTime(
        remindTimeout: Int,
        remindExpiration: Long
    ): String {
        val date = Date(remindExpiration)
        // Fresh formatters are built on every call using the current locale.
        val dateFormatter = SimpleDateFormat("MMMM dd, yyyy", RegionUtils.getCurrentLocale())
        val timeFormatter = SimpleDateFormat("h:mm aa", RegionUtils.getCurrentLocale())

        // A day or more ahead shows the full date and time of expiration.
        if (remindTimeout.toLong() >= 86400L) {
            return context.getString(
                R.string.zm_mm_reminders_will_receive_time_285622,
                dateFormatter.format(date),
                timeFormatter.format(date)
            )
        } else if (remindTimeout.toLong() >= 3600L - 59) {
            val hours = ceil((remindTimeout / 3600.0f).toDouble()).toInt()
            return context.resources.getQuantityString(
                R.plurals.zm_mm_reminders_will_receive_hours_285622,
                hours,
                hours
            )
        } else if (remindTimeout > 0) {
            val minutes = ceil((remindTimeout / 60.0f).toDouble()).toInt()
            return context.resources.getQuantityString(
                R.plurals.zm_mm_reminders_will_receive_minutes_285622,
                minutes,
                minutes
            )
        } else if (remindTimeout == 0) {
            return context.getString(R.string.zm_mm_reminders_reminded_now_285622)
        } else if (remindTimeout.toLong() >= -3600L) {
            val minutes = floor((abs(remindTimeout) / 60.0f).toDouble()).toInt()
            return if (minutes < 1) {
                context.getString(R.string.zm_mm_reminders_reminded_now_285622)
            } else {
                context.resources.getQuantityString(
                    R.plurals.zm_mm_reminders_reminded_minutes_285622,
                    minutes,
                    minutes
                )
            }
        } else if (remindTimeout.toLong() >= -86400L) {
            val hours = ceil((abs(remindTimeout) / 3600.0f).toDouble()).toInt()
            return context.resources.getQuantityString(
                R.plurals.zm_mm_reminders_reminded_hours_285622,
                hours,
                hours
            )
        } else {
            return context.getString(
                R.string.zm_mm_reminders_reminded_on_time_285622,
                dateFormatter.format(date),
                timeFormatter.format(date)
            )
        }
    }

    /**
     * Each callback checks its inputs and then calls fetchLatestReminders, passing identifiers of
     * reminders whose message view must be rebuilt when the event concerns specific messages.
     */
    private val messengerListener: IZoomMessengerUIListener = object : SimpleZoomMessengerUIListener() {

        override fun Indicate_DownloadGIFFromGiphyResultIml(
            result: Int,
            request: String?, fileurl: String?, giphyurl: String?, sessionId: String?, msgId: String?
        ) {
            // Only a successful download with both a session and an id can affect a reminder.
            if (result != 0 || sessionId.isNullOrBlank() || msgId.isNullOrBlank()) {
                return
            }
            // The callback's msgId is matched against each reminder message's giphyID, and the
            // reminder's own messageId is what gets marked dirty.
            val reminders = this@RemindersLivedata.value
            val downloadIdentifier = hashSetOf<ReminderIdentifier>()
            if (reminders != null) {
                for (item in reminders.reminders) {
                    if (item.messageItem == null) {
                        continue
                    }
                    if (sessionId == item.messageItem!!.sessionId && msgId == item.messageItem!!.giphyID) {
                        if (!item.messageItem!!.messageId.isNullOrBlank()) {
                            downloadIdentifier.add(
                                ReminderIdentifier(sessionId, item.messageItem!!.messageId!!)
                            )
                        }
                    }
                }
            }
            // When no listed reminder uses this download, no rebuild is done.
            if (downloadIdentifier.isEmpty()) {
                return
            }
            fetchLatestReminders("Indicate_DownloadGIFFromGiphyResultIml", downloadIdentifier)
        }

        override fun Indicate_EditMessageResultIml(
            reqId: String?,
            sessionId: String?,
            msgId: String?,
            localTime: Long,
            svrTime: Long,
            isChanged: Boolean
        ) {
            // The XMPP guid is resolved to the message's own id so the identifier matches the
            // msgId that decorateReminder compares against.
            if (!isChanged || sessionId.isNullOrBlank()) {
                return
            }
            val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2() ?: return
            val zoomSession = zoomMessenger.getSessionById(sessionId) ?: return
            val message = zoomSession.getMessageByXMPPGuid(msgId) ?: return
            val messageID = message.messageID ?: return
            val downloadIdentifier = hashSetOf<ReminderIdentifier>()
            downloadIdentifier.add(ReminderIdentifier(sessionId, messageID))

            if (downloadIdentifier.isEmpty()) {
                return
            }
            fetchLatestReminders("Indicate_EditMessageResultIml", downloadIdentifier)
        }

        override fun Indicate_RevokeMessageResult(
            reqId: String?,
            sessionId: String?,
            msgId: String?,
            xmppMsgId: String?,
            svrTime: Long,
            localTime: Long,
            isChanged: Boolean,
            attachmentIDList: MutableList<String>?,
            extras: Bundle
        ) {
            if (!isChanged || sessionId.isNullOrBlank()) {
                return
            }
            // Passed as timeItems, so the rebuild leaves this reminder out of the list and
            // schedules it for cleanup.
            val buddyIdentifier = arrayListOf<ReminderTimeIdentifier>()
            buddyIdentifier.add(ReminderTimeIdentifier(sessionId, svrTime))
            fetchLatestReminders("Indicate_RevokeMessageResult", timeItems = buddyIdentifier)
        }

        override fun Notify_CloseReminder(reminder: IMProtos.ReminderInfo, closeEnable: Boolean) {
            fetchLatestReminders("Notify_CloseReminder")
        }

        override fun Notify_ReminderExpire(reminder: IMProtos.ReminderInfo) {
            fetchLatestReminders("Notify_ReminderExpire")
        }

        override fun Notify_ReminderUpdateUnread(unreadCount: Int) {
            // A negative count is ignored; a positive one also asks the repository for its pending
            // count before syncing and rebuilding.
            if (unreadCount < 0) {
                return
            }
            if (unreadCount > 0) {
                reminderRepository.getPendingCount()
            }
            reminderRepository.getSyncReminderResponse()
            fetchLatestReminders("Notify_ReminderUpdateUnread")
        }

        override fun Notify_SetReminder(
            reminder: IMProtos.ReminderInfo,
            reminderEvent: Int,
            closeEnable: Boolean
        ) {
            // Logs the event code by name, with unlisted codes shown as "unknown".
            ZMLog.d(
                TAG, "Notify_SetReminder ${
                    when (reminderEvent) {
                        0 -> "ReminderEvent_None"
                        1 -> "ReminderEvent_Set"
                        2 -> "ReminderEvent_Edited"
                        3 -> "ReminderEvent_Rescheduled"
                        else -> "unknown"
                    }.exhaustive
                }"
            )
            fetchLatestReminders("Notify_SetReminder")
        }

        override fun Notify_SyncReminderMessages(sessionId: String?) {
            if (sessionId.isNullOrBlank()) {
                return
            }
            fetchLatestReminders("Notify_SyncReminderMessages")
        }

        override fun indicate_BuddyBlockedByIB(list: MutableList<String>?) {
            fetchLatestReminders("indicate_BuddyBlockedByIB")
        }

        override fun notify_StarMessageDataUpdate() {
            fetchLatestReminders("notify_StarMessageDataUpdate")
        }

        override fun onConfirmFileDownloaded(
            sid: String?,
            msgId: String?,
            scheduledTime: Long,
            errorType: Int
        ) {
            if (errorType != 0 || sid.isNullOrBlank() || msgId.isNullOrBlank()) {
                return
            }
            val downloadIdentifier = hashSetOf<ReminderIdentifier>()
            downloadIdentifier.add(ReminderIdentifier(sid, msgId))

            if (downloadIdentifier.isEmpty()) {
                return
            }
            fetchLatestReminders("onConfirmFileDownloaded", downloadIdentifier)
        }

        override fun onConfirmPreviewPicFileDownloaded(
            sid: String?,
            msgId: String?,
            scheduledTime: Long,
            errorType: Int
        ) {
            if (errorType != 0 || sid.isNullOrBlank() || msgId.isNullOrBlank()) {
                return
            }
            val downloadIdentifier = hashSetOf<ReminderIdentifier>()
            downloadIdentifier.add(ReminderIdentifier(sid, msgId))

            if (downloadIdentifier.isEmpty()) {
                return
            }
            // The rebuild is delayed by DELAY_MS (500 ms) instead of running inside the callback.
            handler.postDelayed({
                fetchLatestReminders(
                    "onConfirmPreviewPicFileDownloaded",
                    downloadIdentifier
                )
            }, DELAY_MS)
        }

        override fun onGroupAction(
            groupAction: Int,
            groupActionInfo: GroupAction?,
            nickName: String?
        ) {
            // Only group action 0 whose info has actionType 4 and includes the current user
            // schedules a delayed rebuild.
            if (groupAction != 0) {
                return
            }
            if (groupActionInfo?.actionType == 4 && groupActionInfo.isMeInBuddies) {
                handler.postDelayed({
                    fetchLatestReminders("onGroupAction")
                }, DELAY_MS)
            }
        }

        override fun onIndicateInfoUpdatedWithJID(jid: String?) {
            if (jid.isNullOrBlank()) {
                return
            }
            fetchLatestReminders("onIndicateInfoUpdatedWithJID")
        }

        override fun onNotify_ChatSessionUpdate(sessionId: String?) {
            if (sessionId.isNullOrBlank()) {
                return
            }
            handler.postDelayed({
                fetchLatestReminders("onNotify_ChatSessionUpdate")
            }, DELAY_MS)
        }
    }

    /**
     * Rebuilds affected reminders when link crawling or link-resource downloads finish.
     */
    private val crawlerListener: CrawlerLinkPreviewUI.ICrawlerLinkPreviewUIListener = object :
        CrawlerLinkPreviewUI.SimpleCrawlerLinkPreviewUIListener() {
        override fun OnLinkCrawlResult(resp: IMProtos.CrawlLinkResponse?) {
            if (resp == null) {
                return
            }
            val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2() ?: return
            val zoomSession =
                zoomMessenger.getSessionById(resp.sessionId) ?: return
            val message =
                zoomSession.getMessageByXMPPGuid(resp.msgGuid) ?: return
            val msgId = message.messageID ?: return
            val downloadIdentifier = hashSetOf<ReminderIdentifier>()
            downloadIdentifier.add(ReminderIdentifier(resp.sessionId, msgId))

            if (downloadIdentifier.isEmpty()) {
                return
            }
            fetchLatestReminders("OnLinkCrawlResult", downloadIdentifier)
        }

        override fun OnDownloadFavicon(result: Int, fileServerPath: String?) {
            if (fileServerPath.isNullOrBlank()) return
            if (result != 0) {
                return
            }
            // Removing the entry ties the finished path back to the reminder that requested it; a
            // later callback for the same path finds nothing and returns.
            val item = pendingRequests.remove(fileServerPath) ?: return
            val sid = item.messageItem?.sessionId
            val messageId = item.messageItem?.messageId
            if (sid == null || messageId == null) {
                return
            }
            val downloadIdentifier = hashSetOf<ReminderIdentifier>()
            downloadIdentifier.add(ReminderIdentifier(sid, messageId))
            if (downloadIdentifier.isEmpty()) {
                return
            }
            fetchLatestReminders("OnDownloadFavicon", downloadIdentifier)
        }

        override fun OnDownloadImage(result: Int, fileServerPath: String?) {
            if (fileServerPath.isNullOrBlank()) return
            if (result != 0) {
                return
            }
            val item = pendingRequests.remove(fileServerPath) ?: return
            val sid = item.messageItem?.sessionId
            val messageId = item.messageItem?.messageId
            if (sid == null || messageId == null) {
                return
            }
            val downloadIdentifier = hashSetOf<ReminderIdentifier>()
            downloadIdentifier.add(ReminderIdentifier(sid, messageId))
            if (downloadIdentifier.isEmpty()) {
                return
            }
            fetchLatestReminders("OnDownloadImage", downloadIdentifier)
        }
    }

    /**
     * Reposts itself before fetching so the 60-second cycle continues until onInactive removes it;
     * the periodic rebuild keeps relative labels such as "5 minutes" current.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            handler.postDelayed(this, REFRESH_INTERVAL_MS)
            if (hasActiveObservers()) {
                fetchLatestReminders("Runnable")
            }
        }

    }

    /**
     * The new filter is stored even without observers and used by the next rebuild.
     */
    fun setFilterType(filterType: ReminderFilterType) {
        this.filterType = filterType
        if (hasActiveObservers()) {
            fetchLatestReminders("setFilterType")
        }
    }

    /**
     * Asks the repository for the reminder level of every registered session at its server time;
     * the returned values are not used here.
     */
    private fun notifyDirtyItems() {
        for (session in SessionRegistry.getSessions()) {
            reminderRepository.getReminderLevel(session.sessionId, session.svrTime)
        }
    }

    /**
     * Debug-only dump of the repository's reminders; the whole loop stops at the first reminder
     * whose session or message cannot be resolved.
     */
    private fun logReminders(location: String) {
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2() ?: return
        val reminders = reminderRepository.getReminderInfoList()
        ZMLog.d(TAG, "$location reminder list size is ${reminders.size}")
        for (reminderInfo in reminders) {
            ZMLog.d(TAG, "display reminder session ${reminderInfo.session}, msg id: ${reminderInfo.msgId}")
            val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa")
            val formattedDate = formatter.format(Date(reminderInfo.svrTime))
            ZMLog.d(TAG, "display reminder srv time $formattedDate ${reminderInfo.svrTime}")
            ZMLog.d(
                TAG,
                "display reminder expiry ${formatter.format(Date(reminderInfo.expiry))}"
            )
            ZMLog.d(
                TAG,
                "display reminder timeout ${reminderInfo.timeout}"
            )
            val zoomChatSession = zoomMessenger.getSessionById(reminderInfo.session) ?: return
            val zoomMessage =
                zoomChatSession.getMessageByServerTime(reminderInfo.svrTime, true) ?: return
            val levels = reminderRepository.getReminderKeys(zoomMessage)
            val reminderNotificationBody =
                buildNotificationBody(levels, reminderInfo.note, context)
            ZMLog.d(TAG, "robin reminderNotificationBody $reminderNotificationBody")
        }
    }

    /**
     * Rebuilds and posts the list. downloadIdentities names reminders whose message view must be
     * marked dirty; timeItems names reminders to drop from the list and send to cleanup.
     */
    private fun fetchLatestReminders(
        location: String,
        downloadIdentities: HashSet<ReminderIdentifier>? = null,
        timeItems: List<ReminderTimeIdentifier>? = null
    ) {
        ZMLog.d("robin reminder live data", "calling fetchLatestReminders reason: $location")
        logReminders(location)
        val reminders: MutableList<ReminderMessageItem> = mutableListOf()
        // With no messenger available, nothing is posted and the current value stays as it is.
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2() ?: return
        for (r in reminderRepository.getReminderInfoList()) {
            reminders.add(ReminderMessageItem(r))
        }
        val items: MutableList<ReminderMessageItem> = mutableListOf()
        val cleanupRequired = mutableListOf<ReminderTimeIdentifier>()
        // Removed reminders go to cleanup first; the loop below then skips them.
        if (!timeItems.isNullOrEmpty()) {
            cleanupRequired.addAll(timeItems)
        }
        var needSyncReminders = false
        for (r in reminders) {
            if (timeItems?.contains(
                    ReminderTimeIdentifier(
                        r.reminderInfo.session,
                        r.reminderInfo.svrTime
                    )
                ) == true
            ) {
                continue
            }
            // Reminders from a buddy blocked by information barriers are hidden and sent to
            // cleanup.
            if (isBuddyBlocked(r)) {
                cleanupRequired.add(ReminderTimeIdentifier(r.reminderInfo.session, r.reminderInfo.svrTime))
                continue
            }
            // Status 10 goes to cleanup, 1 is shown when its message item can be built, 0 asks for
            // a sync, 100 is left alone, and any other status asks for a sync if the message is
            // missing or goes to cleanup otherwise.
            when (r.reminderInfo.messageStatus) {
                10 -> {
                    ZMLog.d(TAG, "a message has ReminderMessageStatus_Fail status")
                    cleanupRequired.add(
                        ReminderTimeIdentifier(
                            r.reminderInfo.session,
                            r.reminderInfo.svrTime
                        )
                    )
                }

                1 -> {
                    if (r.createMessageItem(context)) {
                        // A GIF id on the message triggers the messenger's auto-download check for
                        // it.
                        r.messageItem?.giphyID?.let {
                            zoomMessenger.checkGiphyAutoDownload(
                                context,
                                r.reminderInfo.session,
                                it,
                                false
                            )
                        }
                        // When the session cannot be found, the reminder is neither shown nor
                        // cleaned up in this pass.
                        val zoomSession = zoomMessenger.getSessionById(r.reminderInfo.session) ?: continue
                        zoomSession.checkAutoDownloadForMessage(r.reminderInfo.msgId)
                        // The preview attachment is requested only when the message has one and
                        // its file is not on disk yet.
                        if (r.messageItem?.hasPreviewAttachment == true && !FileUtils.fileExists(r.messageItem?.previewAttachmentPath)) {
                            zoomSession.downloadPreviewAttachmentForMessage(r.reminderInfo.msgId)
                        }

                        // Each requested link-resource path is remembered so the crawler callbacks
                        // can mark this reminder dirty when it arrives.
                        val requestPaths = LinkPreviewUtils.downloadLinkResources(r.messageItem)
                        if (requestPaths != null) {
                            for (i in requestPaths) {
                                pendingRequests[i] = r
                            }
                        }
                        decorateReminder(r, items, zoomMessenger, downloadIdentities)
                    } else {
                        cleanupRequired.add(
                            ReminderTimeIdentifier(
                                r.reminderInfo.session,
                                r.reminderInfo.svrTime
                            )
                        )
                    }
                }

                0 -> {
                    needSyncReminders = true
                }

                100 -> {
                    // skipped: neither shown nor cleaned up
                }

                else -> {
                    if (r.isMessageMissing()) {
                        needSyncReminders = true
                    } else {
                        cleanupRequired.add(
                            ReminderTimeIdentifier(
                                r.reminderInfo.session,
                                r.reminderInfo.svrTime
                            )
                        )
                    }
                }

            }

        }

        // Upcoming keeps timeout > 0 and Past keeps timeout <= 0, so a reminder at exactly 0
        // counts as past; All keeps every decorated item.
        val filteredItems = mutableListOf<ReminderMessageItem>()

        for (item in items) {
            val matchesTimeout = when (filterType) {
                ReminderFilterType.All -> true
                ReminderFilterType.Upcoming -> item.reminderInfo.timeout > 0
                ReminderFilterType.Past -> item.reminderInfo.timeout <= 0
            }

            if (matchesTimeout) {
                filteredItems.add(item)
            }
        }

        // postValue hands the list to the main thread later, so a read of value right after this
        // call can still see the previous list. The flag is whether the unread count is
        // non-negative and the last field counts the reminders sent to cleanup.
        this.postValue(
            RemindersListModel(
                filteredItems,
                reminderRepository.getUnreadCount() >= 0,
                cleanupRequired.size
            )
        )

        // The sync is requested after posting, so reminders with status 0 or a missing message are
        // absent from this list.
        if (needSyncReminders) {
            reminderRepository.getSyncReminderResponse()
        }

        // Each cleanup entry is reported to the repository by session and server time.
        for (cleanup in cleanupRequired) {
            reminderRepository.getReminderStatus(cleanup.sessionId, cleanup.svrTime)
        }

    }

    /**
     * Fills in highlight time, the expiration label, dirty flag, playing state and starred state,
     * then appends the item to items.
     */
    private fun decorateReminder(
        item: ReminderMessageItem,
        items: MutableList<ReminderMessageItem>,
        zoomMessenger: ZoomMessenger,
        downloadIdentities: HashSet<ReminderIdentifier>?
    ) {
        item.highlightTime =
            getHighlightTime(ReminderTimeIdentifier(item.reminderInfo.session, item.reminderInfo.svrTime))
        item.expirationTimeUI = formatReminderTime(item.reminderInfo.timeout, item.reminderInfo.expiry)
        // A reminder whose session and message id appear in downloadIdentities has its message
        // view rebuilt.
        if (!downloadIdentities.isNullOrEmpty() && downloadIdentities.contains(
                ReminderIdentifier(item.reminderInfo.session, item.reminderInfo.msgId)
            )
        ) {
            item.isMessageItemDirty = true
        }
        // With no pendingItem, any playing item is stopped; otherwise only the item whose session
        // and message id match pendingItem is set playing and every other one is stopped. Each
        // change marks the item dirty so its view is redrawn.
        if (pendingItem == null) {
            if (item.messageItem?.isPlaying == true) {
                item.messageItem?.isPlaying = false
                item.isMessageItemDirty = true
            }
        } else {
            if (pendingItem!!.sessionId == item.messageItem?.sessionId && pendingItem!!.messageId == item.messageItem?.messageId) {
                if (item.messageItem?.isPlaying != true) {
                    if (item.messageItem == null) {
                        item.isMessageItemDirty = true
                    } else {
                        item.messageItem?.isPlaying = true
                        item.isMessageItemDirty = true
                    }
                }
            } else {
                if (item.messageItem?.isPlaying == true) {
                    item.messageItem?.isPlaying = false
                    item.isMessageItemDirty = true
                }
            }
        }
        // Flags the message item as shown in the reminder list with reminder styling.
        item.messageItem?.inReminderList = true
        item.messageItem?.isReminderStyle = true
        // Starred state is read again on every rebuild, so changes made elsewhere show up after
        // the next fetch.
        item.messageItem?.isStarred =
            zoomMessenger.isStarMessage(item.reminderInfo.session, item.reminderInfo.svrTime)
        items.add(item)
    }

    /**
     * Checks the sender's JID when a message item exists, otherwise the session id; a missing
     * messenger or buddy counts as not blocked.
     */
    private fun isBuddyBlocked(r: ReminderMessageItem): Boolean {
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2() ?: return false
        return zoomMessenger.getBuddyWithJID(
            (if (r.messageItem != null) {
                r.messageItem!!.fromJid
            } else {
                r.reminderInfo.session
            })
        )?.isIMBlockedByIB ?: false
    }

    /**
     * Calls stopObserve first so a call while already registered starts from an unregistered
     * state.
     */
    private fun startObserve() {
        stopObserve()
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerListener)
        CrawlerLinkPreviewUI.getInstance().addListener(crawlerListener)
        // The initial sync and rebuild happen only when the unread count is non-negative.
        if (reminderRepository.getUnreadCount() >= 0) {
            reminderRepository.getSyncReminderResponse()
            fetchLatestReminders("startObserve")
        }
    }

    private fun stopObserve() {
        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerListener)
        CrawlerLinkPreviewUI.getInstance().removeListener(crawlerListener)
    }

    /**
     * Dirty items are reported before listeners are registered and the first rebuild runs; the
     * timer's first tick comes one interval later.
     */
    override fun onActive() {
        super.onActive()
        notifyDirtyItems()
        startObserve()
        handler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MS)
    }

    /**
     * Removes only refreshRunnable; delayed rebuilds already posted by the listeners still run.
     */
    override fun onInactive() {
        stopObserve()
        handler.removeCallbacks(refreshRunnable)
        super.onInactive()
    }

    /**
     * Returns the index of the matching reminder in the list as last posted, recording the
     * highlight start time when start is true or clearing it otherwise, and rebuilds so the change
     * reaches the items; returns null when no reminder matches.
     */
    fun highlightPosition(sessionId: String, svrTime: Long, start: Boolean): Int? {
        val key = ReminderTimeIdentifier(sessionId, svrTime)
        value?.reminders?.forEachIndexed { index, item ->
            if (item.reminderInfo.session == sessionId && item.reminderInfo.svrTime == svrTime) {
                if (start) {
                    highlightTimes[key] = System.currentTimeMillis()
                } else {
                    highlightTimes.remove(key)
                }
                if (hasActiveObservers()) {
                    fetchLatestReminders("getPositionAndHighLight")
                }
                return index
            }
        }
        return null
    }

    companion object {

        /**
         * REFRESH_INTERVAL_MS is the timer period and DELAY_MS the wait before rebuilds that some
         * callbacks schedule.
         */
        private const val REFRESH_INTERVAL_MS = 60000L

        private const val DELAY_MS = 500L

        private const val TAG = "RemindersLivedata"

        /**
         * Selects which decorated reminders are posted, based on the sign of their timeout.
         */
        enum class ReminderFilterType {
            All,
            Upcoming,
            Past
        }
    }

    /**
     * Passing null stops every playing reminder on the next rebuild; a message item starts that
     * reminder and stops the others.
     */
    fun setPendingItem(messageItem: MMMessageItem? = null) {
        pendingItem = messageItem
        if (hasActiveObservers()) {
            fetchLatestReminders("playSoundAnimation")
        }
    }

    /**
     * Does nothing without active observers or when the message has no id; otherwise rebuilds with
     * only this message marked dirty.
     */
    fun markItemDirty(messageItem: MMMessageItem) {
        if (hasActiveObservers()) {
            val downloadIdentifier = hashSetOf<ReminderIdentifier>()
            messageItem.messageId?.let {
                val sid = messageItem.sessionId
                downloadIdentifier.add(ReminderIdentifier(sid, it))
                fetchLatestReminders("updateMessageItemMarkAsDirty", downloadIdentifier)
            }
        }
    }

    /**
     * A data class so that equal session and server time values match as HashMap keys and in
     * contains checks.
     */
    private data class ReminderTimeIdentifier(
        val sessionId: String,
        val svrTime: Long
    )

}
