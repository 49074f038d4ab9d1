/*
 * Shows a mixed list of section labels, file and folder rows, a loading footer and a
 * message-history notice in a RecyclerView, driven by a list of DisplayItem values. Callers hand a
 * new list to updateList, AsyncListDiffer diffs it against the current one with
 * DisplayItemDiffCallback and applies the changes, and every adapter method reads that same
 * current list. onCreateViewHolder picks a holder from the item type, and file types become either
 * a square image cell or a full row depending on gridMode. Clicks and long clicks on rows go out
 * through ItemActionListener.
 */
package us.zoom.proguard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.view.ZMGifView
import com.belrozo.videobox.view.mm.MMZoomFile
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ActionSheetAdapter.BaseViewHolder
import us.zoom.uicommon.widget.view.ZMSquareImageView
import us.zoom.videomeetings.R

/**
 * myJid is compared with each file's owner to decide whether the sender is shown as the current
 * user; gridMode is fixed for the adapter's life and picks the file holder layout.
 */
class ChatFileAdapter(
    val myJid: String,
    val gridMode: Boolean = false,
    private val listener: ItemActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One callback instance is shared by the differ for all list comparisons.
     */
    private val diffCallback = DisplayItemDiffCallback()
    /**
     * The differ owns the displayed list, so positions passed to the bind and type methods always
     * index its current list rather than any list the caller still holds.
     */
    private var asyncListDiffer = AsyncListDiffer(this, diffCallback)

    /**
     * Implemented by the host; the long-click methods return whether the click was consumed, as
     * Android's long-click contract requires.
     */
    interface ItemActionListener {
        fun onFolderClick(folder: ZmFolder)
        fun onFileClick(file: MMZoomFile)
        fun onFolderLongClick(folder: ZmFolder): Boolean
        fun onFileLongClick(file: MMZoomFile): Boolean
        fun onRemoveHistoryClick()
    }

    /**
     * Full-width row used when gridMode is false, showing an icon, a name, a detail line and an
     * optional source line.
     */
    inner class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Returns null without wiring clicks when the item lacks the folder or file its isFolder
         * flag calls for; otherwise returns Unit, and callers ignore the value either way.
         */
        fun bind(item: FileItem, listener: ItemActionListener): Unit? {
            val imgLogo = itemView.findViewById<ZMGifView>(R.id.imgFileLogo)
            val playIcon = itemView.findViewById<ImageView>(R.id.iconVideo)
            val externalFileIndicateIcon =
                itemView.findViewById<ImageView>(R.id.externalFileLinkIndicatorImageView)

            val txtTitle = itemView.findViewById<TextView>(R.id.txtFileName)
            val txtDetail = itemView.findViewById<TextView>(R.id.senderNameTextView)
            val txtChatTitle = itemView.findViewById<TextView>(R.id.txtFileFrom)

            // The title, the icon corner radius and the two reset icons are set before the folder
            // or file check, so even an item that bails out early shows its own name rather than a
            // recycled one.
            txtTitle.text = item.getDisplayName()
            imgLogo.setRadius(ZmUiUtils.dpToPx(itemView.context, 8f))
            // Holders are recycled, so both optional icons are hidden first and only turned back
            // on by the branches that need them.
            playIcon.visibility = View.GONE
            externalFileIndicateIcon.visibility = View.GONE

            // Folders get a fixed icon and no detail lines; everything else is treated as a file
            // and branches on its storage source.
            if (item.isFolder) {
                val folder = item.folder ?: return null
                itemView.setOnClickListener { listener.onFolderClick(folder) }
                itemView.setOnLongClickListener { listener.onFolderLongClick(folder) }

                // there's no source and sender for folder
                txtChatTitle.visibility = View.GONE
                txtDetail.visibility = View.GONE

                imgLogo.setImageResource(R.drawable.ic_folder)
            } else {
                // A file row without a file is left the same way. Otherwise the click handlers
                // capture item.zoomFile, which is the same reference as file.
                val file = item.zoomFile ?: return null
                itemView.setOnClickListener { listener.onFileClick(item.zoomFile) }
                itemView.setOnLongClickListener { listener.onFileLongClick(item.zoomFile) }
                // Made visible again because a recycled folder row may have hidden it; the sender
                // shows as the localized "you" string when the owner matches myJid, else as the
                // item's owner name.
                txtDetail.visibility = View.VISIBLE

                // confirm who share the file
                val senderName = if (file.ownerJid == myJid) {
                    itemView.context.getString(R.string.zm_lbl_content_you)
                } else {
                    item.getOwnerName()
                }

                when (file.fileStorageSource) {
                    // Sources 1 and 2 share this branch and differ only in which storage-type
                    // string goes into the source line.
                    1, 2 -> {
                        // show thumbnail if applicable
                        if (FileTypeUtils.isSupportedFile(file)) {
                            bindFilePreview(file, imgLogo, playIcon)
                        } else {
                            val iconRes: Int
                            // Files the type helper cannot preview get a static icon: third-party
                            // type 4 has its own icon, any other falls back to one picked by file
                            // extension.
                            if (file.thirdPartyFileType == 4) {
                                iconRes = FileIconHelper.getOneNoteIcon()
                            } else {
                                iconRes = FileIconHelper.getIconForExtension(FileUtils2.getFileExtension(file.fileName))
                            }
                            imgLogo.setImageResource(iconRes)
                        }

                        // Made visible here because the source 0 branch hides it for non-external
                        // files.
                        txtChatTitle.visibility = View.VISIBLE
                        // detail text
                        val timeAgo =
                            TimeFormatUtils.formatTimeAgo(itemView.context, item.getSortTime())
                        val timeAgoText = itemView.context.getString(
                            R.string.zm_mm_file_modified_time_212554,
                            timeAgo
                        )
                        // For example, a sender shown as "you" and a time string of "2 hours ago"
                        // wrapped by the modified-time format give "you, " followed by that
                        // formatted text.
                        txtDetail.text = "$senderName, $timeAgoText"

                        // chat title
                        val sourceTypeRes =
                            if (file.fileStorageSource == 1) {
                                R.string.zm_file_storage_type_sharepoint_212554
                            } else {
                                R.string.zm_file_storage_type_box_212554
                            }

                        // Source 1 puts one storage-type label into the "from" format and source 2
                        // the other, so the line reads as the file coming from that storage.
                        val chatTitleText: String = itemView.context.getString(
                            R.string.zm_mm_file_from_68764,
                            itemView.context.getString(sourceTypeRes)
                        )
                        txtChatTitle.text = chatTitleText
                    }

                    // Source 0 always goes through bindFilePreview and shows date, time and size
                    // instead of a relative time.
                    0 -> {
                        // show thumbnail if available
                        bindFilePreview(file, imgLogo, playIcon)

                        // detail text
                        val timeString = TimeFormatUtils.formatDateTimeSmart(
                            itemView.context,
                            item.getSortTime()
                        )
                        // file type 7 reports the size of the integration file
                        val fileSize =
                            FileSizeUtil.formatSize(
                                itemView.context,
                                if (file.fileType == 7) file.fileIntegrationFileSize else file.fileSize
                            )
                        val detailString = itemView.context.getString(
                            R.string.zm_lbl_content_share_by_me_with_size,
                            senderName,
                            timeString,
                            fileSize
                        )
                        // The share format takes three arguments in order: sender name, formatted
                        // time and formatted size.
                        txtDetail.text = detailString

                        // there might be chat title
                        if (file.fileType == 7 && !file.fileIntegrationThirdFileStorage) {
                            // The label inside the "from" text comes from the file's integration
                            // type, and the external-link icon is shown alongside it.
                            val txtTitleText = itemView.context.getString(
                                R.string.zm_mm_file_from_68764, itemView.context.getString(
                                    getShareButtonLabelRes(file.fileIntegrationType)
                                )
                            )
                            externalFileIndicateIcon.visibility = View.VISIBLE
                            txtChatTitle.visibility = View.VISIBLE
                            txtChatTitle.text = txtTitleText
                        } else {
                            // The text is cleared as well as hidden so a recycled row cannot later
                            // reveal an old source line.
                            txtChatTitle.text = ""
                            txtChatTitle.visibility = View.GONE
                        }
                    }

                    else -> {
                        // Any storage source other than 0, 1 or 2 stops the bind with an
                        // exception.
                        throw RuntimeException("unexpected type for adapter type ${item.zoomFile.fileStorageSource}")
                    }
                }.exhaustive
            }
            return Unit
        }

        /**
         * Starts from the unknown-file icon so the view never keeps a recycled image while a load
         * is pending or every check fails.
         */
        private fun bindFilePreview(file: MMZoomFile, imgLogo: ZMGifView, playIcon: ImageView) {
            imgLogo.setImageResource(R.drawable.zm_ic_filetype_unknown)
            // Previewable files try the preview path first and the local path second, loading
            // whichever decodes into the icon view with an error drawable for failed loads.
            if (FileTypeUtils.isSupportedType(file.fileType) || FileTypeUtils.isSupportedFile(file)) {
                if (ImageUtil.isDecodableImageFile(file.picturePreviewPath)) {
                    ImageLoader.getInstance().load(
                        imgLogo,
                        file.picturePreviewPath,
                        -1,
                        R.drawable.zm_image_download_error
                    )
                } else if (ImageUtil.isDecodableImageFile(file.localPath)) {
                    ImageLoader.getInstance().load(
                        imgLogo,
                        file.localPath,
                        -1,
                        R.drawable.zm_image_download_error
                    )
                } else {
                    // With no decodable image on the device, an extension icon is shown and a
                    // download link is requested for the file's web ID.
                    imgLogo.setImageResource(FileIconHelper.getIconForExtension(FileUtils2.getFileExtension(file.fileName)))
                    ThirdStorageFileHelper.getInstance().requestDownloadLink("", file.webID)
                }
            } else {
                // Other files show a thumbnail only when they are playable videos with a non-empty
                // attachment preview, and only then is the play icon made visible.
                if (file.isPlayableVideo && !StringUtils.isEmpty(file.attachmentPreviewPath)) {
                    playIcon.visibility = View.VISIBLE
                    ImageLoader.getInstance().load(
                        imgLogo,
                        file.attachmentPreviewPath,
                        -1,
                        R.drawable.zm_image_download_error
                    )
                } else {
                    imgLogo.setImageResource(FileIconHelper.getIconForExtension(FileUtils2.getFileExtension(file.fileName)))
                }
            }
        }
    }

    /**
     * Section header row; its only content is the label text.
     */
    inner class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setTitle(title: String) {
            itemView.findViewById<TextView>(R.id.txtHeaderLabel).text = title
        }
    }

    /**
     * Loading footer for the end of the list.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setLoading(loading: Boolean) {
            // INVISIBLE rather than GONE keeps the footer's height, so the list does not shift
            // when loading starts or stops.
            val state = if (loading) View.VISIBLE else View.INVISIBLE
            itemView.findViewById<ProgressBar>(R.id.progressBar).visibility = state
            itemView.findViewById<TextView>(R.id.txtMsg).visibility = state
        }
    }


    /**
     * Notice row that explains how long message history is kept, with a button that reports clicks
     * through the listener.
     */
    inner class RemoveHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindSessionId(sessionID: String) {
            val txtMessage = itemView.findViewById<TextView>(R.id.txtMessage)
            // The item's label is passed in as the session ID; an empty message results when no
            // retention interval is available.
            val history = buildRemoveHistoryMessage(itemView.context, sessionID)
            txtMessage.text = history
            val btnTimeChat = itemView.findViewById<ImageView>(R.id.timeChatPop)
            btnTimeChat.setOnClickListener {
                listener.onRemoveHistoryClick()
            }
        }
    }


    /**
     * submitList diffs the new list against the current one before swapping it in, so the
     * displayed list changes only after that comparison finishes.
     */
    fun updateList(list: List<DisplayItem>) {
        ZMLog.d(TAG, "adapter updateList with size ${list.size}")
        asyncListDiffer.submitList(list)
    }

    override fun getItemCount(): Int {
        // Reads the differ's current list, which can lag behind the list most recently passed to
        // updateList.
        return asyncListDiffer.getCurrentList().size
    }

    override fun getItemViewType(position: Int): Int {
        // The stored type is used directly as the view type, so onCreateViewHolder receives the
        // same constants defined in the companion.
        return asyncListDiffer.getCurrentList().get(position).type
    }

    /**
     * Each holder class expects a particular field to be set: labels and the history notice need
     * label, file holders need file, and the !! operators throw if it is null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Dispatch is by the holder's class rather than the item type, so a grid cell created for
        // a file type goes to bindFileItem.
        when (holder) {
            is LabelViewHolder -> holder.setTitle(asyncListDiffer.getCurrentList()[position].label!!)
            is FileViewHolder -> holder.bind(
                asyncListDiffer.getCurrentList()[position].file!!,
                listener
            )

            is BaseViewHolder -> bindFileItem(
                holder,
                asyncListDiffer.getCurrentList()[position].file!!,
                listener
            )

            is FooterViewHolder -> holder.setLoading(asyncListDiffer.getCurrentList()[position].isLoading)

            is RemoveHistoryViewHolder -> holder.bindSessionId(asyncListDiffer.getCurrentList()[position].label!!)

            else -> {
                // Reached only for a holder class onCreateViewHolder does not create.
                throw IllegalArgumentException()
            }
        }
    }

    /**
     * Builds the retention sentence for a session, or an empty string when the messenger or its
     * interval is unavailable.
     */
    private fun buildRemoveHistoryMessage(context: Context, sessionId: String): String {
        val messenger = ZoomMessengerProvider.getZoomMessenger2() ?: return ""
        var storageTimeInterval: IMProtos.LocalStorageTimeInterval? = null
        val isSelf = WaterMarkHelper.isSelf(sessionId)
        // The interval depends on whether the session ID refers to the current user's own chat, as
        // decided by the helper.
        storageTimeInterval = messenger.getStorageTimeInterval(isSelf)
        var storageTimeIntervalString = ""
        if (storageTimeInterval != null) {
            storageTimeIntervalString = context.getString(
                R.string.zm_mm_msg_remove_history_message2_33479,
                formatRetentionPeriod(
                    context,
                    storageTimeInterval.year.toLong(),
                    storageTimeInterval.month.toLong(),
                    storageTimeInterval.day.toLong()
                )
            )
        }
        return storageTimeIntervalString
    }

    /**
     * Only the largest non-zero unit is shown: year wins over month, and month over day.
     */
    private fun formatRetentionPeriod(
        context: Context,
        year: Long,
        month: Long,
        day: Long
    ): String {
        // For example, year 0, month 3 and day 10 gives the month plural with count 3, and the 10
        // days are not shown.
        return when {
            year != 0L -> context.resources.getQuantityString(
                R.plurals.zm_mm_msg_year_439129,
                year.toInt(),
                year
            )

            month != 0L -> context.resources.getQuantityString(
                R.plurals.zm_mm_msg_month_439129,
                month.toInt(),
                month
            )

            // a single day is shown as 24 hours
            day == 1L -> context.resources.getQuantityString(R.plurals.zm_mm_msg_hour_439129, 24, 24)
            else -> context.resources.getQuantityString(R.plurals.zm_mm_msg_day_439129, day.toInt(), day)
        }
    }

    /**
     * Fills a square grid cell: a downsampled local image if the preview or local path decodes,
     * otherwise a placeholder plus a download-link request.
     */
    private fun bindFileItem(holder: RecyclerView.ViewHolder, item: FileItem, listener: ItemActionListener) {
        // The let block yields Unit when a file exists and null when zoomFile is null, which the
        // last line uses to choose the placeholder.
        val indicateEvent = item.zoomFile?.let { file ->
            if (ImageUtil.isDecodableImageFile(file.picturePreviewPath)) {
                val drawable = LocalImageDrawable(file.picturePreviewPath)
                // downsample by real display size if possible, or by fixed size
                var width = holder.itemView.width
                // Width is 0 before the cell is laid out, so a fixed 40dp is used instead; if 40dp
                // comes to 120px, the pixel cap is 120 × 120 = 14,400.
                if (width == 0) {
                    width = ZmUiUtils.dpToPx(holder.itemView.context, 40f)
                }
                drawable.setMaxPixels(width * width)
                (holder.itemView as ZMSquareImageView).setImageDrawable(drawable)
            } else if (ImageUtil.isDecodableImageFile(file.localPath)) {
                val drawable = LocalImageDrawable(file.localPath)
                // downsample by real display size if possible, or by fixed size
                var width = holder.itemView.width
                if (width == 0) {
                    width = ZmUiUtils.dpToPx(holder.itemView.context, 40f)
                }
                drawable.setMaxPixels(width * width)
                (holder.itemView as ZMSquareImageView).setImageDrawable(drawable)
            } else {
                (holder.itemView as ZMSquareImageView).setImageResource(R.drawable.zm_image_placeholder)
                // Same request as the list row makes when neither image path can be decoded.
                ThirdStorageFileHelper.getInstance().requestDownloadLink("", file.webID)
            }

            holder.itemView.setOnClickListener { listener.onFileClick(file) }
            holder.itemView.setOnLongClickListener { listener.onFileLongClick(file) }
            return@let Unit
        }
        // Runs the placeholder only when indicateEvent is null, meaning the item had no file.
        indicateEvent ?: (holder.itemView as ZMSquareImageView).setImageResource(R.drawable.zm_image_placeholder)
    }

    /**
     * Label, notice and footer types get their own layouts; TYPE_FILE and any other value fall to
     * the file branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LABEL -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.zm_listview_label_item,
                    parent,
                    false
                )
                LabelViewHolder(view)
            }

            TYPE_REMOVE_HISTORY -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.zm_message_remove_history,
                    parent,
                    false
                )
                RemoveHistoryViewHolder(view)
            }

            TYPE_FOOTER -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.zm_recyclerview_footer,
                    parent,
                    false
                )
                FooterViewHolder(view)
            }

            else -> {
                // Grid cells are plain square image views built in code and wrapped in
                // BaseViewHolder; they fill the cell size given by the layout manager and crop to
                // fit.
                if (gridMode) {
                    val layoutParam = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    val view = ZMSquareImageView(parent.context)
                    view.layoutParams = layoutParam
                    view.scaleType = ImageView.ScaleType.CENTER_CROP
                    BaseViewHolder(view)
                } else {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.zm_mm_content_file_item2,
                        parent,
                        false
                    )
                    FileViewHolder(view)
                }
            }
        }
    }

    /**
     * Decides which rows are the same entry and which need rebinding when a new list arrives.
     */
    private class DisplayItemDiffCallback : DiffUtil.ItemCallback<DisplayItem>() {
        override fun areItemsTheSame(oldItem: DisplayItem, newItem: DisplayItem): Boolean {
            // Items of different types are never matched, so a type change becomes a removal plus
            // an insertion.
            if (oldItem.type != newItem.type) return false

            return when (oldItem.type) {
                // At most one footer is treated as present, so any two footers count as the same
                // entry.
                TYPE_FOOTER -> true
                // Types are already equal here, so this is always true.
                TYPE_REMOVE_HISTORY -> oldItem.type == newItem.type
                // Labels have no ID, so their text is the identity; a renamed header is removed
                // and re-inserted rather than updated.
                TYPE_LABEL -> oldItem.label == newItem.label
                // Files match by ID and are never matched if either side lacks a file.
                TYPE_FILE -> {
                    (oldItem.file ?: return false).id == (newItem.file
                        ?: return false).id
                }

                else -> false
            }
        }

        /**
         * Checked only for pairs that areItemsTheSame matched; false here makes the row rebind.
         */
        override fun areContentsTheSame(oldItem: DisplayItem, newItem: DisplayItem): Boolean {
            // pre-checking
            if (oldItem.type != newItem.type) return false

            return when (oldItem.type) {
                // Toggling isLoading rebinds the footer so the progress views update.
                TYPE_FOOTER -> oldItem.isLoading == newItem.isLoading

                TYPE_REMOVE_HISTORY, TYPE_LABEL -> {
                    oldItem.label == newItem.label
                }

                // Compares every field the row and grid binds read, so changing any one of them,
                // such as a new preview path or storage source, rebinds the row.
                TYPE_FILE -> {
                    (oldItem.file ?: return false).getDisplayName() == (newItem.file
                        ?: return false).getDisplayName() &&
                        (oldItem.file ?: return false).isFolder == newItem.file.isFolder &&
                        (oldItem.file ?: return false).getOwnerName() == newItem.file.getOwnerName() &&
                        (oldItem.file ?: return false).getSortTime() == newItem.file.getSortTime() &&
                        oldItem.file.zoomFile?.isDeletePending == newItem.file.zoomFile?.isDeletePending &&
                        oldItem.file.zoomFile?.fileName == newItem.file.zoomFile?.fileName &&
                        oldItem.file.zoomFile?.fileType == newItem.file.zoomFile?.fileType &&
                        oldItem.file.zoomFile?.fileIntegrationFileName == newItem.file.zoomFile?.fileIntegrationFileName &&
                        oldItem.file.zoomFile?.fileIntegrationType == newItem.file.zoomFile?.fileIntegrationType &&
                        oldItem.file.zoomFile?.fileIntegrationThirdFileStorage == newItem.file.zoomFile?.fileIntegrationThirdFileStorage &&
                        oldItem.file.zoomFile?.ownerName == newItem.file.zoomFile?.ownerName &&
                        oldItem.file.zoomFile?.timeStamp == newItem.file.zoomFile?.timeStamp &&
                        oldItem.file.zoomFile?.ownerJid == newItem.file.zoomFile?.ownerJid &&
                        oldItem.file.zoomFile?.isPlayableVideo == newItem.file.zoomFile?.isPlayableVideo &&
                        oldItem.file.zoomFile?.picturePreviewPath == newItem.file.zoomFile?.picturePreviewPath &&
                        oldItem.file.zoomFile?.localPath == newItem.file.zoomFile?.localPath &&
                        oldItem.file.zoomFile?.attachmentPreviewPath == newItem.file.zoomFile?.attachmentPreviewPath &&
                        oldItem.file.zoomFile?.modifiedBy == newItem.file.zoomFile?.modifiedBy &&
                        oldItem.file.zoomFile?.modifiedTime == newItem.file.zoomFile?.modifiedTime &&
                        oldItem.file.zoomFile?.parentId == newItem.file.zoomFile?.parentId &&
                        oldItem.file.zoomFile?.thumbnailLink == newItem.file.zoomFile?.thumbnailLink &&
                        oldItem.file.zoomFile?.locationLink == newItem.file.zoomFile?.locationLink &&
                        oldItem.file.zoomFile?.fileStorageSource == newItem.file.zoomFile?.fileStorageSource
                }

                else -> false
            }
        }
    }

    /**
     * View-type constants shared by the adapter, the diff callback and callers building
     * DisplayItem lists.
     */
    companion object DisplayItems {
        const val TYPE_LABEL = 0
        const val TYPE_FILE = 1
        const val TYPE_FOOTER = 2
        const val TYPE_REMOVE_HISTORY = 3
        /**
         * Log tag used by updateList.
         */
        private const val TAG = "ItemAdapter"

        /**
         * One list entry; which of label and file must be set depends on type, and isLoading is
         * read only by footers.
         */
        data class DisplayItem(
            val type: Int,
            val label: String? = null,
            val file: FileItem? = null,
            var isLoading: Boolean = false
        )
    }
}
