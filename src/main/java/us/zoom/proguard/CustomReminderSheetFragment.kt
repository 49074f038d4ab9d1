/*
 * Shows a full-height bottom sheet where the user picks a date and time and edits a note for a
 * reminder on one message, identified by a session id and server time. newInstance packs those two
 * values and a timeout in seconds into the arguments. onCreateView then builds the binding, the
 * view model, the listeners and finally reads the arguments, in that order, because the note
 * lookup and the note length limit both go through the view model's repository. One Calendar field
 * holds the chosen moment: it starts at now plus the timeout, or at tomorrow 9:00, and the pickers
 * overwrite its fields. Saving turns that calendar into whole seconds from the current minute,
 * rejects values not above the repository's minimum gap, logs a tracking event and writes the
 * reminder before the sheet closes.
 */
package us.zoom.proguard

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belrozo.videobox.ptapp.ZoomLogEventTracking
import androidx.lifecycle.ViewModelProvider
import java.util.Calendar
import us.zoom.videomeetings.R

/**
 * Acts as its own click listener, so onClick decides by view id which of the cancel, date, time
 * and save views was tapped.
 */
class CustomReminderSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        const val TAG = "CustomReminderSheetFragment"

        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_SERVER_TIME = "server_time"
        private const val KEY_TIMEOUT = "timeout"
        private const val DEFAULT_STYLE = 0

        /**
         * initArguments reads these keys back; timeout is taken as seconds, and zero or less
         * selects the 9:00-tomorrow default.
         */
        fun newInstance(
            sessionId: String,
            serverTime: Long,
            timeout: Int
        ): CustomReminderSheetFragment {
            val b = Bundle()
            b.putString(KEY_SESSION_ID, sessionId)
            b.putLong(KEY_SERVER_TIME, serverTime)
            b.putInt(KEY_TIMEOUT, timeout)
            val fragment = CustomReminderSheetFragment()
            fragment.arguments = b
            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroy; requireBinding throws while it is null, so any
     * method that touches views must run inside that window.
     */
    private var binding: CustomReminderBinding? = null

    /**
     * Each picker reference is set when its dialog opens and cleared in that dialog's callback.
     */
    private var datePickerDialog: DateDialog? = null

    private var timePickerDialog: TimePickerDialog? = null

    private lateinit var sessionId: String

    private var serverTime: Long = 0

    private var timeout = 0

    /**
     * The only record of the chosen reminder time: initArguments seeds it, the picker callbacks
     * edit its fields, and getRemainingSeconds reads it on save.
     */
    private val calendar = Calendar.getInstance()

    private lateinit var viewModel: ReminderViewModel

    private fun requireBinding(): CustomReminderBinding {
        return binding!!
    }

    /**
     * target is the same object as calendar, so zeroing its seconds and milliseconds also changes
     * the stored choice in place.
     */
    private fun getRemainingSeconds(): Int {
        // ignore seconds and milliseconds on both sides
        val current = Calendar.getInstance()
        current[Calendar.SECOND] = 0
        current[Calendar.MILLISECOND] = 0
        val target = calendar
        target[Calendar.SECOND] = 0
        target[Calendar.MILLISECOND] = 0
        // Integer seconds between the two whole minutes, e.g. now 10:15:42 and chosen 10:20:30
        // become 10:15:00 and 10:20:00, giving 300.
        return ((target.timeInMillis - current.timeInMillis) / 1000).toInt()
    }

    /**
     * Returns the repository's status code; onClick treats any non-zero value as a failed save.
     */
    private fun saveReminder(sessionId: String?, serverTime: Long, timeout: Int, notes: String?): Int {
        return viewModel.repository.updateReminderState(sessionId, serverTime, timeout, notes)
    }

    private fun getNote(sessionId: String?, serverTime: Long): String {
        // Falls back to an empty string when there is no reminder info or its note is null, so the
        // text field is never given null.
        return viewModel.repository.getReminderInfo(sessionId, serverTime)?.note.orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE, R.style.ZMDialog_Material_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme set through setStyle in onCreate.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val sheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // If the material sheet view is not found, the dialog keeps its default height and
            // state.
            if (sheet != null) {
                val behavior = BottomSheetBehavior.from(sheet)
                // Height is forced to MATCH_PARENT before the state change, so the sheet fills the
                // window once shown.
                matchParentHeight(sheet)
                behavior.setState(3)
            }
        }
        return dialog
    }

    private fun matchParentHeight(view: View) {
        val params = view.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Order matters: initListeners and initArguments both call into the repository, so the
        // view model must exist first.
        binding = CustomReminderBinding.inflate(inflater, container, false)
        initViewModel()
        initListeners()
        initArguments()
        return requireBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    fun initViewModel() {
        val factory = RepoViewModelFactory(ProviderHolder.getProvider())
        viewModel = ViewModelProvider(this, factory).get(
            ReminderViewModel::class.java)
    }

    fun initListeners() {
        // Caps the note length at the repository's count limit, so typing past it is blocked in
        // the field itself.
        requireBinding().reminderNotes.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(viewModel.repository.getReminderCountLimit())
        )
        requireBinding().cancelBtn.setOnClickListener(this)
        requireBinding().dateLayout.setOnClickListener(this)
        requireBinding().timeLayout.setOnClickListener(this)
        requireBinding().saveEditReminder.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // if the feature is disabled, jump out
        if (!viewModel.repository.isReminderEnabled) {
            // onCreateView has already run by now, so the view model is set; the sheet is
            // dismissed right after the toast.
            ZMToast.showToast(resources.getString(R.string.zm_mm_reminders_disabled_285622), 1)
            dismiss()
        }
    }

    private fun initArguments() {
        val arguments = arguments
        if (arguments != null) {
            serverTime = arguments.getLong(KEY_SERVER_TIME)
            sessionId = arguments.getString(KEY_SESSION_ID, "")
            timeout = arguments.getInt(KEY_TIMEOUT)
        }
        // Example: timeout 3600 sets the time one hour after now; timeout 0 falls through to the
        // branch below.
        if (timeout <= 0) {
            // without a timeout, default to tomorrow at 9:00
            calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + 1
            calendar[Calendar.HOUR_OF_DAY] = 9
            calendar[Calendar.MINUTE] = 0
        } else {
            // timeout is widened to Long before multiplying by 1000, so large second counts do not
            // overflow Int.
            calendar.timeInMillis = calendar.timeInMillis + timeout.toLong() * 1000
        }
        // Relies on sessionId and serverTime set just above from the arguments.
        val note = getNote(sessionId, serverTime)
        requireBinding().reminderNotes.setText(note)
        updateDateText()
        updateTimeText()
    }

    fun updateDateText() {
        // Date and time text follow the device's locale and 12/24-hour settings.
        val format = DateFormat.getMediumDateFormat(context)
        requireBinding().reminderDateHolder.text = format.format(calendar.time)
    }

    fun updateTimeText() {
        val format = DateFormat.getTimeFormat(context)
        requireBinding().reminderTimeHolder.text = format.format(calendar.time)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Cancel does nothing here and falls through to the dismiss at the end.
            R.id.cancelBtn -> {}
            R.id.date_layout -> {
                // The picker opens on the calendar's current date; its callback writes year, month
                // and day back and leaves the hour and minute unchanged.
                datePickerDialog = DateDialog(requireContext(),
                    { _, year, month, dayOfMonth ->
                        datePickerDialog = null
                        calendar[Calendar.YEAR] = year
                        calendar[Calendar.MONTH] = month
                        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                        updateDateText()
                    },
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
                // The lower bound is one second before the current time.
                datePickerDialog?.setMinDate(System.currentTimeMillis() - 1000)
                val cal = Calendar.getInstance()
                // The repository value is treated as seconds and turned into whole days plus one,
                // e.g. 604800 gives 7 + 1 = 8, so the latest date is midnight eight days from
                // today.
                val day = viewModel.repository.getSyncVersion() / 24 / 3600 + 1
                cal.add(Calendar.DAY_OF_YEAR, day)
                cal[Calendar.HOUR_OF_DAY] = 0
                cal[Calendar.MINUTE] = 0
                cal[Calendar.SECOND] = 0
                datePickerDialog?.setMaxDate(cal.timeInMillis)
                datePickerDialog?.show()
                return
            }
            R.id.time_layout -> {
                // The callback writes hour and minute back into calendar and leaves the date
                // unchanged; 24-hour mode follows the device setting.
                timePickerDialog = TimePickerDialog(
                    requireContext(),
                    { _, hour, minute ->
                        timePickerDialog = null
                        calendar[Calendar.HOUR_OF_DAY] = hour
                        calendar[Calendar.MINUTE] = minute
                        updateTimeText()
                    },
                    calendar[Calendar.HOUR_OF_DAY],
                    calendar[Calendar.MINUTE],
                    DateFormat.is24HourFormat(activity)
                )
                timePickerDialog?.show()
                return
            }
            R.id.save_edit_reminder -> {
                // Seconds from the current minute to the chosen minute; zero or negative when the
                // choice is now or in the past.
                val finalNode = getRemainingSeconds()
                val noteContent = requireBinding().reminderNotes.text.toString()
                // The repository value is a minimum gap in seconds, e.g. 300 rejects anything up
                // to five minutes away and the toast shows 300 / 60 = 5.
                if (finalNode <= viewModel.repository.getReminderFlags()) {
                    ZMToast.showToast(getString(
                        R.string.zm_mm_reminders_custom_reminder_reminder_needs_to_be_minutes_apart_285622,
                        viewModel.repository.getReminderFlags() / 60
                    ), 1)
                    // Returns without dismissing, so the user can pick another time.
                    return
                }
                val has = viewModel.repository.hasReminder(sessionId, serverTime)
                // Whether a reminder already exists, and the original timeout, choose the code
                // sent with the tracking event.
                val notificationCode = getNotificationCode(has, timeout)
                ZoomLogEventTracking.eventTrackRemindMeCustom(
                    notificationCode,
                    sessionId,
                    serverTime,
                    timeout,
                    finalNode,
                    noteContent.length
                )
                // The freshly computed seconds are stored as the new timeout, not the timeout that
                // came in through the arguments.
                val result = saveReminder(sessionId, serverTime, finalNode, noteContent)
                if (result != 0) {
                    // On failure only a toast is shown; the sheet is still dismissed below.
                    ZMToast.showToast(getString(R.string.zm_mm_reminders_reminder_error_285622), 1)
                }
                KeyboardUtils.hideKeyboard(context, requireBinding().reminderNotes)
            }
            else -> return
        }
        // Reached only by cancel and by a save that passed the gap check.
        dismiss()
    }
}
