/*
 * A dialog that asks the user to confirm blocking a phone number, with an optional free-text
 * description. newInstance stores the number and the reason item as parcelable arguments, and
 * onCreate reads them back. onCreateView sizes the dialog window and inflates the layout, then
 * onViewCreated wires up the views. Pressing block maps the reason item's type to a reason label
 * and calls SipBlockManager only when the network is connected; if that fails, a toast naming the
 * number is shown. Both buttons close the dialog and set the activity window to keep the soft
 * keyboard hidden.
 */
package us.zoom.proguard

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import com.belrozo.videobox.sip.server.SipBlockManager
import com.belrozo.videobox.view.sip.SipReasonItem
import us.zoom.videomeetings.R

class BlockCallDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_BEAN = "args_bean"
        private const val KEY_REASON_ITEM = "args_reason_item"

        @JvmStatic
        fun newInstance(bean: SipPhoneNumber, reasonItem: SipReasonItem): BlockCallDialogFragment {
            val fragment = BlockCallDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_BEAN, bean)
            bundle.putParcelable(KEY_REASON_ITEM, reasonItem)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var bean: SipPhoneNumber? = null
    private var reasonItem: SipReasonItem? = null
    private var editText: EditText? = null

    /**
     * Dismissing with state loss allowed lets this run even after state is saved. The activity
     * window is then told to keep the keyboard hidden, so the keyboard opened for the description
     * field does not linger.
     */
    private fun dismissDialog() {
        dismissAllowingStateLoss()
        val window = requireActivity().window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews(view: View) {
        val editText = view.findViewById<EditText>(R.id.threat_call_edittext)
        this.editText = editText
        val container = view.findViewById<View>(R.id.threat_call_container)
        val phoneNum = view.findViewById<TextView>(R.id.threat_call_number)
        val blockBtn = view.findViewById<Button>(R.id.threat_call_block_btn)
        val cancelBtn = view.findViewById<Button>(R.id.threat_call_cancel_btn)
        val desc = view.findViewById<TextView>(R.id.threat_call_desc)

        container.isFocusable = true
        container.isFocusableInTouchMode = true
        // Touching the container hides the keyboard for the description field. Returning false
        // lets the touch go on to other handlers.
        container.setOnTouchListener { _, _ ->
            val manager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(this.editText?.windowToken, 0)
            false
        }
        cancelBtn.setOnClickListener { dismissDialog() }

        // bean is filled in onCreate from the arguments, so the non-null assertion relies on the
        // fragment having been built through newInstance.
        val number = bean!!.displayNumber
        val numberText: String = context?.getString(R.string.zm_sip_block_number_title_125232, number).toString()
        val descText: String = context?.getString(R.string.zm_sip_block_number_threat_message_359118).toString()
        phoneNum.text = numberText
        desc.text = descText
        blockBtn.setOnClickListener {
            val reasonItem = this.reasonItem
            val type = reasonItem?.getReasonType()
            // Type 0 maps to spam and 1 to threat; null and every other value map to other
            // reasons, so for example type 2 gives "Other Reasons".
            val reason = if (type == null) {
                "Other Reasons"
            } else if (type == 0) {
                "Spam Calls"
            } else if (type != 1) {
                "Other Reasons"
            } else {
                "Threat Calls"
            }
            val description = this.editText?.text.toString()
            // With no network, the && short-circuits, so blockNumber is never called and the
            // failure toast is shown.
            val isBlockSuccessful =
                NetworkUtils.isNetworkConnected(context) && SipBlockManager.getInstance()
                    .blockNumber(bean, reason, description)
            if (!isBlockSuccessful) {
                val errMsg = this.getString(R.string.zm_sip_block_number_fail_125232,
                    bean!!.displayNumber
                )
                CmmSIPCallManager.getInstance().showToast(errMsg, 1)
            }

            // The dialog closes whether or not the block succeeded.
            dismissDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set, so the fragment must be created with a
        // bundle.
        bean = requireArguments().getParcelable(KEY_BEAN)
        reasonItem = requireArguments().getParcelable(KEY_REASON_ITEM)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.ZmBlockNumberDialogStyle)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns no view when there is no dialog. Otherwise the window is resized, and on screens
        // not counted as large its minimum width is set to the full display width.
        val dialog = dialog ?: return null
        dialog.window?.setLayout(-1, -2)
        dialog.window?.setGravity(17)
        if (!ZmUiUtils.isLargeScreen(dialog.context)) {
            dialog.window?.decorView?.minimumWidth = resources.displayMetrics.widthPixels
        }
        return inflater.inflate(R.layout.zm_block_threat_call_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }
}
