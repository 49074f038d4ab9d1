/*
 * Binds one image or video item into a multipart file thumbnail holder. Loading runs only when the
 * path is non-empty and the context is alive. Content and file URIs are loaded through Glide by
 * Uri, and any other path is loaded as a plain File. Video items also get a UTC-formatted duration
 * label. After that, the item's options decide the cover overlay and click handling, and cacheable
 * items get a delete button that reports the holder's adapter position.
 */
package us.zoom.proguard

import android.net.Uri
import android.view.View
import com.belrozo.videobox.view.adapter.MultipartFilesAdapter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.videomeetings.R

object FileThumbnailBinder {
    fun bind(
        adapter: MultipartFilesAdapter,
        vh: MultipartFilesAdapter.ImageVH,
        data: ImageItemBase,
        i: Int,
        onDeleteClick: ((position: Int) -> Unit)? = null,
    ) {
        // An empty path returns before any view state is touched, so the holder keeps whatever a
        // previous bind set.
        if (StringUtils.isEmpty(data.path)) {
            return
        }
        val context = vh.rootView.context
        // Glide loading is skipped for a dead context, but the cover, click and delete setup below
        // still run.
        val isActive = ImageUtils.isContextAlive(context)
        val placeholder = data.getLabelRes(vh.photoView.context)
        var isVideo = false
        if (isActive) {
            val options = com.bumptech.glide.request.RequestOptions()
            options
                .centerCrop().dontAnimate()
                .override(placeholder, placeholder)
                .placeholder(data.width)
                .error(data.height)
            if (data.path.startsWith("content:") ||
                data.path.startsWith("file:")
            ) {
                val contentType = FileUtils2.getMimeType(context, Uri.parse(data.path))
                // A blank MIME type counts as not video; otherwise only the video/ prefix marks
                // it.
                isVideo = if (!StringUtils.isEmpty(contentType)) {
                    contentType.startsWith("video/")
                } else {
                    false
                }
                data.getGlide().setDefaultRequestOptions(options)
                    .load(Uri.parse(data.path))
                    .thumbnail(0.2f)
                    .into(vh.photoView)
                // The display name is read only with accessibility on, and the description is set
                // only when the URI resolves to file info.
                if (AccessibilityUtils.isAccessibilityActive(context)) {
                    val info2 = ZmMimeTypeUtils.getFileInfo(context, Uri.parse(data.path))
                    info2?.let {
                        val fileName = it.displayName
                        vh.photoView.contentDescription = fileName
                    }
                }
            } else {
                // Plain paths are classified by the file-name check instead of a MIME lookup, and
                // always get a content description.
                isVideo = ZmMimeTypeUtils.isVideoFile(data.path)
                data.getGlide().setDefaultRequestOptions(options)
                    .load(File(data.path))
                    .thumbnail(0.2f)
                    .into(vh.photoView)
                val fileName = ZmMimeTypeUtils.getFileName(context, data.path)
                vh.photoView.contentDescription = fileName
            }
            // Both overlays are set on every active bind, so a recycled holder does not keep a
            // previous video's badge.
            vh.durationView.visibility = if (isVideo) View.VISIBLE else View.GONE
            vh.maskView.visibility = if (isVideo) View.VISIBLE else View.GONE
            if (isVideo) {
                val duration = MediaUtils.getVideoDuration(Uri.parse(data.path))
                // The hour pattern is used only at 3,600,000 ms or more. Example: 3,725,000 ms
                // gives an hour field of 01 plus 02:05, while 125,000 ms gives 02:05. "HH" is a
                // 24-hour field, and Date is formatted in UTC.
                val sdf = SimpleDateFormat(
                    if (duration >= 60 * 60 * 1000) "HH:mm:ss" else "mm:ss",
                    Locale.getDefault()
                )
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val durationText = sdf.format(Date(duration))
                vh.durationView.text = durationText
                // The spoken hint uses whole seconds from integer division, so 125,000 ms becomes
                // 125.
                val hint = context.getString(
                    R.string.zm_accessibility_video_duration_239318,
                    duration / 1000,
                )
                vh.durationView.contentDescription = hint
            }
        }

        // index is -1 when the item is not in imageItems; onViewAction and the delete path check
        // bounds, but onIndexChangedListener receives it unchecked.
        val index = adapter.imageItems.indexOf(data)

        // Without options the item counts as enabled and the cover stays hidden; a false from
        // consumeAction shows the cover.
        val isEnabled: Boolean = data.options?.consumeAction(data.path, index) ?: true
        vh.coverView.visibility = if (isEnabled) View.GONE else View.VISIBLE
        vh.photoView.setOnClickListener { view ->
            if (data.options?.consumeAction(data.path, index) == false) {
                return@setOnClickListener
            }
            adapter.onIndexChangedListener.invoke(index)
            data.options?.let {
                if (index >= 0 && index < adapter.imageItems.size) {
                    it.onViewAction(view, data.path, index)
                }
            }
            // The whole list is redrawn so every holder's selection state follows the new index.
            adapter.notifyDataSetChanged()
        }

        if (data.isCacheable()) {
            vh.deleteView.visibility = View.VISIBLE
            vh.deleteView.setOnClickListener {
                data.options?.apply {
                    if (index >= 0 && index < adapter.imageItems.size) {
                        // The callback gets the holder's current adapter position, which can
                        // differ from index, before notifyAction is given the item's list index.
                        onDeleteClick?.invoke(vh.absoluteAdapterPosition)
                        notifyAction(data.path, index)
                    }
                }
            }
        } else {
            // Selection highlight is applied only to non-cacheable items; the delete button is
            // hidden in this branch.
            vh.deleteView.visibility = View.GONE
            vh.deleteView.setOnClickListener(null)
            vh.photoView.isSelected = adapter.currentIndex == i
        }
    }
}
