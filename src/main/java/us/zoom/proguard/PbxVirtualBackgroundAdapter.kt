/*
 * Shows camera-effect resource items in a RecyclerView, with one inflated item view per entry. The
 * list is replaced through videoEffectItemBeans. onBindViewHolder binds each item and sends taps
 * on the row and on its delete button to mOnItemClickListener. Each bind picks the image source,
 * shows progress for items that are downloading, and sets the selection state and accessibility
 * descriptions.
 */
package us.zoom.proguard

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.belrozo.videobox.sip.server.PBXCameraEffectResourceItem
import us.zoom.core.helper.ZMLog
import us.zoom.videomeetings.R

class PbxVirtualBackgroundAdapter : RecyclerView.Adapter<PbxVirtualBackgroundAdapter.ItemViewHolder>() {
    /**
     * Backing list. It starts empty, so getItemCount is 0 until videoEffectItemBeans is assigned.
     */
    private var items: List<PBXCameraEffectResourceItem> = emptyList()

    /**
     * Receives row and delete taps. While it is null, taps do nothing.
     */
    internal var mOnItemClickListener: OnItemActionListener? = null

    interface OnItemActionListener {
        fun onItemClick(item: PBXCameraEffectResourceItem)
        fun onItemDelete(item: PBXCameraEffectResourceItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.zm_view_pbx_video_effect_item,
            parent, false
        )
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A position past the end of the current list leaves the holder as it was, with no new
        // binding or listeners.
        if (position >= items.size) {
            return
        }
        val item = items[position]
        holder.bind(item, position)
        // Listeners are set again on every bind. This way they capture the item now shown, not one
        // left over in a recycled holder.
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onItemClick(item)
        }
        holder.deleteButton.setOnClickListener {
            mOnItemClickListener?.onItemDelete(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The setter only swaps the list reference and calls no notify method.
     */
    var videoEffectItemBeans: List<PBXCameraEffectResourceItem>
        get() = items
        set(items) {
            this.items = items
        }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameIconView: ImageView = itemView.findViewById(R.id.nameIcon)
        var imageView: ImageView = itemView.findViewById(R.id.image)
        var nameView: TextView = itemView.findViewById(R.id.name)
        var deleteButton: ImageView = itemView.findViewById(R.id.btnDelete)
        var progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)

        fun bind(item: PBXCameraEffectResourceItem, index: Int) {
            val context = imageView.context ?: return
            // One builder is used for both accessibility descriptions and is cleared after each
            // use.
            val contentDescription = StringBuilder()
            val itemInfo: PBXCameraEffectResourceItem.ButtonInfo = item.btnInfo
            // A resource id of 0 means there is no label, so the name view is removed from the
            // layout.
            if (itemInfo.nameResId != 0) {
                nameView.visibility = View.VISIBLE
                nameView.setText(itemInfo.nameResId)
            } else {
                nameView.visibility = View.GONE
            }
            if (itemInfo.iconResId != 0) {
                nameIconView.visibility = View.VISIBLE
                nameIconView.setImageResource(itemInfo.iconResId)
            } else {
                nameIconView.visibility = View.GONE
            }
            val builder: RequestBuilder<Drawable>
            // Image sources are tried in this order: a bundled image resource, then a custom
            // image's local path, then the default background. For example, a custom item with
            // imageResId 0 and a non-empty localPath loads from that path.
            if (itemInfo.imageResId != 0) {
                builder = Glide.with(context).load(itemInfo.imageResId)
            } else if (item.isCustomImage && item.localPath.isNotEmpty()) {
                builder = Glide.with(context).load(item.localPath)
            } else {
                builder = Glide.with(context).load(R.drawable.zm_ve_item_default_bg)
            }
            builder.into(imageView)

            ZMLog.i("PBXVirtualBackgroundRecyclerAdapter",
                StringBuilderHelper.createStringBuilder("bean.id:").append(item.id)
                    .append(",bean.isDownloading:").append(item.isDownloading).toString())
            val alpha: Float
            // Items that are downloading are shown at half opacity with the spinner visible. All
            // other items are fully opaque with the spinner gone.
            if (item.isDownloading) {
                progressBar.visibility = View.VISIBLE
                alpha = 0.5f
            } else {
                progressBar.visibility = View.GONE
                alpha = 1.0f
            }
            imageView.alpha = alpha

            // Selection is set on both the image and the row, so selectors on either view can
            // react to it.
            imageView.isSelected = item.isSelected
            itemView.isSelected = item.isSelected
            // An item without a name gets the single-image string followed by its position. For
            // example, index 3 gives that string with "3" appended.
            if (!StringUtils.isEmptyOrNull(item.name)) {
                imageView.contentDescription = item.name
            } else {
                contentDescription.append(
                    context.resources.getString(R.string.zm_sip_sms_summary_single_image_187397)
                )
                contentDescription.append(index.toString())
                imageView.contentDescription = contentDescription.toString()
                contentDescription.clear()
            }
            // The delete button is hidden on every bind, but its description is still filled in
            // below.
            deleteButton.visibility = View.GONE
            contentDescription.append(
                context.resources.getString(R.string.zm_sip_accessbility_delete_button_61381)
            ).append(" ").append(item.name)
            deleteButton.contentDescription = contentDescription.toString()
            contentDescription.clear()
        }
    }
}
