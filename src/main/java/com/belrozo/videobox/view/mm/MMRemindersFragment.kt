/*
 * A fragment that reacts to three view-model flows. It scrolls the list to a highlighted position,
 * shows toasts for message resources, and shows an alert with a count of messages that are no
 * longer available. observeReminderFlows starts one coroutine per flow in the given scope, so each
 * collector lives as long as that scope. binding and viewModel are lateinit and must be assigned
 * before those collectors run.
 */
package com.belrozo.videobox.view.mm

import android.app.Dialog
import android.widget.Toast
import com.belrozo.videobox.viewmodel.MMRemindersViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import us.zoom.core.event.EventAction
import us.zoom.core.event.IUIElement
import us.zoom.proguard.BaseFragment
import us.zoom.proguard.DialogFactory
import us.zoom.proguard.RemindersBinding
import us.zoom.proguard.ZMToast
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

class MMRemindersFragment : BaseFragment() {

    private lateinit var binding: RemindersBinding

    private lateinit var viewModel: MMRemindersViewModel

    /**
     * The last alert shown by collectNoLongerAvailable; null until the first one appears.
     */
    private var dialog: Dialog? = null

    /**
     * Carries a permission result under the event name SINK_REMINDER_MESSAGE. When run against an
     * MMRemindersFragment, it hands the result to dispatchPermissionResult; for any other UI
     * element it does nothing.
     */
    private class ReminderMessageAction(
        private val requestCode: Int,
        private val permissions: Array<String>,
        private val grantResults: IntArray
    ) : EventAction("SINK_REMINDER_MESSAGE") {
        override fun run(ui: IUIElement) {
            if (ui is MMRemindersFragment) {
                (ui).dispatchPermissionResult(requestCode, permissions, grantResults)
            }
        }
    }

    private fun dispatchPermissionResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
    }

    /**
     * Each collector gets its own launch because collect suspends until its flow completes.
     * Calling the three collectors one after another would let only the first one run.
     */
    private fun observeReminderFlows(owner: CoroutineScope) {
        with(owner) {

            // Collect scroll position
            launch { collectScrollPosition() }

            // Collect toast messages
            launch { collectToastMessages() }

            // Collect no longer available messages
            launch { collectNoLongerAvailable() }
        }
    }

    private suspend fun collectScrollPosition() {
        viewModel.highlightCountFlow.collect { position ->
            // Scroll to the specified position
            if (position >= 0) {
                binding.recyclerView.smoothScrollToPosition(position)
            }
        }
    }
    private suspend fun collectToastMessages() {
        // Each emitted value is a string resource id, which getString resolves.
        viewModel.toastMessageFlow().collect { messageRes ->
            ZMToast.showToast(getString(messageRes), Toast.LENGTH_LONG)
        }
    }
    private suspend fun collectNoLongerAvailable() {
        viewModel.expiredCountFlow.collect { count ->
            if (count > 0 && context != null) {

                // Show total count dialog
                val message = requireContext().resources.getQuantityString(
                    R.plurals.zm_mm_reminders_messages_no_longer_available_285622,
                    count,
                    count
                )
                // The previous alert is dismissed first, so a new count replaces it instead of
                // stacking.
                dialog?.dismiss()
                // If the activity is not a ZMActivity, the safe cast passes null to
                // showAlertDialog.
                dialog = DialogFactory.showAlertDialog(activity as? ZMActivity, null, message, getString(R.string.zm_btn_ok))
            }
        }
    }
}
