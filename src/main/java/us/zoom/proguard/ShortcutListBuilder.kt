/*
 * Collects shortcut option items into a lazily created list, from preset ids, from given shortcut
 * items, or from every preset at once.
 */
package us.zoom.proguard

import com.belrozo.videobox.view.adapter.composeBox.vos.LocalShortcutsOptItems

class ShortcutListBuilder {

    private var shortcuts: MutableList<ShortcutOptItem>? = null

    /**
     * Each add method calls this first, so the list exists from the first add.
     */
    private fun ensureShortcuts() {
        if (shortcuts == null) {
            shortcuts = mutableListOf()
        }
    }

    fun addItemById(item: Int, shortcutOptClickListener: ShortcutClickListener) {
        ensureShortcuts()
        // An id with no matching preset, or a preset without an option item, adds nothing.
        LocalShortcutsOptItems.fromId(item)?.optItem?.let {
            shortcuts?.add(ShortcutOptItem(it, shortcutOptClickListener))
        }
    }

    fun addShortcut(shortcut: ShortcutsItem, shortcutOptClickListener: ShortcutClickListener) {
        ensureShortcuts()
        shortcuts?.add(ShortcutOptItem(shortcut, shortcutOptClickListener))
    }

    /**
     * 一次性添加APP内置的快捷选项
     */
    fun addAllPresetItems() {
        ensureShortcuts()
        LocalShortcutsOptItems.values().forEach { item ->
            shortcuts?.add(ShortcutOptItem(item.optItem))
        }
    }
}
