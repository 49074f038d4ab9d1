package com.belrozo.videobox.deeplink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.listener.CallbackResult
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.proguard.DeepLinkService
import us.zoom.proguard.DeepLinkServiceImpl
import us.zoom.proguard.ResultCallback
import us.zoom.proguard.ZmChatUIHelper
import us.zoom.proguard.ZoomMessengerProvider
import us.zoom.uicommon.activity.ZMActivity

/**
 * Deep link state of the chat screens: whether the copy-link action still carries the new-feature
 * tag, and what a followed link leads to (an action for the screen, or an error), each told once.
 */
class DeepLinkViewModel(private val repository: DeepLinkService = DeepLinkServiceImpl()) : ViewModel() {

    /** What the screen does with a link: open a chat or message, offer to join a channel, or say how a join request went. */
    enum class ActionType {
        OpenGroupChat,
        OpenGroupMessage,
        OpenChat,
        OpenMessage,
        OpenJoinPublicChannel,
        BypassJoinPublicChannel,
        NotJoinedPrivateChannel,
        RequestedJoining,
        FailedRequestedJoining,
        RequestedJoiningMultiple,
        OpenAddContact
    }

    /** Why a link can't be followed. */
    enum class ErrorType {
        NoChannel,
        NoChannelOtherOrg,
        NoChat,
        NoChatOtherOrg,
        BrokenLink,
        InvalidLink,
        InvalidLinkOtherOrg,
        OtherAccount,
        InvalidParameter,
        Unknown
    }

    /** An action and the chat or channel it concerns. */
    data class Action(val type: ActionType, val channelId: String? = null, val channelTitle: String? = null)

    /** A value that is acted on once: reading contentIfNotHandled marks it handled. */
    class Event<out T>(private val content: T) {
        /**
         * Only the getter below sets it, so reading hasBeenHandled alone does not consume the
         * event.
         */
        var hasBeenHandled = false
            private set

        val contentIfNotHandled: T?
            get() = if (hasBeenHandled) null else {
                hasBeenHandled = true
                content
            }
    }

    private val mutableActionEvent = MutableLiveData<Event<Action>>()
    val actionEvent: LiveData<Event<Action>> = mutableActionEvent

    private val mutableErrorEvent = MutableLiveData<Event<ErrorType>>()
    val errorEvent: LiveData<Event<ErrorType>> = mutableErrorEvent

    private var requestedChannelId: String? = null

    /** The service holds its callback weakly, so the view model keeps it. */
    private val joinRequestCallback = ResultCallback<Int> { result, _: CallbackResult? ->
        val type = if (result == 0) ActionType.RequestedJoining else ActionType.FailedRequestedJoining
        // postValue allows the callback on any thread. The id is the one from the latest
        // requestJoinChannel call. Only result 0 counts as requested.
        mutableActionEvent.postValue(Event(Action(type, requestedChannelId)))
    }

    fun shouldShowNewFeatureTag(): Boolean {
        // Defaults to true, so the tag shows until false is stored under this key.
        return PreferenceUtil.readBooleanValue(KEY_NEW_FEATURE_TAG, true)
    }

    /** Opens the chat that the action leads to, over the screen in front. */
    fun navigateTo(action: Action) {
        // Without a front activity or a channel id nothing opens. Join and request actions are not
        // handled here.
        val activity = ZMActivity.getFrontActivity() ?: return
        val sessionId = action.channelId ?: return
        when (action.type) {
            ActionType.OpenGroupChat, ActionType.OpenGroupMessage -> ZmChatUIHelper.startGroupChat(activity, sessionId, false)
            ActionType.OpenChat, ActionType.OpenMessage -> ZmChatUIHelper.startOneToOneChat(null, activity, sessionId, null)
            else -> {}
        }
    }

    /** Joins the public channel: the messenger adds me to it. */
    fun joinChannel(channelId: String?) {
        if (channelId.isNullOrEmpty()) return
        val messenger = ZoomMessengerProvider.getZoomMessenger2() ?: return
        // Nothing happens while the messenger or my own jid is unavailable.
        val myJid = messenger.myself?.jid ?: return
        messenger.addBuddyToGroup(channelId, arrayListOf(myJid), null, null)
    }

    /** Asks to join the private channel; the answer comes back as a requested or failed action. */
    fun requestJoinChannel(channelId: String) {
        // Stored before sending so the callback can name the channel.
        requestedChannelId = channelId
        repository.sendJoinRequest(channelId, joinRequestCallback)
    }

    companion object {
        private const val KEY_NEW_FEATURE_TAG = "deeplink_show_new_feature_tag"
    }
}
