/*
 * Turns revoke-message results from the messenger UI listener into RevokeModel values posted on
 * revokeResultLiveData. A value can also carry an action that shows a tip dialog. Results arrive
 * only between startListening and stopListening. For each result, handleRevokeResult reads the
 * extra bundle to learn whether it was an online delete or an admin removal, and whether the
 * current user acted or owns the message. From that it chooses a success prompt, a failure prompt
 * or none.
 */
package us.zoom.proguard

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr
import com.belrozo.videobox.viewmodel.indicate.MMLiveData

import us.zoom.core.event.EventAction
import us.zoom.core.event.IUIElement
import us.zoom.core.helper.ZMLog
import us.zoom.videomeetings.R

class MMIndicateViewModel : ViewModel() {

    /**
     * Only the revoke callback is overridden, and its list argument is not forwarded.
     */
    private val listener = object : SimpleZoomMessengerUIListener() {
        override fun Indicate_RevokeMessageResult(
            fromJID: String?,
            sessionId: String?,
            reqId: String?,
            msgId: String?,
            resultCode: Long,
            msgTime: Long,
            result: Boolean,
            list: MutableList<String?>?,
            extra: Bundle?
        ) {
            handleRevokeResult(
                fromJID,
                sessionId,
                reqId,
                msgId,
                resultCode,
                msgTime,
                result,
                extra
            )
        }
    }

    /**
     * Wraps the same listener instance that startListening registers.
     */
    val listenerHolder = IndicateListenerLiveData(listener)

    val revokeResultLiveData = MMLiveData<RevokeModel>()

    private fun handleRevokeResult(
        fromJID: String?,
        sessionId: String?,
        reqId: String?,
        msgId: String?,
        resultCode: Long,
        msgTime: Long,
        result: Boolean,
        extra: Bundle?
    ) {
        // With no messenger or no current user, nothing is posted for this result.
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2() ?: return
        val myself = zoomMessenger.myself ?: return
        // act_type 3: removed by an admin
        val isByChannelAdmin =
            extra?.getInt("act_type", 0) == 3
        // A null extra gives isByChannelAdmin false, deleteOnline false and a null owner JID, so
        // no prompt is chosen.
        val deleteOnline = extra?.getBoolean("ol_del", false) ?: false
        val msgOwnerJid = extra?.getString("msg_owner")
        val amActionOwner = StringUtils.isSameString(myself.jid, fromJID)
        val amMsgOwner = StringUtils.isSameString(myself.jid, msgOwnerJid)

        ZMLog.d(
            TAG,
            "indicateRevokeMessageResult, result: $result, " +
                    "$fromJID, $sessionId, $reqId, $msgId, " +
                    "$resultCode, $msgTime, " +
                    "deletedByAdmin: $isByChannelAdmin, deleteOnline: $deleteOnline, amActionOwner: $amActionOwner " +
                    "extra: $extra"
        )

        // Stays null for every case not matched below, such as any result that was not an online
        // delete.
        var action: EventAction? = null
        // pick the result prompt to show
        if (result) {
            // Success prompts are shown only for online admin removals: the acting admin sees one
            // text, the message owner another, and anyone else sees none.
            if (deleteOnline && isByChannelAdmin) {
                if (amActionOwner) { // admin who did the action
                    action = createAction(
                        "RevokeMessageSuccess",
                        "RevokeMessage",
                        R.string.zm_mm_lbl_remove_success_actioner_416576
                    )
                } else if (amMsgOwner) {
                    action = createAction(
                        "RevokeMessageSuccess",
                        "RevokeMessage",
                        R.string.zm_mm_lbl_remove_success_466928
                    )
                }
            }
        } else if (deleteOnline && amActionOwner) {
            // A failure is shown only to the user who acted, with the text chosen by whether it
            // was an admin removal or an ordinary delete.
            action = createAction(
                "RevokeMessageFailed", "RevokeMessage",
                if (isByChannelAdmin) R.string.zm_mm_lbl_remove_failed_416576 else R.string.zm_mm_lbl_delete_failed_64189
            )
        }

        // The session and the message may both be null; the model is posted anyway, so observers
        // still learn of the result.
        val session = zoomMessenger.getSessionById(sessionId)

        revokeResultLiveData.updateValue(
            RevokeModel(
                sessionId,
                reqId,
                resultCode,
                msgTime,
                result,
                session,
                session?.getMessageById(msgId),
                action
            )
        )
    }

    /**
     * The action runs later against whichever UI element receives it; targets that are not a
     * BaseFragment, and fragments that are hidden or detached, show nothing.
     */
    private fun createAction(actionName: String, dialogTag: String, promptRes: Int) =
        object : EventAction(actionName) {
            override fun run(ui: IUIElement) {
                (ui as? BaseFragment)?.let { f ->
                    if (f.isHidden || f.isDetached) return
                    val fm = f.parentFragmentManager
                    ZMTipDialogFragment.newInstance(promptRes).show(fm, dialogTag)
                }
            }
        }


    /**
     * Pair this with stopListening, since the manager keeps the listener registered until it is
     * removed.
     */
    fun startListening() {
        ZoomMessengerUIListenerMgr.getInstance()
            .addListener(listener)
    }

    fun stopListening() {
        ZoomMessengerUIListenerMgr.getInstance()
            .removeListener(listener)
    }

    companion object {
        private const val TAG = "MMIndicateViewModel"
    }
}
