/*
 * Keeps one ordered list of preview cards (picked images, file-integration links and chat-app
 * message previews) and shows it in a horizontal RecyclerView. The add methods turn incoming data
 * into item objects. Each new item goes on the shared list and on a list for its own kind, and its
 * key goes into a map used for duplicate checks. Removals take items back out of these structures.
 * The shared list is capped at maxCards, and chat previews are also capped at maxLinks, with a
 * toast when input is refused or cut short. View types come from each item's targetClass, and
 * buildPreviewList turns the stored chat previews back into protobuf messages.
 */
package com.belrozo.videobox.view.adapter

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.belrozo.videobox.ptapp.ZMsgProtos
import com.belrozo.videobox.view.mm.MMFilePreSendView
import com.belrozo.videobox.view.mm.MMFilePreSendView.PreSendClickListener

import us.zoom.proguard.BaseItemViewHolder
import us.zoom.proguard.ChatMessageListener
import us.zoom.proguard.FileItemEntry
import us.zoom.proguard.FileIntegrationInfo
import us.zoom.proguard.FileThumbnailBinder
import us.zoom.proguard.FilterCategoryProvider
import us.zoom.proguard.GlideImageItem
import us.zoom.proguard.HyperLinkItemEntry
import us.zoom.proguard.HyperLinkItemEntry.HyperLinkItemEntryField
import us.zoom.proguard.ImageItemBase
import us.zoom.proguard.MessageActionListener
import us.zoom.proguard.TargetClassProvider
import us.zoom.proguard.ZMToast

class MultipartFilesAdapter @JvmOverloads constructor(
    private val mContext: Context,
    private var mRecyclerView: RecyclerView,
    val maxCards: Int = DEFAULT_CARDS_NUM,
    private val maxLinks: Int = DEFAULT_LINKS_NUM
) : RecyclerView.Adapter<BaseItemViewHolder>() {
    // 当前选中的数据索引
    var currentIndex = 0
    /**
     * The adapter only writes currentIndex through this lambda; it never reads the index to change
     * what it shows.
     */
    val onIndexChangedListener: (Int) -> Unit = { index ->
        currentIndex = index
    }

    /**
     * Display order of all cards: adapter positions index into this list, and every add method
     * appends here as well as to the per-kind list below.
     */
    private val items = mutableListOf<TargetClassProvider>()
    val chatMessages = mutableListOf<HyperLinkItemEntry>()
    val imageItems = mutableListOf<GlideImageItem>()
    /**
     * Despite the name, linkItems holds the FileItemEntry cards made by addLinks, while
     * chatMessages holds the HyperLinkItemEntry cards made by addChatMessages.
     */
    val linkItems = mutableListOf<FileItemEntry>()

    /**
     * Keys used for duplicate checks: an image's path, a link's FileIntegrationInfo path, or a
     * chat preview's title. The add methods write to this map; every removal takes the removed
     * items' keys out of it.
     */
    private val pathToItem = HashMap<String, TargetClassProvider>(16)

    /**
     * 当前选择数是否已达到最大
     */
    val isFull: Boolean
        get() = items.size >= maxCards

    /**
     * 图片是否均已就绪
     */
    var imagesReady = false

    /**
     * 获取剩余选择数
     */
    val remainingCount: Int
        get() = maxCards - chatMessages.size - linkItems.size

    /**
     * 添加多张图片
     */
    fun addImagePaths(
        selectedPaths: List<String>,
        glide: RequestManager,
        viewType: Int,
        cacheable: Boolean,
        fixedSize: Int? = null,
        callback: MessageActionListener
    ) {
        // Replaces the whole image selection: old images leave items and pathToItem first.
        // imageItems is then empty, so enqueueImages skips its duplicate filter and keeps any
        // repeats inside selectedPaths.
        items.removeAll(imageItems)
        // Must run before imageItems.clear(), because the predicate tests membership in
        // imageItems; afterwards nothing would match and stale keys would keep blocking those
        // paths.
        pathToItem.values.removeAll { it in imageItems }
        imageItems.clear()
        // Reset here so that enqueueImages recomputes readiness from the new batch alone.
        imagesReady = false

        enqueueImages(selectedPaths, glide, viewType, cacheable, fixedSize, callback)
    }

    /**
     * Single-path form of addImagePaths: any images already added are dropped and replaced by this
     * one.
     */
    fun addImagePath(
        selectedPath: String,
        glide: RequestManager,
        viewType: Int,
        cacheable: Boolean,
        fixedSize: Int? = null,
        callback: MessageActionListener
    ) {
        items.removeAll(imageItems)
        pathToItem.values.removeAll { it in imageItems }
        imageItems.clear()
        imagesReady = false

        enqueueImages(listOf(selectedPath), glide, viewType, cacheable, fixedSize, callback)
    }

    /**
     * Resets every list, the key map and the readiness flag, then redraws the whole list.
     */
    fun clearAll() {
        items.clear()
        imageItems.clear()
        linkItems.clear()
        chatMessages.clear()
        pathToItem.clear()
        imagesReady = false
        notifyDataSetChanged()
    }

    /**
     * Out-of-range positions are ignored, which also covers -1 from indexOfFirst when the item is
     * already gone. No notify method is called, so the RecyclerView is not told about the removal
     * here.
     */
    fun removeItem(position: Int) {
        if (position !in 0 until items.size) return
        // 同时从对应类型的列表中移除
        val item = items.removeAt(position)
        // Compares by identity, so only map entries pointing at this exact object are dropped,
        // whatever their key.
        pathToItem.values.removeAll { it === item }
        // An item of another type leaves only items and pathToItem.
        when (item) {
            is GlideImageItem -> imageItems.remove(item)
            is HyperLinkItemEntry -> chatMessages.remove(item)
            is FileItemEntry -> linkItems.remove(item)
        }
    }

    // 绑定到新的 RecyclerView，必要时改为横向的 LinearLayoutManager
    fun bindRecyclerView(recyclerView: RecyclerView) {
        // Stored so that later toasts and onCreateViewHolder use this RecyclerView.
        mRecyclerView = recyclerView
        val layoutManager = recyclerView.layoutManager
        // An existing horizontal LinearLayoutManager is kept, and so is a horizontal
        // GridLayoutManager, since it is a subclass. Any other manager, or none, is replaced with
        // a plain horizontal one.
        if (layoutManager !is LinearLayoutManager || layoutManager.orientation != LinearLayoutManager.HORIZONTAL) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        }
        // Attaches this adapter and redraws, so items added before binding show up.
        recyclerView.adapter = this
        notifyDataSetChanged()
    }

    /**
     * Appends images to the current selection without removing earlier ones. The add methods above
     * clear the old images first and then call this.
     */
    fun enqueueImages(
        selectedPaths: List<String>,
        glide: RequestManager,
        viewType: Int,
        cacheable: Boolean,
        fixedSize: Int? = null,
        callback: MessageActionListener
    ) {
        // An empty list returns early and leaves imagesReady as it was.
        if (selectedPaths.isEmpty()) return

        // When the shared list is already full, nothing is added and the toast shows the maxCards
        // count.
        if (items.size >= maxCards) {
            val message = mContext.resources.getQuantityString(
                us.zoom.videomeetings.R.plurals.zm_lbl_chat_preview_card_number_416255,
                maxCards,
                maxCards
            )
            showMessage(message)
            return
        }

        // Duplicates are filtered only when images already exist. The check uses pathToItem, which
        // also holds link paths and chat titles, so a string matching any of those is dropped too.
        var acceptSizePaths = if (imageItems.isNotEmpty()) {
            selectedPaths.filterNot { pathToItem.containsKey(it) }.toMutableList()
        } else selectedPaths.toMutableList()

        // Trims the batch to the free slots. Example: maxCards 10, 7 items, 5 new paths gives 12 >
        // 10, so only the first 3 are kept and a toast is shown. The early return above already
        // ensures there is room, so the end index is positive.
        if (items.size + acceptSizePaths.size > maxCards && maxCards > items.size) {
            acceptSizePaths = acceptSizePaths.subList(0, maxCards - items.size)
            val message = mContext.resources.getQuantityString(
                us.zoom.videomeetings.R.plurals.zm_lbl_chat_preview_card_number_416255,
                maxCards,
                maxCards
            )
            showMessage(message)
        }
        // Becomes true at the first image in this batch that is not ready, and then stays true.
        var hasUnreadyImage = false
        val enqueueList = acceptSizePaths.map { path ->
            GlideImageItem(
                path = path,
                glide = glide,
                width = us.zoom.videomeetings.R.drawable.zm_image_placeholder,
                height = us.zoom.videomeetings.R.drawable.zm_image_download_error,
                viewType = viewType,
                cacheable = cacheable,
                fixedSize = fixedSize,
                options = callback
            ).also {
                items.add(it)
                pathToItem[path] = it
                // Readiness is judged over this batch only, in order. Ready, unready, ready sets
                // imagesReady to true, false, false. It ends true only if every new image is
                // ready.
                if (!it.isReady()) {
                    imagesReady = false
                    hasUnreadyImage = true
                } else if (it.isReady() && !hasUnreadyImage) {
                    imagesReady = true
                }
            }
        }
        // Added after the loop, so imageItems keeps the same relative order as items.
        imageItems.addAll(enqueueList)
    }

    /**
     * True as soon as any image item reports isReady(); false when there are no images.
     */
    fun hasPendingImage(): Boolean {
        return imageItems.any { it.isReady() }
    }

    /**
     * Toasts are shown directly on the main thread. From any other thread the call is posted
     * through mRecyclerView so it runs on the UI thread.
     */
    fun showMessage(text: String) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ZMToast.showToast(text, Toast.LENGTH_LONG)
        } else {
            mRecyclerView.post {
                ZMToast.showToast(text, Toast.LENGTH_LONG)
            }
        }
    }

    /**
     * Turns FileIntegrationInfo entries into FileItemEntry cards. The only limit applied here is
     * the shared maxCards cap.
     */
    fun addLinks(
        appMessagePres: List<FileIntegrationInfo>,
        clickListener: PreSendClickListener
    ) {
        if (appMessagePres.isEmpty()) return

        // 检查是否超过最大数量限制
        if (isFull) {
            val message = mContext.resources.getQuantityString(
                us.zoom.videomeetings.R.plurals.zm_lbl_chat_preview_card_number_416255,
                maxLinks,
                maxLinks
            )
            showMessage(message)
            return
        }

        // 过滤重复项（比较 FileIntegrationInfo 的 path）
        var acceptList = if (linkItems.isNotEmpty()) {
            // Duplicates are filtered by FileIntegrationInfo.path, and only when links are already
            // present. Repeats inside one call are kept.
            appMessagePres.filter { !pathToItem.containsKey(it.path) }.toMutableList()
        } else appMessagePres.toMutableList()

        // 如果超过最大数量限制，截取合适的数量
        if (items.size + acceptList.size > maxCards && items.size < maxCards) {
            // Keeps only as many as the free slots. Example: 8 items, maxCards 10, 4 new links
            // gives the first 2 and a toast.
            acceptList = acceptList.subList(0, maxCards - items.size).also {
                val message = mContext.resources.getQuantityString(
                    us.zoom.videomeetings.R.plurals.zm_lbl_chat_preview_card_number_416255,
                    maxLinks,
                    maxLinks
                )
                showMessage(message)
            }
        }

        // 将 FileIntegrationInfo 转换为 FileItemEntry
        val newItems = acceptList.map { fileIntegrationInfo ->
            FileItemEntry(fileIntegrationInfo, clickListener).also { entry ->
                // 添加到主列表
                items.add(entry)
                // 使用 path 作为 key 进行重复检查
                pathToItem[fileIntegrationInfo.path] = entry
            }
        }
        // 添加到 linkItems
        linkItems.addAll(newItems)
    }

    /**
     * Chat previews are limited twice: by the shared maxCards cap and by their own count against
     * maxLinks.
     */
    fun addChatMessages(
        chatAppMessagePres: List<ZMsgProtos.ChatAppMessagePreviewV2>,
        showDelImg: Boolean,
        listener: ChatMessageListener
    ) {

        if (chatAppMessagePres.isEmpty()) return

        // 检查是否超过最大数量限制
        if (isFull) {
            val message = mContext.resources.getQuantityString(
                us.zoom.videomeetings.R.plurals.zm_lbl_chat_preview_card_number_416255,
                maxCards,
                maxCards
            )
            showMessage(message)
            return
        }

        // 检查是否超过最大链接数量限制
        if (chatMessages.size >= maxLinks || chatMessages.size + chatAppMessagePres.size > maxLinks) {
            // A batch that would push the chat count past maxLinks is refused whole, not trimmed.
            // Example: 3 existing, maxLinks 5, 3 incoming gives 6 > 5, so none are added.
            val message = mContext.resources.getQuantityString(
                us.zoom.videomeetings.R.plurals.zm_lbl_chat_preview_card_number_416255,
                maxLinks,
                maxLinks
            )
            showMessage(message)
            return
        }

        // 过滤重复项（比较 ChatAppMessagePreviewV2）
        var finalChatAppMessages = if (chatMessages.isNotEmpty()) {
            // The duplicate key is previewInCompose.title, so two different previews with the same
            // title count as the same card.
            chatAppMessagePres.filter { chatMessagePre ->
                val chatMessagePreId = chatMessagePre.previewInCompose.title
                !pathToItem.containsKey(chatMessagePreId)
            }.toMutableList()
        } else {
            chatAppMessagePres.toMutableList()
        }

        // 如果超过最大数量限制，截取合适的数量
        if (items.size + finalChatAppMessages.size > maxCards && items.size < maxCards) {
            // Trims to the free card slots, as in addLinks.
            finalChatAppMessages = finalChatAppMessages.subList(0, maxCards - items.size).also {
                val message = mContext.resources.getQuantityString(
                    us.zoom.videomeetings.R.plurals.zm_lbl_chat_preview_card_number_416255,
                    maxLinks,
                    maxLinks
                )
                showMessage(message)
            }
        }

        // 将 ChatAppMessagePreviewV2 转换为 HyperLinkItemEntry
        val newItems = finalChatAppMessages.map { chatAppMessagePre ->
            HyperLinkItemEntry(
                payloadValue = chatAppMessagePre.payload,
                titleValue = chatAppMessagePre.previewInCompose.title,
                desText = chatAppMessagePre.previewInCompose.description,
                zoomappIdValue = chatAppMessagePre.previewInCompose.zoomappId,
                previewIdValue = chatAppMessagePre.previewInCompose.previewId,
                channelIdValue = chatAppMessagePre.previewInCompose.channelId,
                fieldList = chatAppMessagePre.previewInCompose.fieldsList.map { field ->
                    HyperLinkItemEntryField(
                        field.fieldName,
                        field.value
                    )

                },
                isShowDelImgValue = showDelImg,
                listenerValue = listener)
                .also { entry ->
                    // 添加到主列表
                    items.add(entry)
                    // 使用 title 作为 key 进行重复检查
                    pathToItem[chatAppMessagePre.previewInCompose.title] = entry
                }
        }
        // 添加到 chatMessages
        chatMessages.addAll(newItems)
    }

    /**
     * Single-item form of addLinks, with the same limits and duplicate checks.
     */
    fun addLink(appMessagePre: FileIntegrationInfo, clickListener: PreSendClickListener) {
        addLinks(listOf(appMessagePre), clickListener)
    }

    // 清理离屏时的 Glide 加载资源
    override fun onViewRecycled(holder: BaseItemViewHolder) {
        // Clears the Glide load on the recycled image view so a reused holder does not show the
        // old picture. The position check is needed because absoluteAdapterPosition can be
        // NO_POSITION or past the end after removals.
        if (holder is ImageVH) {
            val position = holder.absoluteAdapterPosition
            if (position < items.size && position >= 0) {
                val item = items[position]
                if (item is ImageItemBase) {
                    item.getGlide().clear(holder.photoView)
                }
            }
        }
        super.onViewRecycled(holder)
    }

    /**
     * Link views and any unlisted view type both get an MMFilePreSendView. It uses
     * LinearLayout.LayoutParams when the current layout manager is a LinearLayoutManager, and
     * plain ViewGroup.LayoutParams otherwise.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        return when (viewType) {
            VIEW_TYPE_LINK -> PreSendViewHolder(MMFilePreSendView(mContext).apply {
                layoutParams = if (mRecyclerView.layoutManager != null && mRecyclerView.layoutManager is LinearLayoutManager) {
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            })
            //聊天预览
            VIEW_TYPE_CHAT -> ChatMessageViewHolder(LayoutInflater.from(mContext).inflate(
                us.zoom.videomeetings.R.layout.zm_item_chat_message_preview,
                parent,
                false
            )
            )
            VIEW_TYPE_IMAGE -> {
                val view = LayoutInflater.from(mContext).inflate(
                    us.zoom.videomeetings.R.layout.zm_picker_horizental_item_photo,
                    parent,
                    false
                )
                ImageVH(view)
            }
            VIEW_TYPE_IMAGE_ALT -> {
                val view = LayoutInflater.from(mContext).inflate(
                    us.zoom.videomeetings.R.layout.zm_picker_horizental_item_photov2,
                    parent,
                    false
                )
                ImageVH(view)
            }
            // A bare View that is never bound, used for positions reported as VIEW_TYPE_UNKNOWN.
            VIEW_TYPE_UNKNOWN -> PlaceholderViewHolder(View(mContext))
            else -> PreSendViewHolder(MMFilePreSendView(mContext).apply {
                layoutParams = if (mRecyclerView.layoutManager != null && mRecyclerView.layoutManager is LinearLayoutManager) {
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            })
        }
    }


    // 视图绑定
    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        // Binding follows the view type, and each branch checks the item's class again before
        // casting. On a mismatch the holder is left unbound.
        when (getItemViewType(position)) {
            //聊天预览
            VIEW_TYPE_CHAT -> if (items[position] is HyperLinkItemEntry) {
                val itemEntry = items[position] as HyperLinkItemEntry
                (holder as ChatMessageViewHolder).bind(this, itemEntry, position)
            }
            VIEW_TYPE_IMAGE,
            VIEW_TYPE_IMAGE_ALT -> if (items[position] is ImageItemBase) {
                val itemEntry = items[position] as ImageItemBase
                (holder as ImageVH).bind(this, itemEntry, position)
            }

            VIEW_TYPE_UNKNOWN -> {
                // No binding needed for placeholder
            }
            VIEW_TYPE_LINK -> if (items[position] is FileItemEntry) {
                val itemEntry = items[position] as FileItemEntry
                (holder as PreSendViewHolder).bind(itemEntry, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The type follows targetClass. A GlideImageItem with category 1 uses VIEW_TYPE_IMAGE and any
     * other category uses VIEW_TYPE_IMAGE_ALT, which picks the second photo layout. Classes that
     * are not listed fall back to VIEW_TYPE_IMAGE.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < 0 || position > items.size) return VIEW_TYPE_UNKNOWN

        return when (items[position].targetClass) {
            HyperLinkItemEntry::class.java -> VIEW_TYPE_CHAT
            FileItemEntry::class.java -> VIEW_TYPE_LINK
            GlideImageItem::class.java -> {
                // Assumes every item whose targetClass is GlideImageItem also implements
                // FilterCategoryProvider; otherwise the cast throws ClassCastException.
                val item = items[position] as FilterCategoryProvider
                if (item.category != 1) {
                    VIEW_TYPE_IMAGE_ALT
                } else VIEW_TYPE_IMAGE
            }
            else -> VIEW_TYPE_IMAGE
        }
    }

    /**
     * Holds the empty view for unknown positions; it has no bind method.
     */
    class PlaceholderViewHolder(view: View) : BaseItemViewHolder(view) {
        val rootView = view
    }

    /**
     * 构建消息预览列表
     */
    fun buildPreviewList(): List<ZMsgProtos.ChatAppMessagePreviewV2> {
        // Rebuilds protobuf previews from the fields stored on each HyperLinkItemEntry, in
        // chatMessages order. Images and file links are not included.
        val previews = chatMessages.map { chatMessagePre ->
            val preview = ZMsgProtos.ChatAppMessagePreview.newBuilder()
                .setZoomappId(chatMessagePre.zoomappIdValue)
                .setPreviewId(chatMessagePre.previewIdValue)
                .setTitle(chatMessagePre.titleValue)
                .setDescription(chatMessagePre.desText)
                .setChannelId(chatMessagePre.channelIdValue)
                .addAllFields(chatMessagePre.fieldList.map { field ->
                    ZMsgProtos.ChatAppMessagePreviewField.newBuilder()
                        .setFieldName(field.fieldName)
                        .setValue(field.valueText)
                        .build()
                })
                .build()
            // The payload goes on the outer V2 message, beside the rebuilt compose preview, in the
            // same way addChatMessages read them.
            ZMsgProtos.ChatAppMessagePreviewV2.newBuilder()
                .setPayload(chatMessagePre.payloadValue)
                .setPreviewInCompose(preview)
                .build()
        }
        return previews
    }

    /**
     * 获取当前已添加的 chat msg 数量
     */
    fun getChatMessageCount(): Int = chatMessages.size
    /**
     * 获取当前已添加的 link 数量
     */
    fun getLinkCount(): Int = linkItems.size
    /**
     * 获取当前已添加的 Image 数量
     */
    fun getImageCount(): Int = imageItems.size


    /**
     * PreSendView 的 ViewHolder
     */
    class PreSendViewHolder(view: MMFilePreSendView) : BaseItemViewHolder(view) {
        val preSendView = view

        /**
         * The position is kept in the view tag, and the click listener and file data come straight
         * from the FileItemEntry.
         */
        fun bind(item: FileItemEntry, position: Int) {
            preSendView.tag = position
            preSendView.setIClickListener(item.clickListener)
            preSendView.setFileBean(item.fileBean)
        }
    }

    /**
     * Serves both photo layouts, so each of them must contain all of these ids. A missing one
     * makes the non-null property assignment throw when the holder is created.
     */
    class ImageVH(view: View) : BaseItemViewHolder(view) {
        val rootView = view
        var photoView: ImageView = itemView.findViewById(us.zoom.videomeetings.R.id.iv_photo)
        var coverView: View = itemView.findViewById(us.zoom.videomeetings.R.id.cover)
        var deleteView: ImageView = itemView.findViewById(us.zoom.videomeetings.R.id.iv_delete)
        val durationView: TextView =
            itemView.findViewById(us.zoom.videomeetings.R.id.txtDuration)
        val maskView: View = itemView.findViewById(us.zoom.videomeetings.R.id.mask)

        /**
         * Drawing is handed to FileThumbnailBinder; this holder supplies its views, the adapter
         * and the delete callback.
         */
        fun bind(adapter: MultipartFilesAdapter, item: ImageItemBase, position: Int) {
            rootView.tag = position
            // 调用工具类处理绑定
            FileThumbnailBinder.bind(
                adapter,
                this,
                data = item,
                position,
                onDeleteClick = { cachedPos ->
                    // The position is looked up again because the list may have changed since
                    // binding. Readiness is then recomputed: false when no images remain,
                    // otherwise true only if every remaining image is ready.
                    adapter.removeItem(adapter.items.indexOfFirst { it === item })
                    // 更新图片就绪状态
                    if (adapter.imageItems.isEmpty()) {
                        adapter.imagesReady = false
                    } else {
                        adapter.imagesReady = true
                        for (imageItem in adapter.imageItems) {
                            if (!imageItem.isReady()) {
                                adapter.imagesReady = false
                                break
                            }
                        }
                    }
                })
        }
    }

    /**
     * 聊天消息预览的 ViewHolder
     */
    class ChatMessageViewHolder(view: View) : BaseItemViewHolder(view) {
        val rootView = view
        private val titleView: TextView = view.findViewById(us.zoom.videomeetings.R.id.chatMsgtitle)
        private val descView: TextView = view.findViewById(us.zoom.videomeetings.R.id.chatMsgDes)
        private val deleteView: AppCompatImageView = view.findViewById(us.zoom.videomeetings.R.id.iv_delete)

        /**
         * The delete button is shown only when isShowDelImgValue is set, and a click does nothing
         * unless the item has a listener.
         */
        fun bind(adapter: MultipartFilesAdapter, item: HyperLinkItemEntry, position: Int) {
            titleView.text = item.titleValue
            descView.text = item.desText
            if (item.isShowDelImgValue) {
                deleteView.visibility = View.VISIBLE
                // The index passed to onDelete is the item's place in chatMessages, taken before
                // removal, not its adapter position.
                deleteView.setOnClickListener {
                    item.listenerValue?.let { listener ->
                        val index = adapter.chatMessages.indexOf(item)
                        // The item leaves the shared list, the chat list and the key map; no
                        // notify method is called here.
                        adapter.items.remove(item)
                        adapter.chatMessages.remove(item)
                        adapter.pathToItem.values.removeAll { it === item }
                        listener.onDelete(rootView, item, index)
                    }
                }
            } else {
                deleteView.visibility = View.GONE
            }
            rootView.tag = position
        }
    }
    // VIEW_TYPE
    companion object {
        /**
         * View type ids. Images use 16 and 17, and links use 0x100, so none of them clash with the
         * chat and unknown ids.
         */
        private const val VIEW_TYPE_UNKNOWN = -1
        private const val VIEW_TYPE_CHAT = 1
        private const val VIEW_TYPE_IMAGE = 16
        private const val VIEW_TYPE_IMAGE_ALT = 17
        private const val VIEW_TYPE_LINK = 0x100
        // ================= Limit设置 =================
        private const val DEFAULT_LINKS_NUM = 5 //default
        /**
         * Default shared card limit, used when the caller gives no maxCards.
         */
        private const val DEFAULT_CARDS_NUM = 10  //default
    }

}
