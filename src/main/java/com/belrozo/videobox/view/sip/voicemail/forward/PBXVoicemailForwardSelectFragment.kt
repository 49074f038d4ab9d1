/*
 * Shows a multi-choice list of the contacts from one-to-one chat sessions. onCreateView rebuilds
 * items from the messenger and the arguments, and each tap copies the ListView's check state into
 * the matching item. On Done, the checked items become recipients and are returned by one of two
 * routes: the fragment-result route when the arguments carry a target id, which showAsDialog
 * always sets, or the activity-result route otherwise. The companion builds the shared arguments
 * for both entry points.
 */
package com.belrozo.videobox.view.sip.voicemail.forward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.model.ZmBuddyMetaInfo
import us.zoom.proguard.ZMDialogFragment
import us.zoom.proguard.PBXVoicemailForwardItem
import us.zoom.proguard.PBXVoicemailForwardRecipient
import us.zoom.proguard.ShareCallConstants
import us.zoom.proguard.ZoomMessengerProvider
import us.zoom.proguard.postResult
import us.zoom.uicommon.fragment.ZMFragmentResultHandler
import us.zoom.videomeetings.R

/**
 * The recipient picker of the call and voicemail share screens: the contacts of my one-to-one
 * chats, those already chosen checked. Done hands the checked ones back as the share's recipients,
 * to the opener's onActivityResult (as its own screen) or through the fragment result target id
 * (as a dialog).
 */
class PBXVoicemailForwardSelectFragment : ZMDialogFragment() {

    /**
     * Positions in this list match ListView rows one for one. Both the click handler and the
     * initial checks rely on that.
     */
    private val items = ArrayList<PBXVoicemailForwardItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Items are rebuilt on every view creation, so checks come from the passed-in selection
        // again and not from earlier taps.
        loadItems()
        val list = ListView(context)
        list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_multiple_choice,
            items.map { it.addrBookItem.screenName })
        items.forEachIndexed { index, item -> list.setItemChecked(index, item.selected) }
        // In multiple-choice mode a tap has already toggled the row's check by the time this runs,
        // so the new state is copied into the item.
        list.setOnItemClickListener { _, _, position, _ -> items[position].selected = list.isItemChecked(position) }
        val done = Button(context)
        done.setText(R.string.zm_btn_done)
        done.setOnClickListener { finishWithSelection() }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(done)
            // Zero height with weight 1 lets the list fill all the space below the Done button.
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    private fun loadItems() {
        items.clear()
        // Missing arguments, or a null selection, give an empty list, so nothing starts checked.
        val chosen = arguments?.getParcelableArrayList<PBXVoicemailForwardRecipient>(
            ShareCallConstants.KEY_SHARE_SELECTED_RECIPIENT_LIST)?.map { it.jid } ?: emptyList()
        // Without a messenger the list stays empty, and Done returns an empty recipient list.
        val messenger = ZoomMessengerProvider.getZoomMessenger2() ?: return
        for (i in 0 until messenger.chatSessionCount) {
            val session = messenger.getChatSessionAt(i) ?: continue
            // Group sessions are skipped. So are sessions without a buddy, and buddies that don't
            // convert to a contact.
            if (session.isGroup) continue
            val contact = ZmBuddyMetaInfo.fromZoomBuddy(session.sessionBuddy ?: continue) ?: continue
            // Every recipient gets NO_TYPE, whatever type the opener passed under KEY_TYPE.
            items.add(PBXVoicemailForwardItem(contact, ShareCallConstants.NO_TYPE, contact.jid in chosen))
        }
    }

    private fun finishWithSelection() {
        // Recipients keep the list's order, which is the messenger's session order.
        val picked = ArrayList(items.filter { it.selected }
            .map { PBXVoicemailForwardRecipient(it.addrBookItem.jid, it.recipientType) })
        val args = arguments
        val targetId = args?.getString(ZMFragmentResultHandler.RESULT_TARGET_ID)
        if (targetId != null) {
            postResult(Bundle().apply {
                putString(ZMFragmentResultHandler.RESULT_TARGET_ID, targetId)
                // The request code is passed back so the receiver can tell requests apart. A
                // missing code reads as 0.
                putInt(ZMFragmentResultHandler.RESULT_REQUEST_CODE, args.getInt(ZMFragmentResultHandler.RESULT_REQUEST_CODE))
                putParcelableArrayList(ShareCallConstants.KEY_SHARE_RECIPIENT_LIST, picked)
            })
            finishFragment(true)
        } else {
            // Returns an OK result with the recipients, for the onActivityResult of the fragment
            // that called showAsActivity.
            finishFragment(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(ShareCallConstants.KEY_SHARE_RECIPIENT_LIST, picked))
        }
    }

    companion object {
        private const val TAG = "PBXVoicemailForwardSelectFragment"

        /**
         * selected may be null. In that case loadItems finds no selection and nothing starts
         * checked.
         */
        private fun arguments(type: String, selected: ArrayList<PBXVoicemailForwardRecipient>?) = Bundle().apply {
            putString(ShareCallConstants.KEY_TYPE, type)
            putParcelableArrayList(ShareCallConstants.KEY_SHARE_SELECTED_RECIPIENT_LIST, selected)
        }

        /** Opens the picker as a dialog over the parent; the choice comes back to the fragment registered under targetId. */
        @JvmStatic
        fun showAsDialog(parent: Fragment, type: String, targetId: String, selected: ArrayList<PBXVoicemailForwardRecipient>?,
                requestCode: Int) {
            val fragment = PBXVoicemailForwardSelectFragment()
            fragment.arguments = arguments(type, selected).apply {
                putString(ZMFragmentResultHandler.RESULT_TARGET_ID, targetId)
                putInt(ZMFragmentResultHandler.RESULT_REQUEST_CODE, requestCode)
            }
            // Shown in the parent's child fragment manager, so the dialog's lifetime follows the
            // parent fragment.
            fragment.show(parent.childFragmentManager, TAG)
        }

        /** Opens the picker on its own screen, for the fragment's onActivityResult. */
        @JvmStatic
        fun showAsActivity(fragment: Fragment, type: String, selected: ArrayList<PBXVoicemailForwardRecipient>?, requestCode: Int) {
            SimpleActivity.show(fragment, PBXVoicemailForwardSelectFragment::class.java.name, arguments(type, selected), requestCode)
        }
    }
}
