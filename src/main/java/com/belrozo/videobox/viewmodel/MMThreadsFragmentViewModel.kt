/*
 * Backs a threads screen on top of MMFileStorageViewModel and exposes LiveData for input text, two
 * dialog-result channels and the compose shortcut list. Chat-app actions are routed by their
 * department: "dialog" posts a (labelType, ConfigInfo) pair for the view to observe, and "command"
 * sends an AppShortcutActionBO through a webview repository that is created lazily on first use.
 * Compose shortcuts come from a repository flow. Each emission is filtered, mapped to option items
 * and extended with a trailing custom entry. File deletion and auth refresh run as coroutines in
 * viewModelScope.
 */
package com.belrozo.videobox.viewmodel

import androidx.annotation.IntDef
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.model.ZmBuddyMetaInfo
import com.belrozo.videobox.repository.bos.webhook.ShortcutActionType
import com.belrozo.videobox.view.adapter.composeBox.vos.LocalShortcutsOptItems
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ActionCallbackHandler
import us.zoom.proguard.AddonParam
import us.zoom.proguard.ActionRequest
import us.zoom.proguard.AppShortcutActionBO
import us.zoom.proguard.ChatAppContextBO
import us.zoom.proguard.ComposeShortcutUtils
import us.zoom.proguard.ComposeShortcutsRepository
import us.zoom.proguard.ConfigInfo
import us.zoom.proguard.ConsumableEvent
import us.zoom.proguard.CustomizeComposeShortcutsFactory
import us.zoom.proguard.RobotWebviewRepositoryProvider
import us.zoom.proguard.ShortcutAction
import us.zoom.proguard.ShortcutActionItem
import us.zoom.proguard.ShortcutOptItem
import us.zoom.proguard.ShortcutParamBO
import us.zoom.proguard.ShortcutsItem
import us.zoom.proguard.SingleEventLiveData

class MMThreadsFragmentViewModel : MMFileStorageViewModel() {
    companion object {
        private const val TAG3 = "MMThreadsFragmentViewModel"
        const val TYPE_COMPOSE = 1
        const val TYPE_MESSAGE = 2

        @IntDef(
            value = [
                TYPE_COMPOSE,
                TYPE_MESSAGE
            ],
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class EnvRestrict
    }

    var authed = false

    /**
     * Starts with an empty-string event so that an observer attached before any post still
     * receives a value.
     */
    private val inputText = MutableLiveData<ConsumableEvent<String>>(ConsumableEvent<String>(""))

    /**
     * Each carries the caller's labelType together with the ConfigInfo that selected the "dialog"
     * path. Primary is fed by sendMessageAction and secondary by sendComposeAction.
     */
    private val primaryDialogResults = SingleEventLiveData<Pair<Int, ConfigInfo>>()
    private val secondaryDialogResults = SingleEventLiveData<Pair<Int, ConfigInfo>>()
    private val composeShortcuts = SingleEventLiveData<List<ShortcutOptItem>>()

    /**
     * Passes the repository's return code, error message and OAuth link to the inherited
     * processSharepointResponse. Any exception is logged and swallowed, so callers get no failure
     * signal.
     */
    fun deleteFile(sessionId: String, nodeId: String) {
        viewModelScope.launch {
            try {
                val resp = getRepository().deleteFile(sessionId, nodeId)
                processSharepointResponse(
                    resp.reqId, resp.retCode.toInt(), resp.errorMessage,
                    resp.oauthLink, null, true
                )
                ZMLog.d(TAG3, "deleteFile ret code ${resp.retCode}")
            } catch (ex: Exception) {
                ZMLog.e(TAG3, "deleteFile EXCEPTION $ex")
            }
        }
    }

    /**
     * The repository is built on the first access through mWebviewService. releaseWebview also
     * goes through it, so it creates the repository if nothing has used it yet.
     */
    private val webviewServiceLazy: Lazy<ActionCallbackHandler> =
        lazy { RobotWebviewRepositoryProvider.createRepository() }
    private val mWebviewService get() = webviewServiceLazy.value

    fun sendRobotCommand(robotJid: String, sessionId: String?, msgText: String) {
        mWebviewService.setListener(
            AppShortcutActionBO(
                0x3,
                ActionRequest("command", AddonParam(sessionId, msgText, robotJid = robotJid))
            )
        )
    }

    @JvmOverloads
    fun sendComposeAction(robotJid: String, actionId: String, chatAppInfo: ConfigInfo, labelType: Int = TYPE_COMPOSE) {
        when(chatAppInfo.department) {
            "dialog" -> {
                secondaryDialogResults.value = Pair(labelType, chatAppInfo)
            }
            "command" -> {
                mWebviewService.setListener(
                    AppShortcutActionBO(
                        0x1,
                        ShortcutActionItem(
                            "command", ShortcutParamBO(
                                chatAppInfo.nickname ?: return,
                                chatAppInfo.phone ?: return,
                                null,
                                chatAppInfo.avatar ?: return,
                                ShortcutActionType.ShortcutInCompose,
                                chatAppInfo.url ?: return,
                                robotJid,
                                chatAppInfo.country ?: return,
                                null,
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Mirrors sendComposeAction, but it feeds primaryDialogResults and sends a ShortcutAction
     * tagged ShortcutInMessage. Its default labelType is still TYPE_COMPOSE.
     */
    @JvmOverloads
    fun sendMessageAction(robotJid: String, actionId: String, chatAppInfo: ConfigInfo, labelType: Int = TYPE_COMPOSE) {
        when(chatAppInfo.department) {
            "dialog" -> {
                primaryDialogResults.value = Pair(labelType, chatAppInfo)
            }
            "command" -> {
                mWebviewService.setListener(
                    AppShortcutActionBO(
                        0x0,
                        ShortcutAction(
                            "command", ShortcutParamBO(
                                chatAppInfo.nickname ?: return,
                                chatAppInfo.phone ?: return,
                                null,
                                chatAppInfo.avatar ?: return,
                                ShortcutActionType.ShortcutInMessage,
                                chatAppInfo.url ?: return,
                                robotJid,
                                chatAppInfo.country ?: return,
                                null,
                            )
                        )
                    )
                )
            }
        }
    }

    fun getComposeShortcuts(
        sessionId: String,
        isGroup: Boolean,
        isReply: Boolean,
        isE2EChat: Boolean,
        buddyMetaInfo: ZmBuddyMetaInfo? = null,
    ) {
        // The repository is read once before launching, so the coroutine and every mapping step
        // use the same instance. Each call starts its own collector, which lives until the
        // ViewModel is cleared.
        val shortcutsRepo = mShortcutsService
        viewModelScope.launch {
            shortcutsRepo.getAllCustomizedComposeShortcuts(sessionId, isGroup).map {
                val list = mutableListOf<ShortcutOptItem>()
                it.forEach { item ->
                    if (item.data.isHide) {
                        // return@forEach skips only the hidden item and moves on to the next one,
                        // like continue.
                        return@forEach
                    } else if (item.data.isInternal) {
                        // An internal shortcut is kept only if the message built from its id maps
                        // to a known LocalShortcutsOptItems entry with a non-null optItem.
                        val shortcutMsg = ComposeShortcutUtils.buildShortcutMessage(item.data.shortcutId, isReply, buddyMetaInfo, sessionId, isE2EChat)
                        val opt = LocalShortcutsOptItems.fromId(shortcutMsg)
                        val opt2 = opt?.optItem

                        if (opt2 != null) {
                            list.add(ShortcutOptItem(opt2, null, true, false, item.fixed, true))
                        }
                    } else {
                        // A chat-app shortcut whose app lookup returns null is dropped.
                        val robot = shortcutsRepo.getOneChatAppShortcuts(item.data.shortcutId)
                        // For example, an item at index 2 of the emitted list gets id 65538.
                        if (robot != null) {
                            // Chat app shortcuts get ids above 65536, ordered by their position in the list
                            list.add(ShortcutOptItem(ShortcutsItem(it.indexOf(item) + 65536,
                                    0,
                                    0,
                                    robot.robotName,
                                    shortcutsRepo.getShortcutNameById(item.data.shortcutId),
                                    item.data.shortcutId,
                                    robot
                            ), null, true, false, item.fixed, false))
                        }
                    }
                }
                // The custom entry is appended last on every emission, so even a fully filtered
                // list still emits one item.
                list.toMutableList().apply {
                    add(ShortcutOptItem(LocalShortcutsOptItems.CUSTOM.optItem))
                }
            }.collect {
                // postValue may merge rapid emissions, and observers then see only the latest
                // list.
                composeShortcuts.postValue(it)
            }
        }
    }

    fun sendTextMessage(sessionId: String?, threadId: String?, messageId: String?) {
        // A null sessionId is replaced with an empty string, while threadId and messageId are
        // passed through as they are.
        mWebviewService.setCallback(
            ChatAppContextBO(
                sessionId ?: "",
                threadId = threadId,
                messageId = messageId
            )
        )
    }

    private val shortcutsServiceLazy: Lazy<ComposeShortcutsRepository> = lazy {
        CustomizeComposeShortcutsFactory.createRepository()
    }

    private val mShortcutsService get() = shortcutsServiceLazy.value


    /**
     * Runs the inherited suspending refreshRootNode without blocking the caller.
     */
    fun checkAuthed() {
        viewModelScope.launch {
            refreshRootNode()
        }
    }

    // When the node URL is not blank, it is also posted as the input text
    fun isInputEmpty(): Boolean {
        // Because of operator precedence, apply attaches only to the isNullOrBlank result and runs
        // only when the value is non-null. A null or "" value returns true without posting, while
        // "abc" returns false and posts "abc".
        return getMutableNodeUrl().value == null || getMutableNodeUrl().value.isNullOrBlank()
            .apply {
                if (!this) inputText.postValue(ConsumableEvent(getMutableNodeUrl().value ?: ""))
            }
    }

    fun releaseWebview() {
        mWebviewService.reset()
    }

    /**
     * This overload returns the mutable SingleEventLiveData itself, not a read-only LiveData view.
     */
    fun getComposeShortcuts() = composeShortcuts

    fun getInputText(): LiveData<ConsumableEvent<String>> = inputText

    fun getSecondaryDialogResults() = secondaryDialogResults
    fun getPrimaryDialogResults() = primaryDialogResults
    /**
     * Reads the setting from the lazily created shortcuts repository, creating it on first call.
     */
    fun isShortcutsEnabled(): Boolean {
        return mShortcutsService.isComposeShortcutsEnabled()
    }

}
