/*
 * Connects deep-link channel events to chat history and copies or checks message links, with all
 * state held in the companion object. initializeDeepLinkEvent stores a GroupCallBackFlows, calls
 * its init, and starts one collector per group flow. Each collector writes a system message
 * through ZmBuddyService and, when that succeeds, posts a DeepLinkEventBusModel on EventBus.
 * createDeepLink registers a one-shot MakeLinkCallback, which copies the finished link to the
 * clipboard. The remaining methods build menu items and run the checks that decide whether a
 * message can be linked. releaseRepository clears the stored repository so that a later
 * initializeDeepLinkEvent call runs again.
 */
package com.belrozo.videobox.deeplink

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI
import com.belrozo.videobox.view.mm.MMMessageItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import us.zoom.proguard.ActionSheetItem
import us.zoom.proguard.DeepLinkEventBusModel
import us.zoom.proguard.DeepLinkService
import us.zoom.proguard.GroupCallBackFlows
import us.zoom.proguard.IMUtils
import us.zoom.proguard.IconItem
import us.zoom.proguard.MessageActionItem
import us.zoom.proguard.StringUtils
import us.zoom.proguard.ZMToast
import us.zoom.proguard.ZmBuddyService
import us.zoom.proguard.ZoomMessengerProvider
import us.zoom.videomeetings.R

class DeepLinkViewHelper {

    companion object {

        /**
         * Appended after a space to the menu label, and also passed as the text of the new-feature
         * icon item. For example, "Copy link" becomes "Copy link ,[new-feature]".
         */
        private const val NEW_FEATURE_SUFFIX = ",[new-feature]"

        /**
         * TAG_CHANNEL and TAG_MESSAGE are used as the clip label when a created link is copied.
         */
        const val TAG_CHAT = "DeepLink_Chat"

        const val TAG_CHANNEL = "DeepLink_Channel"

        const val TAG_MESSAGE = "DeepLink_Message"

        /**
         * Non-null once initializeDeepLinkEvent has run, and that state makes later calls return
         * early. releaseRepository sets it back to null.
         */
        private var repository: GroupCallBackFlows? = null

        /**
         * Each flow gets its own Main-dispatched scope, so collection happens on the main thread.
         * SupervisorJob keeps a failed child from cancelling other work in that scope.
         */
        private val eventScopeA = CoroutineScope(Dispatchers.Main + SupervisorJob())
        private val eventScopeB = CoroutineScope(Dispatchers.Main + SupervisorJob())
        private val eventScopeC = CoroutineScope(Dispatchers.Main + SupervisorJob())
        private val eventScopeD = CoroutineScope(Dispatchers.Main + SupervisorJob())

        fun initializeDeepLinkEvent(
            context: Context?,
            repository: GroupCallBackFlows,
            chatInfoRepository: ZmBuddyService,
        ) {
            // This guard stops a second call from launching duplicate collectors, which would
            // write and broadcast every event twice.
            if (Companion.repository != null) {
                return
            }
            Companion.repository = repository
            // The context and service are held weakly, so the long-lived companion collectors do
            // not keep them reachable. Once either is collected, an event falls back to a default
            // text or is skipped.
            val contextRef = WeakReference(context)
            val chatInfoRepositoryRef = WeakReference(chatInfoRepository)
            // init runs on the stored repository before any collector subscribes to its flows.
            Companion.repository?.init()
            // 收到频道成员加入申请时通知
            eventScopeB.launch {
                // All four collectors share the same pattern. If the service is gone, `?:
                // return@collect` drops the event without writing or posting anything. tm is
                // multiplied by 1000 before it is passed, so 1700 becomes 1700000.
                repository.groupUpdateFlow
                    .collect {
                        val isAdded: Boolean = chatInfoRepositoryRef.get()?.sendFileMessage(
                            29,
                            it.groupID,
                            it.msgID,
                            it.actionOwner.jid,
                            it.tm * 1000,
                            it.tmServerside,
                            it.prevMsgtime,
                            contextRef.get()?.getString(R.string.zm_deeplink_private_channel_request_message_380105)
                                ?: "You received a request from this user to join this channel"
                        ) ?: return@collect
                        // 如果合入 IM 成功则继续发广播
                        if (isAdded) {
                            // The broadcast is sent only when the service reports that the message
                            // was added, so listeners never receive IDs that have no stored
                            // message.
                            EventBus.getDefault().post(DeepLinkEventBusModel(it.groupID, it.msgID))
                        }
                    }
            }
            // 频道成员通过申请
            eventScopeA.launch {
                repository.groupAddFlow
                    .collect {
                        val isAdded: Boolean = chatInfoRepositoryRef.get()?.sendMessage(
                            30,
                            it.groupID,
                            it.msgID,
                            it.actionOwner.jid,
                            it.tm * 1000,
                            it.tmServerside,
                            it.prevMsgtime,
                            contextRef.get()?.getString(R.string.zm_deeplink_private_channel_approve_message_380105)
                                ?: "You approved this user\\'s request to join channel"
                        ) ?: return@collect
                        // 如果合入 IM 成功则继续发广播
                        if (isAdded) {
                            EventBus.getDefault().post(DeepLinkEventBusModel(it.groupID, it.msgID))
                        }
                    }
            }
            // 频道成员拒绝
            eventScopeC.launch {
                repository.groupEventFlow
                    .collect {
                        val isAdded: Boolean = chatInfoRepositoryRef.get()?.sendMessage(
                            31,
                            it.groupID,
                            it.msgID,
                            it.actionOwner.jid,
                            it.tm * 1000,
                            it.tmServerside,
                            it.prevMsgtime,
                            contextRef.get()?.getString(R.string.zm_deeplink_private_channel_decline_message_380105)
                                ?: "You declined this user\\'s request to join channel"
                        ) ?: return@collect
                        // 如果合入 IM 成功则继续发广播
                        if (isAdded) {
                            EventBus.getDefault().post(DeepLinkEventBusModel(it.groupID, it.msgID))
                        }
                    }
            }
            // 频道成员添加
            eventScopeD.launch {
                repository.groupRemoveFlow
                    .collect {
                        // Uses the jid of the first buddy, or an empty string when the list is
                        // null or empty, where the other collectors use the action owner's jid.
                        val addedMemberJid = (it.buddiesList ?: emptyList())
                            .takeUnless { buddies -> buddies.isEmpty() }
                            ?.first()
                            ?.jid
                            .orEmpty()
                        val isAdded: Boolean = chatInfoRepositoryRef.get()?.sendFileMessage(
                            32,
                            it.groupID,
                            it.msgID,
                            addedMemberJid,
                            it.tm * 1000,
                            it.tmServerside,
                            it.prevMsgtime,
                            contextRef.get()?.getString(R.string.zm_deeplink_private_channel_added_message_380105)
                                ?: ""
                        ) ?: return@collect
                        // 如果合入 IM 成功则继续发广播
                        if (isAdded) {
                            EventBus.getDefault().post(DeepLinkEventBusModel(it.groupID, it.msgID))
                        }
                    }
            }
        }

        /**
         * After this call repository is null, and initializeDeepLinkEvent will store and init a
         * new repository.
         */
        fun releaseRepository() {
            repository?.release()
            repository = null
        }

        /**
         * The method returns silently when the context, conversation ID, messenger or deep link
         * manager is missing. In that case no listener is registered and no link is requested.
         */
        fun createDeepLink(
            context: Context?,
            conversationId: String?,
            threadId: String?,
            createdTimestamp: Long
        ) {
            if (context == null) return
            if (conversationId == null) return
            val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2() ?: return
            val deepLinkManager = zoomMessenger.deepLinkManager ?: return
            // The listener is registered before makeLink, so it is already in place when the
            // result callback arrives.
            DeepLinkV2ManagerUI.getInstance().addListener(
                MakeLinkCallback(
                    WeakReference(context)
                )
            )
            deepLinkManager.makeLink(conversationId, threadId, createdTimestamp)
        }

        /**
         * Returns null when any input is missing. stringRes is checked first because getString
         * needs a real resource ID. Without the new-feature tag the label is plain text. With the
         * tag, the suffixed label is paired with a single icon item whose size comes from the two
         * dimension resources.
         */
        fun createTooltip(
            stringRes: Int?,
            activity: Activity?,
            model: DeepLinkViewModel?
        ): ActionSheetItem? {
            if (stringRes == null) return null
            val tip: String? = activity?.getString(stringRes)
            if (activity == null || tip == null || model == null) return null
            return if (!model.shouldShowNewFeatureTag()) {
                ActionSheetItem(tip, 8)
            } else {
                val iconList: ArrayList<IconItem?> = ArrayList()
                iconList.add(
                    IconItem(
                        NEW_FEATURE_SUFFIX,
                        R.drawable.zm_ic_new_feature,
                        activity.resources.getDimensionPixelSize(
                            R.dimen.zm_new_feature_icon_witdh
                        ),
                        activity.resources.getDimensionPixelSize(
                            R.dimen.zm_new_feature_icon_height
                        )
                    )
                )
                ActionSheetItem(
                    String.format("%s %s", tip, NEW_FEATURE_SUFFIX), 8,
                    iconList
                )
            }
        }

        /**
         * Follows the same rules as createTooltip, but builds a MessageActionItem instead of an
         * ActionSheetItem.
         */
        fun createCompactTooltip(
            stringRes: Int?,
            activity: Activity?,
            model: DeepLinkViewModel?
        ): MessageActionItem? {
            if (stringRes == null) return null
            val tip: String? = activity?.getString(stringRes)
            if (activity == null || tip == null || model == null) return null
            return if (!model.shouldShowNewFeatureTag()) {
                MessageActionItem(tip, 3)
            } else {
                val iconList: ArrayList<IconItem?> = ArrayList()
                iconList.add(
                    IconItem(
                        NEW_FEATURE_SUFFIX,
                        R.drawable.zm_ic_new_feature,
                        activity.resources.getDimensionPixelSize(
                            R.dimen.zm_new_feature_icon_witdh
                        ),
                        activity.resources.getDimensionPixelSize(R.dimen.zm_new_feature_icon_height)
                    )
                )
                MessageActionItem(
                    String.format("%s %s", tip, NEW_FEATURE_SUFFIX),
                    3, iconList
                )
            }
        }

        /**
         * Every check must pass, in this order, for the result to be true. A null isEvent counts
         * as allowed, but a null markDownEnable counts as disabled. The last step asks the deep
         * link manager about the message's own session, ID and server time; it does not use the
         * sessionId argument.
         */
        fun canLinkMessage(
            message: MMMessageItem?,
            sessionId: String?,
            buddyId: String?,
            isEvent: Boolean?,
            markDownEnable: Boolean?
        ): Boolean {
            if (message == null) return false
            if (isEvent == true) return false
            if (!IMUtils.isRichTextEnabled()) {
                return false
            }
            if (message.isLinkDisabled()) {
                return false
            }
            val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2() ?: return false
            if (zoomMessenger.blockUserIsBlocked(buddyId)) {
                return false
            }
            if (markDownEnable != true) {
                return false
            }
            val deepLinkV2Manager = zoomMessenger.deepLinkManager ?: return false
            return deepLinkV2Manager.isLinkingEnable(message.sessionId, message.messageId, message.serverSideTime)
        }

        /**
         * Returns false for a null string or when no messenger or deep link manager is available.
         * Otherwise the deep link manager's isZoomLink decides.
         */
        fun isZoomDeepLink(deepLink: String?): Boolean {
            if (deepLink == null) {
                return false
            }
            val zoomMessager = ZoomMessengerProvider.getZoomMessenger2()
            val deepLinkV2Manager = zoomMessager?.deepLinkManager ?: return false
            return deepLinkV2Manager.isZoomLink(deepLink)
        }

        /**
         * Reads the flag from the service passed in, not from the stored repository, so it works
         * before initialization.
         */
        fun isDeepLinkPreviewSupported(repository: DeepLinkService): Boolean {
            return repository.isSupportDeepLinkPreview
        }

        /**
         * Holds the context weakly so that a pending link request does not keep it reachable.
         */
        private class MakeLinkCallback constructor(private val contextRef: WeakReference<Context>) :
            DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener {
            override fun onMakeLinkCallback(
                sessionID: String?,
                threadID: String?,
                linkID: String?,
                result: Int
            ) {
                // The listener is removed first, so it handles exactly one result. This happens
                // even when the context is already gone.
                DeepLinkV2ManagerUI.getInstance().removeListener(this@MakeLinkCallback)
                val context = contextRef.get() ?: return
                // Any non-zero result shows the retry toast and copies nothing.
                if (result != 0) {
                    ZMToast.showToast(
                        context.getString(R.string.zm_msg_please_try_again_314715), Toast.LENGTH_LONG
                    )
                    return
                }
                try {
                    val service = context.getSystemService(Context.CLIPBOARD_SERVICE)
                    val cm = service as (ClipboardManager)
                    // The label is TAG_CHANNEL when threadID is null or empty and TAG_MESSAGE
                    // otherwise. The link ID is stored as a raw URI.
                    val cd = ClipData.newRawUri(
                        if (StringUtils.isEmptyOrNull(threadID)) TAG_CHANNEL else TAG_MESSAGE,
                        Uri.parse(linkID)
                    )
                    // If the cast, the parse or the clipboard call throws, the catch ends the
                    // method and the "copied" toast is not shown.
                    cm.setPrimaryClip(cd)
                    ZMToast.showToast(
                        context.getString(R.string.zm_msg_link_copied_314715), Toast.LENGTH_LONG
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

}
