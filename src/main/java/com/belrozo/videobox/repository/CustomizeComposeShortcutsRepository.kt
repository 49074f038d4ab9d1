/*
 * Serves compose-box shortcut data and related chat lookups by delegating to a lazily obtained
 * messenger. Fixed local shortcuts come from LocalFixedComposeShortcuts, and which ones depends on
 * canMakePhoneCall. Remote shortcuts come from the messenger's customized config, and external
 * ones drop out while chat app shortcuts are disabled. Config updates and resets run inside cold
 * flows that emit a single Result. The buddyMetaInfo field is shared by getBuddyMetaInfo and
 * canMakePhoneCall as a per-session cache, and requestId is replaced whenever getDefaultShortcutId
 * runs.
 */
package com.belrozo.videobox.repository

import android.content.Context
import android.text.TextUtils
import com.belrozo.videobox.model.ZmBuddyMetaInfo
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZMsgProtos
import com.belrozo.videobox.ptapp.mm.ZoomBuddy
import com.belrozo.videobox.ptapp.mm.ZoomChatSession
import com.belrozo.videobox.ptapp.mm.ZoomMessage
import com.belrozo.videobox.ptapp.mm.ZoomMessenger
import com.belrozo.videobox.repository.bos.LocalFixedComposeShortcuts
import com.belrozo.videobox.view.mm.MMMessageItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import us.zoom.proguard.ComposeShortcutItem
import us.zoom.proguard.ComposeShortcutsRepository
import us.zoom.proguard.RequestIdGenerator
import us.zoom.proguard.ZoomMessengerProvider

class CustomizeComposeShortcutsRepository : ComposeShortcutsRepository {

    /**
     * Starts as a generated id and is overwritten by getDefaultShortcutId; getRequestId returns
     * whichever id is latest.
     */
    private var requestId = RequestIdGenerator.generate()
    /**
     * Holds the last looked-up buddy; getBuddyMetaInfo clears it before each lookup, so a failed
     * or skipped lookup leaves it null.
     */
    private var buddyMetaInfo: ZmBuddyMetaInfo? = null

    /**
     * Fetched once on first use; if that first fetch yields null, it stays null for this object's
     * lifetime and the lookups that need it return null, false or a failure result.
     */
    private val mService: ZoomMessenger? by lazy {
        ZoomMessengerProvider.getZoomMessenger2()
    }

    private fun getMessenger(): ZoomMessenger? {
        return mService
    }

    private fun getLocalShortcuts(
        sessionId: String,
        isGroup: Boolean?
    ): List<ComposeShortcutItem> {
        // Each local shortcut becomes a visible internal item flagged true; computing the
        // phone-call flag may trigger a buddy lookup.
        return LocalFixedComposeShortcuts.getShortcuts(canMakePhoneCall(sessionId, isGroup)).map { shortcut ->
            ComposeShortcutItem(
                IMProtos.CustomizedComposeShortcutItem.newBuilder()
                    .setIsHide(false)
                    .setShortcutId(shortcut.key)
                    .setIsInternal(true)
                    .build(),
                true
            )
        }
    }

    /**
     * Returns null when there is no messenger or no config, so callers can tell that apart from an
     * empty list.
     */
    private fun getRemoteShortcuts(): List<ComposeShortcutItem>? {
        val shortcuts = getMessenger()?.customizedComposeShortcuts
        // External shortcuts are only kept while chat app shortcuts are enabled
        return shortcuts?.customizedComposeShortcutsList?.map { localShortcut ->
            if (localShortcut?.isInternal != true && !isShortcutsEnabled()) {
                null
            } else {
                // Remote items are flagged false, unlike the local ones.
                ComposeShortcutItem(localShortcut, false)
            }
        }?.filterNotNull()
    }


    override fun getBuddyMetaInfo(
        sessionId: String,
        skipLookup: Boolean
    ): ZmBuddyMetaInfo? {
        // Cleared up front so the field never keeps an earlier session's buddy after a failed or
        // skipped lookup.
        buddyMetaInfo = null

        if (getMessenger() == null) {
            return null
        }
        // An empty session id or a set skipLookup leaves the result null.
        if (!TextUtils.isEmpty(sessionId) && !skipLookup) {

            val zoomBuddy: ZoomBuddy = getMessenger()?.getBuddyWithJID(sessionId) ?: return null
            buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(zoomBuddy)
        }
        return buddyMetaInfo
    }

    override fun createMessageItem(
        sessionId: String,
        threadId: String,
        isMarkdown: Boolean,
        buddyMetaInfo: ZmBuddyMetaInfo?,
        context: Context
    ): MMMessageItem? {
        if (getMessenger() == null) {
            return null
        }

        val sessionByID: ZoomChatSession = getMessenger()?.getSessionById(sessionId) ?: return null

        // Only a non-empty thread id produces an item; an empty one returns null.
        if (!TextUtils.isEmpty(threadId)) {
            val myself = getMessenger()!!.myself ?: return null
            val zoomMessage: ZoomMessage = sessionByID.getMessageById(threadId) ?: return null

            // The item counts as sent by the current user when the thread message's sender id
            // equals the user's jid.
            val isMySend = TextUtils.equals(zoomMessage.getSenderID(), myself.jid)
            return MMMessageItem.fromZoomMessage(
                zoomMessage,
                sessionId,
                getMessenger(),
                isMarkdown,
                isMySend,
                context,
                buddyMetaInfo,
                null,
            )
        }
        return null
    }

    override fun observeShortcutsState(): Flow<Result<Boolean>> = flow {
        // A missing messenger and a false reset both end up as a failure result.
        val result = getMessenger()?.resetCustomizedComposeShortcutsConfig() == true
        emit(if (result) Result.success(true) else Result.failure(RuntimeException("false")))
    }

    override fun updateCustomizedComposeShortcuts(
        scrollableShortcuts: IMProtos.ChatAppsCustomizedComposeShortcuts,
        requestId: String,
    ): Flow<Result<Boolean>> = flow {
        val result = getMessenger()?.updateCustomizedComposeShortcutsConfig(
            scrollableShortcuts,
            requestId
        ) == true
        emit(if (result) Result.success(true) else Result.failure(RuntimeException("false")))
    }

    /**
     * True only for an existing session that is a group; an unknown session gives false.
     */
    override fun hasCustomizedComposeShortcuts(sessionId: String): Boolean {
        val session: ZoomChatSession = getMessenger()?.getSessionById(sessionId) ?: return false
        return session.isGroup
    }


    override fun canMakePhoneCall(
        sessionId: String,
        isGroup: Boolean?,
    ): Boolean {

        // An explicit isGroup wins; null falls back to the session lookup, so a group chat can
        // never place a call.
        if (isGroup ?: hasCustomizedComposeShortcuts(sessionId)
        ) {
            return false
        }
        // The buddy info is cached in the field and reused while calls ask about the same session;
        // another session's is looked up again.
        if (buddyMetaInfo?.jid != sessionId) {
            buddyMetaInfo = getBuddyMetaInfo(sessionId, false)
        }
        // False whenever the buddy, its extended info or the permission is missing.
        return buddyMetaInfo?.buddyExtendInfo?.canMakePhoneCall() == true
    }

    override fun getDefaultShortcutId(): String {
        // The new id is stored so that later getRequestId calls return it.
        return RequestIdGenerator.generate().also {
            requestId = it
        }
    }

    override fun getShortcutNameById(roboJid: String): String? {
        return getMessenger()?.getBuddyWithJID(roboJid)?.localPicturePath
    }

    override fun getFixedCustomizedComposeShortcuts(
        sessionId: String,
        isGroup: Boolean?,
    ): Flow<List<ComposeShortcutItem>> = flow {
        val shortcuts = getLocalShortcuts(sessionId, isGroup)
        emit(shortcuts)
    }

    override fun getOneChatAppShortcuts(robotJid: String): ZMsgProtos.OneChatAppShortcuts? {
        return getMessenger()?.getOneChatAppShortcutFromJID(robotJid)
    }

    override fun getAllCustomizedComposeShortcuts(
        sessionId: String,
        isGroup: Boolean?,
    ): Flow<List<ComposeShortcutItem>> = flow {
        val remoteShortcuts = getRemoteShortcuts()
        // Local shortcuts always come first; 3 local and 2 remote give 5 items, and with no remote
        // config only the 3 local items remain.
        val shortcuts = remoteShortcuts?.let {
            getLocalShortcuts(sessionId, isGroup).plus(it)
        } ?: getLocalShortcuts(sessionId, isGroup)
        emit(shortcuts)
    }

    override fun isShortcutsEnabled(): Boolean {
        // False when there is no messenger.
        return getMessenger()?.isChatAppsShortcutsEnabled == true

    }

    override fun getScrollableCustomizedComposeShortcuts(
        sessionId: String,
        isGroup: Boolean?,
    ): Flow<List<ComposeShortcutItem>?> = flow {

        // Emits null rather than an empty list when the remote config is unavailable.
        val shortcuts = getRemoteShortcuts()
        emit(shortcuts)
    }

    override fun isComposeShortcutsEnabled(): Boolean {
        // Reads a different messenger flag from the one isShortcutsEnabled uses.
        return getMessenger()?.isShowAppsInReplyBox == true
    }

    override fun getRequestId(): String {
        return requestId
    }
}
