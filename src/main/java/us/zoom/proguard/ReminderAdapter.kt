/*
 * Shows reminders in a RecyclerView, each row pairing a chat message view with the reminder's
 * note, time text, expiry state and action buttons. Lists given to submitList go to an
 * AsyncListDiffer, whose ReminderDiffCallback matches rows by session, server time and message id
 * and packs the changed fields into a Bundle payload. The payload overload of onBindViewHolder
 * then redraws only those parts, falling back to a full bind when the message changed or no Bundle
 * arrived. Button taps go to ReminderListener and message-view clicks go to the
 * MessageViewListener, and after each non-empty list is committed the listener gets its last
 * index.
 */
package us.zoom.proguard

import android.content.Context
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.view.EmojiTextView
import com.belrozo.videobox.view.mm.AbsMessageView
import com.belrozo.videobox.view.mm.MMMessageItem
import androidx.viewbinding.ViewBinding
import us.zoom.videomeetings.R

class ReminderAdapter(
    private val listener: ReminderListener?,
    private val clickHandler: MessageViewListener?,
) : RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder>() {

    /**
     * Keys of the change payload Bundle, shared by getChangePayload, which writes them, and the
     * payload onBindViewHolder, which reads them.
     */
    companion object {
        private const val ARG_NOTE = "DIFF_UTIL_ARG_NOTE"

        private const val ARG_EXPIRY_STATUS = "DIFF_UTIL_ARG_EXPIRY_STATUS"

        private const val ARG_DISPLAY_TEXT = "DIFF_UTIL_ARG_DISPLAY_TEXT"

        private const val ARG_BACKGROUND_HIGHLIGHT = "DIFF_UTIL_ARG_BACKGROUND_HIGHLIGHT"

        private const val ARG_MESSAGE = "DIFF_UTIL_ARG_MESSAGE"
    }

    /**
     * Callbacks from the rows to the host: row actions report the reminder's ReminderInfo, and
     * more options reports the message item, which may be null.
     */
    interface ReminderListener {
        fun onLastItemIndexChanged(index: Int)
        fun onReminderReschedule(reminderInfo: IMProtos.ReminderInfo)
        fun onMoreOptionsClicked(item: MMMessageItem?)
        fun onReminderCancel(reminderInfo: IMProtos.ReminderInfo)
    }

    /**
     * Binds one row; every method does nothing unless the binding is a ReminderListItemBinding,
     * which is the only kind onCreateViewHolder inflates.
     */
    inner class ReminderViewHolder(
        private val binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun onMoreOptionsItemClicked(
            listener: ReminderListener?,
            item: ReminderMessageItem,
            view: MMMessageItem?
        ) {
            listener?.onMoreOptionsClicked(item.messageItem)
        }

        /**
         * Fired by the cancel button, which is visible only while the reminder has not expired.
         */
        private fun onCancelClicked(
            listener: ReminderListener?,
            item: ReminderMessageItem,
            view: View
        ) {
            listener?.onReminderCancel(item.reminderInfo)
        }

        /**
         * Fired by the done button, which is shown only for expired reminders; it reports the same
         * cancel callback as the cancel button.
         */
        private fun onCancelButtonClicked(
            listener: ReminderListener?,
            item: ReminderMessageItem,
            view: View
        ) {
            listener?.onReminderCancel(item.reminderInfo)
        }

        private fun onRescheduleClicked(
            listener: ReminderListener?,
            item: ReminderMessageItem,
            view: View
        ) {
            listener?.onReminderReschedule(item.reminderInfo)
        }

        /**
         * Full bind: rebuilds the message view, then sets every reminder part, so it is also the
         * fallback for any payload this adapter cannot apply piecemeal.
         */
        private fun bindItem(
            itemBinding: ReminderListItemBinding,
            item: ReminderMessageItem,
            position: Int,
            listener: ReminderListener?
        ) {
            // Holders are recycled, so the previous row's message view must be cleared or the new
            // one would be stacked beside it.
            itemBinding.frameLayout.removeAllViews()
            if (item.messageItem != null) {
                // The view type is the message type from getItemViewType, so the created view
                // matches this message's kind; the call reads mContext, which onCreateViewHolder
                // sets first.
                val createMessageView =
                    MMMessageItem.createView(mContext, getItemViewType(position), null)
                if (createMessageView != null) {
                    itemBinding.frameLayout.addView(createMessageView)

                    makeTextImportant(createMessageView)

                    // The extra info panel of the message view is hidden in reminder rows.
                    createMessageView.findViewById<LinearLayout>(R.id.extInfoPanel)?.apply {
                        visibility = View.GONE
                    }

                    createMessageView.setOnClickMessageListener(clickHandler)
                    createMessageView.setOnClickAvatarListener(clickHandler)
                    createMessageView.setOnClickAddonListener(clickHandler)
                    createMessageView.setOnClickStatusImageListener(clickHandler)
                    createMessageView.setOnShowContextMenuListener(clickHandler)
                    // Unlike the other message clicks, more options is routed to ReminderListener,
                    // carrying this row's message item.
                    createMessageView.setOnClickMoreOptionsListener {
                        onMoreOptionsItemClicked(
                            listener,
                            item,
                            it
                        )
                    }

                    createMessageView.setMessageItem(item.messageItem)
                }
            }

            // These steps run even when the message item is null, so a row without a message still
            // shows its reminder parts and buttons.
            bindNote(item.reminderInfo.note)
            updateActionButtons(item.reminderInfo.timeout)
            bindTimeText(item.expirationTimeUI)
            updateAlertVisibility(item.highlightTime)
            itemBinding.cancelReminderButton.setOnClickListener { onCancelClicked(listener, item, it) }
            itemBinding.doneReminderButton.setOnClickListener { onCancelButtonClicked(listener, item, it) }
            itemBinding.editReminderButton.setOnClickListener {
                onRescheduleClicked(listener, item, it)
            }
        }

        /**
         * A timeout of zero or less counts as expired: the indicator takes the expired color,
         * cancel is hidden, done is shown and edit reads as reschedule; any positive timeout gives
         * the opposite state and an edit label.
         */
        fun updateActionButtons(timeout: Int) {
            if (binding is ReminderListItemBinding) {
                // Inside apply, text still names this local Int, so each branch only picks the
                // string resource that setText applies below.
                var text: Int
                val context = mContext
                if (timeout <= 0) {
                    binding.indicatorLineView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.zm_reminder_expired_color
                        )
                    )
                    binding.cancelReminderButton.visibility = View.GONE
                    binding.doneReminderButton.visibility = View.VISIBLE
                    binding.editReminderButton.apply {
                        text = R.string.zm_mm_lbl_group_reminders_reschedule_285622
                    }
                } else {
                    binding.indicatorLineView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.zm_reminder_not_expired_color,
                        )
                    )
                    binding.cancelReminderButton.visibility = View.VISIBLE
                    binding.doneReminderButton.visibility = View.GONE
                    binding.editReminderButton.apply {
                        text = R.string.zm_mm_lbl_group_reminders_edit_285622
                    }
                }
                binding.editReminderButton.setText(text)
            }
        }

        /**
         * Compares wall-clock time with the stored highlight time; INVISIBLE rather than GONE
         * keeps the background's space in the layout.
         */
        fun updateAlertVisibility(highlightTime: Long) {
            if (binding is ReminderListItemBinding) {
                // The highlight is shown only within two seconds of the given time.
                if (System.currentTimeMillis() - highlightTime < 2000) {
                    binding.highlightBackgroundView.visibility = View.VISIBLE
                } else {
                    binding.highlightBackgroundView.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * Null and blank notes both hide the note view; a shown note gets every Linkify link type,
         * so web, email and phone text becomes tappable.
         */
        fun bindNote(note: String?) {
            if (binding is ReminderListItemBinding) {
                if (note != null && !StringUtils.isBlank(note)) {
                    binding.reminderNoteTextView.apply {
                        text = note
                    }
                    Linkify.addLinks(binding.reminderNoteTextView, Linkify.ALL)
                    binding.reminderNoteTextView.visibility = View.VISIBLE
                } else {
                    binding.reminderNoteTextView.visibility = View.GONE
                }
            }
        }

        fun bind(item: ReminderMessageItem, position: Int, listener: ReminderListener?) {
            if (binding is ReminderListItemBinding) {
                bindItem(binding, item, position, listener)
            }
        }

        fun bindTimeText(timeText: String) {
            if (binding is ReminderListItemBinding) {
                binding.reminderTitleTextView.text = timeText
            }
        }
    }

    /**
     * Set in onCreateViewHolder, which RecyclerView always calls before any bind that reads it.
     */
    private lateinit var mContext: Context
    private val diffCallback = ReminderDiffCallback()
    /**
     * Declared before the init block so that it exists when init adds its list listener;
     * initializers run in declaration order.
     */
    private val mDiffer = AsyncListDiffer(this, diffCallback)

    /**
     * Marks the message text as important for accessibility, if the message view has that text
     * view.
     */
    private fun makeTextImportant(messageView: AbsMessageView) {
        val textView = messageView.findViewById<EmojiTextView>(R.id.txtMessage)
        textView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    class ReminderDiffCallback : DiffUtil.ItemCallback<ReminderMessageItem>() {

        /**
         * Two entries are the same reminder when session, server time and message id all match;
         * the other fields may change without the row being treated as a new one.
         */
        override fun areItemsTheSame(
            oldItem: ReminderMessageItem,
            newItem: ReminderMessageItem
        ): Boolean {
            return oldItem.reminderInfo.session == newItem.reminderInfo.session &&
                    oldItem.reminderInfo.svrTime == newItem.reminderInfo.svrTime &&
                    oldItem.reminderInfo.msgId == newItem.reminderInfo.msgId
        }

        /**
         * Timeout is compared only by sign, so a countdown from 30 to 10 counts as unchanged,
         * while 5 to 0 crosses into expired and triggers a payload update.
         */
        override fun areContentsTheSame(
            oldItem: ReminderMessageItem,
            newItem: ReminderMessageItem
        ): Boolean {
            return oldItem.reminderInfo.expiry == newItem.reminderInfo.expiry &&
                    oldItem.reminderInfo.note == newItem.reminderInfo.note &&
                    (oldItem.reminderInfo.timeout > 0) == (newItem.reminderInfo.timeout > 0) &&
                    oldItem.expirationTimeUI == newItem.expirationTimeUI &&
                    oldItem.highlightTime == newItem.highlightTime &&
                    isMessageContentSame(oldItem, newItem)
        }

        /**
         * Called only for items whose contents differ, and it records the full timeout whenever it
         * changed; a null note written with putString still adds the key.
         */
        override fun getChangePayload(
            oldItem: ReminderMessageItem,
            newItem: ReminderMessageItem
        ): Any {
            val bundle = Bundle()
            if (oldItem.reminderInfo.note != newItem.reminderInfo.note) {
                val value = newItem.reminderInfo.note
                bundle.putString(ARG_NOTE, value)
            }

            if (oldItem.reminderInfo.timeout != newItem.reminderInfo.timeout) {
                val value = newItem.reminderInfo.timeout
                bundle.putInt(ARG_EXPIRY_STATUS, value)
            }

            if (oldItem.expirationTimeUI != newItem.expirationTimeUI) {
                bundle.putString(ARG_DISPLAY_TEXT, newItem.expirationTimeUI)
            }

            if (oldItem.highlightTime != newItem.highlightTime) {
                bundle.putLong(ARG_BACKGROUND_HIGHLIGHT, newItem.highlightTime)
            }

            // Any message difference is marked by this flag alone, because the payload bind
            // answers it with a full rebind.
            if (!isMessageContentSame(oldItem, newItem)) {
                bundle.putBoolean(ARG_MESSAGE, true)
            }
            return bundle
        }

        /**
         * Returns false when either item has no message, so such pairs always count as changed,
         * and a dirty new item forces false even when every field matches.
         */
        private fun isMessageContentSame(
            oldItem: ReminderMessageItem,
            newItem: ReminderMessageItem
        ) = oldItem.messageItem != null && newItem.messageItem != null &&
                oldItem.messageItem!!.isIncomingMessage == newItem.messageItem!!.isIncomingMessage &&
                oldItem.messageItem!!.isE2E == newItem.messageItem!!.isE2E &&
                oldItem.messageItem!!.isUnread == newItem.messageItem!!.isUnread &&
                oldItem.messageItem!!.isDeleted == newItem.messageItem!!.isDeleted &&
                oldItem.messageItem!!.messageState == newItem.messageItem!!.messageState &&
                oldItem.messageItem!!.isPinned == newItem.messageItem!!.isPinned &&
                oldItem.messageItem!!.isStarred == newItem.messageItem!!.isStarred &&
                oldItem.messageItem!!.threadId == newItem.messageItem!!.threadId &&
                oldItem.messageItem!!.avatarPath == newItem.messageItem!!.avatarPath &&
                oldItem.messageItem!!.senderName == newItem.messageItem!!.senderName &&
                oldItem.messageItem!!.isEdited() == newItem.messageItem!!.isEdited() &&
                oldItem.messageItem!!.senderId == newItem.messageItem!!.senderId &&
                oldItem.messageItem!!.sessionId == newItem.messageItem!!.sessionId &&
                oldItem.messageItem!!.serverSideTime == newItem.messageItem!!.serverSideTime &&
                oldItem.messageItem!!.isReply == newItem.messageItem!!.isReply &&
                oldItem.messageItem!!.messageXmppId == newItem.messageItem!!.messageXmppId &&
                oldItem.messageItem!!.isForwarded == newItem.messageItem!!.isForwarded &&
                oldItem.messageItem!!.forwardInfo == newItem.messageItem!!.forwardInfo &&
                oldItem.messageItem!!.editTime == newItem.messageItem!!.editTime &&
                oldItem.messageItem!!.messageType == newItem.messageItem!!.messageType &&
                oldItem.messageItem!!.content == newItem.messageItem!!.content &&
                oldItem.messageItem!!.messageId == newItem.messageItem!!.messageId &&
                oldItem.messageItem!!.isTranslated == newItem.messageItem!!.isTranslated &&
                oldItem.messageItem!!.translatedText == newItem.messageItem!!.translatedText &&
                newItem.isMessageItemDirty.not()
    }

    init {
        // Runs after each list AsyncListDiffer commits; an empty list skips the call, so no index
        // of -1 is reported.
        mDiffer.addListListener { _, currentList ->
            if (currentList.isNotEmpty()) {
                listener?.onLastItemIndexChanged(currentList.size - 1)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        mContext = parent.context
        val binding = ReminderListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReminderViewHolder(binding)
    }

    /**
     * The diff is computed off the main thread, and the adapter is notified once it is ready.
     */
    fun submitList(list: List<ReminderMessageItem>) {
        mDiffer.submitList(list)
    }

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        val item = mDiffer.currentList[position]
        holder.bind(item, position, listener)
    }

    /**
     * Only the first payload is examined, and a payload that is not a Bundle is treated like none,
     * so the row is fully rebound.
     */
    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && payloads[0] is Bundle) {
            val payloadBundle = payloads[0] as Bundle
            // A message change triggers a full bind that also covers the note, time, expiry and
            // highlight keys, so the other keys are skipped.
            if (payloadBundle.containsKey(ARG_MESSAGE)) {
                onBindViewHolder(holder, position)
                return
            }
            if (payloadBundle.containsKey(ARG_NOTE)) {
                holder.bindNote(payloadBundle[ARG_NOTE] as String)
            }
            if (payloadBundle.containsKey(ARG_DISPLAY_TEXT)) {
                holder.bindTimeText(payloadBundle[ARG_DISPLAY_TEXT] as String)
            }
            if (payloadBundle.containsKey(ARG_EXPIRY_STATUS)) {
                holder.updateActionButtons(payloadBundle[ARG_EXPIRY_STATUS] as Int)
            }
            if (payloadBundle.containsKey(ARG_BACKGROUND_HIGHLIGHT)) {
                holder.updateAlertVisibility(payloadBundle[ARG_BACKGROUND_HIGHLIGHT] as Long)
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount() = mDiffer.currentList.size

    /**
     * Rows without a message item get type 0; otherwise the message type keeps recycled holders
     * grouped by the kind of message view they build.
     */
    override fun getItemViewType(position: Int) = mDiffer.currentList[position].messageItem?.messageType ?: 0
}
