/*
 * Turns a deep-link view model's action and error events, plus one fragment result, into UI
 * reactions for a chat screen. Action events become toasts, navigation, a join-public-channel
 * dialog, a direct join or a request-to-join choice. Error events map to an alert message or to
 * nothing. Each event is checked with hasBeenHandled and read through contentIfNotHandled, and a
 * null content ends handling with no effect. The public-channel dialog reports back under the
 * "join_from_chat" key, and the listener at the end turns that result into a join followed by
 * dismiss.
 */
package us.zoom.proguard

import android.content.Context
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.belrozo.videobox.deeplink.DeepLinkViewModel
import com.belrozo.videobox.view.mm.MMZoomXMPPRoom

import us.zoom.videomeetings.R

/**
 * All observers and the result listener are bound to lifecycleOwner. dismiss runs after
 * navigation, after a direct join and after a join confirmed through the dialog result, and not
 * after toasts or alerts.
 */
public fun observeDeepLink(
  context: Context,
  deepLinkViewModel: DeepLinkViewModel,
  lifecycleOwner: LifecycleOwner,
  childFragmentManager: FragmentManager,
  channelName: String?,
  dismiss: () -> Unit,
) {
  
  deepLinkViewModel.actionEvent.observe(lifecycleOwner) { actionEvent ->
    // Skip deep link actions once the host is no longer usable
    if (!ImageUtils.isContextAlive(context)) {
      return@observe
    }
    actionEvent?.apply {
      if (hasBeenHandled) {
        return@apply
      }
      // A null here ends this event without a toast, dialog or navigation.
      val action = contentIfNotHandled ?: return@apply
      when (action.type) {
        DeepLinkViewModel.ActionType.RequestedJoining -> {
          ZMToast.showToast(R.string.zm_deeplink_private_channel_request_to_join_channel_was_sent_380105, Toast.LENGTH_LONG)
        }
        DeepLinkViewModel.ActionType.FailedRequestedJoining -> {
          ZMToast.showToast(R.string.zm_deeplink_private_channel_request_to_join_channel_wasnt_sent_380105, Toast.LENGTH_LONG)
        }
        DeepLinkViewModel.ActionType.RequestedJoiningMultiple -> {
          ZMToast.showToast(R.string.zm_deeplink_private_channel_request_multiple_error_44193, Toast.LENGTH_LONG)
        }
        
        DeepLinkViewModel.ActionType.OpenGroupChat,
        DeepLinkViewModel.ActionType.OpenGroupMessage,
        DeepLinkViewModel.ActionType.OpenChat,
        DeepLinkViewModel.ActionType.OpenMessage -> {
          // Navigation is requested first and dismiss is invoked afterwards, in that order.
          deepLinkViewModel.navigateTo(action)
          dismiss.invoke()
        }

        DeepLinkViewModel.ActionType.OpenJoinPublicChannel -> {
          // A null channelId shows no dialog. The "join_from_chat" key must match the key of the
          // result listener below, or the chosen room is never joined.
          action.channelId?.let {
            JoinPublicChannelDialog.show(childFragmentManager, it, action.channelTitle, "join_from_chat", 30)
          }
        }

        DeepLinkViewModel.ActionType.BypassJoinPublicChannel -> {
          // Joins with no confirmation step and passes channelId as it is, even when null.
          deepLinkViewModel.joinChannel(action.channelId)
          dismiss.invoke()
        }
        
        DeepLinkViewModel.ActionType.NotJoinedPrivateChannel -> {
          // A two-item list. Only index 0 sends the request, and a null channelId skips it. Index
          // 1, cancel, just lets the item click close the dialog.
          AlertDialog.Builder(context).setTitle(R.string.zm_deeplink_private_channel_you_are_invited_to_join_a_channel_380105)
              .setItems(
                arrayOf(
                  context.resources.getString(R.string.zm_deeplink_private_channel_send_request_to_join_380105),
                  context.resources.getString(R.string.zm_deeplink_private_channel_cancel_380105)
                )
              ) { dialog, which ->
                if (which == 0) {
                  action.channelId?.let { deepLinkViewModel.requestJoinChannel(it) }
                }
              }.create().show()
        }
        // No reaction for this type, so the event is consumed silently.
        DeepLinkViewModel.ActionType.OpenAddContact -> {

        }
      }.exhaustive
    }
  }

  deepLinkViewModel.errorEvent.observe(lifecycleOwner) { errorEvent ->
    
    errorEvent?.apply {
      if (hasBeenHandled) {
        return@apply
      }
      
      // The when maps each error type to a string resource, or to null where no alert should
      // appear.
      val errResId = when (contentIfNotHandled ?: return@apply) {
        DeepLinkViewModel.ErrorType.NoChannel, DeepLinkViewModel.ErrorType.NoChannelOtherOrg -> {
          R.string.zm_deeplink_error_no_channel_314719
        }
        DeepLinkViewModel.ErrorType.NoChat, DeepLinkViewModel.ErrorType.NoChatOtherOrg -> {
          R.string.zm_deeplink_error_no_chat_356146
        }
        DeepLinkViewModel.ErrorType.BrokenLink -> {
          R.string.zm_deeplink_error_wrong_url_314719
        }
        DeepLinkViewModel.ErrorType.InvalidLink, DeepLinkViewModel.ErrorType.InvalidLinkOtherOrg -> {
          R.string.zm_deeplink_error_no_message_314719
        }

        // These types map to null, so no alert appears.
        DeepLinkViewModel.ErrorType.OtherAccount,
        DeepLinkViewModel.ErrorType.InvalidParameter,
        DeepLinkViewModel.ErrorType.Unknown -> {
          null
        }
      }.exhaustive

      // An OK-only alert is built only when a message resource was chosen.
      errResId?.also {
        AlertDialog.Builder(context).setMessage(it).setPositiveButton(R.string.zm_btn_ok, null).create().show()
      }
    }
  }
  
  // Reads a serializable "room" from the result. A null room, or any other request key, is
  // ignored. Otherwise the view model joins the room's jid and the screen is dismissed.
  childFragmentManager.setFragmentResultListener("join_from_chat", lifecycleOwner) { requestKey, result ->
    val room = result.getSerializable("room") as MMZoomXMPPRoom?
    if ("join_from_chat" == requestKey && room != null) {
      deepLinkViewModel.joinChannel(room.jid)
      dismiss.invoke()
    }
  }
  
}
