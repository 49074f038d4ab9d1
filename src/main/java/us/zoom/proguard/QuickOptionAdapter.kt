/*
 * Shows quick shortcut options in a RecyclerView. Every item is kept in allItems, and only the
 * non-hidden ones go into visibleItems, which drives item count, binding and clicks. setItems
 * replaces the full list, and refreshVisibleItems recomputes the visible subset after items change
 * flags. Both also record the first non-constant item so a divider can be drawn there. Binding
 * picks either a fixed-size icon loaded from a path or a wrap-content resource icon, and it copies
 * each item's enabled flag onto the row, icon and label.
 */
package us.zoom.proguard

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import us.zoom.videomeetings.R

class QuickOptionAdapter(private val mContext: Context, private val fragment: Fragment) :
    RecyclerView.Adapter<QuickOptionAdapter.ViewHolder>() {
    /**
     * allItems is the lookup source for findItemById and includes hidden entries; visibleItems is
     * the rendered subset in the same order.
     */
    private val allItems: MutableList<ShortcutOptItem> = mutableListOf()
    private val visibleItems: MutableList<ShortcutOptItem> = mutableListOf()

    /**
     * Index of the first non-constant item; the divider is shown at this position.
     */
    private var firstEnabledPosition: Int = -1

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var optionIcon: ImageView = itemView.findViewById(R.id.imageOpt)
        var optionLabel: TextView = itemView.findViewById(R.id.txtOptDesc)
        var divider: View = itemView.findViewById(R.id.divider1)
    }

    /**
     * Returns the first entry whose model type equals id, hidden or not, or null when none matches
     * or the list is empty.
     */
    fun findItemById(id: Int): ShortcutOptItem? {
        if (!CollectionUtils.isEmpty(allItems)) {
            allItems.forEach { item ->
                if (item.item.type == id) {
                    return item
                }
            }
        }
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.zm_chat_input_operation_item, parent, false)

        val viewHolder = ViewHolder(itemView)
        // One listener is set per holder at creation, so it reads the holder's current position at
        // click time instead of capturing a bound position.
        viewHolder.itemView.setOnClickListener {
            val size = visibleItems.size

            val adapterPosition = viewHolder.absoluteAdapterPosition
            // A detached holder reports a negative position, and a stale one can exceed a shrunk
            // list; both are ignored.
            if (adapterPosition < 0 || adapterPosition >= size) return@setOnClickListener
            visibleItems[viewHolder.absoluteAdapterPosition].optClickListener?.onClick()

        }
        return viewHolder
    }

    fun refreshVisibleItems() {
        firstEnabledPosition = -1
        visibleItems.clear()
        // i counts positions in allItems, hidden items included. For example, [A constant, B
        // non-constant] gives 1, and an all-constant list leaves -1, so no divider is shown.
        for (i in 0 until allItems.size) {
            allItems[i].let {
                if (!it.hidden) {
                    visibleItems.add(it)
                }
                if (!it.constant) {
                    if (firstEnabledPosition == -1) {
                        firstEnabledPosition = i
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces both lists and recomputes the divider index by the same rules as
     * refreshVisibleItems, then redraws everything.
     */
    fun setItems(set: List<ShortcutOptItem>) {
        visibleItems.clear()
        allItems.clear()
        allItems.addAll(set)
        firstEnabledPosition = -1
        for (i in 0 until allItems.size) {
            allItems[i].let {
                if (!it.hidden) {
                    visibleItems.add(it)
                }
                if (!it.constant) {
                    if (firstEnabledPosition == -1) {
                        firstEnabledPosition = i
                    }
                }
            }

        }
        notifyDataSetChanged()
    }

    /**
     *   @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions outside visibleItems are ignored rather than throwing.
        if (position < 0 || position >= visibleItems.size) {
            return
        }

        val shortcutOptItem = visibleItems[position]
        // A GONE item hides the row and returns before anything else is updated, so its label,
        // icon and enabled state stay from the last bind.
        if (shortcutOptItem.visibility == View.GONE) {
            holder.itemView.visibility = View.GONE
            return
        } else {
            holder.itemView.visibility = View.VISIBLE
        }

        val itemModel = shortcutOptItem.item

        if (firstEnabledPosition == position) {
            holder.divider.visibility = View.VISIBLE
        } else {
            holder.divider.visibility = View.GONE
        }

        //set label
        val imageLayoutParams = holder.optionIcon.layoutParams
        // The previous icon is cleared first so a recycled holder does not show an old image while
        // a path-based icon loads.
        AccessibilityHelper.clearImage(
            holder.itemView.context,
            holder.optionIcon
        )
        val itemName = shortcutOptItem.getDisplayText(mContext)
        // Flagged items get a fixed 24 dp icon box. A missing icon path leaves the image empty,
        // and the description uses the app-item string.
        if (shortcutOptItem.isFlagged) {
            //use app icon
            imageLayoutParams.width = ICON_SIZE
            imageLayoutParams.height = ICON_SIZE
            holder.optionLabel.text = itemName
            if (!TextUtils.isEmpty(itemModel.iconPath)) {
                AppShortcutMenu.loadIcon(holder.optionIcon, itemModel.iconPath!!)
            } else {
                holder.optionIcon.setImageDrawable(null)
            }
            holder.itemView.contentDescription = mContext.getString(
                R.string.zm_accessibility_quick_swippable_item_app_437830,
                itemName
            )
        } else {
            //use icon res
            imageLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            imageLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            holder.optionIcon.setImageResource(itemModel.iconResId)
            holder.optionLabel.text = itemName
            holder.itemView.contentDescription = itemName
        }


        //set status: disabled or normal
        holder.itemView.isEnabled = shortcutOptItem.enabled
        holder.optionIcon.isEnabled = shortcutOptItem.enabled
        holder.optionLabel.isEnabled = shortcutOptItem.enabled
    }

    /**
     *   Returns the total number of items in the data set held by the adapter.
     *   @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        // Counts only non-hidden items; items with GONE visibility are still counted and bound as
        // hidden rows.
        return visibleItems.size
    }

    companion object {
        /**
         * Pixel sizes are computed once, when the companion initializes.
         */
        private val ICON_SIZE = ZmUiUtils.dpToPx(24.0f)
        private val ITEM_MIN_HEIGHT = ZmUiUtils.dpToPx(70.0f)
    }
}
