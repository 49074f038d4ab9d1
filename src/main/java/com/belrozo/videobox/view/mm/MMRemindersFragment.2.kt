/*
 * Shows the user's message reminders in three filtered tabs and lets them act on each reminded
 * message: open files and images, play audio, share, save, bookmark, delete, follow links, and
 * cancel or reschedule the reminder. MMRemindersViewModel, shared through the activity's
 * ViewModelProvider, publishes a UiState that the observer turns into ReminderAdapter rows; the
 * adapter and the message rows call back through ReminderListener and MessageViewListener. Audio
 * playback keeps its state in playingMessage, mediaPlayer, the volume fields and a proximity
 * sensor listener, and each path that ends playback clears them together. Storage-gated actions
 * store their target in a pending field before asking for permission, and a queued
 * PermissionResultTask replays them once the result arrives.
 */
package com.belrozo.videobox.view.mm

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.belrozo.videobox.MMImageListActivity
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.deeplink.DeepLinkViewModel
import com.belrozo.videobox.fragment.MMChatFragmentLauncher
import com.belrozo.videobox.livedata.RemindersLivedata.Companion.ReminderFilterType
import com.belrozo.videobox.model.ScheduleMeetingBean
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZoomLogEventTracking
import com.belrozo.videobox.ptapp.mm.IMAudioSessionMgr
import com.belrozo.videobox.viewmodel.MMRemindersViewModel
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import us.zoom.core.helper.ZMLog
import us.zoom.libtools.receiver.HeadsetUtil
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.proguard.ZMDialogFragment
import us.zoom.proguard.ChatActionHandler
import us.zoom.proguard.ChatFileUiHelper
import us.zoom.proguard.MultiLabelContextMenuAdapter
import us.zoom.proguard.DeepLinkRepository
import us.zoom.proguard.DeepLinkViewModelFactory
import us.zoom.proguard.DeviceUtils
import us.zoom.proguard.DlpPolicyHelper
import us.zoom.proguard.EmojiItem
import us.zoom.proguard.ErrorReporter
import us.zoom.proguard.EventTask
import us.zoom.proguard.FileActionItem
import us.zoom.proguard.FileUtils
import us.zoom.proguard.FileUtils2
import us.zoom.proguard.FragmentResultUtil
import us.zoom.proguard.GroupFileStorageChecker
import us.zoom.proguard.IMUtils
import us.zoom.proguard.IUIElement
import us.zoom.proguard.ImageUtil
import us.zoom.proguard.KeyboardUtils
import us.zoom.proguard.LinkMenuItem
import us.zoom.proguard.LinkPreviewItem
import us.zoom.proguard.MMMessageHeaderAdapter
import us.zoom.proguard.MMRemindersViewModelFactory
import us.zoom.proguard.MeetingChatCardParticipantsFragment
import us.zoom.proguard.MeetingChatCardParticipantsFragment2
import us.zoom.proguard.MeetingNoMenuItem
import us.zoom.proguard.MessageActionItem
import us.zoom.proguard.MessageDeleteDialog
import us.zoom.proguard.MessageDetailDialog
import us.zoom.proguard.MessageViewListener
import us.zoom.proguard.PermissionUtil
import us.zoom.proguard.PrivateStickerUtil
import us.zoom.proguard.ReactionContextMenuDialog
import us.zoom.proguard.ReactionItem
import us.zoom.proguard.ReminderAdapter
import us.zoom.proguard.ReminderMessageItem
import us.zoom.proguard.ReminderRepositoryProvider
import us.zoom.proguard.RemindersBinding
import us.zoom.proguard.ScheduleMeetingHelper
import us.zoom.proguard.ScheduleMeetingParticipantsFragment
import us.zoom.proguard.SessionSelectDialog
import us.zoom.proguard.ShareMessageDialog
import us.zoom.proguard.StorageErrorMapper
import us.zoom.proguard.StringPair
import us.zoom.proguard.StringUtils
import us.zoom.proguard.SuspiciousLinkDialog
import us.zoom.proguard.ToastUtil
import us.zoom.proguard.UiState
import us.zoom.proguard.WaterMarkHelper
import us.zoom.proguard.WebSignInChecker
import us.zoom.proguard.ZMAlertDialog
import us.zoom.proguard.ZMTipDialogFragment
import us.zoom.proguard.ZmChatUIHelper
import us.zoom.proguard.ZmIntentUtils
import us.zoom.proguard.ZmUiUtils
import us.zoom.proguard.ZoomMessengerProvider
import us.zoom.proguard.exhaustive
import us.zoom.proguard.setupDeepLinkObserver
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.adapter.ZMMenuAdapter
import us.zoom.videomeetings.R

/**
 * Implements MessageViewListener so the message rows inside reminders report taps here, and
 * SensorEventListener so the proximity sensor can reroute audio while a voice message plays. Many
 * listener callbacks below have empty bodies, so those gestures do nothing on this screen.
 */
class MMRemindersFragment : ZMDialogFragment(), MessageViewListener, SensorEventListener {

    /**
     * Set in onAttach. It handles permission results this class does not claim, phone calls,
     * meeting joins and meeting-number menu picks; every use is a null-safe call, so while it is
     * null those actions do nothing.
     */
    private var listener: ChatActionHandler? = null

    /**
     * Built when the fragment is constructed, before viewModel is assigned. Its callbacks read the
     * lateinit viewModel, so they only work once onViewCreated has run setupViewModel and attached
     * the adapter to the list.
     */
    private val adapter = ReminderAdapter(
        object : ReminderAdapter.ReminderListener {
            override fun onMoreOptionsClicked(messageItem: MMMessageItem?) {
                // A null item is ignored; otherwise the same context menu as a long press is
                // shown.
                messageItem?.let { showMessageContextMenu(it) }
            }
            override fun onLastItemIndexChanged(lastItemIndex: Int) {
                // One-shot scroll: the flag is cleared before scrolling, so only the first index
                // change after the view model asks for a scroll moves the list, and later list
                // updates leave the position alone.
                if (viewModel.needScrollToItem()) {
                    viewModel.setNeedScrollToItem(false)
                    requireBinding().recyclerView.scrollToPosition(lastItemIndex)
                }
            }
            override fun onReminderCancel(reminderInfo: IMProtos.ReminderInfo) {
                // Any audio playing from the list is stopped before the cancel is attempted. A
                // false result from cancelReminder shows an error toast; a true result leaves
                // updating the list to the view model.
                stopPlayAudioMessage()
                val result = viewModel.cancelReminder(reminderInfo)
                if (!result) {
                    ToastUtil.showToast(getString(R.string.zm_mm_reminders_reminder_error_285622), 1)
                }
            }
            override fun onReminderReschedule(reminderInfo: IMProtos.ReminderInfo) {
                // A reminder with no stored option opens the reschedule sheet with 0. The sheet
                // needs the activity's fragment manager, so a detached fragment shows nothing.
                val reminderTime = viewModel.getReminderOption(reminderInfo) ?: 0
                if (activity == null) return
                RemindMeSheetFragment.newInstance(reminderInfo.session, reminderInfo.svrTime, reminderTime).show(
                    requireActivity().supportFragmentManager, "RemindMeSheetFragment"
                )
            }
        },
        this
    )

    /**
     * Assigned in setupViewModel, which onViewCreated calls first; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MMRemindersViewModel
    /**
     * Assigned in setupDeepLinking from onViewCreated and then used by onResume, onPause and
     * onMessageEvent.
     */
    private lateinit var deepLinkingViewModel: DeepLinkViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding asserts on it, so view
     * work outside that window throws.
     */
    private var binding: RemindersBinding? = null

    /**
     * The message now playing, or null when nothing plays. stopPlayAudioMessage returns at once
     * when it is null, and routeAudioToEarSpeaker reads its type to pick a routing path.
     */
    private var playingMessage: MMMessageItem? = null
    /**
     * Used only for message types other than 56 and 57; those play through IMAudioSessionMgr and
     * leave this null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Runs playbackTimeoutRunnable on the main thread, the same thread the list callbacks use.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Ends playback for types 56 and 57, which get no completion callback here; playAudioMessage
     * posts it after the message's audio length. It repeats the cleanup of the MediaPlayer
     * completion listener: clear the playing flag, refresh the list, drop the sensor and restore
     * the volume.
     */
    private val playbackTimeoutRunnable = Runnable {
        playingMessage?.isPlaying = false
        playingMessage = null
        viewModel.refreshMessage()
        stopMonitorProximity()
        restoreVolume()
    }

    /**
     * True only when playAudioMessage raised the media volume; restoreVolume acts on nothing else.
     */
    private var volumeBoosted: Boolean = false
    /**
     * Media volume read before playback, or -1 when none was recorded; restoreVolume needs it to
     * be 0 or more.
     */
    private var savedVolume: Int = -1
    /**
     * Volume that playAudioMessage set, or -1. restoreVolume compares the current volume with it
     * to tell whether the user changed the volume during playback.
     */
    private var boostedVolume: Int = -1

    /**
     * Records whether playback switched the audio mode to in-call, so it is put back when
     * monitoring stops.
     */
    private var audioModeChanged: Boolean = false

    /**
     * Message whose file waits for storage permission under request code 125.
     */
    private var pendingMessage: MMMessageItem? = null
    /**
     * Holds the attachment index for the pending save despite its name; request code 125 passes it
     * to ChatFileUiHelper.saveFile as a Long.
     */
    private var pendingRequestCode: Int = 0
    /**
     * Image file waiting for storage permission under request code 124.
     */
    private var pendingImageFile: File? = null
    /**
     * Video message waiting for storage permission under request code 126; the grant path opens it
     * at attachment 0.
     */
    private var pendingVideoMessage: MMMessageItem? = null
    /**
     * Sticker image waiting for storage permission under request code 123.
     */
    private var pendingStickerFile: File? = null

    /**
     * Kept so a new message menu can dismiss the previous one before it opens.
     */
    private var contextMenuDialog: ReactionContextMenuDialog? = null
    /**
     * Kept so a new attachment menu can dismiss the previous one before it opens.
     */
    private var multiMenuDialog: ReactionContextMenuDialog? = null
    /**
     * Alert for the latest view-model dialog message; each new message dismisses the previous
     * alert first, so at most one shows.
     */
    private var reminderDialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RemindersBinding.inflate(inflater, container, false)
        // Goes through requireBinding so a failed inflate surfaces here instead of at a later view
        // access.
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()

        // Closes the screen only when reminders are disabled and arguments exist but hold neither
        // notification key. With null arguments both safe calls give null, null == false is false,
        // and the screen stays; a fragment opened from a notification with both keys also stays
        // even when reminders are disabled.
        if (!viewModel.isRemindersEnabled() && arguments?.containsKey(NOTIFICATION_SESSION_ID) == false && arguments?.containsKey(NOTIFICATION_SERVER_TIME) == false) {
            ToastUtil.showToast(resources.getString(R.string.zm_mm_reminders_disabled_285622), 1)
            dismiss()
            return
        }

        // View setup comes after the disabled check, so a screen about to close never wires its
        // tabs or list.
        setupViews()

        // A notification launch asks the view model to find the matching reminder; when
        // NOTIFICATION_SERVER_TIME was never stored, getLong yields 0.
        arguments?.getString(NOTIFICATION_SESSION_ID)?.let { sessionId ->
            if (arguments != null) {
                viewModel.locateReminder(sessionId, requireArguments().getLong(NOTIFICATION_SERVER_TIME))
            }
        }
        setupDeepLinking()
        // Registration lasts only while the view exists; onDestroyView unregisters before anything
        // else so onMessageEvent never runs against a destroyed view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Stops audio before super.onDestroyView and before binding is cleared, so the stop path
        // can still refresh the view model and release the sensor and volume while the activity is
        // reachable.
        stopPlayAudioMessage()
        super.onDestroyView()
        binding = null
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The chat action handler is fetched on every attach and replaced if the fragment is
        // attached again.
        listener = ZmChatUIHelper.getChatActionHandler(false)
    }

    override fun onResume() {
        super.onResume()
        deepLinkingViewModel.onFragmentResumed()
        // Reminders are reloaded each time the screen returns to the foreground.
        viewModel.refreshReminders()
    }

    override fun onPause() {
        super.onPause()
        deepLinkingViewModel.onFragmentPaused()
        // Reminders are reloaded again when the screen leaves the foreground, after the deep-link
        // view model is told of the pause.
        viewModel.refreshReminders()
    }

    private fun setupViews() {
        // The adapter is attached before any tab listener fires, so filter results always land in
        // this adapter.
        requireBinding().recyclerView.adapter = adapter
        requireBinding().btnBack.setOnClickListener {
            dismiss()
        }
        requireBinding().btnClose.setOnClickListener {
            dismiss()
        }

        // Large screens get light title and tab colors only outside night mode; in night mode the
        // layout's own colors stay.
        if (DeviceUtils.isLargeScreen(VideoBoxApplication.getNonNullInstance())) {
            if (!ZmUiUtils.isNightMode()) {
                requireBinding().titleBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.zm_white))
                requireBinding().tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.zm_v2_txt_title_header), ContextCompat.getColor(requireContext(), R.color.zm_v2_btn_txt_blue_normal))
                requireBinding().tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(), R.color.zm_v2_btn_txt_blue_normal))
                requireBinding().btnBack.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.zm_ic_back_tablet))
            }

            // Large screens in landscape swap the back button for a close button;
            // onConfigurationChanged repeats this choice when the orientation changes later.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requireBinding().btnBack.visibility = View.GONE
                requireBinding().btnClose.visibility = View.VISIBLE
            }
        }

        // Tab positions 0, 1 and 2 map to All, Upcoming and Past. The layout must have these tabs
        // in this order; a missing tab gets no tag, and selecting an untagged tab hits the else
        // branch below.
        requireBinding().tabLayout.getTabAt(0)?.tag = ReminderFilterType.All
        requireBinding().tabLayout.getTabAt(1)?.tag = ReminderFilterType.Upcoming
        requireBinding().tabLayout.getTabAt(2)?.tag = ReminderFilterType.Past

        requireBinding().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Stops audio, sends a per-tab tracking code and sets the empty-state texts before
            // changing the filter. Tags other than the three filter types return early, so the
            // cast on the last line only runs for a matched tag. Reselecting a tab does nothing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                stopPlayAudioMessage()
                when (tab.tag) {
                    ReminderFilterType.All -> {
                        ZoomLogEventTracking.eventTrackReminderTabs(178)
                        requireBinding().noItemTextView.setText(R.string.zm_mm_lbl_no_reminders_all_sub_title_285622)
                        requireBinding().noItemTitleView.setText(R.string.zm_mm_lbl_no_reminders_all_title_285622)
                    }
                    ReminderFilterType.Upcoming -> {
                        ZoomLogEventTracking.eventTrackReminderTabs(179)
                        requireBinding().noItemTextView.setText(R.string.zm_mm_lbl_no_reminders_upcoming_sub_title_285622)
                        requireBinding().noItemTitleView.setText(R.string.zm_mm_lbl_no_reminders_upcoming_title_285622)
                    }
                    ReminderFilterType.Past -> {
                        ZoomLogEventTracking.eventTrackReminderTabs(180)
                        requireBinding().noItemTextView.setText(R.string.zm_mm_lbl_no_reminders_past_sub_title_285622)
                        requireBinding().noItemTitleView.setText(R.string.zm_mm_lbl_no_reminders_past_title_285622)
                    }
                    else -> return
                }
                viewModel.setFilter(tab.tag as ReminderFilterType)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setupDeepLinking() {
        // Scoped to the activity, so every fragment in that activity asking for DeepLinkViewModel
        // gets the same instance, which also carries the resume and pause signals sent from this
        // class.
        val factory = DeepLinkViewModelFactory(DeepLinkRepository.getInstance())
        deepLinkingViewModel = ViewModelProvider(requireActivity(), factory).get(DeepLinkViewModel::class.java)
        // The observer is set up only while a context exists; the trailing lambda calls dismiss,
        // so whenever setupDeepLinkObserver invokes it this screen closes.
        context?.let { ctx ->
            setupDeepLinkObserver(ctx, deepLinkingViewModel, viewLifecycleOwner, childFragmentManager, null) {
                dismiss()
            }
        }
    }

    private fun setupViewModel() {
        val factory = MMRemindersViewModelFactory(ReminderRepositoryProvider.getRepository(), requireActivity().application)
        // Activity scope lets the reminder state outlive this fragment's view and be shared with
        // other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity(), factory).get(MMRemindersViewModel::class.java)

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Loading
        // shows the spinner, hides the empty state and clears the rows; Success hides the spinner
        // and shows the empty state only for an empty list.
        viewModel.reminders().observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UiState.Loading -> {
                    requireBinding().progressBar.visibility = View.VISIBLE
                    requireBinding().noItemContainer.visibility = View.GONE
                    adapter.submitList(emptyList())
                }
                is UiState.Success<*> -> {
                    requireBinding().progressBar.visibility = View.GONE
                    // Unchecked cast: the view model must publish a List of ReminderMessageItem in
                    // Success, or the adapter fails when it reads the rows.
                    val data = uiState.dataValue as List<ReminderMessageItem>
                    if (data.isEmpty()) requireBinding().noItemContainer.visibility = View.VISIBLE
                    else requireBinding().noItemContainer.visibility = View.GONE
                    adapter.submitList(data)
                }
            }.exhaustive
        }

        // Dialog messages are collected only while the view is at least STARTED; collection is
        // cancelled when it stops and restarts when it starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dialogMessages().collect { message ->
                    reminderDialog?.dismiss()
                    reminderDialog = ZMAlertDialog.AlertDialogBuilder(requireContext())
                        .setMessage(message)
                        .setPositiveButtonRes(R.string.zm_btn_ok, null)
                        .create()
                    reminderDialog?.show()
                }
            }
        }
    }

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): RemindersBinding = binding!!

    companion object {
        private const val TAG = "MMRemindersFragment"
        /**
         * Passed to the session picker as the name of the calling fragment.
         */
        private val FRAGMENT_NAME = MMRemindersFragment::class.java.name
        /**
         * Bundle key written into the session picker arguments and read back from the result
         * extras in onActivityResult.
         */
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_MESSAGE_ID = "message_id"
        /**
         * Argument keys that mark a launch from a notification; onViewCreated uses them both to
         * skip the disabled check and to locate the reminder.
         */
        const val NOTIFICATION_SESSION_ID = "notification_session_id"
        const val NOTIFICATION_SERVER_TIME = "notification_server_time"

        /**
         * Opens the screen in a SimpleActivity with the notification arguments. The server time is
         * stored only when it is non-null, so a missing value reads back as 0 in onViewCreated.
         */
        fun show2(activity: ZMActivity, sessionId: String? = null, serverTime: Long? = null) {
            val args = Bundle().apply {
                putString(NOTIFICATION_SESSION_ID, sessionId)
                serverTime?.let { putLong(NOTIFICATION_SERVER_TIME, it) }
            }

            SimpleActivity.show(activity, MMRemindersFragment::class.java.name, args, 0, false, true)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is not handled inline; a PermissionResultTask is queued under TAG, and when
        // run against this fragment it calls handlePermissionResult with the same arguments.
        nonNullEventTaskManagerOrThrowException.pushLater(TAG, PermissionResultTask(requestCode, permissions, grantResults))
    }

    /**
     * Each known request code checks storage permission again through PermissionUtil instead of
     * reading grantResults, then replays the action saved in its pending field. Null arrays end
     * handling; unknown codes go to the chat action handler.
     */
    private fun handlePermissionResult(requestCode: Int, permissions: Array<String>?, grantResults: IntArray?) {
        if (permissions == null || grantResults == null) {
            return
        }
        when (requestCode) {
            123 -> if (PermissionUtil.hasStoragePermission(this)) {
                PrivateStickerUtil.addPrivateSticker(pendingStickerFile)
            }
            124 -> if (PermissionUtil.hasStoragePermission(this)) {
                ChatFileUiHelper.saveImage(this, pendingImageFile)
            }
            125 -> if (PermissionUtil.hasStoragePermission(this)) {
                if (pendingMessage != null) {
                    // pendingRequestCode carries the attachment index stored by saveMessageFile.
                    ChatFileUiHelper.saveFile(this, pendingMessage!!, pendingRequestCode.toLong())
                }
            }
            126 -> if (PermissionUtil.hasStoragePermission(this)) {
                openFileMessage(pendingVideoMessage, 0L)
            }
            else -> {
                listener?.onRequestPermissionResult(this, requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Looks up the web file for attachment i, then opens the local copy when one exists. A blank
     * or missing local path sends the message to the in-app viewer through openMessage; an empty
     * web file id, a missing file manager or an unknown file returns silently.
     */
    private fun openFileMessage(messageItem: MMMessageItem?, i: Long) {
        if (messageItem == null) return
        val webFileId = ChatFileUiHelper.getWebFileId(messageItem, i)
        if (StringUtils.isEmptyOrNull(webFileId)) return
        val mgr = ZoomMessengerProvider.getZoomFileContentMgr2() ?: return
        val zoomFile = mgr.getFileWithWebFileID(webFileId) ?: return
        val mmZoomFile = MMZoomFile.initWithZoomFile(zoomFile, mgr)
        val filePath = mmZoomFile.localPath
        if (filePath == null || filePath.isBlank() || !FileUtils.fileExists(filePath)) {
            openMessage(messageItem, true)
            return
        }
        ChatFileUiHelper.openLocalFile(filePath)
    }

    /**
     * Opens the message in MMContentFileViewerFragment, but only from a ZMActivity; any other host
     * is reported as a runtime error. Type 11 with a server time of 0 and a state of 4 or 6 is
     * vetted with checkCanOpenVideo, every other message with checkCanOpenFile, and the same
     * viewer call follows either check.
     */
    private fun openMessage(messageItem: MMMessageItem?, forViewOnce: Boolean) {
        if (messageItem == null) return
        val activity = activity ?: return
        if (activity !is ZMActivity) {
            ErrorReporter.reportRuntimeException(ClassCastException("MMRemindersFragment-> onClickMessage: $activity"))
            return
        }
        if (messageItem.messageType == 11 && messageItem.serverSideTime == 0L) {
            val fileTransferType = messageItem.messageState
            if (fileTransferType == 4 || fileTransferType == 6) {
                if (!ChatFileUiHelper.checkCanOpenVideo(activity, messageItem)) {
                    return
                }
                MMContentFileViewerFragment.show(activity, messageItem.sessionId, messageItem.messageId, messageItem.messageGuid, 0L, messageItem.fileId, 0, forViewOnce)
                return
            }
        }
        if (!ChatFileUiHelper.checkCanOpenFile(activity, messageItem)) {
            return
        }
        MMContentFileViewerFragment.show(activity, messageItem.sessionId, messageItem.messageId, messageItem.messageGuid, 0L, messageItem.fileId, 0, forViewOnce)
    }

    private fun dismissContextDialog() {
        contextMenuDialog?.dismiss()
        contextMenuDialog = null
    }

    /**
     * Maps the action codes assigned in showMessageContextMenu to their handlers; codes with no
     * branch are ignored. The delete code needs a messenger and a good connection, otherwise a
     * network toast or nothing; its extraData, when it is a Boolean, picks the remove wording in
     * showDeleteConfirm, and any other value counts as false.
     */
    private fun handleContextAction(action: MessageActionItem?, messageItem: MMMessageItem) {
        if (action == null) return
        when (action.action) {
            9 -> shareAsSticker(messageItem)
            21 -> copyText(messageItem)
            27 -> saveMessageFile(messageItem, 0)
            30 -> saveAsSticker(messageItem)
            51 -> viewModel.updateBookmark(messageItem, true)
            54 -> viewModel.updateBookmark(messageItem, false)
            57 -> ZmChatUIHelper.openWithOtherApp(activity, messageItem)
            69 -> {
                val messenger = ZoomMessengerProvider.getZoomMessenger2()
                if (messenger != null) {
                    if (messenger.isConnectionGood()) showDeleteConfirm(messageItem, action.extraData as? Boolean ?: false)
                    else ToastUtil.showToast(resources.getString(R.string.zm_mm_msg_network_unavailable), 1)
                }
            }
            297 -> jumpToMessage(messageItem)
            // Share runs the data-loss-prevention check before the session picker opens.
            18 -> handleDlpCheck(messageItem)
            19 -> saveVideoMessage(messageItem, 0)
            else -> {}
        }
    }

    private fun copyText(messageItem: MMMessageItem?) {
        if (messageItem == null) return
        // Copies the message body as it is; a null item is ignored.
        ZmMimeTypeUtils.copyText(context, messageItem.message)
    }

    /**
     * Codes 0 to 3 match the items built in onShowContextMenuForMultipleMessage, and the
     * attachment index picks the file inside the message.
     */
    private fun handleMultiAction(action: FileActionItem, messageItem: MMMessageItem, attachmentIndex: Int) {
        when (action.action) {
            0 -> ChatFileUiHelper.shareFile(this, messageItem, attachmentIndex)
            1 -> ChatFileUiHelper.saveFile(this, messageItem, attachmentIndex.toLong())
            2 -> ZmChatUIHelper.openFileWithOtherApp(activity, messageItem, attachmentIndex)
            3 -> ChatFileUiHelper.deleteFile(activity, messageItem, attachmentIndex)
            else -> {}
        }
    }

    private fun dismissMultiMenuDialog() {
        multiMenuDialog?.dismiss()
        multiMenuDialog = null
    }

    /**
     * Link actions need both an item and a non-empty link. Action 0 opens the link in a browser,
     * action 1 copies it and confirms with a toast.
     */
    private fun handleLinkAction(action: LinkMenuItem?, link: String?) {
        if (action == null || StringUtils.isEmptyOrNull(link)) return
        when (action.action) {
            0 -> ZmIntentUtils.openInBrowser(context, link)
            1 -> {
                ZmMimeTypeUtils.copyText(context, link)
                ToastUtil.showToast(getString(R.string.zm_msg_link_copied_to_clipboard_91380), 0)
            }
        }
    }

    private fun handleMeetingAction(action: MeetingNoMenuItem?, meetingNo: String?) {
        listener?.onMeetingNoMenuItemSelected(this, action, meetingNo)
    }

    /**
     * Only the first group decides the mode: when it equals the source session, this fragment is
     * passed as the target with request code 119, otherwise no target and code 0. An empty list
     * shows nothing.
     */
    private fun showSelectDialog(localGroups: ArrayList<String>, sessionId: String?, messageId: String?) {
        if (localGroups.isEmpty()) {
            return
        }
        val isForward = TextUtils.equals(localGroups[0], sessionId)
        activity?.supportFragmentManager?.let { fragmentManager ->
            SessionSelectDialog.show(fragmentManager, localGroups, messageId, sessionId, if (isForward) this else null, if (isForward) 119 else 0)
        }
    }

    /**
     * Opens the share dialog for the chosen sessions with no target fragment and code 0, so no
     * result returns here.
     */
    private fun showSessionPicker(sessions: ArrayList<String>, sessionId: String?, messageId: String?) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            ShareMessageDialog.show(fragmentManager, sessions, null, "", messageId, sessionId, null, 0)
        }
    }

    /**
     * Types 32 and 33 save the sticker image under request code 124; types 4, 5, 27, 28, 59 and 60
     * save the attachment under code 125; other types do nothing. The pending fields are set
     * before the permission check so a later grant can replay the save; when permission is already
     * held the save runs at once.
     */
    fun saveMessageFile(messageItem: MMMessageItem?, attachmentIndex: Int) {
        if (messageItem == null) return
        val messageType = messageItem.messageType
        if (messageType == 33 || messageType == 32) {
            val imageFile = IMUtils.getImageFile(messageItem.stickerId) ?: return
            pendingImageFile = imageFile

            if (PermissionUtil.checkStoragePermission(this, 124)) {
                ChatFileUiHelper.saveImage(this, imageFile)
            }
        } else if (messageType == 4 || messageType == 5 || messageType == 27 ||
            messageType == 28 || messageType == 59 || messageType == 60
        ) {
            pendingMessage = messageItem
            pendingRequestCode = attachmentIndex
            if (PermissionUtil.checkStoragePermission(this, 125)) {
                ChatFileUiHelper.saveFile(this, messageItem, attachmentIndex.toLong())
            }
        }
    }

    /**
     * Acts only when the file name has a video extension and the type is 10 or 11; the message is
     * stored for request code 126 and then passed to openFileMessage once permission is held.
     */
    fun saveVideoMessage(messageItem: MMMessageItem?, attachmentIndex: Int) {
        if (messageItem == null) return
        if (FileUtils2.isVideoFile(FileUtils2.getFileExtension(messageItem.fileName))) {
            val type = messageItem.messageType
            if (type == 10 || type == 11) {
                pendingVideoMessage = messageItem
                if (PermissionUtil.checkStoragePermission(this, 126)) {
                    openFileMessage(messageItem, attachmentIndex.toLong())
                }
            }
        }
    }

    /**
     * Needs a ZMActivity host and a session id. With isBookmarksTab true the dialog swaps its
     * title, message and button for the remove wording; otherwise it keeps its default texts.
     */
    private fun showDeleteConfirm(messageItem: MMMessageItem, isBookmarksTab: Boolean) {
        if (activity == null) {
            return
        }
        if (activity !is ZMActivity) {
            ErrorReporter.reportRuntimeException(ClassCastException("MMRemindersFragment-> showConfirmDeleteDialog: $activity"))
            return
        }
        if (messageItem.sessionId == null) {
            return
        }
        if (activity is ZMActivity) {
            val confirmDeleteDialog = MessageDeleteDialog.newInstance(messageItem.messageId, messageItem.sessionId)
            if (isBookmarksTab) {
                confirmDeleteDialog.setTitleRes(R.string.zm_msg_remove_title_416576)
                confirmDeleteDialog.setMessageRes(R.string.zm_msg_remove_confirm_416576)
                confirmDeleteDialog.setDeleteRes(R.string.zm_btn_remove)
            }
            confirmDeleteDialog.show((activity as ZMActivity).supportFragmentManager, MessageDeleteDialog::class.java.name)
        }
    }

    /**
     * For types 0, 1, 59 and 60 the text, or an empty string when null, goes through the policy
     * check before sharing. A match with action 1 falls through to openInChat; action 2 shows a
     * warning whose listeners either continue to openInChat or report the event; action 3 shows a
     * block dialog; other actions stop. A missing policy or event also stops. Non-matching text
     * and other types go straight to openInChat.
     */
    private fun handleDlpCheck(messageItem: MMMessageItem?) {
        if (messageItem == null) return
        val messageType = messageItem.messageType
        if (messageType == 1 || messageType == 0 || messageType == 59 || messageType == 60) {
            val messageBody = messageItem.message
            val dlpPolicyCheckResult = DlpPolicyHelper.checkPolicy(if (messageBody == null) "" else messageBody.toString())
            if (dlpPolicyCheckResult != null && dlpPolicyCheckResult.result) {
                val policy = dlpPolicyCheckResult.policy ?: return
                val action = policy.actionType
                val job = DlpPolicyHelper.buildPolicyEvent(VideoBoxApplication.getNonNullInstance(), policy.policyID, dlpPolicyCheckResult.content, dlpPolicyCheckResult.keyword, messageItem.sessionId, messageItem.isGroupMessage) ?: return
                when (action) {
                    1 -> {}
                    2 -> {
                        if (activity is ZMActivity) {
                            DlpPolicyHelper.showWarnDialog((activity as ZMActivity?)!!, policy.policyName, DialogInterface.OnClickListener { _, _ -> openInChat(messageItem) }, DialogInterface.OnClickListener { _, _ -> DlpPolicyHelper.reportPolicyEvent(job) }, true)
                        }
                        return
                    }
                    3 -> {
                        if (activity !is ZMActivity) return
                        DlpPolicyHelper.showBlockDialog((activity as ZMActivity?)!!, job, policy.policyName, true)
                        return
                    }
                    else -> return
                }
            }
        }
        openInChat(messageItem)
    }

    /**
     * Builds an anchor from the message guid and server time and opens either the chat or, for
     * comments, the thread with its id and server time. It does nothing when there is no signed-in
     * user, and when the message is one-to-one, its session and sender are both the user's own
     * jid, and WaterMarkHelper.isSelf is false for that session.
     */
    private fun jumpToMessage(messageItem: MMMessageItem?) {
        if (messageItem == null) {
            return
        }
        val myself = ZoomMessengerProvider.getZoomMessenger2()?.myself ?: return
        val anchorInfo = MMContentMessageAnchorInfo()
        anchorInfo.setMsgGuid(messageItem.messageGuid)
        anchorInfo.setSendTime(messageItem.serverSideTime)
        if (messageItem.isGroupMessage || !StringUtils.isSame(myself.jid, messageItem.sessionId) || !StringUtils.isSame(
                myself.jid,
                messageItem.fromJid
            ) || WaterMarkHelper.isSelf(messageItem.sessionId)
        ) {
            anchorInfo.setSessionId(messageItem.sessionId)
            if (!messageItem.isComment) {
                MMChatFragmentLauncher.showChat(this, anchorInfo, true, 0)
            } else {
                anchorInfo.setComment(true)
                anchorInfo.setThrId(messageItem.threadId)
                anchorInfo.setThrSvr(messageItem.threadServerTime)
                MMCommentsFragmentLauncher.showComments(this, anchorInfo)
            }
        }
    }

    /**
     * Always reports the long press as handled, even when the menu is skipped because web sign-on
     * has not happened.
     */
    override fun onShowContextMenu(view: View?, item: MMMessageItem?): Boolean {
        if (!WebSignInChecker.isWebSignedOn2()) {
            ZMLog.i(TAG, "onShowContextMenu before web sign on, ignore")
            return true
        }

        if (item != null) {
            showMessageContextMenu(item)
        }

        return true
    }

    override fun onClickEmoji(view: View?, item: MMMessageItem?, emoji: EmojiItem?, z: Boolean) {
    }

    override fun onLongClickAvatar(view: View?, item: MMMessageItem?): Boolean {
        return false
    }

    /**
     * Dashes and spaces are removed before classifying, so "123-456 7890" is tested as
     * "1234567890". The first matching test wins: conference number, then phone number, then
     * meeting id; anything else shows the link menu with the original text. Returns false only for
     * an empty string.
     */
    override fun onLongClickLink(view: View?, item: MMMessageItem?, str: String?): Boolean {
        if (StringUtils.isEmptyOrNull(str)) return false
        val newString = str!!.replace("-", "").replace(" ", "")

        if (IMUtils.isConfNumber(newString)) {
            onClickMeetingNo(newString)
        } else if (IMUtils.isPhoneNumber(newString)) {
            listener?.callPhoneNumber(this, newString)
        } else if (IMUtils.isMeetingId(newString)) {
            showMeetingNoMenu(newString)
        } else {
            showLinkMenu(str)
        }
        return true
    }

    override fun onLongClickEmoji(view: View?, item: MMMessageItem?, emoji: EmojiItem?): Boolean {
        return false
    }

    /**
     * Builds the menu for one message from its type, encryption, copy policy, bookmark state, file
     * name and delete rights, then sorts by action code. For a type 0 message with copying allowed
     * and no bookmark, the items are share 18, copy 21, bookmark 51 and jump 297, shown in that
     * order. Without an activity or messenger no menu appears.
     */
    private fun showMessageContextMenu(messageItem: MMMessageItem) {
        val activity = this.activity ?: return
        val messenger = ZoomMessengerProvider.getZoomMessenger2() ?: return
        dismissContextDialog()

        val contextAdapter = MultiLabelContextMenuAdapter<MessageActionItem>(activity)
        val items = ArrayList<MessageActionItem>()

        val messageType = messageItem.messageType
        // Counts as encrypted when the message itself is E2E or the messenger's E2E option returns
        // 2; encryption hides share and emoji-save items below.
        val isEncrypted = messageItem.isE2EMessage || messenger.e2eGetMyOption() == 2
        // Copy appears only when the messenger's copy option is 1 and the message text is not
        // empty.
        val canCopyText = messenger.msgCopyGetOption() == 1 && !TextUtils.isEmpty(messageItem.message)

        // Items added here come before the final action of each message type.
        val finalAction: MessageActionItem? = when (messageType) {
            0, 1, 34, 35 -> {
                items.add(MessageActionItem(getString(R.string.zm_btn_share), 18))
                if (canCopyText) MessageActionItem(getString(R.string.zm_mm_lbl_copy_message), 21) else null
            }
            4, 5, 27, 28 -> {
                if (!isEncrypted && !ZoomMessengerProvider.isShareDisabled()) {
                    items.add(MessageActionItem(getString(R.string.zm_btn_share), 9))
                }
                items.add(MessageActionItem(activity.getString(R.string.zm_mm_btn_save_image), 27))
                // Saving as emoji needs canSaveEmoji, a file id or a local image file, no
                // encryption and sharing enabled.
                if (messageItem.canSaveEmoji() && (!TextUtils.isEmpty(messageItem.fileId) || ImageUtil.isImageFile(messageItem.localFilePath)) &&
                    !isEncrypted && !ZoomMessengerProvider.isShareDisabled()
                ) {
                    MessageActionItem(activity.getString(R.string.zm_mm_lbl_save_emoji_160566), 30)
                } else {
                    null
                }
            }
            10, 11 -> {
                if (!isEncrypted && !ZoomMessengerProvider.isShareDisabled()) {
                    items.add(MessageActionItem(getString(R.string.zm_btn_share), 9))
                }
                MessageActionItem(activity.getString(R.string.zm_btn_open_with_app_14906), 57)
            }
            32, 33 -> {
                items.add(MessageActionItem(activity.getString(R.string.zm_mm_btn_save_image), 27))
                if (!isEncrypted && !ZoomMessengerProvider.isShareDisabled()) {
                    MessageActionItem(activity.getString(R.string.zm_mm_lbl_save_emoji_160566), 30)
                } else {
                    null
                }
            }
            59, 60 -> {
                if (!isEncrypted && !ZoomMessengerProvider.isShareDisabled()) {
                    items.add(MessageActionItem(getString(R.string.zm_btn_share), 18))
                }
                if (canCopyText) MessageActionItem(activity.getString(R.string.zm_mm_lbl_copy_text_137127), 21) else null
            }
            else -> null
        }
        finalAction?.let { items.add(it) }


        // Exactly one bookmark item is added: 54 removes an existing bookmark, 51 adds one.
        if (messageItem.isBookmarked) {
            items.add(
                MessageActionItem(
                    getString(R.string.zm_mme_menu_bookmark_remove_274700),
                    54
                )
            )
        } else {
            items.add(
                MessageActionItem(
                    getString(R.string.zm_mme_menu_bookmark_274700),
                    51
                )
            )
        }

        items.add(
            MessageActionItem(
                getString(R.string.zm_mm_jump_to_message_210513),
                297
            )
        )

        // Save video is offered for any message type whose file name has a video extension, on top
        // of the type's own items.
        if (FileUtils2.isVideoFile(FileUtils2.getFileExtension(messageItem.fileName))) {
            items.add(
                MessageActionItem(
                    activity.getString(R.string.zm_mm_btn_save_video_315835),
                    19
                )
            )
        }

        // Group messages, and one-to-one messages whose buddy is unknown, count as active; a known
        // buddy counts only with account status 0.
        val buddy = if (!messageItem.isGroupMessage) messenger.getBuddyWithJID(messageItem.sessionId) else null
        val isBuddyActive = messageItem.isGroupMessage || buddy == null || buddy.accountStatus == 0
        val blocked = !messageItem.isGroupMessage && messenger.blockUserIsBlocked(messageItem.sessionId)
        // Removing your own message needs an active, unblocked peer, a sent message that
        // ZmChatUIHelper allows deleting, and, for a restricted message, explicit permission to
        // delete it.
        val canDelete = isBuddyActive && !blocked && messageItem.isSent() && ZmChatUIHelper.isMessageDeletable(messageItem.messageId) &&
            (!IMUtils.isRestrictedMessage(messageItem.messageId) || IMUtils.canDeleteRestrictedMessage(messageItem.messageId))
        // Channel admins get a delete path that does not need the message to be their own, when
        // admin deletion is enabled and the session is a group channel.
        val canDeleteGroupMsg = isBuddyActive && !blocked && messenger.IsEnableChannelAdminDeleteMsg() &&
            IMUtils.isGroupChannel(messageItem.sessionId) && IMUtils.isChannelAdmin(messageItem.sessionId)

        // Under encryption, the own-message delete is kept when editing is allowed and the state
        // is 7 or 2, or when the session is the user's own; otherwise it is hidden. The admin path
        // shows regardless, labelled delete instead of remove, and carries canDeleteGroupMsg along
        // with the item.
        if (canDelete || canDeleteGroupMsg) {
            var showDelete = true
            if (isEncrypted && messenger.e2eGetCanEditMessage() && (messageItem.messageState == 7 || messageItem.messageState == 2)) {
                showDelete = true
            } else if (isEncrypted && !WaterMarkHelper.isSelf(messageItem.sessionId)) {
                showDelete = false
            }
            if (showDelete || canDeleteGroupMsg) {
                items.add(
                    MessageActionItem(
                        activity.getString(if (canDeleteGroupMsg) R.string.zm_lbl_delete else R.string.zm_btn_remove),
                        69,
                        ContextCompat.getColor(requireContext(), R.color.zm_v2_txt_desctructive),
                        canDeleteGroupMsg
                    )
                )
            }
        }

        // Sorting by action code puts the items in code order, not in the order they were added
        // above.
        items.sortWith { t, t2 -> t.action - t2.action }
        contextAdapter.addAll(items)

        // The ZMActivity check comes after the items are built, so a different host reports an
        // error and shows no menu.
        if (activity !is ZMActivity) {
            ErrorReporter.reportRuntimeException(ClassCastException("MMRemindersFragment-> showSelectContextDialog: ${activity}"))
            return
        }

        val supportFragmentManager = activity.supportFragmentManager

        // The dialog goes to the activity's fragment manager, and a tapped item runs through
        // handleContextAction with the same message.
        contextMenuDialog = ReactionContextMenuDialog.builder(activity)
            .setMenuAdapter(contextAdapter) { _, position ->
                contextAdapter.getItem(position)?.let {
                    handleContextAction(it, messageItem)
                }
            }
            .build()

        contextMenuDialog?.show(supportFragmentManager)
    }

    /**
     * Lists join 0, call 1, send message 3 (left out when the number is also a phone number) and
     * copy 2, in insertion order without sorting. The chosen item and number go to the chat action
     * handler.
     */
    private fun showMeetingNoMenu(confno: String?) {
        if (StringUtils.isEmptyOrNull(confno)) return
        if (context == null) return

        val adapter = ZMMenuAdapter<MeetingNoMenuItem>(requireContext(), false)
        val items = ArrayList<MeetingNoMenuItem>()

        items.add(
            MeetingNoMenuItem(
                getString(R.string.zm_btn_join_meeting),
                0
            )
        )
        items.add(MeetingNoMenuItem(getString(R.string.zm_btn_call), 1))
        // The earlier empty check lets the non-null assertion pass here.
        if (!IMUtils.isPhoneNumber(confno!!))
            items.add(
                MeetingNoMenuItem(
                    getString(R.string.zm_sip_send_message_117773),
                    3
                )
            )
        items.add(MeetingNoMenuItem(getString(R.string.zm_btn_copy), 2))

        adapter.addAll(items)

        val v = TextView(activity)
        TextViewCompat.setTextAppearance(v, R.style.ZMTextView_Medium)
        val padding = ZmUiUtils.dip2px(activity, 20.0f)
        // The header gets equal padding on three sides and half of it at the bottom; if dip2px
        // returns 60 px, the bottom is 30 px.
        v.setPadding(padding, padding, padding, padding / 2)
        v.setText(getString(R.string.zm_msg_meetingno_hook_title, confno))

        val builder = ZMAlertDialog.AlertDialogBuilder(requireContext())
            .setCustomView(v)
            .setListAdapter(adapter, { _, which -> handleMeetingAction(adapter.getItem(which), confno) })

        val dlg = builder.create()
        // The menu closes on an outside tap without picking an item.
        dlg.setCanceledOnTouchOutside(true)
        dlg.show()
    }

    private fun showLinkMenu(link: String) {
        if (context == null) {
            return
        }

        // The link menu is only built when the context is an Activity; any other context is
        // reported and nothing shows.
        if (context !is Activity) {
            ErrorReporter.reportRuntimeException(ClassCastException("MMRemindersFragment-> onClickMultipleMessage: $context"))
            return
        }

        val adapter = ZMMenuAdapter<LinkMenuItem>(requireContext(), false)
        val items = ArrayList<LinkMenuItem>()

        items.add(
            LinkMenuItem(
                getString(R.string.zm_mm_lbl_open_link_114679),
                0
            )
        )
        items.add(
            LinkMenuItem(
                getString(R.string.zm_mm_copy_link_68764),
                1
            )
        )

        adapter.addAll(items)

        val v = TextView(activity)
        TextViewCompat.setTextAppearance(v, R.style.ZMTextView_Medium)
        val padding = ZmUiUtils.dip2px(activity, 20.0f)
        v.setPadding(padding, padding, padding, padding / 2)
        v.setText(link)

        val builder = ZMAlertDialog.AlertDialogBuilder(requireContext())
            .setCustomView(v)
            .setListAdapter(adapter, { _, which -> handleLinkAction(adapter.getItem(which), link) })

        val dlg = builder.create()
        dlg.setCanceledOnTouchOutside(true)
        dlg.show()
    }

    /**
     * Opens the session picker with request code 118; the session id and message guid placed in
     * args come back in the result extras for onActivityResult. Types 59 and 60 hide the
     * send-message option, and a message with more than one attachment opens the picker in
     * multi-select mode.
     */
    private fun openInChat(messageItem: MMMessageItem) {
        val messageType = messageItem.messageType
        val shouldShowSendMessage = messageType != 59 && messageType != 60

        val args = Bundle().apply {
            putString(KEY_SESSION_ID, messageItem.sessionId)
            putString(KEY_MESSAGE_ID, messageItem.messageGuid)
        }

        val isMultiSelectMode = messageItem.attachments.size > 1
        ZmChatUIHelper.showSessionPicker(
            this, FRAGMENT_NAME, args, shouldShowSendMessage, false,
            ZoomMessengerProvider.getZoomMessenger2(), 0, true,
            118,
            false,
            isMultiSelectMode
        )
    }

    /**
     * Same picker as openInChat but with request code 127 and the send-message option off, so the
     * result goes to the share branch of onActivityResult.
     */
    fun shareAsSticker(messageItem: MMMessageItem?) {
        if (messageItem == null) return
        val args = Bundle().apply {
            putString(KEY_SESSION_ID, messageItem.sessionId)
            putString(KEY_MESSAGE_ID, messageItem.messageGuid)
        }

        val isMultiSelectMode = messageItem.attachments.size > 1
        ZmChatUIHelper.showSessionPicker(
            this, FRAGMENT_NAME, args, false, false,
            ZoomMessengerProvider.getZoomMessenger2(), 0, true,
            127,
            false,
            isMultiSelectMode
        )
    }

    /**
     * Files go through the private-sticker manager when they are at most 8388608 bytes; result
     * codes 2 and 4 show a duplicate toast, 0 and 5 a failure toast, and other codes return
     * silently. Sticker types 32 and 33 need their image strictly under 8388608 bytes and storage
     * permission under code 123. Files too large for either check end at the tip dialog.
     */
    fun saveAsSticker(messageItem: MMMessageItem?) {
        if (messageItem == null) return

        val messageType = messageItem.messageType
        if (messageType != 33 && messageType != 32) {
            if (messageItem.fileId.isNullOrBlank()) return

            val mgr = ZoomMessengerProvider.getZoomFileContentMgr2() ?: return

            val zoomFile = mgr.getFileWithWebFileID(messageItem.fileId) ?: return

            val fileSize = zoomFile.fileSize
            // The file object is released as soon as its size is read; only the file id is used
            // after this.
            mgr.destroyFileObject(zoomFile)

            if (fileSize <= 8388608L) {
                val stickerMgr = ZoomMessengerProvider.getZoomPrivateStickerMgr2() ?: return

                val toastRes = when (stickerMgr.makePrivateSticker(messageItem.fileId)) {
                    2, 4 -> R.string.zm_msg_duplicate_emoji
                    0, 5 -> R.string.zm_mm_msg_save_emoji_failed
                    else -> return
                }
                ToastUtil.showToastRes(toastRes, 1)
                return
            }
        } else {
            val imageFile = IMUtils.getImageFile(messageItem.stickerId) ?: return
            if (imageFile.length() < 8388608L) {
                pendingStickerFile = imageFile
                if (PermissionUtil.checkStoragePermission(this, 123)) {
                    PrivateStickerUtil.addPrivateSticker(imageFile)
                }
                return
            }
        }
        ZMTipDialogFragment.newInstance(R.string.zm_msg_sticker_too_large, false)
            .show(childFragmentManager, ZMTipDialogFragment::class.java.name)
    }

    /**
     * This and the other empty MessageViewListener overrides leave the matching gesture with no
     * effect on this screen.
     */
    override fun onClickLinkPreview(view: View?, url: String?, title: String?, list: List<LinkPreviewItem>?) {
    }

    override fun onClickJumpToBottom() {
    }

    override fun onClickEmptyArea() {
    }

    override fun onClickCloseSheet() {
    }

    override fun onClickFollowThread(view: View?, item: MMMessageItem?) {
    }

    override fun onClickForward(message: MMMessageItem?) {
    }

    override fun onClickAppLink(str: String?) {
    }

    override fun onClickReaction(anchorView: View?, reactionResIndex: Int, add: Boolean) {
    }

    override fun onSelectModeChanged(z: Boolean) {
    }

    override fun onClickStatusImage(view: View?, messageItem: MMMessageItem?) {
    }

    override fun onClickAvatar(item: MMMessageItem?) {
    }

    override fun onClickPin(messageItem: MMMessageItem?) {
    }

    override fun onClickRetry(messageItem: MMMessageItem?) {
    }

    override fun onClickEditHistory(item: MMMessageItem?) {
    }

    override fun onClickMessageSender(view: View?, messageItem: MMMessageItem?) {
    }

    /**
     * Large screens show the participant list through the fragment manager of type 1; other
     * screens push the full-screen variant on the ZMActivity. Null messages and other hosts are
     * ignored.
     */
    override fun onClickMeetingCardParticipants(message: MMMessageItem?) {
        if (message == null) {
            return
        }

        if (activity !is ZMActivity) {
            return
        }

        if (DeviceUtils.isLargeScreen(activity)) {
            MeetingChatCardParticipantsFragment.show(getFragmentManagerByType(1), message)
        } else {
            if (activity is ZMActivity) {
                MeetingChatCardParticipantsFragment2.show(activity as ZMActivity?, message)
            }
        }
    }

    override fun onLongClickMessage(item: MMMessageItem?): Boolean {
        return false
    }

    override fun onClickCollapse(item: MMMessageItem?) {
    }

    override fun onClickReactionItem(item: MMMessageItem?, reactionItem: ReactionItem?) {
    }

    /**
     * Large screens close the screen by sending a route-close result to the tablet chat route, and
     * nothing closes when that fragment manager is null; other screens finish the fragment. The
     * soft keyboard is hidden first in both cases.
     */
    override fun dismiss() {
        KeyboardUtils.hideSoftKeyboard(activity, view)
        if (DeviceUtils.isLargeScreen(activity)) {
            val fragmentManager = getFragmentManagerByType(1)
            if (fragmentManager != null) {
                FragmentResultUtil.sendFragmentResult("route_action", "fragment_route_close", fragmentManager, "tablet_chats_fragment_route")
            }
        } else {
            finishFragment(true)
        }
    }

    override fun onClickAppShortcut(url: String?) {
    }

    override fun onClickThreadReplies(view: View?, messageItem: MMMessageItem?) {
    }

    override fun onClickReply(item: MMMessageItem?) {
    }

    override fun onClickAtMention(str: String?) {
    }

    override fun onLoadMoreMessages() {
    }

    override fun onClickMoreAction(item: MMMessageItem?, view: View?) {
    }

    override fun onClickTemplateSection(section: MessageTemplateItem.TemplateSection?) {
    }

    override fun onEditScheduledMeeting(bean: ScheduleMeetingBean, type: Int) {
        ScheduleMeetingHelper.scheduleMeeting(this, bean, type)
    }

    override fun onShowScheduleMeetingInfo(info: IMProtos.ScheduleMeetingInfo?) {
        // The alert uses the frontmost activity, not this fragment's, and shows only while that
        // activity is active.
        val frontActivity = ZMActivity.getFrontActivity()
        if (frontActivity != null && frontActivity.isActive) {
            ZMAlertDialog.AlertDialogBuilder(frontActivity)
                .setMessage(ScheduleMeetingBean(info).toString())
                .setPositiveButtonRes(R.string.zm_btn_ok, null)
                .show()
        }
    }

    override fun onClickMultipleFile(item: MMMessageItem?, file: MMZoomFile?) {
        // Both arguments are asserted non-null, and the viewer gets every reminder message
        // currently loaded.
        ZmChatUIHelper.showImageViewer(this, item!!, file!!, getSuccessMessages())
    }

    override fun onJoinScheduledMeeting(str: String?, info: IMProtos.ScheduleMeetingInfo?) {
        if (info != null) {
            // The meeting number is passed with empty strings for the other two parameters.
            listener?.joinMeeting(this, info.number, "", "")
        }
    }

    override fun onCallScheduledMeeting(str: String?, info: IMProtos.ScheduleMeetingInfo?) {
        if (info != null) {
            listener?.dialMeetingNumber(this, info.number.toString(), "", "")
        }
    }

    /**
     * Only type 4 messages trigger the session's auto-download check and have needAutoDownload
     * cleared. A null item throws from the assertion once a messenger exists.
     */
    override fun onMessageShown(item: MMMessageItem?) {
        val messenger = ZoomMessengerProvider.getZoomMessenger2() ?: return
        val session = messenger.getSessionById(item!!.sessionId) ?: return
        if (item.messageType == 4) {
            session.checkAutoDownloadForMessage(item.messageId)
            item.needAutoDownload = false
        }
    }

    /**
     * The row's flag is set first; the stored message is updated only when messenger, session and
     * message all resolve, otherwise only the row changes.
     */
    private fun markAsPlayed(message: MMMessageItem) {
        // Set item marked as played by user and mark attachment as played.
        message.isPlayed = true

        ZoomMessengerProvider.getZoomMessenger2()?.let { zoomMessenger ->
            zoomMessenger.getSessionById(message.sessionId)?.let { session ->
                session.getMessageById(message.messageId)?.let { zoomMessage ->
                    zoomMessage.setAsPlayed(true)
                }
            }
        }
    }

    /**
     * Stops any current playback, then plays the item's local file. Types 56 and 57 play through
     * IMAudioSessionMgr with a timeout; other types use a new MediaPlayer with a completion
     * listener. Returns false for a missing file or any exception, and onClickMessage then deletes
     * the file and downloads it again.
     */
    private fun playAudioMessage(item: MMMessageItem): Boolean {
        ZMLog.i(TAG, "playAudioMessage message: %s", item.messageId)

        if (playingMessage != null) {
            stopPlayAudioMessage()
        }
        val audioFile = item.localFilePath
        if (audioFile == null || audioFile.isEmpty() || !FileUtils.fileExists(audioFile)) {
            return false
        }

        // Set before the try so the stop, timeout and completion paths all see the item from the
        // moment playback starts.
        playingMessage = item

        try {
            volumeBoosted = false
            savedVolume = -1
            boostedVolume = -1
            // The proximity sensor is registered for every playback; each end path unregisters it
            // through stopMonitorProximity.
            startMonitorProximity()
            if (playingMessage?.messageType == 56 || playingMessage?.messageType == 57) {
                // With a Bluetooth or wired headset the loudspeaker is turned off; otherwise it is
                // turned on.
                if (HeadsetUtil.getInstance().isBluetoothHeadsetOn() || HeadsetUtil.getInstance().isWiredHeadsetOn()) {
                    IMAudioSessionMgr.getInstance().setLoudspeakerStatus(false)
                } else {
                    IMAudioSessionMgr.getInstance().setLoudspeakerStatus(true)
                }
                IMAudioSessionMgr.getInstance().playVoice(audioFile)
                handler.removeCallbacks(playbackTimeoutRunnable)
                // The timeout is the audio length in seconds times 1000; a 12 second message ends
                // its state after 12000 ms. Any earlier timeout is removed first so only one is
                // pending.
                handler.postDelayed(playbackTimeoutRunnable, playingMessage!!.audioLength * 1000L)
            } else {
                mediaPlayer = MediaPlayer().apply {
                    // Repeats the stop path for MediaPlayer playback: release the player, clear
                    // the row's flag, refresh the list, drop the sensor and restore the volume.
                    setOnCompletionListener {
                        try {
                            it.stop()
                            it.release()
                        } catch (e: Exception) {
                            ZMLog.e(TAG, e, "OnCompletionListener.onCompletion exception")
                        }
                        mediaPlayer = null

                        playingMessage?.isPlaying = false
                        playingMessage = null
                        viewModel.refreshMessage()
                        stopMonitorProximity()
                        restoreVolume()
                    }
                }
                // setDataSource with a FileDescriptor lets the caller close the descriptor once
                // the call returns, so use closes the stream straight away.
                FileInputStream(audioFile).use { mediaPlayer?.setDataSource(it.fd) }
                // prepare blocks until the file is ready; a broken file throws here and lands in
                // the catch below.
                mediaPlayer?.prepare()
                mediaPlayer?.start()
            }
            // The row is flagged, marked as played and given to the view model only after playback
            // has started without throwing.
            item.isPlaying = true
            markAsPlayed(item)
            viewModel.setPlayingMessage(item)

            val activity = activity ?: return false
            val am = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            if (am != null) {
                savedVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC)
                val maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // Raise a quiet media volume to 80% of the maximum while the message plays.
                val threshold = maxVolume.toDouble() * 0.6
                // With a maximum of 15 the threshold is 9.0: a saved volume of 7 is raised to 12,
                // (15 × 0.8) truncated, and volumeBoosted is set, while a saved 10 is left alone.
                if (savedVolume.toDouble() <= threshold) {
                    boostedVolume = (maxVolume.toDouble() * 0.8).toInt()
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, boostedVolume, 0)
                    volumeBoosted = true
                }
            }

            return true
        } catch (e: Exception) {
            ZMLog.e(TAG, e, "playAudioMessage exception, audioFile=%s", item.localFilePath)
            // Clears the playing item and sensor on failure; the volume fields were reset at the
            // start of the try.
            playingMessage = null
            stopMonitorProximity()
        }
        return false
    }

    /**
     * Always returns true, and with nothing playing it returns at once. Types 56 and 57 stop the
     * sound file and cancel the timeout; other types stop and release the player. When no
     * MediaPlayer exists it returns after clearing only the row's flag, leaving the playing item,
     * sensor and volume as they were.
     */
    private fun stopPlayAudioMessage(): Boolean {
        val message = playingMessage ?: return true
        ZMLog.i(TAG, "stopPlayAudioMessage message: %s", message.messageId)
        playingMessage?.isPlaying = false
        if (playingMessage?.messageType == 56 || playingMessage?.messageType == 57) {
            IMAudioSessionMgr.getInstance().stopPlaySoundFile()
            handler.removeCallbacks(playbackTimeoutRunnable)
        } else if (mediaPlayer == null) {
            return true
        } else {
            try {
                mediaPlayer!!.stop()
                mediaPlayer?.release()
            } catch (e: Exception) {
                ZMLog.e(TAG, e, "stopPlayAudioMessage exception")
            }
            mediaPlayer = null
        }
        playingMessage = null
        viewModel.refreshMessage()
        stopMonitorProximity()
        restoreVolume()
        return true
    }

    /**
     * Puts the media volume back only when playback raised it and the current volume still equals
     * the raised one; if the boost was 12 and the user moved it to 14, 14 stays. The finally block
     * resets the fields even when the early return runs because the activity is gone.
     */
    private fun restoreVolume() {
        try {
            val activity = activity ?: return
            if (volumeBoosted && savedVolume >= 0) {
                val am = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager? ?: return
                if (am.getStreamVolume(AudioManager.STREAM_MUSIC) == boostedVolume) {
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0)
                }
            }
        } catch (e: Exception) {
            ZMLog.e(TAG, e, "restoreVolume exception")
        } finally {
            volumeBoosted = false
            savedVolume = -1
            boostedVolume = -1
        }
    }

    /**
     * Routes playback to the earpiece when isEar is true, otherwise to the speaker. Types 56 and
     * 57 switch the loudspeaker through IMAudioSessionMgr; other types pause the MediaPlayer,
     * change the audio mode and resume. A MediaPlayer that is not playing leaves routing
     * untouched.
     */
    private fun routeAudioToEarSpeaker(isEar: Boolean) {
        ZMLog.i(TAG, "routeAudioToEarSpeaker, b=%b", isEar)
        val context = context ?: return

        var needResumeMediaPlayer = false
        val playingMessage = playingMessage ?: return
        if (playingMessage.messageType != 56 && playingMessage.messageType != 57) {
            val player = mediaPlayer
            if (player == null || !player.isPlaying) {
                return
            }
            try {
                mediaPlayer?.pause()
                needResumeMediaPlayer = true
            } catch (e: Exception) {
                ZMLog.e(TAG, e, "routeAudioToEarSpeaker, pause media player exception")
            }
        }

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (playingMessage.messageType == 56 || playingMessage.messageType == 57) {
            IMAudioSessionMgr.getInstance().setLoudspeakerStatus(!isEar)
        } else {
            try {
                if (isEar) {
                    if (audioManager.mode != AudioManager.MODE_IN_CALL) {
                        // Marks that this class entered in-call mode, so stopMonitorProximity
                        // returns the mode to normal when monitoring stops.
                        audioManager.mode = AudioManager.MODE_IN_CALL
                        audioModeChanged = true
                    }
                } else {
                    // Moving away from the ear sets normal mode but leaves audioModeChanged as it
                    // is.
                    if (audioManager.mode != AudioManager.MODE_NORMAL) audioManager.mode =
                        AudioManager.MODE_NORMAL
                }
            } catch (e: Exception) {
                ZMLog.e(TAG, "SetAudioMode got an exception, cached-->")
                ZMLog.e(TAG, e.message)
            }
        }

        if (playingMessage.messageType != 56 && playingMessage.messageType != 57) {
            // The player resumes only when the pause above succeeded.
            if (needResumeMediaPlayer) {
                try {
                    mediaPlayer?.start()
                } catch (e: Exception) {
                    ZMLog.e(TAG, e, "routeAudioToEarSpeaker, resume media player exception")
                }
            }
        }
    }

    override fun onClickMeetingNo(path: String?) {
        showMeetingNoMenu(path)
    }

    override fun onClickInviteLink(str: String?, latestSystemMessage: String?) {
    }

    override fun onClickTemplateButton(str: String?, latestSystemMessage: String?, subType: Int) {
    }

    override fun onClickTemplateAction(str: String?, str1: String?, latestSystemMessage: String?, i: Int) {
    }

    private fun showSuspiciousLinkDialog(url: String?, messageId: String?) {
        // Uses the child fragment manager, so the dialog belongs to this fragment.
        SuspiciousLinkDialog.show(childFragmentManager, url, messageId)
    }

    /**
     * Builds the menu for one file inside a multi-file message: share 0 without encryption and
     * with sharing enabled, save 1 for images, open-with 2 when the local file exists and another
     * app can open it, and delete 3 under the same own-message rules as the message menu but with
     * no admin path. Items keep insertion order. Returns false when there is no Activity or
     * messenger, true once the menu is shown.
     */
    override fun onShowContextMenuForMultipleMessage(message: MMMessageItem, mmZoomFile: MMZoomFile): Boolean {
        val context = context ?: return false
        if (context !is Activity) {
            ErrorReporter.reportRuntimeException(ClassCastException("MMRemindersFragment-> onShowContextMenuForMultipleMessage: $context"))
            return false
        }

        val messenger = ZoomMessengerProvider.getZoomMessenger2() ?: return false

        dismissMultiMenuDialog()

        val filePath = mmZoomFile.localPath
        // Open-with needs a local path that exists on disk and an installed app that accepts that
        // file.
        val existOpenApp = filePath != null && FileUtils.fileExists(filePath) && ZmMimeTypeUtils.canOpenWithOtherApp(requireContext(), File(filePath))

        val adapter = MMMessageHeaderAdapter<FileActionItem>(requireContext())

        val items = ArrayList<FileActionItem>()
        if (!message.isE2EMessage && messenger.e2eGetMyOption() != 2 && !ZoomMessengerProvider.isShareDisabled()) {
            items.add(FileActionItem(getString(R.string.zm_btn_share), 0))
        }

        if (mmZoomFile.isImage) {
            items.add(FileActionItem(getString(R.string.zm_mm_btn_save_image), 1))
        }

        if (existOpenApp) {
            items.add(
                FileActionItem(
                    getString(R.string.zm_btn_open_with_app_14906),
                    2
                )
            )
        }

        val buddy = if (!message.isGroupMessage) messenger.getBuddyWithJID(message.sessionId) else null
        val isBuddyActive = message.isGroupMessage || buddy == null || buddy.accountStatus == 0
        val blocked = !message.isGroupMessage && messenger.blockUserIsBlocked(message.sessionId)
        val e2e = message.isE2EMessage || messenger.e2eGetMyOption() == 2
        if (isBuddyActive && !blocked && message.isSent() && ZmChatUIHelper.isMessageDeletable(message.messageId) &&
            (!IMUtils.isRestrictedMessage(message.messageId) || IMUtils.canDeleteRestrictedMessage(message.messageId))
        ) {
            var isDelete = true
            if (e2e && messenger.e2eGetCanEditMessage() && (message.messageState == 7 || message.messageState == 2)) {
                isDelete = true
            } else if (e2e && !WaterMarkHelper.isSelf(message.sessionId)) {
                isDelete = false
            }

            if (isDelete) {
                items.add(FileActionItem(
                    getString(R.string.zm_lbl_delete),
                    3,
                    ContextCompat.getColor(requireContext(), R.color.zm_v2_txt_desctructive))
                )
            }
        }

        adapter.addAll(items)

        val v = TextView(activity)
        TextViewCompat.setTextAppearance(v, R.style.ZMTextView_Medium)
        multiMenuDialog = ReactionContextMenuDialog.Builder(activity)
            .setMenuAdapter(adapter, { _, which -> adapter.getItem(which)?.let { handleMultiAction(it, message, mmZoomFile.fileIndex.toInt()) } })
            .build()
        multiMenuDialog?.show(childFragmentManager)
        return true
    }

    override fun onClickTemplateButtons(str: String?, list: List<MessageTemplateItem.TemplateButton>?) {
    }

    /**
     * Dispatches by type: 10 and 11 open the file viewer; image and sticker types open the image
     * list; audio types 2, 3, 56 and 57 toggle playback, downloading when needed; everything else
     * goes to handleMessageOpen. Types 5, 32 and 28 in state 4 or 1 are ignored.
     */
    override fun onClickMessage(item: MMMessageItem?) {
        if (item == null) return
        val messageType = item.messageType
        if (messageType == 10 || messageType == 11) {
            openMessage(item, false)
            return
        }
        if (messageType == 4 || messageType == 5 || messageType == 27 || messageType == 28 || messageType == 32 || messageType == 33) {
            if (messageType == 5 || messageType == 32 || messageType == 28) {
                if (item.messageState == 4 || item.messageState == 1) return
            }
            val activity = activity ?: return
            val messageImages = getSuccessMessages()
            val imageMessages = mutableListOf<MMMessageItem>()
            messageImages.forEach { msg ->
                if (msg.messageType != 32 && msg.messageType != 33 && msg.messageType != 59 && msg.messageType != 60) {
                    // A regular image is kept when either its preview or its local file exists, so
                    // a message with only a cached preview still appears; stickers and types 59
                    // and 60 are kept without checking files.
                    if (!isMissingFile(msg.previewPath) || !isMissingFile(msg.localFilePath)) {
                        imageMessages.add(msg)
                    }
                } else {
                    imageMessages.add(msg)
                }
            }
            // The list opens at the tapped message's guid and only when at least one image
            // survived the filter.
            if (imageMessages.size > 0) {
                MMImageListActivity.show(activity, item.sessionId, item.messageGuid, imageMessages)
            }
            return
        }
        if (messageType == 2 || messageType == 3 || messageType == 56 || messageType == 57) {
            var needDownloadFile = false
            // A tap on the playing message stops it instead of restarting.
            if (item.isPlaying) {
                stopPlayAudioMessage()
                return
            }

            val messenger = ZoomMessengerProvider.getZoomMessenger2()
            if (messenger != null) {
                val session = messenger.findSessionById(item.sessionId)
                if (session != null) {
                    val message = session.getMessageById(item.messageId)
                    if (message != null) {
                        // The local path is refreshed from the stored message before playing,
                        // since the file may have been downloaded since the row was built.
                        item.localFilePath = message.getLocalFilePath(0L)
                    }
                }
            }
            val filePath = item.localFilePath
            // A null path leaves needDownloadFile false, so nothing plays and no download starts;
            // an empty or missing path triggers the download.
            if (filePath != null) {
                if (filePath.isNotEmpty() && FileUtils.fileExists(filePath)) {
                    if (!playAudioMessage(item)) {
                        needDownloadFile = true
                        // A file that failed to play is deleted so the download below writes a
                        // fresh copy.
                        File(filePath).delete()
                    }
                } else {
                    needDownloadFile = true
                }
            }
            if (needDownloadFile) {
                val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2() ?: return
                // Types 3 and 56 are downloaded only in states 2 and 3; other states return
                // without downloading.
                if (item.messageType == 3 || item.messageType == 56) {
                    if (item.messageState != 2 && item.messageState != 3) return
                }
                val session = zoomMessenger.getSessionById(item.sessionId) ?: return
                // The first attachment is downloaded to the path IMUtils gives for this session
                // and message, and the row is refreshed only when the request is accepted.
                val success = session.downloadFileForMessage(item.messageId, 0L, IMUtils.getDownloadPath(item.sessionId, item.messageId, 0L), true)
                if (!success) {
                    ZMLog.e(TAG, "onClickMessage, downloadFileForMessage returns false. Audio, msgId=%s", item.messageId)
                    return
                } else {
                    viewModel.refreshMessage(item)
                }
            }
            return
        }
        handleMessageOpen(item)
    }

    /**
     * Types 76 and 77 open the participant detail, as a dialog on tablets or as a screen on a
     * ZMActivity otherwise. Types 45 and 46 open files, with type 45 in state 4 or 1 ignored:
     * third-party files go through an authentication prompt when needed, other files open in
     * another app. Other types do nothing.
     */
    private fun handleMessageOpen(item: MMMessageItem) {
        when (item.messageType) {
            76, 77 -> {
                val activity = activity ?: return
                if (activity is ZMActivity) {
                    if (DeviceUtils.isTablet(activity)) {
                        MessageDetailDialog.show(getFragmentManagerByType(1), item)
                        return
                    }
                    ScheduleMeetingParticipantsFragment.show(activity, item)
                }
                return
            }
            45, 46 -> {
                if (item.messageType == 45) {
                    if (item.messageState == 4 || item.messageState == 1) return
                }
                if (item.isThirdPartyFile()) {
                    // The prompt appears only when the third-party file is not yet authenticated
                    // and the session's storage is not local.
                    if (!item.isThirdPartyAuthenticated() && !GroupFileStorageChecker().isLocalStorageGroup(item.fileStorageFlag, item.sessionId)) {
                        val ctx = context ?: return
                        val rsc = StorageErrorMapper.getStorageNameRes(item.storageSource)
                        // A storage source without a name resource gives an empty service name in
                        // both texts.
                        val serviceName = if (rsc != null) ctx.getString(rsc) else ""
                        val dialog = ZMAlertDialog.AlertDialogBuilder(ctx)
                            .setMessage(
                                ctx.getString(
                                    R.string.zm_You_need_to_authenticate_to_212554,
                                    serviceName
                                )
                            )
                            .setMessageText(
                                ctx.getString(
                                    R.string.zm_authenticate_to_212554,
                                    serviceName
                                )
                            )
                            .setNegativeButtonRes(R.string.zm_btn_cancel_160917, null)
                            .setPositiveButtonRes(
                                R.string.zm_search_authenticate_212554
                            ) { _, _ ->
                                ChatFileUiHelper.openThirdPartyFile(
                                    item,
                                    ctx
                                )
                            }.create()
                        dialog.show()
                        // The button is read after show and only given its accessibility label
                        // when it exists.
                        val button: Button? = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        if (button != null) {
                            button.contentDescription =
                                ctx.getString(R.string.zm_search_authenticate_link_212554)
                        }
                        return
                    }
                    ChatFileUiHelper.openThirdPartyFile(item, context)
                    return
                }
                ZmChatUIHelper.openWithOtherApp(activity, item)
                return
            }
            else -> return
        }
    }

    /**
     * Code 127 comes from shareAsSticker and opens the share dialog; code 118 comes from
     * openInChat and opens the session select dialog. Both need RESULT_OK, a session id and
     * message id in the extras, and a non-empty "selectedItem" string, which becomes a one-element
     * list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 127 && resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            val bundle = data.extras ?: return
            val sessionId = bundle.getString(KEY_SESSION_ID)
            val messageId = bundle.getString(KEY_MESSAGE_ID)
            if (sessionId.isNullOrBlank() || messageId.isNullOrBlank()) {
                return
            }
            val messageLabelReminderTime = data.getStringExtra("selectedItem")
            if (StringUtils.isEmptyOrNull(messageLabelReminderTime)) {
                return
            }
            val localGroups = ArrayList<String>()
            if (messageLabelReminderTime != null) {
                localGroups.add(messageLabelReminderTime)
            }
            if (localGroups.isNotEmpty()) {
                showSessionPicker(localGroups, sessionId, messageId)
            }
        } else if (requestCode == 118 && resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            val extras = data.extras ?: return
            val selectedSessionId = extras.getString(KEY_SESSION_ID)
            val selectedMessageId = extras.getString(KEY_MESSAGE_ID)
            if (selectedSessionId.isNullOrBlank() || selectedMessageId.isNullOrBlank()) {
                return
            }
            val sessions = data.getStringExtra("selectedItem")
            if (StringUtils.isEmptyOrNull(sessions)) {
                return
            }
            val localGroups = ArrayList<String>()
            if (sessions != null) {
                localGroups.add(sessions)
            }
            if (localGroups.isNotEmpty()) {
                showSelectDialog(localGroups, selectedSessionId, selectedMessageId)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (context == null) return
        // Repeats the setupViews choice for large landscape screens and, unlike setupViews, turns
        // the back button on again in every other case.
        if (DeviceUtils.isLargeScreen(context) && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireBinding().btnBack.visibility = View.GONE
            requireBinding().btnClose.visibility = View.VISIBLE
        } else {
            requireBinding().btnBack.visibility = View.VISIBLE
            requireBinding().btnClose.visibility = View.GONE
        }
    }

    override fun onClickChannelLink(sessionId: String?): Boolean {
        return ZmChatUIHelper.handleChannelLink(this, sessionId)
    }

    /**
     * True for a null or empty path and for a path with no file on disk.
     */
    private fun isMissingFile(path: String?) = path.isNullOrEmpty() || !FileUtils.fileExists(path)

    /**
     * Receives link taps posted on the EventBus, on the main thread. The pair's second value is
     * checked for suspicion, handed to deep-link handling, or opened as a URL; the first goes to
     * isSuspiciousWhenOpenLink with it, and both go to the warning dialog. A true user preference
     * under the suspicious-link key turns the warning off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(stringPair: StringPair?) {
        if (!isAdded && !isResumed) {
            return
        }

        if (stringPair == null || context == null) {
            return
        }

        val messenger = ZoomMessengerProvider.getZoomMessenger2() ?: return
        val isSuspicious = messenger.isSuspiciousWhenOpenLink(stringPair.second, stringPair.first)
        val supressSuspiciousLinkReminder = PreferenceUtil.readBooleanValue(ZoomMessengerProvider.getUserPreferenceKey("FTE_SUSPICIOUS_LINK_REMIND"), false)
        if (isSuspicious && !supressSuspiciousLinkReminder) {
            showSuspiciousLinkDialog(stringPair.first, stringPair.second)
        } else {
            if (IMUtils.isZoomDeepLink(stringPair.second)) {
                deepLinkingViewModel.handleDeepLink(stringPair.second)
            } else {
                ZmIntentUtils.openUrl(context, stringPair.second)
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Only proximity events with at least one value are used, and none while a Bluetooth or
        // wired headset is connected.
        if (event?.sensor == null || event.sensor.type != Sensor.TYPE_PROXIMITY) {
            return
        }

        val values = event.values ?: return
        if (values.size == 0) {
            return
        }

        if (HeadsetUtil.getInstance().isBluetoothHeadsetOn() || HeadsetUtil.getInstance().isWiredHeadsetOn()) {
            return
        }

        val maxRange = event.sensor.maximumRange
        ZMLog.i(TAG, "onSensorChanged, TYPE_PROXIMITY, event.values[0]=%.2f, maxRange=%.2f", event.values[0], maxRange)

        // Sensors with a large range count as near within 3 units; others report near below their maximum.
        val isNear: Boolean = if (maxRange.toInt() <= 3) {
            // A sensor with maximum range 1.0 counts 0.0 as near and 1.0 as far; one with maximum
            // range 5.0 counts any value up to 3.0 as near. Each accepted event reroutes audio,
            // even when the state has not changed.
            values[0] < event.sensor.maximumRange
        } else {
            values[0] <= 3.0f
        }

        routeAudioToEarSpeaker(isNear)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * Returns the message item of each loaded reminder, skipping reminders with no current
     * message, in list order; it is empty unless the state is Success.
     */
    private fun getSuccessMessages(): List<MMMessageItem> {
        val successMessages = mutableListOf<MMMessageItem>()
        if (viewModel.reminders().value is UiState.Success<*>) {
            val messages = (viewModel.reminders().value as UiState.Success<*>).dataValue as List<ReminderMessageItem>
            messages.forEach {
                it.currentMessageItem?.let { item ->
                    successMessages.add(item)
                }
            }
        }

        return successMessages
    }

    private fun startMonitorProximity() {
        try {
            val activity = activity ?: return
            // A device without a proximity sensor registers nothing, and playback continues
            // without ear routing.
            val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager? ?: return
            val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) ?: return
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        } catch (e: Exception) {
            ZMLog.e(TAG, e, "startMonitorProximity exception")
        }
    }

    /**
     * Unregisters this listener from the sensor service and puts the audio mode back to normal
     * only when this class switched it to in-call and the mode is still in-call. Failures are
     * logged and not rethrown, so the end paths of playback always go on.
     */
    private fun stopMonitorProximity() {
        try {
            val activity = activity ?: return
            val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensorManager.unregisterListener(this)
            if (audioModeChanged) {
                audioModeChanged = false
                val am = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                if (am != null && am.mode == AudioManager.MODE_IN_CALL) am.mode = AudioManager.MODE_NORMAL
            }
        } catch (e: Exception) {
            ZMLog.e(TAG, e, "stopMonitorProximity exception")
        }
    }

    /**
     * Carries the permission result through the event task queue. run acts only when the UI
     * element it gets is an MMRemindersFragment and then calls handlePermissionResult with the
     * stored values.
     */
    private class PermissionResultTask(
        private val requestCode: Int,
        private val permissions: Array<String>,
        private val grantResults: IntArray
    ) : EventTask() {
        override fun run(ui: IUIElement) {
            if (ui is MMRemindersFragment) {
                ui.handlePermissionResult(requestCode, permissions, grantResults)
            }
        }
    }
}
