/*
 * Screen that turns a group chat into a channel under a topic name the user types. launch() puts
 * the group id into the arguments and opens the fragment. onActivityCreated() reads that id back,
 * gives it to the view model and observes three LiveData streams. Two of them fill the warning
 * text and the topic field, and the third reports the conversion's progress and outcome. The
 * Convert button sends the trimmed topic to the view model, and each result event either shows a
 * waiting dialog, closes the screen, or shows an error toast or snackbar.
 */
package us.zoom.proguard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.repository.other.Status
import com.belrozo.videobox.viewmodel.MMConvertToChannelViewModel
import us.zoom.uicommon.utils.ZmSnackbarUtils
import us.zoom.videomeetings.R

/**
 * Arguments key for the group id; launch() writes it and onActivityCreated() reads it.
 */
private const val GROUP_JID_ARG = "com.belrozo.videobox.view.mm.groupJid"

class ConvertToChannelFragment : ZMDialogFragment() {

    private lateinit var viewModel: MMConvertToChannelViewModel

    private lateinit var warningMessageTextView: TextView

    private lateinit var btnBack: ImageButton

    private lateinit var btnConvert: Button

    private lateinit var editChatTopic: EditText

    private lateinit var clearAllButton: ImageButton

    /**
     * Kept so the SUCCESS and ERROR branches can dismiss the dialog that LOADING showed; it is
     * null while no dialog is shown.
     */
    private var progressDialog: WaitingDialog? = null

    companion object {
        fun launch(fragment: Fragment, groupId: String?, requestCode: Int) {
            // A null or blank id returns without opening the screen, so the fragment never starts
            // without a group.
            if (groupId.isNullOrBlank()) {
                return
            }
            val bundle = BundleUtils.createSingleBundle(
                GROUP_JID_ARG,
                groupId
            )
            SimpleActivity.show(fragment, ConvertToChannelFragment::class.java.name, bundle, requestCode, false, 1)
        }
    }

    /**
     * Runs after onViewCreated(), so the lateinit views are already bound when the observers call
     * showWarningMessage() or setTopic(). If the id argument is missing, the screen closes before
     * any observer is registered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MMConvertToChannelViewModel::class.java)
        val groupId = arguments?.getString(GROUP_JID_ARG)
        if (groupId.isNullOrBlank()) {
            finishFragment(true)
            return
        }
        viewModel.setGroupId(groupId)
        viewModel.getGroupDisplayName().observe(viewLifecycleOwner) {
            showWarningMessage(it)
        }
        viewModel.getChatTopicDisplayName().observe(viewLifecycleOwner) {
            setTopic(it)
        }
        viewModel.getConvertResult().observe(viewLifecycleOwner) { result ->
            onConvertResult(result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.zm_mm_convert_to_channel_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        warningMessageTextView = view.findViewById<TextView>(R.id.descText)!!
        btnBack = view.findViewById<ImageButton>(R.id.btnBack)!!
        btnConvert = view.findViewById<Button>(R.id.btnConvert)!!
        editChatTopic = view.findViewById<EditText>(R.id.editChatTopic)!!
        clearAllButton = view.findViewById<ImageButton>(R.id.clearAllButton)!!

        // Stays disabled until the text watcher sees non-blank text; setTopic() filling the field
        // also triggers that watcher.
        btnConvert.isEnabled = false

        setupListeners()
    }

    private fun setupListeners() {
        btnBack.setOnClickListener {
            onBackClicked(it)
        }

        editChatTopic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The button test trims the text but the clear-button test does not, so an input
                // of "  " keeps Convert disabled while still showing the clear button.
                btnConvert.isEnabled = s != null && s.toString().trim().isNotEmpty()
                if (s != null && s.toString().isNotEmpty()) {
                    clearAllButton.visibility = View.VISIBLE
                } else {
                    clearAllButton.visibility = View.GONE
                }
            }
        })

        btnConvert.setOnClickListener {
            onConvertClicked(it)
        }

        clearAllButton.setOnClickListener {
            onClearClicked(it)
        }
    }

    private fun onClearClicked(view: View) {
        editChatTopic.setText("")
        editChatTopic.requestFocus()
    }

    private fun showWarningMessage(groupDisplayName: String?) {
        // A null name leaves the existing text in place.
        groupDisplayName ?: return

        warningMessageTextView.text = getString(R.string.zm_convert_to_channel_warn_msg_312009, groupDisplayName)
    }

    private fun setTopic(topic: String?) {
        topic ?: return
        editChatTopic.setText(topic)
    }

    private fun onConvertClicked(view: View) {
        KeyboardUtils.hideKeyboard(context, this.view)
        // Sent trimmed, the same way afterTextChanged decides whether the button is enabled.
        viewModel.convertToChannelWithName(editChatTopic.text.toString().trim())
    }

    private fun onBackClicked(view: View) {
        finishFragment(true)
    }

    private fun onConvertResult(result: ConsumableEvent<out Resource<*>>) {
        // When consume() returns null, nothing is handled.
        val data = result.consume() ?: return

        when (data.status) {
            Status.LOADING -> {
                showWaitingDialog()
            }
            Status.SUCCESS -> {
                progressDialog?.dismiss()
                finishFragment(-1)
            }
            Status.ERROR -> {
                progressDialog?.dismiss()
                // A non-numeric message throws in toInt() and is caught, while a null message
                // gives a null code that falls to else; both cases show the unknown-error
                // snackbar.
                try {
                    // The result message carries the numeric error code
                    val errorCode = data.message?.toInt()
                    when (errorCode) {
                        10 -> {
                            ZMToast.showToast(R.string.zm_msg_disconnected_try_again, Toast.LENGTH_LONG)
                        }
                        // Both codes show the same topic-change failure toast.
                        57, 55 -> {
                            ZMToast.showToast(R.string.zm_mm_msg_change_group_topic_failed_383011, Toast.LENGTH_LONG)
                        }
                        R.string.zm_mm_create_same_group_name_error_59554 -> {
                            ZMToast.showToast(R.string.zm_mm_create_same_group_name_error_59554, Toast.LENGTH_LONG)
                        }
                        else -> {
                            showUnknownError()
                        }
                    }
                } catch (e: Exception) {
                    showUnknownError()
                }
            }
        }
    }

    private fun showUnknownError() {
        ZmSnackbarUtils.makeIndefinite(view, getString(R.string.zm_alert_unknown_error)).show()
    }

    private fun showWaitingDialog() {
        // Any earlier dialog is dismissed and cleared first, so repeated LOADING events do not
        // stack dialogs. A new one is created only while context is non-null and is made
        // non-cancelable, so the user cannot close it before a result arrives.
        progressDialog?.dismiss()
        progressDialog = null
        context?.also {
            progressDialog = WaitingDialog.newInstance(R.string.zm_msg_waiting)?.apply {
                isCancelable = false
                show(parentFragmentManager, WaitingDialog::class.java.name)
            }
        }
    }

}
