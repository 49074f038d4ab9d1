/*
 * Backs a RecyclerView in which the user reorders shortcut options by dragging and toggles each
 * one's visibility. A leading run of constant items is pinned: submitItems records its last index
 * in fixedCount, onViewHolderMoved refuses drops onto it, and getTailItems returns what follows
 * it. Taps on the visibility icon and long presses on the drag handle go to the ItemBinder set by
 * setOnShortcutOptActionListener. onAction flips an item's hidden flag. Items with visibility GONE
 * stay in the list but collapse to zero height.
 */
package us.zoom.proguard

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import us.zoom.videomeetings.R
import java.util.Collections

class ShortcutsEditAdapter(
    private val context: Context,
    private val touchHelper: ItemTouchHelper
) : RecyclerView.Adapter<ShortcutsEditAdapter.ViewHolder>(), ActionCallback, ViewHolderListener {
    private var listener: ItemBinder? = null
    /**
     * Index of the last leading constant item. It stays -1 until submitItems finds one, and
     * positions up to it cannot receive a dragged item.
     */
    private var fixedCount = -1
    /**
     * onViewHolderMoved swaps this list in place, so the list passed to submitItems must support
     * element replacement, as an ArrayList does.
     */
    private var items: List<ShortcutOptItem> = ArrayList()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dragView: ImageView = itemView.findViewById(R.id.dragIV)
        val iconView: ImageView = itemView.findViewById(R.id.shortcutIV)
        val nameView: TextView = itemView.findViewById(R.id.shortcutName)
        val visibilityView: ImageView = itemView.findViewById(R.id.visibilityIV)
    }

    /**
     * DiffUtil emits a change for every position that both lists share, plus inserts or removals
     * at the end. For example, 3 old and 5 new items give 3 changes and 2 inserts.
     */
    class DiffCallback(
      private val oldList: List<ShortcutOptItem>,
      private val newList: List<ShortcutOptItem>
    ) : DiffUtil.Callback() {

      override fun getOldListSize(): Int {
          return oldList.size
      }

      override fun getNewListSize(): Int {
          return newList.size
      }

      override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
          // 按位置判断两个项目是否相同
          return oldItemPosition == newItemPosition
      }

      override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
          // 内容总是视为已变化
          return false
      }
    }

    companion object {
        /**
         * Computed once from 24dp, the first time the companion is used. It is the icon size for
         * flagged items.
         */
        private val iconSize = ZmUiUtils.dpToPx(24f)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Listeners are attached once per holder and read the holder's position at click time, so
        // they stay correct after rows move or are rebound.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.zm_item_customize_shortcuts_edit_view, parent, false)).apply {
            visibilityView.setOnClickListener { view -> onItemClick(this@ShortcutsEditAdapter, this, view) }
            dragView.setOnLongClickListener { view -> onItemLongClick(this@ShortcutsEditAdapter, this, view) }
        }
    }

    override fun onViewHolderChanged(vh: RecyclerView.ViewHolder, i: Int) {
    }

    override fun onViewHolderDetached(container: RecyclerView, vh: RecyclerView.ViewHolder) {
        touchHelper.startDrag(vh)
    }

    override fun onViewHolderMoved(
        container: RecyclerView,
        fromVH: RecyclerView.ViewHolder,
        toVH: RecyclerView.ViewHolder
    ) {
        // Example: with fixedCount 1, drops onto positions 0 or 1 are ignored, so the constant
        // prefix keeps its order. With -1, every drop is allowed.
        if (toVH.absoluteAdapterPosition <= fixedCount) {
            return
        }
        Collections.swap(items, fromVH.absoluteAdapterPosition, toVH.absoluteAdapterPosition)
        this.notifyItemMoved(fromVH.absoluteAdapterPosition, toVH.absoluteAdapterPosition)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (position < 0 || position >= items.size) {
            return
        }

        val option = items[position]

        // Hidden rows stay bound at zero height instead of being removed, so adapter positions
        // still map one-to-one to items.
        if (option.visibility == View.GONE) {
            holder.itemView.visibility = View.GONE
            holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            return
        } else {
            // Restores the 64dp row height, because a recycled holder may have been collapsed by
            // an earlier GONE item.
            holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ZmUiUtils.dpToPx(64f))
            holder.itemView.visibility = View.VISIBLE
        }

        val item = option.item;

        holder.iconView.setImageResource(item.iconResId)
        val displayName = option.getDisplayText(context);
        val params = holder.iconView.layoutParams
        AccessibilityHelper.clearImage(this.context, holder.iconView)
        // Flagged items get a fixed 24dp icon loaded from iconPath and the app-variant
        // accessibility strings. Other items use wrap-content size with the resource icon.
        if (option.isFlagged()) {
            params.width = iconSize
            params.height = iconSize
            if (!TextUtils.isEmpty(item.iconPath)) {
                AppShortcutMenu.loadIcon(holder.iconView, item.iconPath!!)
            } else {
                holder.iconView.setImageDrawable(null)
            }
            // The visibility button's description names the action a tap performs: display when
            // the item is hidden, hide when it is shown.
            if (option.hidden) {
                holder.visibilityView.contentDescription = context.getString(
                    R.string.zm_accessibility_quick_swippable_item_app_button_display_437830,
                    displayName
                )
            } else {
                holder.visibilityView.contentDescription = context.getString(
                    R.string.zm_accessibility_quick_swippable_item_app_button_hide_437830,
                    displayName
                )
            }
            holder.dragView.contentDescription = context.getString(
                R.string.zm_accessibility_quick_swippable_item_app_swipe_437830,
                displayName
            )
            holder.itemView.contentDescription = context.getString(
                R.string.zm_accessibility_quick_swippable_item_app_437830,
                displayName
            )
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.iconView.setImageResource(item.iconResId)
            if (option.hidden) {
                holder.visibilityView.contentDescription = context.getString(
                    R.string.zm_accessibility_quick_swippable_item_button_display_437830,
                    displayName
                )
            } else {
                holder.visibilityView.contentDescription = context.getString(
                    R.string.zm_accessibility_quick_swippable_item_button_hide_437830,
                    displayName
                )
            }
            holder.dragView.contentDescription = context.getString(
                R.string.zm_accessibility_quick_swippable_item_swipe_437830,
                displayName
            )
            holder.itemView.contentDescription = displayName
        }

        holder.nameView.setText(displayName)

        // Constant items show neither button and always appear selected. For other items, the
        // selected state mirrors whether the item is shown.
        if (!option.constant) {
            holder.visibilityView.visibility = View.VISIBLE
            holder.dragView.visibility = View.VISIBLE
            holder.itemView.isSelected = !option.hidden;
        } else {
            holder.visibilityView.visibility = View.GONE
            holder.dragView.visibility = View.GONE
            holder.itemView.isSelected = true;
        }
    }

    override fun onAction(
        holder: ViewHolder,
        option: ShortcutOptItem,
        checked: Boolean,
        position: Int
    ) {
        // Flips hidden and rebinds the row, so the selected state and the button descriptions
        // follow.
        option.hidden = !option.hidden
        this.notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnShortcutOptActionListener(listener: ItemBinder?) {
        this.listener = listener;
    }

    fun getItems(): List<ShortcutOptItem> {
        return items;
    }

    fun getFixedCount(): Int {
        return fixedCount;
    }

    /**
     * Returns the items after the fixed prefix. For example, 5 items with fixedCount 1 give
     * takeLast(3), which is indices 2 to 4; fixedCount -1 gives all 5.
     */
    fun getTailItems(): List<ShortcutOptItem> {
        if (items.size <= fixedCount) {
            return ArrayList();
        }
        return items.takeLast(items.size - fixedCount - 1);
    }

    fun getListener(): ItemBinder? {
        return listener;
    }

    fun submitItems(list: List<ShortcutOptItem>) {
      // The diff is computed against the old list before items is replaced and dispatched only
      // afterward, so the adapter reports the new size when RecyclerView applies the updates.
      val diffCallback = DiffCallback(items, list)
      val diffResult = DiffUtil.calculateDiff(diffCallback)
      // fixedCount becomes the index of the last leading constant item
      for ((index, item) in list.withIndex()) {
          if (!item.constant) {
              break;
          }
          fixedCount = index;
      }
      items = list
      diffResult.dispatchUpdatesTo(this)
    }

    private fun onItemClick(adapter: ShortcutsEditAdapter, holder: ViewHolder, v: View) {
        // Ignores taps from holders without a valid position, such as -1, then passes 3 with the
        // current item and position.
        val size = adapter.items.size
        if (holder.absoluteAdapterPosition < 0 || holder.absoluteAdapterPosition >= size) {
            return
        }
        adapter.listener?.bind(holder, adapter.items[holder.absoluteAdapterPosition], 3, holder.absoluteAdapterPosition)
    }

    private fun onItemLongClick(adapter: ShortcutsEditAdapter, holder: ViewHolder, v: View): Boolean {
        // Like onItemClick, a holder with no position (-1) is ignored.
        if (holder.absoluteAdapterPosition < 0) {
            return false
        }
        // Passes 1 to the listener; returning true consumes the long press.
        adapter.listener?.bind(holder, adapter.items[holder.absoluteAdapterPosition], 1, holder.absoluteAdapterPosition)
        return true
    }
}
